/*
 * Plain mutable request bean: the VATNumber to look up, the trader's name, street, postcode and
 * city to compare with the registered data, and whether a confirmation letter is asked for. It
 * does no checking of its own.
 */
package com.dravodor.framework.domain.country.vatcheck;

import com.dravodor.base.vat.VATNumber;

/** the VAT id to check and the trader data to compare */
public class VATQualifiedCheckRequest {

	/**
	 * The VAT id the check is made for; null until set.
	 */
	private VATNumber mLookupVAT;
	/**
	 * This and the other trader fields stay null unless set.
	 */
	private String mTraderName;
	private String mTraderStreet;
	private String mTraderPostcode;
	private String mTraderCity;
	/**
	 * Starts false, so no letter is asked for unless it is set.
	 */
	private boolean mWithCofirmationLetter;

	public VATNumber getLookupVAT() {
		return mLookupVAT;
	}

	public void setLookupVAT(VATNumber lookupVAT) {
		mLookupVAT = lookupVAT;
	}

	public String getTraderName() {
		return mTraderName;
	}

	public void setTraderName(String traderName) {
		mTraderName = traderName;
	}

	public String getTraderStreet() {
		return mTraderStreet;
	}

	public void setTraderStreet(String traderStreet) {
		mTraderStreet = traderStreet;
	}

	public String getTraderPostcode() {
		return mTraderPostcode;
	}

	public void setTraderPostcode(String traderPostcode) {
		mTraderPostcode = traderPostcode;
	}

	public String getTraderCity() {
		return mTraderCity;
	}

	public void setTraderCity(String traderCity) {
		mTraderCity = traderCity;
	}

	/** the authority is asked to send a confirmation letter */
	public boolean isWithCofirmationLetter() {
		return mWithCofirmationLetter;
	}

	public void setWithCofirmationLetter(boolean withCofirmationLetter) {
		mWithCofirmationLetter = withCofirmationLetter;
	}
}
