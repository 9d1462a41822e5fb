package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;

public class InvoiceTransactionHelper {

	public static DiscountType getDiscountType(InvoiceTransaction invoiceTransaction) {
		throw new UnsupportedOperationException("InvoiceTransactionHelper.getDiscountType");
	}

	public static DocumentCategoryType getDocumentCategory(TransactionType transactionType, boolean personalAccountEntryIsDebit) {
		// an invoice debits the customer / credits the supplier; the other side is a credit note
		if (transactionType == TransactionType.INVOICE_RECEIVABLE) {
			return personalAccountEntryIsDebit ? DocumentCategoryType.SALESINVOICES : DocumentCategoryType.SALESCREDITNOTES;
		}
		return personalAccountEntryIsDebit ? DocumentCategoryType.PURCHASECREDITNOTES : DocumentCategoryType.PURCHASEINVOICES;
	}
}
