/*
 * Builds the sorted rows of an employee report. The constructor loads the filter's company once.
 * getEmployeesForReport then takes that company and, for a superior company of a consolidation,
 * its consolidated companies, and reads their employees. Each employee passes the personnel number
 * ranges, the special access check, the latest employment in the list period and the first and
 * third filters. Only then are the name data read and an EmployeeForReport filled. Employees in or
 * waiting for valuation are also written to the caller's error list. The rows are sorted by the
 * configured sort levels, then by company key and numeric personnel number.
 */
package com.dravodor.personnel.domain.reports.library;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportRespectValuateEnum;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.SortCriteriaEnum;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.persistency.employee.employee.EmployeeContainer;
import com.dravodor.personnel.persistency.employee.employee.IEmployeeDao;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.master.IMasterDao;
import com.dravodor.personnel.persistency.employee.master.MasterContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selects the employees of a report: the employees of the filter's company (for a superior
 * company of a consolidation: of all its consolidated companies) that have an employment in the
 * list period, seen from the effective date, narrowed by the filters and sorted by the sort
 * levels. Employees whose payroll is being calculated (or failed, when every error prevents the
 * print) are named in the error list.
 */
public class EmployeeForReportGenerator {

	/**
	 * Used only to log a failing progress display, which is then ignored.
	 */
	private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(EmployeeForReportGenerator.class);

	/**
	 * May be null; then employees flagged for special access are not skipped.
	 */
	private final ISpecialAccessPersistencyContext mSapc;
	private final ReportFirstFilterStruct mFirstFilter;
	/**
	 * Never null after construction: an empty array means no personnel number range restricts the
	 * report.
	 */
	private final ReportSecondFilterStruct[] mSecondFilters;
	/**
	 * Null means the active/withdrawn check lets every employment pass.
	 */
	private final ReportThirdFilterStruct mThirdFilter;
	/**
	 * Sort levels in priority order; never null after construction, and empty means only the
	 * company key and personnel number order apply.
	 */
	private final ReportSortStruct[] mSorts;
	/**
	 * The "seen from" date of the employment rows; the list period itself is mListFirstDate to
	 * mListEndDate.
	 */
	private final Date mForEffectiveDate;
	private final Date mListFirstDate;
	private final Date mListEndDate;
	/**
	 * Used only for the surname and first name rows; the constructors without master dates pass
	 * forEffectiveDate and listEndDate here.
	 */
	private final Date mMasterEffectiveDate;
	private final Date mMasterValidDate;
	/**
	 * Owned by the caller and only appended to, never cleared, so each call of
	 * getEmployeesForReport adds its lines again.
	 */
	private final List<String> mErrorList;
	/**
	 * Only RRVE_Alle_Fehler_verhindern_Ausdruck also counts stateofvaluation "T" as an error.
	 */
	private final ReportRespectValuateEnum mRespectValuate;
	/**
	 * Optional; null turns every progress call into a no-op.
	 */
	private final ProgressBarUpdater mProgressBar;

	/**
	 * Loaded once in the constructor from the first filter's company oid and returned by all three
	 * company getters.
	 */
	private PCompany mPCompany;
	private boolean mSuperiorForConsolidation;

	/**
	 * Master dates follow forEffectiveDate and listEndDate, the default respect value is used and
	 * there is no progress bar.
	 */
	public EmployeeForReportGenerator(ISpecialAccessPersistencyContext sapc, ReportFirstFilterStruct firstFilter,
			ReportSecondFilterStruct[] secondFilters, ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts,
			Date forEffectiveDate, Date listFirstDate, Date listEndDate, List<String> errorList) {
		this(sapc, firstFilter, secondFilters, thirdFilter, sorts, forEffectiveDate, listFirstDate, listEndDate,
				forEffectiveDate, listEndDate, errorList, ReportRespectValuateEnum.RRVE_BeitragsabrechnungUndKeinLfdEntgelt,
				null);
	}

	/**
	 * Same as the shortest form, but with the caller's respect value and progress bar.
	 */
	public EmployeeForReportGenerator(ISpecialAccessPersistencyContext sapc, ReportFirstFilterStruct firstFilter,
			ReportSecondFilterStruct[] secondFilters, ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts,
			Date forEffectiveDate, Date listFirstDate, Date listEndDate, List<String> errorList,
			ReportRespectValuateEnum respectValuate, ProgressBarUpdater progressBar) {
		this(sapc, firstFilter, secondFilters, thirdFilter, sorts, forEffectiveDate, listFirstDate, listEndDate,
				forEffectiveDate, listEndDate, errorList, respectValuate, progressBar);
	}

	/**
	 * The only public form with separate master dates; it has no progress bar.
	 */
	public EmployeeForReportGenerator(ISpecialAccessPersistencyContext sapc, ReportFirstFilterStruct firstFilter,
			ReportSecondFilterStruct[] secondFilters, ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts,
			Date forEffectiveDate, Date listFirstDate, Date listEndDate, Date masterEffectiveDate, Date masterValidDate,
			List<String> errorList, ReportRespectValuateEnum respectValuate) {
		this(sapc, firstFilter, secondFilters, thirdFilter, sorts, forEffectiveDate, listFirstDate, listEndDate,
				masterEffectiveDate, masterValidDate, errorList, respectValuate, null);
	}

	/**
	 * Default respect value with a progress bar.
	 */
	public EmployeeForReportGenerator(ISpecialAccessPersistencyContext sapc, ReportFirstFilterStruct firstFilter,
			ReportSecondFilterStruct[] secondFilters, ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts,
			Date forEffectiveDate, Date listFirstDate, Date listEndDate, List<String> errorList,
			ProgressBarUpdater progressBar) {
		this(sapc, firstFilter, secondFilters, thirdFilter, sorts, forEffectiveDate, listFirstDate, listEndDate,
				forEffectiveDate, listEndDate, errorList, ReportRespectValuateEnum.RRVE_BeitragsabrechnungUndKeinLfdEntgelt,
				progressBar);
	}

	/**
	 * Every public constructor ends here. firstFilter must not be null, because its company oid is
	 * read at once.
	 */
	private EmployeeForReportGenerator(ISpecialAccessPersistencyContext sapc, ReportFirstFilterStruct firstFilter,
			ReportSecondFilterStruct[] secondFilters, ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts,
			Date forEffectiveDate, Date listFirstDate, Date listEndDate, Date masterEffectiveDate, Date masterValidDate,
			List<String> errorList, ReportRespectValuateEnum respectValuate, ProgressBarUpdater progressBar) {
		mSapc = sapc;
		mFirstFilter = firstFilter;
		// Null arrays become empty ones, so the range check and the sort loop need no null checks.
		mSecondFilters = secondFilters == null ? new ReportSecondFilterStruct[0] : secondFilters;
		mThirdFilter = thirdFilter;
		mSorts = sorts == null ? new ReportSortStruct[0] : sorts;
		mForEffectiveDate = forEffectiveDate;
		mListFirstDate = listFirstDate;
		mListEndDate = listEndDate;
		mMasterEffectiveDate = masterEffectiveDate;
		mMasterValidDate = masterValidDate;
		mErrorList = errorList;
		mRespectValuate = respectValuate;
		mProgressBar = progressBar;
		mPCompany = PCompanyPersistencyManager.getPCompany(firstFilter.oidPCompany);
		// Read once here; it decides both the company set and the "key/number" print form.
		mSuperiorForConsolidation = mPCompany.getIsSuperiorForConsolidation();
	}

	/**
	 * Each call reads the database afresh and appends to the error list again. Every filter is
	 * applied in memory per employee, with one employment query and at most one master query for
	 * each.
	 */
	public EmployeeForReport[] getEmployeesForReport() {
		IEmployeeDao employeeDao = UtilitiesManager.getBean("employeeDao", IEmployeeDao.class);
		IEmploymentDao employmentDao = UtilitiesManager.getBean("employmentDao", IEmploymentDao.class);
		IMasterDao masterDao = UtilitiesManager.getBean("masterDao", IMasterDao.class);

		Map<String, PCompany> companies = new HashMap<String, PCompany>();
		// Caches the short description per company oid, so the foundation lookup runs once per
		// company instead of once per employee.
		Map<String, String> descriptions = new HashMap<String, String>();
		for (PCompany pCompany : getPCompanies(mPCompany)) {
			companies.put(pCompany.getObjectid(), pCompany);
		}

		List<Criterion> eeFilter = new ArrayList<Criterion>();
		// The key set holds every company of the consolidation, or only the filter's company.
		eeFilter.add(Restrictions.in("OIDPCOMPANY", companies.keySet()));
		if (!StringMapper.isNullString(mFirstFilter.oidEmployee)) {
			eeFilter.add(Restrictions.eq("OBJECTID", mFirstFilter.oidEmployee));
		}
		// The database order only fixes the order of the progress steps; the final order comes
		// from createComparator.
		EmployeeContainer[] employees = employeeDao.getRows(new Order[] { Order.asc("PERSONNELNUMBER") },
				Restrictions.conjunction(eeFilter.toArray(new Criterion[0])));

		// The total counts every employee read, and each one steps the bar once, including skipped
		// ones, so the bar reaches its total.
		progress(employees.length);

		List<EmployeeForReport> result = new ArrayList<EmployeeForReport>();
		for (EmployeeContainer ee : employees) {
			progress(-1);
			// Checked first because it needs no further query.
			if (!inPersonnelNumberRange(ee.personnelnumber)) {
				continue;
			}
			// Employees marked "T" are hidden only while an active special access is present.
			if (mSapc != null && mSapc.getSpecialAccess() != null && mSapc.getSpecialAccess().isActive()
					&& "T".equals(ee.specialaccess)) {
				continue;
			}
			// Newest VALIDFROM first, limited to rows seen from the effective date and valid in
			// the list period. An employee with no such row is left out.
			EmploymentContainer[] employments = employmentDao.getRows(new Order[] { Order.desc("VALIDFROM") },
					Restrictions.conjunction(Restrictions.eq("OIDEMPLOYEE", ee.getObjectid()),
							ReportEmployeesHandlingHelper.seenFrom(mForEffectiveDate),
							ReportEmployeesHandlingHelper.validIn(mListFirstDate, mListEndDate)));
			if (employments.length == 0) {
				continue;
			}
			// Only this latest employment feeds the filters and the report fields.
			EmploymentContainer employment = employments[0];
			if (!matchesFirstFilter(employment) || !matchesThirdFilter(employment)) {
				continue;
			}
			// Master rows up to mMasterValidDate, newest first. If there are none, surname and
			// first name stay unset.
			MasterContainer[] masters = masterDao.getRows(new Order[] { Order.desc("VALIDFROM") },
					Restrictions.conjunction(Restrictions.eq("OIDEMPLOYEE", ee.getObjectid()),
							ReportEmployeesHandlingHelper.seenFrom(mMasterEffectiveDate),
							Restrictions.le("VALIDFROM", DateMapper.toString(mMasterValidDate))));

			EmployeeForReport efr = new EmployeeForReport();
			// Always found, because the employees were selected by exactly these company oids.
			PCompany pCompany = companies.get(ee.oidpcompany);
			efr.setOidEmployee(ee.getObjectid());
			efr.setOidPCompany(ee.oidpcompany);
			efr.setPCompanyKey(pCompany.getPCompanyKey());
			efr.setPCompanyDescription(descriptions.computeIfAbsent(ee.oidpcompany,
					oid -> pCompany.getActiveCompanyFoundation().getFoundations().getShortDescription()));
			efr.setPersonnelNumber(Integer.toString(ee.personnelnumber));
			// For example, company key A1 and number 42 give "A1/42" in a consolidation and "42"
			// otherwise, so equal numbers from different companies stay apart.
			efr.setPersonnelNumberForPrint(mSuperiorForConsolidation
					? pCompany.getPCompanyKey() + "/" + ee.personnelnumber : Integer.toString(ee.personnelnumber));
			efr.setJournalizeduntil(ee.journalizeduntil);
			if (masters.length > 0) {
				efr.setSurname(masters[0].surname);
				efr.setFirstname(masters[0].firstname);
			}
			efr.setDateOfEntry(employment.dateofentry);
			efr.setDateOfWithDrawal(employment.dateofwithdrawal);
			efr.setEmploymentEffectiveFrom(employment.effectivefrom);
			efr.setEmploymentEffectiveUntil(employment.effectiveuntil);
			efr.setEmploymentValidFrom(employment.validfrom);
			efr.setEmploymentValidUntil(employment.validuntil);
			efr.setOidPlant(employment.oidplant);
			efr.setOidEmployeeCircle(employment.oidemployeecircle);
			efr.setOidEmployeeGroup(employment.oidemployeegroup);
			efr.setOidEmployeeFunction(employment.oidemployeefunction);
			efr.setOidCostCenter(employment.oidcostcenter);
			efr.setOidCostUnit(employment.oidcostunit);
			efr.setOidDepartment(employment.oiddepartment);
			efr.setOidOrgUnit(employment.oidorgunit);
			efr.setOidPersonInCharge1(employment.oidpersonincharge1);
			efr.setOidPersonInCharge2(employment.oidpersonincharge2);

			// The employee is listed in the errors but still added to the result.
			if ("T".equals(ee.invaluation) || "T".equals(ee.waitforvaluation)
					|| (mRespectValuate == ReportRespectValuateEnum.RRVE_Alle_Fehler_verhindern_Ausdruck
							&& "T".equals(ee.stateofvaluation))) {
				mErrorList.add(efr.getPersonnelNumberForPrint() + " " + efr.getSurname() + ", " + efr.getFirstname());
			}
			result.add(efr);
		}
		// Sorting happens once, after all rows are built.
		result.sort(createComparator());
		return result.toArray(new EmployeeForReport[0]);
	}

	/** Reports progress (a total, or -1 for one more employee); a failing display is ignored. */
	private void progress(int total) {
		if (mProgressBar == null) {
			return;
		}
		try {
			if (total >= 0) {
				mProgressBar.setTotal(total);
			} else {
				mProgressBar.update();
			}
		} catch (PutDataException e) {
			LOGGER.warn("Fortschrittsanzeige fehlgeschlagen", e);
		}
	}

	private boolean inPersonnelNumberRange(int personnelNumber) {
		return inPersonnelNumberRange(mSecondFilters, personnelNumber);
	}

	/** In one of the personnel number ranges (or no range given). */
	static boolean inPersonnelNumberRange(ReportSecondFilterStruct[] ranges, int personnelNumber) {
		if (ranges.length == 0) {
			return true;
		}
		for (ReportSecondFilterStruct range : ranges) {
			if ((range.fromPersonnelNumber == 0 || personnelNumber >= range.fromPersonnelNumber)
					&& (range.untilPersonnelNumber == 0 || personnelNumber <= range.untilPersonnelNumber)) {
				return true;
			}
		}
		return false;
	}

	private static boolean matches(String filter, String value) {
		// An empty filter value matches anything; otherwise the value must be equal, so a null
		// employment value fails a set filter.
		return StringMapper.isNullString(filter) || filter.equals(value);
	}

	private boolean matchesFirstFilter(EmploymentContainer e) {
		return matchesFirstFilter(mFirstFilter, e);
	}

	/** The employment has every assignment the first filter names (an empty one restricts nothing). */
	static boolean matchesFirstFilter(ReportFirstFilterStruct f, EmploymentContainer e) {
		return matches(f.oidPlant, e.oidplant) && matches(f.oidEmployeeCircle, e.oidemployeecircle)
				&& matches(f.oidEmployeeGroup, e.oidemployeegroup)
				&& matches(f.oidEmployeeFunction, e.oidemployeefunction)
				&& matches(f.oidCostCenter, e.oidcostcenter) && matches(f.oidCostUnit, e.oidcostunit)
				&& matches(f.oidDepartment, e.oiddepartment) && matches(f.oidOrgUnit, e.oidorgunit)
				&& matches(f.oidPersonInCharge1, e.oidpersonincharge1)
				&& matches(f.oidPersonInCharge2, e.oidpersonincharge2);
	}

	/** Active: no withdrawal before the end of the list period; withdrawn: left before it ends. */
	private boolean matchesThirdFilter(EmploymentContainer e) {
		if (mThirdFilter == null) {
			return true;
		}
		// A withdrawal date before the list end makes the employment withdrawn; no withdrawal
		// date, or one after the end, makes it active.
		boolean withdrawn = e.dateofwithdrawal != null && DateHelper.before(e.dateofwithdrawal, mListEndDate);
		return withdrawn ? mThirdFilter.withdrawnEmployees : mThirdFilter.activeEmployees;
	}

	/**
	 * Each sort level compares a string with nulls first. Ties fall to the company key and then
	 * the personnel number as an int, so 9 sorts before 10.
	 */
	private Comparator<EmployeeForReport> createComparator() {
		Comparator<EmployeeForReport> byNumber = Comparator.comparing(EmployeeForReport::getPCompanyKey)
				.thenComparingInt(e -> Integer.parseInt(e.getPersonnelNumber()));
		Comparator<EmployeeForReport> result = null;
		for (ReportSortStruct sort : mSorts) {
			Comparator<EmployeeForReport> level = Comparator.comparing(e -> sortValue(sort, e),
					Comparator.nullsFirst(Comparator.<String>naturalOrder()));
			// Chaining keeps the levels in array order: the first sort struct decides first.
			result = result == null ? level : result.thenComparing(level);
		}
		// Without sort levels only the company key and number order apply.
		return result == null ? byNumber : result.thenComparing(byNumber);
	}

	/**
	 * The key flag chooses key or description only for company, employee and plant. The other
	 * criteria always compare the oid, and an unknown criterion falls back to the padded personnel
	 * number.
	 */
	private static String sortValue(ReportSortStruct sort, EmployeeForReport e) {
		SortCriteriaEnum criteria = sort.criteria;
		switch (criteria) {
		case SCE_pcompany:
			return sort.key ? e.getPCompanyKey() : e.getPCompanyDescription();
		case SCE_employee:
			// Left padding to width 10 makes string order match number order, e.g. "         9"
			// before "        10".
			return sort.key ? String.format("%10s", e.getPersonnelNumber()) : e.getSurname() + ", " + e.getFirstname();
		case SCE_plant:
			return sort.key ? e.getPlantKey() : e.getPlantDescription();
		case SCE_employeeCircle:
			return e.getOidEmployeeCircle();
		case SCE_employeeGroup:
			return e.getOidEmployeeGroup();
		case SCE_employeeFunction:
			return e.getOidEmployeeFunction();
		case SCE_costCenter:
			return e.getOidCostCenter();
		case SCE_costUnit:
			return e.getOidCostUnit();
		case SCE_department:
			return e.getOidDepartment();
		case SCE_orgUnit:
			return e.getOidOrgUnit();
		case SCE_personInCharge1:
			return e.getOidPersonInCharge1();
		case SCE_personInCharge2:
			return e.getOidPersonInCharge2();
		default:
			return String.format("%10s", e.getPersonnelNumber());
		}
	}

	public boolean isSuperiorForConsolidation() {
		return mSuperiorForConsolidation;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	/** Settings of a consolidation are those of its superior company, i.e. the filter's company. */
	public PCompany getPCompanyForSettings() {
		return mPCompany;
	}

	public PCompany getPCompanyForFoundations() {
		return mPCompany;
	}

	/**
	 * The start of the list period.
	 */
	public Date getForValidFromDate() {
		return mListFirstDate;
	}

	public Date getForEffectiveDate() {
		return mForEffectiveDate;
	}

	public Date getListEndDate() {
		return mListEndDate;
	}

	public static EmployeeForReport createNew(EmployeeForReport employeeForReport) {
		return employeeForReport.copy();
	}

	/** The company and, for a superior company of a consolidation, every company consolidated in it. */
	public static List<PCompany> getPCompanies(PCompany pCompany) {
		List<PCompany> result = new ArrayList<PCompany>();
		result.add(pCompany);
		if (pCompany.getIsSuperiorForConsolidation()) {
			// The consolidated companies, in company key order, follow the superior company, which
			// is always first.
			result.addAll(Arrays.asList(PCompanyPersistencyManager.query(new Order[] { Order.asc("PCOMPANYKEY") },
					Restrictions.eq("OIDSUPERIORCOMPANY", pCompany.getObjectid()))));
		}
		return result;
	}
}
