package com.dravodor.personnel.domain.eubp.receive.dsgm;

import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.eubp.receive.dsum.EubpDsum;
import java.util.Date;

public class EubpDsgm {
	private String mAktenzeichenVerursacher;
	private int mAnzahlRueckmeldungen;
	private BasicRecord mBasicRecord;
	private String mBbnrAG;
	private boolean mDsum;
	private Date mGeburtsdatum;
	private String mGeburtsname;
	private String mMandant;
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

	public void setMandant(String value) {
		mMandant = value;
	}

	public void setAktenzeichenVerursacher(String value) {
		mAktenzeichenVerursacher = value;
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

	public void setAnzahlRueckmeldungen(int value) {
		mAnzahlRueckmeldungen = value;
	}

	public void addPart(EubpDsgmPart eubpDsgmPart) {
	}

	public boolean getDsum() {
		return mDsum;
	}

	public void setDsum(boolean value) {
		mDsum = value;
	}
}
