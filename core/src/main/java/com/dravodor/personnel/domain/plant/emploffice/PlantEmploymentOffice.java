/*
 * Holds one dated period of a plant's employment-office settings: the owning Plant plus a
 * GeneralEmploymentOffice value, with effective and valid dates kept in the timed superclass.
 * Loading, saving and deleting are handed to PlantEmploymentOfficePersistencyManager, which also
 * fills the fields through setData and the inherited setters. The getters call requireLoaded
 * before returning a field, while setData and setGeneralEmploymentOffice write without it.
 */
package com.dravodor.personnel.domain.plant.emploffice;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;

/** Betriebsstätte - Arbeitsamt of a plant (table PLANTEMPLOYMENTOFFICE_T). */
public class PlantEmploymentOffice extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 3;

	private Plant mPlant;
	private GeneralEmploymentOffice mGeneralEmploymentOffice;

	public PlantEmploymentOffice(Plant plant) {
		super(PRIORITY);
		mPlant = plant;
	}

	public PlantEmploymentOffice(String objectid, int version, Plant plant) {
		super(PRIORITY, objectid, version);
		mPlant = plant;
	}

	/**
	 * Only the object id is set here; the plant and employment office stay null until load fills
	 * them through setData.
	 */
	protected PlantEmploymentOffice(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		PlantEmploymentOfficePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		PlantEmploymentOfficePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		PlantEmploymentOfficePersistencyManager.delete(this);
	}

	public void setData(Plant plant, GeneralEmploymentOffice generalEmploymentOffice) {
		mPlant = plant;
		mGeneralEmploymentOffice = generalEmploymentOffice;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	public GeneralEmploymentOffice getGeneralEmploymentOffice() {
		requireLoaded();
		return mGeneralEmploymentOffice;
	}

	public void setGeneralEmploymentOffice(GeneralEmploymentOffice generalEmploymentOffice) {
		mGeneralEmploymentOffice = generalEmploymentOffice;
	}

	@Override
	protected PlantEmploymentOffice createNew() {
		// Built with the plant-only constructor, so no object id or version is passed on. The four
		// date fields are copied by hand, and the copy shares the same GeneralEmploymentOffice
		// instance rather than a clone.
		PlantEmploymentOffice copy = new PlantEmploymentOffice(mPlant);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.setData(mPlant, mGeneralEmploymentOffice);
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Goes through getPlant, so it requires a non-null plant.
		return getPlant().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Betriebsstätte - Arbeitsamt";
	}
}
