package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.persistency.nlentry.INlentryDao;
import com.dravodor.base.UtilitiesManager;

/**
 * Maps the entries of the transactions prepared from bank statements, not posted yet to BSPNLENTRY_T, a table with the columns of NLENTRY_T
 * (same mapping as {@link NominalLedgerEntryPersistencyManager}).
 */
public class BankStatementPostingTransactionEntryPersistencyManager {

	/**
	 * This type tells the shared mapping which kind of transaction the entries it reads belong to.
	 */
	private static final int TYPE = NominalTransactionBase.TRANSACTIONPERSISTENCYTYPE_BANKSTATEMENTPOSTING;

	/**
	 * This is the same DAO interface as for regular entries, bound to the bspnlentryDao bean so
	 * rows go to BSPNLENTRY_T.
	 */
	private static INlentryDao dao() {
		return UtilitiesManager.getBean("bspnlentryDao", INlentryDao.class);
	}

	public static void delete(NominalLedgerEntry entry) {
		NominalLedgerEntryPersistencyManager.delete(dao(), entry);
	}

	public static NominalLedgerEntry[] getEntries(NominalTransactionBase transaction) {
		return NominalLedgerEntryPersistencyManager.getEntries(dao(), TYPE, transaction);
	}

	public static void load(NominalLedgerEntry entry) {
		NominalLedgerEntryPersistencyManager.load(dao(), TYPE, entry);
	}

	public static void save(NominalLedgerEntry entry) {
		NominalLedgerEntryPersistencyManager.save(dao(), TYPE, entry);
	}
}
