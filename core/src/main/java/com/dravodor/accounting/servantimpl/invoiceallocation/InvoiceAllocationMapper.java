/*
 * Turns the allocations of one open item into client models, one for each allocation in array
 * order. Each model carries the allocation's id and version, the open item's id, the allocation
 * date and type, and the cancellation flag.
 */
package com.dravodor.accounting.servantimpl.invoiceallocation;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.invoiceallocation.InvoiceAllocationModel;
import com.dravodor.accounting.domain.invoiceallocation.IInvoiceAllocation;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationBase;
import com.dravodor.accounting.domain.openitem.OpenItem;

import java.util.ArrayList;
import java.util.List;

/** Maps the invoice allocations of one open item to the client's model, oldest first as given. */
public class InvoiceAllocationMapper {

	private static final InvoiceAllocationMapper INSTANCE = new InvoiceAllocationMapper();

	public static InvoiceAllocationMapper getInstance() {
		return INSTANCE;
	}

	public List<InvoiceAllocationModel> toModel(IInvoiceAllocation[] allocations, OpenItem openItem) {
		List<InvoiceAllocationModel> result = new ArrayList<>();
		// A null array gives an empty, modifiable list instead of null, so callers can iterate
		// without a check.
		if (allocations == null) {
			return result;
		}
		for (IInvoiceAllocation allocation : allocations) {
			// Every entry must be an InvoiceAllocationBase; any other IInvoiceAllocation fails
			// here with a ClassCastException.
			InvoiceAllocationBase bo = (InvoiceAllocationBase) allocation;
			InvoiceAllocationModel model = new InvoiceAllocationModel();
			model.setObjectIdentifier(new ObjectIdentifierModel(bo.getObjectid(), bo.getVersion()));
			// Every model gets the given open item's id, so openItem must not be null when the
			// array has entries.
			model.setOidOpenItem(openItem.getObjectid());
			model.setAllocationDate(bo.getAllocationDate());
			model.setAllocationType(bo.getAllocationType());
			model.setCancellation(bo.isCancellation());
			result.add(model);
		}
		return result;
	}
}
