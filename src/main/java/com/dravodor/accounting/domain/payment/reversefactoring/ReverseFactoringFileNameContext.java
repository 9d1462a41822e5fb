/*
 * Immutable pair of a payment and its 1-based position in the session, built by
 * ReverseFactoringExporter for each file and passed to getFileName.
 */
package com.dravodor.accounting.domain.payment.reversefactoring;

import com.dravodor.accounting.domain.payment.GeneratePayment;

public class ReverseFactoringFileNameContext {

	private final int             index;
	private final GeneratePayment payment;

	public ReverseFactoringFileNameContext(int index, GeneratePayment payment) {
		this.index = index;
		this.payment = payment;
	}

	public int getIndex() {
		return index;
	}

	public GeneratePayment getPayment() {
		return payment;
	}
}
