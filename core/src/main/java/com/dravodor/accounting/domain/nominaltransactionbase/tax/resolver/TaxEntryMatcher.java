package com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver;

import com.dravodor.accounting.domain.nominaltransactionbase.INominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import java.util.List;

public class TaxEntryMatcher {

	public static List<INominalLedgerEntry> getCorrespondingEntries(NominalTaxEntry nominalTaxEntry, NominalLedgerEntry[] nominalLedgerEntry, boolean bValue) {
		throw new UnsupportedOperationException("TaxEntryMatcher.getCorrespondingEntries");
	}
}
