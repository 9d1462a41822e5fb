/*
 * Holds one skill row of an employee as an immutable value, built by
 * EESkillPersistencyManagerImpl; it has no persistence of its own. The getters hand out the stored
 * Date instances, so a caller that mutates one changes this object.
 */
package com.dravodor.personnel.domain.employee.eeskill;

import com.dravodor.personnel.domain.employee.Employee;
import java.util.Date;

/** One skill (qualification) recorded for an employee. */
public class EESkill {

	private final String mObjectid;
	private final Employee mEmployee;
	private final String mDescription;
	private final Date mLastPractice;
	private final Date mValidFrom;
	private final Date mValidUntil;

	public EESkill(String objectid, Employee employee, String description, Date lastPractice, Date validFrom,
			Date validUntil) {
		mObjectid = objectid;
		mEmployee = employee;
		mDescription = description;
		mLastPractice = lastPractice;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public String getDescription() {
		return mDescription;
	}

	public Date getLastPractice() {
		return mLastPractice;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}
}
