package com.dravodor.personnel.domain.reports.wagetaxperemployee;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.personnel.domain.companyplant.GeneralTaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportRespectValuateEnum;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.wagetax.RetroActiveTreatmentEnum;
import com.dravodor.personnel.domain.reports.wagetax.WageTaxEmployeeBean;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Wage tax per employee ("Lohnsteuer-Anmeldung Einzelnachweis"): for every employee and month of
 * the registration period one bean with the wage tax amounts of the month, taken from the value
 * positions of the payroll, grouped by employer (company or plant with its own tax number).
 * <p>
 * The constructor does all the work, in this order (subclasses such as the wage tax return
 * override the steps): read the employees ({@link EmployeeForReportGenerator}),
 * {@link #initWageTaxReportDataSourceWork}, {@link #getOverSteuerungsModulEmployeeBeans} (month by
 * month, calling {@link #getEmployeeBeans} which builds a bean, {@link #setWageTaxPerEmployeePCompany},
 * {@link #getDataFor}, {@link #areFieldsValuesZero} and {@link #checkForJournalisationEinzelnachweis}),
 * {@link #sortEmployeeBeans} and {@link #getFirstNext}. {@link #next()} then hands out the beans.
 */
public class WageTaxPerEmployeeReportDataSource implements JRDataSource {

	/** Value types read for the wage tax report; see the value position factories for their meaning. */
	public static final String[] VALUETYPENUMBERS = { "110510", "110610", "110630", "220510", "220610", "220620",
			"220630", "223510", "223610", "223620", "223630", "226510", "226610", "226620", "226630", "227510",
			"227610", "227620", "227630", "250510", "250610", "760100", "760110", "760120", "760130", "760500",
			"145515", "145516", "102590" };

	/** Wage tax of the previous calendar year decides the registration period (§ 41a Abs. 2 EStG). */
	private static final String[] VALUETYPENUMBERS_LST = { "220510", "220610", "220620", "220630" };

	/**
	 * Indexed by DateHelper.getMonth, which this class treats as zero-based: getPeriodNumber
	 * prints month + 1, and quarters end in months 2, 5, 8 and 11.
	 */
	private static final String[] MONTHS = { "Januar", "Februar", "M\u00e4rz", "April", "Mai", "Juni", "Juli",
			"August", "September", "Oktober", "November", "Dezember" };

	/**
	 * Looked up once when the class loads, so the bean must be available from UtilitiesManager
	 * before the first report is built.
	 */
	private static final IUserPersistencyManager userPersistencyManager = UtilitiesManager
			.getBean("userPersistencyManager", IUserPersistencyManager.class);

	protected final AllCallback mCallback;
	protected final ISpecialAccessPersistencyContext mSapc;
	protected final ReportValues mReportValues = new ReportValues();
	protected final ErrorReportFactory mErrorReportFactory = new ErrorReportFactory();
	protected final ProgressBarUpdater mProgressBar;
	protected final User mUser;
	protected final String mUserString;
	protected final String mVersion;

	protected Date mForEffectiveDate;
	protected Date mForValidDate;
	/** The month the return is for (first day). */
	protected Date mVersatzMonat;
	protected Date mField_monat_jahr;
	protected Date mListFirstDate;
	protected Date mListEndDate;
	protected Date mEffectiveDateEPP;
	protected AnmeldezeitraumEnum mAnmeldezeitraum = AnmeldezeitraumEnum.AZ_MONAT;

	protected boolean mPayment;
	protected boolean mUsePerfidia;
	protected boolean mInternalUse;
	protected boolean mBerichtigungEPP;
	protected boolean mIsSuperiorForConsolidation;
	protected boolean mSecondRun;
	protected boolean mHatKammerbeitrag;
	protected RetroActiveTreatmentEnum mRetroActiveType;

	protected PCompany mEePCompany;
	protected PCompany mPCompanyForConsolidation;
	protected String mCurrentOidPCompany;
	protected String mFirstFilterKammerBeitragOidPlant;
	protected String mStaticText_internalUse;
	protected String[] mValueTypeNumbers = VALUETYPENUMBERS;
	protected final WageTaxPerEmployeeHelper mWageTaxPerEmployeeHelper;

	protected String FIELD_jahr;
	protected String FIELD_steuernummer = "";
	protected String FIELD_finanzamt_bezeichnung = "";
	protected String FIELD_pcompany_plant_key = "";
	protected String FIELD_arbeitgeber_bezeichnung = "";
	protected String mEmployerFinanzamtBezeichnung = "";

	protected BigDecimal mEPPAktuellerMonat = BigDecimal.ZERO;
	protected BigDecimal mEPPVormonatMonat = BigDecimal.ZERO;

	protected final List<WageTaxEmployeeBean> mWageTaxEmployeesBeanLi = new ArrayList<WageTaxEmployeeBean>();
	/** Personnel numbers per employer tax number, for the number of employees of a return. */
	protected final Map<String, List<String>> mEmployeePersonnelNumberHM = new HashMap<String, List<String>>();
	@SuppressWarnings("rawtypes")
	protected Iterator mEmployeeWageTaxEFRit;
	/**
	 * Replaced by the sorted error list when next() reaches the error record, and empty until
	 * then.
	 */
	protected List<ErrorEmployerBean> mWageTaxErrorLi = new LinkedList<ErrorEmployerBean>();

	private final List<String> mOidEmployees = new ArrayList<String>();
	/**
	 * Holds the registration period per tax office object id, with "" for employees without a tax
	 * office. It is filled on first use by handleRegistrationPeriodSettings.
	 */
	private final Map<String, AnmeldezeitraumEnum> mRegistrationPeriods = new HashMap<String, AnmeldezeitraumEnum>();
	/**
	 * Null before the first next() and on the final error record; getFieldValue relies on that to
	 * tell the two apart.
	 */
	private WageTaxEmployeeBean mCurrentBean;

	public WageTaxPerEmployeeReportDataSource(AllCallback callback, ISpecialAccessPersistencyContext sapc,
			ReportFirstFilterStruct firstFilter, ReportSecondFilterStruct[] secondFilters,
			ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts, Date forEffectiveDate, Date forValidDate,
			boolean payment, boolean dataTransfer, boolean internalUse, RetroActiveTreatmentEnum retroActiveType,
			List<String> errorList, ProgressBarUpdater progressBar) throws BusinessDomainException, PutDataException {
		mCallback = callback;
		mSapc = sapc;
		mProgressBar = progressBar;
		// The report user comes from the current session. When no user is found, the user
		// parameter is printed empty.
		mUser = userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode());
		mUserString = mUser == null ? "" : mUser.getName();
		mVersion = Version.getVersion();

		// Effective and valid dates move to the last day of their month and the report month to
		// its first day, so all loops below work on whole months. Until
		// handleRegistrationPeriodSettings widens it, the list covers only the report month.
		mForEffectiveDate = DateHelper.getLastDayOfMonth(forEffectiveDate);
		mForValidDate = DateHelper.getLastDayOfMonth(forValidDate);
		mVersatzMonat = DateHelper.getFirstDayOfMonth(forValidDate);
		mField_monat_jahr = mVersatzMonat;
		mListFirstDate = mVersatzMonat;
		mListEndDate = mForValidDate;
		FIELD_jahr = DateMapper.toYYYYString(mForValidDate);
		mPayment = payment;
		mUsePerfidia = dataTransfer;
		mInternalUse = internalUse;
		mStaticText_internalUse = internalUse ? "Nur f\u00fcr den internen Gebrauch" : "";
		mRetroActiveType = retroActiveType;
		mWageTaxPerEmployeeHelper = new WageTaxPerEmployeeHelper(mForEffectiveDate);

		// The energy price allowance (EPP) was paid with September 2022; a run for a month of the
		// EPP window seen from a later effective month corrects that month.
		mEffectiveDateEPP = mForEffectiveDate;
		// The correction flag holds only when the report month lies in the window and the
		// effective date is after the valid date, that is, when the month is seen from a later
		// month.
		mBerichtigungEPP = DateHelper.afterOrEqual(mVersatzMonat, new VDate(2022, 7, 1).getDate())
				&& DateHelper.beforeOrEqual(mVersatzMonat, new VDate(2022, 11, 31).getDate())
				&& DateHelper.after(mForEffectiveDate, mForValidDate);

		// Employees are read from the start of the report year, so a quarterly or yearly list
		// still finds employees who left before the report month.
		EmployeeForReportGenerator generator = new EmployeeForReportGenerator(sapc, firstFilter, secondFilters,
				thirdFilter, sorts, mForEffectiveDate, DateHelper.getFirstDayOfYear(mVersatzMonat), mListEndDate,
				errorList, ReportRespectValuateEnum.RRVE_Alle_Fehler_verhindern_Ausdruck, progressBar);
		EmployeeForReport[] efrs = generator.getEmployeesForReport();

		// Errors while reading employees stop the run. The exception is internal use with a
		// callback: the errors are passed on and the report is still built.
		if (!errorList.isEmpty()) {
			BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(errorList);
			if (!mInternalUse || mCallback == null) {
				throw de;
			}
			mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
		}

		mIsSuperiorForConsolidation = generator.isSuperiorForConsolidation();
		mEePCompany = generator.getPCompany();
		// The generator must deliver a company, since its object id is needed for the data
		// transfer path and the error page.
		mCurrentOidPCompany = mEePCompany.getObjectid();
		mPCompanyForConsolidation = mIsSuperiorForConsolidation ? mEePCompany : null;
		mFirstFilterKammerBeitragOidPlant = firstFilter.oidPlant;

		String perfidiaPath = mUsePerfidia
				? mReportValues.getCompanyTaxOfficePerfidiaPath(mCurrentOidPCompany, mForEffectiveDate, mForValidDate)
				: null;
		initWageTaxReportDataSourceWork(mUsePerfidia, perfidiaPath);

		// mOidEmployees must be complete before the beans are collected, because the registration
		// period is computed from the previous year's wage tax of all these employees.
		List<EmployeeForReport> employees = new ArrayList<EmployeeForReport>(Arrays.asList(efrs));
		for (EmployeeForReport efr : employees) {
			mOidEmployees.add(efr.getOidEmployee());
			TaxContainer tax = mReportValues.getEmployeeTaxContainer(efr.getOidEmployee(), mForEffectiveDate,
					mForValidDate);
			// Employees without tax data keep no tax office and share the period stored under "".
			if (tax != null && tax.oidtaxoffice != null) {
				efr.setTaxOffice(TaxOfficePersistencyManager.getTaxOffice(tax.oidtaxoffice));
			}
		}

		// Order matters: the iterator is created only after sorting, and getFirstNext runs last so
		// a subclass works on the finished iterator.
		getOverSteuerungsModulEmployeeBeans(employees);
		sortEmployeeBeans();
		mEmployeeWageTaxEFRit = mWageTaxEmployeesBeanLi.iterator();
		getFirstNext();
	}

	// ------------------------------------------------------------------ steps of the run

	/** Hook before the beans are collected; the per employee report needs nothing here. */
	protected void initWageTaxReportDataSourceWork(boolean usePerfidia, String perfidiaPath)
			throws BusinessDomainException {
	}

	/**
	 * Walks every employee month by month through the registration period and collects the beans
	 * of every month in which the employee was employed or still has calculation results.
	 */
	protected void getOverSteuerungsModulEmployeeBeans(List<EmployeeForReport> employeesLi)
			throws BusinessDomainException, PutDataException {
		if (mProgressBar != null) {
			mProgressBar.setTotal(employeesLi.size());
		}
		for (EmployeeForReport employee : employeesLi) {
			// No return is due in the report month for this employee's period, so the employee
			// gets no beans at all.
			if (!handleRegistrationPeriodSettings(employee.getTaxOffice())) {
				continue;
			}
			if (mProgressBar != null) {
				mProgressBar.update(employee.getPCompanyKey() + " / " + employee.getPersonnelNumber());
			}
			// Months run from the period start up to mListEndDate, the last day of the report
			// month, so the report month is included. Example: quarterly with report month
			// September gives July, August and September.
			Date from = DateHelper.getFirstDayOfMonth(mListFirstDate);
			while (DateHelper.before(from, mListEndDate)) {
				Date until = DateHelper.getLastDayOfMonth(from);
				// An employee counts as employed when there is no withdrawal date or it falls on
				// or after the first day of the month. A later month still gets a bean if its
				// payroll was calculated.
				boolean employed = employee.getDateOfWithDrawal() == null
						|| !DateHelper.before(employee.getDateOfWithDrawal(), from);
				if (employed || hasCalculationbasics(employee.getOidEmployee(), from, from)) {
					// Both fields are read while the bean is built, so they must be set before
					// getEmployeeBeans. In a two-run month, the first run takes every position
					// except the chamber contributions and the second takes only those.
					int index = mWageTaxPerEmployeeHelper.getRunIndex(employee, from, until);
					mHatKammerbeitrag = index == 2;
					for (int i = 1; i <= index; i++) {
						mSecondRun = i == 2;
						getEmployeeBeans(employee, from, from, until);
					}
				}
				from = DateHelper.tomorrow(until);
			}
		}
	}

	/**
	 * Decides the registration period of the employer (§ 41a Abs. 2 EStG: wage tax of the previous
	 * year above 5,000 euros monthly, above 1,080 euros quarterly, otherwise yearly), sets the list
	 * period to the period that ends with the month of the report and tells whether a return is due
	 * for this month. Employers without wage tax in the previous year return monthly.
	 */
	protected boolean handleRegistrationPeriodSettings(TaxOffice taxOffice) {
		// The period is computed once per tax office key, from the wage tax of all employees of
		// the report.
		String key = taxOffice == null ? "" : taxOffice.getObjectid();
		AnmeldezeitraumEnum period = mRegistrationPeriods.get(key);
		if (period == null) {
			period = registrationPeriodOfPreviousYear();
			mRegistrationPeriods.put(key, period);
		}
		// mListFirstDate is set anew for each employee before its months are walked, and later
		// steps of the same employee read it.
		mAnmeldezeitraum = period;
		int month = DateHelper.getMonth(mVersatzMonat);
		switch (period) {
		case AZ_QUARTAL:
			// Quarterly: the list starts at the quarter's first month, and a return is due only in
			// its last month (month % 3 == 2). Example: month 8 starts at month 6.
			mListFirstDate = DateHelper.addMonths(mVersatzMonat, -(month % 3));
			return month % 3 == 2;
		case AZ_JAHR:
			// Yearly: the list covers January to the report month, and a return is due only in
			// December (11).
			mListFirstDate = DateHelper.getFirstDayOfYear(mVersatzMonat);
			return month == 11;
		default:
			mListFirstDate = mVersatzMonat;
			return true;
		}
	}

	private AnmeldezeitraumEnum registrationPeriodOfPreviousYear() {
		// With no employees, or with no previous-year wage tax rows, the period is monthly.
		if (mOidEmployees.isEmpty()) {
			return AnmeldezeitraumEnum.AZ_MONAT;
		}
		// This is the first day of the previous year: the report year's first day less twelve
		// months.
		Date previousYear = DateHelper.addMonths(DateHelper.getFirstDayOfYear(mVersatzMonat), -12);
		List<Integer> numbers = new ArrayList<Integer>();
		for (String number : VALUETYPENUMBERS_LST) {
			numbers.add(Integer.valueOf(number));
		}
		ValuepositionContainer[] rows = UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class)
				.getRows(new Order[0], Restrictions.conjunction(Restrictions.in("OIDEMPLOYEE", mOidEmployees),
						Restrictions.in("VALUETYPENUMBER", numbers),
						ReportEmployeesHandlingHelper.seenFrom(mForEffectiveDate),
						ReportEmployeesHandlingHelper.validIn(previousYear, DateHelper.getLastDayOfYear(previousYear))));
		if (rows.length == 0) {
			return AnmeldezeitraumEnum.AZ_MONAT;
		}
		BigDecimal sum = BigDecimal.ZERO;
		for (ValuepositionContainer row : rows) {
			sum = sum.add(row.results);
		}
		// Both limits are strict: above 5000 is monthly, above 1080 up to 5000 is quarterly, and
		// 1080 or less is yearly. Example: a sum of 3000 gives quarterly, exactly 1080 gives
		// yearly.
		if (sum.compareTo(BigDecimal.valueOf(5000)) > 0) {
			return AnmeldezeitraumEnum.AZ_MONAT;
		}
		return sum.compareTo(BigDecimal.valueOf(1080)) > 0 ? AnmeldezeitraumEnum.AZ_QUARTAL : AnmeldezeitraumEnum.AZ_JAHR;
	}

	/** Whether the payroll of the employee was calculated for the month of validFrom. */
	protected boolean hasCalculationbasics(String oidEmployee, Date effectiveDate, Date validFrom) {
		// Looks for calculation rows known on the report's effective date whose valid-from lies in
		// the month of validFrom.
		return UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class).getRows(new Order[0],
				Restrictions.conjunction(Restrictions.eq("OIDEMPLOYEE", oidEmployee),
						Restrictions.le("EFFECTIVEFROM", DateMapper.toString(mForEffectiveDate)),
						Restrictions.ge("VALIDFROM", DateMapper.toString(DateHelper.getFirstDayOfMonth(validFrom))),
						Restrictions.le("VALIDFROM", DateMapper.toString(DateHelper.getLastDayOfMonth(validFrom)))))
				.length > 0;
	}

	/**
	 * Builds the bean of one employee month. In the second run of a month only the chamber
	 * contributions go into the bean. In the first month of the period, months before the period
	 * that the last calculation changed (retroactive calculation) get beans of their own with the
	 * differences.
	 */
	protected void getEmployeeBeans(EmployeeForReport employee, Date effectiveDate, Date from, Date until)
			throws BusinessDomainException {
		List<ValuepositionContainer> positions = new ArrayList<ValuepositionContainer>();
		for (ValuepositionContainer vp : ReportEmployeesHandlingHelper.getValuePositionsLi(employee.getOidEmployee(),
				mValueTypeNumbers, mForEffectiveDate, from, until)) {
			// The first run keeps all but the chamber contributions and the second run only these,
			// so no amount lands in two beans.
			if (WageTaxPerEmployeeHelper.isKammerbeitrag(vp.valuetypenumber) == mSecondRun) {
				positions.add(vp);
			}
		}
		WageTaxEmployeeBean bean = createBean(employee, from, until, positions);
		if (bean == null) {
			return;
		}
		bean.setKammerbeitrag(mSecondRun);
		// Beans of the walked months always go into the current-year class.
		getDataFor(bean, false, WageTaxEnum.WTE_AKTUELLES_JAHR);
		addBean(bean, employee);

		// Retroactive months are gathered once per employee and run, while the first month of the
		// period is built.
		if (DateHelper.equal(from, mListFirstDate) && mRetroActiveType != null) {
			collectRetroactiveBeans(employee);
		}
	}

	private void collectRetroactiveBeans(EmployeeForReport employee) throws BusinessDomainException {
		Date retroDate = ReportEmployeesHandlingHelper.getRetroactiveCorrectionDate(
				new String[] { employee.getOidEmployee() }, mForEffectiveDate, mListFirstDate, null);
		if (retroDate == null) {
			return;
		}
		// What was known before the last calculation: the end of the month before it.
		Date previousEffective = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
		Date month = retroDate;
		// Walks whole months from the correction date up to, but not including, the period's first
		// month. After the first step, every month starts on its first day.
		while (DateHelper.before(month, mListFirstDate)) {
			Date until = DateHelper.getLastDayOfMonth(month);
			List<ValuepositionContainer> differences = differences(
					ReportEmployeesHandlingHelper.getValuePositionsLi(employee.getOidEmployee(), mValueTypeNumbers,
							mForEffectiveDate, month, until),
					ReportEmployeesHandlingHelper.getValuePositionsLi(employee.getOidEmployee(), mValueTypeNumbers,
							previousEffective, month, until));
			// Uses the same split between the two runs as the walked months.
			differences.removeIf(vp -> WageTaxPerEmployeeHelper.isKammerbeitrag(vp.valuetypenumber) != mSecondRun);
			if (!differences.isEmpty()) {
				WageTaxEmployeeBean bean = createBean(employee, month, until, differences);
				if (bean != null) {
					bean.setKammerbeitrag(mSecondRun);
					// Retroactive beans count for the employee only when the treatment is
					// correction.
					bean.setIsEmployeeToBeRegarded(mRetroActiveType == RetroActiveTreatmentEnum.RAT_Berichtigung);
					// Example: for return year Y, a month in Y-1 goes into the previous-year
					// class.
					getDataFor(bean, true, WageTaxEnum.of(DateHelper.getYear(month), DateHelper.getYear(mVersatzMonat)));
					addBean(bean, employee);
				}
			}
			month = DateHelper.tomorrow(until);
		}
	}

	/** Per value type the new amount less the old one, as value positions of the new values. */
	private static List<ValuepositionContainer> differences(List<ValuepositionContainer> newPositions,
			List<ValuepositionContainer> oldPositions) {
		// Example: new positions 300 and 50 against an old 250 of one type give 100. A type found
		// only in the old positions with 80 gives -80. Equal sums are dropped.
		Map<Integer, BigDecimal> sums = new HashMap<Integer, BigDecimal>();
		Map<Integer, ValuepositionContainer> samples = new HashMap<Integer, ValuepositionContainer>();
		for (ValuepositionContainer vp : newPositions) {
			sums.merge(vp.valuetypenumber, vp.results, BigDecimal::add);
			// The last new position of a type supplies ids and dates. Old positions are used only
			// for types without a new one.
			samples.put(vp.valuetypenumber, vp);
		}
		for (ValuepositionContainer vp : oldPositions) {
			sums.merge(vp.valuetypenumber, vp.results.negate(), BigDecimal::add);
			samples.putIfAbsent(vp.valuetypenumber, vp);
		}
		// The result follows the iteration order of the HashMap.
		List<ValuepositionContainer> result = new ArrayList<ValuepositionContainer>();
		for (Map.Entry<Integer, BigDecimal> e : sums.entrySet()) {
			if (e.getValue().signum() != 0) {
				ValuepositionContainer sample = samples.get(e.getKey());
				ValuepositionContainer diff = new ValuepositionContainer();
				diff.oidemployee = sample.oidemployee;
				diff.valuetypenumber = e.getKey();
				diff.validfrom = sample.validfrom;
				diff.validuntil = sample.validuntil;
				diff.effectivefrom = sample.effectivefrom;
				diff.effectiveuntil = sample.effectiveuntil;
				diff.results = e.getValue();
				result.add(diff);
			}
		}
		return result;
	}

	private WageTaxEmployeeBean createBean(EmployeeForReport employee, Date from, Date until,
			List<ValuepositionContainer> positions) throws BusinessDomainException {
		// Uses the tax data valid in the bean's month, not at the report's valid date. Without
		// such data the tax fields stay unset.
		TaxContainer tax = mReportValues.getEmployeeTaxContainer(employee.getOidEmployee(), mForEffectiveDate, from);
		WageTaxEmployeeBean bean = new WageTaxEmployeeBean();
		bean.setOidEmployee(employee.getOidEmployee());
		bean.setOidPCompany(employee.getOidPCompany());
		bean.setOidPlant(employee.getOidPlant());
		bean.setPersonnelNumber(employee.getPersonnelNumber());
		bean.setSurname(employee.getSurname());
		bean.setFirstname(employee.getFirstname());
		bean.setEmployeeStartDate(from);
		bean.setEmployeeEndDate(until);
		if (tax != null) {
			bean.setEmployeeTaxacation(tax.taxacation);
			bean.setChurchTaxEE(tax.churchtaxee);
			bean.setChurchTaxSpouse(tax.churchtaxspouse);
		}
		bean.setAnmeldezeitraumMonatBez(getPeriodDescription());
		bean.setAnmeldezeitraumMonatZahl(getPeriodNumber());
		bean.getValuePositionli().addAll(positions);
		// Must run after the oids are set, because it reads the company from the bean.
		setWageTaxPerEmployeePCompany(bean);
		return bean;
	}

	private void addBean(WageTaxEmployeeBean bean, EmployeeForReport employee) {
		// Beans without amounts are dropped before the journalization check and before the
		// employee is counted.
		if (areFieldsValuesZero(bean)) {
			return;
		}
		checkForJournalisationEinzelnachweis(bean);
		mWageTaxEmployeesBeanLi.add(bean);
		// Each personnel number counts once per employer tax number, however many months or runs
		// it has beans in.
		List<String> numbers = mEmployeePersonnelNumberHM.computeIfAbsent(bean.getEmployerTaxNumber(),
				k -> new ArrayList<String>());
		if (!numbers.contains(employee.getPersonnelNumberForPrint())) {
			numbers.add(employee.getPersonnelNumberForPrint());
		}
	}

	/** The period in words: the month, the quarter or the calendar year. */
	protected String getPeriodDescription() {
		int month = DateHelper.getMonth(mVersatzMonat);
		switch (mAnmeldezeitraum) {
		case AZ_QUARTAL:
			// Example: month 5 (June) gives "2. Quartal" and period number 42; month 11 gives 44.
			return (month / 3 + 1) + ". Quartal";
		case AZ_JAHR:
			return "Kalenderjahr";
		default:
			return MONTHS[month];
		}
	}

	/** The ELSTER period code: 01-12 for months, 41-44 for quarters, 19 for the calendar year. */
	protected String getPeriodNumber() {
		int month = DateHelper.getMonth(mVersatzMonat);
		switch (mAnmeldezeitraum) {
		case AZ_QUARTAL:
			return Integer.toString(41 + month / 3);
		case AZ_JAHR:
			return "19";
		default:
			// Example: month 0 gives "01".
			return String.format("%02d", month + 1);
		}
	}

	/**
	 * The employer of the bean: the company with its tax office and tax number. A company whose
	 * tax data cannot be read is noted on the error page.
	 */
	protected void setWageTaxPerEmployeePCompany(WageTaxEmployeeBean eWT) throws BusinessDomainException {
		String oidPCompany = eWT.getOidPCompany();
		eWT.setPCompanyKey(mReportValues.getPCompanyKey(oidPCompany));
		eWT.setEmployerOid(oidPCompany);
		eWT.setEmployerKey(eWT.getPCompanyKey());
		// This report always names the company as employer, never a plant.
		eWT.setEmployeerIsPlant(false);
		try {
			String description = mReportValues.getCompanyLongDescription(oidPCompany, mForEffectiveDate, mListEndDate);
			eWT.setPCompanyLongDescription(description);
			eWT.setEmployerLongDescription(description);
			GeneralTaxOffice generalTaxOffice = mReportValues.getCompanyGeneralTaxOffice(oidPCompany,
					mForEffectiveDate, mListEndDate);
			if (generalTaxOffice != null && generalTaxOffice.getTaxOffice() != null) {
				TaxOffice taxOffice = generalTaxOffice.getTaxOffice();
				String taxOfficeNumber = taxOffice.getTaxOffice();
				String taxOfficeDescription = taxOffice.getActiveTaxOfficeTP().getLongDescription();
				eWT.setPcompanyTaxOfficeNumber(taxOfficeNumber);
				eWT.setPcompanyTaxNumber(generalTaxOffice.getTaxNumber());
				eWT.setPcompanyTaxOfficeLongDescription(taxOfficeDescription);
				eWT.setEmployerTaxOfficeNumber(taxOfficeNumber);
				eWT.setEmployerTaxNumber(generalTaxOffice.getTaxNumber());
				eWT.setEmployerTaxOfficeLongDescription(taxOfficeDescription);
				eWT.setEmployerFstateregionKey(regionOfTaxOffice(taxOfficeNumber));
			}
		} catch (BusinessDomainException e) {
			mErrorReportFactory.addErrorMessageToEmployer(oidPCompany, eWT.getPCompanyKey(), e.getErrorNumber(),
					mForEffectiveDate, mListEndDate, e.getMessage());
		}
	}

	/**
	 * The federal state (1 Baden-W\u00fcrttemberg ... 16 Th\u00fcringen, alphabetical) of a tax office,
	 * from the first two digits of its number; 0 when unknown.
	 */
	protected static int regionOfTaxOffice(String taxOfficeNumber) {
		// The ranges are checked before the switch. Two leading characters that are not digits
		// make parseInt throw NumberFormatException. Example: "5123" gives prefix 51 and region
		// 10.
		if (taxOfficeNumber == null || taxOfficeNumber.length() < 2) {
			return 0;
		}
		int prefix = Integer.parseInt(taxOfficeNumber.substring(0, 2));
		if (prefix >= 51 && prefix <= 59) {
			return 10;
		}
		if (prefix >= 91 && prefix <= 99) {
			return 2;
		}
		switch (prefix) {
		case 28: return 1;
		case 11: return 3;
		case 30: return 4;
		case 24: return 5;
		case 22: return 6;
		case 26: return 7;
		case 40: return 8;
		case 23: return 9;
		case 27: return 11;
		case 10: return 12;
		case 32: return 13;
		case 31: return 14;
		case 21: return 15;
		case 41: return 16;
		default: return 0;
		}
	}

	/**
	 * Sorts the value positions of the bean into year classes: with kommtAusRR all of them into
	 * wageTaxEnum, otherwise each by the year it is valid for against the year of the return.
	 */
	protected void distinguishWageTaxValues(WageTaxEmployeeBean eWT, boolean kommtAusRR, WageTaxEnum wageTaxEnum) {
		int returnYear = DateHelper.getYear(mVersatzMonat);
		for (ValuepositionContainer vp : eWT.getValuePositionli()) {
			// Example: for return year Y, a position valid in Y-2 goes into the earlier-years
			// class.
			WageTaxEnum yearClass = kommtAusRR ? wageTaxEnum : WageTaxEnum.of(DateHelper.getYear(vp.validfrom), returnYear);
			eWT.getValuePositions(yearClass).add(vp);
		}
	}

	/** Fills the amounts of the bean from its value positions (current layout, see the 2019 factory). */
	protected void getDataFor(WageTaxEmployeeBean eWT, boolean kommtAusRR, WageTaxEnum wageTaxEnum)
			throws BusinessDomainException {
		// The year classes must be filled before the factory runs; the factory receives this data
		// source and reads its fields.
		distinguishWageTaxValues(eWT, kommtAusRR, wageTaxEnum);
		new com.dravodor.personnel.domain.reports.wagetax.WageTaxValuePositonFactory2019().run(this, eWT,
				mValueTypeNumbers, false, wageTaxEnum);
	}

	/** A bean without any amount is left out. */
	protected boolean areFieldsValuesZero(WageTaxEmployeeBean wTEBean) {
		// Every amount getter must return a non-null value, since signum is called on each.
		return wTEBean.getSteuerPflichtigesBrutto().signum() == 0 && wTEBean.getFIELD_LSt().signum() == 0
				&& wTEBean.getFIELD_SolZ().signum() == 0 && wTEBean.getKirchensteuerGesamt().signum() == 0
				&& wTEBean.getGesamtbetrag().signum() == 0;
	}

	/**
	 * A bean for a month the employee's payroll has not been journalized for is noted on the error
	 * page: the amounts may still change.
	 */
	protected void checkForJournalisationEinzelnachweis(WageTaxEmployeeBean eWT) {
		Date journalized = mReportValues.getEmployee(eWT.getOidEmployee()).getJournalizedUntil();
		// A missing journalization date also counts as not journalized. The message uses error
		// number 0.
		if (journalized == null || DateHelper.before(journalized, eWT.getEmployeeEndDate())) {
			mErrorReportFactory.addErrorMessageToEmployer(eWT.getOidPCompany(), eWT.getEmployerLongDescription(), 0,
					mForEffectiveDate, eWT.getEmployeeEndDate(), "Personalnummer " + eWT.getPersonnelNumber()
							+ ": Abrechnung ist f\u00fcr diesen Monat nicht journalisiert");
		}
	}

	protected void sortEmployeeBeans() throws BusinessDomainException {
		Collections.sort(mWageTaxEmployeesBeanLi, new WageTaxPerEmployeeReportSortComparator());
	}

	/** Hook after sorting; the per employee report starts with the first bean. */
	protected void getFirstNext() {
	}

	/** Passes a message with details to the caller. */
	protected void setException(String message, String details) {
		if (mCallback != null) {
			mCallback.setException(new DatabaseExceptionStruct(details, message, ""));
		}
	}

	/** Moves the collected errors to the list the error subreport prints. */
	protected void setErrorEmployeersList() {
		// Called from next() just before the collector is reset.
		mWageTaxErrorLi = mErrorReportFactory.getErrorBeans();
	}

	// ------------------------------------------------------------------ accessors for the factories

	public Date getForEffectiveDate() {
		return mForEffectiveDate;
	}

	public Date getForValidDate() {
		return mForValidDate;
	}

	public Map<String, Object> getParameters() {
		Map<String, Object> parameters = new JasperParameterHashMap();
		parameters.put("Parameter_User", mUserString);
		parameters.put("Parameter_Zeitraum", getPeriodDescription() + " " + FIELD_jahr);
		parameters.put("Parameter_InternalUse", mStaticText_internalUse);
		return parameters;
	}

	// ------------------------------------------------------------------ data source

	@Override
	public boolean next() throws JRException {
		// After the last bean, one more record follows when errors were noted. It has mCurrentBean
		// null and carries the error subreport.
		if (mEmployeeWageTaxEFRit != null && mEmployeeWageTaxEFRit.hasNext()) {
			mCurrentBean = (WageTaxEmployeeBean) mEmployeeWageTaxEFRit.next();
			return true;
		}
		if (mErrorReportFactory.isFilled()) {
			setErrorEmployeersList();
			// The reset makes the error record come only once, so the following call returns
			// false.
			mErrorReportFactory.reset();
			mCurrentBean = null;
			return true;
		}
		return false;
	}

	/** The bean property of the field's name; "subreport_error_employer_bean" is the error list. */
	@Override
	public Object getFieldValue(JRField field) throws JRException {
		if ("subreport_error_employer_bean".equals(field.getName())) {
			// Bean records get an empty list, so the error subreport prints only on the error
			// record.
			return mCurrentBean == null ? mWageTaxErrorLi : new LinkedList<ErrorEmployerBean>();
		}
		if (mCurrentBean == null) {
			return null;
		}
		try {
			// Property names match case-insensitively. A field without a readable property gives
			// null.
			for (PropertyDescriptor pd : Introspector.getBeanInfo(WageTaxEmployeeBean.class).getPropertyDescriptors()) {
				if (pd.getName().equalsIgnoreCase(field.getName()) && pd.getReadMethod() != null) {
					return pd.getReadMethod().invoke(mCurrentBean);
				}
			}
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
			// Errors raised by the getter are wrapped so that JasperReports passes them on.
			throw new JRException(e);
		}
		return null;
	}
}
