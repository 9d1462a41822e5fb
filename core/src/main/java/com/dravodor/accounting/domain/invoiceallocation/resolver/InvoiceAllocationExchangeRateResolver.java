package com.dravodor.accounting.domain.invoiceallocation.resolver;

import com.dravodor.accounting.domain.financesetup.ConversionTableType;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import java.util.Date;

/** Which exchange rates an allocation converts its amounts with. */
public class InvoiceAllocationExchangeRateResolver {

	/** the rates of the bank transactions table: an allocation settles items by payment */
	public static ConversionTableType resolveConversionTableType(OpenItemAllocation allocation) {
		return ConversionTableType.BANKTRANSACTION;
	}

	/** the rates valid at the allocation date */
	public static Date resolveExchangeRateDate(OpenItemAllocation allocation) {
		return allocation.getAllocationDate();
	}
}
