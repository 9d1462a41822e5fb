package com.dravodor.accounting.domain.accountstatementreport;

import java.util.List;

public class AccountStatementsReportDataSelector {

	public List<String> mAuditTrailPrintMissingList;

	public List<String> getAuditTrailPrintMissingList() {
		throw new UnsupportedOperationException("AccountStatementsReportDataSelector.getAuditTrailPrintMissingList");
	}
}
