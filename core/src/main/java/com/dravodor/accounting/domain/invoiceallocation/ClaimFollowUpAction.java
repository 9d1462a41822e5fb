package com.dravodor.accounting.domain.invoiceallocation;

/** What follows for a claim after a payment difference (stored by ordinal). */
public enum ClaimFollowUpAction {
	/**
	 * Keep this order, since reordering would change what stored values mean. New constants go
	 * last.
	 */
	NOTHING,
	DUNNING,
	WRITE_OFF,
	CLAIM_BACK;
}
