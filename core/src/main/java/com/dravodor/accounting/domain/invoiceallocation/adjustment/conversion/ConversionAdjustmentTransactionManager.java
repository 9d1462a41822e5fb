package com.dravodor.accounting.domain.invoiceallocation.adjustment.conversion;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;

public class ConversionAdjustmentTransactionManager {

	public static PersonalAccountAdjustmentTransaction createConversionAdjustmentTransaction(AllocationAmount allocationAmount, boolean bValue, CurrencyType currencyType, Object object, OpenItemAllocation openItemAllocation, Object object5) {
		throw new UnsupportedOperationException("ConversionAdjustmentTransactionManager.createConversionAdjustmentTransaction");
	}
}
