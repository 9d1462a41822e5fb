package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import java.util.Date;

/**
 * Withdrawal of the employee (trigger MITARBEITER_AUSTRITT on the withdrawal day): the
 * de-registration, reason 30 (34 after an interruption, DEUVEmployee.isReason34), for the period
 * from the payment start of the current state up to the withdrawal day, with its payment.
 * An employee with a successor (EESuccessor, DEUVEmployee.getSplittedInsurance on its last
 * withdrawal day) is de-registered by what differs in the successor's insurance the day after
 * (DEUVEmployee.reasonBy): health fund 31, dues groups 32, other 33; with nothing different the
 * employment goes on in the successor (EntryImpl) and no de-registration is made. In a company of
 * employees released in an insolvency (DEUVEmployee.isInsolvencyLeaveCompany) the employment's
 * insolvency withdrawal reason decides (getInsolvencyWithdrawalReason: 33, 30, 71.01 or 72.01;
 * without one the usual reason). The code decides no long reasons for 31-33, so the plain short ones.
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
		// The withdrawal day closes the de-registration period.
		Date withdrawal = trigger.getValidFrom();
		// 34.01-34.05 are not told apart in the code: the first
		String reason = de.isReason34(withdrawal) ? DEUVAccount._34_01 : DEUVAccount._30;
		// reasonBy needs the employee's insurance on the day (as EntryImpl)
		Insurance splitted = de.isDeuvAdviceable(withdrawal) ? de.getSplittedInsurance(withdrawal, false) : null;
		// The successor case is checked first. The insolvency reason applies only when no splitted
		// insurance is found.
		if (splitted != null) {
			int difference = de.reasonBy(splitted, withdrawal, false);
			// When nothing differs, the employment goes on in the successor. No de-registration is
			// made and the current state stays.
			if (difference == 0) {
				return;
			}
			reason = leaveReasonBy(difference);
		} else if (de.isInsolvencyLeaveCompany()) {
			String insolvency = de.getInsolvencyWithdrawalReason(withdrawal);
			// An empty insolvency reason keeps 30 or 34.01.
			if (!insolvency.isEmpty()) {
				reason = insolvency;
			}
		}
		// The short number is the first two digits: 34.01 gives 34, 71.01 gives 71 and 30 gives
		// 30. Every reason needs at least two digits.
		de.makeLeave(newLeave(de, withdrawal, reason, Integer.parseInt(reason.substring(0, 2))));
	}
}
