package com.dravodor.personnel.domain.eubp.receive.ncsz;

import java.util.Date;

public class EubpNcsz {
	private String mAbsendernummer;
	private int mAnzahlSaetze;
	private int mDateinummer;
	private Date mDatumErstellung;
	private String mEmpfaengernummer;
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

	public void setAnzahlSaetze(int iValue) {
		mAnzahlSaetze = iValue;
	}

	public void setVersionsnummer(int iValue) {
		mVersionsnummer = iValue;
	}
}
