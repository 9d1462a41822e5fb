package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.base.persistency.criterion.Criterion;

public class OpenItemAllocationPersistencyManager {

	public static void delete(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemAllocationPersistencyManager.delete");
	}

	public static OpenItemAllocation[] getOpenItemAllocations(Criterion criterion) {
		throw new UnsupportedOperationException("OpenItemAllocationPersistencyManager.getOpenItemAllocations");
	}

	public static void load(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemAllocationPersistencyManager.load");
	}

	public static void save(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemAllocationPersistencyManager.save");
	}

	public static void setPaymentReceiptToNull(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemAllocationPersistencyManager.setPaymentReceiptToNull");
	}

	public static void updatePaymentReceipt(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("OpenItemAllocationPersistencyManager.updatePaymentReceipt");
	}
}
