package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountReference;

public interface IFinanceSetupIntercompany extends IPersonalAccountReference {

	AccountingCompany getAccountingCompany();

	Object getAssetAccount();

	Object getLiabilityAccount();
}
