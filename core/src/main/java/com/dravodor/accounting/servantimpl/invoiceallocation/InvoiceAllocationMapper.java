package com.dravodor.accounting.servantimpl.invoiceallocation;

public class InvoiceAllocationMapper {

	public static Object getInstance() {
		throw new UnsupportedOperationException("InvoiceAllocationMapper.getInstance");
	}
}
