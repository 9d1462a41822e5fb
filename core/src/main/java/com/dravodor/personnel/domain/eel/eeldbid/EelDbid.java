package com.dravodor.personnel.domain.eel.eeldbid;

public class EelDbid {
	private String mAktenzeichenSv;
	private String mAktenzeichenVu;
	private String mReferenzId;

	public Object setAktenzeichenSv(String string) {
		mAktenzeichenSv = string;
		return null;
	}

	public void setAktenzeichenVu(String string) {
		mAktenzeichenVu = string;
	}

	public void setReferenzId(String string) {
		mReferenzId = string;
	}
}
