/*
 * Gives static access to single posting rows. insert writes one container, newRow hands out an
 * initialized container for the caller to fill, and removeOIDTransaction clears the transaction
 * link on every row that points at a transaction. Each call fetches the DAO bean again through
 * dao(). Both write paths rethrow any RuntimeException as an application exception from
 * ExceptionMapper.
 */
package com.dravodor.assetaccounting.domain.fasingleposting;

import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.persistency.fasingleposting.FasinglepostingContainer;
import com.dravodor.assetaccounting.persistency.fasingleposting.IFasinglepostingDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** The single postings asset accounting hands to the nominal ledger (FASINGLEPOSTING_T). */
public class FASinglePostingPersistencyManager {

	/**
	 * The bean is looked up by name on every call rather than kept in a field.
	 */
	static IFasinglepostingDao dao() {
		return UtilitiesManager.getBean("fasinglepostingDao", IFasinglepostingDao.class);
	}

	/** writes a posting row */
	public static FasinglepostingContainer insert(String user, FasinglepostingContainer row) {
		try {
			return dao().insert(user, row);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static FasinglepostingContainer newRow() {
		return dao().getInitializedInstance();
	}

	/** removes the reference to the (cancelled, deleted) transaction from its postings */
	public static void removeOIDTransaction(FixedAssetTransaction transaction) {
		// This instance only carries the new null value. updateAttributes writes just the listed
		// oidfatransaction column on the rows that match the restriction, so the instance's other
		// fields do not reach those rows.
		FasinglepostingContainer empty = dao().getInitializedInstance();
		empty.oidfatransaction = null;
		try {
			dao().updateAttributes(empty, new String[] { "oidfatransaction" }, Restrictions.eq("oidfatransaction", transaction.getObjectid()));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
