package com.dravodor.personnel.domain.aeins.basictypes;

public class Person {
	private Object mGeschlecht;
	private String mName;
	private Object mNamenszusatz;
	private Object mTitel;
	private Object mVorname;
	private Object mVorsatz;

	public Object getGeschlecht() {
		return mGeschlecht;
	}

	public Object getVorname() {
		return mVorname;
	}

	public String getName() {
		return mName;
	}

	public Object getVorsatz() {
		return mVorsatz;
	}

	public Object getNamenszusatz() {
		return mNamenszusatz;
	}

	public Object getTitel() {
		return mTitel;
	}

	public void setVorname(String string) {
		mVorname = string;
	}

	public void setName(String string) {
		mName = string;
	}

	public void setVorsatz(String string) {
		mVorsatz = string;
	}

	public void setNamenszusatz(String string) {
		mNamenszusatz = string;
	}

	public void setTitel(String string) {
		mTitel = string;
	}

	public void setVorname(Object q13) {
		mVorname = q13;
	}

	public void setName(Object q14) {
		mName = q14 == null ? null : String.valueOf(q14);
	}

	public void setVorsatz(Object q15) {
		mVorsatz = q15;
	}

	public void setNamenszusatz(Object q16) {
		mNamenszusatz = q16;
	}

	public void setTitel(Object q17) {
		mTitel = q17;
	}

	public Object setGeschlecht(Object aobject) {
		mGeschlecht = aobject;
		return null;
	}
}
