package com.dravodor.accounting.domain.bankstatementposting;

/** Small text helpers of the bank statement import. */
public final class BankStatementPostingHelper {

	/** Longest additional entry information that a statement line keeps. */
	public static final int MAX_ADDITIONAL_INFO_LENGTH = 500;

	private BankStatementPostingHelper() {
	}

	/** Only the ASCII digits 0-9 count (no other Unicode digits). */
	public static boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}

	/** Trims the additional entry information and cuts it to the length a line keeps; blank gives null. */
	public static String checkAdditionalEntryInfo(String info) {
		if (info == null) {
			return null;
		}
		String text = info.trim();
		if (text.isEmpty()) {
			return null;
		}
		// The cut comes after trimming: 510 characters give the first 500, which may then end in
		// blanks.
		return text.length() > MAX_ADDITIONAL_INFO_LENGTH ? text.substring(0, MAX_ADDITIONAL_INFO_LENGTH) : text;
	}
}
