package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import java.util.Date;

public class ActTaxationManager {

	public void setActTaxation(AllocationAmount allocationAmount, Date date) {
		throw new UnsupportedOperationException("ActTaxationManager.setActTaxation");
	}

	public void setActTaxation(PersonalAccountAdjustmentTransaction personalAccountAdjustmentTransaction, Date date, OpenItemAllocation openItemAllocation, Object object) {
		throw new UnsupportedOperationException("ActTaxationManager.setActTaxation");
	}
}
