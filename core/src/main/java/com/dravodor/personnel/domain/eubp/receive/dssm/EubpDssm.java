package com.dravodor.personnel.domain.eubp.receive.dssm;

import com.dravodor.personnel.domain.eubp.basics.BasicRecord;

public class EubpDssm {
	private String mAktenzeichenAbsender;
	private BasicRecord mBasicRecord;
	private int mDateinummer;
	private String mStatuscode;
	private String mStatustext;
	private String mVersionGesamt;
	private String mVersionsnr;

	public void setAktenzeichenAbsender(String value) {
		mAktenzeichenAbsender = value;
	}

	public int getDateinummer() {
		return mDateinummer;
	}

	public void setVersionsnr(String value) {
		mVersionsnr = value;
	}

	public void setBasicRecord(BasicRecord value) {
		mBasicRecord = value;
	}

	public void setDateinummer(int value) {
		mDateinummer = value;
	}

	public void setVersionGesamt(String value) {
		mVersionGesamt = value;
	}

	public void setStatuscode(String value) {
		mStatuscode = value;
	}

	public void setStatustext(String value) {
		mStatustext = value;
	}
}
