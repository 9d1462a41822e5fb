package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class OpenItemAllocationHelper {

	public static void createEmptyAllocation(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemAllocationHelper.createEmptyAllocation");
	}

	public static IInvoiceAllocation[] getInvoiceAllocationsByOpenItem(OpenItem openItem) {
		throw new UnsupportedOperationException("OpenItemAllocationHelper.getInvoiceAllocationsByOpenItem");
	}
}
