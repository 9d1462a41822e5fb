package com.dravodor.personnel.domain.plant.place;

import com.dravodor.personnel.domain.plant.Plant;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class PlantPlace extends PersonnelPersistenceObject<PlantPlaceTP> {
	private String mStandardCompanyNumber;
	private Plant mPlant;

	public PlantPlaceTP getPlantPlaceTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	public String getStandardCompanyNumber() {
		requireLoaded();
		return (String) mStandardCompanyNumber;
	}

	public Plant getPlant() {
		requireLoaded();
		return (Plant) mPlant;
	}

	public PlantPlaceTP getPlantPlaceTPOrNull(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	public PlantPlace() {
		super(1);
	}

	protected PlantPlace(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<PlantPlaceTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<PlantPlaceTP>(new PlantPlaceTP[0]);
		}
		return mHistory;
	}
}
