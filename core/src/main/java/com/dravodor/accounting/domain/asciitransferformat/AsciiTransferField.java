package com.dravodor.accounting.domain.asciitransferformat;

import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;

public class AsciiTransferField {

	public static BankStatementTransferFieldTypeEnum getFieldType() {
		throw new UnsupportedOperationException("AsciiTransferField.getFieldType");
	}
}
