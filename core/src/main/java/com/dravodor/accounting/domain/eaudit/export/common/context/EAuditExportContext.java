package com.dravodor.accounting.domain.eaudit.export.common.context;

import com.dravodor.accounting.domain.eaudit.IEAuditSession;

public class EAuditExportContext {

	public IEAuditSession getSession() {
		throw new UnsupportedOperationException("EAuditExportContext.getSession");
	}

	public Object getCriteria() {
		throw new UnsupportedOperationException("EAuditExportContext.getCriteria");
	}
}
