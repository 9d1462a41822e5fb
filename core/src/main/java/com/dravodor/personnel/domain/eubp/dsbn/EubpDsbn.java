package com.dravodor.personnel.domain.eubp.dsbn;

import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.personnel.domain.eubp.basics.BasicRecord;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import java.util.ArrayList;
import java.util.List;

/** The DSBN record of an euBP file: the statements of contribution (one part a month) of the client to one health fund. */
public class EubpDsbn {
	private static final String DSBN = "DSBN";
	private static final String VERSIONSNR = "01";
	private BasicRecord mBasicRecord;
	private String mBbnrkk;
	private EubpAccount mEubpAccount;
	private String mMandant;
	/**
	 * Parts print in the order addPart() received them.
	 */
	private final List<PartDsbn> mPartDsbns = new ArrayList<>();

	public void setEubpAccount(EubpAccount value) {
		mEubpAccount = value;
	}

	/**
	 * The DSBN line: record header like the other euBP records (version 01), the client's Betriebsnummer (100),
	 * the health fund's Betriebsnummer (15), the number of parts (3), the parts in the order added and the
	 * closing "E".
	 */
	public String print() {
		StringBuilder sb = new StringBuilder();
		// setBasicRecord() must be called before print(); a null record throws here.
		sb.append(mBasicRecord.printHeader(DSBN, VERSIONSNR));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mMandant, 100));
		sb.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mBbnrkk, 15));
		// The count gets three positions. With no parts the count is 0 and "E" follows it
		// directly.
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mPartDsbns.size()), 3));
		for (PartDsbn part : mPartDsbns) {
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

	public void addPart(PartDsbn partDsbn) {
		mPartDsbns.add(partDsbn);
	}
}
