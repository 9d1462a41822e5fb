package com.dravodor.assetaccounting.domain.accountingtransaction;

import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the transactions handed over from accounting (FATRANSACTIONFROMACCOUNTING_T). */
public class FATransactionFromAccountingPersistencyManager {

	public static FATransactionFromAccounting getFATransactionFromAccounting(String objectid) {
		// Returns null for a null object id or when no row has it.
		return FATransactionFromAccounting.PM.get(objectid);
	}

	/** the hand-overs of the nominal ledger transaction with the transaction number (reference number) */
	public static FATransactionFromAccounting[] getCorrespFinalSettlementTransaction(String oidNlTransaction, String transactionNumber) {
		// Both the transaction and the reference number must match.
		return FATransactionFromAccounting.PM.query(null, Restrictions.and(Restrictions.eq("oidnltransaction", oidNlTransaction),
				Restrictions.eq("referencenumber", transactionNumber)), new FATransactionFromAccounting[0]);
	}
}
