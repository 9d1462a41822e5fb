package com.dravodor.personnel.domain.global.state;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;

import java.util.Date;

/** Checks that state (country) keys given to an object are in force in the object's period. */
public class StateCheckup {

	/**
	 * Each given state (null entries are skipped) must have a current period whose validity
	 * overlaps the days from the earlier to the later of the two given days; otherwise its key is
	 * invalid there.
	 */
	public void checkInvalidStateKey(Date from, Date until, State[] states) throws BusinessDomainException {
		// Orders the two days so that start is the earlier one, and a null day leaves that side
		// open. For example, from 10 Mar and until 1 Mar give start 1 Mar and end 10 Mar. When
		// from is null, start becomes until and end becomes null.
		final Date start = (from == null || (until != null && DateHelper.before(until, from))) ? until : from;
		final Date end = start == until ? from : until;
		for (State state : states) {
			if (state == null) {
				continue;
			}
			boolean valid = false;
			// Only periods as of the latest effective point take part, so superseded records of a
			// period never make a key valid.
			for (StateTP tp : state.getHistory().getItems(com.dravodor.serverbase.basictypes.VDate.getDateMax())) {
				// The overlap test is inclusive: a period that merely touches start or end on one
				// day counts as valid.
				if ((end == null || !DateHelper.after(tp.getValidFrom(), end)) && (start == null || !DateHelper.before(tp.getValidUntil(), start))) {
					valid = true;
					break;
				}
			}
			if (!valid) {
				throw EmployeeExceptionMapper.makeStateInvalidDomainException(state.getState());
			}
		}
	}
}
