package com.dravodor.personnel.domain.employee;

import com.dravodor.shared.Version;
import java.util.Date;

public class EmployeeExtended {

	private Date mJournalizedUntil;
	private Date mNextJournalizing;
	private String mObjectID;
	private Version mVersion;

	public Date getJournalizedUntil() {
		return mJournalizedUntil;
	}

	public Date getNextJournalizing() {
		return mNextJournalizing;
	}

	public String getObjectID() {
		return mObjectID;
	}

	public Version getVersion() {
		return mVersion;
	}

	public static String getWarningStateOfCheck(Date pDate0, Date pDate1, Date pDate2) {
		throw new UnsupportedOperationException("EmployeeExtended.getWarningStateOfCheck");
	}
}
