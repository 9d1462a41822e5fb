package com.dravodor.personnel.domain.eubp.basics;

public class BasicRecord {
	private Object mFean;
	private Object mFekz;

	public BasicRecord() {
	}

	public BasicRecord(String string, String string2, String string3, int iValue, int iValue2) {
	}

	public BasicRecord(String string, String string2, String string3, String string4, String string5) {
	}

	public BasicRecord(String string, Object aobject, String string2, int iValue, int iValue2) {
	}

	public Object getAbsn() {
		return null;
	}

	public Object getEpnr() {
		return null;
	}

	public Object getEd() {
		return null;
	}

	public Object getFekz() {
		return mFekz;
	}

	public Object getFean() {
		return mFean;
	}

	public Object setFean(int iValue) {
		mFean = iValue;
		return null;
	}

	public void setFekz(int iValue) {
		mFekz = iValue;
	}
}
