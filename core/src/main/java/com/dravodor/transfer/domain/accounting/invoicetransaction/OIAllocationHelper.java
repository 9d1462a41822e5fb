package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class OIAllocationHelper {

	public void createOpenItemAllocation(OpenItem openItem, OpenItem[] openItem1) {
		throw new UnsupportedOperationException("OIAllocationHelper.createOpenItemAllocation");
	}
}
