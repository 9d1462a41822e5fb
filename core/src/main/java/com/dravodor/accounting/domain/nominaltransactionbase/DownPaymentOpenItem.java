package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.openitem.OpenItem;

/** A down payment (its open item) to be settled by a final invoice. */
public class DownPaymentOpenItem {
	/**
	 * Set once at construction; this is all the wrapper holds.
	 */
	private final OpenItem mDownPayment;

	public DownPaymentOpenItem(OpenItem downPayment) {
		mDownPayment = downPayment;
	}

	public OpenItem getDownPayment() {
		return mDownPayment;
	}
}
