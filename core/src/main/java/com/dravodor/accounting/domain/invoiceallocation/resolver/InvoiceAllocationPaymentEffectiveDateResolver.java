package com.dravodor.accounting.domain.invoiceallocation.resolver;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import java.util.Date;

public class InvoiceAllocationPaymentEffectiveDateResolver {

	public static Date resolve(OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("InvoiceAllocationPaymentEffectiveDateResolver.resolve");
	}
}
