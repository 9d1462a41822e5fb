package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;

public class GeneratePaymentOpenItemStatusManager {

	public static OpenItemStatusType getIncludedInSessionStatus(GeneratePaymentSession arg0) {
		throw new UnsupportedOperationException("GeneratePaymentOpenItemStatusManager.getIncludedInSessionStatus");
	}
}
