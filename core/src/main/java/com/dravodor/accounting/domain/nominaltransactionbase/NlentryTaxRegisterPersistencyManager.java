package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.persistency.nltransaction.INltransactionDao;
import com.dravodor.accounting.persistency.nltransaction.NltransactionContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the tax register numbers the entries of a transaction were registered under. */
public class NlentryTaxRegisterPersistencyManager {

	/**
	 * Static lookups only; never instantiated.
	 */
	private NlentryTaxRegisterPersistencyManager() {
	}

	/**
	 * The tax register number of the transaction (NLTRANSACTION_T.TAXREGISTERNO) as its entries
	 * are registered under it; "" when the transaction has none or does not exist.
	 */
	public static String getTaxRegisterNumberByOidTransaction(String oidTransaction) {
		PersistencyDataSet rows = UtilitiesManager.getBean("nltransactionDao", INltransactionDao.class)
				.getDataSet(null, Restrictions.eq("objectid", oidTransaction));
		// Looked up by objectid, so only the first row is read; both a missing row and a null
		// column give "", so callers never get null.
		if (rows.hasNext()) {
			NltransactionContainer row = (NltransactionContainer) rows.getNext();
			return row.taxregisterno == null ? "" : row.taxregisterno;
		}
		return "";
	}
}
