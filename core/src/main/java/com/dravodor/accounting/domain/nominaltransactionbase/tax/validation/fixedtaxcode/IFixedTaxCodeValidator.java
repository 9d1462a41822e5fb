/*
 * Contract for checking a transaction's fixed tax codes; validate throws BusinessDomainException
 * when a rule is broken.
 */
package com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.fixedtaxcode;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.base.exception.BusinessDomainException;

public interface IFixedTaxCodeValidator {

	void validate(NominalTransactionBase nominalTransactionBase) throws BusinessDomainException;
}
