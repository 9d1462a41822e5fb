package com.dravodor.accounting.domain.openitem;

public class AllocationStatusFilter {
	public static final AllocationStatusFilter ALLOCATED = new AllocationStatusFilter();
	public static final AllocationStatusFilter NOT_ALLOCATED = new AllocationStatusFilter();
	public static final AllocationStatusFilter PAYMENT_SESSION = new AllocationStatusFilter();
	public static final AllocationStatusFilter PURCHASE_INVOICE_REGISTER = new AllocationStatusFilter();
}
