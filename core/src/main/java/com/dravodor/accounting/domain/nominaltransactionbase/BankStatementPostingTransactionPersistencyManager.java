package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.persistency.nltransaction.INltransactionDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps the headers of the transactions prepared from bank statements, not posted yet to BSPNLTRANSACTION_T, a table with the columns of
 * NLTRANSACTION_T (same mapping as {@link NominalTransactionBasePersistencyManager}).
 */
public class BankStatementPostingTransactionPersistencyManager {

	private static final int TYPE = NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING;

	/**
	 * This is the same DAO interface as for regular headers, under its own bean name for
	 * BSPNLTRANSACTION_T.
	 */
	private static INltransactionDao dao() {
		return UtilitiesManager.getBean("bspnltransactionDao", INltransactionDao.class);
	}

	public static void delete(NominalTransactionBase transaction) {
		NominalTransactionBasePersistencyManager.delete(dao(), transaction);
	}

	/** the stored transaction of the object id (read-only, of its kind); fails if there is none */
	public static NominalTransactionBase getTransaction(String objectid) {
		NominalTransactionBase transaction = NominalTransactionBasePersistencyManager.getTransaction(dao(), TYPE, objectid);
		// A null object id returns null. Only a missing row for a given id throws.
		if (transaction == null && objectid != null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		return transaction;
	}

	public static void load(NominalTransactionBase transaction) {
		NominalTransactionBasePersistencyManager.load(dao(), transaction);
	}

	public static void save(NominalTransactionBase transaction) {
		NominalTransactionBasePersistencyManager.save(dao(), transaction);
	}
}
