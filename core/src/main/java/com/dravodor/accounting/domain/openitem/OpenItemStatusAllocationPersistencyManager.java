package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

public class OpenItemStatusAllocationPersistencyManager {

	public static void delete(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemStatusAllocationPersistencyManager.delete");
	}

	public static void insert(OpenItem openItem, OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemStatusAllocationPersistencyManager.insert");
	}
}
