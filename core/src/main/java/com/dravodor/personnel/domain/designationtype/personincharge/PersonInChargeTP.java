/*
 * Holds one dated period of a person in charge: effective and valid range, short and long
 * description, telephone number and email address. PersonInCharge.load builds each stored period
 * through the package-private row constructor via loadHistory, which orders rows by valid from and
 * then effective from. Other periods come from the public constructors or createNew.
 */
package com.dravodor.personnel.domain.designationtype.personincharge;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationtpContainer;

public class PersonInChargeTP extends PersonnelTimedPersistenceObject {
	private String mShortDescription;
	private String mLongDescription;
	private String mTelephoneNumber;
	private String mEmailAddress;

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public String getTelephoneNumber() {
		requireLoaded();
		return mTelephoneNumber;
	}

	public String getEmailAddress() {
		requireLoaded();
		return mEmailAddress;
	}

	/** a stored period, filled from its row when its person in charge is loaded */
	PersonInChargeTP(DesignationtpContainer r, PersonInCharge root) {
		// The root parameter lets this constructor match the BiFunction of row and root that
		// loadHistory expects; every value set here is read from the row.
		super(1, r.getObjectid(), r.getVersion());
		mEffectiveFrom = r.effectivefrom;
		mEffectiveUntil = r.effectiveuntil;
		mValidFrom = r.validfrom;
		mValidUntil = r.validuntil;
		mShortDescription = r.shortdescription;
		mLongDescription = r.longdescription;
		mTelephoneNumber = r.telephonenumber;
		mEmailAddress = r.emailaddress;
	}

	@Override
	protected void load() {
	}

	public PersonInChargeTP() {
		super(1);
	}

	protected PersonInChargeTP(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * The copy is made with readOnly false and takes over the four dates and all four text values.
	 */
	@Override
	protected PersonInChargeTP createNew() {
		PersonInChargeTP copy = new PersonInChargeTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mShortDescription = mShortDescription;
		copy.mLongDescription = mLongDescription;
		copy.mTelephoneNumber = mTelephoneNumber;
		copy.mEmailAddress = mEmailAddress;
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
		return "Person In Charge TP";
	}
}
