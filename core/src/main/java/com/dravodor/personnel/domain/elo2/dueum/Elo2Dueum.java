package com.dravodor.personnel.domain.elo2.dueum;

import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import java.util.Date;

public class Elo2Dueum {
	private String mAngebdat;
	private String mAnidnr;
	private String mArgbStId;
	private String mDateOfBirthElstam;
	private String mOrdnungsmerkmal;
	private String mRefDate;

	public Elo2Dueum() {
	}

	public Elo2Dueum(Elo2Account elo2Account) {
	}

	public String getRefDate() {
		return mRefDate;
	}

	public void makeSaveable() {
	}

	public void setAnidnr(String string) {
		mAnidnr = string;
	}

	public void setOrdnungsmerkmal(String string) {
		mOrdnungsmerkmal = string;
	}

	public void setRefDate(Date date) {
		mRefDate = date == null ? null : String.valueOf(date);
	}

	public void setArgbStId(String string) {
		mArgbStId = string;
	}

	public void setAngebdat(String string) {
		mAngebdat = string;
	}

	public void setDateOfBirthElstam(String string) {
		mDateOfBirthElstam = string;
	}

	public void setAngebdat(Object q12) {
		mAngebdat = q12 == null ? null : String.valueOf(q12);
	}

	public void setDateOfBirthElstam(Object q23) {
		mDateOfBirthElstam = q23 == null ? null : String.valueOf(q23);
	}

	public void setAngebdat(Date date) {
		mAngebdat = date == null ? null : String.valueOf(date);
	}
}
