package com.dravodor.personnel.domain.aeins.basictypes;

public class Person {
	private Object mGeschlecht;
	private String mName;
	private String mNamenszusatz;
	private String mTitel;
	private String mVorname;
	private String mVorsatz;

	public Object getGeschlecht() {
		return mGeschlecht;
	}

	public String getVorname() {
		return mVorname;
	}

	public String getName() {
		return mName;
	}

	public String getVorsatz() {
		return mVorsatz;
	}

	public String getNamenszusatz() {
		return mNamenszusatz;
	}

	public String getTitel() {
		return mTitel;
	}

	public void setVorname(String value) {
		mVorname = value;
	}

	public void setName(String string) {
		mName = string;
	}

	public void setVorsatz(String value) {
		mVorsatz = value;
	}

	public void setNamenszusatz(String value) {
		mNamenszusatz = value;
	}

	public void setTitel(String value) {
		mTitel = value;
	}


	public void setName(Object q14) {
		mName = q14 == null ? null : String.valueOf(q14);
	}




	public Object setGeschlecht(Object aobject) {
		mGeschlecht = aobject;
		return null;
	}
}
