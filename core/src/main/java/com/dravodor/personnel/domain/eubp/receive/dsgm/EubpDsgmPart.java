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

	public void setZeitraumBeginn(Date value) {
		mZeitraumBeginn = value;
	}

	public void setZeitraumEnde(Date value) {
		mZeitraumEnde = value;
	}

	public void setByGrKV(int value) {
		mByGrKV = value;
	}

	public void setByGrRV(int value) {
		mByGrRV = value;
	}

	public void setByGrAV(int value) {
		mByGrAV = value;
	}

	public void setByGrPV(int value) {
		mByGrPV = value;
	}

	public void setBbnrKK(String value) {
		mBbnrKK = value;
	}

	public void setEntgeltdifferenzGSV(BigDecimal value) {
		mEntgeltdifferenzGSV = value;
	}

	public void setEntgeltdifferenzGRB(BigDecimal value) {
		mEntgeltdifferenzGRB = value;
	}
}
