package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import java.util.Date;

/**
 * Entry of the employee (trigger MITARBEITER_EINTRITT): the registration, reason 10 (13 for the
 * case DEUVEmployee.isEntryAs13 names). DEUVEmployee.addCurrent adds the prompt message (20),
 * the splitting and pension-paying copies and the DBST, and makes it the current state.
 * In a company of employees released in an insolvency (DEUVEmployee.isInsolvencyLeaveCompany) the
 * employment's insolvency entry reason decides: 13 or 10 (getInsolvencyEntryReason; without one
 * the usual reason), or, for the entry as a released employee (isInsolvencyLeaveEntry), the
 * employment goes on without a registration: only the state (addState) for the later messages.
 * The successor of an employee (EESuccessor, DEUVEmployee.getSplittedInsurance on its first entry
 * day) is registered by what differs from the predecessor's insurance the day before
 * (DEUVEmployee.reasonBy): health fund 11, dues groups 12, other 13; with nothing different it
 * goes on without a registration (addState). The code decides no long reasons for these, so the
 * plain short ones. No registration on an entry day an absence of key 4.7 begins on
 * (DiseasedEntryImpl registers on the day after it, by register with the same reasons).
 */
public class EntryImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.MITARBEITER_EINTRITT);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		Date entry = trigger.getValidFrom();
		// DiseasedEntryImpl registers from the day after the 4.7 absence, through register with
		// the same reasons.
		if (DiseasedEntryImpl.isSickAtEntry(de, entry)) {
			return;
		}
		register(de, trigger, entry);
	}

	/**
	 * The registration from the trigger day with the reason of an entry on the day entry (the
	 * trigger day, or for DiseasedEntryImpl the start of the absence before it), or only the state
	 * where the employment goes on without one (see above).
	 */
	static void register(DEUVEmployee de, DEUVTrigger trigger, Date entry) throws BusinessDomainException {
		// This is the default reason. The successor case and the insolvency case below can replace
		// it.
		String reason = de.isEntryAs13(entry) ? DEUVAccount._13 : DEUVAccount._10;
		// reasonBy needs the employee's insurance on the day (without a reportable one nothing is registered)
		Insurance splitted = de.isDeuvAdviceable(entry) ? de.getSplittedInsurance(entry, true) : null;
		// The successor case is checked first. The insolvency rules apply only when no splitted
		// insurance is found.
		if (splitted != null) {
			int difference = de.reasonBy(splitted, entry, true);
			// When nothing differs from the predecessor, the employment goes on and only the state
			// is kept for the later messages.
			if (difference == 0) {
				addState(de, trigger);
				return;
			}
			reason = registrationReasonBy(difference);
		} else if (de.isInsolvencyLeaveCompany()) {
			if (de.isInsolvencyLeaveEntry(entry)) {
				addState(de, trigger);
				return;
			}
			String insolvency = de.getInsolvencyEntryReason(entry);
			// An empty insolvency reason keeps 10 or 13.
			if (!insolvency.isEmpty()) {
				reason = insolvency;
			}
		}
		// parseInt takes the whole reason. The reasons here (10 to 13) carry no long part, unlike
		// the withdrawal reasons, which are cut to two digits.
		addRegistration(de, trigger, reason, Integer.parseInt(reason));
	}

	public static String reasonBy(int iValue) {
		return null;
	}
}
