package com.dravodor.accounting.domain.taxcode.taxcalculation;

import java.math.BigDecimal;

/** The result of a tax calculation: net, tax and gross amount, and the non-deductible part of input tax. */
public interface ICalculatedTax {

	BigDecimal getGrossAmount();

	BigDecimal getNetAmount();

	BigDecimal getTaxAmount();

	/**
	 * Part of the tax amount, not added to it; TaxCalculationStrategy leaves it zero for output
	 * tax.
	 */
	BigDecimal getNonDeductibleInputTaxAmount();
}
