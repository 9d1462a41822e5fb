package com.dravodor.personnel.domain.eubp.receive.vosz;

import java.util.Date;

public class EubpVosz {
	private String mAbsendernummer;
	private int mDateinummer;
	private Date mDatumErstellung;
	private String mEmpfaengernummer;
	private String mNameAbsender;
	private int mVersionsnummer;

	public void setAbsendernummer(String value) {
		mAbsendernummer = value;
	}

	public void setEmpfaengernummer(String value) {
		mEmpfaengernummer = value;
	}

	public void setDatumErstellung(Date value) {
		mDatumErstellung = value;
	}

	public void setDateinummer(int value) {
		mDateinummer = value;
	}

	public void setNameAbsender(String value) {
		mNameAbsender = value;
	}

	public void setVersionsnummer(int value) {
		mVersionsnummer = value;
	}

	public String getAbsendernummer() {
		return mAbsendernummer;
	}

	public String getEmpfaengernummer() {
		return mEmpfaengernummer;
	}

	public Date getDatumErstellung() {
		return mDatumErstellung;
	}

	public int getDateinummer() {
		return mDateinummer;
	}

	public String getNameAbsender() {
		return mNameAbsender;
	}

	public int getVersionsnummer() {
		return mVersionsnummer;
	}
}
