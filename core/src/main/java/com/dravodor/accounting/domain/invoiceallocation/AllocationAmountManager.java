package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.framework.domain.currency.ConversionRate;
import java.math.BigDecimal;

public class AllocationAmountManager {

	public static AllocationAmount createAllocationAmount(OpenItem openItem, OpenItemAllocation openItemAllocation, BigDecimal bigDecimal, Object object, ConversionRate conversionRate, Object object5) {
		throw new UnsupportedOperationException("AllocationAmountManager.createAllocationAmount");
	}
}
