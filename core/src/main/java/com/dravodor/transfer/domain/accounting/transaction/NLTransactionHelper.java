/*
 * Two instance helpers for imported transactions: a foreign-currency test that passes the
 * transaction to the accounting TransactionUtils, and a setter that keeps one invoice transaction
 * in the helper's field.
 */
package com.dravodor.transfer.domain.accounting.transaction;

import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;

public class NLTransactionHelper {
	private InvoiceTransaction mSequenceNumberInto;


	public boolean isForeignCurrency(NominalTransactionBase nominalTransactionBase) {
		return com.dravodor.accounting.domain.nominaltransactionbase.TransactionUtils.isForeignCurrencyTransaction(nominalTransactionBase);
	}

	public void setSequenceNumberInto(InvoiceTransaction invoiceTransaction) {
		mSequenceNumberInto = invoiceTransaction;
	}
}
