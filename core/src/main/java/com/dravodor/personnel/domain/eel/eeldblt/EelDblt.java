package com.dravodor.personnel.domain.eel.eeldblt;

import java.math.BigDecimal;
import java.util.Date;

public class EelDblt {
	private Object mAeUebergangsbereich;
	private Object mAusbVerh;
	private BigDecimal mBruttoSb;
	private Object mBvAls;
	private Date mBvBis;
	private String mBvSeit;
	private Object mMmVerzichtBeitrags;
	private BigDecimal mNettoSb;
	private Object mVorer;
	private BigDecimal mVwl;

	public void setBvBis(Date date) {
		mBvBis = date;
	}

	public void setAusbVerh(Object arg0) {
		mAusbVerh = arg0;
	}

	public void setVorer(String string) {
		mVorer = string;
	}

	public void setVwl(BigDecimal bigDecimal) {
		mVwl = bigDecimal;
	}

	public void setBruttoSb(BigDecimal bigDecimal) {
		mBruttoSb = bigDecimal;
	}

	public void setNettoSb(BigDecimal bigDecimal) {
		mNettoSb = bigDecimal;
	}

	public void setMmVerzichtBeitrags(Object arg0) {
		mMmVerzichtBeitrags = arg0;
	}

	public void setMmVerzichtBeitrags(String string) {
		mMmVerzichtBeitrags = string;
	}

	public void setAeUebergangsbereich(Object arg0) {
		mAeUebergangsbereich = arg0;
	}

	public Object getVorer() {
		return mVorer;
	}

	public boolean getVorerBeginn1() {
		return false;
	}

	public Object getVorerEnde1() {
		return null;
	}

	public boolean getVorerBeginn2() {
		return false;
	}

	public Object getVorerEnde2() {
		return null;
	}

	public void setBvSeit(String string) {
		mBvSeit = string;
	}

	public void setBvSeit(Object q134) {
		mBvSeit = q134 == null ? null : String.valueOf(q134);
	}

	public void setBvAls(Object q8) {
		mBvAls = q8;
	}

	public void setBvSeit(Date date) {
		mBvSeit = date == null ? null : String.valueOf(date);
	}
}
