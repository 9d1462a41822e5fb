package com.dravodor.accounting.domain.taxcode.taxcalculation;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.framework.domain.company.Jurisdiction;

public class TaxCalculationHelper {

	public static boolean useDiscountForTaxCalculation(TaxRate[] taxRate, Configuration configuration, Jurisdiction jurisdiction) {
		throw new UnsupportedOperationException("TaxCalculationHelper.useDiscountForTaxCalculation");
	}
}
