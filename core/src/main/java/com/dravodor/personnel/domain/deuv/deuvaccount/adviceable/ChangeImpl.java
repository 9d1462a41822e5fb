package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;

/**
 * Change of employee data (MITARBEITER_DATEN). Made so far only for the data trigger on the first
 * valid date of an employee who entered before the DEUV start (DEUVEmployee.initTriggers puts it on
 * the DEUV start; makeDEUVTriggers puts one there before an interruption): the state at the DEUV
 * start (makeContinuedDEUVBegin, fixed as 13.99, transmitted; addCurrent only takes it as the
 * current state, no message), so that withdrawal and annual messages find a payment start.
 * Not done: the change messages of later data changes, and makeDeuvBegin (reasons 11/12/13.07
 * from the carried-forward SI data at the DEUV start, whose messages are not known).
 */
public class ChangeImpl extends Adviceable {
	@Override
	public boolean isAdviceable(Object aobject) {
		return isType(aobject, TypeOfDeuvTriggerEnum.MITARBEITER_DATEN);
	}

	@Override
	public void makeAccount(DEUVEmployee de, DEUVTrigger trigger) throws BusinessDomainException {
		if (!de.isInvalid() || !DateHelper.before(de.getEmployee().getMinimumDateOfEntry(), de.getDEUVStart())) {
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
}
