package com.dravodor.accounting.domain.downpaymentrequestallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class DownPaymentRequestAllocationManager {

	public static void addToOpenItem(OpenItem openItem, DownPaymentRequestAllocationAmount downPaymentRequestAllocationAmount) {
		throw new UnsupportedOperationException("DownPaymentRequestAllocationManager.addToOpenItem");
	}

	public static void removeFromOpenItem(OpenItem openItem, DownPaymentRequestAllocationAmount downPaymentRequestAllocationAmount) {
		throw new UnsupportedOperationException("DownPaymentRequestAllocationManager.removeFromOpenItem");
	}

	public static void setDownPaymentRequestToDone(OpenItem openItem, boolean bValue) {
		throw new UnsupportedOperationException("DownPaymentRequestAllocationManager.setDownPaymentRequestToDone");
	}
}
