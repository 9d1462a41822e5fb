package com.dravodor.personnel.domain.eubp.receive.dsum;

import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import java.util.Date;

public class EubpDsum {
	private int mAnzahlUrsprungsmeldungen;
	private BasicRecord mBasicRecord;
	private String mBbnrAG;
	private Date mGeburtsdatum;
	private String mGeburtsname;
	private String mName;
	private String mVersicherungsnummer;
	private String mVersionsnr;
	private String mVorname;

	public void setVersionsnr(String string) {
		mVersionsnr = string;
	}

	public void setBasicRecord(BasicRecord basicRecord) {
		mBasicRecord = basicRecord;
	}

	public void setBbnrAG(String string) {
		mBbnrAG = string;
	}

	public void setVersicherungsnummer(String string) {
		mVersicherungsnummer = string;
	}

	public void setName(String string) {
		mName = string;
	}

	public void setGeburtsname(String string) {
		mGeburtsname = string;
	}

	public void setVorname(String string) {
		mVorname = string;
	}

	public void setGeburtsdatum(Date date) {
		mGeburtsdatum = date;
	}

	public void setAnzahlUrsprungsmeldungen(int iValue) {
		mAnzahlUrsprungsmeldungen = iValue;
	}

	public void addPart(EubpDsumPart eubpDsumPart) {
	}
}
