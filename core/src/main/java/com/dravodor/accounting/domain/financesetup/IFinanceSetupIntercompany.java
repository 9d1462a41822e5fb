/*
 * A read-only view of one intercompany entry: its stored identity and version, plus the company
 * and its asset and liability accounts.
 */
package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;

public interface IFinanceSetupIntercompany {

	String getObjectid();

	int getVersion();

	AccountingCompany getAccountingCompany();

	NominalLedgerAccount getAssetAccount();

	NominalLedgerAccount getLiabilityAccount();
}
