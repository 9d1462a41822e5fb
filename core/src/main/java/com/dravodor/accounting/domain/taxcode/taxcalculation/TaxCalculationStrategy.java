package com.dravodor.accounting.domain.taxcode.taxcalculation;

public class TaxCalculationStrategy {

	public Object calculateTax(Object object) {
		throw new UnsupportedOperationException("TaxCalculationStrategy.calculateTax");
	}
}
