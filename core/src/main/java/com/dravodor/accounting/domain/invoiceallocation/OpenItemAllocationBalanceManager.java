package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.financesetup.CurrencyType;
import java.math.BigDecimal;

public class OpenItemAllocationBalanceManager {

	public static void adjustBaseBalance(OpenItemAllocation openItemAllocation, CurrencyType currencyType, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("OpenItemAllocationBalanceManager.adjustBaseBalance");
	}
}
