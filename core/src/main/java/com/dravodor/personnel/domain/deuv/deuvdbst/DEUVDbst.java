package com.dravodor.personnel.domain.deuv.deuvdbst;

import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;

public class DEUVDbst {
	private Object mIdnran;
	private Object mStag;
	private Object mSteuerart;

	public void destroy() {
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DEUVDbst makeCopy(DEUVDsme dEUVDsme) {
		return null;
	}

	public Object setSteuerart(int iValue) {
		mSteuerart = iValue;
		return null;
	}

	public Object setIdnran(String string) {
		mIdnran = string;
		return null;
	}

	public Object getSteuerart() {
		return mSteuerart;
	}

	public Object getStag() {
		return mStag;
	}

	public Object getIdnran() {
		return mIdnran;
	}

	public void setStag(String string) {
		mStag = string;
	}

	public void setStag(Object q1197) {
		mStag = q1197;
	}
}
