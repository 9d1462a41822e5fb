package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

public class NLItemCompanySettingPersistencyManager {

	public static NLAccountCompanySetting getNLAccountCompanySetting(Object object) {
		throw new UnsupportedOperationException("NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting");
	}

	public static NLItemCompanySetting getNLItemCompanySetting(NominalLedgerItem nominalLedgerItem, AccountingCompany accountingCompany, boolean bValue) {
		throw new UnsupportedOperationException("NLItemCompanySettingPersistencyManager.getNLItemCompanySetting");
	}
}
