package com.dravodor.accounting.domain.invoiceallocation;

public class OpenItemStatusFilter {
	public static final OpenItemStatusFilter WITHOUT = new OpenItemStatusFilter();
}
