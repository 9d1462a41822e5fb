package com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver;

import com.dravodor.accounting.domain.nominaltransactionbase.INominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import java.util.ArrayList;
import java.util.List;

/** Finds the lines whose tax a tax entry posts. */
public class TaxEntryMatcher {

	/**
	 * The entries (tax entries left out) taxed at the rate of the tax entry; a tax entry without
	 * rate matches none. isInputTax is the side of the tax asked for: a tax entry of the other
	 * side (the output part of a reverse-charge pair) matches the same lines.
	 */
	public static List<INominalLedgerEntry> getCorrespondingEntries(NominalTaxEntry nominalTaxEntry, NominalLedgerEntry[] nominalLedgerEntry, boolean bValue) {
		List<INominalLedgerEntry> result = new ArrayList<>();
		TaxRate rate = nominalTaxEntry.getTaxRate();
		// Always an empty list, never null, when there is nothing to match.
		if (rate == null || nominalLedgerEntry == null) {
			return result;
		}
		for (NominalLedgerEntry entry : nominalLedgerEntry) {
			// Tax entries are skipped so a tax entry never counts toward its own base.
			if (entry == null || entry.isNominalTaxEntry()) {
				continue;
			}
			for (TaxRate entryRate : entry.getTaxRates()) {
				// Compared by object id; break adds a line with several matching rates only once.
				if (entryRate != null && rate.getObjectid().equals(entryRate.getObjectid())) {
					result.add(entry);
					break;
				}
			}
		}
		return result;
	}
}
