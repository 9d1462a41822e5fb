/*
 * Gathers the employer data a report prints for one employee by reading the company, and
 * optionally a plant, through the persistency managers and copying the values into two Part
 * holders that the getters read. The setters must be called first; createEmployerBean or
 * createEmployerBeanWithoutPlantPlace then clears both holders and refills them, so one instance
 * can be reused for several employees. Company key and employment office come from mOidPCompany,
 * while descriptions, address and federal state may come from a second company. A plant without
 * its own employment office takes over the company's employer number.
 */
package com.dravodor.personnel.domain.reports.library;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import java.util.Date;

/**
 * The employer data a report prints for an employee: his company and his plant with key,
 * descriptions, address, federal state and legal area (West/Ost) and employer number
 * (Betriebsnummer), as valid at the valid date seen from the effective date. Set the ids and dates,
 * then call createEmployerBean().
 */
public class EmployerBean {
	private String mOidPCompany;
	/**
	 * When null or empty, the foundations are read from mOidPCompany itself.
	 */
	private String mOidPCompanyForFoundations;
	private String mOidPCompanyForSettings;
	private String mOidPlant;
	private String mOidEmployee;
	private Date mEffectiveDate;
	private Date mValidDate;

	/**
	 * Both holders start with null fields; clear only runs inside create, so the getters return
	 * null until one of the create methods has been called.
	 */
	private final Part mCompany = new Part();
	private final Part mPlant = new Part();

	/** The data of one company or plant. */
	private static final class Part {
		String code;
		String shortDescription;
		String longDescription;
		String street;
		String postalcode;
		String city;
		String country;
		String federalstateLongdescription;
		String federalstateShortDescSocialInsuranceLaw;
		int federalstateKey;
		String lawareaLong;
		String betriebsnummer;

		/**
		 * Resets every field to "" or 0, so a value not found in this run prints empty instead of
		 * keeping one from a previous run.
		 */
		void clear() {
			code = shortDescription = longDescription = street = postalcode = city = country = "";
			federalstateLongdescription = federalstateShortDescSocialInsuranceLaw = lawareaLong = betriebsnummer = "";
			federalstateKey = 0;
		}
	}

	public void setOidPCompany(String value) {
		mOidPCompany = value;
	}

	public void setOidPCompanyForFoundations(String value) {
		mOidPCompanyForFoundations = value;
	}

	public void setOidPCompanyForSettings(String value) {
		mOidPCompanyForSettings = value;
	}

	public void setOidPlant(String value) {
		mOidPlant = value;
	}

	public void setOidEmployee(String value) {
		mOidEmployee = value;
	}

	public void setEffectiveDate(Date value) {
		mEffectiveDate = value;
	}

	public void setValidDate(Date value) {
		mValidDate = value;
	}

	/** Reads company and plant; without a plant id the plant of the employee's employment is used. */
	public void createEmployerBean() throws BusinessDomainException {
		String oidPlant = mOidPlant;
		// The employment is looked up only when no plant id was set and an employee id is given;
		// an empty string counts as not set.
		if ((oidPlant == null || oidPlant.isEmpty()) && mOidEmployee != null && !mOidEmployee.isEmpty()) {
			Employment employment = IEmployeePersistencyManager.getInstance().getEmployee(mOidEmployee)
					.getEmployment(mEffectiveDate, mValidDate);
			// An employment without a plant leaves oidPlant null, and create then fills only the
			// company.
			oidPlant = employment.getPlant() == null ? null : employment.getPlant().getObjectid();
		}
		create(oidPlant);
	}

	/** Reads company and the plant of the given plant id only. */
	public void createEmployerBeanWithoutPlantPlace() throws BusinessDomainException {
		// Unlike createEmployerBean, there is no employee lookup: without mOidPlant the plant part
		// stays cleared.
		create(mOidPlant);
	}

	private void create(String oidPlant) throws BusinessDomainException {
		mCompany.clear();
		mPlant.clear();
		// Example: mOidPCompany "A" and mOidPCompanyForFoundations "B" give the key and employer
		// number of A with the descriptions, address and federal state of B.
		String oidFoundations = mOidPCompanyForFoundations == null || mOidPCompanyForFoundations.isEmpty() ? mOidPCompany
				: mOidPCompanyForFoundations;
		PCompany pCompany = PCompanyPersistencyManager.getPCompany(mOidPCompany);
		mCompany.code = pCompany.getPCompanyKey();
		fill(mCompany, PCompanyPersistencyManager.getPCompany(oidFoundations).getCompanyFoundations(mEffectiveDate, mValidDate)
				.getFoundations());
		CompanyEmploymentOffice companyOffice = pCompany.getCompanyEmploymentOffice(mEffectiveDate, mValidDate);
		// Computed before the plant, because the plant part may copy it.
		mCompany.betriebsnummer = employerNumber(companyOffice == null ? null : companyOffice.getGeneralEmploymentOffice());
		if (oidPlant != null && !oidPlant.isEmpty()) {
			Plant plant = UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class).getPlant(oidPlant);
			mPlant.code = plant.getPlantKey();
			fill(mPlant, plant.getPlantFoundations(mEffectiveDate, mValidDate).getFoundations());
			PlantEmploymentOffice plantOffice = plant.getPlantEmploymentOffice(mEffectiveDate, mValidDate);
			// Without a plant office the plant inherits the company's number; with an office that
			// has no employer number it gets "" instead.
			mPlant.betriebsnummer = plantOffice == null ? mCompany.betriebsnummer
					: employerNumber(plantOffice.getGeneralEmploymentOffice());
		}
	}

	private static String employerNumber(GeneralEmploymentOffice office) {
		return office == null || office.getEmployerNumber() == null ? "" : office.getEmployerNumber();
	}

	private void fill(Part part, Foundations foundations) {
		// The descriptions are copied unchecked, unlike the address and federal state, which are
		// only read when present.
		part.shortDescription = foundations.getShortDescription();
		part.longDescription = foundations.getLongDescription();
		CompanyPlantPostalAddress address = foundations.getPostalAddress();
		// Without a postal address, street, postal code, city and country keep the "" set by
		// clear.
		if (address != null) {
			part.street = address.getStreet();
			part.postalcode = address.getPostalCode();
			part.city = address.getCity();
			part.country = address.getState() == null ? "" : address.getState().getState();
		}
		if (foundations.getFederalState() != null) {
			// The key is taken even when no period of the federal state is valid at the dates;
			// then the descriptions and law area stay "" while the key is set.
			part.federalstateKey = foundations.getFederalState().getFederalState();
			FederalStateTP tp = foundations.getFederalState().getFederalStateTP(mEffectiveDate, mValidDate);
			if (tp != null) {
				part.federalstateLongdescription = tp.getLongDescription();
				part.federalstateShortDescSocialInsuranceLaw = tp.getShortDescSocialInsuranceLaw();
				// Only "O" or "Ost", in any case, give "Ost"; every other law area, null included,
				// gives "West".
				part.lawareaLong = "O".equalsIgnoreCase(tp.getLawArea()) || "Ost".equalsIgnoreCase(tp.getLawArea()) ? "Ost"
						: "West";
			}
		}
	}

	public String getCompanyCode() {
		return mCompany.code;
	}

	public String getCompanyShortDescription() {
		return mCompany.shortDescription;
	}

	public String getCompanyLongDescription() {
		return mCompany.longDescription;
	}

	public String getCompanyStreet() {
		return mCompany.street;
	}

	public String getCompanyPostalcode() {
		return mCompany.postalcode;
	}

	public String getCompanyCity() {
		return mCompany.city;
	}

	public String getCompanyCountry() {
		return mCompany.country;
	}

	public String getCompanyFederalstateLongdescription() {
		return mCompany.federalstateLongdescription;
	}

	public String getCompanyFederalstateShortDescSocialInsuranceLaw() {
		return mCompany.federalstateShortDescSocialInsuranceLaw;
	}

	/**
	 * 0 when the foundations name no federal state.
	 */
	public int getCompanyFederalstateKey() {
		return mCompany.federalstateKey;
	}

	public String getCompanyLawareaLong() {
		return mCompany.lawareaLong;
	}

	public String getCompanyBetriebsnummer() {
		return mCompany.betriebsnummer;
	}

	public String getPlantCode() {
		return mPlant.code;
	}

	public String getPlantShortDescription() {
		return mPlant.shortDescription;
	}

	public String getPlantLongDescription() {
		return mPlant.longDescription;
	}

	public String getPlantStreet() {
		return mPlant.street;
	}

	public String getPlantPostalcode() {
		return mPlant.postalcode;
	}

	public String getPlantCity() {
		return mPlant.city;
	}

	public String getPlantFederalstateLongdescription() {
		return mPlant.federalstateLongdescription;
	}

	public String getPlantFederalstateShortDescSocialInsuranceLaw() {
		return mPlant.federalstateShortDescSocialInsuranceLaw;
	}

	public int getPlantFederalstateKey() {
		return mPlant.federalstateKey;
	}

	public String getPlantLawareaLong() {
		return mPlant.lawareaLong;
	}

	public String getPlantBetriebsnummer() {
		return mPlant.betriebsnummer;
	}
}
