package com.dravodor.accounting.domain.eaudit.export.common.types;


public enum EAuditFieldType {

	BALANCE_SHEET_TYPE,
	SENDER_NUMBER,
	RECEIVER_NUMBER,
	AUDITED_COMPANY_NUMBER,
	ACCOUNT_CODE;

	public int value() {
		return ordinal();
	}

	public static EAuditFieldType from_int(int value) {
		return values()[value];
	}

	public boolean isMandatory() {
		throw new UnsupportedOperationException("EAuditFieldType.isMandatory");
	}

	public Object getMissingErrorMessage() {
		throw new UnsupportedOperationException("EAuditFieldType.getMissingErrorMessage");
	}
}
