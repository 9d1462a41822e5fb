package com.dravodor.accounting.domain.openitemallocationbase;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.openitem.OpenItem;

public class AllocationNumberManager {

	public static String getAllocationNumber(OpenItem openItem, boolean bValue) {
		throw new UnsupportedOperationException("AllocationNumberManager.getAllocationNumber");
	}

	public static String getAllocationNumberForRemainderOpenItem(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("AllocationNumberManager.getAllocationNumberForRemainderOpenItem");
	}

	public static String getSequenceNumberForAllocationNumber(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("AllocationNumberManager.getSequenceNumberForAllocationNumber");
	}
}
