package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItem;

/** Polish split payment data for the bank lines. */
public class SplitPaymentPLHelper {

	/** the supplier's tax number (NIP) of the paid invoice */
	public static String getTaxNumber(OpenItem openItem) {
		// Returns null without an open item or usable tax number; otherwise digits only.
		return SplitPaymentUtils.getTaxNumber(openItem);
	}
}
