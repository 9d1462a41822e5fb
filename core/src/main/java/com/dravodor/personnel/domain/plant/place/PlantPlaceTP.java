package com.dravodor.personnel.domain.plant.place;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class PlantPlaceTP extends PersonnelTimedPersistenceObject {
	private FederalState mFederalState;
	private Object mShortdescription;
	private Object mAddress;
	private Date mClosingDate;
	private PlantPlace mPlantPlace;

	public FederalState getFederalState() {
		requireLoaded();
		return (FederalState) mFederalState;
	}

	public Object getShortdescription() {
		requireLoaded();
		return (Object) mShortdescription;
	}

	public Object getAddress() {
		requireLoaded();
		return (Object) mAddress;
	}

	public Date getClosingDate() {
		requireLoaded();
		return (Date) mClosingDate;
	}

	public PlantPlace getPlantPlace() {
		requireLoaded();
		return (PlantPlace) mPlantPlace;
	}

	public PlantPlaceTP() {
		super(1);
	}

	protected PlantPlaceTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected PlantPlaceTP createNew() {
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
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Plant Place TP";
	}
}
