package com.dravodor.personnel.domain.eubp.dsla;

import java.math.BigDecimal;

public class PartDslaLohnart {
	private BigDecimal mBezmenge;
	private BigDecimal mFaktor;
	private String mKennzbruttonetto;
	private String mKennzherkunft;
	private String mKennzpauschsteuer;
	private String mKennzsteuer;
	private String mKennzstpfl;
	private String mKennzsv;
	private String mKennzuv;
	private String mKennzverw;
	private BigDecimal mLabtrgges;
	private Object mLabtrgst;
	private Object mLabtrgsv;
	private String mName;
	private BigDecimal mZuschlag;

	public void setKennzherkunft(String string) {
		mKennzherkunft = string;
	}

	public void setKennzverw(String string) {
		mKennzverw = string;
	}

	public void setKennzbruttonetto(String string) {
		mKennzbruttonetto = string;
	}

	public void setKennzsv(String string) {
		mKennzsv = string;
	}

	public void setKennzuv(String string) {
		mKennzuv = string;
	}

	public void setKennzsteuer(String string) {
		mKennzsteuer = string;
	}

	public void setKennzstpfl(String string) {
		mKennzstpfl = string;
	}

	public void setKennzpauschsteuer(String string) {
		mKennzpauschsteuer = string;
	}

	public void setBezmenge(BigDecimal bigDecimal) {
		mBezmenge = bigDecimal;
	}

	public void setFaktor(BigDecimal bigDecimal) {
		mFaktor = bigDecimal;
	}

	public void setZuschlag(BigDecimal bigDecimal) {
		mZuschlag = bigDecimal;
	}

	public void setLabtrgges(BigDecimal bigDecimal) {
		mLabtrgges = bigDecimal;
	}

	public Object setLabtrgst(Object arg0) {
		mLabtrgst = arg0;
		return null;
	}

	public void setLabtrgsv(Object arg0) {
		mLabtrgsv = arg0;
	}

	public void setName(String string) {
		mName = string;
	}
}
