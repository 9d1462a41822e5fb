package com.dravodor.accounting.domain.eaudit.export.common.criteria;

import java.util.Date;

public class EAuditExportCriteria {

	public Date getDateFrom() {
		throw new UnsupportedOperationException("EAuditExportCriteria.getDateFrom");
	}

	public Date getDateTo() {
		throw new UnsupportedOperationException("EAuditExportCriteria.getDateTo");
	}
}
