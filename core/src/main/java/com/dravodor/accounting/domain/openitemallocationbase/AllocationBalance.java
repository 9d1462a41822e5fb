package com.dravodor.accounting.domain.openitemallocationbase;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import java.math.BigDecimal;

public class AllocationBalance {
	public BigDecimal totalAmountBC;
	public BigDecimal totalAmountOC;
	public Object totalAmountSC1;
	public Object totalAmountSC2;
	public Object totalAmountSC3;
	public Object totalAmountSC4;

	public void addToBalance(Object object, Object object1) {
		throw new UnsupportedOperationException("AllocationBalance.addToBalance");
	}

	public void addToBalance(AllocationAmount allocationAmount) {
		throw new UnsupportedOperationException("AllocationBalance.addToBalance");
	}
}
