/*
 * Block of a contributory gross, a net and a payment start date, all null until set. EelDbbeHelper
 * returns a gross of zero when the absence has no stick pay. It computes the net from a given
 * gross for the month in which the absence starts.
 */
package com.dravodor.personnel.domain.eel.eeldbbe;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbbe extends EelBlock {
	private BigDecimal mBeitrPflBrutto;
	/**
	 * Nothing here ties the net to the gross, so after the gross changes the net has to be set
	 * again.
	 */
	private BigDecimal mBeitrPflNetto;
	private Date mZahlBeginn;

	public EelDbbe() {
	}

	public EelDbbe(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public BigDecimal getBeitrPflBrutto() {
		return mBeitrPflBrutto;
	}

	public void setBeitrPflBrutto(BigDecimal value) {
		mBeitrPflBrutto = value;
	}

	public BigDecimal getBeitrPflNetto() {
		return mBeitrPflNetto;
	}

	public void setBeitrPflNetto(BigDecimal value) {
		mBeitrPflNetto = value;
	}

	public Date getZahlBeginn() {
		return mZahlBeginn;
	}

	public void setZahlBeginn(Date value) {
		mZahlBeginn = value;
	}


}
