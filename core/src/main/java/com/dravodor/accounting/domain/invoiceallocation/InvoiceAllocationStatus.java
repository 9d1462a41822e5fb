/*
 * Three allocation statuses; OpenItemAllocationData stores one in its status field.
 */
package com.dravodor.accounting.domain.invoiceallocation;

public enum InvoiceAllocationStatus {
	ADJUSTED,
	FREE_FOR_ADJUSTMENT,
	NONE;

}
