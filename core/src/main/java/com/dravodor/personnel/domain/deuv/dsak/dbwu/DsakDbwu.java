package com.dravodor.personnel.domain.deuv.dsak.dbwu;

import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import java.math.BigDecimal;

public class DsakDbwu {
	private Object mErstattungssatz;
	private Object mGueltigAb;
	private Object mTeilnahmeU1;

	public DsakDbwu() {
	}

	public DsakDbwu(DeuvDsak deuvDsak) {
	}

	public void makeReadOnly() {
	}

	public void makeSaveable() {
	}

	public Object getGueltigAb() {
		return mGueltigAb;
	}

	public void setTeilnahmeU1(String string) {
		mTeilnahmeU1 = string;
	}

	public void setTeilnahmeU1(Object arg0) {
		mTeilnahmeU1 = arg0;
	}

	public Object getTeilnahmeU1() {
		return mTeilnahmeU1;
	}

	public Object setGueltigAb(Object aobject) {
		mGueltigAb = aobject;
		return null;
	}

	public Object getErstattungssatz() {
		return mErstattungssatz;
	}

	public void setErstattungssatz(BigDecimal bigDecimal) {
		mErstattungssatz = bigDecimal;
	}
}
