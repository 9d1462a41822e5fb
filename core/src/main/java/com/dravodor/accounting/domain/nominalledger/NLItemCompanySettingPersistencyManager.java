package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

public class NLItemCompanySettingPersistencyManager {

	/**
	 * The company setting stored under the object id. It is given as an item setting (the account
	 * setting together with its item values, one row of NLITEMCOMPANYSET_T), so callers may hold it
	 * as either.
	 */
	public static NLItemCompanySetting getNLAccountCompanySetting(String objectid) {
		// A null or empty id gives null; otherwise the setting is built from the id alone, with no
		// query here.
		return objectid == null || objectid.isEmpty() ? null : new NLItemCompanySetting(objectid);
	}

	public static NLAccountCompanySetting getNLAccountCompanySetting(NominalLedgerAccount account, AccountingCompany company) {
		// Company and account must not be null. Only the first matching row is used.
		return NLAccountCompanySetting.PM.queryFirst(null, com.dravodor.base.persistency.criterion.Restrictions.and(
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", company.getObjectid()),
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidnominalledgeraccount", account.getObjectid())),
				new NLAccountCompanySetting[0]);
	}

	/** the settings of the item in the company, or null when the company does not use it */
	public static NLItemCompanySetting getNLItemCompanySetting(NominalLedgerItem item, AccountingCompany company, boolean withCache) {
		// The item's object id is matched on the account column, because items are rows of the
		// account table.
		NLAccountCompanySetting setting = NLAccountCompanySetting.PM.queryFirst(null, com.dravodor.base.persistency.criterion.Restrictions.and(
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", company.getObjectid()),
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidnominalledgeraccount", item.getObjectid())),
				new NLAccountCompanySetting[0]);
		return setting == null ? null : new NLItemCompanySetting(setting.getObjectid());
	}
}
