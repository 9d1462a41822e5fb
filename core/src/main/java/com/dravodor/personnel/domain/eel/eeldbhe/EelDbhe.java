/*
 * Block of a payment start date and a gross and net pair as BigDecimal, all null until set.
 * Nothing here derives the net from the gross, so the two must be set together to stay consistent.
 */
package com.dravodor.personnel.domain.eel.eeldbhe;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbhe extends EelBlock {
	private Date mZahlBeginn;
	private BigDecimal mEelBrutto;
	private BigDecimal mEelNetto;

	public EelDbhe() {
	}

	public EelDbhe(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public Date getZahlBeginn() {
		return mZahlBeginn;
	}

	public void setZahlBeginn(Date value) {
		mZahlBeginn = value;
	}

	public BigDecimal getEelBrutto() {
		return mEelBrutto;
	}

	public void setEelBrutto(BigDecimal value) {
		mEelBrutto = value;
	}

	public BigDecimal getEelNetto() {
		return mEelNetto;
	}

	public void setEelNetto(BigDecimal value) {
		mEelNetto = value;
	}


}
