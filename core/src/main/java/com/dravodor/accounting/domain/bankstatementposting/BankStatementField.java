package com.dravodor.accounting.domain.bankstatementposting;


public class BankStatementField {

	public Object getTransferField() {
		throw new UnsupportedOperationException("BankStatementField.getTransferField");
	}
}
