package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

public class NLItemCompanySettingPersistencyManager {

	public static NLAccountCompanySetting getNLAccountCompanySetting(String objectid) {
		return objectid == null || objectid.isEmpty() ? null : new NLAccountCompanySetting(objectid);
	}

	public static NLAccountCompanySetting getNLAccountCompanySetting(NominalLedgerAccount account, AccountingCompany company) {
		return NLAccountCompanySetting.PM.queryFirst(null, com.dravodor.base.persistency.criterion.Restrictions.and(
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", company.getObjectid()),
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidnominalledgeraccount", account.getObjectid())),
				new NLAccountCompanySetting[0]);
	}

	public static NLItemCompanySetting getNLItemCompanySetting(NominalLedgerItem nominalLedgerItem, AccountingCompany accountingCompany, boolean bValue) {
		throw new UnsupportedOperationException("NLItemCompanySettingPersistencyManager.getNLItemCompanySetting");
	}
}
