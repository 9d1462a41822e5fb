package com.dravodor.accounting.domain.nominaltransactionbase;

public class PrepaidTax {
	private Object mAdditionalNominalEntry;
	private Object mAdditionalTaxEntry;
	private NominalLedgerEntry[] mNominalEntries;
	private Object mNominalEntry;
	private NominalTaxEntry[] mTaxEntries;
	private Object mTaxEntry;


	public PrepaidTax(NominalLedgerEntry nominalLedgerEntry, NominalTaxEntry nominalTaxEntry, NominalLedgerEntry nominalLedgerEntry2, NominalTaxEntry nominalTaxEntry3) {
		throw new UnsupportedOperationException("PrepaidTax.<init>");
	}

	public Object getAdditionalNominalEntry() {
		return mAdditionalNominalEntry;
	}

	public Object getAdditionalTaxEntry() {
		return mAdditionalTaxEntry;
	}

	public NominalLedgerEntry[] getNominalEntries() {
		return mNominalEntries;
	}

	public Object getNominalEntry() {
		return mNominalEntry;
	}

	public NominalTaxEntry[] getTaxEntries() {
		return mTaxEntries;
	}

	public Object getTaxEntry() {
		return mTaxEntry;
	}
}
