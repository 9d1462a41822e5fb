package com.dravodor.accounting.domain.bankstatementposting;

/**
 * The reasons for payment of an entry prepared for searching: {@link #getReasonsForPaymentWithoutYear()}
 * drops the session's current year, so a year written in the text is not taken for a number.
 */
public class ReasonsForPaymentManager {

	private final ReasonsForPaymentResolver mResolver;
	private final String mCurrentYear;

	public ReasonsForPaymentManager(ReasonsForPaymentResolver resolver, String currentYear) {
		mResolver = resolver;
		mCurrentYear = currentYear;
	}

	public String getReasonsForPayment() {
		return mResolver.getRawReasonsForPaymentWithSpaces();
	}

	public String getReasonsForPaymentWithoutYear() {
		String text = getReasonsForPayment();
		if (mCurrentYear == null || mCurrentYear.trim().isEmpty()) {
			return text;
		}
		// Plain substring removal: with year 2024, "Inv 2024-17 2024" becomes "Inv -17", and
		// "120245" would become "15". Blank runs left behind collapse to one.
		return text.replace(mCurrentYear.trim(), "").replaceAll(" {2,}", " ").trim();
	}
}
