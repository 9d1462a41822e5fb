package com.dravodor.personnel.domain.eubp.basics;

import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;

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

	/**
	 * Leaves ABSN, EPNR and ED null and both counts at zero.
	 */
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

	/**
	 * The header of an euBP record: record name (4), "EUBP ", ABSN (15), EPNR (15), version (2), ED (17),
	 * FEKZ (1) and FEAN (1).
	 */
	public String printHeader(String recordName, String versionsnr) {
		// The field widths add up to 60 characters (4 + 5 + 15 + 15 + 2 + 17 + 1 + 1), and every
		// record line starts with them.
		StringBuilder sb = new StringBuilder();
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(recordName, 4));
		// Written as is, not padded: the trailing space is part of the 5 positions.
		sb.append("EUBP ");
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mAbsn, 15));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEpnr, 15));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(versionsnr, 2));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(mEd, 17));
		// FEKZ and FEAN get one position each, so only the values 0 to 9 fit.
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mFekz), 1));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mFean), 1));
		return sb.toString();
	}

	@Override
	public String toString() {
		return "BasicRecord [absn=" + mAbsn + ", epnr=" + mEpnr + ", ed=" + mEd + ", fekz=" + mFekz + ", fean=" + mFean + "]";
	}
}
