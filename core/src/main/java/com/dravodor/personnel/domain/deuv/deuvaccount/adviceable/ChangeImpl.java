package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import java.util.Date;

/**
 * Change of employee data (MITARBEITER_DATEN; DEUVEmployee puts one on the first valid date, on the
 * start of every insurance and employment row, moved to the first of its month, on the DEUV start
 * before an interruption and before a withdrawal on the first of a month).
 * <p>
 * Without a current state, for an employee who entered before the DEUV start: the state at the DEUV
 * start (makeContinuedDEUVBegin, fixed as 13.99, transmitted; addCurrent only takes it as the
 * current state, no message), so that later messages find a payment start.
 * <p>
 * With a registered current state: the state of the day (as DEUVEmployee.checkChangeAdvice builds
 * it) is compared with the current one; if the reported data differ, the change is classified
 * against the insurance of the day before (DEUVEmployee.reasonBy: health fund, dues groups, else
 * person group, recipient or law area) and reported as a de-registration up to the day before and a
 * registration from the day: 31/11 (health fund), 32/12 (dues groups), 33/13 (other). The code has
 * no long reasons for these, so the accounts carry the plain ones. A difference none of these
 * names (e.g. the occupation key) is not reported: it goes with the next message; nor is a new
 * health fund that only follows a fusion (isFusion; other changes on that day are then not told).
 * <p>
 * Not done: DEUVAccount.makeDeuvBegin (the registration at the DEUV start from the carried-forward SI
 * data): nothing in the code says when it applies instead of the continued state, and its last case
 * (EntryImpl.reasonBy) needs the long-reason table by person group that the code does not have.
 */
public class ChangeImpl extends Adviceable {
	/** the reason index of a health-fund change in DEUVAccount.fixReasonAtFusion */
	private static final int HEALTH_FUND_CHANGE = 16;

	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.MITARBEITER_DATEN);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		// Without a current state the state at the DEUV start is set up; after a withdrawal
		// nothing is done.
		if (de.isInvalid()) {
			makeStateAtDeuvBegin(de);
		} else if (!de.isLeaved()) {
			makeChange(de, trigger);
		}
	}

	private static void makeStateAtDeuvBegin(DEUVEmployee de) throws BusinessDomainException {
		// Only an employee whose earliest entry lies before the DEUV start gets a continued state;
		// an entry on that day or later returns here.
		if (!DateHelper.before(de.getEmployee().getMinimumDateOfEntry(), de.getDEUVStart())) {
			return;
		}
		DEUVAccount state = de.makeContinuedDEUVBegin();
		if (state.getDEUVDsme() == null) {
			// no DEUV-reportable insurance over the DEUV start
			state.makeReadOnly();
			return;
		}
		state.setStateAtDeuvBegin();
		de.addCurrent(state);
	}

	private static void makeChange(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		Date day = trigger.getValidFrom();
		DEUVAccount state = new DEUVAccount();
		state.init(de, trigger);
		// without a DEUV-reportable insurance on the day (not handled here) or with the same data: nothing
		int difference = state.create() && state.compareToOldState(de.getCurrent()) ? reasonBy(de, day) : 0;
		if (difference == 0) {
			state.makeReadOnly();
			return;
		}
		String leave = leaveReasonBy(difference);
		// The leave must come before the registration, because newLeave reads the payment start of
		// the current state, which addRegistration replaces. The plain reasons are digit strings,
		// so "32" gives 32.
		de.makeLeave(newLeave(de, DateHelper.yesterday(day), leave, Integer.parseInt(leave)));
		// the compared state of the day is the registration
		String registration = registrationReasonBy(difference);
		addRegistration(de, state, registration, Integer.parseInt(registration));
	}

	/**
	 * What differs from the insurance of the day before (DEUVEmployee.reasonBy); 0 without one or
	 * for a new health fund that only follows a fusion.
	 */
	private static int reasonBy(DEUVEmployee de, Date day) throws BusinessDomainException {
		// This is the insurance of the day before, in the employee's current effectiveness;
		// without one nothing is reported.
		Insurance before = de.getInsuranceOrNull(de.getEffectiveFrom(), DateHelper.yesterday(day));
		if (before == null) {
			return 0;
		}
		int difference = de.reasonBy(before, day, true);
		// The fusion check applies only to a health-fund difference; dues-group and other
		// differences are reported in any case.
		return difference == 1 && isFusion(de, day) ? 0 : difference;
	}

	/**
	 * The health fund of the day is only the successor of the fund of the day before after a fusion,
	 * or has its number (DEUVAccount.fixReasonAtFusion on the end of the fund's period; of the
	 * reason indexes it treats only 16, the health-fund change).
	 */
	private static boolean isFusion(DEUVEmployee de, Date day) throws BusinessDomainException {
		DEUVAccount end = new DEUVAccount();
		// This account covers only the day before and is made read-only after the check; it is
		// never made current.
		end.init(de, DateHelper.yesterday(day), DateHelper.yesterday(day));
		// A negative result means the new fund is only the successor after a fusion.
		boolean result = end.fixReasonAtFusion(HEALTH_FUND_CHANGE) < 0;
		end.makeReadOnly();
		return result;
	}
}
