package com.dravodor.personnel.domain.eubp.dsla;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;

/** The DSLA record of an euBP file: the wage statement (one part a month) of an employee. */
public class EubpDsla {
	private static final String DSLA = "DSLA";
	private static final String VERSIONSNR = "01";
	private String mAzvu;
	private BasicRecord mBasicRecord;
	private Employee mEmployee;
	private EubpAccount mEubpAccount;
	private String mMandant;
	private boolean mMmvt;
	private PartDsla[] mPartDslas;
	private String mVsnr;

	public void setEubpAccount(EubpAccount value) {
		mEubpAccount = value;
	}

	/**
	 * The DSLA line (wage statement of an employee): record header like the other euBP records (version 01), the
	 * client's Betriebsnummer (100), file number of the employee (20), insurance number (12), the marker of
	 * several parts "MMVT" ("J"/"N"), the number of parts (3), the parts and the closing "E".
	 */
	public String print() {
		StringBuilder sb = new StringBuilder();
		sb.append(mBasicRecord.printHeader(DSLA, VERSIONSNR));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mMandant, 100));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mAzvu, 20));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mVsnr, 12));
		// One character written directly, not padded, so it must stay exactly "J" or "N".
		sb.append(mMmvt ? "J" : "N");
		// A null array is printed as zero parts, so the line still ends with count 000 and "E".
		PartDsla[] parts = mPartDslas == null ? new PartDsla[0] : mPartDslas;
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(parts.length), 3));
		for (PartDsla part : parts) {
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

	public void setEmployee(Employee value) {
		mEmployee = value;
	}

	public Object setAzvu(String string) {
		mAzvu = string;
		return null;
	}

	public void setVsnr(String value) {
		mVsnr = value;
	}

	public void setMmvt(boolean value) {
		mMmvt = value;
	}

	public void setPartDslas(PartDsla[] value) {
		mPartDslas = value;
	}
}
