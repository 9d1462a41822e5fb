package com.dravodor.accounting.domain.invoiceallocation;

public class ReturnPaymentAllocationRelPersistencyManager {

	public static void deleteAll(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("ReturnPaymentAllocationRelPersistencyManager.deleteAll");
	}

	public static boolean existsOpenItemAllocation(String string) {
		throw new UnsupportedOperationException("ReturnPaymentAllocationRelPersistencyManager.existsOpenItemAllocation");
	}

	public static OpenItemAllocation getPaymentOpenItemAllocation(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("ReturnPaymentAllocationRelPersistencyManager.getPaymentOpenItemAllocation");
	}

	public static OpenItemAllocation[] getPaymentOpenItemAllocations(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("ReturnPaymentAllocationRelPersistencyManager.getPaymentOpenItemAllocations");
	}

	public static OpenItemAllocation getReturnPaymentOpenItemAllocation(OpenItemAllocation openItemAllocation, boolean bValue) {
		throw new UnsupportedOperationException("ReturnPaymentAllocationRelPersistencyManager.getReturnPaymentOpenItemAllocation");
	}

	public static OpenItemAllocation getReversalPaymentOpenItemAllocation(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("ReturnPaymentAllocationRelPersistencyManager.getReversalPaymentOpenItemAllocation");
	}

	public static OpenItemAllocation[] getReversalPaymentOpenItemAllocations(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("ReturnPaymentAllocationRelPersistencyManager.getReversalPaymentOpenItemAllocations");
	}
}
