package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

public class TransitoryTransactionPersistencyManager {

	public static void delete(InvoicePayableTransaction invoicePayableTransaction) {
		throw new UnsupportedOperationException("TransitoryTransactionPersistencyManager.delete");
	}

	public static InvoiceReceivableTransaction[] getTransitoryTransactions(InvoicePayableTransaction invoicePayableTransaction) {
		throw new UnsupportedOperationException("TransitoryTransactionPersistencyManager.getTransitoryTransactions");
	}
}
