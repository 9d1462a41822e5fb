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

	public void setVersionsnr(String value) {
		mVersionsnr = value;
	}

	public void setBasicRecord(BasicRecord value) {
		mBasicRecord = value;
	}

	public void setBbnrAG(String value) {
		mBbnrAG = value;
	}

	public void setVersicherungsnummer(String value) {
		mVersicherungsnummer = value;
	}

	public void setName(String value) {
		mName = value;
	}

	public void setGeburtsname(String value) {
		mGeburtsname = value;
	}

	public void setVorname(String value) {
		mVorname = value;
	}

	public void setGeburtsdatum(Date value) {
		mGeburtsdatum = value;
	}

	public void setAnzahlUrsprungsmeldungen(int value) {
		mAnzahlUrsprungsmeldungen = value;
	}

	public void addPart(EubpDsumPart eubpDsumPart) {
	}
}
