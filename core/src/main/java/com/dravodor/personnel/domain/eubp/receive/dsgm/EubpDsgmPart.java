package com.dravodor.personnel.domain.eubp.receive.dsgm;

import java.math.BigDecimal;
import java.util.Date;

public class EubpDsgmPart {
	private String mBbnrKK;
	private int mByGrAV;
	private int mByGrKV;
	private int mByGrPV;
	private int mByGrRV;
	private BigDecimal mEntgeltdifferenzGRB;
	private BigDecimal mEntgeltdifferenzGSV;
	private Date mZeitraumBeginn;
	private Date mZeitraumEnde;

	public void setZeitraumBeginn(Date date) {
		mZeitraumBeginn = date;
	}

	public void setZeitraumEnde(Date date) {
		mZeitraumEnde = date;
	}

	public void setByGrKV(int iValue) {
		mByGrKV = iValue;
	}

	public void setByGrRV(int iValue) {
		mByGrRV = iValue;
	}

	public void setByGrAV(int iValue) {
		mByGrAV = iValue;
	}

	public void setByGrPV(int iValue) {
		mByGrPV = iValue;
	}

	public void setBbnrKK(String string) {
		mBbnrKK = string;
	}

	public void setEntgeltdifferenzGSV(BigDecimal bigDecimal) {
		mEntgeltdifferenzGSV = bigDecimal;
	}

	public void setEntgeltdifferenzGRB(BigDecimal bigDecimal) {
		mEntgeltdifferenzGRB = bigDecimal;
	}
}
