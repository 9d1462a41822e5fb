package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;

/**
 * Entry of the employee (trigger MITARBEITER_EINTRITT): the registration, reason 10 (13 for the
 * case DEUVEmployee.isEntryAs13 names). DEUVEmployee.addCurrent adds the prompt message (20),
 * the splitting and pension-paying copies and the DBST, and makes it the current state. Not done:
 * the insolvency reasons (getInsolvencyEntryReason) and the entry of a successor
 * (getSplittedInsurance/reasonBy), whose long reasons are not known.
 */
public class EntryImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.MITARBEITER_EINTRITT);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		String reason = de.isEntryAs13(trigger.getValidFrom()) ? DEUVAccount._13 : DEUVAccount._10;
		addRegistration(de, trigger, reason, Integer.parseInt(reason));
	}

	public static String reasonBy(int iValue) {
		return null;
	}
}
