package com.dravodor.personnel.domain.reports.wageaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTP;
import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.global.community.CommunityPersistencyManager;
import com.dravodor.personnel.domain.global.community.CommunityTP;
import com.dravodor.personnel.domain.global.federalstate.FederalStatePersistencyManager;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.global.occupation.OccupationTP;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroup;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroupTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLong;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.insurance.IInsuranceDao;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.masterall.IMasterallDao;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class WageAccountReportDataSource implements JRDataSource {

	private static IEmploymentDao daoEmployment = (IEmploymentDao) UtilitiesManager
			.getBean("employmentDao", IEmploymentDao.class);

	private static IInsuranceDao daoInsurance = (IInsuranceDao) UtilitiesManager
			.getBean("insuranceDao", IInsuranceDao.class);

	private static IMasterallDao daoMasterall = (IMasterallDao) UtilitiesManager
			.getBean("masterallDao", IMasterallDao.class);

	private static ITaxDao daoTax = (ITaxDao) UtilitiesManager
			.getBean("taxDao", ITaxDao.class);

	private static IPlantPersistencyManager plantPersistencyManager = (IPlantPersistencyManager) UtilitiesManager
			.getBean("plantPersistencyManager", IPlantPersistencyManager.class);

	/**
	 * Per-instance caches so repeated rows for the same id and dates reuse one lookup; they are
	 * never cleared and live as long as this data source.
	 */
	private final Map<String, CostCenter> mCostCenterMap = new HashMap<String, CostCenter>();
	private final Map<Key, DesignationTP> mEmployeeCircleHashMap = new HashMap<Key, DesignationTP>();
	private final Map<Key, OccupationGroupTP> mOccGroupHashMap = new HashMap<Key, OccupationGroupTP>();
	private final Map<Key, OccupationTP> mOccupationHashMap = new HashMap<Key, OccupationTP>();
	private final Map<Key, OccupationLongTP> mOccupationLongHashMap = new HashMap<Key, OccupationLongTP>();
	private final Map<String, DesignationTP> mValueTypeGroupTPMap = new HashMap<String, DesignationTP>();

	/**
	 * Cache key for date-dependent lookups: the same object id resolved for a different effective
	 * or valid date is a separate entry.
	 */
	private class Key {

		private final String objectId;
		private final Date effectiveDate;
		private final Date validDate;

		public Key(String objectId, Date effectiveDate, Date validDate) {
			this.objectId = objectId;
			this.effectiveDate = effectiveDate;
			this.validDate = validDate;
		}

		@Override
		public boolean equals(Object object) {
			if (object instanceof Key) {
				Key other = (Key) object;

				return StringMapper.equal(this.objectId, other.objectId)
						&& DateHelper.equal(this.effectiveDate, other.effectiveDate)
						&& DateHelper.equal(this.validDate, other.validDate);
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			// Dereferences all three fields, so a Key with a null id or date throws here on lookup
			// even though equals tolerates nulls through the mappers. Combines the fields as a
			// base-31 polynomial.
			return this.effectiveDate.hashCode() + 31 * this.validDate.hashCode() + 31 * 31 * this.objectId.hashCode();
		}

	}

	/**
	 * Returns the string corresponding to the passed ER allowance PXI type.
	 *
	 * @param erAllowancePXI
	 *            an ER allowance PXI type
	 * @return the string corresponding to the passed ER allowance PXI type.
	 */
	private static String toERAllowancePXIString (int erAllowancePXI) {
		switch (erAllowancePXI) {
		case 1:
			return "tatsächliches Entgelt";
		case 2:
			return "Bemessungsgrenze";
		case 9:
			return "kein Beitrag";
		default:
			return "";
		}
	}

	/**
	 * Returns the string corresponding to the passed multiple income type.
	 *
	 * @param multipleIncome
	 *            a multiple income type
	 * @return the string corresponding to the passed multiple income type.
	 */
	private static String toMultipleIncomeString (int multipleIncome) {
		switch (multipleIncome) {
		case 1:
			return "Nein";
		case 2:
			return "Ja";
		case 3:
			return "Ja (Geringbez.)";
		default:
			return "";
		}
	}

	/**
	 * Returns the string corresponding to the passed demand of free amount
	 * type.
	 *
	 * @param demandOfFreeAmount
	 *            a demand of free amount type
	 * @return the string corresponding to the passed demand of free amount
	 *         type.
	 */
	private static String toDemandOfFreeAmountString (int demandOfFreeAmount) {
		switch (demandOfFreeAmount) {
		case 1:
			return "Nein";
		case 2:
			return "Ja";
		case 3:
			return "Anteilig";
		default:
			return "";
		}
	}

	private static String[] createRow (WageAccountValueTypeBean wageAccountValueTypeBean) {

		return createRow(wageAccountValueTypeBean.getValueTypeKey(),
				WageAccountReportDataSource.removeLeadingAsterisk(wageAccountValueTypeBean.getShortDescription()));

	}

	private static String[] createRow (String key, String text) {

		return createRow(key, text, false);

	}

	/**
	 * A report row has 16 columns: column 0 holds the text, 14 the style flag read as "bold" or
	 * "normal", 15 the value type key; columns 1 to 13 start as null.
	 */
	private static String[] createRow (String key, String text, boolean bold) {
		String[] row = new String[16];
		row[0] = text;
		row[14] = bold ? "bold" : "normal";
		row[15] = key;
		return row;
	}

	/**
	 * Value type groups are cached by object id only, always with the active designation,
	 * independent of any report date.
	 */
	private DesignationTP getValueTypeGroupTP (WageAccountValueTypeBean wageAccountValueTypeBean) {
		Designation designation = wageAccountValueTypeBean.getValueTypeGroup();
		if (designation != null) {
			String oidValueTypeGroup = designation.getObjectid();
			DesignationTP valueTypeGroupTP = mValueTypeGroupTPMap.get(oidValueTypeGroup);
			if (valueTypeGroupTP == null) {
				Designation valueTypeGroup = Designation.getDesignation(oidValueTypeGroup, TypeOfDesignationEnum
						.TODE_VALUETYPEGROUP);
				valueTypeGroupTP = valueTypeGroup.getActiveDesignationTP();
				mValueTypeGroupTPMap.put(oidValueTypeGroup, valueTypeGroupTP);
			}
			return valueTypeGroupTP;
		} else {
			// A value type without a group cannot be condensed onto its group, so this fails
			// instead of returning null.
			throw new IllegalArgumentException("Anwenderwertart " + wageAccountValueTypeBean.getValueTypeKey() +
					" hat keine Wertartgruppe, soll aber auf Wertartgruppe verdichtet werden.");
		}
	}

	private static String removeLeadingAsterisk (String string) {
		// Only a single leading asterisk is removed, and the rest is trimmed; a null description
		// throws.
		return string.startsWith("*") ? string.substring(1).trim() : string;
	}

	private static String toCurrencyFormat (BigDecimal bigDecimal, String zeroValue) {

		// Zero values print as the caller's placeholder instead of "0,00".
		return BigDecimalMapper.isZero(bigDecimal) ? zeroValue : WageAccountReportDataSource.toCurrencyFormat(bigDecimal);

	}

	private static String toCurrencyFormat (BigDecimal bigDecimal) {

		// Groups the plain decimal string into thousands by character count, so it assumes exactly
		// two fractional digits. With sign excluded, up to 6 characters (e.g. "1234.56") only
		// swaps the decimal point for a comma.
		String bigDecimalString = BigDecimalMapper.toString(bigDecimal);
		String temp = bigDecimalString;

		// number of characters without the sign
		int length = temp.length();

		// An empty string from the mapper is returned unchanged.
		if (length > 0) {
			if (temp.substring(0, 1).equals("-")) {
				length--;
			}

			if (length < 7) {
				temp = temp.replace('.', ',');
			}

			// 7 to 9 characters get one thousands dot six characters from the end, e.g.
			// "1234567.89" becomes "1234567,89" and then "1.234.567,89" only at 10+; "12345.67"
			// with length 8 becomes "12.345,67".
			if (length >= 7 && length < 10) {
				temp = temp.replace('.', ',');
				String temp1 = temp.substring(0, temp.length() - 6);
				String temp2 = temp.substring(temp.length() - 6, temp.length());
				temp = temp1 + "." + temp2;
			}

			// 10 or more characters get dots at nine and six characters from the end, e.g.
			// "1234567.89" becomes "1.234.567,89". No further grouping is added, so values of a
			// billion or more keep the leading digits ungrouped.
			if (length >= 10) {
				temp = temp.replace('.', ',');
				String temp1 = temp.substring(0, temp.length() - 9);
				String temp2 = temp.substring(temp.length() - 9, temp.length() - 6);
				String temp3 = temp.substring(temp.length() - 6, temp.length());
				temp = temp1 + "." + temp2 + "." + temp3;
			}
		}

		return temp;
	}

	private static String toFactor1Format(BigDecimal factor1, String zeroValue) {

		return BigDecimalMapper.isZero(factor1) ? zeroValue : WageAccountReportDataSource.toFactor1Format(factor1);

	}

	private static String toFactor1Format (BigDecimal factor1) {

		// Cuts two characters from the printed factor, using the length of the unconverted string;
		// both strings have the same length because only '.' is swapped for ','. For "1.50" this
		// gives "1,".
		return WageAccountReportDataSource.toPrintFormat(factor1).substring(0,
				BigDecimalMapper.toString(factor1).length() - 2);

	}

	private static String toPrintFormat (BigDecimal bigDecimal) {

		return BigDecimalMapper.toString(bigDecimal).replace('.', ',');

	}

	private static String toPrintFormat (BigDecimal bigDecimal, int scale) {

		return WageAccountReportDataSource.toPrintFormat(bigDecimal.setScale(scale, RoundingMode.HALF_UP));

	}

	private static HealthFundTP getHealthFundTP (String healthFundOid, Date effectiveDate, Date validDate) throws BusinessDomainException {

		HealthFund eeHealthFund = HealthFundPersistencyManager.getHealthFund(healthFundOid);
		return eeHealthFund.getHealthFundTP(effectiveDate, validDate);

	}

	private CostCenter getCostCenter (String costCenterOid) {

		// A cached null is indistinguishable from a miss, so ids that resolve to null are looked
		// up again each time.
		CostCenter costCenter = mCostCenterMap.get(costCenterOid);
		if (costCenter == null) {
			costCenter = CostCenter.getCostCenter(costCenterOid);
			mCostCenterMap.put(costCenterOid, costCenter);
		}
		return costCenter;

	}

	private DesignationTP getEmployeeCircle(String oidEmployeeCircle, Date effectiveDate, Date validDate) throws BusinessDomainException {

		Key employeeCircleKey = new Key(oidEmployeeCircle, effectiveDate, validDate);
		DesignationTP designationTP = mEmployeeCircleHashMap.get(employeeCircleKey);
		// Same caching rule as the other keyed caches: a null result is fetched again on the next
		// call.
		if (designationTP == null) {
			designationTP = Designation.getDesignation(oidEmployeeCircle,
					TypeOfDesignationEnum.TODE_EMPLOYEECIRCLE).getDesignationTP(effectiveDate, validDate);
			mEmployeeCircleHashMap.put(employeeCircleKey, designationTP);
		}
		return designationTP;

	}

	private static PCompany getPCompany(String pCompanyOid) {return PCompanyPersistencyManager.getPCompany(pCompanyOid);}

	private static PlantFoundations getPlantFoundations (String plantOid, Date effectiveDate, Date validDate) throws BusinessDomainException {
		Plant plant = WageAccountReportDataSource.getPlant(plantOid);
		return plant.getPlantFoundations(effectiveDate, validDate);
	}

	private static Plant getPlant(String plantOid) {
		Plant eePlant = plantPersistencyManager.getPlant(plantOid);

		return eePlant;

	}

	private static StateTP getStateTP (String oidNationality, Date effectiveDate, Date validDate) throws BusinessDomainException {
		StateTP stateTP = StatePersistencyManager.getState(oidNationality).getStateTP(effectiveDate, validDate);
		return stateTP;
	}

	private static TaxOfficeTP getTaxOfficeTP (String oidTaxOffice, Date effectiveDate, Date validDate) throws BusinessDomainException {
		TaxOfficeTP taxOfficeTP = TaxOfficePersistencyManager.getTaxOffice(oidTaxOffice).getTaxOfficeTP(effectiveDate, validDate);
		return taxOfficeTP;
	}

	private static CommunityTP getCommunityTP (String oidCommunity, Date effectiveDate, Date validDate) throws BusinessDomainException {
		CommunityTP communityTP = CommunityPersistencyManager.getCommunity(oidCommunity).getCommunityTP(effectiveDate, validDate);
		return communityTP;
	}

	private static FederalStateTP getFederalStateTP (String oidFederalState, Date effectiveDate, Date validDate) throws BusinessDomainException {
		FederalStateTP federalStateTP = FederalStatePersistencyManager.getFederalState(oidFederalState).getFederalStateTP(effectiveDate, validDate);
		return federalStateTP;
	}

	private OccupationGroupTP getOccupationGroupTP (String oidOccupationGroup, Date effectiveDate, Date validDate) throws BusinessDomainException {
		OccupationGroupTP occupationGroupTP;
		Key occupationGroupTPKey = new Key(oidOccupationGroup, effectiveDate, validDate);
		occupationGroupTP = mOccGroupHashMap.get(occupationGroupTPKey);
		if (occupationGroupTP == null) {
			occupationGroupTP = OccupationGroup.getOccupationGroup(oidOccupationGroup).getOccupationGroupTP(effectiveDate, validDate);
			mOccGroupHashMap.put(occupationGroupTPKey, occupationGroupTP);
		}
		return occupationGroupTP;
	}

	private OccupationTP getOccupationTP (String oidOccupation, Date effectiveDate, Date validDate) throws BusinessDomainException {
		OccupationTP occupationTP;
		Key occupationTPKey = new Key(oidOccupation, effectiveDate, validDate);
		occupationTP = mOccupationHashMap.get(occupationTPKey);
		if (occupationTP == null) {
			occupationTP = Occupation.getOccupation(oidOccupation).getOccupationTP(effectiveDate, validDate);
			mOccupationHashMap.put(occupationTPKey, occupationTP);
		}
		return occupationTP;
	}

	private OccupationLongTP getOccupationLongTP (String oidOccupationLong, Date effectiveDate, Date validDate) throws BusinessDomainException {
		OccupationLongTP occupationLongTP;
		Key occupationLongTPKey = new Key(oidOccupationLong, effectiveDate, validDate);
		occupationLongTP = mOccupationLongHashMap.get(occupationLongTPKey);
		if (occupationLongTP == null) {
			occupationLongTP = OccupationLong.getOccupationLong(oidOccupationLong).getOccupationLongTP(effectiveDate, validDate);
			mOccupationLongHashMap.put(occupationLongTPKey, occupationLongTP);
		}
		return occupationLongTP;
	}

	private static MasterallContainer getMasterall (Date effectiveDate, Date validDate, String oidEmployee) {

		try {
			// Selects records whose effective and valid periods overlap the whole month of the
			// given dates, not just the exact day. Only the first match is returned; null if the
			// data set's getNext yields none.
			PersistencyDataSet masterDatas = daoMasterall.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
					Restrictions.eq("oidemployee", oidEmployee)}));
					return (MasterallContainer) masterDatas.getNext();
		} catch (Exception e) {
			 // Any failure, including a bad date or missing DAO result, surfaces as an application
			 // exception.
			 throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Same month-overlap selection as the master data, returning only the first match.
	 */
	private static InsuranceContainer getInsurance(Date effectiveDate, Date validDate, String oidEmployee) {
		try {
			PersistencyDataSet insuranceDatas = daoInsurance.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
					Restrictions.eq("oidemployee", oidEmployee)}));
					return (InsuranceContainer) insuranceDatas.getNext();
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Employer number is resolved in order of precedence: the plant place's standard company
	 * number, then the plant's employment office, then the company's employment office. An empty
	 * string at each step means "try the next".
	 */
	private static String getEmployerNumber(Date effectiveDate, Date validDate, String oidEmployee) {
		try {
			Employment employment = getIEmployeePM().getEmployee(oidEmployee).getEmployment(effectiveDate, validDate);
			String result = "";

			// Check for plantPlace
			PlantPlace plantPlace = employment.getPlantPlace();
			if (plantPlace != null) {
				// A null company number here would make the following equals check throw.
				result = plantPlace.getStandardCompanyNumber();
			}

			// check for general employmentOffice from plant
			if (result.equals("")) {
				Plant plant = employment.getPlant();

				if (plant != null) {
					PlantEmploymentOffice plantEmploymentOffice = null;
					try {
						// Failure to resolve the plant's office is not fatal; the company office
						// still gets a chance.
						plantEmploymentOffice = plant.getPlantEmploymentOffice(effectiveDate, validDate);
					} catch (Exception e) {
						// ignored; the company employment office is checked next
					}

					if (plantEmploymentOffice != null) {
						result = plantEmploymentOffice.getGeneralEmploymentOffice().getEmployerNumber();
					}
				}
			}

			// check for general employmentOffice from pcompany
			if (result.equals("")) {
				// Reloads the employee to reach its company; the employment's own company is not
				// used.
				CompanyEmploymentOffice companyEmploymentOffice = getIEmployeePM().getEmployee(oidEmployee).
						getPCompany().getCompanyEmploymentOffice(effectiveDate, validDate);

				if (companyEmploymentOffice != null) {
					result = companyEmploymentOffice.getGeneralEmploymentOffice().getEmployerNumber();
				}
			}

			// Returns "" when no source supplies a number.
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Same month-overlap selection, first match only.
	 */
	private static TaxContainer getTax(Date effectiveDate, Date validDate, String oidEmployee) {
		try {
			PersistencyDataSet taxDatas = daoTax.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
					Restrictions.eq("oidemployee", oidEmployee)}));
			return (TaxContainer) taxDatas.getNext();
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Same month-overlap selection, first match only.
	 */
	private static EmploymentContainer getEmployment(Date effectiveDate, Date validDate, String oidEmployee) {

		try {
			PersistencyDataSet employmentDatas = daoEmployment.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
					Restrictions.eq("oidemployee", oidEmployee)}));

			return (EmploymentContainer) employmentDatas.getNext();
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Finds the earliest entry date of employments that touch the calendar year of validDate, with
	 * effective period limited to the month of effectiveDate.
	 */
	private static Date getDateOfEntry(Date effectiveDate, Date validDate, String oidEmployee) {

		Date dateOfEntry = null;
		try {
			Date firstDayOfYear = DateHelper.getFirstDayOfYear(validDate);
			Date lastDayOfYear = DateHelper.getLastDayOfYear(validDate);

			// The valid range spans the whole year so that employments ending or starting mid-year
			// are also seen.
			PersistencyDataSet employmentDatas = daoEmployment.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(lastDayOfYear)),
					Restrictions.ge("validuntil", DateMapper.toString(firstDayOfYear)),
					Restrictions.eq("oidemployee", oidEmployee)}));
			while (employmentDatas.hasNext()) {
				EmploymentContainer employmentContainer = (EmploymentContainer) employmentDatas.getNext();
				if (employmentContainer.dateofentry != null) {
					// An open-ended employment counts as lasting to the end of the year; this
					// writes into the loaded container.
					if (employmentContainer.dateofwithdrawal == null) {
						employmentContainer.dateofwithdrawal = lastDayOfYear;
					}

					// Only employments whose entry or withdrawal falls within the year qualify;
					// one running from before to after the year matches neither and is skipped.
					if (DateHelper.between(employmentContainer.dateofentry, firstDayOfYear, lastDayOfYear) ||
							DateHelper.between(employmentContainer.dateofwithdrawal, firstDayOfYear, lastDayOfYear)) {

						// Keeps the earliest qualifying entry date across all records.
						if (dateOfEntry == null || DateHelper.before(employmentContainer.dateofentry, dateOfEntry)) {
							dateOfEntry = employmentContainer.dateofentry;
						}
					}
				}
			}

			// With no qualifying employment the first day of the year is used, so the result is
			// never null.
			if (dateOfEntry == null) {
				dateOfEntry = firstDayOfYear;
			}

		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return dateOfEntry;

	}

}
