package com.dravodor.personnel.domain.eubp.dsek;

import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;

/**
 * One period part of a DSEK record (refund rate of the U1 assessment at a health fund): valid
 * from, time of change of the fund's data and the refund percentage.
 */
public class PartDsek {
	private Date mGltAb;
	private String mAenddat;
	private int mErstattungssatz;

	public PartDsek() {
	}

	public PartDsek(Date gltAb, String aenddat, int erstattungssatz) {
		mGltAb = gltAb;
		mAenddat = aenddat;
		mErstattungssatz = erstattungssatz;
	}

	/** GLTAB (yyyyMMdd, 8), AENDDAT (17), ERSTATTUNGSSATZ in percent (3). */
	public String print() {
		// 28 characters: 8 + 17 + 3. The percentage is a whole number, e.g. 80 fills the three
		// positions as a number.
		StringBuilder sb = new StringBuilder();
		// The date is formatted before padding, so mGltAb must be set.
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(DateMapper.toYYYYMMDDString(mGltAb), 8));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(mAenddat, 17));
		sb.append(ReportDataTransfer.makeToNeededNumberLengthPEM(Integer.toString(mErstattungssatz), 3));
		return sb.toString();
	}
}
