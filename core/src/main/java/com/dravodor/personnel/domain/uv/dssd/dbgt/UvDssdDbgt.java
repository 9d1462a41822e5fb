package com.dravodor.personnel.domain.uv.dssd.dbgt;

import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import java.util.Date;

public class UvDssdDbgt {
	private Object mBbnrgt;
	private Object mGtst;
	private Date mGtstBis;
	private String mGtstName;
	private Date mGtstVon;

	public UvDssdDbgt() {
	}

	public UvDssdDbgt(UvDssd uvDssd) {
	}

	public void setBbnrgt(String string) {
		mBbnrgt = string;
	}

	public void setGtst(String string) {
		mGtst = string;
	}

	public void setGtstName(String string) {
		mGtstName = string;
	}

	public void setGtstVon(Date date) {
		mGtstVon = date;
	}

	public void setGtstBis(Date date) {
		mGtstBis = date;
	}

	public Object getBbnrgt() {
		return mBbnrgt;
	}

	public Object getGtst() {
		return mGtst;
	}
}
