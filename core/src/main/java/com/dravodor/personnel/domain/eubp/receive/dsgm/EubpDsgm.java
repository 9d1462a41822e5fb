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

	public void setVersionsnr(String string) {
		mVersionsnr = string;
	}

	public void setBasicRecord(BasicRecord basicRecord) {
		mBasicRecord = basicRecord;
	}

	public void setBbnrAG(String string) {
		mBbnrAG = string;
	}

	public void setMandant(String string) {
		mMandant = string;
	}

	public void setAktenzeichenVerursacher(String string) {
		mAktenzeichenVerursacher = string;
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

	public void setAnzahlRueckmeldungen(int iValue) {
		mAnzahlRueckmeldungen = iValue;
	}

	public void addPart(EubpDsgmPart eubpDsgmPart) {
	}

	public boolean getDsum() {
		return mDsum;
	}

	public void setDsum(EubpDsum eubpDsum) {
		throw new UnsupportedOperationException("setDsum(EubpDsum)");
	}
}
