package com.dravodor.personnel.domain.reports.eel;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.eel.EelAbsentTime;
import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.Date;
import java.util.List;

/**
 * Rows of the EEL absence list: one per employee with a long absence; the fields are read by
 * name from the current row (see the report template).
 */
public class EelAbsentTimeProtocolReportDataSource {
	private final List<EelAbsentTime> mAbsentTimes;
	private final EelCompany mEelCompany;
	/**
	 * Starts before the first row, so next must be called before any getter; a getter called
	 * before next or after it returned false throws.
	 */
	private int mIndex = -1;

	/**
	 * The list is kept as given; its size is read on every next.
	 */
	public EelAbsentTimeProtocolReportDataSource(List<EelAbsentTime> absentTimes, EelCompany eelCompany) {
		mAbsentTimes = absentTimes;
		mEelCompany = eelCompany;
	}

	public boolean next() {
		mIndex++;
		return mIndex < mAbsentTimes.size();
	}

	private EelAbsentTime current() {
		return mAbsentTimes.get(mIndex);
	}

	/**
	 * The same company for every row.
	 */
	public String getPCompany() {
		return mEelCompany.getPCompanyName();
	}

	public Integer getPersonnelNumber() {
		return current().getPersonnelNumber();
	}

	public String getName() {
		return current().getName();
	}

	public String getAbsentTimeKey() {
		return current().getAbsentTimeKey();
	}

	public Date getValidFrom() {
		return current().getValidFrom();
	}

	/** the end of the absence; null while it is open */
	public Date getValidUntil() {
		// The maximum date marks an open absence just as null does; both are reported as null.
		Date until = current().getValidUntil();
		return until == null || VDate.getDateMax().equals(until) ? null : until;
	}

	/** calendar days of the absence, an open absence counted to today */
	public Integer getDays() {
		// An open absence counts up to today. The +1 counts the first day as well, so an absence
		// that starts and ends on the same day gives 1.
		Date until = getValidUntil() == null ? DateHelper.today() : getValidUntil();
		return DateHelper.getDiffInDays(until, getValidFrom()) + 1;
	}
}
