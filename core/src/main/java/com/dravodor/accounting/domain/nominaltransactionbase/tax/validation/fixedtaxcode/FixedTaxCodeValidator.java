package com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.fixedtaxcode;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
public class FixedTaxCodeValidator implements IFixedTaxCodeValidator {

	@Override
	public void validate(NominalTransactionBase nominalTransactionBase) {
		throw new UnsupportedOperationException("FixedTaxCodeValidator.validate");
	}
}
