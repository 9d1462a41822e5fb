/*
 * Builds the DSEK line from a BasicRecord header, the client and fund numbers and an array of
 * PartDsek. print() writes the header, the two numbers, the array length as the part count and
 * then each part in array order, closing with "E". setBasicRecord and setPartDseks must run before
 * print(), since both are dereferenced there.
 */
package com.dravodor.personnel.domain.eubp.dsek;

import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;

public class EubpDsek {
	private static final String DSEK = "DSEK";
	private static final String VERSIONSNR = "01";
	private int mAnsatz;
	private BasicRecord mBasicRecord;
	private String mBbnrkk;
	private EubpAccount mEubpAccount;
	private String mMandant;
	private PartDsek[] mPartDseks;

	public void setEubpAccount(EubpAccount value) {
		mEubpAccount = value;
	}

	/**
	 * The DSEK line: record header like the other euBP records (version 01), the client's
	 * Betriebsnummer (100), the health fund's Betriebsnummer (15), the number of parts (3), the
	 * parts and the closing "E".
	 */
	public String print() {
		StringBuilder sb = new StringBuilder();
		sb.append(mBasicRecord.printHeader(DSEK, VERSIONSNR));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mMandant, 100));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBbnrkk, 15));
		// Unlike EubpDsla, a null array is not replaced by an empty one here, so print() throws
		// NullPointerException when no parts were set.
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mPartDseks.length), 3));
		for (PartDsek part : mPartDseks) {
			sb.append(part.print());
		}
		sb.append("E");
		return sb.toString();
	}

	public void setBasicRecord(BasicRecord value) {
		mBasicRecord = value;
	}

	public void setMandant(String value) {
		mMandant = value;
	}

	public void setBbnrkk(String value) {
		mBbnrkk = value;
	}

	public void setAnsatz(int value) {
		mAnsatz = value;
	}

	/**
	 * The array is stored as passed, so later changes to its slots by the caller show up in the
	 * next print().
	 */
	public void setPartDseks(PartDsek[] value) {
		mPartDseks = value;
	}
}
