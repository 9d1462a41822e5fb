package com.dravodor.personnel.domain.bea.basics;

import java.util.Date;

/**
 * The common head of every BEA data record (DSAB, DSEU, DSNE): sender and causer company numbers,
 * creation stamp, error flags, insurance number and the causer's file reference.
 */
public class BasicRecord {

	/** Procedure name sent in every BEA record: the answer patterns of BeaComponents and the answer files (EALG0/TALG0) name ALG. */
	private static final String VERFAHREN = "ALG";

	private String mBbnrab;
	private String mEd;
	/**
	 * These default to 0 until set and, unlike the String fields, are never null.
	 */
	private int mFekz;
	private int mFean;
	private String mVsnr;
	private String mBbnrvu;
	private String mAzvu;
	private String mBbnras;
	private String mDatensatzid;
	private Date mAvbeg;

	/**
	 * Static, so every record carries the same procedure name.
	 */
	public static String getVerfahren() {
		return VERFAHREN;
	}

	/** A copy with the same values (for a new version of a record). */
	public BasicRecord createNew() {
		// Copies field by field. mAvbeg is the same Date object, so changing it through one record
		// also changes it in the other.
		BasicRecord copy = new BasicRecord();
		copy.mBbnrab = mBbnrab;
		copy.mEd = mEd;
		copy.mFekz = mFekz;
		copy.mFean = mFean;
		copy.mVsnr = mVsnr;
		copy.mBbnrvu = mBbnrvu;
		copy.mAzvu = mAzvu;
		copy.mBbnras = mBbnras;
		copy.mDatensatzid = mDatensatzid;
		copy.mAvbeg = mAvbeg;
		return copy;
	}

	public String getBbnrab() {
		return mBbnrab;
	}

	public void setBbnrab(String bbnrab) {
		mBbnrab = bbnrab;
	}

	public String getEd() {
		return mEd;
	}

	public void setEd(String ed) {
		mEd = ed;
	}

	public int getFekz() {
		return mFekz;
	}

	public void setFekz(int fekz) {
		mFekz = fekz;
	}

	public int getFean() {
		return mFean;
	}

	public void setFean(int fean) {
		mFean = fean;
	}

	public String getVsnr() {
		return mVsnr;
	}

	public void setVsnr(String vsnr) {
		mVsnr = vsnr;
	}

	public String getBbnrvu() {
		return mBbnrvu;
	}

	public void setBbnrvu(String bbnrvu) {
		mBbnrvu = bbnrvu;
	}

	public String getAzvu() {
		return mAzvu;
	}

	public void setAzvu(String azvu) {
		mAzvu = azvu;
	}

	public String getBbnras() {
		return mBbnras;
	}

	public void setBbnras(String bbnras) {
		mBbnras = bbnras;
	}

	public String getDatensatzid() {
		return mDatensatzid;
	}

	public void setDatensatzid(String datensatzid) {
		mDatensatzid = datensatzid;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getAvbeg() {
		return mAvbeg;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to it show up here.
	 */
	public void setAvbeg(Date avbeg) {
		mAvbeg = avbeg;
	}

	@Override
	public String toString() {
		return "BasicRecord [bbnrab=" + mBbnrab + ", ed=" + mEd + ", fekz=" + mFekz + ", fean=" + mFean + ", vsnr=" + mVsnr
				+ ", bbnrvu=" + mBbnrvu + ", azvu=" + mAzvu + ", bbnras=" + mBbnras + ", datensatzid=" + mDatensatzid
				+ ", avbeg=" + mAvbeg + "]";
	}
}
