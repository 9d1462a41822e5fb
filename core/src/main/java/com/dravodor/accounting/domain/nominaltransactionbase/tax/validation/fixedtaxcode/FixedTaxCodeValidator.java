/*
 * Checks a transaction's fixed tax codes in this order: the count first, then each non-null code
 * for its stop flag and for a rate at the tax date. It throws on the first broken rule (910, 911
 * or 912).
 */
package com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.fixedtaxcode;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/**
 * The fixed tax codes of a transaction: only one unless the transaction allows several, none that
 * is stopped, and each with a rate valid at the tax date.
 */
public class FixedTaxCodeValidator implements IFixedTaxCodeValidator {

	@Override
	public void validate(NominalTransactionBase transaction) throws BusinessDomainException {
		TaxCode[] codes = transaction.getFixedTaxCodes();
		// With no fixed codes there is nothing to check.
		if (codes == null || codes.length == 0) {
			return;
		}
		// Null entries still count toward the length.
		if (codes.length > 1 && !transaction.getMultipleTaxCodes()) {
			throw ExceptionMapper.makeDomainException("Transaction", "FixedTaxCodeValidator.validate", String.valueOf(codes.length), 910,
					"Only one fixed tax code is allowed for the transaction");
		}
		// Without a tax date, the transaction date decides which rate is valid.
		Date date = transaction.getTaxDate() != null ? transaction.getTaxDate() : transaction.getTransactionDate();
		for (TaxCode code : codes) {
			if (code == null) {
				continue;
			}
			// The stop flag is tested before the rate, so a stopped code without a rate reports
			// 911.
			if (code.getStop()) {
				throw ExceptionMapper.makeDomainException("Transaction", "FixedTaxCodeValidator.validate", code.getCode(), 911,
						"The fixed tax code is stopped");
			}
			if (code.getTaxRate(date) == null) {
				throw ExceptionMapper.makeDomainException("Transaction", "FixedTaxCodeValidator.validate", code.getCode(), 912,
						"The fixed tax code has no rate valid at the tax date");
			}
		}
	}
}
