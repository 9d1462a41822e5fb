package com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.fixedtaxcode;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;

public interface IFixedTaxCodeValidator {

	void validate(NominalTransactionBase nominalTransactionBase);
}
