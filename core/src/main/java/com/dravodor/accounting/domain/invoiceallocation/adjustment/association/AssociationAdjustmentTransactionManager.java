package com.dravodor.accounting.domain.invoiceallocation.adjustment.association;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;

public class AssociationAdjustmentTransactionManager {

	public static PersonalAccountAdjustmentTransaction createAssociationAdjustmentTransaction(AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("AssociationAdjustmentTransactionManager.createAssociationAdjustmentTransaction");
	}

	public static void updateAssociationAdjustment(PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction, OpenItemAllocation openItemAllocation, AllocationAmount allocationAmount, Object object) throws com.dravodor.base.exception.BusinessDomainException {
		throw new UnsupportedOperationException("AssociationAdjustmentTransactionManager.updateAssociationAdjustment");
	}
}
