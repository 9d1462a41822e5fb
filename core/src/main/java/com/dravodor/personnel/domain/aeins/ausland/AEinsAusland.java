/*
 * Holds two dates and four texts of an A1 record part as plain values. Nothing checks them against
 * each other, so the end may be null or lie before the begin. If the part is stored inside a
 * record as JSON, the field names serve as keys, so renaming one loses that value in data written
 * before.
 */
package com.dravodor.personnel.domain.aeins.ausland;

import java.util.Date;

/**
 * Part of an A1 application (AEins) record; plain values as sent to the health fund.
 */
public class AEinsAusland {
	private Date mBeginneinsatz;
	private Date mEndeeinsatz;
	private String mLandstelle;
	private String mNamestelle;
	private String mOrtstelle;
	private String mRechtsvorschrift;

	public Date getBeginneinsatz() {
		return mBeginneinsatz;
	}

	public void setBeginneinsatz(Date value) {
		mBeginneinsatz = value;
	}

	public Date getEndeeinsatz() {
		return mEndeeinsatz;
	}

	public void setEndeeinsatz(Date value) {
		mEndeeinsatz = value;
	}

	public String getLandstelle() {
		return mLandstelle;
	}

	public void setLandstelle(String value) {
		mLandstelle = value;
	}

	public String getNamestelle() {
		return mNamestelle;
	}

	public void setNamestelle(String value) {
		mNamestelle = value;
	}

	public String getOrtstelle() {
		return mOrtstelle;
	}

	public void setOrtstelle(String value) {
		mOrtstelle = value;
	}

	public String getRechtsvorschrift() {
		return mRechtsvorschrift;
	}

	public void setRechtsvorschrift(String value) {
		mRechtsvorschrift = value;
	}
}
