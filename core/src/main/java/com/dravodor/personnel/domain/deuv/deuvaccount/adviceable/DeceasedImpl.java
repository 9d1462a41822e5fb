package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;

/**
 * Death of the employee (trigger FEHLZEIT_TOD on the withdrawal day of an employment ended by
 * death, or on the start of an absence of key 9.9): the de-registration by death, reason 49
 * (49.01), made like the withdrawal (WithdrawalImpl) from the payment start of the current state
 * up to the trigger day, with its payment.
 */
public class DeceasedImpl extends Adviceable {
	/**
	 * Only FEHLZEIT_TOD triggers reach makeAccount, whether they come from a withdrawal by death
	 * or from an absence of key 9.9.
	 */
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.FEHLZEIT_TOD);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		// nothing to de-register without a current state (see WithdrawalImpl)
		if (de.isLeavedOrInvalid()) {
			return;
		}
		// The trigger day closes the period. The short number 49 is passed on its own, where
		// WithdrawalImpl cuts its reason to the first two digits.
		de.makeLeave(newLeave(de, trigger.getValidFrom(), DEUVAccount._49_01, DEUVEmployee.REASON_49));
	}
}
