package com.dravodor.personnel.domain.global.ageparttimemodel;

import java.util.Date;

import com.dravodor.base.exception.BusinessDomainException;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

/**
 * Keeps no fields of its own; all data lives in its periods.
 */
public class AgePartTimeModel extends PersonnelPersistenceObject<AgePartTimeModelTP> {
	/** the period at the time points; none is a history exception */
	public AgePartTimeModelTP getAgePartTimeModelTP(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		// Unlike AccidentInsuranceFund, which returns null, a missing period raises an exception
		// here.
		return getHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	public AgePartTimeModel(String objectid) {
		super(1, objectid);
	}

	public AgePartTimeModel() {
		super(1);
	}

	protected AgePartTimeModel(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<AgePartTimeModelTP> getHistory() {
		requireLoaded();
		// Created on first access, so a new model never returns a null history.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<AgePartTimeModelTP>(new AgePartTimeModelTP[0]);
		}
		return mHistory;
	}
}
