package com.dravodor.accounting.domain.invoiceallocation.adjustment;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.nominaltransactionbase.cancellation.CancellationContext;

public class AdjustmentTransactionManager {

	public static PersonalAccountAdjustmentTransaction adjustConversionAdjustment(boolean bValue, PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction, OpenItemAllocation openItemAllocation, PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction3, AllocationAmount allocationAmount, Object object, Object object6) {
		throw new UnsupportedOperationException("AdjustmentTransactionManager.adjustConversionAdjustment");
	}

	public static void cancelAdjustmentTransaction(PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction, AdjustmentTransactionType adjustmentTransactionType, boolean bValue, OpenItemAllocation openItemAllocation) {
		throw new UnsupportedOperationException("AdjustmentTransactionManager.cancelAdjustmentTransaction");
	}

	public static PersonalAccountAdjustmentTransaction createDiscountAdjustmentTransaction(AllocationAmount allocationAmount, boolean bValue) {
		throw new UnsupportedOperationException("AdjustmentTransactionManager.createDiscountAdjustmentTransaction");
	}

	public static void deleteAdjustmentTransaction(PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction, CancellationContext cancellationContext, boolean bValue) {
		throw new UnsupportedOperationException("AdjustmentTransactionManager.deleteAdjustmentTransaction");
	}

	public static PersonalAccountAdjustmentTransaction updateAdjustmentTransaction(PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction, Object object, AllocationAmount allocationAmount, CurrencyType currencyType, Object object4, OpenItemAllocation openItemAllocation, Object object6) {
		throw new UnsupportedOperationException("AdjustmentTransactionManager.updateAdjustmentTransaction");
	}
}
