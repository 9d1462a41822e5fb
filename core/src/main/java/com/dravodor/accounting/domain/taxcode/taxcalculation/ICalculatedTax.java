package com.dravodor.accounting.domain.taxcode.taxcalculation;

import java.math.BigDecimal;

public interface ICalculatedTax {

	BigDecimal getGrossAmount();

	BigDecimal getNetAmount();

	BigDecimal getNonDeductibleInputTaxAmount();
}
