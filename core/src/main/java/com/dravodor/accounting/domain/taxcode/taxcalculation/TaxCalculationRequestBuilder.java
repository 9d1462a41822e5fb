package com.dravodor.accounting.domain.taxcode.taxcalculation;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

public class TaxCalculationRequestBuilder {

	public TaxCalculationRequestBuilder(BigDecimal bigDecimal, boolean bValue, BigDecimal bigDecimal2, TaxRate[] taxRate, ICurrency iCurrency, boolean bValue5) {
		throw new UnsupportedOperationException("TaxCalculationRequestBuilder.<init>");
	}
}
