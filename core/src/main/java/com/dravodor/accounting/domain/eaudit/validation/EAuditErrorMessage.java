package com.dravodor.accounting.domain.eaudit.validation;


public class EAuditErrorMessage {

	public static Object ACCOUNT_DESCRIPTION_MISSING;
}
