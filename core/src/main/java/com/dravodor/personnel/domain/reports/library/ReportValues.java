/*
 * Keeps one HashMap of everything a report run has already read, so repeated lookups for the same
 * company, plant, health fund or employee and the same date pair are served from memory. Objects
 * by id are loaded through the persistency managers and stored under "Kind|oid". Time-dependent
 * parts are fetched from those cached objects and stored under key(). The description, address,
 * tax number and health fund getters sit on top of these cached parts, so a long description and a
 * postal address for one company and date pair share one CompanyFoundations read. The map is not
 * synchronized and nothing is ever removed from it.
 */
package com.dravodor.personnel.domain.reports.library;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralTaxOffice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.pcompany.taxoffice.CompanyTaxOffice;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOffice;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Values a report reads again and again (companies, plants, employees, health funds and their
 * time-dependent parts). Each value is read once per report run and kept; an instance lives as
 * long as its report data source.
 */
public class ReportValues {

	/**
	 * Holds entries of differing types, told apart only by the kind prefix of the key, and each
	 * getter casts what it reads. One kind name used for two types would make the cast in the
	 * other getter fail with ClassCastException.
	 */
	private final Map<String, Object> mCache = new HashMap<String, Object>();

	/**
	 * Builds a dated key from the kind, the object id and both dates as rendered by DateMapper, so
	 * two dates that render to the same text share one entry. Its four parts keep dated keys apart
	 * from the two-part keys of objects by id.
	 */
	private static String key(String kind, String oid, Date effectiveDate, Date validDate) {
		return kind + "|" + oid + "|" + DateMapper.toString(effectiveDate) + "|" + DateMapper.toString(validDate);
	}

	// ---------------------------------------------------------------- objects by id

	public PCompany getPCompany(String oidPCompany) {
		// computeIfAbsent loads the company only on the first call. When the loader returns null
		// no entry is made, so a missing company is looked up again on every call.
		return (PCompany) mCache.computeIfAbsent("PCompany|" + oidPCompany,
				k -> PCompanyPersistencyManager.getPCompany(oidPCompany));
	}

	public Plant getPlant(String oidPlant) {
		// The plant persistency manager is fetched as a bean only when the plant is not yet in the
		// map.
		return (Plant) mCache.computeIfAbsent("Plant|" + oidPlant, k -> UtilitiesManager
				.getBean("plantPersistencyManager", IPlantPersistencyManager.class).getPlant(oidPlant));
	}

	public Employee getEmployee(String oidEmployee) {
		return (Employee) mCache.computeIfAbsent("Employee|" + oidEmployee,
				k -> IEmployeePersistencyManager.getInstance().getEmployee(oidEmployee));
	}

	public HealthFund getHealthFund(String oidHealthFund) {
		return (HealthFund) mCache.computeIfAbsent("HealthFund|" + oidHealthFund,
				k -> HealthFundPersistencyManager.getHealthFund(oidHealthFund));
	}

	public String getPCompanyKey(String oidPCompany) {
		return getPCompany(oidPCompany).getPCompanyKey();
	}

	public String getPlantKey(String oidPlant) {
		return getPlant(oidPlant).getPlantKey();
	}

	// ---------------------------------------------------------------- company

	public CompanyFoundations getPCompanyFoundations(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		// get and put are used here because the Function given to computeIfAbsent cannot throw the
		// checked BusinessDomainException. A null result is put, but get also returns null for it,
		// so it is loaded again on the next call.
		String key = key("CompanyFoundations", oidPCompany, effectiveDate, validDate);
		CompanyFoundations result = (CompanyFoundations) mCache.get(key);
		if (result == null) {
			result = getPCompany(oidPCompany).getCompanyFoundations(effectiveDate, validDate);
			mCache.put(key, result);
		}
		return result;
	}

	public Foundations getCompanyFoundations(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		// Unwraps the cached CompanyFoundations, so every company description and address getter
		// below shares the one entry under "CompanyFoundations".
		return getPCompanyFoundations(oidPCompany, effectiveDate, validDate).getFoundations();
	}

	public CompanySettings getCompanySettings(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		String key = key("CompanySettings", oidPCompany, effectiveDate, validDate);
		CompanySettings result = (CompanySettings) mCache.get(key);
		if (result == null) {
			// Settings come from the cached company for the date pair, and the same null rule as
			// for the foundations applies.
			result = getPCompany(oidPCompany).getCompanySettings(effectiveDate, validDate);
			mCache.put(key, result);
		}
		return result;
	}

	public String getCompanyLongDescription(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		return getCompanyFoundations(oidPCompany, effectiveDate, validDate).getLongDescription();
	}

	public CompanyPlantPostalAddress getCompanyPostalAdress(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		return getCompanyFoundations(oidPCompany, effectiveDate, validDate).getPostalAddress();
	}

	/**
	 * The company's address; with useOtherAddress its other (e.g. head office) address when the
	 * company has one.
	 */
	public CompanyPlantPostalAddress getCompanyPostalAdress(String oidPCompany, Date effectiveDate, Date validDate,
			boolean useOtherAddress) throws BusinessDomainException {
		Foundations foundations = getCompanyFoundations(oidPCompany, effectiveDate, validDate);
		// Falls back to the ordinary address when useOtherAddress is false or the company has no
		// other address. Both addresses come from the same cached foundations.
		if (useOtherAddress && foundations.getOtherPostalAddress() != null) {
			return foundations.getOtherPostalAddress();
		}
		return foundations.getPostalAddress();
	}

	public String getCompanyFederalStateLongDescription(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		Foundations foundations = getCompanyFoundations(oidPCompany, effectiveDate, validDate);
		// No federal state gives an empty string. Otherwise its time slice is read again for the
		// same dates on every call, because it is not kept in the map.
		return foundations.getFederalState() == null ? ""
				: foundations.getFederalState().getFederalStateTP(effectiveDate, validDate).getLongDescription();
	}

	/** The tax office and tax number of the company, or null. */
	public GeneralTaxOffice getCompanyGeneralTaxOffice(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		// Not kept in the map: each call asks the cached company for its tax office again. No tax
		// office gives null here and in getCompanyTaxNumber.
		CompanyTaxOffice companyTaxOffice = getPCompany(oidPCompany).getCompanyTaxOffice(effectiveDate, validDate);
		return companyTaxOffice == null ? null : companyTaxOffice.getGeneralTaxOffice();
	}

	public String getCompanyTaxNumber(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		GeneralTaxOffice generalTaxOffice = getCompanyGeneralTaxOffice(oidPCompany, effectiveDate, validDate);
		return generalTaxOffice == null ? null : generalTaxOffice.getTaxNumber();
	}

	/**
	 * The postal address of the company's tax office. Tax offices are kept with their number and
	 * name only (no address), so there is none to give: the wage tax return then keeps the tax
	 * office lines of its bean.
	 */
	public PostalAddress getCompanyTaxOfficeAdress(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		return null;
	}

	/** The Perfidia transfer folder of the company: the one of the DEUV sender in its settings. */
	public String getCompanyTaxOfficePerfidiaPath(String oidPCompany, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		// the Perfidia folder is kept on the sender (resolved against the home folder), not on its periods
		return getCompanySettings(oidPCompany, effectiveDate, validDate).getDEUVSender().getPerfidiaPath();
	}

	public HealthFund getCompanyRateAssessmentAccomplishingHealthFund(String oidPCompany, Date effectiveDate,
			Date validDate) throws BusinessDomainException {
		return getCompanySettings(oidPCompany, effectiveDate, validDate).getRateAssessmentAccomplishingHealthFund();
	}

	// ---------------------------------------------------------------- plant

	public Foundations getPlantFoundations(String oidPlant, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		String key = key("PlantFoundations", oidPlant, effectiveDate, validDate);
		Foundations result = (Foundations) mCache.get(key);
		if (result == null) {
			// Unlike the company, the plant's foundations are stored already unwrapped, under
			// "PlantFoundations", so the wrapper object is not kept.
			result = getPlant(oidPlant).getPlantFoundations(effectiveDate, validDate).getFoundations();
			mCache.put(key, result);
		}
		return result;
	}

	public String getPlantShortDescription(String oidPlant, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		return getPlantFoundations(oidPlant, effectiveDate, validDate).getShortDescription();
	}

	public PlantSettings getPlantSettings(String oidPlant, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		String key = key("PlantSettings", oidPlant, effectiveDate, validDate);
		PlantSettings result = (PlantSettings) mCache.get(key);
		if (result == null) {
			// getPlantSettingOrNull may give null for the dates. That null is put but read again
			// on the next call, and getRateAssessmentAccomplishingHealthFund turns it into a null
			// health fund.
			result = getPlant(oidPlant).getPlantSettingOrNull(effectiveDate, validDate);
			mCache.put(key, result);
		}
		return result;
	}

	public String getPlantTaxNumber(String oidPlant, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		// Not cached. Gives null when the plant has no tax office for the dates or that office has
		// no general tax office; otherwise gives its tax number.
		PlantTaxOffice plantTaxOffice = getPlant(oidPlant).getPlantTaxOffice(effectiveDate, validDate);
		return plantTaxOffice == null || plantTaxOffice.getGeneralTaxOffice() == null ? null
				: plantTaxOffice.getGeneralTaxOffice().getTaxNumber();
	}

	public HealthFund getRateAssessmentAccomplishingHealthFund(String oidPlant, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		PlantSettings plantSettings = getPlantSettings(oidPlant, effectiveDate, validDate);
		return plantSettings == null ? null : plantSettings.getRateAssessmentAccomplishingHealthFund();
	}

	// ---------------------------------------------------------------- health fund

	public HealthFundTP getHealthFundTP(String oidHealthFund, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		String key = key("HealthFundTP", oidHealthFund, effectiveDate, validDate);
		HealthFundTP result = (HealthFundTP) mCache.get(key);
		if (result == null) {
			// Loads the time slice from the cached health fund; getHealthFundFShortDescription
			// reads its short description from this entry.
			result = getHealthFund(oidHealthFund).getHealthFundTP(effectiveDate, validDate);
			mCache.put(key, result);
		}
		return result;
	}

	public String getHealthFundFShortDescription(String oidHealthFund, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		return getHealthFundTP(oidHealthFund, effectiveDate, validDate).getShortDescription();
	}

	// ---------------------------------------------------------------- employee

	public Insurance getInsurance(String oidEmployee, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		String key = key("Insurance", oidEmployee, effectiveDate, validDate);
		Insurance result = (Insurance) mCache.get(key);
		if (result == null) {
			result = getEmployee(oidEmployee).getInsurance(effectiveDate, validDate);
			mCache.put(key, result);
		}
		return result;
	}

	public Employment getEmployeeEmploymentTP(String oidEmployee, Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		String key = key("Employment", oidEmployee, effectiveDate, validDate);
		Employment result = (Employment) mCache.get(key);
		if (result == null) {
			result = getEmployee(oidEmployee).getEmployment(effectiveDate, validDate);
			mCache.put(key, result);
		}
		return result;
	}

	/** The employee's tax row seen from effectiveDate and valid at validDate, or null. */
	public TaxContainer getEmployeeTaxContainer(String oidEmployee, Date effectiveDate, Date validDate) {
		String key = key("Tax", oidEmployee, effectiveDate, validDate);
		// containsKey is used instead of a null test, so an employee without a matching row is
		// queried once per date pair and the stored null is returned afterwards.
		if (!mCache.containsKey(key)) {
			// Reads all tax rows of the employee that ReportEmployeesHandlingHelper.at accepts for
			// the two dates, newest VALIDFROM first. The DAO bean is fetched only on a miss.
			TaxContainer[] rows = UtilitiesManager.getBean("taxDao", ITaxDao.class).getRows(
					new Order[] { Order.desc("VALIDFROM") },
					Restrictions.conjunction(Restrictions.eq("OIDEMPLOYEE", oidEmployee),
							ReportEmployeesHandlingHelper.at(effectiveDate, validDate)));
			// Keeps only the first row: if rows valid from an earlier and a later day both match,
			// the later one is kept. An empty result stores null.
			mCache.put(key, rows.length == 0 ? null : rows[0]);
		}
		return (TaxContainer) mCache.get(key);
	}
}
