package com.dravodor.personnel.domain.pueg.puegkuendigung;

import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import java.util.Date;

public class PuegKuendigung {
	private String mDatumanfrage;
	private Date mGeburtsdatum;
	private String mIdnr;
	private Object mKundennummer;
	private String mMessageid;
	private Object mOrdnungsbegriff;
	private PuegAccount mPuegAccount;
	private Object mZuordnungsmerkmal;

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

	public Object getKundennummer() {
		return mKundennummer;
	}

	public Object getZuordnungsmerkmal() {
		return mZuordnungsmerkmal;
	}

	public Object getOrdnungsbegriff() {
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
