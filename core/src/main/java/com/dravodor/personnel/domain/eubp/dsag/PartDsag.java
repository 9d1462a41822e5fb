package com.dravodor.personnel.domain.eubp.dsag;

import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;

/**
 * One period part of a DSAG record (employer data): valid-from date, name lines, address, tax
 * office and the assessment markers. print() gives the fixed-width part as written after the
 * part count of the DSAG record.
 */
public class PartDsag {
	/**
	 * There is no init() here, unlike PartDsan: every field stays null until its setter is called.
	 */
	private Date mGltAb;
	private String mAenddat;
	private String mNamebb1;
	private String mNamebb2;
	private String mNamebb3;
	private String mLdkz;
	private String mPlz;
	private String mOrt;
	private String mStr;
	private String mHnr;
	private String mBuFANr;
	private String mStnr;
	private String mKennzUm;
	private String mKennzUi;

	/**
	 * The part: GLTAB (yyyyMMdd, 8), AENDDAT (time stamp of the last change, 17) followed by the
	 * fields of printOhneGltAb().
	 */
	public String print() {
		// The whole part is 230 characters: GLTAB 8, AENDDAT 17 and the 205 of printOhneGltAb().
		return ReportDataTransfer.makeToNeededNumberLengthPEM(DateMapper.toYYYYMMDDString(mGltAb), 8)
				+ ReportDataTransfer.makeToNeededNumberLengthPEM(mAenddat, 17) + printOhneGltAb();
	}

	/**
	 * The part without its valid-from date, so that two months can be compared: NAME-BB1..3 (3 x
	 * 30), LDKZ (3), PLZ (10), ORT (34), STR (33), HNR (9), BUFANR (4), STNR (20), KENNZUM (1),
	 * KENNZUI (1).
	 */
	public String printOhneGltAb() {
		// 205 characters: 3 x 30 + 3 + 10 + 34 + 33 + 9 + 4 + 20 + 1 + 1. GLTAB and AENDDAT are
		// left out, so two months that differ only in those fields compare equal.
		StringBuilder sb = new StringBuilder();
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mNamebb1, 30));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mNamebb2, 30));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mNamebb3, 30));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mLdkz, 3));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mPlz, 10));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mOrt, 34));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mStr, 33));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mHnr, 9));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBuFANr, 4));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mStnr, 20));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mKennzUm, 1));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mKennzUi, 1));
		return sb.toString();
	}

	public void setGltAb(Date value) {
		mGltAb = value;
	}

	public void setAenddat(String value) {
		mAenddat = value;
	}

	public void setNamebb1(String value) {
		mNamebb1 = value;
	}

	public void setNamebb2(String value) {
		mNamebb2 = value;
	}

	public void setNamebb3(String value) {
		mNamebb3 = value;
	}

	public void setLdkz(String value) {
		mLdkz = value;
	}

	public void setHnr(String value) {
		mHnr = value;
	}

	public void setKennzUm(String value) {
		mKennzUm = value;
	}

	public void setKennzUi(String value) {
		mKennzUi = value;
	}

	public void setBuFANr(String value) {
		mBuFANr = value;
	}

	public void setStnr(String value) {
		mStnr = value;
	}

	public void setPlz(String value) {
		mPlz = value;
	}

	public void setOrt(String value) {
		mOrt = value;
	}

	public void setStr(String value) {
		mStr = value;
	}
}
