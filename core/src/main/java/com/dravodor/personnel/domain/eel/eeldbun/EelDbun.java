package com.dravodor.personnel.domain.eel.eeldbun;

import java.math.BigDecimal;
import java.util.Date;

public class EelDbun {
	private Object mEzuv;
	private BigDecimal mFreistZuschl;
	private String mIkuv;
	private String mUnfallAz;
	private Date mVtag;
	private BigDecimal mZuschl1;
	private BigDecimal mZuschl2;
	private BigDecimal mZuschl3;

	public void setUnfallAz(String string) {
		mUnfallAz = string;
	}

	public void setIkuv(String string) {
		mIkuv = string;
	}

	public void setVtag(Date date) {
		mVtag = date;
	}

	public void setZuschl1(BigDecimal bigDecimal) {
		mZuschl1 = bigDecimal;
	}

	public void setZuschl2(BigDecimal bigDecimal) {
		mZuschl2 = bigDecimal;
	}

	public void setZuschl3(BigDecimal bigDecimal) {
		mZuschl3 = bigDecimal;
	}

	public void setFreistZuschl(BigDecimal bigDecimal) {
		mFreistZuschl = bigDecimal;
	}

	public void setEzuv(Object aobject) {
		mEzuv = aobject;
	}

	public void setZuschl1(Object aobject) {
		mZuschl1 = (BigDecimal) aobject;
	}

	public void setZuschl2(Object aobject) {
		mZuschl2 = (BigDecimal) aobject;
	}

	public void setZuschl3(Object aobject) {
		mZuschl3 = (BigDecimal) aobject;
	}
}
