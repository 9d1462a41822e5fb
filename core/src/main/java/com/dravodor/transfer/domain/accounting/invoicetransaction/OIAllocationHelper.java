package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmountManager;
import com.dravodor.accounting.domain.invoiceallocation.InvoiceAllocationType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Allocates the open item of an imported invoice against the open items its allocation reference
 * names (a credit note against its invoice, an invoice against a payment): a DONE allocation on the
 * imported item's account, dated with its transaction, settling as much as both sides hold open.
 */
public class OIAllocationHelper {

	public void createOpenItemAllocation(OpenItem openItem, OpenItem[] toAllocate) throws BusinessDomainException {
		OpenItemAllocation allocation = new OpenItemAllocation(openItem.getPersonalAccount().getAccountingCompany(),
				openItem.getFinancialYear(), openItem.getTransactionDate(), null, openItem.getPersonalAccount(), false);
		allocation.setAllocationType(InvoiceAllocationType.DONE);
		allocation.setSeccurrConversionRates(openItem);

		List<AllocationAmount> amounts = new ArrayList<>();
		// Open amounts are compared by absolute value, so an invoice and a credit note of opposite
		// sign match.
		BigDecimal remaining = openItem.getOpenAmount().abs();
		BigDecimal settled = BigDecimal.ZERO;
		for (OpenItem other : toAllocate) {
			// Each item takes what is still open, in array order: 100 against 60 and 70 settles
			// 60, then 40. An item that would take nothing is skipped.
			BigDecimal amount = remaining.min(other.getOpenAmount().abs());
			if (amount.signum() == 0) {
				continue;
			}
			// both sides at the rate of the item allocated to, as the allocation of a credit note does
			amounts.add(AllocationAmountManager.createAllocationAmount(other, allocation, amount, null, other.getConversionRate(), null));
			remaining = remaining.subtract(amount);
			settled = settled.add(amount);
		}
		// When nothing is settled, no allocation amounts are set and the allocation is not
		// reworked.
		if (settled.signum() == 0) {
			return;
		}
		// The imported item's amount is the total settled and goes first in the list. With a
		// single counter item it uses that item's rate, so both sides convert alike; otherwise it
		// uses its own rate.
		amounts.add(0, AllocationAmountManager.createAllocationAmount(openItem, allocation, settled, null,
				toAllocate.length == 1 ? toAllocate[0].getConversionRate() : openItem.getConversionRate(), null));
		allocation.setAllocationAmounts(amounts);
		allocation.rework();
	}
}
