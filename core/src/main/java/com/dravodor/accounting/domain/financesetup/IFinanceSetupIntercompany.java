package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

public interface IFinanceSetupIntercompany {

	AccountingCompany getAccountingCompany();

	Object getAssetAccount();

	Object getLiabilityAccount();
}
