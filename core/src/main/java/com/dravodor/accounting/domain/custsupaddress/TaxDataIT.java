package com.dravodor.accounting.domain.custsupaddress;

/**
 * Italian tax data of an address: the codice fiscale of a natural person or the tax code of a legal
 * person (persona giuridica), whichever the address has.
 */
public class TaxDataIT {

	/**
	 * Set once in the constructor. There is no setter, and null is accepted.
	 */
	private final String mCodiceFiscaleOrGuiridice;

	public TaxDataIT(String codiceFiscaleOrGuiridice) {
		mCodiceFiscaleOrGuiridice = codiceFiscaleOrGuiridice;
	}

	public String getCodiceFiscaleOrGuiridice() {
		return mCodiceFiscaleOrGuiridice;
	}
}
