package com.dravodor.accounting.domain.bankaccount;

/** The long text of a cession (assignment of receivables to a bank) as printed on documents. */
public class CessionText {

	private final String mText;

	public CessionText(String text) {
		mText = text;
	}

	/** the text; "" when none is set */
	public String getString() {
		// A null text reads as "", so neither this nor toString returns null.
		return mText == null ? "" : mText;
	}

	@Override
	public String toString() {
		return getString();
	}
}
