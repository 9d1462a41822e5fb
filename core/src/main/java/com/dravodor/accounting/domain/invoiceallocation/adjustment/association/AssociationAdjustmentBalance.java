package com.dravodor.accounting.domain.invoiceallocation.adjustment.association;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import java.math.BigDecimal;

public class AssociationAdjustmentBalance {
	private BigDecimal mForeignBalance;


	public AssociationAdjustmentBalance(AllocationAmount allocationAmount, Object object) {
		throw new UnsupportedOperationException("AssociationAdjustmentBalance.<init>");
	}

	public void addToBalance(PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction) {
		throw new UnsupportedOperationException("AssociationAdjustmentBalance.addToBalance");
	}

	public BigDecimal getForeignBalance() {
		return mForeignBalance;
	}
}
