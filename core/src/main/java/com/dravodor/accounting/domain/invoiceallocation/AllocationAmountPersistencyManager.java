package com.dravodor.accounting.domain.invoiceallocation;

public class AllocationAmountPersistencyManager {

	public static void delete(AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("AllocationAmountPersistencyManager.delete");
	}

	public static AllocationAmount getAllocationAmount(String string, Object object) {
		throw new UnsupportedOperationException("AllocationAmountPersistencyManager.getAllocationAmount");
	}

	public static AllocationAmount[] getAllocationAmounts(OpenItemAllocation openItemAllocation, AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("AllocationAmountPersistencyManager.getAllocationAmounts");
	}

	public static AllocationAmount[] getAllocationAmounts(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("AllocationAmountPersistencyManager.getAllocationAmounts");
	}

	public static void load(AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("AllocationAmountPersistencyManager.load");
	}

	public static void save(AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("AllocationAmountPersistencyManager.save");
	}

	public static void updateReturnPaymentStatus(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("AllocationAmountPersistencyManager.updateReturnPaymentStatus");
	}
}
