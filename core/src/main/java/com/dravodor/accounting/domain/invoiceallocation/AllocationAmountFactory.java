package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.nominaltransactionbase.DownPaymentOpenItem;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.framework.domain.currency.ConversionRate;
import java.math.BigDecimal;

public class AllocationAmountFactory {

	public static AllocationAmount createAllocationAmount(DownPaymentOpenItem downPaymentOpenItem, OpenItemAllocation openItemAllocation, ConversionRate conversionRate) {
		throw new UnsupportedOperationException("AllocationAmountFactory.createAllocationAmount");
	}

	public static AllocationAmount createAllocationAmount(OpenItem openItem, OpenItemAllocation openItemAllocation, BigDecimal bigDecimal, Object object, ConversionRate conversionRate, Object object5) {
		throw new UnsupportedOperationException("AllocationAmountFactory.createAllocationAmount");
	}

	public static AllocationAmount createAllocationAmount(OpenItem openItem, OpenItemAllocation openItemAllocation, ConversionRate conversionRate, boolean bValue) {
		throw new UnsupportedOperationException("AllocationAmountFactory.createAllocationAmount");
	}
}
