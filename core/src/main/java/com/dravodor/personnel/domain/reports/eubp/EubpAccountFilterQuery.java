package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.eubp.EubpAccountFilterStruct;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.account.EubpAccountPersistencyManager;

/** The euBP accounts of the filter: of its company number (all when empty), by first file number. */
public class EubpAccountFilterQuery {
	/**
	 * filter.bbnr must not be null; an empty value means no restriction. The accounts come back
	 * read-only.
	 */
	public static EubpAccount[] getEubpAccounts(EubpAccountFilterStruct filter) {
		return EubpAccountPersistencyManager.getInstance().query(new Order[] { Order.asc("FILENUMBERFROM") },
				filter.bbnr.isEmpty() ? null : Restrictions.eq("BBNRVU", filter.bbnr), true);
	}
}
