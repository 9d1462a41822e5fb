package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;

import java.util.Date;

/** Reads the account statement print records (AccountMaintenanceNLAcc). */
public class AccountMaintenanceNLAccPersistencyManager {

	/** the records of the account in the year whose printed span overlaps from..until, by print number */
	public static AccountMaintenanceNLAcc[] getAccountMaintenances(FinancialYear year, Date from, Date until, boolean printed, String oidAccount) {
		// The public entry to the package-private query. Year must not be null.
		return AccountMaintenanceNLAcc.query(year, from, until, printed, oidAccount);
	}
}
