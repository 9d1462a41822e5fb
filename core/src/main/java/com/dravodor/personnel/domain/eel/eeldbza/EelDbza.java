/*
 * Holds the DBZA block fields of a DSLW record: two hour figures and three Mazr amounts. The
 * second and third amounts each come with their own begin and end dates, and the first has none.
 * All values are stored exactly as given.
 */
package com.dravodor.personnel.domain.eel.eeldbza;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbza extends EelBlock {
	private BigDecimal mRegAz;
	/**
	 * EelDbzaHelper.getAnzahlStd returns a figure of this name as weekly hours times 13/3, rounded
	 * half-up to two places; for example, 40 weekly hours give 173.33.
	 */
	private BigDecimal mAnzahlStd;
	private BigDecimal mMazr1;
	private Date mAzBeginn2;
	private Date mAzEnde2;
	private BigDecimal mMazr2;
	private Date mAzBeginn3;
	private Date mAzEnde3;
	private BigDecimal mMazr3;

	public EelDbza() {
	}

	public EelDbza(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public BigDecimal getRegAz() {
		return mRegAz;
	}

	public void setRegAz(BigDecimal value) {
		mRegAz = value;
	}

	public BigDecimal getAnzahlStd() {
		return mAnzahlStd;
	}

	public void setAnzahlStd(BigDecimal value) {
		mAnzahlStd = value;
	}

	public BigDecimal getMazr1() {
		return mMazr1;
	}

	public void setMazr1(BigDecimal value) {
		mMazr1 = value;
	}

	public Date getAzBeginn2() {
		return mAzBeginn2;
	}

	public void setAzBeginn2(Date value) {
		mAzBeginn2 = value;
	}

	public Date getAzEnde2() {
		return mAzEnde2;
	}

	public void setAzEnde2(Date value) {
		mAzEnde2 = value;
	}

	public BigDecimal getMazr2() {
		return mMazr2;
	}

	public void setMazr2(BigDecimal value) {
		mMazr2 = value;
	}

	public Date getAzBeginn3() {
		return mAzBeginn3;
	}

	public void setAzBeginn3(Date value) {
		mAzBeginn3 = value;
	}

	public Date getAzEnde3() {
		return mAzEnde3;
	}

	public void setAzEnde3(Date value) {
		mAzEnde3 = value;
	}

	public BigDecimal getMazr3() {
		return mMazr3;
	}

	public void setMazr3(BigDecimal value) {
		mMazr3 = value;
	}


}
