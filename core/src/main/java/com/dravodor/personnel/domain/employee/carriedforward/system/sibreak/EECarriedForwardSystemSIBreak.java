/*
 * Holds one carried-forward SI break: its valid-from and valid-until dates and the object id of an
 * absence type. getAbsentTime turns that id into an AbsentTime through
 * AbsentTimePersistencyManager on first use and caches the result.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.sibreak;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.absenttime.AbsentTimePersistencyManager;
import java.util.Date;

public class EECarriedForwardSystemSIBreak {

	private AbsentTime mAbsentTime;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mOidAbsentTime;

	EECarriedForwardSystemSIBreak(String oidAbsentTime, Date validFrom, Date validUntil) {
		mOidAbsentTime = oidAbsentTime;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
	}

	/** The absence type of the break, read when first asked for. */
	public AbsentTime getAbsentTime() {
		// A null id never queries. While no match has been found, the field stays null, so every
		// call runs the query again.
		if (mAbsentTime == null && mOidAbsentTime != null) {
			// The sort is null and the objectid filter is used, so the first match is taken.
			AbsentTime[] found = AbsentTimePersistencyManager.query(null, Restrictions.eq("objectid", mOidAbsentTime));
			mAbsentTime = found.length == 0 ? null : found[0];
		}
		return mAbsentTime;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}
}
