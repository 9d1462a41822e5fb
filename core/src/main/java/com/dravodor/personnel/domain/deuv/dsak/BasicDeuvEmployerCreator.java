package com.dravodor.personnel.domain.deuv.dsak;

import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.TypeOfBusinessEnum;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Common base of the creators of employer records (DSAK, DSBD): the DEUV sender, the companies and
 * plants assigned to it, their foundations, settings and employment offices at the valid time point,
 * and the list of created records.
 *
 * @param <T> the record type created
 */
public abstract class BasicDeuvEmployerCreator<T> {
	// German state tag: no country code is reported for addresses in Germany
	private static final String GERMANY = "D";

	private final DEUVSender mDeuvSender;
	private final Date mCreatedOn;
	private final List<T> mCreateds = new ArrayList<>();
	/**
	 * Fetched on the first call of getDeuvSenderTP and kept for the life of this creator.
	 */
	private DEUVSenderTP mDeuvSenderTP;

	public BasicDeuvEmployerCreator(DEUVSender deuvSender) {
		mDeuvSender = deuvSender;
		// Taken once, so every record of this creator carries the same creation time.
		mCreatedOn = VDate.getCurrentLocalizedDateAndTime();
	}

	public DEUVSender getDeuvSender() {
		return mDeuvSender;
	}

	public DEUVSenderTP getDeuvSenderTP() throws BusinessDomainException {
		if (mDeuvSenderTP == null) {
			// Uses the valid time point of the first call; later calls return this cached period
			// even if the day has changed.
			mDeuvSenderTP = mDeuvSender.getDEUVSenderTP(VDate.getDateMax(), getValidTimePoint());
		}
		return mDeuvSenderTP;
	}

	/** The creation time of this run as DEUV timestamp (20 digits); the same for every record. */
	public String getCreatedOn() {
		return DeuvBasics.formatDEUVTimestamp(mCreatedOn);
	}

	/** The day of creation: foundations, settings and offices are read as valid on this day. */
	protected Date getValidTimePoint() {
		// Read from the clock on every call, not from mCreatedOn.
		return DateHelper.correctDate(VDate.getCurrentLocalizedDateAndTime());
	}

	/** Checks the record (core check of the subclass) and keeps it as created. */
	public void add(T created) throws BusinessDomainException {
		// A record whose check throws is not added.
		checkForErrors(created);
		mCreateds.add(created);
	}

	/** Checks one created record and notes its errors in it. */
	protected abstract void checkForErrors(T created) throws BusinessDomainException;

	public List<T> getCreateds() {
		// A read-only view that also shows records added later.
		return Collections.unmodifiableList(mCreateds);
	}

	public PCompany[] getAssignedPCompanies() throws BusinessDomainException {
		return mDeuvSender.getAssignedPCompanies();
	}

	/** All plants whose head company is one of the given companies. */
	public Plant[] getPlantsForCompOids(List<String> compOids) {
		// The bean is looked up again on every call.
		IPlantPersistencyManager pm = UtilitiesManager.getBean("plantPersistencyManager",
				IPlantPersistencyManager.class);
		List<Plant> result = new ArrayList<>();
		// One query per id: an empty list gives an empty array, and a repeated id adds its plants
		// twice.
		for (String oid : compOids) {
			result.addAll(Arrays.asList(pm.query(null, Restrictions.eq("OIDHEADCOMPANY", oid))));
		}
		return result.toArray(new Plant[0]);
	}

	public CompanySettings getSettings(PCompany pCompany) throws BusinessDomainException {
		return pCompany.getCompanySettings(VDate.getDateMax(), getValidTimePoint());
	}

	/** The plant's own settings, or null when the plant uses those of its head company. */
	public PlantSettings getSettings(Plant plant) throws BusinessDomainException {
		return plant.getPlantSettingOrNull(VDate.getDateMax(), getValidTimePoint());
	}

	public CompanyFoundations getFoundations(PCompany pCompany) {
		try {
			return pCompany.getCompanyFoundations(VDate.getDateMax(), getValidTimePoint());
		} catch (BusinessDomainException e) {
			// Rethrown unchecked, so unlike getSettings this getter declares no
			// BusinessDomainException.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public PlantFoundations getFoundations(Plant plant) {
		try {
			return plant.getPlantFoundations(VDate.getDateMax(), getValidTimePoint());
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public GeneralEmploymentOffice getGeneralEmploymentOffice(PCompany pCompany) throws BusinessDomainException {
		CompanyEmploymentOffice ceo = pCompany.getCompanyEmploymentOffice(VDate.getDateMax(), getValidTimePoint());
		// Null when the company has no employment office valid at the time point.
		return ceo == null ? null : ceo.getGeneralEmploymentOffice();
	}

	public GeneralEmploymentOffice getGeneralEmploymentOffice(Plant plant) throws BusinessDomainException {
		PlantEmploymentOffice peo = plant.getPlantEmploymentOffice(VDate.getDateMax(), getValidTimePoint());
		return peo == null ? null : peo.getGeneralEmploymentOffice();
	}

	/** An employer number (Betriebsnummer) has exactly eight digits. */
	public boolean isInvalidEmployerNumber(String employerNumber) {
		// The null check comes first, so matches is never called on null; matches needs the whole
		// string, so "12345678" passes but "1234567" and " 12345678" fail.
		return StringMapper.isNullString(employerNumber) || !employerNumber.matches("\\d{8}");
	}

	/** An employer takes part when its employer number is valid and its business is not given up. */
	public boolean isValid(String employerNumber, Foundations foundations) {
		// Missing foundations make the employer invalid, whatever its number.
		return !isInvalidEmployerNumber(employerNumber) && foundations != null
				&& foundations.getTypeOfBusiness() != TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE;
	}

	/** The DEUV country code of a state; empty for Germany and for no state. */
	public String getStateTag(State state) {
		if (state == null) {
			return "";
		}
		StateTP stateTP;
		try {
			// The state's history entry valid on the day of creation; it may be null.
			stateTP = state.getHistory().getItem(getValidTimePoint());
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		String tag = stateTP == null ? null : stateTP.getStateTag();
		// A missing entry, a missing tag and the German tag all give the empty string.
		return tag == null || GERMANY.equals(tag) ? "" : tag;
	}
}
