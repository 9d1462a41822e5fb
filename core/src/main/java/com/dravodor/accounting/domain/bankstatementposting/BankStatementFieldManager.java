package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;

import java.math.BigDecimal;
import java.util.Map;

/** Typed access to the imported fields of one bank statement entry. */
public class BankStatementFieldManager {

	private final Map<BankStatementTransferFieldTypeEnum, BankStatementField> mFields;

	public BankStatementFieldManager(Map<BankStatementTransferFieldTypeEnum, BankStatementField> fields) {
		mFields = fields;
	}

	/**
	 * Null when the map is missing, the type was not imported or the field holds no transfer
	 * field, so each getter needs one null check only.
	 */
	private TransferField field(BankStatementTransferFieldTypeEnum type) {
		BankStatementField field = mFields == null ? null : mFields.get(type);
		return field == null ? null : field.getTransferField();
	}

	/** the bank's charges of the entry, null if the statement has none */
	public BigDecimal getCharges() {
		TransferField f = field(BankStatementTransferFieldTypeEnum.BSTFTE_CHARGES);
		return f == null ? null : f.getAmount();
	}

	/** the payment reference (the end-to-end reference if there is none) */
	public String getReferenceNumber() {
		// A payment reference without text counts as missing and the end-to-end reference is used
		// instead; null if that is missing too.
		TransferField f = field(BankStatementTransferFieldTypeEnum.BSTFTE_PAYMENTREFERENCE);
		if (f == null || f.getText() == null) {
			f = field(BankStatementTransferFieldTypeEnum.BSTFTE_ENDTOENDID);
		}
		return f == null ? null : f.getText();
	}
}
