/*
 * Keeps one period of a region: the Region it belongs to, its long description and the
 * FederalState it lies in, plus the four dates inherited from the timed base class. Each getter
 * calls requireLoaded first, and load, save and delete are handed to RegionTPPersistencyManager,
 * so a period built from an id reads its row on first access.
 */
package com.dravodor.personnel.domain.global.region;

import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/** One period of a region: its description and the federal state it lies in. */
public class RegionTP extends PersonnelTimedPersistenceObject {
	private Region mRegion;
	private FederalState mFederalState;
	private String mLongDescription;

	public RegionTP() {
		super(1);
	}

	@Override
	protected RegionTP createNew() {
		// The copy is a new unsaved period with the same four dates and the same Region and
		// FederalState references, which are shared rather than duplicated.
		RegionTP copy = new RegionTP();
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.setData(getRegion(), getLongDescription(), getFederalState());
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked; description, region and federal state may be null.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// The domain key of the owning region, or null for a period with no region.
		return getRegion() == null ? null : getRegion().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Region";
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	public FederalState getFederalState() {
		requireLoaded();
		return mFederalState;
	}

	public Region getRegion() {
		requireLoaded();
		return mRegion;
	}

	RegionTP(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		RegionTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		RegionTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		RegionTPPersistencyManager.delete(this);
	}

	void setData(Region root, String longDescription, FederalState federalState) {
		mRegion = root;
		mLongDescription = longDescription;
		mFederalState = federalState;
	}
}
