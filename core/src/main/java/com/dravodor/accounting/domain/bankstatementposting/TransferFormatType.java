package com.dravodor.accounting.domain.bankstatementposting;

/** The kind of file a bank statement posting session imports; stored by {@link #value()}. */
public enum TransferFormatType {

	/**
	 * from_int maps these numbers back and throws IllegalArgumentException for any other, e.g. 5.
	 */
	MT940(0), ASCII(1), MULTICASH(2), DTAUS(3), CAMT(4);

	private final int mValue;

	TransferFormatType(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static TransferFormatType from_int(int value) {
		for (TransferFormatType t : values()) {
			if (t.mValue == value) {
				return t;
			}
		}
		throw new IllegalArgumentException("TransferFormatType " + value);
	}
}
