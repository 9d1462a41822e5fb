package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.accounting.domain.financesetup.CurrencyType;
import com.dravodor.accounting.domain.openitem.OpenItem;

public class ConversionRateMap {

	public ConversionRateMap(FinanceSetup arg0, CurrencyType arg1, Object arg2, OpenItem arg3, Object arg4) {
	}

	public ConversionRateMap(FinanceSetup arg0, CurrencyType arg1, Object arg2, Object arg3, Object arg4) {
	}

	public void addRate(AllocationAmount arg0) {
		throw new UnsupportedOperationException("ConversionRateMap.addRate");
	}

	public static ConversionRate makeRate(CurrencyType arg0, ConversionRate arg1, ConversionRate arg2, ConversionRate arg3, ConversionRate arg4, ConversionRate arg5) {
		throw new UnsupportedOperationException("ConversionRateMap.makeRate");
	}
}
