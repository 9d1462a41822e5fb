package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import java.util.Date;

/**
 * Withdrawal of the employee (trigger MITARBEITER_AUSTRITT on the withdrawal day): the
 * de-registration, reason 30 (34 after an interruption, DEUVEmployee.isReason34), for the period
 * from the payment start of the current state up to the withdrawal day, with its payment.
 * Not done: the insolvency reasons (getInsolvencyWithdrawalReason).
 */
public class WithdrawalImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.MITARBEITER_AUSTRITT);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		// Without a current state (registration, or the state at the DEUV start that ChangeImpl
		// builds) there is nothing to de-register (makeAdvicePeriod would stop the whole run).
		if (de.isLeavedOrInvalid()) {
			return;
		}
		Date withdrawal = trigger.getValidFrom();
		// 34.01-34.05 are not told apart in the code: the first
		String reason = de.isReason34(withdrawal) ? DEUVAccount._34_01 : DEUVAccount._30;
		de.makeLeave(newLeave(de, withdrawal, reason, Integer.parseInt(reason.substring(0, 2))));
	}
}
