package com.dravodor.personnel.domain.deuv.dsak.dbsl;

import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import java.util.Date;

public class DsakDbsl {
	private String mGlaeubigerId;
	private Object mGueltigAb;
	private Object mHausnummer;
	private Object mIban;
	private Object mOrt;
	private Object mPostleitzahl;
	private Object mStrasse;

	public DsakDbsl() {
	}

	public DsakDbsl(DeuvDsak deuvDsak) {
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public Object getGueltigAb() {
		return mGueltigAb;
	}

	public Object setGueltigAb(Date date) {
		mGueltigAb = date;
		return null;
	}

	public Object getKontoinhaber() {
		return null;
	}

	public void setStrasse(String string) {
		mStrasse = string;
	}

	public void setHausnummer(String string) {
		mHausnummer = string;
	}

	public void setPostleitzahl(String string) {
		mPostleitzahl = string;
	}

	public void setOrt(String string) {
		mOrt = string;
	}

	public String getGlaeubigerId() {
		return mGlaeubigerId;
	}

	public Object getStrasse() {
		return mStrasse;
	}

	public Object getHausnummer() {
		return mHausnummer;
	}

	public Object getPostleitzahl() {
		return mPostleitzahl;
	}

	public Object getOrt() {
		return mOrt;
	}

	public Object getIban() {
		return mIban;
	}

	public void setGlaeubigerId(String string) {
		mGlaeubigerId = string;
	}

	public void setIban(Object aobject) {
		mIban = aobject;
	}
}
