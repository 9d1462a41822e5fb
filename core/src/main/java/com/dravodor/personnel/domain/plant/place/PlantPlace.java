package com.dravodor.personnel.domain.plant.place;

import com.dravodor.personnel.domain.plant.Plant;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

/**
 * A place of a plant with its own company number (Betriebsnummer), table PLANTPLACE_T; its periods
 * (description, federal state, address, closing date) form the history (PLANTPLACETP_T).
 */
public class PlantPlace extends PersonnelPersistenceObject<PlantPlaceTP> {
	private String mStandardCompanyNumber;
	private Plant mPlant;

	/**
	 * Same lookup as getPlantPlaceTPOrNull.
	 */
	public PlantPlaceTP getPlantPlaceTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public String getStandardCompanyNumber() {
		requireLoaded();
		return mStandardCompanyNumber;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	public PlantPlaceTP getPlantPlaceTPOrNull(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public PlantPlace() {
		super(1);
	}

	protected PlantPlace(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * The object is loaded from PLANTPLACE_T only when it is first accessed.
	 */
	PlantPlace(String objectid) {
		super(1, objectid);
	}

	void setData(Plant plant, String standardCompanyNumber) {
		mPlant = plant;
		mStandardCompanyNumber = standardCompanyNumber;
	}

	@Override
	protected void load() {
		PlantPlacePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		PlantPlacePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		PlantPlacePersistencyManager.delete(this);
	}

	/** "<plant> / <company number>" */
	@Override
	public String getDomainKey() {
		// A null plant gives an empty key before the slash. For example, plant key "A1" and number
		// "123" give "A1 / 123".
		return (getPlant() == null ? "" : getPlant().getPlantKey()) + " / " + getStandardCompanyNumber();
	}

	/** the stored periods of this place; a new one starts with an empty history */
	@Override
	public PersonnelHistory<PlantPlaceTP> getHistory() {
		requireLoaded();
		// Built once and then cached. A new place gets an empty history, so no query runs for a
		// row that is not stored yet.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<PlantPlaceTP>(isNew() ? new PlantPlaceTP[0] : PlantPlaceTPPersistencyManager.getOfPlantPlace(this));
		}
		return mHistory;
	}
}
