package com.dravodor.personnel.domain.deuv.deuvdbso;

import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import java.util.Date;

public class DEUVDbso {
	private Object mBeginn;
	private Object mStornokennzeichen;

	public void destroy() {
	}

	public void setBeginn(Date date) {
		mBeginn = date;
	}

	public boolean compareToOld(DEUVDbso dEUVDbso) {
		return false;
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public DEUVDbso createNew(DEUVDsme dEUVDsme) {
		return null;
	}

	public void setStornokennzeichen(String string) {
		mStornokennzeichen = string;
	}

	public Object getStornokennzeichen() {
		return mStornokennzeichen;
	}

	public Object getBeginn() {
		return mBeginn;
	}
}
