package com.dravodor.personnel.domain.elo2.dueab;

import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import java.util.Date;

public class Elo2Dueab {
	private String mAngebdat;
	private String mAnidnr;
	private String mArbgStId;
	private Object mBeschbeginn;
	private Object mBeschende;
	private String mDateOfBirthElstam;
	private String mOrdnungsmerkmal;
	private Object mRefdatumag;
	private String mStorno;

	public Elo2Dueab() {
	}

	public Elo2Dueab(Elo2Account elo2Account) {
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

	public void setBeschende(Date date) {
		mBeschende = date;
	}

	public void setOrdnungsmerkmal(String string) {
		mOrdnungsmerkmal = string;
	}

	public Object setStorno(String string) {
		mStorno = string;
		return null;
	}

	public void setRefdatumag(Date date) {
		mRefdatumag = date;
	}

	public Object getBeschbeginn() {
		return mBeschbeginn;
	}

	public Object getBeschende() {
		return mBeschende;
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

	public void setBeschende(String string) {
		mBeschende = string;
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
