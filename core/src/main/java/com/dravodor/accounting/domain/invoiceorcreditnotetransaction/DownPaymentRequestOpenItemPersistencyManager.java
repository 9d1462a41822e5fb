package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class DownPaymentRequestOpenItemPersistencyManager {

	public static boolean assignedToFinalInvoice(OpenItem openItem) {
		throw new UnsupportedOperationException("DownPaymentRequestOpenItemPersistencyManager.assignedToFinalInvoice");
	}

	public static DownPaymentRequestOpenItem[] getDownPaymentRequestOpenItems(InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("DownPaymentRequestOpenItemPersistencyManager.getDownPaymentRequestOpenItems");
	}
}
