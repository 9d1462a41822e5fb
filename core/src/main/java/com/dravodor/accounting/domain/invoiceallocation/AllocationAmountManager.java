/*
 * Entry point for the accounting functions. It hands the open item, allocation, foreign settlement
 * and discount, rate and residue adjustment unchanged to AllocationAmountFactory.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.currency.ConversionRate;
import java.math.BigDecimal;

/** Creates allocation amounts for the allocations of the accounting functions. */
public class AllocationAmountManager {

	public static AllocationAmount createAllocationAmount(OpenItem openItem, OpenItemAllocation allocation, BigDecimal foreignSettlement,
			BigDecimal foreignDiscount, ConversionRate conversionRate, PersonalAccountAdjustmentTransaction residueAdjustment)
			throws BusinessDomainException {
		// Any BusinessDomainException from the factory passes straight through; nothing is checked
		// or adjusted here.
		return AllocationAmountFactory.createAllocationAmount(openItem, allocation, foreignSettlement, foreignDiscount, conversionRate,
				residueAdjustment);
	}

}
