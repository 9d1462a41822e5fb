/*
 * One period of the child-allowance settings, carrying the object id of a value type next to the
 * effective and valid dates from the base class. Stored periods are built whole from their row, so
 * load has nothing to read.
 */
package com.dravodor.personnel.domain.global.childallowance;

import com.dravodor.base.exception.BusinessDomainException;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.persistency.global.childallowance.ChildallowancetpContainer;

public class ChildAllowanceTP extends PersonnelTimedPersistenceObject {
	private String mOidValueType;

	/** the objectid of the value type under which the child allowance is paid */
	public String getOidValueType() {
		requireLoaded();
		return mOidValueType;
	}

	/** a stored period, filled from its row */
	ChildAllowanceTP(ChildallowancetpContainer r) {
		// All data, dates included, is copied from the row here; apart from createNew this is the
		// only place that sets mOidValueType.
		super(1, r.getObjectid(), r.getVersion());
		mEffectiveFrom = r.effectivefrom;
		mEffectiveUntil = r.effectiveuntil;
		mValidFrom = r.validfrom;
		mValidUntil = r.validuntil;
		mOidValueType = r.oidvaluetype;
	}

	@Override
	protected void load() {
	}

	public ChildAllowanceTP() {
		super(1);
	}

	protected ChildAllowanceTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected ChildAllowanceTP createNew() {
		// Copies the dates and value type into a new instance with readOnly false; no id or
		// version is passed on.
		ChildAllowanceTP copy = new ChildAllowanceTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mOidValueType = mOidValueType;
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
		return "Child Allowance TP";
	}
}
