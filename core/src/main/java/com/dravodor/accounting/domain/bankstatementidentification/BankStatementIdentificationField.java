package com.dravodor.accounting.domain.bankstatementidentification;


public class BankStatementIdentificationField {

	public static Object getFieldData() {
		throw new UnsupportedOperationException("BankStatementIdentificationField.getFieldData");
	}

	public static Object getOperationType() {
		throw new UnsupportedOperationException("BankStatementIdentificationField.getOperationType");
	}

	public static Object getJoinType() {
		throw new UnsupportedOperationException("BankStatementIdentificationField.getJoinType");
	}
}
