package com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.posting;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;

public class TaxConfigurationValidator {

	public void validateTaxConfiguration(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("TaxConfigurationValidator.validateTaxConfiguration");
	}
}
