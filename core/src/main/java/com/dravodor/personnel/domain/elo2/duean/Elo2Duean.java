package com.dravodor.personnel.domain.elo2.duean;

import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import java.math.BigDecimal;
import java.util.Date;

public class Elo2Duean {
	private String mAngebdat;
	private String mAnidnr;
	private String mArbgStId;
	private Object mBeschbeginn;
	private String mDateOfBirthElstam;
	private Object mHauptag;
	private String mOrdnungsmerkmal;
	private Object mRefdatumag;
	private String mStorno;
	private BigDecimal mWunschfreibetrag;

	public Elo2Duean() {
	}

	public Elo2Duean(Elo2Account elo2Account) {
	}

	public Object getRefdatumag() {
		return mRefdatumag;
	}

	public void makeSaveable() {
	}

	public void setAnidnr(String string) {
		mAnidnr = string;
	}

	public void setBeschbeginn(Date date) {
		mBeschbeginn = date;
	}

	public Object getBeschbeginn() {
		return mBeschbeginn;
	}

	public void setHauptag(String string) {
		mHauptag = string;
	}

	public void setWunschfreibetrag(BigDecimal bigDecimal) {
		mWunschfreibetrag = bigDecimal;
	}

	public void setOrdnungsmerkmal(String string) {
		mOrdnungsmerkmal = string;
	}

	public void setStorno(String string) {
		mStorno = string;
	}

	public void setRefdatumag(Date date) {
		mRefdatumag = date;
	}

	public Object getHauptag() {
		return mHauptag;
	}

	public void setArbgStId(String string) {
		mArbgStId = string;
	}

	public void setAngebdat(String string) {
		mAngebdat = string;
	}

	public void setBeschbeginn(String string) {
		mBeschbeginn = string;
	}

	public void setDateOfBirthElstam(String string) {
		mDateOfBirthElstam = string;
	}

	public void setAngebdat(Object q12) {
		mAngebdat = q12 == null ? null : String.valueOf(q12);
	}

	public void setBeschbeginn(Object q134) {
		mBeschbeginn = q134;
	}

	public void setDateOfBirthElstam(Object q23) {
		mDateOfBirthElstam = q23 == null ? null : String.valueOf(q23);
	}

	public void setAngebdat(Date date) {
		mAngebdat = date == null ? null : String.valueOf(date);
	}
}
