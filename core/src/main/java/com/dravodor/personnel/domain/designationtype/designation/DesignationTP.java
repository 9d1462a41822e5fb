/*
 * Holds one dated period of a designation: its effective and valid range, a short description and
 * a link back to its designation. Stored periods are built by the package-private row constructor
 * when Designation.load runs loadHistory with DesignationTP::new, so load has nothing of its own
 * to read.
 */
package com.dravodor.personnel.domain.designationtype.designation;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationtpContainer;

public class DesignationTP extends PersonnelTimedPersistenceObject {
	private Designation mDesignation;
	private String mShortDescription;

	public Designation getDesignation() {
		requireLoaded();
		return mDesignation;
	}

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	/** a stored period, filled from its row when its designation is loaded */
	DesignationTP(DesignationtpContainer r, Designation designation) {
		super(1, r.getObjectid(), r.getVersion());
		mEffectiveFrom = r.effectivefrom;
		mEffectiveUntil = r.effectiveuntil;
		mValidFrom = r.validfrom;
		mValidUntil = r.validuntil;
		mDesignation = designation;
		mShortDescription = r.shortdescription;
	}

	@Override
	protected void load() {
	}

	public DesignationTP() {
		super(1);
	}

	protected DesignationTP(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * Copies the four dates, the designation link and the short description onto an instance made
	 * through the readOnly constructor with false; the same Designation object is referenced by
	 * both.
	 */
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
