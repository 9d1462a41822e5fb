/*
 * Holds one dated period of a plant place: its short description, federal state, postal address
 * and closing date, plus a link back to its PlantPlace. Storage is handed to
 * PlantPlaceTPPersistencyManager, which fills every field in one setData call, including the four
 * period dates kept in the timed superclass. The getters call requireLoaded first. createNew
 * copies all fields into a new instance.
 */
package com.dravodor.personnel.domain.plant.place;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class PlantPlaceTP extends PersonnelTimedPersistenceObject {
	private FederalState mFederalState;
	private String mShortdescription;
	private PostalAddress mAddress;
	private Date mClosingDate;
	private PlantPlace mPlantPlace;

	public FederalState getFederalState() {
		requireLoaded();
		return mFederalState;
	}

	public String getShortdescription() {
		requireLoaded();
		return mShortdescription;
	}

	public PostalAddress getAddress() {
		requireLoaded();
		return mAddress;
	}

	public Date getClosingDate() {
		requireLoaded();
		return mClosingDate;
	}

	public PlantPlace getPlantPlace() {
		requireLoaded();
		return mPlantPlace;
	}

	public PlantPlaceTP() {
		super(1);
	}

	protected PlantPlaceTP(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * Package-private, so only classes in this package can fill a period. It assigns the inherited
	 * date fields directly.
	 */
	void setData(PlantPlace plantPlace, Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil, String shortdescription,
			FederalState federalState, PostalAddress address, Date closingDate) {
		mPlantPlace = plantPlace;
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mShortdescription = shortdescription;
		mFederalState = federalState;
		mAddress = address;
		mClosingDate = closingDate;
	}

	@Override
	protected void load() {
		PlantPlaceTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		PlantPlaceTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		PlantPlaceTPPersistencyManager.delete(this);
	}

	@Override
	protected PlantPlaceTP createNew() {
		// The copy is built with readOnly false, whatever this period's own setting. The address,
		// federal state and place objects are shared with this period, not copied.
		PlantPlaceTP copy = new PlantPlaceTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mFederalState = mFederalState;
		copy.mShortdescription = mShortdescription;
		copy.mAddress = mAddress;
		copy.mClosingDate = mClosingDate;
		copy.mPlantPlace = mPlantPlace;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Without a place, it falls back to this period's own domain key.
		return getPlantPlace() == null ? getDomainKey() : getPlantPlace().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Plant Place TP";
	}
}
