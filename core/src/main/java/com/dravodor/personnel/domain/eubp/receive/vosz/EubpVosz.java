package com.dravodor.personnel.domain.eubp.receive.vosz;

import java.util.Date;

public class EubpVosz {
	private String mAbsendernummer;
	private int mDateinummer;
	private Date mDatumErstellung;
	private String mEmpfaengernummer;
	private String mNameAbsender;
	private int mVersionsnummer;

	public void setAbsendernummer(String string) {
		mAbsendernummer = string;
	}

	public void setEmpfaengernummer(String string) {
		mEmpfaengernummer = string;
	}

	public void setDatumErstellung(Date date) {
		mDatumErstellung = date;
	}

	public void setDateinummer(int iValue) {
		mDateinummer = iValue;
	}

	public void setNameAbsender(String string) {
		mNameAbsender = string;
	}

	public void setVersionsnummer(int iValue) {
		mVersionsnummer = iValue;
	}
}
