package com.dravodor.accounting.domain.invoiceallocation.resolver;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;

public class InvoiceAllocationExchangeRateResolver {

	public static Object resolveConversionTableType(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("InvoiceAllocationExchangeRateResolver.resolveConversionTableType");
	}

	public static Object resolveExchangeRateDate(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("InvoiceAllocationExchangeRateResolver.resolveExchangeRateDate");
	}
}
