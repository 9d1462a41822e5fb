/*
 * Holds one dated period of a wage factor: whether it prints on the statement of earnings, its
 * number of decimal places and a long description. WageFactorPersistencyManager creates stored
 * periods with the object id and version constructor, sets the four dates and then calls setData,
 * so load stays empty.
 */
package com.dravodor.personnel.domain.designationtype.wagefactor;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class WageFactorTP extends PersonnelTimedPersistenceObject {
	private boolean mPrintOnStatementOfEarnings;
	private int mNumberDecimalPlaces;
	private String mLongDescription;

	public boolean getPrintOnStatementOfEarnings() {
		requireLoaded();
		return mPrintOnStatementOfEarnings;
	}

	public int getNumberDecimalPlaces() {
		requireLoaded();
		return mNumberDecimalPlaces;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	WageFactorTP(String objectid, int version) {
		super(1, objectid, version);
	}

	/** The periods are filled by {@link WageFactorPersistencyManager} when their wage factor is loaded. */
	@Override
	protected void load() {
	}

	/**
	 * Package-private, so only code in this package fills the three values of a stored period.
	 */
	void setData(boolean printOnStatementOfEarnings, int numberDecimalPlaces, String longDescription) {
		mPrintOnStatementOfEarnings = printOnStatementOfEarnings;
		mNumberDecimalPlaces = numberDecimalPlaces;
		mLongDescription = longDescription;
	}

	public WageFactorTP() {
		super(1);
	}

	protected WageFactorTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected WageFactorTP createNew() {
		// The copy is created through the readOnly constructor with false and takes over the four
		// dates and the three values.
		WageFactorTP copy = new WageFactorTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mPrintOnStatementOfEarnings = mPrintOnStatementOfEarnings;
		copy.mNumberDecimalPlaces = mNumberDecimalPlaces;
		copy.mLongDescription = mLongDescription;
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
		return "Wage Factor TP";
	}
}
