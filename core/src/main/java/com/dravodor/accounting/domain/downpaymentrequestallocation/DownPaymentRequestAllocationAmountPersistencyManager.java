package com.dravodor.accounting.domain.downpaymentrequestallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class DownPaymentRequestAllocationAmountPersistencyManager {

	/** Not reached: OpenItem.getDownPaymentRequestAllocationAmounts() has no caller (and the amount class no table). */
	public static DownPaymentRequestAllocationAmount[] getDownPaymentRequestAllocationAmounts(OpenItem openItem) {
		// Every call throws an UnsupportedOperationException that names this method.
		throw new UnsupportedOperationException("DownPaymentRequestAllocationAmountPersistencyManager.getDownPaymentRequestAllocationAmounts");
	}
}
