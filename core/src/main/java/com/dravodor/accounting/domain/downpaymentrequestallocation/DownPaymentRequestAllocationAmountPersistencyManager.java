package com.dravodor.accounting.domain.downpaymentrequestallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class DownPaymentRequestAllocationAmountPersistencyManager {

	public static DownPaymentRequestAllocationAmount[] getDownPaymentRequestAllocationAmounts(OpenItem openItem) {
		throw new UnsupportedOperationException("DownPaymentRequestAllocationAmountPersistencyManager.getDownPaymentRequestAllocationAmounts");
	}
}
