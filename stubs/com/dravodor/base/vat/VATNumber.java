// Stand-in for outside code: the VAT-number type of the VAT check client library.
package com.dravodor.base.vat;

/** A VAT id split into its two-letter country prefix and the number behind it. */
public class VATNumber {

	private final String mCountryCode;
	private final String mVatNumber;

	public VATNumber(String countryCode, String vatNumber) {
		mCountryCode = countryCode;
		mVatNumber = vatNumber;
	}

	public boolean isGermany() {
		return "DE".equals(mCountryCode);
	}

	public String getCountryCode() {
		return mCountryCode;
	}

	public String getVatNumber() {
		return mVatNumber;
	}

	@Override
	public String toString() {
		return mCountryCode + mVatNumber;
	}
}
