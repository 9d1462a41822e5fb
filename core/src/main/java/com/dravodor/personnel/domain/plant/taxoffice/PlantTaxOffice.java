/*
 * Holds one time slice of a plant's tax office data: tax office, tax number and ELSTAM start date,
 * bundled as a GeneralTaxOffice. Loading, saving and deleting are handed to
 * PlantTaxOfficePersistencyManager through the persistence hooks. The getters for plant and tax
 * office data call requireLoaded first. createNew copies the validity dates and data into a new
 * unsaved object.
 */
package com.dravodor.personnel.domain.plant.taxoffice;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralTaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;

/** Betriebsstätte - Finanzamt of a plant (table PLANTTAXOFFICE_T). */
public class PlantTaxOffice extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 3;

	private Plant mPlant;
	private GeneralTaxOffice mGeneralTaxOffice;

	public PlantTaxOffice(Plant plant) {
		super(PRIORITY);
		mPlant = plant;
	}

	public PlantTaxOffice(String objectid, int version, Plant plant) {
		super(PRIORITY, objectid, version);
		mPlant = plant;
	}

	/**
	 * The plant stays unset here; load resolves it from the stored plant id.
	 */
	protected PlantTaxOffice(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		PlantTaxOfficePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		PlantTaxOfficePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		PlantTaxOfficePersistencyManager.delete(this);
	}

	public void setData(Plant plant, GeneralTaxOffice generalTaxOffice) {
		mPlant = plant;
		mGeneralTaxOffice = generalTaxOffice;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	public GeneralTaxOffice getGeneralTaxOffice() {
		requireLoaded();
		return mGeneralTaxOffice;
	}

	public void setGeneralTaxOffice(GeneralTaxOffice generalTaxOffice) {
		mGeneralTaxOffice = generalTaxOffice;
	}

	@Override
	protected PlantTaxOffice createNew() {
		PlantTaxOffice copy = new PlantTaxOffice(mPlant);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		// The copy shares the same GeneralTaxOffice instance with this object.
		copy.setData(mPlant, mGeneralTaxOffice);
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// getPlant makes sure the object is loaded before the plant's domain key is read.
		return getPlant().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Betriebsstätte - Finanzamt";
	}
}
