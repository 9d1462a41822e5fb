package com.dravodor.personnel.domain.bea.basics;

import java.util.Date;

public class BasicRecord {
	private Object mAvbeg;
	private Object mAzvu;
	private Object mBbnras;
	private Object mBbnrvu;
	private Object mDatensatzid;
	private Object mEd;
	private Object mFean;
	private Object mFekz;

	public BasicRecord createNew() {
		return null;
	}

	public Object getVsnr() {
		return null;
	}

	public static Object getVerfahren() {
		return null;
	}

	public Object getBbnrab() {
		return null;
	}

	public Object getEd() {
		return mEd;
	}

	public Object getFekz() {
		return mFekz;
	}

	public Object getFean() {
		return mFean;
	}

	public Object getBbnrvu() {
		return mBbnrvu;
	}

	public Object getAzvu() {
		return mAzvu;
	}

	public Object getBbnras() {
		return mBbnras;
	}

	public Object getDatensatzid() {
		return mDatensatzid;
	}

	public Object getAvbeg() {
		return mAvbeg;
	}

	public void setEd(String string) {
		mEd = string;
	}

	public void setAzvu(String string) {
		mAzvu = string;
	}

	public void setBbnras(String string) {
		mBbnras = string;
	}

	public void setDatensatzid(String string) {
		mDatensatzid = string;
	}

	public void setAvbeg(Date date) {
		mAvbeg = date;
	}

	public void setFekz(int iValue) {
		mFekz = iValue;
	}

	public void setFean(int iValue) {
		mFean = iValue;
	}

	public Object setBbnrvu(String string) {
		mBbnrvu = string;
		return null;
	}

	public Object setBbnrvu(Object q1195) {
		mBbnrvu = q1195;
		return null;
	}
}
