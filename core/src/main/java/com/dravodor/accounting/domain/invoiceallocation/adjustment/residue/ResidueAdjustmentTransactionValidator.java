package com.dravodor.accounting.domain.invoiceallocation.adjustment.residue;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;

public class ResidueAdjustmentTransactionValidator {

	public ResidueAdjustmentTransactionValidator(AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("ResidueAdjustmentTransactionValidator.<init>");
	}

	public void checkResidueAdjustment() {
		throw new UnsupportedOperationException("ResidueAdjustmentTransactionValidator.checkResidueAdjustment");
	}
}
