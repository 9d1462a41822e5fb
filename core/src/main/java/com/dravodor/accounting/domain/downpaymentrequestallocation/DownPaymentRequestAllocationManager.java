package com.dravodor.accounting.domain.downpaymentrequestallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitembase.OpenItemSecondaryCurrencyAmounts;
import com.dravodor.base.exception.BusinessDomainException;
import java.math.BigDecimal;

public class DownPaymentRequestAllocationManager {

	/**
	 * Nothing calls these with a DownPaymentRequestAllocationAmount (allocations go through the
	 * AllocationAmount overloads of OpenItem); no first-commit caller reaches them.
	 */
	public static void addToOpenItem(OpenItem openItem, DownPaymentRequestAllocationAmount downPaymentRequestAllocationAmount) {
		throw new UnsupportedOperationException("DownPaymentRequestAllocationManager.addToOpenItem");
	}

	/**
	 * Like addToOpenItem, this always throws.
	 */
	public static void removeFromOpenItem(OpenItem openItem, DownPaymentRequestAllocationAmount downPaymentRequestAllocationAmount) {
		throw new UnsupportedOperationException("DownPaymentRequestAllocationManager.removeFromOpenItem");
	}

	/**
	 * Sets a down payment request to done: nothing more is expected on it, so nothing of it is open
	 * any more (entered, base and secondary currencies); what was paid on it stays its down payment
	 * amount. With posting, the part not paid would be posted too; the only caller (a final invoice
	 * closing the open requests of its process) sets it done without posting.
	 */
	public static void setDownPaymentRequestToDone(OpenItem openItem, boolean bValue) throws BusinessDomainException {
		// The entered open amount is zeroed first. Then the base open amount is zeroed together
		// with all its secondary currency amounts.
		openItem.setOpenAmount(BigDecimal.ZERO);
		// The secondary amounts are built from the item's finance setup, all four zero.
		openItem.setBaseOpenAmount(BigDecimal.ZERO, OpenItemSecondaryCurrencyAmounts.makeOpenItemSecondaryCurrencyAmounts(BigDecimal.ZERO,
				BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, openItem.getFinanceSetup()));
	}
}
