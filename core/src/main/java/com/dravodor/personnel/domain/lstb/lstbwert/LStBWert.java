package com.dravodor.personnel.domain.lstb.lstbwert;

import com.dravodor.personnel.domain.lstb.LStB;
import java.math.BigDecimal;

public class LStBWert {
	private int mLfdNr;
	private BigDecimal mWert;
	private String mWertName;

	public LStBWert() {
	}

	public LStBWert(LStB lStB) {
	}

	public String getWertName() {
		return mWertName;
	}

	public BigDecimal getWert() {
		return mWert;
	}

	public void setLfdNr(int iValue) {
		mLfdNr = iValue;
	}

	public void setWert(BigDecimal bigDecimal) {
		mWert = bigDecimal;
	}

	public Object setWertName(String string) {
		mWertName = string;
		return null;
	}
}
