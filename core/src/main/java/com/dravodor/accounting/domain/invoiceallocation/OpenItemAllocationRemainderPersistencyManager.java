/*
 * Its only method throws UnsupportedOperationException on any call, so no allocation is ever
 * looked up for an open item through this class.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitemallocationbase.IAllocationBase;

public class OpenItemAllocationRemainderPersistencyManager {

	/** Not reached: OpenItem.getCreationOpenItemAllocation() has no caller. */
	public static IAllocationBase getOpenItemAllocation(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemAllocationRemainderPersistencyManager.getOpenItemAllocation");
	}
}
