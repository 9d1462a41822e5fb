package com.dravodor.accounting.domain.eaudit.export.common.content.core;


public class EAuditIdentifierProvider {

	public static String getSysId() {
		throw new UnsupportedOperationException("EAuditIdentifierProvider.getSysId");
	}
}
