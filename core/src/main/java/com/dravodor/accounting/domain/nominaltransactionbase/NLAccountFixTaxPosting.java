package com.dravodor.accounting.domain.nominaltransactionbase;

/** The tax entries posted with a fixed tax for an entry (one, or two with an additional rate), input or output tax. */
public class NLAccountFixTaxPosting {
	private final boolean mIsInputTax;
	private final NominalTaxEntry mTaxEntry;
	private final NominalTaxEntry mAdditionalTaxEntry;

	/**
	 * The entries are stored as given; the second is the additional-rate entry, and nothing here
	 * checks it against the first or the flag.
	 */
	public NLAccountFixTaxPosting(boolean isInputTax, NominalTaxEntry taxEntry, NominalTaxEntry additionalTaxEntry) {
		mIsInputTax = isInputTax;
		mTaxEntry = taxEntry;
		mAdditionalTaxEntry = additionalTaxEntry;
	}

	public NominalTaxEntry getAdditionalTaxEntry() {
		return mAdditionalTaxEntry;
	}

	public boolean getIsInputTax() {
		return mIsInputTax;
	}

	public NominalTaxEntry getTaxEntry() {
		return mTaxEntry;
	}
}
