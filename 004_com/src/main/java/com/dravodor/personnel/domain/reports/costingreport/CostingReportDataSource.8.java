package com.dravodor.personnel.domain.reports.costingreport;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.costingreportpre.BasisOfReportEnum;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.isoft.domain.reports.costingreport.CostingReportIndividual;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * JasperReports data source for the costing report.
 */
public class CostingReportDataSource implements JRDataSource {

	private final Date mForEffectiveDate;

	private boolean mReturnCalculation = false;

	private BasisOfReportEnum mBasisOfReport;
	/**
	 * This is resolved once when the class is initialized, so the application context must be
	 * available by then.
	 */
	private static IValuepositionDao daoValueposition = (IValuepositionDao) UtilitiesManager
			.getApplicationContext().getBean("valuepositionDao");

	/**
	 * Keyed by employee oid; each inner map goes from an effectiveFrom date to the calculation
	 * date that return calculation reaches back to.
	 */
	private final Map<String, Map<Date, Date>> mCalculationbasicHashMap = new HashMap<String, Map<Date, Date>>();

	/**
	 * Collects journal entries for one employee and value type between validFromDate and
	 * validUntilDate. It returns an empty map when no value positions match.
	 */
	private Map<String, EmployeeForJournal> getEmployeeForJournaHashMap(
			EmployeeForReport employee, String oidValueType,
			boolean vorzeichenumkehr, Date validFromDate,
			Date validUntilDate, String valueTypeKey,
			String valueTypeDescription, String accountKey,
			String accountDescription) throws BusinessDomainException {
		Map<String, EmployeeForJournal> employeeForJournaHashMap = new HashMap<String, EmployeeForJournal>();
		Date tempDate = validFromDate;
		Date rcDate = mForEffectiveDate;
		Date tempRCDate = mForEffectiveDate;
		List<ValuepositionContainer> tempList = new ArrayList<ValuepositionContainer>();
		ValuepositionContainer container = null;

		PersistencyDataSet valuePositionDatas = null;
		Date effectiveFrom, validFrom, validUntil;

		// With BORE_ACCOUNTS the outer loop runs once per calendar month, and a month runs only if
		// its last day is not after validUntilDate. Otherwise validUntil equals validUntilDate, so
		// the loop makes a single pass.
		if (mBasisOfReport == BasisOfReportEnum.BORE_ACCOUNTS) {
			effectiveFrom = validFromDate;
			validFrom = validFromDate;
			validUntil = DateHelper.getLastDayOfMonth(validFrom);
		} else {
			effectiveFrom = DateHelper.getFirstDayOfMonth(mForEffectiveDate);
			validFrom = validFromDate;
			validUntil = validUntilDate;
		}
		while (DateHelper.beforeOrEqual(validUntil, validUntilDate)) {
			try {
				if (oidValueType.compareTo("890000") != 0) {
					valuePositionDatas = daoValueposition
							.getDataSet(
									null,
									Restrictions
											.conjunction(new Criterion[] {
													Restrictions
															.eq("oidemployee",
																	employee.getOidEmployee()),
													Restrictions.eq(
															"oidvaluetype",
															oidValueType),
													Restrictions
															.le("effectivefrom",
																	DateMapper
																			.toString(DateHelper
																					.getLastDayOfMonth(effectiveFrom))),
													Restrictions
															.ge("effectiveuntil",
																	DateMapper
																			.toString(DateHelper
																					.getFirstDayOfMonth(effectiveFrom))),
													Restrictions
															.le("validfrom",
																	DateMapper
																			.toString(DateHelper
																					.getLastDayOfMonth(validUntil))),
													Restrictions
															.ge("validuntil",
																	DateMapper
																			.toString(DateHelper
																					.getFirstDayOfMonth(validFrom))) }));
				} else {
					valuePositionDatas = daoValueposition
							.getDataSet(
									null,
									Restrictions
											.conjunction(new Criterion[] {
													Restrictions
															.eq("oidemployee",
																	employee.getOidEmployee()),
													Restrictions.eq(
															"oidvaluetype",
															oidValueType),
													Restrictions
															.le("effectivefrom",
																	DateMapper
																			.toString(DateHelper
																					.getLastDayOfMonth(effectiveFrom))),
													Restrictions
															.ge("effectiveuntil",
																	DateMapper
																			.toString(DateHelper
																					.getFirstDayOfMonth(effectiveFrom))),
													Restrictions
															.le("validfrom",
																	DateMapper
																			.toString(DateHelper
																					.getLastDayOfMonth(validUntil))),
													Restrictions
															.ge("validuntil",
																	DateMapper
																			.toString(DateHelper
																					.getFirstDayOfMonth(validFrom))) }));
				}
			} catch (Exception e) {
				// Any query failure ends the method, so a pass never continues with the previous
				// pass's dataset.
				throw ExceptionMapper.makeApplicationException(e);
			}
			// Wenn der Zeitraum innerhalb eines Monats liegt, wird nur ein
			// Journal erzeugt!!
			if (PDateHelper.getDiffInMonths(validFrom, validUntil) == 0) {
				while (valuePositionDatas.hasNext()) {
					container = (ValuepositionContainer) valuePositionDatas
							.getNext();
					if (container != null) {
						BigDecimal result = container.results;
						BigDecimal factor1 = container.factor1;
						// When vorzeichenumkehr is set, result and factor1 are both negated so
						// they keep matching signs.
						if (vorzeichenumkehr) {
							result = result.negate();
							factor1 = factor1.negate();
						}
						// Only records with zero or null additionalamount2 are journaled here; the
						// multi-month branch has no such filter.
						if (BigDecimalMapper
								.isZeroOrNull(container.additionalamount2)) {
							EmploymentallContainer employmentContainer = this
									.getEmployment(employee.getOidEmployee(),
											effectiveFrom, validFrom);

							this.getEmployeeForJournal(
									employeeForJournaHashMap, employee,
									validFromDate, employmentContainer, result,
									factor1, container.oidcostcenter,
									container.oidcostunit, valueTypeKey,
									valueTypeDescription, accountKey,
									accountDescription, "", "",
									container.percentage);
						}
					}
				}
				if (mReturnCalculation) {
					rcDate = DateHelper.getFirstDayOfMonth(effectiveFrom);

					Map<Date, Date> rrDateHashMap = mCalculationbasicHashMap
							.get(employee.getOidEmployee());
					if (rrDateHashMap != null) {
						// The lookup needs a Date equal to effectiveFrom; without an entry, rcDate
						// stays on the first of effectiveFrom's month and no correction happens.
						tempRCDate = rrDateHashMap.get(effectiveFrom);
						if (tempRCDate != null) {
							rcDate = tempRCDate;
						}
					}
					// A correction runs only when the calculation date falls in a different month
					// than effectiveFrom.
					if (PDateHelper.getDiffInMonths(
							DateHelper.getFirstDayOfMonth(effectiveFrom),
							rcDate) != 0) {
						Date lastDayOfMonth = DateHelper.yesterday(DateHelper
								.getFirstDayOfMonth(effectiveFrom));
						Date firstDayOfMonth = DateHelper
								.getFirstDayOfMonth(lastDayOfMonth);
						// This walks back one month per pass, from the month before effectiveFrom
						// down to rcDate's month inclusive. For example, effectiveFrom 1 Apr with
						// rcDate in Jan corrects Mar, Feb and Jan.
						while (PDateHelper
								.getDiffInMonths(firstDayOfMonth, rcDate) >= 0) {
							// Entries for a corrected month are dated from modifyRCDate rather
							// than validFromDate.
							Date rrValidFrom = CostingReportIndividual
									.modifyRCDate(validFromDate, firstDayOfMonth);

							// Ermitteln der neuen Beträge, die in den alten
							// Abrechnungsmonaten anfallen!
							List<ValuepositionContainer> rrResultsNew = this
									.getReturnCalculationDatasNew(
											employee.getOidEmployee(),
											oidValueType, firstDayOfMonth,
											effectiveFrom);
							Iterator<ValuepositionContainer> valuepositionIterator = rrResultsNew
									.iterator();
							while (valuepositionIterator.hasNext()) {
								ValuepositionContainer valuepositionContainer = valuepositionIterator
										.next();
								BigDecimal result = valuepositionContainer.results;
								BigDecimal factor1 = valuepositionContainer.factor1;
								if (vorzeichenumkehr) {
									result = result.negate();
									factor1 = factor1.negate();
								}
								EmploymentallContainer employmentContainer = this
										.getEmployment(
												employee.getOidEmployee(),
												effectiveFrom,
												firstDayOfMonth);

								this.getEmployeeForJournal(
										employeeForJournaHashMap, employee,
										rrValidFrom, employmentContainer,
										result,
										factor1,
										valuepositionContainer.oidcostcenter,
										valuepositionContainer.oidcostunit,
										valueTypeKey, valueTypeDescription,
										accountKey, accountDescription, "", "",
										valuepositionContainer.percentage);
							}
							// Ermitteln der alten Beträge, die in den alten
							// Abrechnungsmonaten angefallen sind!
							List<ValuepositionContainer> rrResultsOld = this
									.getReturnCalculationDatasOld(
											employee.getOidEmployee(),
											oidValueType, firstDayOfMonth,
											DateHelper
													.yesterday(DateHelper
															.getFirstDayOfMonth(effectiveFrom)));
							valuepositionIterator = rrResultsOld.iterator();
							while (valuepositionIterator.hasNext()) {
								ValuepositionContainer valuepositionContainer = valuepositionIterator
										.next();
								BigDecimal result = valuepositionContainer.results;
								BigDecimal factor1 = valuepositionContainer.factor1;
								// Old amounts are negated exactly when new ones are not, so each
								// corrected month posts the earlier booking reversed beside the
								// recalculated one.
								if (!vorzeichenumkehr) {
									result = result.negate();
									factor1 = factor1.negate();
								}
								// Old amounts take the employment as it stood on the last day
								// before effectiveFrom's month.
								EmploymentallContainer employmentContainer = this
										.getEmployment(
												employee.getOidEmployee(),
												DateHelper
														.yesterday(DateHelper
																.getFirstDayOfMonth(effectiveFrom)),
												firstDayOfMonth);
								this.getEmployeeForJournal(
										employeeForJournaHashMap, employee,
										rrValidFrom, employmentContainer,
										result,
										factor1,
										valuepositionContainer.oidcostcenter,
										valuepositionContainer.oidcostunit,
										valueTypeKey, valueTypeDescription,
										accountKey, accountDescription, "", "",
										valuepositionContainer.percentage);
							}
							lastDayOfMonth = DateHelper
									.yesterday(firstDayOfMonth);
							firstDayOfMonth = DateHelper
									.getFirstDayOfMonth(lastDayOfMonth);
						}
					}
				}
			} else { // Zeitraum liegt über mehrere Monate, es werden n
				// Journale erzeugt!!
				while (valuePositionDatas.hasNext()) {
					container = (ValuepositionContainer) valuePositionDatas
							.getNext();
					// The dataset is read only once, so every record is kept to be checked again
					// against each later month.
					tempList.add(container);
					if (DateHelper.beforeOrEqual(container.validfrom,
							DateHelper.getLastDayOfMonth(tempDate))
							&& DateHelper.afterOrEqual(container.validuntil,
									DateHelper.getFirstDayOfMonth(tempDate))) {
						BigDecimal result = container.results;
						BigDecimal factor1 = container.factor1;
						if (vorzeichenumkehr) {
							result = result.negate();
							factor1 = factor1.negate();
						}
						EmploymentallContainer employmentContainer = this
								.getEmployment(employee.getOidEmployee(),
										effectiveFrom, tempDate);
						this.getEmployeeForJournal(employeeForJournaHashMap,
								employee, validFromDate, employmentContainer,
								result, factor1, container.oidcostcenter,
								container.oidcostunit, valueTypeKey,
								valueTypeDescription, accountKey,
								accountDescription, "", "", container.percentage);
					}
				}
				// Moves to the first day of the following month.
				tempDate = DateHelper.tomorrow(DateHelper
						.getLastDayOfMonth(tempDate));
				// Each record is journaled once for every month from validFromDate to validUntil
				// that its validity overlaps. For example, a record valid Jan to Mar is posted
				// three times for 1 Jan to 31 Mar.
				while (DateHelper.beforeOrEqual(tempDate,
						DateHelper.getLastDayOfMonth(validUntil))) {
					Iterator<ValuepositionContainer> tempIterator = tempList
							.iterator();
					while (tempIterator.hasNext()) {
						container = tempIterator.next();
						if (DateHelper.beforeOrEqual(container.validfrom,
								DateHelper.getLastDayOfMonth(tempDate))
								&& DateHelper.afterOrEqual(container.validuntil,
										DateHelper.getFirstDayOfMonth(tempDate))) {
							BigDecimal result = container.results;
							BigDecimal factor1 = container.factor1;
							if (vorzeichenumkehr) {
								result = result.negate();
								factor1 = factor1.negate();
							}
							EmploymentallContainer employmentContainer = this
									.getEmployment(employee.getOidEmployee(),
											effectiveFrom, tempDate);
							this.getEmployeeForJournal(
									employeeForJournaHashMap, employee,
									validFromDate, employmentContainer, result,
									factor1, container.oidcostcenter,
									container.oidcostunit, valueTypeKey,
									valueTypeDescription, accountKey,
									accountDescription, "", "", container.percentage);
						}
					}
					tempDate = DateHelper.tomorrow(DateHelper
							.getLastDayOfMonth(tempDate));
				}
			}
			// Advances to the next calendar month, and effectiveFrom moves with it. For example,
			// after 10 Jan to 31 Jan the next pass is 1 Feb to 28 Feb.
			validFrom = DateHelper.tomorrow(validUntil);
			validUntil = DateHelper.getLastDayOfMonth(validFrom);
			effectiveFrom = validFrom;
		}

		return employeeForJournaHashMap;
	}
}
