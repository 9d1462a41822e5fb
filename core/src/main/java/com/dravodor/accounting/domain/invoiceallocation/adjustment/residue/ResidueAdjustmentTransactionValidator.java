package com.dravodor.accounting.domain.invoiceallocation.adjustment.residue;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;

/**
 * Not reached: AllocationAmount builds it only when setAllocationAmount gets a residue adjustment, and every
 * caller (AllocationAmountFactory and its users) passes none; nothing says what is checked.
 */
public class ResidueAdjustmentTransactionValidator {

	public ResidueAdjustmentTransactionValidator(AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("ResidueAdjustmentTransactionValidator.<init>");
	}

	public void checkResidueAdjustment() {
		throw new UnsupportedOperationException("ResidueAdjustmentTransactionValidator.checkResidueAdjustment");
	}
}
