package com.dravodor.accounting.domain.nominaltransactionbase;

public class NLAccountFixTaxPosting {
	private Object mAdditionalTaxEntry;
	private Object mIsInputTax;
	private Object mTaxEntry;


	public NLAccountFixTaxPosting(Object object, NominalTaxEntry nominalTaxEntry, NominalTaxEntry nominalTaxEntry2) {
		throw new UnsupportedOperationException("NLAccountFixTaxPosting.<init>");
	}

	public Object getAdditionalTaxEntry() {
		return mAdditionalTaxEntry;
	}

	public Object getIsInputTax() {
		return mIsInputTax;
	}

	public Object getTaxEntry() {
		return mTaxEntry;
	}
}
