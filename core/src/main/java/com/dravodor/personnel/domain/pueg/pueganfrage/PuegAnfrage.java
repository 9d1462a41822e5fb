package com.dravodor.personnel.domain.pueg.pueganfrage;

import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import java.util.Date;

public class PuegAnfrage {
	private Date mAbdatum;
	private boolean mAbo;
	private boolean mBisdatum;
	private String mDatumanfrage;
	private Date mGeburtsdatum;
	private String mIdnr;
	private String mKundennummer;
	private String mMessageid;
	private String mOrdnungsbegriff;
	private PuegAccount mPuegAccount;
	private String mZuordnungsmerkmal;

	public void makeSaveable() {
	}

	public void destroy() {
	}

	public void makeReadOnly() {
	}

	public void setPuegAccount(PuegAccount puegAccount) {
		mPuegAccount = puegAccount;
	}

	public String getIdnr() {
		return mIdnr;
	}

	public Date getGeburtsdatum() {
		return mGeburtsdatum;
	}

	public String getMessageid() {
		return mMessageid;
	}

	public String getKundennummer() {
		return mKundennummer;
	}

	public String getZuordnungsmerkmal() {
		return mZuordnungsmerkmal;
	}

	public String getOrdnungsbegriff() {
		return mOrdnungsbegriff;
	}

	public void setMessageid(String string) {
		mMessageid = string;
	}

	public void setKundennummer(String string) {
		mKundennummer = string;
	}

	public void setZuordnungsmerkmal(String string) {
		mZuordnungsmerkmal = string;
	}

	public void setOrdnungsbegriff(String string) {
		mOrdnungsbegriff = string;
	}

	public void setIdnr(String string) {
		mIdnr = string;
	}

	public void setGeburtsdatum(Date date) {
		mGeburtsdatum = date;
	}

	public void setAbdatum(Date date) {
		mAbdatum = date;
	}

	public void setAbo(boolean bValue) {
		mAbo = bValue;
	}

	public void setBisdatum(Object aobject) {
		throw new UnsupportedOperationException("setBisdatum(Object)");
	}

	public void setBisdatum(Date date) {
		throw new UnsupportedOperationException("setBisdatum(Date)");
	}

	public boolean getBisdatum() {
		return mBisdatum;
	}

	public PuegAccount getPuegAccount() {
		return mPuegAccount;
	}

	public void setDatumanfrage(String string) {
		mDatumanfrage = string;
	}

	public void setGeburtsdatum(String string) {
		mGeburtsdatum = string == null || string.isEmpty() ? null : java.sql.Date.valueOf(string);
	}

	public void setGeburtsdatum(Object q12) {
		mGeburtsdatum = (Date) q12;
	}
}
