/*
 * Ten allocation kinds; InvoiceAllocationBase predicates test four of them.
 */
package com.dravodor.accounting.domain.invoiceallocation;

public enum InvoiceAllocationType {
	CURRENCY_REVALUATION,
	DONE,
	DOWNPAYMENT,
	EMPTY,
	INSTALMENT,
	NOTDONE,
	PLACEHOLDER,
	REPOSTING,
	REVERSAL_PAYMENT,
	REVERSE_FACTORING;

}
