package com.dravodor.personnel.domain.global.fstateregion;

import com.dravodor.personnel.domain.global.fstateregion.contributions.FStateRegionContributionsTP;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;

import java.util.Date;

/**
 * A federal state or a region (same object id as its FederalState or Region) as the owner of the
 * contribution and church-tax periods and of the calendar.
 */
public class FStateRegion extends PersonnelPersistenceObject<FStateRegionContributionsTP> {

	/**
	 * Reads nothing here. The periods and the federal-state key are read together by load().
	 */
	public FStateRegion(String objectid) {
		super(1, objectid);
	}

	private int mFStateRegion;

	/**
	 * Both the contribution periods and the federal-state key are read here. The key is 0 when the
	 * object id is neither a federal state nor a region.
	 */
	@Override
	protected void load() {
		mHistory = new PersonnelHistory<FStateRegionContributionsTP>(FStateRegionPersistencyManager.loadContributions(this));
		mFStateRegion = FStateRegionPersistencyManager.loadFederalStateKey(getObjectid());
	}

	/** the key of the federal state (for a region: of the federal state it lies in today) */
	public int getFStateRegion() {
		requireLoaded();
		return mFStateRegion;
	}

	/**
	 * Nothing of its own is stored; each period writes itself through its own save.
	 */
	@Override
	protected void saveImpl() {
		// the periods are saved one by one
	}

	/**
	 * Deletes the periods one after another. A failure stops the loop, and the periods deleted
	 * before it stay deleted.
	 */
	@Override
	protected void deleteImpl() {
		for (FStateRegionContributionsTP each : getHistory().getAll()) {
			FStateRegionPersistencyManager.delete(each);
		}
	}

	/** the contribution period in effect at effectiveTimePoint and valid at validTimePoint, or null */
	public FStateRegionContributionsTP getFStateRegionContributionsTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	/**
	 * With no periods loaded, an empty history is returned, never null.
	 */
	@Override
	public PersonnelHistory<FStateRegionContributionsTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<FStateRegionContributionsTP>(new FStateRegionContributionsTP[0]);
		}
		return mHistory;
	}
}
