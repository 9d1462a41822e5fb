package com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.posting;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.exception.BusinessDomainException;

/** Checks the tax settings of a transaction before it is posted. */
public class TaxConfigurationValidator {

	/** every tax rate used by a line belongs to a tax code that is not blocked */
	public void validateTaxConfiguration(NominalTransactionBase nominalTransactionBase) throws BusinessDomainException {
		NominalLedgerEntry[] entries = nominalTransactionBase.getAllEnteredEntries();
		// No entries means nothing to check.
		if (entries == null) {
			return;
		}
		for (NominalLedgerEntry entry : entries) {
			for (TaxRate rate : entry.getTaxRates()) {
				// Rates without a tax code are passed over; the first blocked code found, in entry
				// order, stops the check.
				if (rate != null && rate.getTaxCode() != null && rate.getTaxCode().getStop()) {
					throw TransactionExceptionMapper.makeTaxCodeBlockedDomainException(rate.getTaxCode().getCode());
				}
			}
		}
	}
}
