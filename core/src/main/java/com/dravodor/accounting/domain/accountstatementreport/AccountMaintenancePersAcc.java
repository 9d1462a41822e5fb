package com.dravodor.accounting.domain.accountstatementreport;


public class AccountMaintenancePersAcc extends AccountMaintenanceAcc {

	private String mPrintNumber;

	private Object mPersAccount;

	public String getPrintNumber() {
		return mPrintNumber;
	}

	public void setPrintNumber(String value) {
		mPrintNumber = value;
	}

	public void setPersAccount(Object value) {
		mPersAccount = value;
	}
}
