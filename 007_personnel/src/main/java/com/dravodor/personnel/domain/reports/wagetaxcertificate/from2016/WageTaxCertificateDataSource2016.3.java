package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBMonate;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateSubReport;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.persistency.company.comptaxofficeall.ComptaxofficeallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.insuranceall.InsuranceallContainer;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface {

	private final Map<String, List<EmploymentallContainer>> mEmploymentAllMap;
	private final Map<String, List<InsuranceallContainer>> mInsuranceAllMap;
	private Map<String, List<InsuranceallContainer>> mRCInsuranceAllMap = new HashMap<>();
	private final Map<String, List<PlantfoundationsContainer>> mPlantfoundationsMap;
	private final Map<String, List<PlanttaofficeallContainer>> mPlanttaofficeallMap;
	private LStBMonate mLStBMonate;
	private final Map<String, List<ComptaxofficeallContainer>> mComptaxofficeallMap;
	private final static String[] VALUETYPENUMBERS_DBA_AND_ATE = { "103510", "103520" };
	private final Date mForEffectiveDate;
	private final Date mForValidDate;
	private final Date mListFirstDate;
	protected final Date mActualDate;
	protected WageTaxCertificateSubReport mSubReport;
	private final ReportSortStruct mSort;
	private boolean mVorjahr = false;

	private boolean isSuccessorGfB(Employee successor, Date validDate) throws BusinessDomainException {
		// Wenn validDate gesetzt ist, werden die Steuerdaten des Nachfolgers am Tag nach diesem Datum gelesen.
		Tax tax;
		// The assignment inside the condition reads the successor's tax only when validDate is
		// set; a null validDate or no tax at that date yields false.
		if (validDate != null && (tax = successor.getTaxOrNull(mForEffectiveDate, DateHelper.tomorrow(validDate))) != null) {
			return WageTaxCertificateHelper.isGfB(tax.getTaxacation());
		}
		return false;
	}

	/**
	 * Mapper für den Sortiertequalifier und Sortierkey.
	 * 
	 * @param efr data
	 * @return Sortiertequalifier und Sortierkey
	 */
	private String getPerfidiaSortiermerkmal(EmployeeForReport efr) {
		// Maps the sort criteria 0 to 11 to the matching key or description of the row; mSort.key
		// picks the key over the description. Without sort settings or with another criteria value
		// the result is an empty string.
		if (mSort != null) {
			switch (mSort.criteria.value()) {
			case 0:
				return (mSort.key ? efr.getPCompanyKey() : efr.getPCompanyDescription());
			case 1:
				// The name variant sorts by surname first, joined by a comma.
				return (mSort.key ? efr.getPersonnelNumber() : efr.getSurname() + ", " + efr.getFirstname());
			case 2:
				return (mSort.key ? efr.getPlantKey() : efr.getPlantDescription());
			case 3:
				return (mSort.key ? efr.getEmployeeCircleKey() : efr.getEmployeeCircleDescription());
			case 4:
				return (mSort.key ? efr.getEmployeeGroupKey() : efr.getEmployeeGroupDescription());
			case 5:
				return (mSort.key ? efr.getEmployeeFunctionKey() : efr.getEmployeeFunctionDescription());
			case 6:
				return (mSort.key ? efr.getCostCenterKey() : efr.getCostCenterDescription());
			case 7:
				return (mSort.key ? efr.getCostUnitKey() : efr.getCostUnitDescription());
			case 8:
				return (mSort.key ? efr.getDepartmentKey() : efr.getDepartmentDescription());
			case 9:
				return (mSort.key ? efr.getOrgUnitKey() : efr.getOrgUnitDescription());
			case 10:
				return (mSort.key ? efr.getPersonInCharge1Key() : efr.getPersonInCharge1Description());
			case 11:
				return (mSort.key ? efr.getPersonInCharge2Key() : efr.getPersonInCharge2Description());
			}
		}
		return "";
	}

	/**
	 * A HashSet, so an oid shared by several report rows appears once.
	 */
	private static Collection<String> getOidEmployees(Collection<EmployeeForReport> employeesForReport) {
		Collection<String> oidEmployees = new HashSet<>();
		for (EmployeeForReport employeeForReport : employeesForReport) {
			oidEmployees.add(employeeForReport.getOidEmployee());
		}
		return oidEmployees;
	}

	private static Collection<String> getOidPCompanys(Collection<EmployeeForReport> employeesForReport) {
		Collection<String> oidPCompanys = new HashSet<>();
		for (EmployeeForReport employeeForReport : employeesForReport) {
			oidPCompanys.add(employeeForReport.getOidPCompany());
		}
		return oidPCompanys;
	}

	/**
	 * Null or empty plant oids are skipped, so the set holds only real plants; employee and
	 * company oids above are collected as they come.
	 */
	private static Collection<String> getOidPlants(Collection<EmployeeForReport> employeesForReport) {
		Collection<String> oidPlants = new HashSet<>();
		for (EmployeeForReport employeeForReport : employeesForReport) {
			String oidPlant = employeeForReport.getOidPlant();
			if (!StringMapper.isNullString(oidPlant)) {
				oidPlants.add(oidPlant);
			}
		}
		return oidPlants;
	}

	private static int getYear(Date date) {
		return new VDate(date).getYear();
	}

	private static int getMonth(Date date) {
		return new VDate(date).getMonth();
	}

	/**
	 * VDate months count from 0, so 11 is December.
	 */
	private static boolean isDecember(Date date) {
		return getMonth(date) == 11;
	}

	private void getPlantTax(EmployeeWageTaxCertificateBean eWT, Date validDate, String oidPlant) {
		// The first entry whose validity covers validDate wins; with none, the bean keeps its
		// plant tax fields unchanged.
		List<PlanttaofficeallContainer> listePlanttaofficeall = mPlanttaofficeallMap.get(oidPlant);
		if (listePlanttaofficeall != null) {
			for (PlanttaofficeallContainer planttaofficeall : listePlanttaofficeall) {
				if (DateHelper.between(validDate, planttaofficeall.validfrom, planttaofficeall.validuntil)) {
					eWT.setPlanttaofficeallContainer(planttaofficeall);
					eWT.setPlantTaxNumber(planttaofficeall.taxnumber);
					eWT.setLicense(planttaofficeall.license);
					return;
				}
			}
		}
	}

	/**
	 * Merges tax periods per relevance flag; relies on taxContainers sorted by validfrom and
	 * adjoining day to day. A container is clipped to the period, then joined onto the last entry
	 * of its list when that entry ends the day before, e.g. 01.01–31.03 plus 01.04–30.06 become
	 * 01.01–30.06; otherwise a new period starts.
	 */
	private Map<Boolean, List<Period>> getPeriodMap(List<TaxContainer> taxContainers, Period period) {
		// Hier wird ausgenutzt dass die Steuertarife nach valid from sortiert sind und diese innerhalb von +-1 Tage angrenzen.
		Map<Boolean, List<Period>> result = new HashMap<Boolean, List<Period>>();
		// Both keys are filled up front so result.get(relevant) never returns null below.
		result.put(Boolean.FALSE, new ArrayList<Period>());
		result.put(Boolean.TRUE, new ArrayList<Period>());

		for (TaxContainer taxContainer : taxContainers) {
			if (DateHelper.beforeOrEqual(taxContainer.validfrom, period.until) && DateHelper.afterOrEqual(taxContainer.validuntil, period.from)) {
				Period taxPeriod = new Period(DateHelper.max(period.from, taxContainer.validfrom), DateHelper.min(period.until, taxContainer.validuntil));
				boolean relevant = isRelevant(taxContainer, period.from, period.until);
				List<Period> periods = result.get(relevant);
				if (periods.isEmpty()) {
					periods.add(taxPeriod);
				} else {
					int lastIndex = periods.size() - 1;
					Period lastPeriod = periods.get(lastIndex);
					if (DateHelper.equal(DateHelper.tomorrow(lastPeriod.until), taxPeriod.from)) {
						// The merged end is clipped to period.until the same way as taxPeriod, so
						// joining never reaches past the requested period.
						Period newPeriod = new Period(lastPeriod.from, DateHelper.min(period.until, taxContainer.validuntil));
						periods.set(lastIndex, newPeriod);
					} else {
						periods.add(taxPeriod);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Keeps only tax records overlapping the employment range, from employeeStartDate to
	 * employeeEndDate inclusive, that the subclass marks relevant.
	 */
	private List<TaxContainer> filterRelevant(List<TaxContainer> taxes, Date employeeStartDate, Date employeeEndDate) {
		List<TaxContainer> result = new ArrayList<TaxContainer>();
		for (TaxContainer taxContainer : taxes) {
			if (DateHelper.beforeOrEqual(taxContainer.validfrom, employeeEndDate) && DateHelper.afterOrEqual(taxContainer.validuntil, employeeStartDate)
					&& isRelevant(taxContainer, employeeStartDate, employeeEndDate)) {
				result.add(taxContainer);
			}
		}
		return result;
	}

	/**
	 * Decides per tax record whether it counts for the certificate; getPeriodMap and
	 * filterRelevant both split on this.
	 */
	protected abstract boolean isRelevant(TaxContainer taxContainer, Date employeeStartDate, Date employeeEndDate);

	protected boolean isSteuerfreiAndDBAOrATE(TaxContainer taxContainer, Date employeeStartDate, Date employeeEndDate) {
		if ((taxContainer.taxacation == 1) || (taxContainer.taxacation == 13)) {
			// Only the two value type numbers in VALUETYPENUMBERS_DBA_AND_ATE are read; the switch
			// below sums each into its own total and ignores anything else.
			List<ValuepositionContainer> valuePositionli = ReportEmployeesHandlingHelper
					.getValuePositionsLi(taxContainer.oidemployee, VALUETYPENUMBERS_DBA_AND_ATE, mForEffectiveDate, employeeStartDate, employeeEndDate);
			BigDecimal valueposition103510 = BigDecimal.ZERO;
			BigDecimal valueposition103520 = BigDecimal.ZERO;

			for (ValuepositionContainer valuepositionContainer : valuePositionli) {

				if (DateHelper.beforeOrEqual(valuepositionContainer.validfrom, employeeEndDate)
						&& DateHelper.afterOrEqual(valuepositionContainer.validuntil, employeeStartDate)) {
					Date beginDate;
					Date endDate;

					beginDate = DateHelper.max(valuepositionContainer.validfrom, employeeStartDate);
					// The end is pushed to the last day of its month so a partial final month
					// counts in full.
					endDate = DateHelper.getLastDayOfMonth(DateHelper.min(valuepositionContainer.validuntil, employeeEndDate));

					// Months counted from the clipped begin to the day after the month end, so a
					// value position valid 15.03–10.05 with results 100 is taken as 100 times the
					// months up to 01.06.
					BigDecimal result = valuepositionContainer.results.multiply(new BigDecimal(getDiffInMonths(DateHelper.tomorrow(endDate), beginDate)));
					switch (valuepositionContainer.valuetypenumber) {
					case 103510:
						valueposition103510 = valueposition103510.add(result);
						break;
					case 103520:
						valueposition103520 = valueposition103520.add(result);
						break;
					default:
						break;

					}
				}

			}
			// True when either of the two value types sums to zero over the employment, not only
			// when both do; only reached for taxacation 1 or 13, otherwise false.
			if ((BigDecimalMapper.isZero(valueposition103510)) || (BigDecimalMapper.isZero(valueposition103520))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first row whose employment valid-from equals the given date, or null.
	 */
	private static EmployeeForReport getEmployeeForReportWithValidFromDate(List<EmployeeForReport> employeeForReports, Date neededValidFromDate) {
		for (EmployeeForReport eFR : employeeForReports) {
			if (DateHelper.equal(eFR.getEmploymentValidFrom(), neededValidFromDate)) {
				return eFR;
			}
		}
		return null;
	}

	/**
	 * Null on either side counts as not equal. Otherwise unequal only when both withdrawal dates
	 * are set and differ while the employment effective dates also differ, or when the old record
	 * has a withdrawal on or before its valid-until and the new one has none.
	 */
	private static boolean equalOldNewEmployeeForReport(EmployeeForReport oldEFR, EmployeeForReport newEFR) {
		if (oldEFR != null && newEFR != null) {
			// Wenn der alte  Austrittsdatum ungleich neuen Austrittsdatum
			if (oldEFR.getDateOfWithDrawal() != null && newEFR.getDateOfWithDrawal() != null
					&& (!DateHelper.equal(oldEFR.getDateOfWithDrawal(), newEFR.getDateOfWithDrawal()))
					&& (!DateHelper.equal(oldEFR.getEmploymentEffectiveFrom(), newEFR.getEmploymentEffectiveFrom()))) {
				return false;
			}
			// Wenn der neue  Austrittsdatum ist null
			else if (oldEFR.getDateOfWithDrawal() != null && DateHelper.beforeOrEqual(oldEFR.getDateOfWithDrawal(), oldEFR.getEmploymentValidUntil())
					&& newEFR.getDateOfWithDrawal() == null) { return false; }

			return true;

		}
		return false;
	}

	private void setEmployeeProperties(EmployeeWageTaxCertificateBean eWT) throws BusinessDomainException {
		String oidEmployee = eWT.getOidEmployee();
		Date employeeEndDate = eWT.getEmployeeEndDate();
		// Each lookup leaves the bean untouched when nothing is valid on the date, so earlier
		// values stay in place.
		PlantfoundationsContainer plantFoundations = getPlantFoundations(eWT.getOidPlant(), employeeEndDate);
		if (plantFoundations != null) {
			eWT.setPlantfoundationsContainer(plantFoundations);
		}
		ComptaxofficeallContainer comptaxoffice = getComptaxofficeall(eWT.getOidPCompany(), employeeEndDate);
		if (comptaxoffice != null) {
			eWT.setComptaxofficeallContainer(comptaxoffice);
			eWT.setPCompanyTaxNumber(comptaxoffice.taxnumber);
		}
		// Insurance is taken at mActualDate, while plant, company tax office and employment are
		// taken at the employee's end date.
		InsuranceallContainer insurance = getInsurance(oidEmployee, mActualDate);
		if (insurance != null) {
			eWT.setInsuranceallContainer(insurance);
		}
		EmploymentallContainer employment = getEmployment(oidEmployee, employeeEndDate);
		if (employment != null) {
			eWT.setEmploymentallContainer(employment);
		}
	}

	private boolean isVersicherungsfreierAltersvollrentner(String oidEmployee, Date validDate) {
		InsuranceallContainer insurance;
		// Dates before mListFirstDate are looked up in mRCInsuranceAllMap instead of
		// mInsuranceAllMap.
		if (DateHelper.afterOrEqual(validDate, mListFirstDate)) {
			insurance = getInsurance(oidEmployee, validDate);
		} else {
			insurance = getRCInsurance(oidEmployee, validDate);
		}
		// Person group 119, or dues group 5 together with pension type 4, counts as the case; no
		// insurance found gives false.
		return insurance != null && ((insurance.persongroup == 119)
				|| (insurance.duesgrouppi == 5 && insurance.typeofpension == 4));
	}

	/**
	 * Returns the first entry whose range covers validDate, or null when the employee has no list
	 * or no range matches; the following getters work the same way on their own maps.
	 */
	private InsuranceallContainer getInsurance(String oidEmployee, Date validDate) {
		List<InsuranceallContainer> listeInsurance = mInsuranceAllMap.get(oidEmployee);
		if (listeInsurance != null) {
			for (InsuranceallContainer insurance : listeInsurance) {
				if (DateHelper.between(validDate, insurance.validfrom, insurance.validuntil)) {
					return insurance;
				}
			}
		}
		return null;
	}

	private InsuranceallContainer getRCInsurance(String oidEmployee, Date validDate) {
		List<InsuranceallContainer> listeInsurance = mRCInsuranceAllMap.get(oidEmployee);
		if (listeInsurance != null) {
			for (InsuranceallContainer insurance : listeInsurance) {
				if (DateHelper.between(validDate, insurance.validfrom, insurance.validuntil)) {
					return insurance;
				}
			}
		}
		return null;
	}

	private EmploymentallContainer getEmployment(String oidEmployee, Date validDate) {
		List<EmploymentallContainer> listeEmploymentAll = mEmploymentAllMap.get(oidEmployee);
		if (listeEmploymentAll != null) {
			for (EmploymentallContainer employment : listeEmploymentAll) {
				if (DateHelper.between(validDate, employment.validfrom, employment.validuntil)) {
					return employment;
				}
			}
		}
		return null;
	}

	private ComptaxofficeallContainer getComptaxofficeall(String oidPCompany, Date validDate) {
		List<ComptaxofficeallContainer> listeComptaoffice = mComptaxofficeallMap.get(oidPCompany);
		if (listeComptaoffice != null) {
			for (ComptaxofficeallContainer comptaxoffice : listeComptaoffice) {
				if (DateHelper.between(validDate, comptaxoffice.validfrom, comptaxoffice.validuntil)) {
					return comptaxoffice;
				}
			}
		}
		return null;
	}

	private PlantfoundationsContainer getPlantFoundations(String oidPlant, Date validDate) {
		// A null or empty plant oid yields null without touching the map.
		if (!StringMapper.isNullString(oidPlant)) {
			List<PlantfoundationsContainer> listePlantFoundations = mPlantfoundationsMap.get(oidPlant);
			if (listePlantFoundations != null) {
				for (PlantfoundationsContainer plantFoundations : listePlantFoundations) {
					if (DateHelper.between(validDate, plantFoundations.validfrom, plantFoundations.validuntil)) {
						return plantFoundations;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Passes the tax records on to the sub-report together with the list dates, previous-year flag
	 * and month data held by this source.
	 */
	protected void getTaxValuesSubreport(List<TaxContainer> taxContainers, Date employeeBeginDate, Date employeeEndDate) throws BusinessDomainException {
		mSubReport.add(taxContainers, employeeBeginDate, employeeEndDate, mForValidDate, mVorjahr, mListFirstDate, mLStBMonate);
	}
}
