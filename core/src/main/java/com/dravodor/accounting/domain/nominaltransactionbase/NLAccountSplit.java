package com.dravodor.accounting.domain.nominaltransactionbase;

public class NLAccountSplit {
	private NominalLedgerEntry[] mNominalEntries;
	private NominalTaxEntry[] mTaxEntries;


	public NLAccountSplit(NLAccountSplitHeader nLAccountSplitHeader, NominalLedgerEntry[] nominalLedgerEntry, NominalTaxEntry[] nominalTaxEntry) {
		throw new UnsupportedOperationException("NLAccountSplit.<init>");
	}

	public NominalLedgerEntry[] getNominalEntries() {
		return mNominalEntries;
	}

	public NominalTaxEntry[] getTaxEntries() {
		return mTaxEntries;
	}
}
