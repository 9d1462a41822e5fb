package com.dravodor.personnel.domain.eubp.basics;

/**
 * Head of every euBP record: sender (ABSN) and recipient (EPNR) company numbers, creation stamp
 * (ED), error flag (FEKZ) and number of errors (FEAN).
 */
public class BasicRecord {

	private String mAbsn;
	private String mEpnr;
	private String mEd;
	private int mFekz;
	private int mFean;

	public BasicRecord() {
	}

	public BasicRecord(String absn, String epnr, String ed, int fekz, int fean) {
		mAbsn = absn;
		mEpnr = epnr;
		mEd = ed;
		mFekz = fekz;
		mFean = fean;
	}

	public String getAbsn() {
		return mAbsn;
	}

	public String getEpnr() {
		return mEpnr;
	}

	public String getEd() {
		return mEd;
	}

	public int getFekz() {
		return mFekz;
	}

	public void setFekz(int value) {
		mFekz = value;
	}

	public int getFean() {
		return mFean;
	}

	public void setFean(int value) {
		mFean = value;
	}

	@Override
	public String toString() {
		return "BasicRecord [absn=" + mAbsn + ", epnr=" + mEpnr + ", ed=" + mEd + ", fekz=" + mFekz + ", fean=" + mFean + "]";
	}
}
