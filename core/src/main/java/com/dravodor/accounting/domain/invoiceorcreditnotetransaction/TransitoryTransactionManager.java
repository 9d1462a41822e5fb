package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

public class TransitoryTransactionManager {

	public TransitoryTransactionManager(InvoicePayableTransaction invoicePayableTransaction) {
		throw new UnsupportedOperationException("TransitoryTransactionManager.<init>");
	}

	public InvoiceReceivableTransaction[] createTransitoryTransactions(boolean bValue) {
		throw new UnsupportedOperationException("TransitoryTransactionManager.createTransitoryTransactions");
	}

	public void updateTransitoryTransactions(InvoiceReceivableTransaction[] invoiceReceivableTransaction) {
		throw new UnsupportedOperationException("TransitoryTransactionManager.updateTransitoryTransactions");
	}
}
