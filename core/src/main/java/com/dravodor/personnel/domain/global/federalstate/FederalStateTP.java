/*
 * Holds one time period of a federal state: a law area, a long description, a short
 * social-insurance-law description, and the FederalState it belongs to. Getters call requireLoaded
 * first. Loading, saving and deleting go to FederalStateTPPersistencyManager, which also uses the
 * package constructor and setData to fill rows it reads.
 */
package com.dravodor.personnel.domain.global.federalstate;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class FederalStateTP extends PersonnelTimedPersistenceObject {
	private String mLawArea;
	private String mLongDescription;
	private String mShortDescSocialInsuranceLaw;
	private FederalState mFederalState;

	public String getLawArea() {
		requireLoaded();
		return mLawArea;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public String getShortDescSocialInsuranceLaw() {
		requireLoaded();
		return mShortDescSocialInsuranceLaw;
	}

	public FederalState getFederalState() {
		requireLoaded();
		return mFederalState;
	}

	public FederalStateTP() {
		super(1);
	}

	protected FederalStateTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected FederalStateTP createNew() {
		// Makes a shallow copy in a new instance created with readOnly false. Dates and data
		// fields are copied and the FederalState reference is shared, but object id and version
		// are not set.
		FederalStateTP copy = new FederalStateTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mLawArea = mLawArea;
		copy.mLongDescription = mLongDescription;
		copy.mShortDescSocialInsuranceLaw = mShortDescSocialInsuranceLaw;
		copy.mFederalState = mFederalState;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked, so the descriptions and the root may be null.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Federal State TP";
	}

	FederalStateTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		FederalStateTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		FederalStateTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		FederalStateTPPersistencyManager.delete(this);
	}

	/**
	 * The argument order differs from the field order: the long description comes before the law
	 * area, and fill passes the row values in exactly this order.
	 */
	void setData(FederalState root, String longDescription, String lawArea, String shortDescSocialInsuranceLaw) {
		mFederalState = root;
		mLongDescription = longDescription;
		mLawArea = lawArea;
		mShortDescSocialInsuranceLaw = shortDescSocialInsuranceLaw;
	}
}
