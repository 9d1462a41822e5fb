package com.dravodor.accounting.domain.claimpaymentdifferences;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

public class ClaimPaymentDifferencesPersistencyManager {

	/**
	 * Not reached: OpenItemAllocation asks for it only with a claim payment differences session, and nothing
	 * sets one (no session class members, no table; the allocation's persistency manager maps none).
	 */
	public static ClaimPaymentDifferences getClaimPaymentDifferences(OpenItemAllocation openItemAllocation) {
		// Throws rather than returning null, so an unexpected call is not taken as "no
		// differences".
		throw new UnsupportedOperationException("ClaimPaymentDifferencesPersistencyManager.getClaimPaymentDifferences");
	}
}
