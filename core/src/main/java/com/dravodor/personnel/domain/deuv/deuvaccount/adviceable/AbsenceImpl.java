package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;

/**
 * Absence that ends the insured employment (trigger ABMELDUNG_FEHLZEIT, valid until the end of the
 * absence). DEUVEmployee.makeAbsenttime puts it, for an absence of the month-limit group (keys 2.x,
 * 3.x, 1.9.4) lasting longer than one month, on the day one month after its start: the
 * de-registration reason 34 (34.01, as WithdrawalImpl; end of the employment after a month
 * without pay) from the payment start up to the day before, with its payment (makeLeave with the
 * end of the absence). The keys reported at once (DEUVAttendance.isUndelayed) would put it on the
 * first day of the absence; DEUVAttendance knows none of them.
 */
public class AbsenceImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.ABMELDUNG_FEHLZEIT);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		// nothing to de-register without a current state (see WithdrawalImpl)
		if (de.isLeavedOrInvalid()) {
			return;
		}
		// The de-registration runs up to the day before the trigger day. An absence starting on
		// the 10th gets its trigger on the 10th of the next month and a leave up to the 9th.
		DEUVAccount account = newLeave(de, DateHelper.yesterday(trigger.getValidFrom()), DEUVAccount._34_01, 34);
		// This is set before makeLeave, which takes the end of the absence with the payment.
		de.setAbsenceUntil(trigger.getValidUntil());
		de.makeLeave(account);
	}
}
