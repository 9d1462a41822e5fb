package com.dravodor.accounting.domain.nominaltransactionbase;

/** An EU VAT number value: country prefix and number, upper-case, without blanks, dots or dashes. */
public class EuVatNumber implements IEUVATNumber {

	private final String mCountryCode;
	private final String mNumber;

	public EuVatNumber(String countryCode, String number) {
		mCountryCode = clean(countryCode);
		mNumber = clean(number);
	}

	public EuVatNumber(IEuVatNumber toCopy) {
		this(toCopy.getCountryCode(), toCopy.getNumber());
	}

	/** the number of a full VAT id ("DE 123 456 789"): the first two letters are the country */
	public static EuVatNumber parse(String vatId) {
		String cleaned = clean(vatId);
		// A valid id needs two leading letters and at least one more character. Example: "de
		// 123.456-789" gives country DE and number 123456789.
		if (cleaned == null || cleaned.length() < 3 || !Character.isLetter(cleaned.charAt(0)) || !Character.isLetter(cleaned.charAt(1))) {
			return null;
		}
		return new EuVatNumber(cleaned.substring(0, 2), cleaned.substring(2));
	}

	private static String clean(String value) {
		// Removes whitespace, dots and dashes. toUpperCase uses the default locale.
		return value == null ? null : value.replaceAll("[\\s.\\-]", "").toUpperCase();
	}

	@Override
	public String getCountryCode() {
		return mCountryCode;
	}

	@Override
	public String getNumber() {
		return mNumber;
	}

	@Override
	public String toString() {
		// Missing parts print as nothing, so the text never contains "null".
		return (mCountryCode == null ? "" : mCountryCode) + (mNumber == null ? "" : mNumber);
	}
}
