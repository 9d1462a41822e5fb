package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import java.util.Date;

/**
 * Annual message (trigger MITARBEITER_JAHRESMELDUNG on January 1st): reason 50 for the period from
 * the payment start of the current state up to December 31st of the year before, with its
 * payment; an interruption over the period passes its reason on (makeAnnualDisruption); one that
 * ended on December 31st ends with it (DisruptionImpl.makeEnd: not reported again).
 */
public class ContinuationImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.MITARBEITER_JAHRESMELDUNG);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		// No annual message after a withdrawal, for person group 110, or without a current state
		// (registration or the state at the DEUV start, see ChangeImpl).
		if (de.isLeavedOrInvalid() || de.isInvalidOrInsignificant()) {
			return;
		}
		// A trigger on January 1st gives December 31st of the year before.
		Date endOfYear = DateHelper.yesterday(trigger.getValidFrom());
		// nothing paid in the year (the state starts after it)
		if (DateHelper.after(de.getPaymentFrom(), endOfYear)) {
			return;
		}
		DEUVAccount account = newLeave(de, endOfYear, DEUVAccount._50_01, DEUVEmployee.REASON_50);
		// The payment is computed before the interruption reason is passed on, and updateDbme runs
		// after both so the record carries them.
		account.computePayment();
		de.makeAnnualDisruption(account);
		account.updateDbme();
		// The annual message becomes the current state for the messages that follow.
		de.addCurrent(account);
		// an interruption that ended on December 31st: its end trigger falls on this day, and
		// DEUVEmployee.makeDEUVTriggers keeps one trigger a day, so it ends here
		if ((de.getAbsenceUntil() != null) && !DateHelper.after(de.getAbsenceUntil(), endOfYear)) {
			DisruptionImpl.makeEnd(de, trigger);
		}
	}
}
