package com.dravodor.personnel.domain.employee;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.framework.checkrun.WarningStateOfCheckEnum;
import java.util.Date;

public class EmployeeExtended {

	private Date mJournalizedUntil;
	private Date mNextJournalizing;
	private String mObjectID;
	private int mVersion;

	public Date getJournalizedUntil() {
		return mJournalizedUntil;
	}

	public Date getNextJournalizing() {
		return mNextJournalizing;
	}

	public String getObjectID() {
		return mObjectID;
	}

	public int getVersion() {
		return mVersion;
	}

	/** the day up to which the employee is journalized now */
	public void setJournalizedUntil(Date journalizedUntil) {
		mJournalizedUntil = journalizedUntil;
	}

	/** the day up to which the employee is to be journalized */
	public void setNextJournalizing(Date nextJournalizing) {
		mNextJournalizing = nextJournalizing;
	}

	public void setObjectID(String objectID) {
		mObjectID = objectID;
	}

	public void setVersion(int version) {
		mVersion = version;
	}

	/**
	 * The warning of the check run for journalizing up to {@code journalAt}: red when the employee is
	 * still employed in the month of {@code journalAt} (no withdrawal or withdrawal in or after that
	 * month) and the last check run is missing or older than {@code journalAt}; otherwise null (no
	 * warning).
	 */
	public static WarningStateOfCheckEnum getWarningStateOfCheck(Date lastDateOfWithdrawal, Date lastCheck,
			Date journalAt) {
		// A withdrawal before the first day of journalAt's month means the employee left before
		// that month, so there is no warning. A withdrawal on that first day or later still counts
		// as employed.
		if (lastDateOfWithdrawal != null
				&& DateHelper.before(lastDateOfWithdrawal, DateHelper.getFirstDayOfMonth(journalAt))) {
			return null;
		}
		// While the employee counts as employed, a missing check always gives red.
		if (lastCheck == null || DateHelper.before(lastCheck, journalAt)) {
			return WarningStateOfCheckEnum.ROT;
		}
		return null;
	}
}
