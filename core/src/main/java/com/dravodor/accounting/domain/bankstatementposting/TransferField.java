/*
 * One imported field of a bank statement line, holding its field type and an untyped value that
 * the getters view as a date, text or amount; TransferDetails keeps these in column order and keys
 * them by getFieldType.
 */
package com.dravodor.accounting.domain.bankstatementposting;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;
import com.dravodor.accounting.bankstatementposting.DataFieldTypeEnum;

/** One imported field of a bank statement line: its type and its value (date, text or amount). */
public class TransferField {

	private final BankStatementTransferFieldTypeEnum mFieldType;
	private final Object mValue;
	/**
	 * Zero until setSortNumber is called, because the constructor does not set it.
	 */
	private int mSortNumber;

	public TransferField(BankStatementTransferFieldTypeEnum fieldType, Object value) {
		mFieldType = fieldType;
		mValue = value;
	}

	public static DataFieldTypeEnum getDataFieldType(BankStatementTransferFieldTypeEnum fieldType) {
		return fieldType.getDataFieldType();
	}

	public BankStatementTransferFieldTypeEnum getFieldType() {
		return mFieldType;
	}

	public DataFieldTypeEnum getDataFieldType() {
		return mFieldType.getDataFieldType();
	}

	public Object getValue() {
		return mValue;
	}

	public Date getDate() {
		return mValue instanceof Date ? (Date) mValue : null;
	}

	/**
	 * Any non-Date value gives its toString(), so an amount also yields text (BigDecimal 12.50
	 * gives "12.50"), while a Date yields null.
	 */
	public String getText() {
		return mValue == null ? null : (mValue instanceof Date ? null : mValue.toString());
	}

	public BigDecimal getAmount() {
		return mValue instanceof BigDecimal ? (BigDecimal) mValue : null;
	}

	public int getSortNumber() {
		return mSortNumber;
	}

	public void setSortNumber(int sortNumber) {
		mSortNumber = sortNumber;
	}
}
