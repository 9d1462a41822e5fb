/*
 * Block of release data: dates, day counts, int and String flags, and a gross and net pair, all
 * kept in plain fields that start null or 0. EelDbfrHelper computes values of the same kinds. It
 * counts release days, sums the days of earlier releases in the calendar year, and prorates the
 * monthly gross and net over 30 days.
 */
package com.dravodor.personnel.domain.eel.eeldbfr;

import com.dravodor.personnel.domain.eel.EelBlock;
import java.math.BigDecimal;
import java.util.Date;

public class EelDbfr extends EelBlock {
	private Date mFreiStVom;
	private Date mFreiStBis;
	/**
	 * EelDbfrHelper.getTage adds 1 to the day difference, so a release from the 3rd to the 5th
	 * counts 3. An open end, null or VDate max, is cut to the last day of the start month.
	 */
	private int mTage;
	private int mKeineFreiSt;
	/**
	 * This field is a String, whereas EelDbfrHelper.getFreiStEz returns a boolean, so storing that
	 * result needs a conversion.
	 */
	private String mFreiStEz;
	private String mVaeErstTag;
	private Date mEndeBvZum;
	private Date mBezFreiStVom;
	private Date mBezFreiStBis;
	private int mBegrzFreiSt;
	/**
	 * getBezFreiStJahr sums only the overlap of earlier releases with the span from 1 January to
	 * the day before this release. It returns 0 when there are none.
	 */
	private int mBezFreiStJahr;
	/**
	 * getFreiStResults scales a monthly amount by min(30, days)/30 and rounds to two places
	 * HALF_UP. A monthly gross of 3000 over 10 days gives 3000×10/30 = 1000.00, and a null monthly
	 * value gives 0.
	 */
	private BigDecimal mFreiStBrutto;
	private BigDecimal mFreiStNetto;
	private int mKinderunter25;

	public EelDbfr() {
	}

	public EelDbfr(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public Date getFreiStVom() {
		return mFreiStVom;
	}

	public void setFreiStVom(Date value) {
		mFreiStVom = value;
	}

	public Date getFreiStBis() {
		return mFreiStBis;
	}

	public void setFreiStBis(Date value) {
		mFreiStBis = value;
	}

	public int getTage() {
		return mTage;
	}

	public void setTage(int value) {
		mTage = value;
	}

	public int getKeineFreiSt() {
		return mKeineFreiSt;
	}

	public void setKeineFreiSt(int value) {
		mKeineFreiSt = value;
	}

	public String getFreiStEz() {
		return mFreiStEz;
	}

	public void setFreiStEz(String value) {
		mFreiStEz = value;
	}

	public String getVaeErstTag() {
		return mVaeErstTag;
	}

	public void setVaeErstTag(String value) {
		mVaeErstTag = value;
	}

	public Date getEndeBvZum() {
		return mEndeBvZum;
	}

	public void setEndeBvZum(Date value) {
		mEndeBvZum = value;
	}

	public Date getBezFreiStVom() {
		return mBezFreiStVom;
	}

	public void setBezFreiStVom(Date value) {
		mBezFreiStVom = value;
	}

	public Date getBezFreiStBis() {
		return mBezFreiStBis;
	}

	public void setBezFreiStBis(Date value) {
		mBezFreiStBis = value;
	}

	public int getBegrzFreiSt() {
		return mBegrzFreiSt;
	}

	public void setBegrzFreiSt(int value) {
		mBegrzFreiSt = value;
	}

	public int getBezFreiStJahr() {
		return mBezFreiStJahr;
	}

	public void setBezFreiStJahr(int value) {
		mBezFreiStJahr = value;
	}

	public BigDecimal getFreiStBrutto() {
		return mFreiStBrutto;
	}

	public void setFreiStBrutto(BigDecimal value) {
		mFreiStBrutto = value;
	}

	public BigDecimal getFreiStNetto() {
		return mFreiStNetto;
	}

	public void setFreiStNetto(BigDecimal value) {
		mFreiStNetto = value;
	}

	public int getKinderunter25() {
		return mKinderunter25;
	}

	public void setKinderunter25(int value) {
		mKinderunter25 = value;
	}


}
