package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.documenttype.DocumentCategoryType;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;

public class InvoiceTransactionHelper {

	/**
	 * Without a personal account entry the result is NO_DISCOUNT. A single discount on any open
	 * item is enough for COMPLETE.
	 */
	public static DiscountType getDiscountType(InvoiceTransaction invoiceTransaction) {
		// an invoice whose open items grant a discount is discounted completely, otherwise not at all
		if (invoiceTransaction.getPersonalAccountEntry() != null) {
			for (com.dravodor.accounting.domain.openitem.OpenItem item : invoiceTransaction.getPersonalAccountEntry().getOpenItems()) {
				if (item.getDiscounts().length > 0) {
					return DiscountType.COMPLETE;
				}
			}
		}
		return DiscountType.NO_DISCOUNT;
	}

	public static DocumentCategoryType getDocumentCategory(TransactionType transactionType, boolean personalAccountEntryIsDebit) {
		// an invoice debits the customer / credits the supplier; the other side is a credit note
		if (transactionType == TransactionType.INVOICE_RECEIVABLE) {
			return personalAccountEntryIsDebit ? DocumentCategoryType.SALESINVOICES : DocumentCategoryType.SALESCREDITNOTES;
		}
		// Every transaction type other than INVOICE_RECEIVABLE is treated as the purchase side.
		return personalAccountEntryIsDebit ? DocumentCategoryType.PURCHASECREDITNOTES : DocumentCategoryType.PURCHASEINVOICES;
	}
}
