/*
 * Holds one time slice of a plant's settings together with its lump-sum taxation consolidations.
 * Loading, saving and deleting are handed to PlantSettingsPersistencyManager through the load,
 * saveImpl and deleteImpl hooks. The getters for plant, settings and consolidations call
 * requireLoaded first, so the persistency manager's fill supplies their values before they are
 * read. createNew copies the validity dates and data into a fresh unsaved object.
 */
package com.dravodor.personnel.domain.plant.settings;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.companyplant.CtConsolidation;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.companyplant.SettingsColumns;

/** Betriebsstätte - Einstellungen of a plant (table PLANTSETTINGS_T). */
public class PlantSettings extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 3;

	private Plant mPlant;
	private Settings mSettings;
	/**
	 * Starts as an empty array, so an object that was never filled yields zero consolidations
	 * rather than null.
	 */
	private CtConsolidation[] mCtConsolidations = new CtConsolidation[0];

	public PlantSettings(Plant plant) {
		super(PRIORITY);
		mPlant = plant;
	}

	public PlantSettings(String objectid, int version, Plant plant) {
		super(PRIORITY, objectid, version);
		mPlant = plant;
	}

	/**
	 * Leaves the plant unset; load supplies it, resolving it from the stored plant id.
	 */
	protected PlantSettings(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		PlantSettingsPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		PlantSettingsPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		PlantSettingsPersistencyManager.delete(this);
	}

	/**
	 * Replaces plant and settings together but leaves the consolidations untouched; those are set
	 * only through the package-private setter used when a row is read.
	 */
	public void setData(Plant plant, Settings settings) {
		mPlant = plant;
		mSettings = settings;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	public Settings getSettings() {
		requireLoaded();
		return mSettings;
	}

	/** the lump-sum taxations of the plant with the procedure used for each */
	public CtConsolidation[] getCtConsolidations() {
		requireLoaded();
		return mCtConsolidations;
	}

	void setCtConsolidations(CtConsolidation[] ctConsolidations) {
		mCtConsolidations = ctConsolidations;
	}

	public void setSettings(Settings settings) {
		mSettings = settings;
	}

	public String getClassName() {
		return getClass().getName();
	}

	/** the health fund that carries out the rate assessment, from the settings */
	public HealthFund getRateAssessmentAccomplishingHealthFund() {
		// Yields null when no settings are present; getSettings makes sure the object is loaded
		// first.
		return getSettings() == null ? null : getSettings().getRateAssessmentAccomplishingHealthFund();
	}

	@Override
	protected PlantSettings createNew() {
		// The copy shares the same Settings object and the same consolidation array instance as
		// this one.
		PlantSettings copy = new PlantSettings(mPlant);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.setData(mPlant, mSettings);
		copy.mCtConsolidations = mCtConsolidations;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getPlant().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Betriebsstätte - Einstellungen";
	}
}
