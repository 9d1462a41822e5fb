package com.dravodor.personnel.domain.aeins.entsendung;

import java.util.Date;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsEntsendung {
	/**
	 * Both dates are kept by reference, and neither is checked against the other.
	 */
	private Date mBeginn;
	private Date mEnde;

	public Date getBeginn() {
		return mBeginn;
	}

	public void setBeginn(Date value) {
		mBeginn = value;
	}

	public Date getEnde() {
		return mEnde;
	}

	public void setEnde(Date value) {
		mEnde = value;
	}
}
