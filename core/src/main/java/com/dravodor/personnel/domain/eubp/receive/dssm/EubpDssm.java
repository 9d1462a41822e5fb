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

	public void setAktenzeichenAbsender(String string) {
		mAktenzeichenAbsender = string;
	}

	public int getDateinummer() {
		return mDateinummer;
	}

	public void setVersionsnr(String string) {
		mVersionsnr = string;
	}

	public void setBasicRecord(BasicRecord basicRecord) {
		mBasicRecord = basicRecord;
	}

	public void setDateinummer(int iValue) {
		mDateinummer = iValue;
	}

	public void setVersionGesamt(String string) {
		mVersionGesamt = string;
	}

	public void setStatuscode(String string) {
		mStatuscode = string;
	}

	public void setStatustext(String string) {
		mStatustext = string;
	}
}
