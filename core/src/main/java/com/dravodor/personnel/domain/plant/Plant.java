/*
 * Models a plant: its head company, key and event date come from PLANT_T via
 * PlantPersistencyManager, while its timed parts are read from their own persistency managers. The
 * foundations, settings, tax office and employment office periods are each wrapped in a
 * PersonnelHistory that is built on first access and cached in a field. Contacts are cached as an
 * array. For a new plant every part starts empty instead of being queried. Changes to the
 * foundations go through addPlantFoundationsHistory or setPlantFoundationsHistory, which mark the
 * plant and the changed periods saveable and register those periods for a last execute.
 */
package com.dravodor.personnel.domain.plant;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.community.CompanyCommunity;
import com.dravodor.personnel.domain.plant.contacts.PlantContact;
import com.dravodor.personnel.domain.plant.contacts.PlantContactPersistencyManager;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOfficePersistencyManager;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundationsPersistencyManager;
import com.dravodor.personnel.domain.plant.mapper.PlantExceptionMapper;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.plant.settings.PlantSettingsPersistencyManager;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOffice;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOfficePersistencyManager;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;
import java.util.List;

/**
 * A plant (Betriebsstätte) of a payroll company: its key and the histories of its foundations,
 * settings, tax office and employment office, plus its contacts. The foundations are its default
 * history.
 */
public class Plant extends PersonnelPersistenceObject<PlantFoundations> {

	private static final int PRIORITY = 4;

	private PCompany mHeadCompany;
	private String mPlantKey;
	private Date mDateOfEventDsbd;

	/**
	 * Each cache is assigned only while null, so within this class the first history built stays
	 * in use for the object's lifetime.
	 */
	private PersonnelHistory<PlantSettings> mPlantSettingsHistory;
	private PersonnelHistory<PlantTaxOffice> mPlantTaxOfficeHistory;
	private PersonnelHistory<PlantEmploymentOffice> mPlantEmploymentOfficeHistory;
	/**
	 * Holds the contacts array once getPlantContact has filled it.
	 */
	private PlantContact[] mPlantContact;

	public Plant() {
		super(PRIORITY);
	}

	public Plant(String objectid) {
		super(PRIORITY, objectid);
	}

	public Plant(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	@Override
	protected void load() {
		PlantPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		PlantPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		PlantPersistencyManager.delete(this);
	}

	/** removes the foundations, settings, tax and employment office periods and the contacts with the plant */
	@Override
	protected void destroyImpl() throws BusinessDomainException {
		// Foundations are destroyed before the isNew check. For a new plant
		// getPPlantFoundationsHistory returns an empty array, so this loop does nothing.
		for (PersonnelTimedPersistenceObject each : getPPlantFoundationsHistory()) {
			destroyPart(each);
		}
		// A new plant has no stored settings, offices or contacts, so the lookups below are
		// skipped.
		if (isNew()) {
			return;
		}
		// Reads the store directly instead of the cached histories, so stored periods are removed
		// even when a history was never built.
		for (PlantSettings each : PlantSettingsPersistencyManager.getOfPlant(this)) {
			destroyPart(each);
		}
		for (PlantTaxOffice each : PlantTaxOfficePersistencyManager.getOfPlant(this)) {
			destroyPart(each);
		}
		for (PlantEmploymentOffice each : PlantEmploymentOfficePersistencyManager.getOfPlant(this)) {
			destroyPart(each);
		}
		for (PlantContact each : PlantContactPersistencyManager.getOfPlant(this)) {
			// Contacts are not PersonnelTimedPersistenceObject instances and cannot go through
			// destroyPart, so the same two calls are made here inline.
			each.makeSaveable();
			each.destroy();
		}
	}

	/**
	 * Used for all four timed part kinds; each part is made saveable before it is destroyed.
	 */
	private static void destroyPart(PersonnelTimedPersistenceObject part) throws BusinessDomainException {
		part.makeSaveable();
		part.destroy();
	}

	public String getClassName() {
		return getClass().getName();
	}

	/**
	 * The plant key serves as the domain key, so this returns null while no key is set.
	 */
	public String getDomainKey() {
		return getPlantKey();
	}

	/**
	 * Package-private so that PlantPersistencyManager.fill can set all three loaded fields in one
	 * call.
	 */
	void setData(PCompany headCompany, String plantKey, Date dateOfEventDsbd) {
		mHeadCompany = headCompany;
		mPlantKey = plantKey;
		mDateOfEventDsbd = dateOfEventDsbd;
	}

	public PCompany getHeadCompany() {
		requireLoaded();
		return mHeadCompany;
	}

	public void setHeadCompany(PCompany headCompany) {
		mHeadCompany = headCompany;
	}

	public String getPlantKey() {
		requireLoaded();
		return mPlantKey;
	}

	public void setPlantKey(String plantKey) {
		mPlantKey = plantKey;
	}

	public Date getDateOfEventDsbd() {
		requireLoaded();
		return mDateOfEventDsbd;
	}

	public void setDateOfEventDsbd(Date dateOfEventDsbd) {
		mDateOfEventDsbd = dateOfEventDsbd;
	}

	/** the plant key is required and unique among the plants of the head company */
	public void checkKey() throws BusinessDomainException {
		if (StringMapper.isNullString(getPlantKey())) {
			throw PlantExceptionMapper.makePLantKeyMissingDomainException();
		}
		// Matches plants of the same head company that have the same key. getHeadCompany must be
		// non-null here.
		Criterion sameKey = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidheadcompany", getHeadCompany().getObjectid()), Restrictions.eq("plantkey", getPlantKey()) });
		// A stored plant excludes its own row, so re-checking an unchanged key passes. A new plant
		// has no row to exclude.
		if (!isNew()) {
			sameKey = Restrictions.and(sameKey, Restrictions.ne("objectid", getObjectid()));
		}
		// Any other matching row, even just one, makes the key a duplicate.
		if (PlantPersistencyManager.getRowCount(sameKey) > 0) {
			throw PlantExceptionMapper.makePlantKeyNotUniqueDomainException(getPlantKey());
		}
	}

	/** the first valid day of the plant's foundations, or the head company's start when it has none yet */
	public Date getStartOfHistory() {
		// Keeps the earliest validFrom: periods valid from day 10 and from day 4 give day 4.
		Date start = null;
		for (PlantFoundations each : getPPlantFoundationsHistory()) {
			if (start == null || DateHelper.before(each.getValidFrom(), start)) {
				start = each.getValidFrom();
			}
		}
		// Without stored foundations, which is always the case for a new plant, the head company's
		// start is returned instead.
		return start != null ? start : getHeadCompany().getStartOfHistory();
	}

	// foundations

	@Override
	public PersonnelHistory<PlantFoundations> getHistory() {
		return getPlantFoundationsHistory();
	}

	public PersonnelHistory<PlantFoundations> getPlantFoundationsHistory() {
		requireLoaded();
		// Cached in the inherited mHistory and built from all stored periods, or from an empty
		// array for a new plant.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<PlantFoundations>(getPPlantFoundationsHistory());
		}
		return mHistory;
	}

	/** all stored foundation periods of all versions */
	public PlantFoundations[] getPPlantFoundationsHistory() {
		// A new plant returns an empty array without a query.
		if (isNew()) {
			return new PlantFoundations[0];
		}
		return PlantFoundationsPersistencyManager.getPlantFoundationsHistory(this);
	}

	public void addPlantFoundationsHistory(PlantFoundations pf, boolean removeNew) throws BusinessDomainException {
		pf.checkAttributes();
		// addItem returns the periods it changed; a count of one is the case that the comment
		// below treats as touching no other period.
		List<PlantFoundations> changed = getPlantFoundationsHistory().addItem(pf, removeNew);
		// a period that touched no other one starts in effect no later than it becomes valid
		if (changed.size() == 1 && DateHelper.after(pf.getEffectiveFrom(), pf.getValidFrom())) {
			// E.g. a lone period valid from day 5 with effective day 9 is given effective day 5.
			pf.setEffectiveFrom(pf.getValidFrom());
		}
		makeSaveable();
		for (PlantFoundations each : changed) {
			each.makeSaveable();
			each.registerForLastExecute();
		}
	}

	public void setPlantFoundationsHistory(PlantFoundations pf, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
		// An unchanged effective date replaces the period in place via setItem. A changed
		// effective date is added as a new entry instead, with removeNew forced to true.
		if (DateHelper.equal(pf.getEffectiveFrom(), oldEffectiveFrom)) {
			pf.checkAttributes();
			makeSaveable();
			for (PlantFoundations each : getPlantFoundationsHistory().setItem(pf, removeNew)) {
				each.makeSaveable();
				each.registerForLastExecute();
			}
		} else {
			addPlantFoundationsHistory(pf, true);
		}
	}

	/** the foundations in effect and valid at the given days; domain exception when there are none */
	public PlantFoundations getPlantFoundations(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		return getPlantFoundationsHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	/** the current foundations (open in effect and validity); data-not-found exception when there are none */
	public PlantFoundations getActivePlantFoundation() {
		// Unlike getPlantFoundations, a miss here raises a persistency data-not-found exception
		// keyed by the plant's object id, not a domain exception.
		PlantFoundations active = getPlantFoundationsHistory().getItemOrNull(VDate.getDateMax(), VDate.getDateMax());
		if (active == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		return active;
	}

	/**
	 * The periods in effect at the maximum date, i.e. the open-ended end of the effective axis.
	 */
	public PlantFoundations[] getActiveEffectivePlantFoundationsHistory() {
		return getEffectivePlantFoundationsHistory(VDate.getDateMax());
	}

	/** the foundations periods of the version in effect at the given day */
	public PlantFoundations[] getEffectivePlantFoundationsHistory(Date effectiveTimePoint) {
		if (isNew()) {
			return new PlantFoundations[0];
		}
		// Converts the history's list for that effective day into a typed array through the
		// inherited listToArray.
		return listToArray(getPlantFoundationsHistory().getItems(effectiveTimePoint), PlantFoundations.class);
	}

	/**
	 * Delegates to getPlantFoundations, so the same exception applies when no period matches.
	 */
	public PlantFoundations getObjectFromObjectId(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		return getPlantFoundations(effectiveTimePoint, validTimePoint);
	}

	// settings

	public PersonnelHistory<PlantSettings> getPlantSettingsHistory() {
		requireLoaded();
		if (mPlantSettingsHistory == null) {
			// Read once per object; a new plant starts with an empty settings history.
			mPlantSettingsHistory = new PersonnelHistory<PlantSettings>(
					isNew() ? new PlantSettings[0] : PlantSettingsPersistencyManager.getOfPlant(this));
		}
		return mPlantSettingsHistory;
	}

	public PlantSettings getPlantSettings(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		return getPlantSettingsHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	/**
	 * Like getPlantSettings, but returns null instead of throwing when no period matches.
	 */
	public PlantSettings getPlantSettingOrNull(Date effectiveTimePoint, Date validTimePoint) {
		return getPlantSettingsHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	// tax office

	public PersonnelHistory<PlantTaxOffice> getPlantTaxOfficeHistory() {
		requireLoaded();
		if (mPlantTaxOfficeHistory == null) {
			mPlantTaxOfficeHistory = new PersonnelHistory<PlantTaxOffice>(
					isNew() ? new PlantTaxOffice[0] : PlantTaxOfficePersistencyManager.getOfPlant(this));
		}
		return mPlantTaxOfficeHistory;
	}

	/** the tax office period in effect and valid at the given days, or null */
	public PlantTaxOffice getPlantTaxOffice(Date effectiveTimePoint, Date validTimePoint) {
		return getPlantTaxOfficeHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	// employment office

	public PersonnelHistory<PlantEmploymentOffice> getPlantEmploymentOfficeHistory() {
		requireLoaded();
		if (mPlantEmploymentOfficeHistory == null) {
			mPlantEmploymentOfficeHistory = new PersonnelHistory<PlantEmploymentOffice>(
					isNew() ? new PlantEmploymentOffice[0] : PlantEmploymentOfficePersistencyManager.getOfPlant(this));
		}
		return mPlantEmploymentOfficeHistory;
	}

	/** the employment office period in effect and valid at the given days, or null */
	/** @throws BusinessDomainException (history exception) when no office is in effect and valid at the days */
	public PlantEmploymentOffice getPlantEmploymentOffice(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		// Uses getItem, so a missing period raises the exception instead of returning null, unlike
		// getPlantTaxOffice.
		return getPlantEmploymentOfficeHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	// community: a plant belongs to the community of its head company

	public CompanyCommunity getPlantCommunity(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		// The plant keeps no community of its own. The head company's period is returned, so the
		// head company must be set.
		return getHeadCompany().getCompanyCommunity(effectiveTimePoint, validTimePoint);
	}

	// contacts

	public PlantContact[] getPlantContact() {
		// Cached on the first call. Unlike the history getters, this one does not call
		// requireLoaded.
		if (mPlantContact == null) {
			mPlantContact = isNew() ? new PlantContact[0] : PlantContactPersistencyManager.getOfPlant(this);
		}
		return mPlantContact;
	}
}
