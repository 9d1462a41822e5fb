/*
 * One time period of a Community, holding its owner and a long description next to the effective
 * and valid dates from the base class; loading, saving and deleting go through
 * CommunityTPPersistencyManager, which fills the package-private setData.
 */
package com.dravodor.personnel.domain.global.community;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CommunityTP extends PersonnelTimedPersistenceObject {
	private Community mCommunity;
	private String mLongDescription;

	public Community getCommunity() {
		requireLoaded();
		return mCommunity;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public CommunityTP() {
		super(1);
	}

	protected CommunityTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CommunityTP createNew() {
		// Copies the dates, the shared Community reference and the description into a new instance
		// with readOnly false; no id or version is passed on.
		CommunityTP copy = new CommunityTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mCommunity = mCommunity;
		copy.mLongDescription = mLongDescription;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only checkDates runs; the description is not validated in this method.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// A period uses its own domain key as root key, not its Community's.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Community TP";
	}

	CommunityTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		CommunityTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CommunityTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CommunityTPPersistencyManager.delete(this);
	}

	/**
	 * Sets owner and description in one step; the dates are set separately by the caller.
	 */
	void setData(Community root, String longDescription) {
		mCommunity = root;
		mLongDescription = longDescription;
	}
}
