/*
 * One period of the social insurance master data, split into a global part and the parts of law
 * areas west and east. load does nothing; instead setData fills all three parts, while saving and
 * deleting go through SocialInsurancePersistencyManager. Unlike EEWork, the getters return the
 * fields without calling requireLoaded. createNew copies the dates and replaces each part by its
 * copy() result.
 */
package com.dravodor.personnel.domain.global.socialinsurance;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.socialinsurance.global.SocialInsuranceGlobal;
import com.dravodor.personnel.domain.global.socialinsurance.lawarea.SocialInsuranceLawArea;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/** One period of the social insurance master data: global values and the values of law area west and east. */
public class SocialInsuranceTP extends PersonnelTimedPersistenceObject {

	private SocialInsuranceGlobal mGlobal;
	private SocialInsuranceLawArea mLawAreaWest;
	private SocialInsuranceLawArea mLawAreaEast;

	public SocialInsuranceTP() {
		super(1);
	}

	/**
	 * For a stored period with its id and version; its data arrives through setData.
	 */
	SocialInsuranceTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		// loaded with the history of SocialInsurance
	}

	@Override
	protected void saveImpl() {
		SocialInsurancePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		SocialInsurancePersistencyManager.delete(this);
	}

	/**
	 * Package-private; sets all three parts in one step.
	 */
	void setData(SocialInsuranceGlobal global, SocialInsuranceLawArea west, SocialInsuranceLawArea east) {
		mGlobal = global;
		mLawAreaWest = west;
		mLawAreaEast = east;
	}

	public SocialInsuranceGlobal getGlobal() {
		return mGlobal;
	}

	public void setGlobal(SocialInsuranceGlobal global) {
		mGlobal = global;
	}

	public SocialInsuranceLawArea getLawAreaWest() {
		return mLawAreaWest;
	}

	public void setLawAreaWest(SocialInsuranceLawArea lawArea) {
		mLawAreaWest = lawArea;
	}

	public SocialInsuranceLawArea getLawAreaEast() {
		return mLawAreaEast;
	}

	public void setLawAreaEast(SocialInsuranceLawArea lawArea) {
		mLawAreaEast = lawArea;
	}

	/** derives the employee and employer shares that were not given from the total rates */
	public void calculationOfRemainingFields() {
		// Only the global part is derived; the law-area parts are left untouched, and nothing
		// happens without a global part.
		if (mGlobal != null) {
			mGlobal.calculationOfRemainingFields();
		}
	}

	@Override
	public SocialInsuranceTP createNew() {
		SocialInsuranceTP copy = new SocialInsuranceTP();
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		// Each part is taken by copy() rather than by reference; a null part stays null.
		copy.mGlobal = mGlobal == null ? null : mGlobal.copy();
		copy.mLawAreaWest = mLawAreaWest == null ? null : mLawAreaWest.copy();
		copy.mLawAreaEast = mLawAreaEast == null ? null : mLawAreaEast.copy();
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are checked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Every period answers with the same root key, the fixed object id of SocialInsurance.
		return SocialInsurance.OBJECTID;
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Social Insurance";
	}
}
