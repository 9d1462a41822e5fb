package com.dravodor.accounting.domain.invoiceallocation;

/** The processing status of open items asked for in a search; WITHOUT means items not in processing. */
public enum OpenItemStatusFilter {
	WITHOUT,
	PAYMENT_FILE_CREATED,
	CHECK_PRINTED,
	FILE_FOR_COLLECTION_CREATED,
	PARTIALLY_SETTLED,
	OUTSTANDING_AMOUNT_UNCLEAR;
}
