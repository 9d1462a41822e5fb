package com.dravodor.personnel.domain.aeins.stelleschiff;


/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsStelleschiff {
	/**
	 * The IMO number is held as text, with no check of its form.
	 */
	private String mImonummer;
	private String mName;

	public String getImonummer() {
		return mImonummer;
	}

	public void setImonummer(String value) {
		mImonummer = value;
	}

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}
}
