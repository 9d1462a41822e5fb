package com.dravodor.accounting.domain.nominaltransactionbase;

/**
 * The tax prepaid with a down payment that an invoice takes over: the nominal entry and the tax
 * entry reversing it, and (for down payments with two tax rates) a second pair.
 */
public class PrepaidTax {
	/**
	 * The additional pair is null when there is only one tax rate. The first pair is not checked
	 * here.
	 */
	private final NominalLedgerEntry mNominalEntry;
	private final NominalTaxEntry mTaxEntry;
	private final NominalLedgerEntry mAdditionalNominalEntry;
	private final NominalTaxEntry mAdditionalTaxEntry;

	/**
	 * Takes the entries as given and checks none of them.
	 */
	public PrepaidTax(NominalLedgerEntry nominalEntry, NominalTaxEntry taxEntry, NominalLedgerEntry additionalNominalEntry,
			NominalTaxEntry additionalTaxEntry) {
		mNominalEntry = nominalEntry;
		mTaxEntry = taxEntry;
		mAdditionalNominalEntry = additionalNominalEntry;
		mAdditionalTaxEntry = additionalTaxEntry;
	}

	public NominalLedgerEntry getNominalEntry() {
		return mNominalEntry;
	}

	public NominalTaxEntry getTaxEntry() {
		return mTaxEntry;
	}

	public NominalLedgerEntry getAdditionalNominalEntry() {
		return mAdditionalNominalEntry;
	}

	public NominalTaxEntry getAdditionalTaxEntry() {
		return mAdditionalTaxEntry;
	}

	/** the nominal entries (one or two) */
	public NominalLedgerEntry[] getNominalEntries() {
		// The second element is added only when the additional nominal entry is set. getTaxEntries
		// tests its own field, so the two arrays can differ in length.
		return mAdditionalNominalEntry == null ? new NominalLedgerEntry[] { mNominalEntry }
				: new NominalLedgerEntry[] { mNominalEntry, mAdditionalNominalEntry };
	}

	/** the tax entries (one or two) */
	public NominalTaxEntry[] getTaxEntries() {
		return mAdditionalTaxEntry == null ? new NominalTaxEntry[] { mTaxEntry } : new NominalTaxEntry[] { mTaxEntry, mAdditionalTaxEntry };
	}
}
