package com.dravodor.accounting.domain.claimpaymentdifferences;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

public class ClaimPaymentDifferencesPersistencyManager {

	public static ClaimPaymentDifferences getClaimPaymentDifferences(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("ClaimPaymentDifferencesPersistencyManager.getClaimPaymentDifferences");
	}
}
