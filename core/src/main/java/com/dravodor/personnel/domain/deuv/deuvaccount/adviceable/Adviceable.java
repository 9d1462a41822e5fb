package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;

/**
 * Turns a DEUV trigger of an employee into accounts (DEUVAdvice.make asks each class of
 * DEUVAdvice.ADVICEABLES in turn; the first that takes the trigger type makes the accounts). By
 * default a class takes no trigger.
 */
public class Adviceable {
	public void makeAccount(DEUVEmployee dEUVEmployee, DEUVTrigger dEUVTrigger) throws BusinessDomainException {
	}

	public boolean isAdviceable(Object aobject) {
		return false;
	}

	protected static boolean isType(Object aobject, TypeOfDeuvTriggerEnum... types) {
		for (TypeOfDeuvTriggerEnum each : types) {
			if (each == aobject) {
				return true;
			}
		}
		return false;
	}
}
