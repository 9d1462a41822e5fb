package com.dravodor.accounting.domain.accountstatementreport;


public class AccountMaintenancePersAcc extends AccountMaintenanceAcc {

	public String getPrintNumber() {
		throw new UnsupportedOperationException("AccountMaintenancePersAcc.getPrintNumber");
	}

	public static void setPersAccount(Object arg0) {
		throw new UnsupportedOperationException("AccountMaintenancePersAcc.setPersAccount");
	}
}
