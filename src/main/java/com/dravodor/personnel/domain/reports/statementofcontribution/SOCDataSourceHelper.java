/*
 * Prepares the rows of the statement of contribution report from insurance dues records, global
 * social insurance rates, health fund assignments and value positions.
 * getSOCTypeBDBeanFromInsuranceDues builds a detail bean per dues record and attaches the
 * per-record sums computed by the private sums method. makeTypeBDBeansSechstel can then split such
 * beans into six parts, each carrying a copy of the source's header fields. The two comparison
 * methods test a pair of detail beans for equal or exactly negated amounts, while the remaining
 * methods build persistence criteria, read health fund data through the report data source or
 * query value positions for wage amounts. All methods are static, and the only shared state is the
 * assessment DAO read once when the class loads.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfListEnumMapper;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfPaymentEnumMapper;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfStatusEnumMapper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.statementofcontributionkvdr.StatementOfContributionGlobalSocialInsuranceKVDRBean;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.framework.DateComparator;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.ComphealthfunallContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.global.healthfundtp.assessment.AssessmentContainer;
import com.dravodor.personnel.persistency.global.healthfundtp.assessment.IAssessmentDao;
import com.dravodor.personnel.persistency.global.socialinsurance.SocialinsuranceContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Stateless helper that turns insurance dues, social insurance rates and health fund assignments
 * into the beans of the statement of contribution report. The DAO is fetched once from the
 * application context when the class loads, so that context must be available before first use.
 */
public final class SOCDataSourceHelper {
	/**
	 * Fetched by bean name from the application context in the static initializer and cast to
	 * IAssessmentDao. If that lookup or cast throws, class initialization fails, and every later
	 * use of this class fails with it, not just getHashMapAssessment. That method is the only one
	 * that reads this field.
	 */
	private static IAssessmentDao daoAssessment = (IAssessmentDao) UtilitiesManager.getApplicationContext().getBean("assessmentDao");

	/**
	 * The private constructor keeps the class from being instantiated; every method is static and
	 * is called through the class name.
	 */
	private SOCDataSourceHelper() {
	}

	/**
	 * Returns an array of arraySize elements. Element 0 holds the earliest calculation basis
	 * validfrom before mForEffectiveDate, and element 1 holds the journalized-until date. Both are
	 * set only when both values exist; otherwise every element stays null. arraySize must be at
	 * least 2 whenever both values can be found.
	 */
	public static Object[] getRetroactiveCorrectionDates(	String currentOidEmployee,
															int arraySize,
															Date mForEffectiveDate,
															Date employeeStartDate,
															Date mForValidDate,
															Map<String, List<CalculationbasicContainer>> calculationBasicMap,
															Map<String, List<MasterallContainer>> mMasterAllMap) {
		// The result has the length the caller asks for. Only indexes 0 and 1 are ever written, so
		// any further elements stay null and callers can size the array for their own use.
		Object[] rueckrechnungsWerte = new Object[arraySize];
		// Collects the validfrom dates of the qualifying bases. It is filled only when a
		// journalized date was found, and then only to read its minimum.
		List<Date> validFromDateList = new LinkedList<Date>();
		Date minValidFrom = null;
		Date journalizedUntil = null;
		MasterallContainer masterallContainer = null;

		// Master records are looked up by employee id. No entry for the employee leaves
		// journalizedUntil null, which makes the method return an array of nulls.
		List<MasterallContainer> listeMaster = mMasterAllMap.get(currentOidEmployee);
		if (listeMaster != null) {
			Iterator<MasterallContainer> itMaster = listeMaster.iterator();
			while (itMaster.hasNext()) {
				masterallContainer = itMaster.next();
				// Takes the journalized-until date from the first master record whose validity
				// range contains the employee start date; the bounds are inclusive on both ends.
				if (DateHelper.beforeOrEqual(masterallContainer.validfrom, employeeStartDate)
						&& DateHelper.afterOrEqual(masterallContainer.validuntil, employeeStartDate)) {
					journalizedUntil = masterallContainer.journalizeduntil;
					// The journalized date is dropped when it lies more than one month from
					// mForValidDate. Without a journalized date no correction range is returned at
					// all.
					if (PDateHelper.getDiffInMonths(mForValidDate, journalizedUntil) > 1) {
						journalizedUntil = null;
					}
					// The break keeps the first matching record, so when several master records
					// contain the start date, the list order decides which journalized date is
					// used. A dropped date is not replaced by a later record's date, because the
					// loop also ends after a drop.
					break;
				}
			}
		}
		// The calculation bases are read only when a journalized date survived; otherwise this
		// block is skipped and minValidFrom stays null.
		if (journalizedUntil != null) {
			List<CalculationbasicContainer> calculationBasicContainerLi =
					calculationBasicMap.get(currentOidEmployee);
			// An employee with no calculation bases leaves minValidFrom null, so the result stays
			// empty even when a journalized date exists.
			if (calculationBasicContainerLi != null) {
				Iterator<CalculationbasicContainer> itLiCalculationbasicContainer = calculationBasicContainerLi.iterator();
				while (itLiCalculationbasicContainer.hasNext()) {
					CalculationbasicContainer calculationbasicContainer = itLiCalculationbasicContainer.next();
					// Only bases that start strictly before the effective date count. A basis
					// starting on that date is not retroactive.
					if (DateHelper.before(calculationbasicContainer.validfrom, mForEffectiveDate)) {
						validFromDateList.add(calculationbasicContainer.validfrom);
					}
				}
				// toArray copies the collected dates into the presized array, which holds exactly
				// as many elements as the list.
				Date[] datesValidFrom = new Date[validFromDateList.size()];
				datesValidFrom = validFromDateList.toArray(datesValidFrom);
				// The array is sorted only to read its first element, the minimum. An empty list
				// leaves minValidFrom null.
				Arrays.sort(datesValidFrom, new DateComparator());
				// Example: bases starting on day 1 of months 3, 1 and 5, with an effective date in
				// month 4, collect months 3 and 1; after sorting, the month 1 date is the value
				// stored in element 0.
				if (datesValidFrom.length > 0) {
					minValidFrom = datesValidFrom[0];
				}

			}
		}
		// Both values must be present. A journalized date without a qualifying basis, or a basis
		// without a journalized date, returns the array with every element null.
		if (journalizedUntil != null && minValidFrom != null) {
			rueckrechnungsWerte[0] = minValidFrom;
			rueckrechnungsWerte[1] = journalizedUntil;
		}
		return rueckrechnungsWerte;
	}

	/**
	 * Maps the stored health fund to the fund that is current at the report's valid date, taking
	 * fund fusions into account, and returns that fund's object id.
	 */
	public static String getActualOidHealthfund(StatementOfContributionReportDataSource sOCRDS, String oidHF) throws BusinessDomainException {
		// Looks up the fund for the stored id through the report values. When none is found, the
		// fusion step is skipped and null is returned.
		HealthFund currentHealthFund = sOCRDS.mReportValues.getHealthFund(oidHF);
		if (null != currentHealthFund) {
			// The fusion lookup uses mForValidDate only; the report's effective date plays no part
			// in choosing the fund.
			currentHealthFund = HealthFund.getHealthFundConsiderFusionsAtGivenTime(currentHealthFund, sOCRDS.mForValidDate);
		}
		// A null from the fusion lookup is also passed on as null instead of being dereferenced.
		return null != currentHealthFund ? currentHealthFund.getObjectid() : null;
	}

	/**
	 * The standard company number comes from the health fund time portion that applies at the
	 * report's effective and valid dates.
	 */
	public static String getHealthFundStandardCompanyNumber(StatementOfContributionReportDataSource sOCRDS, String oidHealthfund) throws BusinessDomainException {
		// The time portion is chosen by both report dates. The lookup result is dereferenced
		// directly, so a time portion must exist for the given fund and dates.
		return sOCRDS.mReportValues.getHealthFundTP(oidHealthfund, sOCRDS.mForEffectiveDate, sOCRDS.mForValidDate).getStandardCompanyNumber();
	}

	/**
	 * Returns the short description of the health fund time portion at the report's effective and
	 * valid dates. It repeats the same getHealthFundTP lookup as the standard company number
	 * method, so both values come from one time portion, but through two separate calls.
	 */
	public static String getHealthFundDescription(StatementOfContributionReportDataSource sOCRDS, String oidHealthfund) throws BusinessDomainException {
		return sOCRDS.mReportValues.getHealthFundTP(oidHealthfund, sOCRDS.mForEffectiveDate, sOCRDS.mForValidDate).getShortDescription();
	}

	/**
	 * Builds one display row per global social insurance record in the year range. The last column
	 * combines the nursing insurance rate and the employee surcharge as "rate/ surcharge", for
	 * example "3.05/ 0.25".
	 */
	public static List<StatementOfContributionGlobalSocialInsuranceKVDRBean> getGlobalSocialInsuranceKVDRCollection(Date forEffectiveDate, Date firstDayOfYear, Date lastDayOfYear) {
		// The result keeps the order of the list returned by the social insurance query, with one
		// bean added per record.
		List<StatementOfContributionGlobalSocialInsuranceKVDRBean> globalSocialInsuranceKVDRCollection = new LinkedList<StatementOfContributionGlobalSocialInsuranceKVDRBean>();
		List<SocialinsuranceContainer> globalSocialInsuranceLi = new LinkedList<SocialinsuranceContainer>();
		// These starting values are overwritten on every iteration. They only matter when the list
		// is empty, and then nothing is added.
		java.math.BigDecimal kv_ana_beitragszuschalg = BigDecimal.valueOf(0l, 2);
		java.math.BigDecimal pv_percentage = BigDecimal.valueOf(0l, 2);
		java.math.BigDecimal pv_ana_beitragszuschlag = BigDecimal.valueOf(0l, 2);
		// Replaces the empty list created above with the records for the effective date and the
		// year range, as read by the report library.
		globalSocialInsuranceLi = ReportEmployeesHandlingHelper.getGlobalSocialInsuranceLi(forEffectiveDate, firstDayOfYear, lastDayOfYear);
		Iterator<SocialinsuranceContainer> itMListGlobalSocialInsurance = globalSocialInsuranceLi.iterator();
		SocialinsuranceContainer socialinsuranceContainer;
		while (itMListGlobalSocialInsurance.hasNext()) {
			socialinsuranceContainer = itMListGlobalSocialInsurance.next();
			// The valid-from date is formatted as a day, month and year string with points as
			// separators, as the mapper's name states.
			String date_valid_from = DateMapper.toDDMMYYYYPointSeparationString(socialinsuranceContainer.validfrom);

			// The second column shows the employee health surcharge; the two nursing values are
			// joined into the third column below.
			kv_ana_beitragszuschalg = socialinsuranceContainer.eesurchargehi;
			pv_percentage = socialinsuranceContainer.totalduepcni;
			pv_ana_beitragszuschlag = socialinsuranceContainer.eesurchargeni;
			// Each amount goes through toCurrencyFormatIfNullString, the same formatter used for
			// the rate columns in buildSocialInsuranceBeitragsabrechnungCollection.
			globalSocialInsuranceKVDRCollection.add(new StatementOfContributionGlobalSocialInsuranceKVDRBean(date_valid_from, ReportHelper.toCurrencyFormatIfNullString(kv_ana_beitragszuschalg),
					ReportHelper.toCurrencyFormatIfNullString(pv_percentage) + "/ " + ReportHelper.toCurrencyFormatIfNullString(pv_ana_beitragszuschlag)));
		}
		return globalSocialInsuranceKVDRCollection;
	}

	/**
	 * Builds one rate row per global social insurance record. Every value appears twice: once as
	 * formatted text for display and once as a raw BigDecimal for calculation.
	 */
	public static List<StatementOfContributionGlobalSocialInsuranceBean> buildSocialInsuranceBeitragsabrechnungCollection(	String rechtsKreis,
																															Date forEffectiveDate,
																															Date firstDayOfYear,
																															Date lastDayOfYear) {
		// The initial empty list is replaced by the query result below.
		List<SocialinsuranceContainer> globalSocialInsuranceLi = new LinkedList<SocialinsuranceContainer>();
		List<StatementOfContributionGlobalSocialInsuranceBean> reportGlobalSocialInsuranceLi = new LinkedList<StatementOfContributionGlobalSocialInsuranceBean>();

		// Same query and arguments as getGlobalSocialInsuranceKVDRCollection, so both collections
		// describe the same records. rechtsKreis does not affect which records are loaded.
		globalSocialInsuranceLi = ReportEmployeesHandlingHelper.getGlobalSocialInsuranceLi(forEffectiveDate, firstDayOfYear, lastDayOfYear);
		Iterator<SocialinsuranceContainer> globalSocialInsuranceIt = globalSocialInsuranceLi.iterator();
		SocialinsuranceContainer sCont = null;

		while (globalSocialInsuranceIt.hasNext()) {
			sCont = globalSocialInsuranceIt.next();
			// Null entries in the query result are skipped and produce no row.
			if (null != sCont) {
				// Half of the allowance rate, rounded to two places with HALF_UP; for example 7.85
				// becomes 3.925, which rounds to 3.93. Both branches of the law area test compute
				// the same value.
				java.math.BigDecimal FIELD_5000_percentage = StringMapper.equal(rechtsKreis, "West") ? sCont.duepcphiallowance.multiply(new BigDecimal("0.5")).setScale(2,
						java.math.RoundingMode.HALF_UP) : sCont.duepcphiallowance.multiply(new BigDecimal("0.5")).setScale(2, java.math.RoundingMode.HALF_UP);

				// FIELD_0500_0600 takes duepcpiforlie and FIELD_6000 takes duepchiforlie
				// unchanged. Unlike FIELD_5000 and the insolvency rate, these values are not
				// rescaled.
				java.math.BigDecimal FIELD_0500_0600_percentage = sCont.duepcpiforlie;
				java.math.BigDecimal FIELD_6000_percentage = sCont.duepchiforlie;
				// The full pension rate is also the minuend of the reduced rate below, so both
				// columns change together when totalduepcpi changes. Both totalduepcpi and
				// duepcpiforlie must be non-null for that subtraction.
				java.math.BigDecimal FIELD_rv_full_percentage = sCont.totalduepcpi;
				// The reduced pension rate is the full pension rate minus the portion that is
				// assigned for lie. For example, 18.70 minus 0.15 gives 18.55.
				java.math.BigDecimal FIELD_rv_reduced_percentage = sCont.totalduepcpi.subtract(sCont.duepcpiforlie);
				// Unemployment and nursing rates are copied without rounding, so their scale is
				// whatever the record holds.
				java.math.BigDecimal FIELD_av_percentage = sCont.totalduepcui;
				java.math.BigDecimal FIELD_pv_percentage = sCont.totalduepcni;

				// The nursing employee surcharge is the same value that
				// getGlobalSocialInsuranceKVDRCollection joins into its last column.
				java.math.BigDecimal FIELD_pv_ana_beitragszuschlag = sCont.eesurchargeni;

				// Declared without a value; both branches below assign it before use.
				BigDecimal FIELD_kv_ana_beitragszuschlag;
				// The surcharge column switches source at the year boundary. When the reporting
				// year ends on or after VDate(2015, 0, 1), the additional health dues are used;
				// otherwise the employee health surcharge is used.
				if (DateHelper.afterOrEqual(lastDayOfYear, new VDate(2015, 0, 1).getDate())) {
					FIELD_kv_ana_beitragszuschlag = sCont.additionaldueshi;
				} else {
					// Earlier years keep eesurchargehi, the same value shown as the health
					// surcharge in the KVDR collection.
					FIELD_kv_ana_beitragszuschlag = sCont.eesurchargehi;
				}

				// A missing or zero insolvency rate is shown as 0.00 rather than as blank, so this
				// column is formatted with toCurrencyFormat, not with the null-string variant.
				java.math.BigDecimal FIELD_insg_percentage = java.math.BigDecimal.ZERO.setScale(2);
				// Example: a stored rate of 0.125 is rescaled with HALF_UP to 0.13, while a null
				// or zero rate keeps the 0.00 assigned above.
				if (!BigDecimalMapper.isZeroOrNull(sCont.percinsolvencyass)) {
					FIELD_insg_percentage = sCont.percinsolvencyass.setScale(2, java.math.RoundingMode.HALF_UP);
				}

				// The bean receives the formatted values first, then the unformatted valid-from
				// date, then the raw values in the same order. A column added to one group must be
				// added to the other at the matching position.
				reportGlobalSocialInsuranceLi.add(new StatementOfContributionGlobalSocialInsuranceBean(	DateMapper.toDDMMYYYYPointSeparationString(sCont.validfrom),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_5000_percentage),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_0500_0600_percentage),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_6000_percentage),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_rv_full_percentage),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_rv_reduced_percentage),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_av_percentage),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_pv_percentage),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_pv_ana_beitragszuschlag),
						ReportHelper.toCurrencyFormatIfNullString(FIELD_kv_ana_beitragszuschlag),
						ReportHelper.toCurrencyFormat(FIELD_insg_percentage),
						sCont.validfrom,
						FIELD_5000_percentage,
						FIELD_0500_0600_percentage,
						FIELD_6000_percentage,
						FIELD_rv_full_percentage,
						FIELD_rv_reduced_percentage,
						FIELD_av_percentage,
						FIELD_pv_percentage,
						FIELD_pv_ana_beitragszuschlag,
						FIELD_kv_ana_beitragszuschlag,
						FIELD_insg_percentage));
			}
		}
		// The list created at the start is returned, so an empty query result gives an empty list
		// rather than null.
		return reportGlobalSocialInsuranceLi;
	}

	/**
	 * Returns the first assignment that matches the health fund root and whose validity contains
	 * the start date, with both bounds inclusive. When a plant is given, only assignments for
	 * exactly that plant match. When no plant is given, only assignments without a plant match.
	 * Returns null when the list is null or nothing matches.
	 */
	public static ComphealthfunallContainer getComphealthfundContainer(	List<ComphealthfunallContainer> listeCompHealthFundAll,
																		String currentOidPlant,
																		String currentOidHealthfund,
																		Date employeeStartDate) {
		// Holds the current candidate. It is left set only when a break ends the loop.
		ComphealthfunallContainer comphealthfunallContainer = null;
		// A null list skips the loop and returns null directly.
		if (listeCompHealthFundAll != null) {
			Iterator<ComphealthfunallContainer> itListeCompHealthFundAll = listeCompHealthFundAll.iterator();
			while (itListeCompHealthFundAll.hasNext()) {
				comphealthfunallContainer = itListeCompHealthFundAll.next();
				// Example: with currentOidPlant null, an entry for fund root F with plant P is
				// skipped even when its dates fit. An entry for F with no plant, validfrom on or
				// before the start date and validuntil on or after it, is returned.
				if (!StringMapper.isNullString(currentOidPlant)) {
					if (StringMapper.equal(comphealthfunallContainer.oidplant, currentOidPlant)
							&& StringMapper.equal(comphealthfunallContainer.oidhealthfundroot, currentOidHealthfund)
							&& DateHelper.beforeOrEqual(comphealthfunallContainer.validfrom, employeeStartDate)
							&& DateHelper.afterOrEqual(comphealthfunallContainer.validuntil, employeeStartDate)) {
						// Leaving the loop here keeps the matched entry in the variable, so the
						// first match in list order is returned.
						break;
					}
				} else if (StringMapper.isNullString(comphealthfunallContainer.oidplant)
						&& StringMapper.equal(comphealthfunallContainer.oidhealthfundroot, currentOidHealthfund)
						&& DateHelper.beforeOrEqual(comphealthfunallContainer.validfrom, employeeStartDate)
						&& DateHelper.afterOrEqual(comphealthfunallContainer.validuntil, employeeStartDate)) {
					// As above, the break skips the reset below, so this entry is the one
					// returned.
					break;
				}
				// Resetting the variable on every non-matching pass is what makes the method
				// return null once the list is used up without a match.
				comphealthfunallContainer = null;
			}
		}
		return comphealthfunallContainer;
	}

	/**
	 * Same lookup as the list variant, but the list is taken from the map by company. In the
	 * plant-less case the company on the entry must also match. An unknown company returns null.
	 */
	public static ComphealthfunallContainer getComphealthfundContainer(	Map<String, List<ComphealthfunallContainer>> mCompHealthFundAllHashMap,
																		String currentOidPCompany,
																		String currentOidPlant,
																		String currentOidHealthfund,
																		Date employeeStartDate) {
		// Starts as null, so a company without a list returns null.
		ComphealthfunallContainer comphealthfunallContainer = null;
		// The map itself must be non-null, since get is called on it directly; only a missing key
		// is tolerated.
		List<ComphealthfunallContainer> listeCompHealthFundAll = mCompHealthFundAllHashMap.get(currentOidPCompany);
		if (listeCompHealthFundAll != null) {
			Iterator<ComphealthfunallContainer> itListeCompHealthFundAll = listeCompHealthFundAll.iterator();
			while (itListeCompHealthFundAll.hasNext()) {
				comphealthfunallContainer = itListeCompHealthFundAll.next();
				// With a plant given, the entry's company field is not checked; membership in the
				// company's list is the only company condition.
				if (!StringMapper.isNullString(currentOidPlant)) {
					if (StringMapper.equal(comphealthfunallContainer.oidplant, currentOidPlant)
							&& StringMapper.equal(comphealthfunallContainer.oidhealthfundroot, currentOidHealthfund)
							&& DateHelper.beforeOrEqual(comphealthfunallContainer.validfrom, employeeStartDate)
							&& DateHelper.afterOrEqual(comphealthfunallContainer.validuntil, employeeStartDate)) {
						break;
					}
				} else if (StringMapper.equal(comphealthfunallContainer.oidpcompany, currentOidPCompany)
						&& StringMapper.isNullString(comphealthfunallContainer.oidplant)
						&& StringMapper.equal(comphealthfunallContainer.oidhealthfundroot, currentOidHealthfund)
						&& DateHelper.beforeOrEqual(comphealthfunallContainer.validfrom, employeeStartDate)
						&& DateHelper.afterOrEqual(comphealthfunallContainer.validuntil, employeeStartDate)) {
					// In the plant-less branch, the entry's own oidpcompany must also equal the
					// map key. An entry stored under one company but carrying another company id
					// is therefore not returned.
					break;
				}
				// Same reset as in the list variant, so a list used up without a match returns
				// null.
				comphealthfunallContainer = null;
			}
		}
		return comphealthfunallContainer;
	}

	/**
	 * Groups all assessment rows by health fund time portion. The query orders by that id and then
	 * by assessment key, so each list is in key order. Returns null when the data set is null or
	 * when any exception occurs; the exception is only printed. The data set is disposed in every
	 * case.
	 */
	public static Map<String, List<AssessmentContainer>> getHashMapAssessment() {
		// Declared outside the try so that the finally block can dispose it.
		PersistencyDataSet assessmentDataSet = null;
		try {
			// Fetches all rows, ordered first by health fund time portion and then by assessment
			// key. The null second argument is passed to the DAO as it is.
			assessmentDataSet = daoAssessment.getDataSet(new Order[] { Order.asc("oidhealthfundtp"), Order.asc("assessmentkey") }, null);
			// This first instance is only a placeholder; each pass overwrites it with the next
			// row.
			AssessmentContainer assessmentContainer = new AssessmentContainer();
			Map<String, List<AssessmentContainer>> assessmentMap = null;
			if (assessmentDataSet != null) {
				// The map is created only when a data set was returned, so callers get null for a
				// missing data set and an empty map for a data set without rows.
				assessmentMap = new HashMap<String, List<AssessmentContainer>>();
				while (assessmentDataSet.hasNext()) {
					assessmentContainer = (AssessmentContainer) assessmentDataSet.getNext();
					// A HashMap does not keep key order, but each list keeps the query's
					// assessment-key order because rows are appended as they are read.
					List<AssessmentContainer> liste = assessmentMap.get(assessmentContainer.oidhealthfundtp);
					if (liste == null) {
						liste = new LinkedList<AssessmentContainer>();
						assessmentMap.put(assessmentContainer.oidhealthfundtp, liste);
					}
					liste.add(assessmentContainer);
				}
			}
			// Returning inside the try still runs the finally block first, so the data set is
			// disposed before the caller gets the map.
			return assessmentMap;
		} catch (Exception e) {
			// The exception is printed and swallowed, and control falls through to the final
			// return of null.
			ExceptionMapper.printException(e);
		} finally {
			if (assessmentDataSet != null) {
				assessmentDataSet.dispose();
			}
		}
		// Reached only after an exception was caught.
		return null;
	}

	/**
	 * Computes the per-record sums of payments (entgelt) and dues (beitrag) for one insurance dues
	 * record. Every sum starts at 0.00 with scale 2, so unset columns show zero rather than null.
	 */
	private static StatementOfContributionSummBDBean getStatementOfContributionSummBDBean(InsuranceDues insuranceDues) {
		// Payment (entgelt) sums. All start at 0.00, so add never meets a null accumulator; the
		// values added to them must themselves be non-null.
		java.math.BigDecimal summe_kv_1000_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_2000_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_3000_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_6000_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0100_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0200_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0300_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0400_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0500_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0600_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_av_0010_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_av_0020_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_av_0050_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_pv_0001_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_u1_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_u2_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_frw_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_pv_frw_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_st_entgelt = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_entgelt = BigDecimal.valueOf(0, 2);

		// Dues (beitrag) sums, filled by the same steps as the payment sums and added up into
		// summe_beitrag at the end.
		java.math.BigDecimal summe_kv_1000_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_2000_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_3000_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_6000_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0100_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0200_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0300_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0400_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0500_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_rv_0600_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_av_0010_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_av_0020_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_av_0050_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_pv_0001_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_u1_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_u2_beitrag = BigDecimal.valueOf(0, 2);
		// Refund sums for U1 and U2. They are subtracted from the total dues, not added.
		java.math.BigDecimal summe_u1_erstattung = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_u2_erstattung = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_u1_u2_erstattung = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_frw_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_pv_frw_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_st_beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_beitrag = BigDecimal.valueOf(0, 2);

		java.math.BigDecimal summe_kv_1000_SAG_Beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_3000_SAG_Beitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_frw_SAG_Beitrag = BigDecimal.valueOf(0, 2);

		// Additional contribution sums. The voluntary one comes from getAddititionalDuesVHI, and
		// the other comes from the employee and employer additional health dues.
		java.math.BigDecimal summe_kv_frw_zusatzbeitrag = BigDecimal.valueOf(0, 2);
		java.math.BigDecimal summe_kv_zusatzbeitrag = BigDecimal.valueOf(0, 2);

		// A brought-forward contribution difference record carries all of its dues in a single
		// record. Employer dues for 5000 are added into the 1000 dues, and the pension difference
		// is added into the 0100 dues.
		if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_VORTRAG_BEITRAGSDIFFERENZ) {
			summe_kv_1000_beitrag = (summe_kv_1000_beitrag.add(insuranceDues.getEeHi1000()).add(insuranceDues.getErHi1000()).add(insuranceDues.getErHi5000()));
			// The sums are freshly zero at this point, so these isZero checks always pass here.
			// The payment is therefore always taken over for this list type.
			if (BigDecimalMapper.isZero(summe_kv_1000_entgelt)) {
				summe_kv_1000_entgelt = summe_kv_1000_entgelt.add(insuranceDues.getHiPayment());
			}
			// The 2000, 3000 and 6000 dues of a brought-forward record are taken as they are,
			// without looking at the health dues group.
			summe_kv_2000_beitrag = summe_kv_2000_beitrag.add(insuranceDues.getEeHi2000()).add(insuranceDues.getErHi2000());
			summe_kv_3000_beitrag = summe_kv_3000_beitrag.add(insuranceDues.getEeHi3000()).add(insuranceDues.getErHi3000());
			summe_kv_6000_beitrag = summe_kv_6000_beitrag.add(insuranceDues.getErHi6000());

			// Example: employee 0100 dues of 50.00, employer 0100 dues of 50.00 and a pension
			// difference of 2.00 give 102.00 in the 0100 dues column.
			summe_rv_0100_beitrag = summe_rv_0100_beitrag.add(insuranceDues.getEePi0100()).add(insuranceDues.getErPi0100());
			summe_rv_0100_beitrag = summe_rv_0100_beitrag.add(insuranceDues.getPiDifference());
			if (BigDecimalMapper.isZero(summe_rv_0100_entgelt)) {
				summe_rv_0100_entgelt = summe_rv_0100_entgelt.add(insuranceDues.getPiPayment());
			}
			// The employer-only pension columns 0300 and 0500 receive their dues but no payment in
			// this block.
			summe_rv_0300_beitrag = summe_rv_0300_beitrag.add(insuranceDues.getErPi0300());
			summe_rv_0500_beitrag = summe_rv_0500_beitrag.add(insuranceDues.getErPi0500());

			// Unemployment 0010 dues and payment are taken over; the 0020 column below gets dues
			// only.
			summe_av_0010_beitrag = summe_av_0010_beitrag.add(insuranceDues.getEeUi0010()).add(insuranceDues.getErUi0010());
			if (BigDecimalMapper.isZero(summe_av_0010_entgelt)) {
				summe_av_0010_entgelt = summe_av_0010_entgelt.add(insuranceDues.getUiPayment());
			}
			summe_av_0020_beitrag = summe_av_0020_beitrag.add(insuranceDues.getEeUi0020()).add(insuranceDues.getErUi0020());

			// For brought-forward records, the insolvency dues land in the 0050 dues column, but
			// no insolvency payment is added here.
			summe_av_0050_beitrag = summe_av_0050_beitrag.add(insuranceDues.getInsolvencyAssessmentDues());

			// Both nursing parts, 0001 and 0002, employee and employer, are added into the single
			// 0001 dues column.
			summe_pv_0001_beitrag = summe_pv_0001_beitrag.add(insuranceDues.getEeNi0001()).add(insuranceDues.getEeNi0002()).add(insuranceDues.getErNi0001())
					.add(insuranceDues.getErNi0002());
			if (BigDecimalMapper.isZero(summe_pv_0001_entgelt)) {
				summe_pv_0001_entgelt = summe_pv_0001_entgelt.add(insuranceDues.getNiPayment());
			}
		}

		// Insolvency records are counted in the 0050 sums in addition to any dues-group handling
		// below.
		if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_INSG_UMLAGEPFLICHT) {
			summe_av_0050_beitrag = summe_av_0050_beitrag.add(insuranceDues.getInsolvencyAssessmentDues());
			summe_av_0050_entgelt = summe_av_0050_entgelt.add(insuranceDues.getInsolvencyAssessmentPayment());
		}

		// The dues groups decide which column receives the payment and the dues. Groups that have
		// no case here contribute nothing from this switch.
		switch (insuranceDues.getDuesGroupHI()) {
		// Health group 1 puts the health payment into 1000, together with the employee and
		// employer 1000 dues.
		case 1:
			summe_kv_1000_entgelt = summe_kv_1000_entgelt.add(insuranceDues.getHiPayment());
			summe_kv_1000_beitrag = summe_kv_1000_beitrag.add(insuranceDues.getEeHi1000()).add(insuranceDues.getErHi1000());
			break;
		// Groups 2 and 3 follow the same pattern in their own columns, using the same health
		// payment.
		case 2:
			summe_kv_2000_entgelt = summe_kv_2000_entgelt.add(insuranceDues.getHiPayment());
			summe_kv_2000_beitrag = summe_kv_2000_beitrag.add(insuranceDues.getEeHi2000()).add(insuranceDues.getErHi2000());
			break;
		case 3:
			summe_kv_3000_entgelt = summe_kv_3000_entgelt.add(insuranceDues.getHiPayment());
			summe_kv_3000_beitrag = summe_kv_3000_beitrag.add(insuranceDues.getEeHi3000()).add(insuranceDues.getErHi3000());
			break;
		// Group 5 is reported under 1000, but with only the employer 5000 dues. For compulsorily
		// insured records, this applies only to payment types 1 to 4 and 6 to 9, so types 0 and 5
		// fall through without effect.
		case 5:
			// Example: a compulsorily insured record with payment type value 3, a health payment
			// of 2000.00 and employer 5000 dues of 150.00 adds 2000.00 and 150.00 to the 1000
			// columns.
			if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_PFLICHTVERSICHERT) {
				switch (insuranceDues.getTypeOfPaymentEnum().value()) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 6:
				case 7:
				case 8:
				case 9:
					summe_kv_1000_entgelt = summe_kv_1000_entgelt.add(insuranceDues.getHiPayment());
					summe_kv_1000_beitrag = summe_kv_1000_beitrag.add(insuranceDues.getErHi5000());
					break;
				}
			}
			// Short-time work records in group 5 take the same amounts whatever their payment
			// type. A record has a single list type, so at most one of these two blocks runs.
			if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_KURZARBEITERGELD) {
				summe_kv_1000_entgelt = summe_kv_1000_entgelt.add(insuranceDues.getHiPayment());
				summe_kv_1000_beitrag = summe_kv_1000_beitrag.add(insuranceDues.getErHi5000());
			}
			break;
		case 6:
			// Group 6 is taken for mini jobs and compulsorily insured records only on current or
			// current-sixth payments. For fictitious-wage records it is taken regardless of
			// payment type.
			if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_MINIJOBS_GFB || insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_PFLICHTVERSICHERT) {
				// Example: a mini job record with a current payment adds its health payment and
				// employer 6000 dues. The same record with any other payment type adds nothing to
				// the 6000 columns.
				if (insuranceDues.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_LAUFEND || insuranceDues.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_LAUFEND_SECHSTEL) {
					summe_kv_6000_entgelt = summe_kv_6000_entgelt.add(insuranceDues.getHiPayment());
					summe_kv_6000_beitrag = summe_kv_6000_beitrag.add(insuranceDues.getErHi6000());
				}
			} else if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_FIKTIVESENTGELT_100AG) {
				// Fictitious-wage records take the 6000 amounts whatever their payment type.
				summe_kv_6000_entgelt = summe_kv_6000_entgelt.add(insuranceDues.getHiPayment());
				summe_kv_6000_beitrag = summe_kv_6000_beitrag.add(insuranceDues.getErHi6000());
			}
			break;
		}

		// The pension dues group decides which pension columns are filled; groups without a case
		// add nothing here.
		switch (insuranceDues.getDuesGroupPI()) {
		case 1:
			// For mini jobs, the 0500 sum receives the total payment only once the running 0500
			// dues are non-zero. Zero employer dues therefore leave that payment column at zero.
			if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_MINIJOBS_GFB) {
				// For mini jobs, the 0500 step runs only for current and current-sixth payments,
				// while the 0100 step below runs for every payment type.
				if (insuranceDues.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_LAUFEND || insuranceDues.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_LAUFEND_SECHSTEL) {
					summe_rv_0500_beitrag = summe_rv_0500_beitrag.add(insuranceDues.getErPi0500());
					if (!BigDecimalMapper.isZeroOrNull(summe_rv_0500_beitrag)) {
						summe_rv_0500_entgelt = summe_rv_0500_entgelt.add(insuranceDues.getPayment());
					}
				}
				// The pension payment and the 0100 dues are added for every mini job payment type,
				// outside the payment-type test above.
				summe_rv_0100_entgelt = summe_rv_0100_entgelt.add(insuranceDues.getPiPayment());
				summe_rv_0100_beitrag = summe_rv_0100_beitrag.add(insuranceDues.getEePi0100()).add(insuranceDues.getErPi0100());
				// The general payment is used as a fallback only when there are dues but the
				// pension payment came out zero.
				if (!BigDecimalMapper.isZeroOrNull(summe_rv_0100_beitrag)) {
					// Example: 0100 dues of 20.00 with a pension payment of 0.00 take the general
					// payment, say 450.00, into the 0100 payment column. A non-zero pension
					// payment is kept unchanged.
					if (BigDecimalMapper.isZeroOrNull(summe_rv_0100_entgelt)) {
						summe_rv_0100_entgelt = summe_rv_0100_entgelt.add(insuranceDues.getPayment());
					}
				}
			} else {
				// Outside mini jobs, the pension difference is included in the 0100 payment.
				summe_rv_0100_entgelt = summe_rv_0100_entgelt.add(insuranceDues.getPiPayment().add(insuranceDues.getPiDifference()));
				// Employee and employer 0100 dues. Here the pension difference goes only into the
				// payment, whereas brought-forward records carry it in the dues.
				summe_rv_0100_beitrag = summe_rv_0100_beitrag.add(insuranceDues.getEePi0100()).add(insuranceDues.getErPi0100());
			}
			break;
		// Group 2 mirrors group 1, with 0600 in place of 0500 and 0200 in place of 0100. Outside
		// mini jobs, however, no pension difference is added.
		case 2:
			if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_MINIJOBS_GFB) {
				if (insuranceDues.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_LAUFEND || insuranceDues.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_LAUFEND_SECHSTEL) {
					summe_rv_0600_beitrag = summe_rv_0600_beitrag.add(insuranceDues.getErPi0600());
					if (!BigDecimalMapper.isZeroOrNull(summe_rv_0600_beitrag)) {
						summe_rv_0600_entgelt = summe_rv_0600_entgelt.add(insuranceDues.getPayment());
					}
				}
				summe_rv_0200_entgelt = summe_rv_0200_entgelt.add(insuranceDues.getPiPayment());
				summe_rv_0200_beitrag = summe_rv_0200_beitrag.add(insuranceDues.getEePi0200()).add(insuranceDues.getErPi0200());
				// Same fallback as for 0100: when dues exist but the pension payment is zero, the
				// general payment is used.
				if (!BigDecimalMapper.isZeroOrNull(summe_rv_0200_beitrag)) {
					if (BigDecimalMapper.isZeroOrNull(summe_rv_0200_entgelt)) {
						summe_rv_0200_entgelt = summe_rv_0200_entgelt.add(insuranceDues.getPayment());
					}

				}
			} else {
				summe_rv_0200_entgelt = summe_rv_0200_entgelt.add(insuranceDues.getPiPayment());
				summe_rv_0200_beitrag = summe_rv_0200_beitrag.add(insuranceDues.getEePi0200()).add(insuranceDues.getErPi0200());
			}
			break;
		// Groups 3 and 4 are employer-only: the pension payment goes to the column, and only the
		// employer dues are added.
		case 3:
			summe_rv_0300_entgelt = summe_rv_0300_entgelt.add(insuranceDues.getPiPayment());
			summe_rv_0300_beitrag = summe_rv_0300_beitrag.add(insuranceDues.getErPi0300());
			break;
		case 4:
			summe_rv_0400_entgelt = summe_rv_0400_entgelt.add(insuranceDues.getPiPayment());
			summe_rv_0400_beitrag = summe_rv_0400_beitrag.add(insuranceDues.getErPi0400());
			break;
		// Groups 5 and 6 take the general payment instead of the pension payment, and only once
		// the dues are non-zero.
		case 5:
			summe_rv_0500_beitrag = summe_rv_0500_beitrag.add(insuranceDues.getErPi0500());
			if (!BigDecimalMapper.isZeroOrNull(summe_rv_0500_beitrag)) {
				summe_rv_0500_entgelt = summe_rv_0500_entgelt.add(insuranceDues.getPayment());
			}
			break;
		case 6:
			summe_rv_0600_beitrag = summe_rv_0600_beitrag.add(insuranceDues.getErPi0600());
			if (!BigDecimalMapper.isZeroOrNull(summe_rv_0600_beitrag)) {
				summe_rv_0600_entgelt = summe_rv_0600_entgelt.add(insuranceDues.getPayment());
			}
			break;
		}

		// Unemployment groups 1 and 2 each take the unemployment payment and their own employee
		// and employer dues; other groups add nothing.
		switch (insuranceDues.getDuesGroupUI()) {
		case 1:
			summe_av_0010_entgelt = summe_av_0010_entgelt.add(insuranceDues.getUiPayment());
			summe_av_0010_beitrag = summe_av_0010_beitrag.add(insuranceDues.getEeUi0010()).add(insuranceDues.getErUi0010());
			break;
		case 2:
			summe_av_0020_entgelt = summe_av_0020_entgelt.add(insuranceDues.getUiPayment());
			summe_av_0020_beitrag = summe_av_0020_beitrag.add(insuranceDues.getEeUi0020()).add(insuranceDues.getErUi0020());
			break;
		}

		switch (insuranceDues.getDuesGroupNI()) {
		case 1:
			// Nursing group 1 is counted directly unless the health group is 9. In that case,
			// control falls through into the group 2 rules.
			if (insuranceDues.getDuesGroupHI() != 9) {
				summe_pv_0001_entgelt = summe_pv_0001_entgelt.add(insuranceDues.getNiPayment());
				summe_pv_0001_beitrag = summe_pv_0001_beitrag.add(insuranceDues.getEeNi0001()).add(insuranceDues.getEeNi0002()).add(insuranceDues.getErNi0001())
						.add(insuranceDues.getErNi0002());
				break;
			}
			// dues group 9 in health insurance is handled like nursing insurance group 2
		case 2:
			// Before the VDate(2014, 3, 1) cutoff, the group 2 rules apply only to compulsorily
			// insured records. From the cutoff on, they apply to every list type. In both cases
			// only payment types 1 to 4 and 6 to 9 count.
			if (DateHelper.before(insuranceDues.getDateOfList(), new VDate(2014, 3, 1).getDate())) {
				// Before the cutoff, any list type other than compulsorily insured adds nothing,
				// both in nursing group 2 and in the fall-through from group 1.
				if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_PFLICHTVERSICHERT) {
					switch (insuranceDues.getTypeOfPaymentEnum().value()) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 6:
					case 7:
					case 8:
					case 9:
						summe_pv_0001_entgelt = summe_pv_0001_entgelt.add(insuranceDues.getNiPayment());
						summe_pv_0001_beitrag = summe_pv_0001_beitrag.add(insuranceDues.getEeNi0001()).add(insuranceDues.getEeNi0002()).add(insuranceDues.getErNi0001())
								.add(insuranceDues.getErNi0002());
						break;
					}
				}
			} else {
				// Example: a mini job record with payment type value 1 and a list date on or after
				// the cutoff adds its nursing payment and all four nursing dues, while value 5
				// adds nothing.
				switch (insuranceDues.getTypeOfPaymentEnum().value()) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 6:
				case 7:
				case 8:
				case 9:
					summe_pv_0001_entgelt = summe_pv_0001_entgelt.add(insuranceDues.getNiPayment());
					summe_pv_0001_beitrag = summe_pv_0001_beitrag.add(insuranceDues.getEeNi0001()).add(insuranceDues.getEeNi0002()).add(insuranceDues.getErNi0001())
							.add(insuranceDues.getErNi0002());
					break;
				}
			}
			// Ends the handling that groups 1 and 2 share.
			break;
		}

		// A non-zero U1 amount adds the assessment payment and U1 to the U1 columns; a zero U1
		// leaves both columns at 0.00.
		if (!BigDecimalMapper.isZero(insuranceDues.getU1())) {
			summe_u1_entgelt = summe_u1_entgelt.add(insuranceDues.getAssessmentPayment());
			summe_u1_beitrag = summe_u1_beitrag.add(insuranceDues.getU1());
		}

		// The && binds tighter than the ||. U2 is therefore counted when U2 is non-zero, or when
		// an assessment-obliged record has this exact standard company number, even if its U2 is
		// zero.
		if (!BigDecimalMapper.isZero(insuranceDues.getU2()) || insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_UMLAGEPFLICHT
				&& StringMapper.equal(insuranceDues.getHfStdCompanyNo(), "98000006")) {
			// This is the same assessment payment that may already be in the U1 payment column, so
			// a record with both U1 and U2 shows it in both columns.
			summe_u2_entgelt = summe_u2_entgelt.add(insuranceDues.getAssessmentPayment());
			summe_u2_beitrag = summe_u2_beitrag.add(insuranceDues.getU2());
		}
		// A non-zero Vhi takes the health payment into the kv_frw payment column. A health dues
		// group may already have added that same payment to one of the 1000 to 6000 columns.
		if (!BigDecimalMapper.isZero(insuranceDues.getVhi())) {
			summe_kv_frw_entgelt = summe_kv_frw_entgelt.add(insuranceDues.getHiPayment());
			summe_kv_frw_beitrag = summe_kv_frw_beitrag.add(insuranceDues.getVhi());
		}
		// Same rule for Vni, using the nursing payment.
		if (!BigDecimalMapper.isZero(insuranceDues.getVni())) {
			summe_pv_frw_entgelt = summe_pv_frw_entgelt.add(insuranceDues.getNiPayment());
			summe_pv_frw_beitrag = summe_pv_frw_beitrag.add(insuranceDues.getVni());
		}

		// Lump-sum tax is not counted for current payments of compulsorily insured records. In
		// getSOCTypeBDBeanFromInsuranceDues that amount is shown as a supplement instead.
		if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_PFLICHTVERSICHERT && insuranceDues.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_LAUFEND) {
			summe_st_beitrag = BigDecimal.valueOf(0l, 2);
		} else {
			summe_st_beitrag = summe_st_beitrag.add(insuranceDues.getEeLumpSumIncomeTax()).add(insuranceDues.getErLumpSumIncomeTax());
		}

		// The tax payment column is filled only when tax is due. For brought-forward records it is
		// the non-zero health payment plus the non-zero pension payment; otherwise it is the total
		// payment.
		if (!BigDecimalMapper.isZeroOrNull(summe_st_beitrag)) {
			if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_VORTRAG_BEITRAGSDIFFERENZ) {
				if (!BigDecimalMapper.isZeroOrNull(insuranceDues.getHiPayment())) {
					summe_st_entgelt = summe_st_entgelt.add(insuranceDues.getHiPayment());
				}
				if (!BigDecimalMapper.isZeroOrNull(insuranceDues.getPiPayment())) {
					summe_st_entgelt = summe_st_entgelt.add(insuranceDues.getPiPayment());
				}
			} else {
				// Example: outside brought-forward records, lump-sum tax of 20.00 puts the whole
				// payment, say 450.00, into the tax payment column.
				summe_st_entgelt = summe_st_entgelt.add(insuranceDues.getPayment());
			}
		}
		// A null or empty additional string skips the refund, so the U1 refund stays at 0.00.
		if (!StringMapper.isNullString(insuranceDues.getAdditionalString())) {
			// The additional string holds a whole number of cents, so "1234" becomes 12.34. Text
			// that is not an integer makes Integer.parseInt throw NumberFormatException.
			summe_u1_erstattung = summe_u1_erstattung.add(BigDecimal.valueOf(Integer.parseInt(insuranceDues.getAdditionalString()), 2));
		}
		// The U2 refund is always added, so getAdditionalDecimal must return a non-null value.
		summe_u2_erstattung = summe_u2_erstattung.add(insuranceDues.getAdditionalDecimal());
		// Example: an additional string of "250" and an additional decimal of 1.50 give 2.50 +
		// 1.50 = 4.00.
		summe_u1_u2_erstattung = summe_u1_u2_erstattung.add(summe_u1_erstattung).add(summe_u2_erstattung);

		// The voluntary additional contribution and the other additional contributions are kept
		// apart, and both enter the total below.
		summe_kv_frw_zusatzbeitrag = summe_kv_frw_zusatzbeitrag.add(insuranceDues.getAddititionalDuesVHI());
		summe_kv_zusatzbeitrag = summe_kv_zusatzbeitrag.add(insuranceDues.getAddititionalDuesHI()).add(insuranceDues.getAdditionalDuesHIER());

		// The total dues is the sum of all dues columns minus both U1 and U2 refunds, plus the
		// additional contributions. The SAG sums remain zero and add nothing.
		summe_beitrag = summe_beitrag.add(summe_kv_1000_beitrag).add(summe_kv_2000_beitrag).add(summe_kv_3000_beitrag).add(summe_kv_6000_beitrag).add(summe_rv_0100_beitrag)
				.add(summe_rv_0200_beitrag).add(summe_rv_0300_beitrag).add(summe_rv_0400_beitrag).add(summe_rv_0500_beitrag).add(summe_rv_0600_beitrag).add(summe_av_0010_beitrag)
				.add(summe_av_0020_beitrag).add(summe_av_0050_beitrag).add(summe_pv_0001_beitrag).add(summe_u1_beitrag).add(summe_u2_beitrag).add(summe_kv_frw_beitrag)
				.add(summe_pv_frw_beitrag).add(summe_st_beitrag).subtract(summe_u1_erstattung).subtract(summe_u2_erstattung).add(summe_kv_frw_zusatzbeitrag)
				.add(summe_kv_zusatzbeitrag);

		// The arguments follow the constructor's order: payments, dues, refunds, the total, the
		// SAG sums, an empty string and the two additional contributions. summe_entgelt is never
		// added to, so it reaches the bean as 0.00.
		StatementOfContributionSummBDBean sOCSummBDBean = new StatementOfContributionSummBDBean(summe_kv_1000_entgelt, summe_kv_2000_entgelt, summe_kv_3000_entgelt,
				summe_kv_6000_entgelt, summe_rv_0100_entgelt, summe_rv_0200_entgelt, summe_rv_0300_entgelt, summe_rv_0400_entgelt, summe_rv_0500_entgelt, summe_rv_0600_entgelt,
				summe_av_0010_entgelt, summe_av_0020_entgelt, summe_av_0050_entgelt, summe_pv_0001_entgelt, summe_u1_entgelt, summe_u2_entgelt, summe_kv_frw_entgelt,
				summe_pv_frw_entgelt, summe_st_entgelt, summe_entgelt, summe_kv_1000_beitrag, summe_kv_2000_beitrag, summe_kv_3000_beitrag, summe_kv_6000_beitrag,
				summe_rv_0100_beitrag, summe_rv_0200_beitrag, summe_rv_0300_beitrag, summe_rv_0400_beitrag, summe_rv_0500_beitrag, summe_rv_0600_beitrag, summe_av_0010_beitrag,
				summe_av_0020_beitrag, summe_av_0050_beitrag, summe_pv_0001_beitrag, summe_u1_beitrag, summe_u2_beitrag, summe_kv_frw_beitrag, summe_pv_frw_beitrag,
				summe_st_beitrag, summe_u1_erstattung, summe_u2_erstattung, summe_beitrag, summe_kv_1000_SAG_Beitrag, summe_kv_3000_SAG_Beitrag, summe_kv_frw_SAG_Beitrag, "",
				summe_kv_zusatzbeitrag, summe_kv_frw_zusatzbeitrag);

		return sOCSummBDBean;
	}

	/**
	 * Builds the detail bean for one insurance dues record and attaches its sums bean.
	 */
	public static StatementOfContributionTypeBDBean getSOCTypeBDBeanFromInsuranceDues(InsuranceDues insuranceDues) {
		// The month description and the year both come from the list date; a separate VDate is
		// built for each.
		String monat_bezeichnung = ReportHelper.getMonthDescription(new VDate(insuranceDues.getDateOfList()).getMonth());
		String jahr = Integer.toString(new VDate(insuranceDues.getDateOfList()).getYear());
		// The supplement starts at 0.00 and collects only the two amounts below.
		BigDecimal sfn_zuschlag = BigDecimal.valueOf(0l, 2);
		// This is the employee tax shown in the detail row. The employer tax is passed through to
		// the bean unchanged.
		BigDecimal eE_St = insuranceDues.getEeLumpSumIncomeTax();

		// For current payments of compulsorily insured records, the employee lump-sum tax is moved
		// into the supplement column and the tax column is shown as zero. This matches the tax
		// handling in the sums.
		if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_PFLICHTVERSICHERT && insuranceDues.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_LAUFEND) {
			// Example: employee lump-sum tax of 12.00 on such a record shows 12.00 as the
			// supplement and 0.00 as the employee tax.
			sfn_zuschlag = sfn_zuschlag.add(insuranceDues.getEeLumpSumIncomeTax());
			eE_St = BigDecimal.valueOf(0l, 2);
		}
		// Short-time work payment is also added to the supplement column, at scale 2. setScale(2)
		// without a rounding mode throws ArithmeticException if the value has more than two
		// decimals.
		if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_KURZARBEITERGELD && !BigDecimalMapper.isZeroOrNull(insuranceDues.getKUGPayment())) {
			// Example: a short-time work payment of 300.5 becomes 300.50. Because a record has
			// only one list type, this never adds to tax moved by the block above.
			sfn_zuschlag = sfn_zuschlag.add(insuranceDues.getKUGPayment().setScale(2));
		}
		// Example: a list date in month 3 and an effective-from date in month 1 give the short
		// name of month 1, followed by the year of that date.
		String monat_jahr = "";
		// The displayed month is the earlier of the list date and the effective-from date.
		if (DateHelper.before(insuranceDues.getDateOfList(), insuranceDues.getEffectiveFrom())) {
			monat_jahr = ReportHelper.getMonthDescriptionShort(new VDate(insuranceDues.getDateOfList()).getMonth()) + " / " + Integer.toString(new VDate(insuranceDues.getDateOfList()).getYear());
		} else {
			monat_jahr = ReportHelper.getMonthDescriptionShort(new VDate(insuranceDues.getEffectiveFrom()).getMonth()) + " / "
					+ Integer.toString(new VDate(insuranceDues.getEffectiveFrom()).getYear());
		}

		// The billing month and year come from validFrom and use the long month description.
		String monat_jahr_abrechnung = ReportHelper.getMonthDescription(new VDate(insuranceDues.getValidFrom()).getMonth()) + " / "
				+ Integer.toString(new VDate(insuranceDues.getValidFrom()).getYear());
		// The constructor arguments are positional and must follow
		// StatementOfContributionTypeBDBean's order exactly. Most neighbouring arguments share the
		// BigDecimal type, so a swap would still compile.
		StatementOfContributionTypeBDBean typeBDBean = new StatementOfContributionTypeBDBean(	monat_jahr_abrechnung,
				monat_jahr,
				insuranceDues.getDateOfList(),
				TypeOfListEnumMapper.toEnumDescription(insuranceDues.getTypeOfListEnum().value()),
				monat_bezeichnung + " / " + jahr,
				Integer.toString(insuranceDues.getPersonnelnumber()),
				insuranceDues.getFirstname(),
				insuranceDues.getSurname(),
				Integer.toString(insuranceDues.getDuesGroupHI()),
				Integer.toString(insuranceDues.getDuesGroupPI()),
				Integer.toString(insuranceDues.getDuesGroupUI()),
				Integer.toString(insuranceDues.getDuesGroupNI()),
				Integer.toString(insuranceDues.getNumberOfHIDay()),
				Integer.toString(insuranceDues.getNumberOfPIDay()),
				Integer.toString(insuranceDues.getNumberOfUIDay()),
				Integer.toString(insuranceDues.getNumberOfNIDay()),
				insuranceDues.getNiChildEducation() ? "E" : "",
				Integer.toString(insuranceDues.getPersonGroup()),
				insuranceDues.getPayment(),
				sfn_zuschlag,
				TypeOfPaymentEnumMapper.toEnumDescription(insuranceDues.getTypeOfPaymentEnum().value()),
				insuranceDues.getInsuranceNo(),

				insuranceDues.getAssessmentPayment(),
				insuranceDues.getHiPayment(),
				insuranceDues.getUiPayment(),
				insuranceDues.getPiPayment(),
				insuranceDues.getNiPayment(),

				insuranceDues.getEeHi1000(),
				insuranceDues.getEeHi2000(),
				insuranceDues.getEeHi3000(),
				insuranceDues.getEePi0100(),
				insuranceDues.getEePi0200(),
				insuranceDues.getEeUi0010(),
				insuranceDues.getEeUi0020(),
				insuranceDues.getEeNi0001(),
				insuranceDues.getEeNi0002(),
				eE_St,

				insuranceDues.getErHi1000(),
				insuranceDues.getErHi2000(),
				insuranceDues.getErHi3000(),
				insuranceDues.getErPi0100(),
				insuranceDues.getErPi0200(),
				insuranceDues.getErUi0010(),
				insuranceDues.getErUi0020(),
				insuranceDues.getErNi0001(),
				insuranceDues.getErNi0002(),
				insuranceDues.getErLumpSumIncomeTax(),

				insuranceDues.getErHi5000(),
				insuranceDues.getErHi6000(),

				insuranceDues.getErPi0300(),
				insuranceDues.getErPi0400(),
				insuranceDues.getErPi0500(),
				insuranceDues.getErPi0600(),

				insuranceDues.getU1(),
				insuranceDues.getU2(),
				insuranceDues.getVhi(),
				insuranceDues.getVni(),
				insuranceDues.getPiDifference(),

				insuranceDues.getInsolvencyAssessmentDues(),
				BigDecimal.ZERO,
				BigDecimal.ZERO,
				BigDecimal.ZERO,

				insuranceDues.getAddititionalDuesHI(),
				insuranceDues.getAdditionalDuesHIER(),
				insuranceDues.getAddititionalDuesVHI());

		// Both the status enum and its description are derived from getAdditionalInteger.
		typeBDBean.setTypeOfStatusEnum(TypeOfStatusEnumMapper.toTypeOfStatusEnum(insuranceDues.getAdditionalInteger()));
		typeBDBean.setStatus(TypeOfStatusEnumMapper.toEnumDescription(insuranceDues.getAdditionalInteger()));
		// The KUG marker is set only for list type value 11 when a non-zero short-time work
		// payment exists.
		if (insuranceDues.getTypeOfListEnum().value() == 11 && !BigDecimalMapper.isZeroOrNull(insuranceDues.getKUGPayment())) {
			typeBDBean.setKug("KUG");
		}

		// The sums are computed from the raw dues record, not from this bean, so the sums method
		// applies its own rule for moving the tax.
		StatementOfContributionSummBDBean summBean = getStatementOfContributionSummBDBean(insuranceDues);
		typeBDBean.setStatementOfContributionSummBDBean(summBean);
		return typeBDBean;
	}

	/**
	 * Copies the header fields from the source bean to a split copy. sortDate is always
	 * VDate(2006, 0, 1), so all copies sort together. The per-part order comes from sortDateBSBI
	 * and from the effective date and month range, all of which are derived from dateForSort.
	 */
	private static void setSOCTBDBeanHeaderSettings(StatementOfContributionTypeBDBean sOCTBDBeanOreginal, StatementOfContributionTypeBDBean sOCTBDBeanCopy, Date dateForSort) {
		// The enums are copied from the source bean, so the copy receives whatever payment type
		// was set on the source just before this call.
		sOCTBDBeanCopy.setTypeOfListEnum(sOCTBDBeanOreginal.getTypeOfListEnum());
		sOCTBDBeanCopy.setTypeOfPaymentEnum(sOCTBDBeanOreginal.getTypeOfPaymentEnum());
		sOCTBDBeanCopy.setTypeOfStatusEnum(sOCTBDBeanOreginal.getTypeOfStatusEnum());
		sOCTBDBeanCopy.setSortDate(new VDate(2006, 0, 1).getDate());
		sOCTBDBeanCopy.setSortDateBSBI(dateForSort);
		sOCTBDBeanCopy.setTypeOfBeitragEnum(sOCTBDBeanOreginal.getTypeOfBeitragEnum());
		sOCTBDBeanCopy.setBeitragsSollIstDescription(sOCTBDBeanOreginal.getBeitragsSollIstDescription());
		sOCTBDBeanCopy.setPersonnelNumberInt(sOCTBDBeanOreginal.getPersonnelNumberInt());
		sOCTBDBeanCopy.setArbeitgeber_bezeichnung(sOCTBDBeanOreginal.getArbeitgeber_bezeichnung());
		sOCTBDBeanCopy.setArbeitgeber_code(sOCTBDBeanOreginal.getArbeitgeber_code());
		sOCTBDBeanCopy.setArbeitgeber_plz_ort(sOCTBDBeanOreginal.getArbeitgeber_plz_ort());
		sOCTBDBeanCopy.setArbeitgeber_land(sOCTBDBeanOreginal.getArbeitgeber_land());
		sOCTBDBeanCopy.setArbeitgeber_str_nr(sOCTBDBeanOreginal.getArbeitgeber_str_nr());
		sOCTBDBeanCopy.setKk_bezeichnung(sOCTBDBeanOreginal.getKk_bezeichnung());
		sOCTBDBeanCopy.setRechtskreis(sOCTBDBeanOreginal.getRechtskreis());
		sOCTBDBeanCopy.setRefereToHealthFundDescription(sOCTBDBeanOreginal.getRefereToHealthFundDescription());
		sOCTBDBeanCopy.setRefereToOidHealthFund(sOCTBDBeanOreginal.getRefereToOidHealthFund());
		sOCTBDBeanCopy.setReferForSortHealthFundDescritionStdCompanyNr(sOCTBDBeanOreginal.getReferForSortHealthFundDescritionStdCompanyNr());
		sOCTBDBeanCopy.setReferToHealthFundStdCompanyNr(sOCTBDBeanOreginal.getReferToHealthFundStdCompanyNr());
		sOCTBDBeanCopy.setReferToOidArbeitgeber(sOCTBDBeanOreginal.getReferToOidArbeitgeber());
		sOCTBDBeanCopy.setReferToArbeitgeberDescription(sOCTBDBeanOreginal.getReferToArbeitgeberDescription());
		sOCTBDBeanCopy.setReferToOidCompHealthFund(sOCTBDBeanOreginal.getReferToOidCompHealthFund());
		sOCTBDBeanCopy.setReferToPLant(sOCTBDBeanOreginal.getReferToPLant());
		sOCTBDBeanCopy.setSvHealthFundToPlant(sOCTBDBeanOreginal.getSvHealthFundToPlant());
		sOCTBDBeanCopy.setAssessmentHealthFundToPlan(sOCTBDBeanOreginal.getAssessmentHealthFundToPlan());
		sOCTBDBeanCopy.setPersonnelNumber(sOCTBDBeanOreginal.getPersonnelNumber());
		sOCTBDBeanCopy.setSurname(sOCTBDBeanOreginal.getSurname());
		sOCTBDBeanCopy.setFirstName(sOCTBDBeanOreginal.getFirstName());
		sOCTBDBeanCopy.setOidEmployee(sOCTBDBeanOreginal.getOidEmployee());
		sOCTBDBeanCopy.setOidPCompany(sOCTBDBeanOreginal.getOidPCompany());
		sOCTBDBeanCopy.setOidPlant(sOCTBDBeanOreginal.getOidPlant());
		sOCTBDBeanCopy.setPlantDescription(sOCTBDBeanOreginal.getPlantDescription());
		// Example: a dateForSort on day 1 of month 2 gives an effective date on that day and a
		// validity from day 1 to the last day of month 2.
		sOCTBDBeanCopy.setEffectiveDate(dateForSort);
		sOCTBDBeanCopy.setValidFromDate(DateHelper.getFirstDayOfMonth(dateForSort));
		sOCTBDBeanCopy.setValidUntilDate(DateHelper.getLastDayOfMonth(dateForSort));
		// The remaining fields are plain copies. None of the amounts is touched here; they come
		// from the constructor.
		sOCTBDBeanCopy.setPlantLawArea(sOCTBDBeanOreginal.getPlantLawArea());
		sOCTBDBeanCopy.setNurUmlage(sOCTBDBeanOreginal.getNurUmlage());
		sOCTBDBeanCopy.setSVAccountnumber(sOCTBDBeanOreginal.getSVAccountnumber());
		sOCTBDBeanCopy.setAssessmentAccountnumber(sOCTBDBeanOreginal.getAssessmentAccountnumber());
	}

	// Splits one bean into five beans with a sixth of each amount and a sixth bean carrying the remainder.
	private static List<StatementOfContributionTypeBDBean> makeTypeBDBeansSechstel(StatementOfContributionTypeBDBean typeBDBean, Date reportValidDate) {
		// Receives six beans, five equal parts and one remainder part, in the order of their sort
		// dates.
		List<StatementOfContributionTypeBDBean> sechstelTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();
		// Each sixth is rounded to two places with HALF_UP. For example, 100.00 becomes 16.67 per
		// part for five parts, and the sixth part receives the remainder of 100.00 minus 83.35,
		// which is 16.65. The six parts therefore always add back up to the original amount.
		BigDecimal arbeitsentgelt = typeBDBean.getArbeitsentgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		// Every per-part amount below uses the same rule. A null amount on the source bean would
		// make divide throw, so all amounts must be set.
		BigDecimal umlageentgelt = typeBDBean.getUmlageentgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal kv_entgelt = typeBDBean.getKv_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal av_entgelt = typeBDBean.getAv_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal rv_entgelt = typeBDBean.getRv_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal pv_entgelt = typeBDBean.getPv_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal ana_1000 = typeBDBean.getAna_1000().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal ana_2000 = typeBDBean.getAna_2000().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal ana_3000 = typeBDBean.getAna_3000().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal ana_0100 = typeBDBean.getAna_0100().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal ana_0200 = typeBDBean.getAna_0200().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal ana_0010 = typeBDBean.getAna_0010().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal ana_0020 = typeBDBean.getAna_0020().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal ana_0001 = typeBDBean.getAna_0001().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal ana_0002 = typeBDBean.getAna_0002().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal ana_st = typeBDBean.getAna_st().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal aga_1000 = typeBDBean.getAga_1000().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_2000 = typeBDBean.getAga_2000().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_3000 = typeBDBean.getAga_3000().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal aga_0100 = typeBDBean.getAga_0100().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_0200 = typeBDBean.getAga_0200().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal aga_0010 = typeBDBean.getAga_0010().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_0020 = typeBDBean.getAga_0020().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_0050 = typeBDBean.getAga_0050().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal aga_0001 = typeBDBean.getAga_0001().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_0002 = typeBDBean.getAga_0002().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_st = typeBDBean.getAga_st().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal aga_5000 = typeBDBean.getAga_5000().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_6000 = typeBDBean.getAga_6000().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal aga_0300 = typeBDBean.getAga_0300().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_0400 = typeBDBean.getAga_0400().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_0500 = typeBDBean.getAga_0500().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_0600 = typeBDBean.getAga_0600().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal aga_u1 = typeBDBean.getAga_u1().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_u2 = typeBDBean.getAga_u2().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_freiwillig_kv = typeBDBean.getAga_freiwillig_kv().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal aga_freiwillig_pv = typeBDBean.getAga_freiwillig_pv().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		BigDecimal rv_unterschied = typeBDBean.getRv_unterschied().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal kv_ana_zusatzbeitrag = typeBDBean.getKv_ana_zusatzbeitrag().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal kv_aga_zusatzbeitrag = typeBDBean.getKv_aga_zusatzbeitrag().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal kv_fw_zusatzbeitrag = typeBDBean.getKv_fw_zusatzbeitrag().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);

		// The source bean must carry a sums bean, since its getters are called directly.
		StatementOfContributionSummBDBean summBeanOreginal = typeBDBean.getStatementOfContributionSummBDBean();
		// Payment sums per part, rounded like the bean amounts. They feed the sums beans of the
		// first five parts only.
		BigDecimal summe_kv_1000_entgelt = summBeanOreginal.getF_summe_kv_1000_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_kv_2000_entgelt = summBeanOreginal.getF_summe_kv_2000_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_kv_3000_entgelt = summBeanOreginal.getF_summe_kv_3000_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_kv_6000_entgelt = summBeanOreginal.getF_summe_kv_6000_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_rv_0100_entgelt = summBeanOreginal.getF_summe_rv_0100_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_rv_0200_entgelt = summBeanOreginal.getF_summe_rv_0200_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_rv_0300_entgelt = summBeanOreginal.getF_summe_rv_0300_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_rv_0400_entgelt = summBeanOreginal.getF_summe_rv_0400_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_rv_0500_entgelt = summBeanOreginal.getF_summe_rv_0500_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_rv_0600_entgelt = summBeanOreginal.getF_summe_rv_0600_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_av_0010_entgelt = summBeanOreginal.getF_summe_av_0010_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_av_0020_entgelt = summBeanOreginal.getF_summe_av_0020_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_av_0050_entgelt = summBeanOreginal.getF_summe_av_0050_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_pv_0001_entgelt = summBeanOreginal.getF_summe_pv_0001_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_u1_entgelt = summBeanOreginal.getF_summe_u1_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_u2_entgelt = summBeanOreginal.getF_summe_u2_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_kv_frw_entgelt = summBeanOreginal.getF_summe_kv_frw_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_pv_frw_entgelt = summBeanOreginal.getF_summe_pv_frw_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_st_entgelt = summBeanOreginal.getF_summe_st_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_entgelt = summBeanOreginal.getF_summe_entgelt().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_u1_erstattung = summBeanOreginal.getF_summe_u1_erstattung().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_u2_erstattung = summBeanOreginal.getF_summe_u2_erstattung().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_kv_zusatzbeitrag = summBeanOreginal.getF_summe_kv_zusatzbeitrag().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		BigDecimal summe_kv_fw_zusatzbeitrag = summBeanOreginal.getF_summe_kv_fw_zusatzbeitrag().divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP);
		// Month index for the parts' sort dates: 0 to 4 inside the loop, and 5 for the last part.
		int i = 0;

		// Current payment type values 0 to 4 are mapped to their "sixth" counterparts 5 to 9. Any
		// other value keeps TOPE_KEINE and an empty type text.
		Date dateForSort = VDate.getDateMax();
		String arbeitsentgelt_typ = "";
		TypeOfPaymentEnum typeOfPaymentEnum = TypeOfPaymentEnum.TOPE_KEINE;
		// Example: a source with payment type value 1 gives TOPE_LAUFEND_SECHSTEL and the
		// description of value 6 for the first five parts.
		int paymentEnumInt = TypeOfPaymentEnumMapper.toInt(typeBDBean.getTypeOfPaymentEnum());
		switch (paymentEnumInt) {
		case 0:
			typeOfPaymentEnum = TypeOfPaymentEnum.TOPE_KEINE_SECHSTEL;
			arbeitsentgelt_typ = TypeOfPaymentEnumMapper.toEnumDescription(5);
			break;
		case 1:
			typeOfPaymentEnum = TypeOfPaymentEnum.TOPE_LAUFEND_SECHSTEL;
			arbeitsentgelt_typ = TypeOfPaymentEnumMapper.toEnumDescription(6);
			break;
		case 2:
			typeOfPaymentEnum = TypeOfPaymentEnum.TOPE_EGA_SECHSTEL;
			arbeitsentgelt_typ = TypeOfPaymentEnumMapper.toEnumDescription(7);
			break;
		case 3:
			typeOfPaymentEnum = TypeOfPaymentEnum.TOPE_MK_FJ_SECHSTEL;
			arbeitsentgelt_typ = TypeOfPaymentEnumMapper.toEnumDescription(8);
			break;
		case 4:
			typeOfPaymentEnum = TypeOfPaymentEnum.TOPE_MW_SW_SECHSTEL;
			arbeitsentgelt_typ = TypeOfPaymentEnumMapper.toEnumDescription(9);
			break;
		}
		// This is the month before the report valid date. Only the part whose sort date falls in
		// that month receives a sums bean; all the other parts get null.
		Date vorMonatValidDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(reportValidDate));
		// First and last day of that previous month. A part's sort date must fall in this range
		// for the part to get sums.
		Date vorMonatFirstValidDtae = DateHelper.getFirstDayOfMonth(vorMonatValidDate);
		Date vorMonatLastValidDtae = DateHelper.getLastDayOfMonth(vorMonatValidDate);
		// Total of one sixth of the dues, used as the total dues of each of the first five parts.
		// The sixth part's total is the original total minus five times this value.
		BigDecimal summe_beitrag_1_5 = BigDecimal.valueOf(0l, 2);
		// Only these per-part dues enter the total. aga_5000, the 0002 nursing parts,
		// rv_unterschied and the additional contributions are left out.
		summe_beitrag_1_5 = summe_beitrag_1_5.add(ana_1000).add(aga_1000).add(ana_2000).add(aga_2000).add(ana_3000).add(aga_3000).add(aga_6000).add(ana_0100).add(aga_0100)
				.add(ana_0200).add(aga_0200).add(aga_0300).add(aga_0400).add(aga_0500).add(aga_0600).add(ana_0010).add(aga_0010).add(ana_0020).add(aga_0050).add(aga_0020)
				.add(ana_0001).add(aga_0001).add(aga_u1).add(aga_u2).add(aga_freiwillig_kv).add(aga_freiwillig_pv).add(ana_st).add(aga_st);

		// Creates exactly five parts, with sort dates on the first day of VDate months 0 to 4 of
		// 2006. The sixth part uses month 5.
		while (sechstelTypeBDBeansLi.size() != 5) {
			dateForSort = new VDate(2006, i, 1).getDate();
			// Each of the five copies gets the per-part amounts, a 0.00 supplement and the sixth
			// payment type text. All five hold the same amounts and differ only in their header
			// dates.
			StatementOfContributionTypeBDBean beanCopy = new StatementOfContributionTypeBDBean(	typeBDBean.getMonat_jahr_abrechnung(),
					typeBDBean.getMonat_jahr(),
					typeBDBean.getMonth(),
					typeBDBean.getListen_typ(),
					typeBDBean.getMonat_bezeichnung(),
					typeBDBean.getPers_nr(),
					typeBDBean.getVorname(),
					typeBDBean.getFamilienname(),
					typeBDBean.getBgs_kv(),
					typeBDBean.getBgs_rv(),
					typeBDBean.getBgs_av(),
					typeBDBean.getBgs_pv(),
					typeBDBean.getBgs_kv_tage(),
					typeBDBean.getBgs_rv_tage(),
					typeBDBean.getBgs_av_tage(),
					typeBDBean.getBgs_pv_tage(),
					typeBDBean.getParent(),
					typeBDBean.getPgs(),
					arbeitsentgelt,
					BigDecimal.valueOf(0l, 2),
					arbeitsentgelt_typ,
					typeBDBean.getVersicherungsnummer(),
					umlageentgelt,
					kv_entgelt,
					av_entgelt,
					rv_entgelt,
					pv_entgelt,
					ana_1000,
					ana_2000,
					ana_3000,
					ana_0100,
					ana_0200,
					ana_0010,
					ana_0020,
					ana_0001,
					ana_0002,
					ana_st,
					aga_1000,
					aga_2000,
					aga_3000,
					aga_0100,
					aga_0200,
					aga_0010,
					aga_0020,
					aga_0001,
					aga_0002,
					aga_st,
					aga_5000,
					aga_6000,
					aga_0300,
					aga_0400,
					aga_0500,
					aga_0600,
					aga_u1,
					aga_u2,
					aga_freiwillig_kv,
					aga_freiwillig_pv,
					rv_unterschied,
					aga_0050,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					kv_ana_zusatzbeitrag,
					kv_aga_zusatzbeitrag,
					kv_fw_zusatzbeitrag);
			// This sets the sixth payment type on the source bean itself. The copies then receive
			// it through the header settings, and the bean stays changed after this method
			// returns.
			typeBDBean.setTypeOfPaymentEnum(typeOfPaymentEnum);
			// The header settings run after the payment type change, so the copy receives the
			// sixth type.
			setSOCTBDBeanHeaderSettings(typeBDBean, beanCopy, dateForSort);

			// The sort dates all lie in VDate year 2006, so a part can get a sums bean only when
			// reportValidDate's previous month lies in that year. For any other date, every part
			// gets null.
			if (DateHelper.between(dateForSort, vorMonatFirstValidDtae, vorMonatLastValidDtae)) {
				// The dues columns of the sums bean join employee and employer parts; for example,
				// ana_1000 of 10.00 and aga_1000 of 12.00 give 22.00 for 1000. The total dues is
				// summe_beitrag_1_5.
				StatementOfContributionSummBDBean sOCSummBDBeanSechstel = new StatementOfContributionSummBDBean(summe_kv_1000_entgelt, summe_kv_2000_entgelt, summe_kv_3000_entgelt,
						summe_kv_6000_entgelt, summe_rv_0100_entgelt, summe_rv_0200_entgelt, summe_rv_0300_entgelt, summe_rv_0400_entgelt, summe_rv_0500_entgelt, summe_rv_0600_entgelt,
						summe_av_0010_entgelt, summe_av_0020_entgelt, summe_av_0050_entgelt, summe_pv_0001_entgelt, summe_u1_entgelt, summe_u2_entgelt, summe_kv_frw_entgelt,
						summe_pv_frw_entgelt, summe_st_entgelt, summe_entgelt,
						ana_1000.add(aga_1000), ana_2000.add(aga_2000), ana_3000.add(aga_3000), aga_6000,
						ana_0100.add(aga_0100), ana_0200.add(aga_0200), aga_0300, aga_0400, aga_0500, aga_0600,
						ana_0010.add(aga_0010), ana_0020.add(aga_0020), aga_0050,
						ana_0001.add(aga_0001),
						aga_u1, aga_u2,
						aga_freiwillig_kv, aga_freiwillig_pv,
						ana_st.add(aga_st), summe_u1_erstattung, summe_u2_erstattung, summe_beitrag_1_5, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
						"",
						summe_kv_zusatzbeitrag, summe_kv_fw_zusatzbeitrag);
				beanCopy.setStatementOfContributionSummBDBean(sOCSummBDBeanSechstel);
			} else {
				// Parts outside the previous month carry no sums.
				beanCopy.setStatementOfContributionSummBDBean(null);
			}
			sechstelTypeBDBeansLi.add(beanCopy);
			i++;
		}
		// After the loop, i is 5, so the last part sorts on day 1 of month index 5.
		dateForSort = new VDate(2006, i, 1).getDate();
		// This holds whenever the loop above has finished, because the loop ends only at size
		// five.
		if (sechstelTypeBDBeansLi.size() == 5) {
			// Built like the five parts, but with the source's own payment type text and remainder
			// amounts. Example for employee 0100 dues of 10.00: five parts of 1.67 make 8.35,
			// which leaves 1.65 here.
			StatementOfContributionTypeBDBean beanCopy = new StatementOfContributionTypeBDBean(	typeBDBean.getMonat_jahr_abrechnung(),
					typeBDBean.getMonat_jahr(),
					typeBDBean.getMonth(),
					typeBDBean.getListen_typ(),
					typeBDBean.getMonat_bezeichnung(),
					typeBDBean.getPers_nr(),
					typeBDBean.getVorname(),
					typeBDBean.getFamilienname(),
					typeBDBean.getBgs_kv(),
					typeBDBean.getBgs_rv(),
					typeBDBean.getBgs_av(),
					typeBDBean.getBgs_pv(),
					typeBDBean.getBgs_kv_tage(),
					typeBDBean.getBgs_rv_tage(),
					typeBDBean.getBgs_av_tage(),
					typeBDBean.getBgs_pv_tage(),
					typeBDBean.getParent(),
					typeBDBean.getPgs(),
					typeBDBean.getArbeitsentgelt().subtract(arbeitsentgelt.multiply(new BigDecimal(5))),
					BigDecimal.valueOf(0l, 2),
					typeBDBean.getArbeitsentgelt_typ(),
					typeBDBean.getVersicherungsnummer(),
					typeBDBean.getUmlageentgelt().subtract(umlageentgelt.multiply(new BigDecimal(5))),
					typeBDBean.getKv_entgelt().subtract(kv_entgelt.multiply(new BigDecimal(5))),
					typeBDBean.getAv_entgelt().subtract(av_entgelt.multiply(new BigDecimal(5))),
					typeBDBean.getRv_entgelt().subtract(rv_entgelt.multiply(new BigDecimal(5))),
					typeBDBean.getPv_entgelt().subtract(pv_entgelt.multiply(new BigDecimal(5))),
					typeBDBean.getAna_1000().subtract(ana_1000.multiply(new BigDecimal(5))),
					typeBDBean.getAna_2000().subtract(ana_2000.multiply(new BigDecimal(5))),
					typeBDBean.getAna_3000().subtract(ana_3000.multiply(new BigDecimal(5))),

					typeBDBean.getAna_0100().subtract(ana_0100.multiply(new BigDecimal(5))),
					typeBDBean.getAna_0200().subtract(ana_0200.multiply(new BigDecimal(5))),

					typeBDBean.getAna_0010().subtract(ana_0010.multiply(new BigDecimal(5))),
					typeBDBean.getAna_0020().subtract(ana_0020.multiply(new BigDecimal(5))),
					typeBDBean.getAna_0001().subtract(ana_0001.multiply(new BigDecimal(5))),
					typeBDBean.getAna_0002().subtract(ana_0002.multiply(new BigDecimal(5))),
					typeBDBean.getAna_st().subtract(ana_st.multiply(new BigDecimal(5))),
					typeBDBean.getAga_1000().subtract(aga_1000.multiply(new BigDecimal(5))),
					typeBDBean.getAga_2000().subtract(aga_2000.multiply(new BigDecimal(5))),
					typeBDBean.getAga_3000().subtract(aga_3000.multiply(new BigDecimal(5))),

					typeBDBean.getAga_0100().subtract(aga_0100.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0200().subtract(aga_0200.multiply(new BigDecimal(5))),

					typeBDBean.getAga_0010().subtract(aga_0010.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0020().subtract(aga_0020.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0001().subtract(aga_0001.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0002().subtract(aga_0002.multiply(new BigDecimal(5))),
					typeBDBean.getAga_st().subtract(aga_st.multiply(new BigDecimal(5))),
					typeBDBean.getAga_5000().subtract(aga_5000.multiply(new BigDecimal(5))),
					typeBDBean.getAga_6000().subtract(aga_6000.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0300().subtract(aga_0300.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0400().subtract(aga_0400.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0500().subtract(aga_0500.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0600().subtract(aga_0600.multiply(new BigDecimal(5))),
					typeBDBean.getAga_u1().subtract(aga_u1.multiply(new BigDecimal(5))),
					typeBDBean.getAga_u2().subtract(aga_u2.multiply(new BigDecimal(5))),
					typeBDBean.getAga_freiwillig_kv().subtract(aga_freiwillig_kv.multiply(new BigDecimal(5))),
					typeBDBean.getAga_freiwillig_pv().subtract(aga_freiwillig_pv.multiply(new BigDecimal(5))),
					typeBDBean.getRv_unterschied().subtract(rv_unterschied.multiply(new BigDecimal(5))),
					typeBDBean.getAga_0050().subtract(aga_0050.multiply(new BigDecimal(5))),
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					BigDecimal.ZERO,
					typeBDBean.getKv_ana_zusatzbeitrag().subtract(kv_ana_zusatzbeitrag.multiply(new BigDecimal(5))),
					typeBDBean.getKv_aga_zusatzbeitrag().subtract(kv_aga_zusatzbeitrag.multiply(new BigDecimal(5))),
					typeBDBean.getKv_fw_zusatzbeitrag().subtract(kv_fw_zusatzbeitrag.multiply(new BigDecimal(5))));
			// The sixth part takes the original payment type text, not the sixth text. Its
			// amounts, including the additional contributions, are the original amounts minus
			// the amounts of the five parts.
			setSOCTBDBeanHeaderSettings(typeBDBean, beanCopy, dateForSort);
			// Same previous-month test as for the five parts, applied to the sort date with month
			// index 5.
			if (DateHelper.between(dateForSort, vorMonatFirstValidDtae, vorMonatLastValidDtae)) {
				// The payment sums of the last part are halved, divided by six and doubled, with
				// each division rounded to two places. Example: 100.00 gives 50.00, then 8.33,
				// then 16.66, while the first five parts hold 16.67 each.
				StatementOfContributionSummBDBean sOCSummBDBeanSechstel = new StatementOfContributionSummBDBean(summBeanOreginal.getF_summe_kv_1000_entgelt()
						.divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP).multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_kv_2000_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_kv_3000_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_kv_6000_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_rv_0100_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_rv_0200_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_rv_0300_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_rv_0400_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_rv_0500_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_rv_0600_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_av_0010_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_av_0020_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_av_0050_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_pv_0001_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_u1_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_u2_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_kv_frw_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_pv_frw_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_st_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_entgelt().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						beanCopy.getAna_1000().add(beanCopy.getAga_1000()),
						beanCopy.getAna_2000().add(beanCopy.getAga_2000()),
						beanCopy.getAna_3000().add(beanCopy.getAga_3000()),
						beanCopy.getAga_6000(),
						beanCopy.getAna_0100().add(beanCopy.getAga_0100()),
						beanCopy.getAna_0200().add(beanCopy.getAga_0200()),
						beanCopy.getAga_0300(),
						beanCopy.getAga_0400(),
						beanCopy.getAga_0500(),
						beanCopy.getAga_0600(),
						beanCopy.getAna_0010().add(beanCopy.getAga_0010()),
						beanCopy.getAna_0020().add(beanCopy.getAga_0020()),
						beanCopy.getAga_0050(),
						beanCopy.getAna_0001().add(beanCopy.getAga_0001()),
						beanCopy.getAga_u1(),
						beanCopy.getAga_u2(),
						beanCopy.getAga_freiwillig_kv(),
						beanCopy.getAga_freiwillig_pv(),
						beanCopy.getAna_st().add(beanCopy.getAga_st()),
						summBeanOreginal.getF_summe_u1_erstattung().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_u2_erstattung().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_beitrag().subtract(summe_beitrag_1_5.multiply(new BigDecimal(5))), BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
						"",
						summBeanOreginal.getF_summe_kv_zusatzbeitrag().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)),
						summBeanOreginal.getF_summe_kv_fw_zusatzbeitrag().divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP).divide(new BigDecimal(6), 2, java.math.RoundingMode.HALF_UP)
								.multiply(new BigDecimal(2)));
				// The dues columns here come from this part's remainder amounts. The total dues is
				// the original total minus five per-part totals; for example, 120.00 minus 5 ×
				// 19.99 gives 20.05.
				beanCopy.setStatementOfContributionSummBDBean(sOCSummBDBeanSechstel);
			} else {
				beanCopy.setStatementOfContributionSummBDBean(null);
			}
			// The remainder part is appended last, so the list ends with it.
			sechstelTypeBDBeansLi.add(beanCopy);
		}
		return sechstelTypeBDBeansLi;
	}

	/**
	 * Replaces each bean with its six parts, keeping the input order. An empty list gives an empty
	 * list.
	 */
	public static List<StatementOfContributionTypeBDBean> makeTypeBDBeansSechstel(	List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
																					Date reportValidDate) {
		// The input list must be non-null; each bean is split in turn.
		Iterator<StatementOfContributionTypeBDBean> reportTypeBDBeansIt = reportTypeBDBeansLi.iterator();
		List<StatementOfContributionTypeBDBean> typeBDBeanSechstelLi = new LinkedList<StatementOfContributionTypeBDBean>();
		while (reportTypeBDBeansIt.hasNext()) {
			StatementOfContributionTypeBDBean typeBDBean = reportTypeBDBeansIt.next();
			// The split also sets the sixth payment type on the input bean, so this call changes
			// the caller's beans.
			List<StatementOfContributionTypeBDBean> typeBDBeansSechstelFromOneReportTypeBDBeanLi = makeTypeBDBeansSechstel(typeBDBean, reportValidDate);
			// The output is six times the size of the input, with each bean's parts kept together.
			typeBDBeanSechstelLi.addAll(typeBDBeansSechstelFromOneReportTypeBDBeanLi);
		}
		return typeBDBeanSechstelLi;
	}

	/**
	 * True when every amount of the new bean is exactly the negation of the reversal bean.
	 * BigDecimal comparison ignores scale here, so 1.0 equals 1.00. The day counts of the reversal
	 * are compared without a single leading '-'. Empty day counts on the reversal side are not
	 * checked at all.
	 */
	public static boolean areBSBIDVMValuesNegativeEquals(StatementOfContributionTypeBDBean stornoBDBean, StatementOfContributionTypeBDBean neuBDBean) {
		// Reused for each day count. It holds the reversal's value without its leading minus sign.
		String stornovalueString = "";
		// Unlike areBSBIDVMValuesEquals, this method does not compare the dues groups, only day
		// counts and amounts.
		if (!StringMapper.isNullString(stornoBDBean.getBgs_kv_tage())) {
			// Example: a reversal day count of "-15" is compared as "15". A reversal of "15" is
			// also compared as "15", so a missing sign still matches.
			if (stornoBDBean.getBgs_kv_tage().charAt(0) == '-') {
				stornovalueString = stornoBDBean.getBgs_kv_tage().substring(1, stornoBDBean.getBgs_kv_tage().length());
			} else {
				stornovalueString = stornoBDBean.getBgs_kv_tage();
			}
			// Any difference returns false at once, and the later checks do not run.
			if (!StringMapper.equal(stornovalueString, neuBDBean.getBgs_kv_tage())) {
				return false;
			}
		}
		if (!StringMapper.isNullString(stornoBDBean.getBgs_rv_tage())) {
			if (stornoBDBean.getBgs_rv_tage().charAt(0) == '-') {
				stornovalueString = stornoBDBean.getBgs_rv_tage().substring(1, stornoBDBean.getBgs_rv_tage().length());
			} else {
				stornovalueString = stornoBDBean.getBgs_rv_tage();
			}
			if (!StringMapper.equal(stornovalueString, neuBDBean.getBgs_rv_tage())) {
				return false;
			}
		}
		if (!StringMapper.isNullString(stornoBDBean.getBgs_av_tage())) {
			if (stornoBDBean.getBgs_av_tage().charAt(0) == '-') {
				stornovalueString = stornoBDBean.getBgs_av_tage().substring(1, stornoBDBean.getBgs_av_tage().length());
			} else {
				stornovalueString = stornoBDBean.getBgs_av_tage();
			}
			if (!StringMapper.equal(stornovalueString, neuBDBean.getBgs_av_tage())) {
				return false;
			}
		}
		if (!StringMapper.isNullString(stornoBDBean.getBgs_pv_tage())) {
			if (stornoBDBean.getBgs_pv_tage().charAt(0) == '-') {
				stornovalueString = stornoBDBean.getBgs_pv_tage().substring(1, stornoBDBean.getBgs_pv_tage().length());
			} else {
				stornovalueString = stornoBDBean.getBgs_pv_tage();
			}
			if (!StringMapper.equal(stornovalueString, neuBDBean.getBgs_pv_tage())) {
				return false;
			}
		}
		// Every getter used below must return non-null for the reversal bean, because multiply is
		// called on it directly.
		if (BigDecimalMapper.compareTo(stornoBDBean.getArbeitsentgelt().multiply(BigDecimal.valueOf(-1)), neuBDBean.getArbeitsentgelt()) != 0) {
			return false;
		}
		// The supplement column is part of this check, although areBSBIDVMValuesEquals does not
		// compare it.
		if (BigDecimalMapper.compareTo(stornoBDBean.getSfnZuschlaege().multiply(BigDecimal.valueOf(-1)), neuBDBean.getSfnZuschlaege()) != 0) {
			return false;
		}
		// Example: a reversal amount of -120.50 times -1 is 120.50 and matches 120.5 on the new
		// bean.
		if (BigDecimalMapper.compareTo(stornoBDBean.getUmlageentgelt().multiply(BigDecimal.valueOf(-1)), neuBDBean.getUmlageentgelt()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getKv_entgelt().multiply(BigDecimal.valueOf(-1)), neuBDBean.getKv_entgelt()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAv_entgelt().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAv_entgelt()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getRv_entgelt().multiply(BigDecimal.valueOf(-1)), neuBDBean.getRv_entgelt()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getPv_entgelt().multiply(BigDecimal.valueOf(-1)), neuBDBean.getPv_entgelt()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_1000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_1000()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_2000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_2000()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_3000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_3000()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_0100().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_0100()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_0200().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_0200()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_0010().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_0010()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_0020().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_0020()) != 0) {
			return false;
		}
		// The insolvency column 0050 is checked among the employee parts. The order of the checks
		// has no effect on the result.
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0050().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0050()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_0001().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_0001()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_0002().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_0002()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAna_st().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAna_st()) != 0) {
			return false;
		}

		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_1000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_1000()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_2000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_2000()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_3000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_3000()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0100().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0100()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0200().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0200()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0010().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0010()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0020().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0020()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0001().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0001()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0002().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0002()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_st().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_st()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_5000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_5000()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_6000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_6000()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0300().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0300()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0400().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0400()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0500().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0500()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_0600().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_0600()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_u1().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_u1()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_u2().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_u2()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_freiwillig_kv().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_freiwillig_kv()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getAga_freiwillig_pv().multiply(BigDecimal.valueOf(-1)), neuBDBean.getAga_freiwillig_pv()) != 0) {
			return false;
		}

		if (BigDecimalMapper.compareTo(stornoBDBean.getRv_unterschied().multiply(BigDecimal.valueOf(-1)), neuBDBean.getRv_unterschied()) != 0) {
			return false;
		}
		// The SAG columns are compared here, although areBSBIDVMValuesEquals leaves them out.
		if (BigDecimalMapper.compareTo(stornoBDBean.getSag_1000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getSag_1000()) != 0) {
			return false;
		}

		if (BigDecimalMapper.compareTo(stornoBDBean.getSag_3000().multiply(BigDecimal.valueOf(-1)), neuBDBean.getSag_3000()) != 0) {
			return false;
		}
		// The additional contributions are negated and compared like the other amounts.
		if (BigDecimalMapper.compareTo(stornoBDBean.getKv_ana_zusatzbeitrag().multiply(BigDecimal.valueOf(-1)), neuBDBean.getKv_ana_zusatzbeitrag()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getKv_aga_zusatzbeitrag().multiply(BigDecimal.valueOf(-1)), neuBDBean.getKv_aga_zusatzbeitrag()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getKv_fw_zusatzbeitrag().multiply(BigDecimal.valueOf(-1)), neuBDBean.getKv_fw_zusatzbeitrag()) != 0) {
			return false;
		}
		if (BigDecimalMapper.compareTo(stornoBDBean.getSag_freiwillig_kv().multiply(BigDecimal.valueOf(-1)), neuBDBean.getSag_freiwillig_kv()) != 0) {
			return false;
		}
		// Reached only when every check above has passed.
		return true;
	}

	/**
	 * True only when all four dues groups match, the relevant day counts match, and every amount
	 * compares equal. The SAG and additional-contribution columns are not compared here.
	 */
	public static boolean areBSBIDVMValuesEquals(StatementOfContributionTypeBDBean bsBDBean, StatementOfContributionTypeBDBean biBDBean) {
		// The four dues groups are compared as strings. Any difference skips every other check and
		// ends in the final false.
		if (StringMapper.equal(bsBDBean.getBgs_kv(), biBDBean.getBgs_kv()) && StringMapper.equal(bsBDBean.getBgs_rv(), biBDBean.getBgs_rv())
				&& StringMapper.equal(bsBDBean.getBgs_av(), biBDBean.getBgs_av()) && StringMapper.equal(bsBDBean.getBgs_pv(), biBDBean.getBgs_pv())) {
			// A day count is checked only when at least one side has a value other than empty or
			// "0". This means "0" and an empty value count as equal.
			if ((!StringMapper.isNullString(bsBDBean.getBgs_kv_tage()) && !StringMapper.equal(bsBDBean.getBgs_kv_tage(), "0"))
					|| (!StringMapper.isNullString(biBDBean.getBgs_kv_tage()) && !StringMapper.equal(biBDBean.getBgs_kv_tage(), "0"))) {
				// Example: "0" against an empty value is skipped, while "5" against an empty value
				// returns false.
				if (!StringMapper.equal(bsBDBean.getBgs_kv_tage(), biBDBean.getBgs_kv_tage())) {
					return false;
				}
			}
			if ((!StringMapper.isNullString(bsBDBean.getBgs_rv_tage()) && !StringMapper.equal(bsBDBean.getBgs_rv_tage(), "0"))
					|| (!StringMapper.isNullString(biBDBean.getBgs_rv_tage()) && !StringMapper.equal(biBDBean.getBgs_rv_tage(), "0"))) {
				if (!StringMapper.equal(bsBDBean.getBgs_rv_tage(), biBDBean.getBgs_rv_tage())) {
					return false;
				}
			}
			if ((!StringMapper.isNullString(bsBDBean.getBgs_av_tage()) && !StringMapper.equal(bsBDBean.getBgs_av_tage(), "0"))
					|| (!StringMapper.isNullString(biBDBean.getBgs_av_tage()) && !StringMapper.equal(biBDBean.getBgs_av_tage(), "0"))) {
				if (!StringMapper.equal(bsBDBean.getBgs_av_tage(), biBDBean.getBgs_av_tage())) {
					return false;
				}
			}
			if ((!StringMapper.isNullString(bsBDBean.getBgs_pv_tage()) && !StringMapper.equal(bsBDBean.getBgs_pv_tage(), "0"))
					|| (!StringMapper.isNullString(biBDBean.getBgs_pv_tage()) && !StringMapper.equal(biBDBean.getBgs_pv_tage(), "0"))) {
				if (!StringMapper.equal(bsBDBean.getBgs_pv_tage(), biBDBean.getBgs_pv_tage())) {
					return false;
				}
			}
			// Amounts are compared by value, so 100.0 and 100.00 are equal. The supplement column
			// is not part of this check.
			if (BigDecimalMapper.compareTo(bsBDBean.getArbeitsentgelt(), biBDBean.getArbeitsentgelt()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getUmlageentgelt(), biBDBean.getUmlageentgelt()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getKv_entgelt(), biBDBean.getKv_entgelt()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAv_entgelt(), biBDBean.getAv_entgelt()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getRv_entgelt(), biBDBean.getRv_entgelt()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getPv_entgelt(), biBDBean.getPv_entgelt()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_1000(), biBDBean.getAna_1000()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_2000(), biBDBean.getAna_2000()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_3000(), biBDBean.getAna_3000()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_0100(), biBDBean.getAna_0100()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_0200(), biBDBean.getAna_0200()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_0010(), biBDBean.getAna_0010()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_0020(), biBDBean.getAna_0020()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_0001(), biBDBean.getAna_0001()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_0002(), biBDBean.getAna_0002()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAna_st(), biBDBean.getAna_st()) != 0) {
				return false;
			}

			if (BigDecimalMapper.compareTo(bsBDBean.getAga_1000(), biBDBean.getAga_1000()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_2000(), biBDBean.getAga_2000()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_3000(), biBDBean.getAga_3000()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0100(), biBDBean.getAga_0100()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0200(), biBDBean.getAga_0200()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0010(), biBDBean.getAga_0010()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0020(), biBDBean.getAga_0020()) != 0) {
				return false;
			}
			// The insolvency column 0050 is compared among the employer columns.
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0050(), biBDBean.getAga_0050()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0001(), biBDBean.getAga_0001()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0002(), biBDBean.getAga_0002()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_st(), biBDBean.getAga_st()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_5000(), biBDBean.getAga_5000()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_6000(), biBDBean.getAga_6000()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0300(), biBDBean.getAga_0300()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0400(), biBDBean.getAga_0400()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0500(), biBDBean.getAga_0500()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_0600(), biBDBean.getAga_0600()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_u1(), biBDBean.getAga_u1()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_u2(), biBDBean.getAga_u2()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_freiwillig_kv(), biBDBean.getAga_freiwillig_kv()) != 0) {
				return false;
			}
			if (BigDecimalMapper.compareTo(bsBDBean.getAga_freiwillig_pv(), biBDBean.getAga_freiwillig_pv()) != 0) {
				return false;
			}

			if (BigDecimalMapper.compareTo(bsBDBean.getRv_unterschied(), biBDBean.getRv_unterschied()) != 0) {
				return false;
			}
			// Reached only when the groups, the day counts and all amounts matched.
			return true;
		}
		// Reached when any dues group differs.
		return false;
	}

	/**
	 * Matches only records that lie entirely inside the month of monatValidDate. Records that
	 * overlap the month boundary are excluded.
	 */
	public static Conjunction getForActualMonthFilterStructs(Date monatValidDate) {
		// Both bounds are inclusive. Example: a record valid from the first to the last day of the
		// month matches, while one starting on the last day of the previous month fails the
		// validfrom bound.
		return Restrictions.conjunction(new Criterion[] { Restrictions.le("validuntil", DateMapper.toString(DateHelper.getLastDayOfMonth(monatValidDate))),
				Restrictions.ge("validfrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(monatValidDate))) });
	}

	/**
	 * Adds the filters to the given conjunction and returns that same instance, so the caller's
	 * object is changed.
	 */
	public static Conjunction getEmployeeFilterStructs(Conjunction andConditions, String oidEmployee, String oidPCompany) {
		// Two equality restrictions are appended, and nothing already in the conjunction is
		// removed.
		andConditions.add(Restrictions.eq("oidemployee", oidEmployee));
		andConditions.add(Restrictions.eq("oidpcompany", oidPCompany));
		return andConditions;
	}

	/**
	 * Returns the conjunction of the given filter and an IN restriction on the company ids. Unlike
	 * getEmployeeFilterStructs, it builds a new criterion instead of adding to an existing one.
	 */
	public static Criterion getPCompanyFilterStructs(Criterion filterStructs, String[] oidPCompanies) {
		return Restrictions.and(filterStructs, Restrictions.in("oidpcompany", oidPCompanies));
	}

	/**
	 * Single-company form of the method above, using an equality restriction instead of IN.
	 */
	public static Criterion getPCompanyFilterStructs(Criterion filterStructs, String oidPCompany) {
		return Restrictions.and(filterStructs, Restrictions.eq("oidpcompany", oidPCompany));
	}

	/**
	 * Fills the health fund fields of an employee bean from the data source, using the dates
	 * passed in rather than the report's own dates. hf must be non-null, because its id is read
	 * first.
	 */
	public static void setEmployeeForSOCBeanHealthFundSettings(	StatementOfContributionReportDataSource sOCRDS,
																EmployeeForSOCBean employeeForSOCBean,
																Date forEffectiveDate,
																Date forValidDate,
																HealthFund hf) throws BusinessDomainException {

		// The description and the company number are both read by fund id with the same pair of
		// dates.
		String hFShortDescription = sOCRDS.getHFShortDescription(hf.getObjectid(), forEffectiveDate, forValidDate);
		String hFKey = hf.getDomainKey();
		String standardCompanyNumber = sOCRDS.getStandardCompanyNumber(hf.getObjectid(), forEffectiveDate, forValidDate);
		employeeForSOCBean.setHealthFundDesciption(hFShortDescription);
		employeeForSOCBean.setHealthFundStandardCompanyNumber(standardCompanyNumber);
		// The sort key is the domain key followed directly by the standard company number, with no
		// separator.
		employeeForSOCBean.setForSortSVHealthFundDescriptionStdCompanyNr(hFKey + standardCompanyNumber);
		// The fund's object id is stored as the employee bean's insurance fund id.
		employeeForSOCBean.setInsuranceOidhealthfund(hf.getObjectid());
	}

	/**
	 * Sums the value positions of this value type that are effective at effectiveDate and overlap
	 * the month of validDate. Only positions whose genesis is itself a value position count. When
	 * the genesis is contribution-liable, buffer 3 is used; otherwise a non-zero result is used.
	 */
	public static BigDecimal getLfdBeitragspflichtigesEntgelt(String oidEmployee, Date effectiveDate, Date validDate) throws BusinessDomainException {
		// Starts at zero, so an employee without matching positions gets 0 rather than null.
		BigDecimal result = BigDecimal.ZERO;
		// Selects the employee's positions of value type number 130510, passed as a string in a
		// one-element IN list. Their effective range must contain effectiveDate, and their
		// validity must overlap the month of validDate.
		ValuePosition[] vpArray = ValuePositionPersistencyManager.queryWithOutSort(Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", oidEmployee),
				Restrictions.in("valuetypenumber", new String[] { Integer.toString(130510) }),
				Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)), Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
				Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
				Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))) }));

		for (ValuePosition vp : vpArray) {
			// Positions whose genesis is null or not a value position fail the instanceof test and
			// add nothing.
			PersistentObject genesisObject = vp.getGenesisOfParentObjects();
			if (genesisObject instanceof ValuePosition) {
				ValuePosition genesisVP = (ValuePosition) genesisObject;
				// The consequences of the genesis's value type decide which amount is used.
				boolean isBeitragspflichtigLfd = isGenesisBeitragspflichtig(genesisVP, effectiveDate, validDate);
				if (isBeitragspflichtigLfd) {
					// Example: two positions with buffer 3 values of 1000.00 and 200.00 under a
					// liable genesis give 1200.00.
					result = result.add(vp.getPersistentBuffer3());
				} else if (!BigDecimalMapper.isZeroOrNull(vp.getResult())) {
					// A zero or null result is skipped rather than added.
					result = result.add(vp.getResult());
				}
			}
		}
		return result;
	}


	/**
	 * Scales the wage by the number of SV days out of 30. For example, 3000.00 for 15 days gives
	 * 1500.00. Without any day positions, the full 30 days are assumed, so the wage is returned
	 * unchanged at scale 2.
	 */
	public static BigDecimal getKuerzungEntgeltAnSVTagen(String oidEmployee, BigDecimal svEntgelt, Date effectiveDate, Date validDate) throws BusinessDomainException {
		// Day total collected from the value positions found.
		BigDecimal svTage = BigDecimal.ZERO;
		// Uses the same effective and month-overlap filter as getLfdBeitragspflichtigesEntgelt,
		// but for value type number 130590.
		ValuePosition[] vpArray = ValuePositionPersistencyManager.queryWithOutSort(Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", oidEmployee),
				Restrictions.in("valuetypenumber", new String[] { Integer.toString(130590) }),
				Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)), Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
				Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
				Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))) }));
		if (vpArray.length > 0) {
			for (ValuePosition vp : vpArray) {
				// The factors of all positions are added; for example, 10 and 5 give 15 days. Each
				// factor must be non-null.
				svTage = svTage.add(vp.getFactor1());
			}
		} else {
			// No positions means a full 30-day month.
			svTage = BigDecimal.valueOf(30);
		}
		// Multiplying before dividing keeps the day ratio exact until the single HALF_UP rounding.
		// Example: 1000.00 for 7 days is 7000.00 / 30 = 233.333..., which rounds to 233.33.
		// svEntgelt must be non-null.
		return svEntgelt.multiply(svTage).divide(BigDecimal.valueOf(30), 2, java.math.RoundingMode.HALF_UP);
	}

	/**
	 * True when any contribution-liability consequence of the genesis value type points to one of
	 * the listed value type keys. Later consequences never reset it to false.
	 */
	private static boolean isGenesisBeitragspflichtig(ValuePosition genesisVp, Date effectiveDate, Date validDate) throws BusinessDomainException {
		// Starts false, and only a matching consequence sets it.
		boolean isBeitragspflichtigLfd = false;
		// The consequences come from the time portion of the genesis value type at the two given
		// dates.
		ConsequenceOfValueType[] covtArray = genesisVp.getValueType().getValueTypeTP(effectiveDate, validDate).getConsequenceForOrientation();
		for (ConsequenceOfValueType lElement : covtArray) {
			// Consequences of any other classification are ignored.
			if (lElement.getForClassification() == ClassificationEnum.CE_SV_Beitragspflicht) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				case 129510:
				case 129511:
				case 130510:
					isBeitragspflichtigLfd = true;
					// This break leaves only the inner switch; the loop goes on over the remaining
					// consequences.
					break;
				}
			}
		}
		return isBeitragspflichtigLfd;
	}

}
