package com.dravodor.personnel.domain.eel.eeldbhe;

import java.math.BigDecimal;
import java.util.Date;

public class EelDbhe {
	private BigDecimal mEelBrutto;
	private BigDecimal mEelNetto;
	private Date mZahlBeginn;

	public Object setZahlBeginn(Date date) {
		mZahlBeginn = date;
		return null;
	}

	public Object setEelBrutto(BigDecimal bigDecimal) {
		mEelBrutto = bigDecimal;
		return null;
	}

	public void setEelNetto(BigDecimal bigDecimal) {
		mEelNetto = bigDecimal;
	}
}
