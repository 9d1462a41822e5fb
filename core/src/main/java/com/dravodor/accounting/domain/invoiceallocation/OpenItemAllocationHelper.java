package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;
import java.util.LinkedHashMap;
import java.util.Map;

public class OpenItemAllocationHelper {

	/**
	 * A payment not allocated yet is kept in an empty allocation (type EMPTY) that holds it as its
	 * payment receipt, until it is allocated.
	 */
	public static void createEmptyAllocation(OpenItem payment) throws BusinessDomainException {
		// The allocation is built on the transaction of the payment's personal account entry and
		// for the payment's personal account.
		OpenItemAllocation allocation = new OpenItemAllocation(payment.getPersonalAccountEntry().getTransaction(), InvoiceAllocationType.EMPTY,
				null, payment.getPersonalAccount());
		AllocationAmount receipt = AllocationAmountFactory.createAllocationAmount(payment, allocation, payment.getConversionRate(), false);
		allocation.setPaymentReceipt(receipt);
		payment.addEmptyAllocationAmount(receipt);
	}

	/** the allocations the open item takes part in, each once, in the order of its amounts */
	public static IInvoiceAllocation[] getInvoiceAllocationsByOpenItem(OpenItem openItem) {
		Map<String, IInvoiceAllocation> result = new LinkedHashMap<>();
		for (AllocationAmount amount : openItem.getAllocationAmounts()) {
			OpenItemAllocation allocation = amount.getOpenItemAllocation();
			if (allocation != null) {
				// An allocation without an object id is keyed by its identity hash. The
				// LinkedHashMap keeps the order in which allocations are first seen, and
				// putIfAbsent drops repeats.
				result.putIfAbsent(allocation.getObjectid() != null ? allocation.getObjectid() : String.valueOf(System.identityHashCode(allocation)),
						allocation);
			}
		}
		// Returns an empty array when no amount of the open item belongs to an allocation.
		return result.values().toArray(new IInvoiceAllocation[0]);
	}
}
