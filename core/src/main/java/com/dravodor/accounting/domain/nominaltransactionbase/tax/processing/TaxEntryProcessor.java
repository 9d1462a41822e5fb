package com.dravodor.accounting.domain.nominaltransactionbase.tax.processing;

import com.dravodor.accounting.domain.nominaltransactionbase.INominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NLAccountSplit;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver.TaxEntryMatcher;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.validation.taxbase.TaxBaseValidator;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.framework.domain.currency.ConversionRate;
import java.math.BigDecimal;

/**
 * Works out the tax base of the tax entries of one split: the net amount (base currency) of the
 * lines taxed at the rate of a tax entry; a line on the side of the tax entry counts positive, one
 * on the other side (a correction) negative.
 */
public class TaxEntryProcessor {

	private final NLAccountSplit mSplit;

	/** the validator, configuration and tax office rate of the caller are not needed for the tax base */
	public TaxEntryProcessor(NLAccountSplit nLAccountSplit, TaxBaseValidator taxBaseValidator, Configuration configuration, ConversionRate conversionRate) {
		// Only the split is kept; the other arguments play no part in the tax base.
		mSplit = nLAccountSplit;
	}

	/** sets the entered base net amount of the tax entry from its lines */
	public void process(NominalTaxEntry nominalTaxEntry) {
		BigDecimal taxBase = BigDecimal.ZERO;
		// Lines are matched on the tax entry's own input or output side.
		for (INominalLedgerEntry line : TaxEntryMatcher.getCorrespondingEntries(nominalTaxEntry, mSplit.getNominalEntries(),
				nominalTaxEntry.getIsInputTax())) {
			// The matcher only returns entries of this array, so the cast holds.
			NominalLedgerEntry entry = (NominalLedgerEntry) line;
			BigDecimal net = baseNetAmount(entry);
			taxBase = entry.getIsDebit() == nominalTaxEntry.getIsDebit() ? taxBase.add(net) : taxBase.subtract(net);
		}
		nominalTaxEntry.setEnteredBaseNetAmount(taxBase);
	}

	/** the base amount of the line without its tax (a gross line holds the tax in its amount) */
	private static BigDecimal baseNetAmount(NominalLedgerEntry entry) {
		// A line without base amount counts as zero.
		BigDecimal base = entry.getBaseAmount() == null ? BigDecimal.ZERO : entry.getBaseAmount();
		// A net line, or a line without rates, counts with its whole base amount.
		if (!entry.getIsGross() || entry.getTaxRates().length == 0) {
			return base;
		}
		// The net amount is taken with all of the line's rates, not only the tax entry's rate.
		return entry.calculateTax(base, true, entry.getTransaction().getBaseCurrency(), entry.getTaxRates()).getNetAmount();
	}
}
