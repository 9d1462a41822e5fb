package com.dravodor.personnel.domain.eubp.receive.ncsz;

import java.util.Date;

public class EubpNcsz {
	private String mAbsendernummer;
	private int mAnzahlSaetze;
	private int mDateinummer;
	private Date mDatumErstellung;
	private String mEmpfaengernummer;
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

	public void setAnzahlSaetze(int value) {
		mAnzahlSaetze = value;
	}

	public void setVersionsnummer(int value) {
		mVersionsnummer = value;
	}
}
