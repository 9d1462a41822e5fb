package com.dravodor.accounting.domain.taxcode.taxcalculation;

import com.dravodor.base.configuration.Configuration;

public class TaxCalculationStrategyFactory {

	public static TaxCalculationStrategy getTaxCalculationStrategy(Object object, Configuration configuration) {
		throw new UnsupportedOperationException("TaxCalculationStrategyFactory.getTaxCalculationStrategy");
	}

	public static TaxCalculationStrategy getTaxCalculationStrategy(Object object) {
		throw new UnsupportedOperationException("TaxCalculationStrategyFactory.getTaxCalculationStrategy");
	}
}
