package com.dravodor.accounting.domain.ecsaleslist;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

public class ECSalesList {

	public AccountingCompany getAccountingCompany() {
		throw new UnsupportedOperationException("ECSalesList.getAccountingCompany");
	}

	public ECSalesListEntry[] getReportedEntries() {
		throw new UnsupportedOperationException("ECSalesList.getReportedEntries");
	}

	public int getCalendarYear() {
		throw new UnsupportedOperationException("ECSalesList.getCalendarYear");
	}

	public int getQuarter() {
		throw new UnsupportedOperationException("ECSalesList.getQuarter");
	}

	public Object getReportFrequency() {
		throw new UnsupportedOperationException("ECSalesList.getReportFrequency");
	}

	public int getMonth() {
		throw new UnsupportedOperationException("ECSalesList.getMonth");
	}

	public String getNote() {
		throw new UnsupportedOperationException("ECSalesList.getNote");
	}

	public Object getPeriodDates() {
		throw new UnsupportedOperationException("ECSalesList.getPeriodDates");
	}

	public Object getRoundAmounts() {
		throw new UnsupportedOperationException("ECSalesList.getRoundAmounts");
	}

	public String getPeriodAsString() {
		throw new UnsupportedOperationException("ECSalesList.getPeriodAsString");
	}

	public Object getFinanceSetup() {
		throw new UnsupportedOperationException("ECSalesList.getFinanceSetup");
	}
}
