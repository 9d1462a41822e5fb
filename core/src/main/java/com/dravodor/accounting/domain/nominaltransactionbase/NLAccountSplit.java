/*
 * Groups one split of a transaction: its header and the nominal and tax entries posted under it.
 * All are set at construction and read through getters.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

/** A split of a transaction: its head and the nominal and tax entries in it. */
public class NLAccountSplit {
	private final NLAccountSplitHeader mHeader;
	private final NominalLedgerEntry[] mNominalEntries;
	private final NominalTaxEntry[] mTaxEntries;

	public NLAccountSplit(NLAccountSplitHeader header, NominalLedgerEntry[] nominalEntries, NominalTaxEntry[] taxEntries) {
		mHeader = header;
		// A null array becomes an empty one, so callers can loop over the entries without a null
		// check; any other array is kept as passed, not copied.
		mNominalEntries = nominalEntries == null ? new NominalLedgerEntry[0] : nominalEntries;
		mTaxEntries = taxEntries == null ? new NominalTaxEntry[0] : taxEntries;
	}

	public NLAccountSplitHeader getHeader() {
		return mHeader;
	}

	public NominalLedgerEntry[] getNominalEntries() {
		return mNominalEntries;
	}

	public NominalTaxEntry[] getTaxEntries() {
		return mTaxEntries;
	}
}
