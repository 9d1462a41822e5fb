package com.dravodor.personnel.domain.designationtype.designation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class DesignationTP extends PersonnelTimedPersistenceObject {
	private Designation mDesignation;
	private String mShortDescription;

	public Designation getDesignation() {
		requireLoaded();
		return (Designation) mDesignation;
	}

	public String getShortDescription() {
		requireLoaded();
		return (String) mShortDescription;
	}

	public DesignationTP() {
		super(1);
	}

	protected DesignationTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected DesignationTP createNew() {
		DesignationTP copy = new DesignationTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mDesignation = mDesignation;
		copy.mShortDescription = mShortDescription;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Designation TP";
	}
}
