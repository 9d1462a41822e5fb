package com.dravodor.accounting.domain.invoiceallocation.validation;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;

public class AllocationAmountValidator {

	public void checkAllocationAmount(AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("AllocationAmountValidator.checkAllocationAmount");
	}
}
