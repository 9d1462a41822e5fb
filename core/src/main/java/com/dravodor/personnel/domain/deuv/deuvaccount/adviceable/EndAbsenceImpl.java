package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;

/**
 * Day after an absence that ended the insured employment (trigger ANMELDUNG_FEHLZEIT, see
 * AbsenceImpl): the new registration, reason 13, open-ended, made like the entry (EntryImpl).
 * Only after a de-registration (the current state is a leave). The long reasons of a begin after
 * an absence (13.04, 13.08, 13.11, 13.13, 13.14, DEUVAccount.isBeginAfterAbsence) are not told
 * apart by absence key in the code, so the account carries the plain 13.
 */
public class EndAbsenceImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.ANMELDUNG_FEHLZEIT);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		// The test is isLeaved alone, unlike the isLeavedOrInvalid test in DiseasedEntryImpl. A
		// registration is made only after a de-registration.
		if (!de.isLeaved()) {
			return;
		}
		// It is open-ended from the trigger day, which is the day after the absence.
		addRegistration(de, trigger, DEUVAccount._13, 13);
	}
}
