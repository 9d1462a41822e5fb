package com.dravodor.personnel.domain.eel.eeldbbe;

import java.math.BigDecimal;
import java.util.Date;

public class EelDbbe {
	private BigDecimal mBeitrPflBrutto;
	private BigDecimal mBeitrPflNetto;
	private Date mZahlBeginn;

	public void setBeitrPflBrutto(BigDecimal bigDecimal) {
		mBeitrPflBrutto = bigDecimal;
	}

	public void setBeitrPflNetto(BigDecimal bigDecimal) {
		mBeitrPflNetto = bigDecimal;
	}

	public void setZahlBeginn(Date date) {
		mZahlBeginn = date;
	}
}
