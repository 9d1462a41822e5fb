/*
 * Whether a KSeF number identifies a collection or an invoice, or is unspecified.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

public enum KsefNumberType {
	COLLECTION_IDENTIFICATION,
	INVOICE_IDENTIFICATION,
	NOT_SPECIFIED;

}
