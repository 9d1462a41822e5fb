/*
 * Describes one column of an ASCII transfer line by its bank statement field type. The type stays
 * null until setFieldType is called.
 */
package com.dravodor.accounting.domain.asciitransferformat;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;

public class AsciiTransferField {

	private BankStatementTransferFieldTypeEnum mFieldType;

	public BankStatementTransferFieldTypeEnum getFieldType() {
		return mFieldType;
	}

	public void setFieldType(BankStatementTransferFieldTypeEnum value) {
		mFieldType = value;
	}
}
