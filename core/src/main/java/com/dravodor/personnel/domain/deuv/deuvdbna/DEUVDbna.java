package com.dravodor.personnel.domain.deuv.deuvdbna;

import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;

public class DEUVDbna {
	private Object mAenderung;

	public void destroy() {
	}

	public boolean compareToOld(DEUVDbna dEUVDbna) {
		return false;
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DEUVDbna createNew(DEUVDsme dEUVDsme) {
		return null;
	}

	public void setAenderung(Object arg0) {
		mAenderung = arg0;
	}
}
