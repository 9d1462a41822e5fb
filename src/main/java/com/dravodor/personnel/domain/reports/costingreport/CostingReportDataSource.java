/*
 * Builds the rows of a costing report and serves them to JasperReports one row at a time. The
 * constructor loads the report definition, optional back-calculation dates and the filtered
 * employees. For each period it turns value positions, finance account allocations or statistical
 * values into EmployeeForJournal entries split over cost centers or cost units. getMaps files
 * those entries under concatenated column keys, and createList walks the resulting six-level key
 * tree in sorted order, summing measures and inserting star-marked subtotal rows. next and
 * getFieldValue read the finished list. getCostingReportDatas must run first, because every later
 * step reads the column codes it loads.
 */
package com.dravodor.personnel.domain.reports.costingreport;
import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.interfaces.INLAccountCompanySetting;
import com.dravodor.interfaces.factory.NLAccountCompanySettingFactory;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper.AssignmentCriteriaEnumMapper;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.PrintMethodeEnum;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.costingreportpre.BasisOfReportEnum;
import com.dravodor.personnel.domain.reports.costingreportpre.ColumnEnum;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.AllocationExceptionMapper;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.personnel.domain.statisticalvalue.valuetypes.ValueTypeOfStatisticalValue;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.isoft.domain.reports.costingreport.CostingReportIndividual;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.company.compallocextend.CompallocextendContainer;
import com.dravodor.personnel.persistency.company.compallocextend.ICompallocextendDao;
import com.dravodor.personnel.persistency.company.compallocfdt.CompallocfdtContainer;
import com.dravodor.personnel.persistency.company.compallocfdt.ICompallocfdtDao;
import com.dravodor.personnel.persistency.designationtype.accountall.AccountallContainer;
import com.dravodor.personnel.persistency.designationtype.accountall.IAccountallDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costcenterall.ICostcenterallDao;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.ICostunitallDao;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.IEmploymentallDao;
import com.dravodor.personnel.persistency.employee.partcostcenter.IPartcostcenterDao;
import com.dravodor.personnel.persistency.employee.partcostcenter.PartcostcenterContainer;
import com.dravodor.personnel.persistency.employee.partcostunit.IPartcostunitDao;
import com.dravodor.personnel.persistency.employee.partcostunit.PartcostunitContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.report.costingreaccount.CostingreaccountContainer;
import com.dravodor.personnel.persistency.report.costingreaccount.ICostingreaccountDao;
import com.dravodor.personnel.persistency.report.costingreportpre.CostingreportpreContainer;
import com.dravodor.personnel.persistency.report.costingreportpre.ICostingreportpreDao;
import com.dravodor.personnel.persistency.report.costingreportvt.CostingreportvtContainer;
import com.dravodor.personnel.persistency.report.costingreportvt.ICostingreportvtDao;
import com.dravodor.personnel.persistency.report.costingrestati.CostingrestatiContainer;
import com.dravodor.personnel.persistency.report.costingrestati.ICostingrestatiDao;
import com.dravodor.personnel.persistency.statisticalvalue.statisticalvaall.IStatisticalvaallDao;
import com.dravodor.personnel.persistency.statisticalvalue.statisticalvaall.StatisticalvaallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * JasperReports data source for the costing report. It reads value positions, employments and cost
 * assignments, and keeps display rows grouped by key in mOidEmployeeHashMap.
 */
// Nested helper beans for value types, finance accounts and results, plus a comparator
// that orders finance accounts.
public class CostingReportDataSource implements JRDataSource {

	/**
	 * The DAO beans are fetched from the application context once, when the class is initialised,
	 * and every instance shares them; only daoEmploymentall is looked up per instance. Other DAOs,
	 * such as those for accounts, statistical values and the per-report lists, are fetched inside
	 * the methods that use them.
	 */
	private static ICalculationbasicDao daoCalculationbasic = (ICalculationbasicDao) UtilitiesManager
			.getApplicationContext().getBean("calculationbasicDao");

	private static ICostcenterallDao daoCostcenterall = (ICostcenterallDao) UtilitiesManager.getApplicationContext()
			.getBean("costcenterallDao");
	private static ICostunitallDao daoCostunitall = (ICostunitallDao) UtilitiesManager.getApplicationContext()
			.getBean("costunitallDao");
	private static IPartcostcenterDao daoPartcostcenter = (IPartcostcenterDao) UtilitiesManager
			.getApplicationContext().getBean("partcostcenterDao");
	private static IPartcostunitDao daoPartcostunit = (IPartcostunitDao) UtilitiesManager.getApplicationContext()
			.getBean("partcostunitDao");

	private static IValuepositionDao daoValueposition = (IValuepositionDao) UtilitiesManager.getApplicationContext()
			.getBean("valuepositionDao");

	private static ICostingreportpreDao daoCostingreportpre = (ICostingreportpreDao) UtilitiesManager
			.getApplicationContext().getBean("costingreportpreDao");

	private static IValuetypesallDao daoValuetypesall = (IValuetypesallDao) UtilitiesManager.getApplicationContext()
			.getBean("valuetypesallDao");

	private final IEmploymentallDao daoEmploymentall = (IEmploymentallDao) UtilitiesManager.getApplicationContext()
			.getBean("employmentallDao");

	private static ICompallocextendDao daoCompallocextend = (ICompallocextendDao) UtilitiesManager
			.getApplicationContext().getBean("compallocextendDao");

	private static ICompallocfdtDao daoCompallocfdt = (ICompallocfdtDao) UtilitiesManager.getApplicationContext()
			.getBean("compallocfdtDao");

	/**
	 * Zero with two decimals. getAmount, getQuantity and getPercentage start their sums from it,
	 * so a group with no entries still yields 0.00. getEmployeeForJournal compares split
	 * remainders against it to decide whether a remainder entry is booked at all.
	 */
	private static final BigDecimal ZERO = BigDecimal.valueOf(0L, 2);
	// String
	private final Object FIELD_USER;
	private final Object FIELD_DATE;
	private final Object FIELD_RELEASE;
	private final Object FIELD_REPORT_NAME;

	/**
	 * Company description and company key, filled by getPCompanyDatas from the company the
	 * generator returns.
	 */
	private Object FIELD_FIRMA_BEZEICHNUNG;
	private Object FIELD_FIRMA_NR;

	/**
	 * Cells of the current row, copied from elements 0 to 5 of a result array by next().
	 * eliminateZeroAmountRows writes them too while scanning, so after construction they hold the
	 * last scanned row until the first next() call.
	 */
	private Object FIELD_COLUMN1;
	private Object FIELD_COLUMN2;
	private Object FIELD_COLUMN3;
	private Object FIELD_COLUMN4;
	private Object FIELD_COLUMN5;
	private Object FIELD_COLUMN6;

	/**
	 * Column headings chosen in getMaps from each position's column code, for example
	 * "Kostenstelle" for code 3 or "Betrag" for code 12. They depend only on the codes, so every
	 * journal entry processed writes the same six values.
	 */
	private Object FIELD_COLUMN1_NAME;
	private Object FIELD_COLUMN2_NAME;
	private Object FIELD_COLUMN3_NAME;
	private Object FIELD_COLUMN4_NAME;
	private Object FIELD_COLUMN5_NAME;
	private Object FIELD_COLUMN6_NAME;

	/**
	 * Element 6 of the current row: the text getChangeString builds from the columns flagged for
	 * page change. In monthly mode it starts with the period start as dd.MM.yyyy, which next()
	 * parses back into a month name.
	 */
	private Object FIELD_PAGECHANGE;

	/**
	 * Range bounds and effective date printed in the header as dd.MM.yyyy, computed once from the
	 * month-aligned dates.
	 */
	private final Object FIELD_VALIDFROM;
	private final Object FIELD_VALIDUNTIL;
	private final Object FIELD_EFFECTIVEFROM;
	/**
	 * Only set by next() in monthly mode: FIELD_MONAT becomes the German month name and year of
	 * the row, and FIELD_ZUSATZ the fixed text "Monat".
	 */
	private Object FIELD_ZUSATZ;
	private Object FIELD_MONAT;

	// Boolean
	private Boolean FIELD_RIGHT_1 = Boolean.FALSE;
	/**
	 * One alignment flag pair per column position. determineRowSettings sets RIGHT to TRUE and
	 * LEFT to FALSE for the position holding an amount, quantity, quantity|amount or percentage
	 * column. Every other position stays left aligned.
	 */
	private Boolean FIELD_RIGHT_2 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_3 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_4 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_5 = Boolean.FALSE;
	private Boolean FIELD_RIGHT_6 = Boolean.FALSE;

	private Boolean FIELD_LEFT_1 = Boolean.TRUE;
	private Boolean FIELD_LEFT_2 = Boolean.TRUE;
	private Boolean FIELD_LEFT_3 = Boolean.TRUE;
	private Boolean FIELD_LEFT_4 = Boolean.TRUE;
	private Boolean FIELD_LEFT_5 = Boolean.TRUE;
	private Boolean FIELD_LEFT_6 = Boolean.TRUE;

	// EINZELMONAT / FORTLAUFEND
	private Boolean FIELD_MONATLICH = Boolean.FALSE;
	/**
	 * FIELD_BALKEN is flipped by every next() call, so the first row reads FALSE and the rows
	 * alternate after that. FIELD_MONATLICH is TRUE only when the constructor took its
	 * month-by-month branch.
	 */
	private Boolean FIELD_BALKEN = Boolean.TRUE;

	/**
	 * Range start snapped to the first day of its month and range end to the last day of its
	 * month; the effective date is kept exactly as given.
	 */
	private final Date mForValidFromDate;
	private final Date mForValidUntilDate;
	private final Date mForEffectiveDate;

	/**
	 * Object id of the report definition; getCostingReportDatas and the three per-report list
	 * readers select their records by it.
	 */
	private final String mOidCostingReport;
	private String mReportName;

	/**
	 * Employee oids of the period processed last. Only its length is used, to reject a selection
	 * without employees.
	 */
	private String[] mResultAll;
	/**
	 * Value types to print, each with its sign reversal flag, set by initValuePosition when the
	 * report is based on value types.
	 */
	private ValueTypeBean[] mVTBeanArray;

	/**
	 * Grouped account lines from initFinanceAccount; stays null when no allocation record
	 * qualifies.
	 */
	private FinanceAccountBean[] mFinanceAccountBeanArray;

	/**
	 * Statistical values to print, from initStatisticalValue; stays null when none is found.
	 */
	private StatisticalValue[] mStatisticalValueArray;

	/**
	 * Used by EmployeeForJournal to look up the company key that prefixes personnel numbers in
	 * consolidation mode.
	 */
	private final ReportValues mReportValues;

	/**
	 * Chosen from the report record's basisofreport value 0, 1 or 2. It stays null when no report
	 * record is found or the stored value is another number.
	 */
	private BasisOfReportEnum mBasisOfReport; // WERTTYPEN ODER KONTEN ODER
												// STATISTISCHE WERTE

	private int mPersonnelNumberLength = 0;
	// Parameter
	private int mAlignment,
			mColumn1, mColumn2, mColumn3, mColumn4, mColumn5, mColumn6;

	/**
	 * Zero-based position (0 to 5) of the column showing each measure or key type, set by
	 * determineRowSettings; the value 10 means no position shows it. Many branches test against
	 * 10, and getMaps and createList use the position both as an array index and as the length of
	 * the key prefix for the measure sums.
	 */
	private int mColumnAmount = 10;
	private int mColumnValueType = 10;
	private int mColumnStatisticalValue = 10;
	private int mColumnAccount = 10;
	private int mColumnQuantity = 10;
	private int mColumnQuantityAmount = 10;
	private int mColumnPercentage = 10;

	/**
	 * Copied from the report record. When true, getMaps builds the rows of each period right away,
	 * createList is not called again at the end of the constructor, and next() fills the month
	 * fields.
	 */
	private boolean mMonthly;

	/** TRUE : ONE MONTH; FALSE : FORTLAUFEND ******************************* */
	private boolean mMonth;
	/**
	 * When true, every matching value type, account or statistical value is used instead of the
	 * lists stored for the report.
	 */
	private boolean mSelectAllValues;

	/**
	 * Per column position, whether createList emits a subtotal row when that column's value
	 * changes. The same flags decide how many stars prefix each subtotal.
	 */
	private boolean mTotalSFormation1;
	private boolean mTotalSFormation2;
	private boolean mTotalSFormation3;
	private boolean mTotalSFormation4;
	private boolean mTotalSFormation5;
	private boolean mTotalSFormation6;
	/**
	 * Per column position, whether its value is part of the page change text built by
	 * getChangeString.
	 */
	private boolean mChangeOfEndS1;
	private boolean mChangeOfEndS2;
	private boolean mChangeOfEndS3;
	private boolean mChangeOfEndS4;
	private boolean mChangeOfEndS5;
	private boolean mChangeOfEndS6;

	// Hilfe
	private boolean mNext = false;
	/**
	 * Enables the back-calculation passes in getEmployeeForJournaHashMap and
	 * getValueOfStatisticalValue. The constructor sets it in the same step that loads
	 * mCalculationbasicHashMap.
	 */
	private boolean mReturnCalculation = false;

	/**
	 * Set by determineRowSettings when a cost center column or a cost unit column is shown.
	 * getEmployeeForJournal then splits amounts over part cost centers or part cost units, and the
	 * constructor rejects a report that shows both.
	 */
	private boolean mCostCenter = false;
	private boolean mCostUnit = false;

	/**
	 * Set when the first filter names a cost center or cost unit. getEmployeeForJournal then
	 * computes the part assignments without booking them, and books only the remainder on the base
	 * cost center or unit.
	 */
	private boolean mUseRootCostCenter = false;
	private boolean mUseRootCostUnit = false;
	/**
	 * Copied from the report record; lets employees whose withdrawal date lies before the range
	 * start stay in the report.
	 */
	private boolean mIncludeWithDrawal = false;

	/**
	 * When true, personnel numbers print as company key, slash, number.
	 */
	private final boolean mIsSuperiorForConsolidation;

	// Datenliste
	private final Iterator<Object[]> mColumnResultsIterator;

	/**
	 * Recreated in the constructor with the callback, so the progress bar passed in as an argument
	 * is replaced before it is used.
	 */
	private ProgressBarUpdater mProgressBar;

	/**
	 * Finished report rows. Each array has nine slots: 0 to 5 hold the column cells and 6 holds
	 * the page change text. The code writes nothing to slots 7 and 8.
	 */
	private List<Object[]> mColumnResultsList = new ArrayList<>();
	// Mapped values
	// <oidvaluetype, VTContainer>
	private final Map<String, ValuetypesallContainer> mValueTypesAllHashMap = new HashMap<>();
	/**
	 * Journal entries grouped by the concatenated keys of the columns to the left of a measure
	 * column. getAmount, getQuantity and getPercentage sum these lists under the same keys that
	 * createList rebuilds.
	 */
	private Map<String, List<EmployeeForJournal>> mOidEmployeeHashMap = new HashMap<>();
	/**
	 * Six-level tree of the distinct column key combinations, one level per column position; the
	 * innermost map maps the sixth key to itself. createList walks it to produce one row per
	 * combination.
	 */
	private Map<String, Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>>> mColumnHashMap = new HashMap<>();
	/**
	 * Per employee oid, maps a calculation's effectivefrom date to the earliest back-dated
	 * validfrom found for it. The back-calculation loops and the withdrawal check in the
	 * constructor read it.
	 */
	private final Map<String, Map<Date, Date>> mCalculationbasicHashMap = new HashMap<>();
	// <allocationkey, List<oidAssignment>>
	private final Map<String, List<String>> mKontierungsZuordnungsMap = new HashMap<>();
	// Ausdrucktyp
	private final PrintMethodeEnum mPrintMethode;

	/**
	 * Supplies the filtered employees, the company and the consolidation flag.
	 */
	private final EmployeeForReportGenerator generator;

	/**
	 * Collects the report settings, the employees and their values for the
	 * costing report, either over the whole period or month by month.
	 */
	public CostingReportDataSource(AllCallback callback, ISpecialAccessPersistencyContext sapc,
			ReportFirstFilterStruct firstFilter, ReportSecondFilterStruct[] secondFilters,
			ReportThirdFilterStruct thirdFilterStruct, ReportSortStruct[] sortStruct, Date effectiveDate,
			Date validFrom, Date validUntil, String oidCostingReport, PrintMethodeEnum printMethode,
			boolean printNoZeroVals, List<String> errorList,
			ProgressBarUpdater progressBar) throws BusinessDomainException, PutDataException {

		mOidCostingReport = oidCostingReport;
		mForEffectiveDate = effectiveDate;
		// For example, a validFrom in mid-March and a validUntil in mid-May give a range from the
		// first of March to the last of May.
		mForValidFromDate = DateHelper.getFirstDayOfMonth(validFrom);
		mForValidUntilDate = DateHelper.getLastDayOfMonth(validUntil);
		mPrintMethode = printMethode;
		mProgressBar = progressBar;

		// This call must come first: it loads the column codes, total flags, report basis and
		// options that determineRowSettings, the init methods and getMaps read.
		getCostingReportDatas();

		// Account-based reports always load back-calculation dates, over all months of the range.
		// Other bases load them only when the effective date lies in both the first and the last
		// month of the range, so only for a one-month range in the effective month.
		if (mBasisOfReport == BasisOfReportEnum.BORE_ACCOUNTS) {
			mReturnCalculation = true;
			getCalculationbasic();
		} else {
			if (DateHelper.compare(DateHelper.getFirstDayOfMonth(mForEffectiveDate),
					DateHelper.getFirstDayOfMonth(mForValidFromDate)) == 0
					&& DateHelper.compare(DateHelper.getFirstDayOfMonth(mForEffectiveDate),
							DateHelper.getFirstDayOfMonth(mForValidUntilDate)) == 0) {
				mReturnCalculation = true;
				getCalculationbasic();
			}
		}

		if (firstFilter != null) {
			// A cost center or cost unit oid in the first filter that compares unequal to ""
			// switches getEmployeeForJournal to booking only remainders on the base assignment.
			mUseRootCostCenter = StringMapper.compareTo(firstFilter.oidCostCenter, "") != 0;
			mUseRootCostUnit = StringMapper.compareTo(firstFilter.oidCostUnit, "") != 0;
		}

		// Sets the column positions and mMonth, which the progress bar setup and the choice
		// between continuous and monthly processing below depend on.
		this.determineRowSettings();
		if (this.mCostCenter && this.mCostUnit) {
			throw ReportExceptionMapper.makeOnlyCostCenterOrCostUnit();
		}

		// Bounds of the first month of the range; the monthly loop advances them one month at a
		// time.
		Date beginMonthDate = DateHelper.getFirstDayOfMonth(mForValidFromDate);
		Date endMonthDate = DateHelper.getLastDayOfMonth(mForValidFromDate);
		int anzahlMonate = 1;

		// Continuous mode has one progress step. Otherwise there is one step per month, computed
		// as the month difference plus one.
		if (!mMonth && !mMonthly) {
			// ProgressBar
			this.mProgressBar = new ProgressBarUpdater((ReportFileStructCallback)callback, 1, anzahlMonate,
					"Verarbeitung " + mReportName);
		} else {
			// ProgressBar
			anzahlMonate = DateHelper.getDiffInMonths(mForValidUntilDate, mForValidFromDate) + 1;
			this.mProgressBar = new ProgressBarUpdater((ReportFileStructCallback)callback, 1, anzahlMonate, "Verarbeitung "
					+ mReportName + " - Monat " + DateMapper.toMMYYYYPointSeparationString(beginMonthDate));
		}
		this.mProgressBar.show();

		// The generator receives the same month-aligned range that the fields hold.
		generator = new EmployeeForReportGenerator(sapc, firstFilter, secondFilters, thirdFilterStruct, sortStruct,
				effectiveDate, DateHelper.getFirstDayOfMonth(validFrom), DateHelper.getLastDayOfMonth(validUntil),
				errorList);

		EmployeeForReport[] efrs = generator.getEmployeesForReport();

		// Read before any EmployeeForJournal is created, because their constructors decide the
		// personnel number prefix from it.
		mIsSuperiorForConsolidation = generator.isSuperiorForConsolidation();

		this.getPCompanyDatas(generator.getPCompany());
		// Created before the init methods and getMaps, because every EmployeeForJournal
		// constructor uses it to look up the company key.
		mReportValues = new ReportValues();

		// Loads the value types, accounts or statistical values for the chosen basis. It has to
		// precede getMaps, whose process methods read the arrays filled here. Any other basis
		// value loads nothing.
		switch (mBasisOfReport.value()) {
		case 0:
			this.initValuePosition();
			break;
		case 1:
			this.initFinanceAccount(generator.getPCompanyForSettings());
			break;
		case 2:
			this.initStatisticalValue();
			break;
		default:
			break;
		}

		// Header texts are formatted once; they do not change per row or per month.
		FIELD_VALIDFROM = DateMapper.toDDMMYYYYPointSeparationString(DateHelper
				.getFirstDayOfMonth(mForValidFromDate));
		FIELD_VALIDUNTIL = DateMapper.toDDMMYYYYPointSeparationString(DateHelper
				.getLastDayOfMonth(mForValidUntilDate));
		FIELD_EFFECTIVEFROM = DateMapper.toDDMMYYYYPointSeparationString(mForEffectiveDate);

		FIELD_RELEASE = Version.getVersion();
		FIELD_USER = SessionContext.getInstance().getSession().getUserCode();
		FIELD_DATE = DateMapper.toDDMMYYYYPointSeparationString(new Date());
		FIELD_REPORT_NAME = mReportName;

		// Continuous mode: the whole range is handled by a single getMaps call.
		if (!mMonth && !mMonthly) { // FORTLAUFEND

			// Employees the generator could not place are reported on the callback as one domain
			// exception. Clearing the list afterwards keeps them from being reported twice.
			if (!errorList.isEmpty()) {
				String[] temp = errorList.toArray(new String[errorList.size()]);
				BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(temp);
				errorList.clear();
				callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
			}

			List<String> employeeList = new ArrayList<>();
			List<EmployeeForReport> employeeForReportList = new ArrayList<>();
			Map<String, String> eeHashMap = new HashMap<>();

			// Deduplicates on employee oid plus employment start, so each employment is kept once
			// even when the generator returns it several times.
			for (int i = 0; i < efrs.length; i++) {

				String tempEmployee = eeHashMap.get(efrs[i].getOidEmployee()
						+ DateMapper.toString(efrs[i].getEmploymentValidFrom()));

				if (StringMapper.isNullString(tempEmployee)) {

					// The personnel number width is updated for every distinct employment,
					// including those dropped for withdrawal below, and before any journal entry
					// is created.
					this.checkPersonnelNumberLength(efrs[i].getPersonnelNumber());

					eeHashMap.put(efrs[i].getOidEmployee() + DateMapper.toString(efrs[i].getEmploymentValidFrom()),
							efrs[i].getOidEmployee());

					// An employee with a withdrawal date is kept when that date is on or after the
					// range start. An earlier leaver is kept only when withdrawals are included
					// and mCalculationbasicHashMap has an entry for the employee. Employees
					// without a withdrawal date are always kept.
					if (efrs[i].getDateOfWithDrawal() != null) {
						if (DateHelper.afterOrEqual(efrs[i].getDateOfWithDrawal(), this.mForValidFromDate)
								|| efrs[i].getDateOfWithDrawal() == null) {
							employeeList.add(efrs[i].getOidEmployee());
							employeeForReportList.add(efrs[i]);
						} else if (mIncludeWithDrawal) { // AUSSCHEIDER MIT
															// INCLUDIEREN
															// MARKIERT

							Map<Date, Date> rrHashMap = mCalculationbasicHashMap.get(efrs[i].getOidEmployee());
							if (rrHashMap != null) {
								employeeList.add(efrs[i].getOidEmployee());
								employeeForReportList.add(efrs[i]);
							}
						}
					} else {
						employeeList.add(efrs[i].getOidEmployee());
						employeeForReportList.add(efrs[i]);
					}
				}
			}

			// ProgressBar
			this.mProgressBar.setTotal(employeeList.size());

			// The list is converted only for the emptiness check; an empty selection aborts with a
			// domain exception.
			mResultAll = new String[employeeList.size()];
			mResultAll = employeeList.toArray(mResultAll);

			if (mResultAll.length == 0) {
				throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
			}

			FIELD_MONATLICH = Boolean.FALSE;

			// Builds the journal entries and grouping maps for the whole range at once.
			this.getMaps(employeeForReportList, this.mForValidFromDate, this.mForValidUntilDate);

		} else { // MONAT

			// Monthly mode makes one pass per calendar month. With a range from the first of
			// January to the last of March the loop runs for January, February and March, and
			// stops once the month start is the first of April.
			while ((DateHelper.before(beginMonthDate, DateHelper.getLastDayOfMonth(this.mForValidUntilDate)))) {

				// ProgressBar
				if ((DateHelper.after(beginMonthDate, DateHelper.getFirstDayOfMonth(this.mForValidFromDate)))) {
					// The first month keeps the label set when the progress bar was created; each
					// later month advances the bar with its own label.
					this.mProgressBar.nextStep("Verarbeitung " + mReportName + " - Monat "
							+ DateMapper.toMMYYYYPointSeparationString(beginMonthDate));
				}

				if (!errorList.isEmpty()) {
					String[] temp = errorList.toArray(new String[errorList.size()]);
					BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(temp);
					errorList.clear();
					callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
				}

				List<String> employeeList = new ArrayList<>();
				List<EmployeeForReport> employeeForReportList = new ArrayList<>();
				Map<String, String> eeHashMap = new HashMap<>();

				// The same deduplication runs again for every month. The withdrawal date is still
				// compared with the start of the whole range, and when mIncludeWithDrawal is set
				// earlier leavers are kept without consulting mCalculationbasicHashMap.
				for (int i = 0; i < efrs.length; i++) {

					String tempEmployee = eeHashMap.get(efrs[i].getOidEmployee()
							+ DateMapper.toString(efrs[i].getEmploymentValidFrom()));

					if (StringMapper.isNullString(tempEmployee)) {
						this.checkPersonnelNumberLength(efrs[i].getPersonnelNumber());
						eeHashMap.put(efrs[i].getOidEmployee() + DateMapper.toString(efrs[i].getEmploymentValidFrom()),
								efrs[i].getOidEmployee());
						if (efrs[i].getDateOfWithDrawal() != null) {
							if (DateHelper.afterOrEqual(efrs[i].getDateOfWithDrawal(), this.mForValidFromDate)
									|| efrs[i].getDateOfWithDrawal() == null) {
								employeeList.add(efrs[i].getOidEmployee());
								employeeForReportList.add(efrs[i]);
							} else if (mIncludeWithDrawal) { // AUSSCHEIDER
																// MIT
																// INCLUDIEREN
																// MARKIERT
								employeeList.add(efrs[i].getOidEmployee());
								employeeForReportList.add(efrs[i]);
							}
						} else {
							employeeList.add(efrs[i].getOidEmployee());
							employeeForReportList.add(efrs[i]);
						}
					}
				}

				// ProgressBar
				this.mProgressBar.setTotal(employeeList.size());

				mResultAll = new String[employeeList.size()];
				mResultAll = employeeList.toArray(mResultAll);

				// Any month without employees aborts the whole report.
				if (mResultAll.length == 0) {
					throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
				}

				FIELD_MONATLICH = Boolean.TRUE;

				// getMaps clips each employment to these month bounds.
				this.getMaps(employeeForReportList, beginMonthDate, endMonthDate);

				// Moves on to the day after the current month end and that month's last day.
				beginMonthDate = DateHelper.tomorrow(endMonthDate);
				endMonthDate = DateHelper.getLastDayOfMonth(beginMonthDate);
			} // END WHILE
		} // END ELSE

		// In monthly mode getMaps has already produced the rows of each period, so the list is
		// built here only in the other modes. The validFrom passed here is not used for the page
		// change text, because getChangeString adds that prefix only in monthly mode.
		if (!mMonthly) {
			this.createList(this.mColumnHashMap, validFrom);
		}

		// Zero rows are removed after createList, so the subtotals already include them, which
		// does not change the sums.
		if (printNoZeroVals) {
			this.eliminateZeroAmountRows();
		}

		// Created last, after eliminateZeroAmountRows may have replaced mColumnResultsList with a
		// new list.
		this.mColumnResultsIterator = mColumnResultsList.iterator();
	}

	/**
	 * Loads the value types to print; fails when value columns are configured
	 * but no value type is found.
	 */
	private void initValuePosition() throws BusinessDomainException {

		// Must run before getCostingReportVT, which keeps only value types present in this map.
		this.getValueTypesAll();

		if (!mSelectAllValues) {
			this.mVTBeanArray = this.getCostingReportVT();
		} else {
			// getAllVT throws on its own when no value type matches.
			this.mVTBeanArray = this.getAllVT();
		}

		// Only a report with at least one measure column needs value types; a report that shows
		// only descriptive columns passes even with an empty list.
		if (!(mColumnAmount == 10 && mColumnQuantity == 10 && mColumnQuantityAmount == 10 && mColumnPercentage == 10)) {
			if (mVTBeanArray.length == 0) {
				throw ReportExceptionMapper.makeNoValueTypesFundDomainException();
			}
		}
	}

	/**
	 * Pairs a value type oid with its sign flag. getEmployeeForJournaHashMap negates result and
	 * factor1 when the flag is set, and processAccount flips the flag again for credit lines.
	 */
	class ValueTypeBean {
		private final String oidValueType;
		private final boolean vorzeichenUmkehr;

		public ValueTypeBean(String oidValueType, boolean vorzeichenUmkehr) {
			this.oidValueType = oidValueType;
			this.vorzeichenUmkehr = vorzeichenUmkehr;
		}

		public String getOidValueType() {
			return this.oidValueType;
		}

		public boolean isVorzeichenUmkehr() {
			return this.vorzeichenUmkehr;
		}
	}

    /**
     * Builds mFinanceAccountBeanArray from the allocation records valid at the effective date,
     * grouping records that share allocation key, account, sign and assignment, and collecting the
     * value types booked on each group. It fails only for reports with a measure column when no
     * group results.
     */
    private void initFinanceAccount(PCompany pCompany) throws BusinessDomainException {

        // get all valuetypes of one client
        if (mColumnValueType != 10) {
            // load value types for later mapping
            getValueTypesAll();
        }

        String oidPCompany = pCompany.getObjectid();
        // Filled before the loop so that processAccount can later tell assigned lines from
        // unassigned ones.
        getKontierungsZuordnungsMap(oidPCompany);

        // A financial accounting program value of 1 works with nominal ledger proxies, and any
        // other value with account oids. Both the report's account list and the query filter
        // follow this choice.
        int fAProgram = pCompany.getCompanyFoundations(mForEffectiveDate, mForValidUntilDate)
                .getFinancialAccountingProgram().value();
        List<String> accountList = getCostingReportAcounts(fAProgram);

        String[] accountArray = new String[accountList.size()];
        accountArray = accountList.toArray(accountArray);

        // Get all items
        Conjunction conjunction = null;
        // With select-all, every allocation record of the company counts; otherwise only records
        // of the listed accounts count. For program 1 the filter is on oidnlaccountproxy and
        // carries no company condition. When nothing is listed and select-all is off, no query
        // runs and the array stays null.
        if (mSelectAllValues) {
            conjunction = Restrictions.conjunction(new Criterion[] {
                    Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(mForEffectiveDate)),
                    Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                    Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                    Restrictions.eq("oidpcompany", oidPCompany)});
        } else if (accountArray.length > 0) {
            if (fAProgram != 1) {
                conjunction = Restrictions.conjunction(new Criterion[] {
                        Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                        Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.eq("oidpcompany", oidPCompany),
                        Restrictions.in("oidaccount", accountArray) });
            } else {
                conjunction = Restrictions.conjunction(new Criterion[] {
                        Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                        Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.in("oidnlaccountproxy", accountArray) });
            }
        }
        try {
            if (conjunction != null) {
                // compallocextends valid at the effective date
                PersistencyDataSet compAllocExtendDatas = daoCompallocextend.getDataSet(null, conjunction);

                Map<String, FinanceAccountBean> financeAccountBeanMap = new HashMap<String, FinanceAccountBean>();
                while (compAllocExtendDatas.hasNext()) {
                    CompallocextendContainer compAllocExtendContainer = (CompallocextendContainer)compAllocExtendDatas.getNext();
                    // Looked up again for every record; it throws when the company has no
                    // assignment criterion valid at the effective date.
                    AssignmentCriteriaEnum assignmentCriteria = getAssignmentCriteriaEnum(oidPCompany);
                    // Only records whose assignmentcriteria equals the company's current criterion
                    // are grouped; all others are ignored.
                    if (compAllocExtendContainer != null
                            && assignmentCriteria.value() == compAllocExtendContainer.assignmentcriteria) {
                        String accountKey = "";
                        String accountDescription = "";
                        int accountigsymbol = compAllocExtendContainer.accountigsymbol;

                        // Account records that cannot be found yield an empty key and description
                        // instead of failing.
                        if (fAProgram != 1) {
                            AccountallContainer accountContainer = getAccount(compAllocExtendContainer.oidaccount);
                            accountKey = (accountContainer == null) ? "" : accountContainer.accountkey;
                            accountDescription = (accountContainer == null) ? "" : accountContainer.shortdescription;
                        } else {
                            accountKey = getNLItemKey(compAllocExtendContainer.oidnlaccountproxy);
                            accountDescription = getNLItemDescription(compAllocExtendContainer.oidnlaccountproxy);
                        }

                        String oidAssignment = "";
                        // Picks the oid of the assigned object for criteria 1 to 7. Any other
                        // criterion leaves the oid empty, so the line counts as unassigned.
                        switch (assignmentCriteria.value()) {
                            case 1:
                                oidAssignment = compAllocExtendContainer.oidemployeecircle;
                                break;
                            case 2:
                                oidAssignment = compAllocExtendContainer.oidcostcenter;
                                break;
                            case 3:
                                oidAssignment = compAllocExtendContainer.oidcostunit;
                                break;
                            case 4:
                                oidAssignment = compAllocExtendContainer.oiddepartment;
                                break;
                            case 5:
                                oidAssignment = compAllocExtendContainer.oidorgunit;
                                break;
                            case 6:
                                oidAssignment = compAllocExtendContainer.oidpersonincharge1;
                                break;
                            case 7:
                                oidAssignment = compAllocExtendContainer.oidpersonincharge2;
                                break;
                        }
                        // The record's accounting flag becomes the sign reversal flag of this
                        // value type.
                        ValueTypeBean valueTypeBean = new ValueTypeBean(compAllocExtendContainer.oidvaluetype,
                                compAllocExtendContainer.accounting);

                        String valueTypeKey = "";
                        String valueTypeDescription = "";
                        String financeAccountBeanKey;
                        // Without a value type column, two records with the same allocation key,
                        // account, sign and assignment but different value types end up in one
                        // bean whose list holds both value types. With a value type column, the
                        // six-digit value type key joins the group key, so each value type gets
                        // its own bean.
                        if (mColumnValueType == 10) {
                            financeAccountBeanKey = compAllocExtendContainer.allocationkey
                                    + accountKey + accountigsymbol + oidAssignment;
                        } else {
                            ValuetypesallContainer vtContainer = mValueTypesAllHashMap.get
                                    (compAllocExtendContainer.oidvaluetype);
                            valueTypeKey = (vtContainer == null) ? "" : createVTNumber(vtContainer.valuetypenumber);

                            // The description falls back from short to long. If both are empty, or
                            // the value type is not in the map, it stays "".
                            if (vtContainer == null) {
                                valueTypeDescription = "";
                            } else if (!StringMapper.isNullString(vtContainer.shortdescription)) {
                                valueTypeDescription = vtContainer.shortdescription;
                            } else if (!StringMapper.isNullString(vtContainer.longdescription)) {
                                valueTypeDescription = vtContainer.longdescription;
                            }

                            financeAccountBeanKey = compAllocExtendContainer.allocationkey
                                    + accountKey + valueTypeKey + accountigsymbol + oidAssignment;
                        }

                        // The first record of a group creates the bean with a one-element list;
                        // later records only append their value type to that list.
                        FinanceAccountBean financeAccountBean = financeAccountBeanMap.get(financeAccountBeanKey);
                        if (financeAccountBean == null) {
                            List<ValueTypeBean> valueTypeBeanList = new LinkedList<ValueTypeBean>();
                            valueTypeBeanList.add(valueTypeBean);

                            financeAccountBean = new FinanceAccountBean(compAllocExtendContainer.allocationkey,
                                    accountKey, accountDescription, valueTypeKey, valueTypeDescription,
                                    assignmentCriteria, oidAssignment, accountigsymbol, valueTypeBeanList);

                            financeAccountBeanMap.put(financeAccountBeanKey, financeAccountBean);
                        } else {
                            financeAccountBean.addValueTypeBean(valueTypeBean);
                            financeAccountBeanMap.put(financeAccountBeanKey, financeAccountBean);
                        }
                    }
                }
                // Stays null when no record qualified, which the check below treats as having no
                // accounts.
                if (!financeAccountBeanMap.isEmpty()) {
                    mFinanceAccountBeanArray = new FinanceAccountBean[financeAccountBeanMap.values().size()];
                    mFinanceAccountBeanArray = financeAccountBeanMap.values().toArray(mFinanceAccountBeanArray);
                }
            }
            // Only reports with a measure column fail when no account line exists.
            if (mFinanceAccountBeanArray == null) {
                if (mColumnAmount != 10
                        || mColumnQuantity != 10
                        || mColumnQuantityAmount != 10
                        || mColumnPercentage != 10) {
                    throw ReportExceptionMapper.makeNoAccountsFundDomainException();
                }
            }
        } catch (Exception e) {
            // Every exception from the try block, including the domain exception thrown just
            // above, leaves this method as an application exception from ExceptionMapper.
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Collects, for each allocation key, the distinct non-empty oids of the objects it is assigned
     * to. It reads every allocation record of the company valid at the effective date, whatever
     * its criterion. processAccount books an unassigned line only for employees not covered by one
     * of these assignments.
     */
    private void getKontierungsZuordnungsMap(String oidPCompany) {
        Conjunction conjunction = Restrictions.conjunction(new Criterion[] {
                Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                Restrictions.eq("oidpcompany", oidPCompany) });

        PersistencyDataSet compAllocExtendDatas = daoCompallocextend.getDataSet(null, conjunction);
        while (compAllocExtendDatas.hasNext()) {
            CompallocextendContainer compAllocExtendContainer = (CompallocextendContainer)compAllocExtendDatas.getNext();
            if (compAllocExtendContainer != null) {
                String oidAssignment = "";
                // Uses the same criterion-to-field mapping as initFinanceAccount, but takes the
                // criterion from each record instead of from the company.
                switch (compAllocExtendContainer.assignmentcriteria) {
                    case 1:
                        oidAssignment = compAllocExtendContainer.oidemployeecircle;
                        break;
                    case 2:
                        oidAssignment = compAllocExtendContainer.oidcostcenter;
                        break;
                    case 3:
                        oidAssignment = compAllocExtendContainer.oidcostunit;
                        break;
                    case 4:
                        oidAssignment = compAllocExtendContainer.oiddepartment;
                        break;
                    case 5:
                        oidAssignment = compAllocExtendContainer.oidorgunit;
                        break;
                    case 6:
                        oidAssignment = compAllocExtendContainer.oidpersonincharge1;
                        break;
                    case 7:
                        oidAssignment = compAllocExtendContainer.oidpersonincharge2;
                        break;
                }
                if (!StringMapper.isNullString(oidAssignment)) {
                    List<String> zuordnungsListe = mKontierungsZuordnungsMap.
                            get(compAllocExtendContainer.allocationkey);
                    if (zuordnungsListe == null) {
                        zuordnungsListe = new LinkedList<String>();
                        zuordnungsListe.add(oidAssignment);
                        mKontierungsZuordnungsMap.put(compAllocExtendContainer.allocationkey, zuordnungsListe);
                    } else {
                        // Keeps one list per key without duplicates; the repeated put stores the
                        // same list object again.
                        if (!zuordnungsListe.contains(oidAssignment)) {
                            zuordnungsListe.add(oidAssignment);
                            mKontierungsZuordnungsMap.put(compAllocExtendContainer.allocationkey, zuordnungsListe);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first account record effective and valid at the effective date, or null when
     * none matches. The DAO bean is looked up on every call.
     */
    private AccountallContainer getAccount(String oidAccount) {
        AccountallContainer accountallContainer = null;
        try {
            IAccountallDao daoAccountall = (IAccountallDao) UtilitiesManager.
                    getApplicationContext().getBean("accountallDao");
            PersistencyDataSet accountallDatas = daoAccountall.getDataSet(null, Restrictions.conjunction
                    (new Criterion[] {
                            Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                            Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                            Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                            Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                            Restrictions.eq("oidaccount", oidAccount) }));
            accountallContainer = (AccountallContainer)accountallDatas.getNext();
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return accountallContainer;
    }

    /**
     * Gets the short name of the nominal ledger account for a given proxy
     *
     * @param oidNLProxy
     *            Nominal ledger proxy
     *
     * @return short name of the nominal ledger account, or "" if no proxy is given
     */

    private String getNLItemDescription(String oidNLProxy) {
        if (StringMapper.isNullString(oidNLProxy)) {
            return "";
        }

        // The factory returns the company setting for the proxy; its nominal ledger account
        // supplies the short name.
        INLAccountCompanySetting nlAccountCompanySetting = NLAccountCompanySettingFactory.
                getFactory().getNLAccountCompanySetting(oidNLProxy);

        return nlAccountCompanySetting.getNominalLedgerAccountInterface().getShortName();
    }

    /**
     * Gets the nominal ledger item code from a given proxy
     *
     * @param oidNLProxy
     *            Nominal ledger proxy
     *
     * @return nominal ledger item key, or "" if no proxy is given
     */
    private String getNLItemKey(String oidNLProxy) {
        if (StringMapper.isNullString(oidNLProxy)) {
            return "";
        }

        return NLAccountCompanySettingFactory.getFactory().getNLAccountCompanySetting(oidNLProxy).
                getNominalLedgerItemCode();
    }

    /**
     * Fills mStatisticalValueArray either with every statistical value effective at the effective
     * date and valid on the last day of the range, or with those stored for the report. Like the
     * other init methods, it fails only when a measure column exists and nothing is found.
     */
    private void initStatisticalValue() throws BusinessDomainException {
        // get all valuetypes of one client
        if (mColumnValueType != 10) {
            getValueTypesAll();
        }

        List<StatisticalValue> statisticalValueList = new LinkedList<StatisticalValue>();
        List<String> oidStatisticalValueList = new LinkedList<String>();
        if (mSelectAllValues) {
            IStatisticalvaallDao daoStatisticalvaall = (IStatisticalvaallDao) UtilitiesManager.
                    getApplicationContext().getBean("statisticalvaallDao");
            PersistencyDataSet statisticalvaallDatas = daoStatisticalvaall.getDataSet(null, Restrictions.conjunction(
                                    new Criterion[] {
                                            Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                                            Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                                            Restrictions.le("validfrom", DateMapper.toString(mForValidUntilDate)),
                                            Restrictions.ge("validuntil", DateMapper.toString(mForValidUntilDate))}));

            while (statisticalvaallDatas.hasNext()) {
                StatisticalvaallContainer statisticalvaallContainer = (StatisticalvaallContainer)statisticalvaallDatas.
                        getNext();
                if (statisticalvaallContainer != null) {

                    oidStatisticalValueList.add(statisticalvaallContainer.oidstatisticalval);
                }
            }
        } else {
            oidStatisticalValueList = getCostingReportStatisticalValues();
        }
        if (!oidStatisticalValueList.isEmpty()) {// get all statistical values
            Iterator<String> oidStatisticalValueIterator = oidStatisticalValueList.iterator();
            while (oidStatisticalValueIterator.hasNext()) {
                String oidStatisticalValue = oidStatisticalValueIterator.next();
                // Empty oids, and oids for which StatisticalValue.getStatisticalValue returns
                // null, are skipped.
                StatisticalValue statisticalValue = (StringMapper.isNullString(oidStatisticalValue)) ? null :
                        StatisticalValue.getStatisticalValue(oidStatisticalValue);
                if (statisticalValue != null) {
                    statisticalValueList.add(statisticalValue);
                }
            }
            if (!statisticalValueList.isEmpty()) {
                mStatisticalValueArray = new StatisticalValue[statisticalValueList.size()];
                mStatisticalValueArray = statisticalValueList.toArray(mStatisticalValueArray);
            }
        }

        // Stays null when the list was empty or every lookup failed.
        if (mStatisticalValueArray == null) {
            if (mColumnAmount != 10
                    || mColumnQuantity != 10
                    || mColumnQuantityAmount != 10
                    || mColumnPercentage != 10) {
                throw ReportExceptionMapper.makeNoStatValuesFundDomainException();
            }
        }
    }

	/**
	 * Translates the six column codes into flags and positions. Each block scans the columns from
	 * first to sixth and stops at the first match, so when a code appears twice only its leftmost
	 * position counts. The codes are 14 month, 4 cost unit, 12 amount, 11 quantity, 13
	 * quantity|amount, 23 percentage, 10 value type, 19 account and 20 statistical value; the cost
	 * center is tested through the ColumnEnum constants.
	 */
	private void determineRowSettings()
	{
		// > Monat
		if ( mColumn1 == 14 )
			mMonth = true;
		else if ( mColumn2 == 14 )
			mMonth = true;
		else if ( mColumn3 == 14 )
			mMonth = true;
		else if ( mColumn4 == 14 )
			mMonth = true;
		else if ( mColumn5 == 14 )
			mMonth = true;
		else if ( mColumn6 == 14 )
			mMonth = true;
		// <

		// > Kostenstelle
		mCostCenter = hasColumn(
				ColumnEnum.CE_COSTCENTER,
				ColumnEnum.CE_COSTCENTER_KEY,
				ColumnEnum.CE_COSTCENTER_SHORTDESCRIPTION);
		// <

		// > Kosteneinheit
		if ( mColumn1 == 4 )
			mCostUnit = true;
		else if ( mColumn2 == 4 )
			mCostUnit = true;
		else if ( mColumn3 == 4 )
			mCostUnit = true;
		else if ( mColumn4 == 4 )
			mCostUnit = true;
		else if ( mColumn5 == 4 )
			mCostUnit = true;
		else if ( mColumn6 == 4 )
			mCostUnit = true;
		// <

		// Verteiler
		// > Betrag
		if ( mColumn1 == 12 )
		{
			// An amount in the first column gets position 0 and right alignment; the blocks below
			// set the other positions the same way.
			mColumnAmount = 0;
			FIELD_RIGHT_1 = Boolean.TRUE;
			FIELD_LEFT_1 = Boolean.FALSE;
			}
		else if ( mColumn2 == 12 )
		{
			mColumnAmount = 1;
			FIELD_RIGHT_2 = Boolean.TRUE;
			FIELD_LEFT_2 = Boolean.FALSE;
			}
		else if ( mColumn3 == 12 )
		{
			mColumnAmount = 2;
			FIELD_RIGHT_3 = Boolean.TRUE;
			FIELD_LEFT_3 = Boolean.FALSE;
			}
		else if ( mColumn4 == 12 )
		{
			mColumnAmount = 3;
			FIELD_RIGHT_4 = Boolean.TRUE;
			FIELD_LEFT_4 = Boolean.FALSE;
			}
		else if ( mColumn5 == 12 )
		{
			mColumnAmount = 4;
			FIELD_RIGHT_5 = Boolean.TRUE;
			FIELD_LEFT_5 = Boolean.FALSE;
			}
		else if ( mColumn6 == 12 )
		{
			mColumnAmount = 5;
			FIELD_RIGHT_6 = Boolean.TRUE;
			FIELD_LEFT_6 = Boolean.FALSE;
			}
		// <

		// > Menge
		if ( mColumn1 == 11 )
		{
			// The quantity position is set the same way as the amount position.
			mColumnQuantity = 0;
			FIELD_RIGHT_1 = Boolean.TRUE;
			FIELD_LEFT_1 = Boolean.FALSE;
			}
		else if ( mColumn2 == 11 )
		{
			mColumnQuantity = 1;
			FIELD_RIGHT_2 = Boolean.TRUE;
			FIELD_LEFT_2 = Boolean.FALSE;
			}
		else if ( mColumn3 == 11 )
		{
			mColumnQuantity = 2;
			FIELD_RIGHT_3 = Boolean.TRUE;
			FIELD_LEFT_3 = Boolean.FALSE;
			}
		else if ( mColumn4 == 11 )
		{
			mColumnQuantity = 3;
			FIELD_RIGHT_4 = Boolean.TRUE;
			FIELD_LEFT_4 = Boolean.FALSE;
			}
		else if ( mColumn5 == 11 )
		{
			mColumnQuantity = 4;
			FIELD_RIGHT_5 = Boolean.TRUE;
			FIELD_LEFT_5 = Boolean.FALSE;
			}
		else if ( mColumn6 == 11 )
		{
			mColumnQuantity = 5;
			FIELD_RIGHT_6 = Boolean.TRUE;
			FIELD_LEFT_6 = Boolean.FALSE;
			}
		// <

		// > Menge Betrag
		if ( mColumn1 == 13 )
		{
			// The combined column; createList fills its cell with the formatted quantity and
			// amount sums joined by " | ".
			mColumnQuantityAmount = 0;
			FIELD_RIGHT_1 = Boolean.TRUE;
			FIELD_LEFT_1 = Boolean.FALSE;
			}
		else if ( mColumn2 == 13 )
		{
			mColumnQuantityAmount = 1;
			FIELD_RIGHT_2 = Boolean.TRUE;
			FIELD_LEFT_2 = Boolean.FALSE;
			}
		else if ( mColumn3 == 13 )
		{
			mColumnQuantityAmount = 2;
			FIELD_RIGHT_3 = Boolean.TRUE;
			FIELD_LEFT_3 = Boolean.FALSE;
			}
		else if ( mColumn4 == 13 )
		{
			mColumnQuantityAmount = 3;
			FIELD_RIGHT_4 = Boolean.TRUE;
			FIELD_LEFT_4 = Boolean.FALSE;
			}
		else if ( mColumn5 == 13 )
		{
			mColumnQuantityAmount = 4;
			FIELD_RIGHT_5 = Boolean.TRUE;
			FIELD_LEFT_5 = Boolean.FALSE;
			}
		else if ( mColumn6 == 13 )
		{
			mColumnQuantityAmount = 5;
			FIELD_RIGHT_6 = Boolean.TRUE;
			FIELD_LEFT_6 = Boolean.FALSE;
			}
		// <

		// > Prozent
		if ( mColumn1 == 23 )
		{
			// The percentage position; createList formats its sum with toPercentageFormat.
			mColumnPercentage = 0;
			FIELD_RIGHT_1 = Boolean.TRUE;
			FIELD_LEFT_1 = Boolean.FALSE;
			}
		else if ( mColumn2 == 23 )
		{
			mColumnPercentage = 1;
			FIELD_RIGHT_2 = Boolean.TRUE;
			FIELD_LEFT_2 = Boolean.FALSE;
			}
		else if ( mColumn3 == 23 )
		{
			mColumnPercentage = 2;
			FIELD_RIGHT_3 = Boolean.TRUE;
			FIELD_LEFT_3 = Boolean.FALSE;
			}
		else if ( mColumn4 == 23 )
		{
			mColumnPercentage = 3;
			FIELD_RIGHT_4 = Boolean.TRUE;
			FIELD_LEFT_4 = Boolean.FALSE;
			}
		else if ( mColumn5 == 23 )
		{
			mColumnPercentage = 4;
			FIELD_RIGHT_5 = Boolean.TRUE;
			FIELD_LEFT_5 = Boolean.FALSE;
			}
		else if ( mColumn6 == 23 )
		{
			mColumnPercentage = 5;
			FIELD_RIGHT_6 = Boolean.TRUE;
			FIELD_LEFT_6 = Boolean.FALSE;
			}
		// <
		// Verteiler

		// Werteart
		if ( mColumn1 == 10 )
			mColumnValueType = 0;
		else if ( mColumn2 == 10 )
			mColumnValueType = 1;
		else if ( mColumn3 == 10 )
			mColumnValueType = 2;
		else if ( mColumn4 == 10 )
			mColumnValueType = 3;
		else if ( mColumn5 == 10 )
			mColumnValueType = 4;
		else if ( mColumn6 == 10 )
			mColumnValueType = 5;
		// Werteart

		// Konto
		if ( mColumn1 == 19 )
			mColumnAccount = 0;
		else if ( mColumn2 == 19 )
			mColumnAccount = 1;
		else if ( mColumn3 == 19 )
			mColumnAccount = 2;
		else if ( mColumn4 == 19 )
			mColumnAccount = 3;
		else if ( mColumn5 == 19 )
			mColumnAccount = 4;
		else if ( mColumn6 == 19 )
			mColumnAccount = 5;
		// Konto

		// Statistischer Wert
		if ( mColumn1 == 20 )
			mColumnStatisticalValue = 0;
		else if ( mColumn2 == 20 )
			mColumnStatisticalValue = 1;
		else if ( mColumn3 == 20 )
			mColumnStatisticalValue = 2;
		else if ( mColumn4 == 20 )
			mColumnStatisticalValue = 3;
		else if ( mColumn5 == 20 )
			mColumnStatisticalValue = 4;
		else if ( mColumn6 == 20 )
			mColumnStatisticalValue = 5;
		// Statistischer Wert
	}

	/**
	 * Returns true when any of the given codes is used by any of the six columns. It is used for
	 * the cost center, which several codes can show.
	 */
	private boolean hasColumn(ColumnEnum... columns)
	{
		for ( ColumnEnum column : columns )
		{
			int columnInt = column.value();
			if ( mColumn1 == columnInt ||
					mColumn2 == columnInt ||
					mColumn3 == columnInt ||
					mColumn4 == columnInt ||
					mColumn5 == columnInt ||
					mColumn6 == columnInt )
				return true;
		}
		return false;
	}

	/**
	 * Removes rows whose amount, quantity and percentage all count as zero, after createList has
	 * added them. It checks formatted text cells, and BigDecimal cells where the print method
	 * stores raw numbers.
	 */
	private void eliminateZeroAmountRows()
	{
		List<Object[]> tmpResultsList = new ArrayList<Object[]>();
		Object[] results;
		for ( int i = 0; i < mColumnResultsList.size(); i++ )
		{
			results = mColumnResultsList.get(i);
			// These assignments only mirror the scanned row into the field values; next()
			// overwrites them for each printed row.
			FIELD_COLUMN1 = results[0];
			FIELD_COLUMN2 = results[1];
			FIELD_COLUMN3 = results[2];
			FIELD_COLUMN4 = results[3];
			FIELD_COLUMN5 = results[4];
			FIELD_COLUMN6 = results[5];
			FIELD_PAGECHANGE = results[6];
			boolean amountIsNull = false;
			boolean quantityIsNull = false;
			boolean percentageIsNull = false;

			// Betrag ungleich 0
			if ( mColumnAmount != 10 )
			{
				// Text cells are compared with the literal "0,00", which toCurrencyFormat writes
				// for a two-decimal zero. Subtotal cells begin with stars, for example "*0,00", so
				// they never match and subtotal rows stay in the list.
				if ( results[mColumnAmount] instanceof String )
				{
					if ( ( (String) results[mColumnAmount] ).equals("0,00") )
						amountIsNull = true;
				}
				else if ( results[mColumnAmount] instanceof BigDecimal )
				{
					if ( BigDecimalMapper.isZeroOrNull((BigDecimal) results[mColumnAmount]) )
						amountIsNull = true;
				}
			}
			else if ( mColumnQuantityAmount != 10 )
			{
				// The combined column holds text of the form "quantity | amount".
				if ( results[mColumnQuantityAmount] instanceof String
						&& ( (String) results[mColumnQuantityAmount] ).replaceAll("[0,.| ]", "").isEmpty() )
					amountIsNull = true;
			}
			else
			{
				amountIsNull = true;
			}

			// Menge
			if ( mColumnQuantity != 10 )
			{
				if ( results[mColumnQuantity] instanceof String )
				{
					// Quantity text counts as zero only when it reads exactly "0,0000"; BigDecimal
					// cells are checked numerically instead.
					if ( ( (String) results[mColumnQuantity] ).equals("0,0000") )
						quantityIsNull = true;
				}
				else if ( results[mColumnQuantity] instanceof BigDecimal )
				{
					if ( BigDecimalMapper.isZeroOrNull((BigDecimal) results[mColumnQuantity]) )
						quantityIsNull = true;
				}
			}
			else
			{
				quantityIsNull = true;
			}

			// Prozent
			if ( mColumnPercentage != 10 )
			{
				if ( results[mColumnPercentage] instanceof String )
				{
					// The percentage check follows the same rule as the quantity check: only the
					// exact text "0,0000", or a numeric zero in a BigDecimal cell, counts as zero.
					if ( ( (String) results[mColumnPercentage] ).equals("0,0000") )
						percentageIsNull = true;
				}
				else if ( results[mColumnPercentage] instanceof BigDecimal )
				{
					if ( BigDecimalMapper.isZeroOrNull((BigDecimal) results[mColumnPercentage]) )
						percentageIsNull = true;
				}
			}
			else
			{
				percentageIsNull = true;
			}

			// A row is dropped only when amount, quantity and percentage are all zero. A measure
			// with no selected column counts as zero (without an amount column the combined column
			// decides the amount), so if none of these is selected, every row is dropped.
			if ( !( amountIsNull && quantityIsNull && percentageIsNull ) )
				tmpResultsList.add(results);
		}
		// A new list object replaces the old one, which is why the constructor creates its
		// iterator only after this call.
		mColumnResultsList = tmpResultsList;
	}

	// Überprüfen, ob Ergebnis-Daten geschrieben worden sind.
	public boolean hasReportValues()
	{
		// Only peeks at the iterator, so calling it does not consume a row.
		if ( mColumnResultsIterator != null )
		{
			if ( mColumnResultsIterator.hasNext() )
				return true;
			else
				return false;
		}
		else
		{
			return false;
		}
	}

	/**
	 * JasperReports calls this method before reading each row's fields. It copies the next result
	 * array into the field values and returns false once the list is exhausted.
	 */
	public boolean next() throws JRException
	{
		if ( mColumnResultsIterator != null )
		{
			if ( mColumnResultsIterator.hasNext() )
			{
				Object[] results = mColumnResultsIterator.next();
				// > Verteilt
				FIELD_COLUMN1 = results[0];
				FIELD_COLUMN2 = results[1];
				FIELD_COLUMN3 = results[2];
				FIELD_COLUMN4 = results[3];
				FIELD_COLUMN5 = results[4];
				FIELD_COLUMN6 = results[5];
				FIELD_PAGECHANGE = results[6];
				// < Verteilt

				mNext = true;
				// The field always holds one of the two Boolean constants, so comparing it with
				// Boolean.TRUE by reference flips it reliably.
				FIELD_BALKEN = FIELD_BALKEN == Boolean.TRUE ? Boolean.FALSE : Boolean.TRUE;

				// Monatlich
				if ( mMonthly )
				{
					// In monthly mode the page change text begins with dd.MM.yyyy, so characters 3
					// and 4 hold the month and characters 6 to 9 the year. A text starting
					// "01.03." therefore becomes "März" followed by the year. Subtotal rows carry
					// the same text, copied from the preceding data row.
					if ( results[6] != null )
					{
						FIELD_MONAT =
								getMonth(Integer.parseInt(((String) results[6]).substring(3, 5)))
										+ " "
										+ ( (String) results[6] ).substring(6, 10);
					}
					else
					{
						FIELD_MONAT = "";
					}
					FIELD_ZUSATZ = "Monat";
				}
			}
			else
				mNext = false;
		}
		else
			mNext = false;
		return mNext;
	}

	/**
	 * Returns the value of one named report field for the current row. The ifs are checked one
	 * after another and each name matches at most one of them; an unknown name yields null.
	 */
	public Object getFieldValue(JRField field) throws JRException
	{
		Object value = null;
		String fieldName = field.getName();

		// Globales Feld
		// String
		if ( fieldName.equals("report_name") )
			value = FIELD_REPORT_NAME;
		if ( fieldName.equals("user") )
			value = FIELD_USER;
		if ( fieldName.equals("date") )
			value = FIELD_DATE;
		if ( fieldName.equals("release") )
			value = FIELD_RELEASE;
		if ( fieldName.equals("firma_nr") )
			value = FIELD_FIRMA_NR;
		if ( fieldName.equals("column1") )
			value = FIELD_COLUMN1;
		if ( fieldName.equals("column2") )
			value = FIELD_COLUMN2;
		if ( fieldName.equals("column3") )
			value = FIELD_COLUMN3;
		if ( fieldName.equals("column4") )
			value = FIELD_COLUMN4;
		if ( fieldName.equals("column5") )
			value = FIELD_COLUMN5;
		if ( fieldName.equals("column6") )
			value = FIELD_COLUMN6;
		if ( fieldName.equals("column1_name") )
			value = FIELD_COLUMN1_NAME;
		if ( fieldName.equals("column2_name") )
			value = FIELD_COLUMN2_NAME;
		if ( fieldName.equals("column3_name") )
			value = FIELD_COLUMN3_NAME;
		if ( fieldName.equals("column4_name") )
			value = FIELD_COLUMN4_NAME;
		if ( fieldName.equals("column5_name") )
			value = FIELD_COLUMN5_NAME;
		if ( fieldName.equals("column6_name") )
			value = FIELD_COLUMN6_NAME;
		if ( fieldName.equals("pagechange") )
			value = FIELD_PAGECHANGE;

		// Boolean
		if ( fieldName.equals("right_1") )
			value = FIELD_RIGHT_1;
		if ( fieldName.equals("right_2") )
			value = FIELD_RIGHT_2;
		if ( fieldName.equals("right_3") )
			value = FIELD_RIGHT_3;
		if ( fieldName.equals("right_4") )
			value = FIELD_RIGHT_4;
		if ( fieldName.equals("right_5") )
			value = FIELD_RIGHT_5;
		if ( fieldName.equals("right_6") )
			value = FIELD_RIGHT_6;
		if ( fieldName.equals("left_1") )
			value = FIELD_LEFT_1;
		if ( fieldName.equals("left_2") )
			value = FIELD_LEFT_2;
		if ( fieldName.equals("left_3") )
			value = FIELD_LEFT_3;
		if ( fieldName.equals("left_4") )
			value = FIELD_LEFT_4;
		if ( fieldName.equals("left_5") )
			value = FIELD_LEFT_5;
		if ( fieldName.equals("left_6") )
			value = FIELD_LEFT_6;
		if ( fieldName.equals("validfrom") )
			value = FIELD_VALIDFROM;
		if ( fieldName.equals("validuntil") )
			value = FIELD_VALIDUNTIL;
		if ( fieldName.equals("effectivefrom") )
			value = FIELD_EFFECTIVEFROM;
		if ( fieldName.equals("monat") )
			value = FIELD_MONAT;
		if ( fieldName.equals("zusatz") )
			value = FIELD_ZUSATZ;
		if ( fieldName.equals("monatlich") )
			value = FIELD_MONATLICH;
		if ( fieldName.equals("balken") )
			value = FIELD_BALKEN;

		// Text values are converted with StringUtil.toJasperString. In portrait layout they are
		// first cut to 20 characters, except the report name and output through
		// PME_drucken_ueber_EXCEL.
		if ( value instanceof String )
		{
			// Alignment 0 is portrait
			if ( mAlignment == 0 &&
					mPrintMethode != PrintMethodeEnum.PME_drucken_ueber_EXCEL &&
					!fieldName.equals("report_name") )
				value = StringUtil.toJasperString(createShortString((String) value));
			else
				value = StringUtil.toJasperString((String) value);
		}

		// Assigned after the conversion, so the company description is returned as stored, neither
		// converted nor shortened.
		if ( fieldName.equals("firma_bezeichnung") )
			value = FIELD_FIRMA_BEZEICHNUNG;

		return value;
	}

	/**
	 * Parameters for the report template: the page orientation from mAlignment, where 0 is
	 * portrait and anything else landscape, and the fixed name "COR".
	 */
	public Map<String, Object> getParameters()
	{
		String alignment;
		switch ( mAlignment )
		{
		case 0:
			alignment = "portrait";
			break;
		default:
			alignment = "landscape";
			break;
		}
		Map<String, Object> parameters = new JasperParameterHashMap();
		parameters.put("alignment", alignment);
		parameters.put("name", "COR");
		return parameters;
	}

	/**
	 * Turns the employees of one period into journal entries and files them in the grouping maps.
	 * First, each employment that overlaps the period is clipped to it and passed to the process
	 * method of the report basis. Then each entry's six column keys are computed, the entry is
	 * added under the key prefix of each measure column, and its key path is added to
	 * mColumnHashMap. In monthly mode the period's rows are built right away.
	 */
	private void getMaps(List<EmployeeForReport> employeeList,
						 Date listValidFrom, Date listValidUntil)
	throws BusinessDomainException, PutDataException
	{
		// Without a month column the grouping lists start empty on every call; with one they
		// accumulate over all months of the monthly loop.
		if(!this.mMonth)
		{
			this.mOidEmployeeHashMap = new HashMap<String, List<EmployeeForJournal>>();
		}

		// Entries of all employees of the period, collected before any grouping is done.
		List<EmployeeForJournal> employeeForJournalList = new ArrayList<EmployeeForJournal>();
		
		Iterator<EmployeeForReport> employeeForReportItererator;
		EmployeeForJournal employeeForJournal;
		EmployeeForReport employee;
		Iterator<EmployeeForJournal> employeeForJournalIterator;		

		
		employeeForReportItererator =
		employeeList.iterator();
		while(employeeForReportItererator.hasNext())
		{
			employee =
			employeeForReportItererator.next();
			
			// One progress tick per employee, before the overlap test, so skipped employees also
			// count.
			this.mProgressBar.update();
		
			// Prüfen, ob die Zeiträume überlappen			
			if(!DateHelper.beforeOrEqual(employee.getEmploymentValidFrom(), listValidUntil)
				|| !DateHelper.afterOrEqual(employee.getEmploymentValidUntil(), listValidFrom))
				continue;

			// Clips the employment to the period. For example, an employment starting on the
			// fifteenth of February, seen in a January to March period, is booked from the
			// fifteenth of February, and one ending in February ends there.
			Date employmentValidFrom = DateHelper.before(listValidFrom, employee.getEmploymentValidFrom())
								 ? employee.getEmploymentValidFrom()
								 : listValidFrom;
								 
			Date employmentValidUntil = DateHelper.before(employee.getEmploymentValidUntil(), listValidUntil)
									  ? employee.getEmploymentValidUntil()
									  : listValidUntil;
			
			// Value types (0), accounts (1) or statistical values (2); any other value produces no
			// entries.
			switch(this.mBasisOfReport.value())
			{
				case 0:																									
					employeeForJournalList.addAll(this.processVT(employee, employmentValidFrom, employmentValidUntil)); break;

				case 1:
					employeeForJournalList.addAll(this.processAccount(employee, employmentValidFrom, employmentValidUntil)); break;

				case 2:
					employeeForJournalList.addAll(this.processStatisticalValue(employee, employmentValidFrom, employmentValidUntil)); break;

				default:
					break;
			}					
		}
		
		
		// Second pass: places each entry in the six-column layout.
		employeeForJournalIterator =
		employeeForJournalList.iterator();
		while(employeeForJournalIterator.hasNext())
		{
			employeeForJournal =
			employeeForJournalIterator.next();
			
			String key;			

			String tempField_Column_Name;			

			
			String[] keys = new String[6];
			
			// Reads the code of the column at position i.
			for(int i = 0; i < 6; i++)
			{
				int tempColumn = 0;				
				
				switch(i)
				{
					case 0:
						tempColumn = this.mColumn1; break;
					case 1:					
						tempColumn = this.mColumn2; break;
					case 2:
						tempColumn = this.mColumn3; break;
					case 3:
						tempColumn = this.mColumn4; break;
					case 4:
						tempColumn = this.mColumn5; break;
					case 5:
						tempColumn = this.mColumn6; break;
				}		
		
				// Every case of the switch below overwrites this value.
				tempField_Column_Name = "test";
				
				// Descriptive codes take the entry's text, so rows split by it. The measure codes
				// 11, 12, 13 and 23 use fixed keys, so a measure column never splits rows. Code 0
				// and unknown codes give an empty key and heading.
				switch(tempColumn)
				{
					case 0:
						keys[i] = "";
						tempField_Column_Name = "";
						break;
					
					case 1:
						keys[i] = employeeForJournal.getPlant();
						tempField_Column_Name = "Betriebsstätte";
						break;
					
					case 2:
						keys[i] = employeeForJournal.getEmployeeCircle();
						tempField_Column_Name = "Mitarbeiterkreis";
						break;
	
					case 3:
						keys[i] = employeeForJournal.getCostCenter();
						tempField_Column_Name = "Kostenstelle";
						break;
	
					case 4:
						keys[i] = employeeForJournal.getCostUnit();
						tempField_Column_Name = "Kostenträger";
						break;
	
					case 5:
						keys[i] = employeeForJournal.getDepartment();
						tempField_Column_Name = "Abteilung";
						break;
	
					case 6:
						keys[i] = employeeForJournal.getOrgUnit();
						tempField_Column_Name = "Organisationseinheit";
						break;
					
					case 7:
						keys[i] = employeeForJournal.getPersonInCharge1();
						tempField_Column_Name = "Sachbearbeiter 1";
						break;
					
					case 8:
						keys[i] = employeeForJournal.getPersonInCharge2();
						tempField_Column_Name = "Sachbearbeiter 2";
						break;
	
					case 9:
						keys[i] = employeeForJournal.getName();
						tempField_Column_Name = "Mitarbeiter";
						break;
	
					case 10:
						keys[i] = employeeForJournal.getValueType();
						tempField_Column_Name = "Wertart";
						break;
	
					case 11:
						keys[i] = "quantity";
						tempField_Column_Name = "Anzahl / Menge";
						break;
	
					case 12:
						keys[i] = "amount"; 
						tempField_Column_Name = "Betrag";
						break;
					
					case 13:
						keys[i] = "quantityamount";
						tempField_Column_Name = "Anzahl / Menge | Betrag";
						break;
					
					case 14:
						keys[i] = employeeForJournal.getMonat();
						tempField_Column_Name = "Monat";
						break;
					
					case 15:
						keys[i] = employeeForJournal.getPersonnelNumber();
						tempField_Column_Name = "Personalnummer";
						break;
	
					case 16:
						keys[i] = employeeForJournal.getPersonnelNumber_name();
						tempField_Column_Name = "Personalnummer/Mitarbeiter";	
						break;
					
					case 17:
						keys[i] = employeeForJournal.getEmployeeGroup();
						tempField_Column_Name = "Mitarbeitergruppe";	
						break;
	
					case 18:
						keys[i] = employeeForJournal.getEmployeeFunction();
						tempField_Column_Name = "Mitarbeiterfunktion";	
						break;
										
					case 19:
						keys[i] = employeeForJournal.getAccount();
						tempField_Column_Name = "Konto";	
						break;
					
					case 20:
						keys[i] = employeeForJournal.getStatisticalvalue();
						tempField_Column_Name = "Statistischer Wert";	
						break;				
					
					case 21:
						keys[i] = employeeForJournal.getCostCenterKey();
						tempField_Column_Name = "Kostenstelle Code";
						break;
	
					case 22:
						keys[i] = employeeForJournal.getCostCenterShortDescription();
						tempField_Column_Name = "Kostenstelle Kurzbezeichnung";
						break;
						
					case 23:
						keys[i] = "percentage";
						tempField_Column_Name = "Prozentsatz";
						break;
						
					default:
						keys[i] = "";
						tempField_Column_Name = "";
						break;
				}
				
				switch(i)
				{
					case 0:
						this.FIELD_COLUMN1_NAME = tempField_Column_Name; break;
					case 1:					
						this.FIELD_COLUMN2_NAME = tempField_Column_Name; break;
					case 2:
						this.FIELD_COLUMN3_NAME = tempField_Column_Name; break;
					case 3:
						this.FIELD_COLUMN4_NAME = tempField_Column_Name; break;
					case 4:
						this.FIELD_COLUMN5_NAME = tempField_Column_Name; break;
					case 5:
						this.FIELD_COLUMN6_NAME = tempField_Column_Name; break;
				}	

				// When i is the position just left of a measure column, the keys of positions 0 to
				// i are concatenated and the entry is added to the list under that key. For
				// example, codes 3, 9, 12 put the amount at position 2, so at i = 1 the key is the
				// cost center text plus the name, and createList later sums that same key. A
				// measure at position 0 gives index -1, so nothing is registered for it.
				key = "";
				if(i == mColumnAmount-1)
				{
					for(int j = 0; j < mColumnAmount; j++)
						key += keys[j];

					List<EmployeeForJournal> eeList;

					eeList =
					this.mOidEmployeeHashMap.get(key);

					if(eeList == null)
					{
						eeList = new ArrayList<EmployeeForJournal>();  
						eeList.add(employeeForJournal);
						this.mOidEmployeeHashMap.put(key, eeList);
					}
					else
						eeList.add(employeeForJournal);	
				}

				
				// The same grouping runs for the quantity column. Measure positions always differ,
				// so at most one of these blocks runs for each i and the key string is never
				// extended twice.
				if(i == mColumnQuantity-1)
				{
					for(int j = 0; j < mColumnQuantity; j++)
						key += keys[j];

					List<EmployeeForJournal> eeList;

					eeList =
					this.mOidEmployeeHashMap.get(key);

					if(eeList == null)
					{
						eeList = new ArrayList<EmployeeForJournal>();  
						eeList.add(employeeForJournal);
						this.mOidEmployeeHashMap.put(key, eeList);
					}
					else
						eeList.add(employeeForJournal);	
				}

				
				// The quantity|amount column; createList reads both its quantity and its amount
				// from this one list.
				if(i == mColumnQuantityAmount-1)
				{
					for(int j = 0; j < mColumnQuantityAmount; j++)
						key += keys[j];

					List<EmployeeForJournal> eeList;

					eeList =
					this.mOidEmployeeHashMap.get(key);

					if(eeList == null)
					{
						eeList = new ArrayList<EmployeeForJournal>();  
						eeList.add(employeeForJournal);
						this.mOidEmployeeHashMap.put(key, eeList);
					}
					else
						eeList.add(employeeForJournal);	
				}

				// The percentage column. getPercentage adds the entries' percentages, so two
				// entries of 100 under one key sum to 200.
				if(i == mColumnPercentage-1)
				{
					for(int j = 0; j < mColumnPercentage; j++)
						key += keys[j];

					List<EmployeeForJournal> eeList;

					eeList =
					this.mOidEmployeeHashMap.get(key);

					if(eeList == null)
					{
						eeList = new ArrayList<EmployeeForJournal>();  
						eeList.add(employeeForJournal);
						this.mOidEmployeeHashMap.put(key, eeList);
					}
					else
						eeList.add(employeeForJournal);	
				}

			}

			
								
			Map tempHashMap1;
			Map tempHashMap2;
			String tempKey;
			
			tempHashMap1 = null;
			tempHashMap2 = null;					

			
			// Adds the entry's key path to mColumnHashMap. Five nested maps are created on demand
			// for positions 0 to 4, and the leaf map stores the sixth key as its own value. Null
			// keys are stored as "".
			tempHashMap1 =
			this.mColumnHashMap;

			// +++++++++++++++++ 0 - 4				
			for(int i = 0; i < 5; i++)
			{	
				keys[i] = StringMapper.isNullString(keys[i]) ? "" : keys[i];
				
				tempHashMap2 = 
				(Map) tempHashMap1.get(keys[i]);				

				if(tempHashMap2 == null)				
				{
					tempHashMap2 = new HashMap();
					tempHashMap1.put(keys[i],tempHashMap2);
				}				
				tempHashMap1 = tempHashMap2; 				
			}

			// +++++++++++++++++ 5

			keys[5] = StringMapper.isNullString(keys[5]) ? "" : keys[5];
						
			tempKey =
			(String) tempHashMap1.get(keys[5]);

			// An existing leaf entry is kept, so each key combination appears once however many
			// entries share it.
			if(StringMapper.isNullString(tempKey))
			{
				tempKey = keys[5];
				tempHashMap1.put(keys[5], tempKey);
			}			
			
		}		
		
		// Monthly mode builds this period's rows now, using listValidFrom as the date that
		// prefixes the page change text, and then starts a fresh tree for the next period.
		if(this.mMonthly)
		{
			this.createList(this.mColumnHashMap, listValidFrom);			
			this.mColumnHashMap = new HashMap<String, Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>>>();
		}
	}


	/**
	 * Returns the journal entries of one clipped employment for every value type to print; value
	 * types missing from mValueTypesAllHashMap are skipped. With no value types at all, one
	 * placeholder entry with zero amount and quantity and percentage 100 keeps the employee in the
	 * row tree.
	 */
	private List<EmployeeForJournal> processVT(EmployeeForReport employee,
							  Date employmentValidFrom,
							  Date employmentValidUntil)
	throws BusinessDomainException
	{				
		List<EmployeeForJournal> employeeForJournalList = new ArrayList<EmployeeForJournal>();
		EmployeeForJournal employeeForJournal;

		if(this.mVTBeanArray.length != 0)
		{						
			for(int i = 0; i < this.mVTBeanArray.length; i++)
			{
				String valueDescription = "";					
				String valueKey = "";
				ValuetypesallContainer vtContainer =
				this.mValueTypesAllHashMap.get(this.mVTBeanArray[i].getOidValueType());
				if(vtContainer != null)
				{
					if(!StringMapper.isNullString(vtContainer.shortdescription))
						valueDescription = vtContainer.shortdescription;
					else if(!StringMapper.isNullString(vtContainer.longdescription))
						valueDescription = vtContainer.longdescription;
					else
						valueDescription = "";
					
					// A leading "* " or "*" is removed from the description, so "*Bonus" prints as
					// "Bonus".
					if(valueDescription.startsWith("* "))
						valueDescription = valueDescription.substring(2,valueDescription.length());
					else if(valueDescription.startsWith("*"))
						valueDescription = valueDescription.substring(1,valueDescription.length());							
					
					// The six-digit key from createVTNumber, for example 004711 for value type
					// 4711.
					valueKey =
					this.createVTNumber(vtContainer.valuetypenumber);
					
					// The last two empty strings are the account key and description, which this
					// basis does not use.
					employeeForJournalList.addAll(this.getResults(employee, this.mVTBeanArray[i].getOidValueType(), valueKey, valueDescription, this.mVTBeanArray[i].vorzeichenUmkehr, employmentValidFrom, employmentValidUntil, "", ""));
				}								
			}			
		}
		else
		{
			// The placeholder has scale-0 zeros and no cost assignment texts, so it contributes
			// nothing to the sums but still yields a row.
			employeeForJournal = new EmployeeForJournal(employee, employmentValidFrom, "", "", "", new BigDecimal(0), new BigDecimal(0), new BigDecimal(100));
 			employeeForJournalList.add(employeeForJournal);
		}
		
		return employeeForJournalList;
	}

    /**
     * Orders account lines for processAccount's adjacency check.
     */
    class AccountComparator implements java.util.Comparator<FinanceAccountBean> {
        public AccountComparator() {
        }

        /**
         * Ermoeglicht die Sortierung der Buchungen (dient zur Aufsummierung der
         * Statistischen Auswertung und zur identifizierung von Mehrfachbuchungen
         * der Stammdaten)
         *
         * @param fab1 die erste Buchung
         * @param fab2 die zweite Buchung
         * @return gibt die Sortierung zurueck
         */
        @Override
        public int compare(FinanceAccountBean fab1, FinanceAccountBean fab2) {
            // Equal allocation keys end up next to each other, which the duplicate check in
            // processAccount needs. Within one key, the order follows the assignment oid as
            // StringMapper.compareTo compares it.
            int comp = StringMapper.compareTo(fab1.getAllocationKey(), fab2.getAllocationKey());

            if (comp == 0) {
                comp = StringMapper.compareTo(fab1.getOidAssignmentcriteria(), fab2.getOidAssignmentcriteria());
            }

            return comp;
        }
    }

    /**
     * Erstellt die Liste der Buchungen
     *
     * @param employee           Der Mitarbeiter
     * @param employmentValidFrom Gueltig ab Datum
     * @param employmentValidUntil Gueltig bis Datum
     * @return Liste der Buchungen
     */
    private List<EmployeeForJournal> processAccount(EmployeeForReport employee, java.util.Date employmentValidFrom, java.util.Date employmentValidUntil) throws BusinessDomainException {
        List<EmployeeForJournal> employeeForJournalList = new ArrayList<EmployeeForJournal>();

        // Without account lines, a single placeholder entry with zero amount and quantity and
        // percentage 100 is returned.
        if ((mFinanceAccountBeanArray == null) || (mFinanceAccountBeanArray.length == 0)) { // No finance accounts will be used
            EmployeeForJournal employeeForJournal = new EmployeeForJournal(
                    employee,
                    employmentValidFrom,
                    "",
                    "",
                    "",
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.valueOf(100)
            );

            employeeForJournalList.add(employeeForJournal);
        } else { // use finance accounts
            List<FinanceAccountBean> financeAccountBeanList = new ArrayList<FinanceAccountBean>();

            for (int i = 0; i < mFinanceAccountBeanArray.length; i++) {
                FinanceAccountBean financeAccountBean = mFinanceAccountBeanArray[i];

                // Criterion 0 lines apply to every employee. For criteria 1 to 7, a line with an
                // assignment applies only to employees with that employee circle, cost center,
                // cost unit, department, organisational unit or person in charge. A line without
                // assignment applies only when the employee's object is not among the assignments
                // listed for its allocation key. For example, if key K has a line for circle A and
                // an unassigned line, an employee in circle A gets the A line and one in circle B
                // gets the unassigned line.
                switch (financeAccountBean.getAssignmentcriteria().value()) {
                    case 0:
                        financeAccountBeanList.add(financeAccountBean);
                        break;

                    case 1:
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidEmployeeCircle())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidEmployeeCircle())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;
                    case 2:
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidCostCenter())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidCostCenter())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;
                    case 3:
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidCostUnit())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidCostUnit())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;

                    case 4:
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidDepartment())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidDepartment())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;

                    case 5:
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidOrgUnit())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidOrgUnit())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;

                    case 6:
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidPersonInCharge1())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidPersonInCharge1())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;

                    case 7:
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidPersonInCharge2())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidPersonInCharge2())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;
                }
            }

            // Sorting brings lines of the same allocation key together for the adjacency check
            // below.
            Collections.sort(financeAccountBeanList, new AccountComparator());

            Iterator<FinanceAccountBean> financeAccountBeanIterator = financeAccountBeanList.iterator();

            // an unassigned account directly following one with the same check key is not booked twice
            boolean nutzeKontierung;
            String tempCheckKey = "";

            while (financeAccountBeanIterator.hasNext()) {
                FinanceAccountBean financeAccountBean = financeAccountBeanIterator.next();
                nutzeKontierung = true;
                String allocationKey = financeAccountBean.getAllocationKey();
                String oidassignment = financeAccountBean.getOidAssignmentcriteria();
                // An unassigned line is skipped when the line directly before it had the same
                // check key: the allocation key, plus the value type key when a value type column
                // is shown. This also applies when the previous line was an assigned line of that
                // key.
                if (StringMapper.isNullString(oidassignment)) {
                    String checkKey = mColumnValueType != 10 ? allocationKey + financeAccountBean.getValueTypeKey() : allocationKey;
                    if (StringMapper.compareTo(checkKey, tempCheckKey) == 0) {
                        nutzeKontierung = false;
                    }
                }

                // The check key is updated after every line, booked or skipped, so a run of three
                // unassigned lines with one key books only the first of them.
                tempCheckKey = mColumnValueType != 10 ? allocationKey + financeAccountBean.getValueTypeKey() : allocationKey;

                if (nutzeKontierung) {
                    String accountDescription = financeAccountBean.accountDescription;
                    String accountKey = financeAccountBean.accountKey;

                    List<ValueTypeBean> valueTypeBeanList = financeAccountBean.getValueTypeBeanList();

                    Iterator<ValueTypeBean> valueTypeBeanListIterator = valueTypeBeanList.iterator();

                    while (valueTypeBeanListIterator.hasNext()) {
                        ValueTypeBean valueTypeBean = valueTypeBeanListIterator.next();

                        // For example, a value type without reversal on a credit line is booked
                        // negated, and one with reversal on a credit line is booked as stored.
                        boolean vorzeichenUmkehr = valueTypeBean.vorzeichenUmkehr;

                        if (!financeAccountBean.isDebit()) { // If this is a credit account, then the sign has to be changed
                            vorzeichenUmkehr = !vorzeichenUmkehr;
                        }

                        // The account key and description go into the entry. The value type key
                        // and description come from the bean and are empty unless a value type
                        // column is shown.
                        employeeForJournalList.addAll(getResults(employee, valueTypeBean.getOidValueType(), financeAccountBean.getValueTypeKey(), financeAccountBean.getValueTypeDescription(), vorzeichenUmkehr, employmentValidFrom, employmentValidUntil, accountKey, accountDescription));
                    }
                }
            }
        }

        return employeeForJournalList;
    }

    /**
     * Ermittelt die statistischen Werte
     *
     * @param employee Der Mitarbeiter
     * @param employmentValidFrom Gueltig ab Datum
     * @param employmentValidUntil Gueltig bis Datum
     * @return Liste von Buchungen
     */
    private List<EmployeeForJournal> processStatisticalValue(EmployeeForReport employee, java.util.Date employmentValidFrom, java.util.Date employmentValidUntil) throws BusinessDomainException {
        List<EmployeeForJournal> employeeForJournalList = new ArrayList<EmployeeForJournal>();

        if ((mStatisticalValueArray != null) && (mStatisticalValueArray.length != 0)) { // use statistical values
            for (int i = 0; i < mStatisticalValueArray.length; i++) {
                StatisticalValue statisticalValue = mStatisticalValueArray[i];

                if (statisticalValue != null) {
                    String valueKey = statisticalValue.getStatisticalValueKey();
                    // The time slice is taken at the effective date and the last day of the range;
                    // statistical values without a slice there are skipped.
                    StatisticalValueTP statisticalValueTP = statisticalValue.getStatisticalValueTP(mForEffectiveDate, mForValidUntilDate);

                    if (statisticalValueTP != null) {
                        String valueDescription = statisticalValueTP.getLongDescription();
                        employeeForJournalList.addAll(getValueOfStatisticalValue(employee, statisticalValueTP, employmentValidFrom, employmentValidUntil, valueKey, valueDescription));
                    }
                }
            }
        } else {
            // The same zero placeholder as for value types and accounts, used when no statistical
            // value is configured.
            EmployeeForJournal employeeForJournal = new EmployeeForJournal(
                    employee,
                    employmentValidFrom,
                    "",
                    "",
                    "",
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.valueOf(100)
            );

            employeeForJournalList.add(employeeForJournal);
        }

        return employeeForJournalList;
    }

    /**
     * Erstellt die Liste der statistischen Werte
     *
     * @param employee Der Mitarbeiter
     * @param statisticalValueTP Der statistische Wert
     * @param tempAnfangMonat Gueltig ab Datum
     * @param tempEndeMonat Gueltig bis Datum
     * @param statisticalvalueKey Key des Statistischen Wertes
     * @param statisticalvalueDescription Beschreibung des Statistischen Wertes
     * @return Liste der Werte
     */
    private List<EmployeeForJournal> getValueOfStatisticalValue(EmployeeForReport employee, StatisticalValueTP statisticalValueTP, java.util.Date tempAnfangMonat, java.util.Date tempEndeMonat, String statisticalvalueKey, String statisticalvalueDescription) throws BusinessDomainException {

        Map<String, EmployeeForJournal> employeeForJournaHashMap = new HashMap<String, EmployeeForJournal>();
        // Current values for the clipped employment period, taken as effective at the report's
        // effective date.
        getStatisticalValueResults(employeeForJournaHashMap, employee, statisticalValueTP, mForEffectiveDate, tempAnfangMonat, tempEndeMonat, statisticalvalueKey, statisticalvalueDescription, false);

        // Back-calculation: the earliest back-dated validfrom recorded for the employee replaces
        // the start of the effective month. The lookup key is mForEffectiveDate itself, so only a
        // calculation whose effectivefrom equals that exact date is found.
        if (mReturnCalculation) {//Berechnung zurueckholen
            java.util.Date rcDate = DateHelper.getFirstDayOfMonth(mForEffectiveDate);
            Map<java.util.Date, java.util.Date> rrDateHashMap = mCalculationbasicHashMap.get(employee.getOidEmployee());
            if (rrDateHashMap != null) {
                java.util.Date tempRCDate = rrDateHashMap.get(mForEffectiveDate);
                if (tempRCDate != null) {
                    rcDate = tempRCDate;
                }
            }
            // If that date lies in an earlier month, the loop visits each month from the one
            // before the effective month backwards, for as long as PDateHelper.getDiffInMonths
            // against the back-calculation date is not negative. For each month it adds the values
            // as known at the effective date and subtracts those as known on the last day before
            // the effective month.
            if (PDateHelper.getDiffInMonths(DateHelper.getFirstDayOfMonth(mForEffectiveDate), rcDate) != 0) {//Storno - Berechnung
                java.util.Date oldEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
                java.util.Date lastDayOfMonth = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
                java.util.Date firstDayOfMonth = DateHelper.getFirstDayOfMonth(lastDayOfMonth);
                while (PDateHelper.getDiffInMonths(firstDayOfMonth, rcDate) >= 0) {
                    getStatisticalValueResults(employeeForJournaHashMap, employee, statisticalValueTP, mForEffectiveDate, firstDayOfMonth, lastDayOfMonth, statisticalvalueKey, statisticalvalueDescription, false);
                    getStatisticalValueResults(employeeForJournaHashMap, employee, statisticalValueTP, oldEffectiveDate, firstDayOfMonth, lastDayOfMonth, statisticalvalueKey, statisticalvalueDescription, true);
                    lastDayOfMonth = DateHelper.yesterday(firstDayOfMonth);
                    firstDayOfMonth = DateHelper.getFirstDayOfMonth(lastDayOfMonth);
                }
            }

        }

        // All passes write into one map, so entries with the same employee, month, cost center and
        // cost unit are already merged.
        return new java.util.LinkedList<EmployeeForJournal>(employeeForJournaHashMap.values());
    }

    /**
     * Erstellt die Liste der statistischen Werte
     *
     * @param employeeForJournaHashMap Liste der statistischen Werte
     * @param employee                 Der aktuelle Mitarbeiter
     * @param statisticalValueTP       Statistischer Wert
     * @param effectiveDate            Stichtag
     * @param tempAnfangMonat          Gueltig ab Datum
     * @param tempEndeMonat            Gueltig bis Datum
     * @param statisticalvalueKey      Key des Statistischen Wertes
     * @param statisticalvalueDescription Beschreibung des Statistischen Wertes
     * @param isStorno                 Storno?
     */
    private void getStatisticalValueResults(Map<String, EmployeeForJournal> employeeForJournaHashMap, EmployeeForReport employee, StatisticalValueTP statisticalValueTP, java.util.Date effectiveDate, java.util.Date tempAnfangMonat, java.util.Date tempEndeMonat, String statisticalvalueKey, String statisticalvalueDescription, boolean isStorno) throws BusinessDomainException {
        // Walks month by month from the month of tempAnfangMonat while the month start lies before
        // tempEndeMonat. Each pass queries the employee's value positions effective at
        // effectiveDate that overlap the month and carry one of the assigned value type numbers.
        java.util.Date from = DateHelper.getFirstDayOfMonth(tempAnfangMonat);
        java.util.Date until = DateHelper.getLastDayOfMonth(tempAnfangMonat);

        if (statisticalValueTP != null) {
            while (DateHelper.before(from, tempEndeMonat)) { // one pass per month
                ValueTypeOfStatisticalValue[] valueTypesOfStatiscalValue = statisticalValueTP.getAssignmentOfValueTypes();

                // A statistical value without assigned value types produces no entries for the
                // month.
                if (valueTypesOfStatiscalValue.length != 0) {
                    Map<Integer, ValueTypeOfStatisticalValue> vtOfStatiscalValueMap = new HashMap<Integer, ValueTypeOfStatisticalValue>();

                    // The value type numbers are passed to the query as strings. The map finds the
                    // assignment again by number; if a number repeats, its last assignment is
                    // kept.
                    String[] valueTypeNumbersAsString = new String[valueTypesOfStatiscalValue.length];

                    for (int i = 0; i < valueTypesOfStatiscalValue.length; i++) {
                        int valueTypeNumbers = valueTypesOfStatiscalValue[i].getValueType().getValueTypeKey();
                        valueTypeNumbersAsString[i] = java.lang.Integer.toString(valueTypeNumbers);

                        vtOfStatiscalValueMap.put(valueTypeNumbers, valueTypesOfStatiscalValue[i]);
                    }

                    // Positions are returned with the oldest validity first.
                    Order[] sort = {Order.asc("validfrom")};
                    Criterion filters = Restrictions.conjunction(new Criterion[]{Restrictions.eq("oidemployee", employee.getOidEmployee()), Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)), Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)), Restrictions.le("validfrom", DateMapper.toString(until)), Restrictions.ge("validuntil", DateMapper.toString(from)), Restrictions.in("valuetypenumber", valueTypeNumbersAsString)});

                    ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filters);
                    for (ValuePosition vp : vps) {
                        BigDecimal result = BigDecimal.ZERO;
                        BigDecimal quantity = BigDecimal.ZERO;

                        // Old values in a back-calculation enter with the opposite sign, so they
                        // cancel against the new ones.
                        BigDecimal vpResult = isStorno ? vp.getResult().negate() : vp.getResult();
                        BigDecimal vpFactor1 = isStorno ? vp.getFactor1().negate() : vp.getFactor1();
                        BigDecimal vpFactor2 = isStorno ? vp.getFactor2().negate() : vp.getFactor2();

                        // Clips the position to the current month before its months are counted.
                        java.util.Date vpFrom = notBefore(vp.getValidFrom(), from);
                        java.util.Date vpUntil = notAfter(vp.getValidUntil(), until);

                        // A value counts once per affected month: factor1 of 2.5 over three
                        // counted months adds 7.5, and zero months add nothing.
                        int months = PDateHelper.countAffectedMonths(vpUntil, vpFrom);

                        ValueTypeOfStatisticalValue vtOfStatiscalValue = vtOfStatiscalValueMap.get(vp.getValueType().getValueTypeKey());

                        // The amount rule uses the inclusion setting for the result: 1, 2 and 3
                        // add factor1, factor2 or result, and 4, 5 and 6 subtract them. Any other
                        // value leaves the amount at zero.
                        switch (vtOfStatiscalValue.getInclusionResult().value()) {
                            case 1:
                                if (months == 1) {
                                    result = result.add(vpFactor1);
                                } else if (months > 1) {
                                    result = result.add(vpFactor1.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 2:
                                if (months == 1) {
                                    result = result.add(vpFactor2);
                                } else if (months > 1) {
                                    result = result.add(vpFactor2.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 3:
                                if (months == 1) {
                                    result = result.add(vpResult);
                                } else if (months > 1) {
                                    result = result.add(vpResult.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 4:
                                if (months == 1) {
                                    result = result.subtract(vpFactor1);
                                } else if (months > 1) {
                                    result = result.subtract(vpFactor1.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 5:
                                if (months == 1) {
                                    result = result.subtract(vpFactor2);
                                } else if (months > 1) {
                                    result = result.subtract(vpFactor2.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 6:
                                if (months == 1) {
                                    result = result.subtract(vpResult);
                                } else if (months > 1) {
                                    result = result.subtract(vpResult.multiply(BigDecimal.valueOf(months)));
                                }

                                break;
                        }

                        // The quantity follows the same rule table, driven by the factor 1
                        // inclusion setting.
                        switch (vtOfStatiscalValue.getInclusionFactor1().value()) {
                            case 1:
                                if (months == 1) {
                                    quantity = quantity.add(vpFactor1);
                                } else if (months > 1) {
                                    quantity = quantity.add(vpFactor1.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 2:
                                if (months == 1) {
                                    quantity = quantity.add(vpFactor2);
                                } else if (months > 1) {
                                    quantity = quantity.add(vpFactor2.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 3:
                                if (months == 1) {
                                    quantity = quantity.add(vpResult);
                                } else if (months > 1) {
                                    quantity = quantity.add(vpResult.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 4:
                                if (months == 1) {
                                    quantity = quantity.subtract(vpFactor1);
                                } else if (months > 1) {
                                    quantity = quantity.subtract(vpFactor1.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 5:
                                if (months == 1) {
                                    quantity = quantity.subtract(vpFactor2);
                                } else if (months > 1) {
                                    quantity = quantity.subtract(vpFactor2.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 6:
                                if (months == 1) {
                                    quantity = quantity.subtract(vpResult);
                                } else if (months > 1) {
                                    quantity = quantity.subtract(vpResult.multiply(BigDecimal.valueOf(months)));
                                }

                                break;
                        }

                        // The employment valid in this month supplies the base cost center or cost
                        // unit for the split. A position without its own cost center or unit
                        // passes "" so that the split is used.
                        EmploymentallContainer employmentContainer = getEmployment(employee.getOidEmployee(), effectiveDate, from);
                        String oidCostCenter = vp.getCostCenter() != null ? vp.getCostCenter().getObjectid() : "";
                        String oidCostUnit = vp.getCostUnit() != null ? vp.getCostUnit().getObjectid() : "";

                        // The value type key and description are looked up by the position's value
                        // type. They stay empty when the map lacks it, as it does when no value
                        // type column caused getValueTypesAll to run.
                        ValuetypesallContainer vtContainer = mValueTypesAllHashMap.get(vp.getValueType().getObjectid());

                        String valueTypeKey = "";
                        String valueTypeDescription = "";

                        if (vtContainer != null) {
                            valueTypeKey = createVTNumber(vtContainer.valuetypenumber);

                            if (!StringMapper.isNullString(vtContainer.shortdescription)) {
                                valueTypeDescription = vtContainer.shortdescription;
                            } else if (!StringMapper.isNullString(vtContainer.longdescription)) {
                                valueTypeDescription = vtContainer.longdescription;
                            }
                        }

                        // Every month's entry is dated tempAnfangMonat, so all months of a pass
                        // share one entry month and merge per cost center and cost unit. The
                        // percentage is zero for statistical values.
                        getEmployeeForJournal(employeeForJournaHashMap, employee, tempAnfangMonat, employmentContainer, result, quantity, oidCostCenter, oidCostUnit, valueTypeKey, valueTypeDescription, "", "", statisticalvalueKey, statisticalvalueDescription, BigDecimal.ZERO);
                    }
                }

                // Moves on to the first and last day of the next month.
                from = DateHelper.tomorrow(until); // continue with the day after the last day of the month
                until = DateHelper.getLastDayOfMonth(from);
            }
        }
    }


    /**
     * Orders column keys as StringMapper.compareTo does; it is used for every column except the
     * month.
     */
    class ListComparator
            implements Comparator<String> {
        public ListComparator() {
        }

        public int compare(String vpk1, String vpk2) {
            return StringMapper.compareTo(
                    vpk1,
                    vpk2
                                          );
        }
    }


    // Compares keys of the form "MM.YYYY" by year first, then by month.
    class DateListComparator
            implements Comparator<String> {
        public DateListComparator() {
        }

        public int compare(String vpk1, String vpk2) {
            // Reorders "MM.yyyy" as year followed by month, so December of one year sorts before
            // January of the next, which plain text order would reverse.
            String s1 = vpk1.substring(3) + vpk1
                    .substring(0, 2);
            String s2 = vpk2.substring(3) + vpk2
                    .substring(0, 2);

            return StringMapper.compareTo(
                    s1,
                    s2
                                          );
        }
    }

    /**
     * Returns validFrom when d lies before it, otherwise d.
     */
    private Date notBefore(Date d, Date validFrom) {
        if (DateHelper.before(d, validFrom)) {
            return validFrom;
        }

        return d;
    }

    /**
     * Returns validUntil when d lies after it, otherwise d.
     */
    private Date notAfter(Date d, Date validUntil) {
        if (DateHelper.after(d, validUntil)) {
            return validUntil;
        }

        return d;
    }

    /**
     * Runs getEmployeeForJournaHashMap for one value type, passing the second argument on as the
     * value type oid, and returns the merged entries as a list.
     */
    private List<EmployeeForJournal> getResults(
            EmployeeForReport employee,
            String ausrichtung,
            String vc,
            String vd,
            boolean vorzeichenUmkehr,
            Date employeeValidFrom,
            Date employeeValidUntil,
            String ac,
            String ad
                                               )
            throws BusinessDomainException {
        java.util.Map<String, EmployeeForJournal> results =
                getEmployeeForJournaHashMap(
                        employee,
                        ausrichtung,
                        vorzeichenUmkehr,
                        employeeValidFrom,
                        employeeValidUntil,
                        vc,
                        vd,
                        ac,
                        ad
                                           );

        return new ArrayList<EmployeeForJournal>(
                results.values()
        );
    }

    /**
     * Produces report rows from the key tree. Each level's keys are sorted, with months in date
     * order, and each leaf combination becomes a row whose measures are summed from
     * mOidEmployeeHashMap under the matching key prefix. Except for PME_drucken_ueber_EXCEL
     * output, a subtotal row is inserted for each enabled level whose column, or a column to its
     * left, changed. After the walk the open subtotals follow and, when the first level has
     * totals, a grand total.
     */
    private void createList(
            Map<String, Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>>> columnHashMap,
            Date validFrom
                           ) {

        // columnResults is the row being built, tempColumnResults the previous row that had
        // measures, and fillColumnResults a subtotal row.
        Object[] columnResults = new Object[9];
        Object[] tempColumnResults = new Object[9];
        Object[] fillColumnResults = new Object[9];
        String stars = "";
        String[] starArray = new String[6];
        boolean sFormation = false;
        boolean start = true;

        int startColumn = mColumnAmount < mColumnQuantity ? mColumnAmount : mColumnQuantity;

        startColumn = startColumn < mColumnQuantityAmount ? startColumn : mColumnQuantityAmount;

        startColumn = startColumn < mColumnPercentage ? startColumn : mColumnPercentage;

        // Builds the star prefixes from the innermost column outwards, adding one star for each
        // enabled level; column 0 always gets one. For example, totals on the second and sixth
        // columns give "*" for the sixth, "**" for the second and "***" for the first. Levels
        // without totals keep null.
        for (int i = 5; i >= 0; i--) {
            switch (i) {
                case 0:
                    stars = stars + "*";
                    starArray[0] = stars;

                    break;
                case 1:
                    if (mTotalSFormation2) {
                        stars = stars + "*";
                        starArray[1] = stars;
                    }

                    break;
                case 2:
                    if (mTotalSFormation3) {
                        stars = stars + "*";
                        starArray[2] = stars;
                    }

                    break;
                case 3:
                    if (mTotalSFormation4) {
                        stars = stars + "*";
                        starArray[3] = stars;
                    }

                    break;
                case 4:
                    if (mTotalSFormation5) {
                        stars = stars + "*";
                        starArray[4] = stars;
                    }

                    break;
                case 5:
                    if (mTotalSFormation6) {
                        stars = stars + "*";
                        starArray[5] = stars;
                    }

                    break;
                default:
                    break;
            }

        }

        // Running sums for each level, plus the totals of the subtotals already printed for each
        // level, which feed the grand total.
        BigDecimal[] sumAmount = new BigDecimal[6];
        BigDecimal[] sumTotalAmount = new BigDecimal[6];
        for (int i = 0; i < 6; i++) {
            sumAmount[i] = BigDecimal.valueOf(0, 2);
            sumTotalAmount[i] = BigDecimal.valueOf(0, 2);
        }
        BigDecimal[] sumQuantity = new BigDecimal[6];
        BigDecimal[] sumTotalQuantity = new BigDecimal[6];
        for (int i = 0; i < 6; i++) {
            sumQuantity[i] = BigDecimal.valueOf(0, 2);
            sumTotalQuantity[i] = BigDecimal.valueOf(0, 2);
        }
        // These carry over from leaf to leaf, so a measure without a column keeps its previous
        // value.
        BigDecimal amount = BigDecimal.valueOf(0, 2);
        BigDecimal quantity = BigDecimal.valueOf(0, 2);
        BigDecimal percentage = BigDecimal.valueOf(0, 2);

        List<String> columnList1 = new ArrayList<String>(columnHashMap.keySet());

        // Each position is sorted by its own column code, so a month column sorts chronologically.
        sortColumn(mColumn1, columnList1);

        for (String column1 : columnList1) {
            Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>> tempHashMap1a = columnHashMap
                    .get(column1);
            List<String> columnList2 = new ArrayList<String>(tempHashMap1a.keySet());

            sortColumn(mColumn2, columnList2);
            for (String column2 : columnList2) {
                Map<String, Map<String, Map<String, Map<String, String>>>> tempHashMap2a = tempHashMap1a
                        .get(column2);
                List<String> columnList3 = new ArrayList<String>(tempHashMap2a.keySet());

                sortColumn(mColumn3, columnList3);
                for (String column3 : columnList3) {
                    Map<String, Map<String, Map<String, String>>> tempHashMap3a = tempHashMap2a
                            .get(column3);
                    List<String> columnList4 = new ArrayList<String>(
                            tempHashMap3a.keySet()
                    );

                    sortColumn(mColumn4, columnList4);
                    for (String column4 : columnList4) {
                        Map<String, Map<String, String>> tempHashMap4a = tempHashMap3a
                                .get(column4);
                        List<String> columnList5 = new ArrayList<String>(
                                tempHashMap4a.keySet()
                        );

                        sortColumn(mColumn5, columnList5);
                        for (String column5 : columnList5) {
                            Map<String, String> tempHashMap5a = tempHashMap4a.get(column5);
                            List<String> columnList6 = new ArrayList<String>(tempHashMap5a.keySet());

                            sortColumn(mColumn6, columnList6);
                            for (String column6 : columnList6) {
                                // A fresh array is created for each row, because the list keeps a
                                // reference to every row.
                                columnResults = new Object[9];
                                columnResults[0] = column1;
                                columnResults[1] = column2;
                                columnResults[2] = column3;
                                columnResults[3] = column4;
                                columnResults[4] = column5;
                                columnResults[5] = column6;

                                // Without account, statistical value and value type columns, the
                                // combined column always recomputes quantity and amount from its
                                // own key. In the other branch it does so only when the separate
                                // quantity or amount column is absent.
                                if (mColumnAccount == 10 && mColumnStatisticalValue == 10 && mColumnValueType == 10) {
                                    if (mColumnAmount != 10) {
                                        // Rebuilds the key getMaps used: the concatenated keys of
                                        // all positions left of the amount column. With the amount
                                        // at position 2, the key is the first column's value plus
                                        // the second's.
                                        String s = "";
                                        for (int i = 0; i < mColumnAmount; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        amount = getAmount(
                                                s
                                                          );
                                    }
                                    if (mColumnQuantity != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnQuantity; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        quantity = getQuantity(
                                                s
                                                              );
                                    }
                                    if (mColumnQuantityAmount != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnQuantityAmount; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        quantity = getQuantity(
                                                s
                                                              );
                                        amount = getAmount(
                                                s
                                                          );
                                    }
                                    if (mColumnPercentage != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnPercentage; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        percentage = getPercentage(
                                                s
                                                                  );
                                    }

                                } else {

                                    if (mColumnAmount != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnAmount; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        amount = getAmount(
                                                s
                                                          );
                                    }
                                    if (mColumnQuantity != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnQuantity; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        quantity = getQuantity(
                                                s
                                                              );
                                    }
                                    if (mColumnQuantityAmount != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnQuantityAmount; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        if (mColumnQuantity == 10) {
                                            quantity = getQuantity(
                                                    s
                                                                  );
                                        }
                                        if (mColumnAmount == 10) {
                                            amount = getAmount(
                                                    s
                                                              );
                                        }
                                    }
                                    if (mColumnPercentage != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnPercentage; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        percentage = getPercentage(
                                                s
                                                                  );
                                    }
                                }

                                // The page change text is taken from the cells at this point, when
                                // the measure positions still hold their fixed keys such as
                                // "amount".
                                columnResults[6] = getChangeString(
                                        columnResults,
                                        validFrom
                                                                  );

                                // The sum methods never return null, so this holds whenever a
                                // measure column exists. Rows of reports without measure columns
                                // go into the list unchanged in the else branch.
                                if ((amount != null && mColumnAmount != 10) ||
                                        (quantity != null && mColumnQuantity != 10) ||
                                        (percentage != null &&
                                                mColumnPercentage != 10) ||
                                        (mColumnQuantityAmount != 10 &&
                                                amount != null && quantity !=
                                                null)) {
                                    // The first row with measures serves as its own predecessor,
                                    // so no subtotal precedes it.
                                    if (start) {
                                        tempColumnResults = columnResults;
                                        start = false;
                                    }

                                    // Ends at the leftmost position where this row differs from
                                    // the previous one, or at 10 when none differs. For example, a
                                    // previous row A, X and this row A, Y give index 1.
                                    int index = 10;

                                    for (int i = 5; i > -1; i--) {
                                        if (StringMapper.compareTo(
                                                columnResults[i].toString(),
                                                tempColumnResults[i].toString()
                                                                  ) != 0) {
                                            index = i;
                                        }
                                    }

                                    // Output through PME_drucken_ueber_EXCEL gets no subtotal
                                    // rows, and the running sums are not kept for it.
                                    if (mPrintMethode !=
                                            PrintMethodeEnum.PME_drucken_ueber_EXCEL) {
                                        sFormation = false;
                                        // From the innermost level outwards, a level with totals
                                        // whose column or a column to its left changed (index not
                                        // greater than the column) closes its group. For example,
                                        // index 1 with totals on the second and fourth columns
                                        // emits the fourth column's subtotal first, then the
                                        // second's.
                                        for (int column = 5; column >=
                                                0; column--) {
                                            switch (column) {
                                                case 0:
                                                    sFormation =
                                                            mTotalSFormation1;

                                                    break;
                                                case 1:
                                                    sFormation =
                                                            mTotalSFormation2;

                                                    break;
                                                case 2:
                                                    sFormation =
                                                            mTotalSFormation3;

                                                    break;
                                                case 3:
                                                    sFormation =
                                                            mTotalSFormation4;

                                                    break;
                                                case 4:
                                                    sFormation =
                                                            mTotalSFormation5;

                                                    break;
                                                case 5:
                                                    sFormation =
                                                            mTotalSFormation6;

                                                    break;
                                                default:
                                                    break;
                                            }

                                            if (sFormation && index < column + 1) {
                                                // The subtotal row copies the previous row's
                                                // descriptive cells and page change text, blanks the
                                                // columns right of the level, and writes the star
                                                // prefix and the formatted sum into each measure
                                                // position.
                                                fillColumnResults = new String[9];
                                                if (mColumnAmount != 10) {
                                                    for (int i = 0; i < 7; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    tempColumnResults[i];
                                                        }
                                                    }
                                                    for (int i = column + 1; i < 6; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    "";
                                                        }
                                                    }
                                                    // In subtotal rows the measures are always text,
                                                    // even when the print method stores numbers in data
                                                    // rows.
                                                    fillColumnResults[mColumnAmount] =
                                                            starArray[column] +
                                                                    toCurrencyFormat(
                                                                            sumAmount[column]
                                                                                    );
                                                }
                                                if (mColumnQuantity != 10) {
                                                    for (int i = 0; i < 7; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    tempColumnResults[i];
                                                        }
                                                    }
                                                    for (int i = column + 1; i < 6; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    "";
                                                        }
                                                    }
                                                    fillColumnResults[mColumnQuantity] =
                                                            starArray[column] +
                                                                    toCurrencyFormat(
                                                                            sumQuantity[column]
                                                                                    );
                                                }
                                                if (mColumnQuantityAmount != 10) {
                                                    for (int i = 0; i < 7; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    tempColumnResults[i];
                                                        }
                                                    }
                                                    for (int i = column + 1; i < 6; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    "";
                                                        }
                                                    }
                                                    fillColumnResults[mColumnQuantityAmount] =
                                                            starArray[column] +
                                                                    toCurrencyFormat(
                                                                            sumQuantity[column]
                                                                                    ) +
                                                                    " | " +
                                                                    toCurrencyFormat(
                                                                            sumAmount[column]
                                                                                    );
                                                }
                                                // After printing, the level's sums move into its
                                                // total for the grand total and restart at zero for
                                                // the next group.
                                                mColumnResultsList.add(
                                                        fillColumnResults
                                                                     );
                                                sumTotalQuantity[column] = sumTotalQuantity[column]
                                                        .add(
                                                                sumQuantity[column]
                                                            );
                                                sumTotalAmount[column] = sumTotalAmount[column]
                                                        .add(
                                                                sumAmount[column]
                                                            );
                                                sumQuantity[column] =
                                                        BigDecimal.ZERO
                                                                .setScale(
                                                                        2
                                                                );
                                                sumAmount[column] =
                                                        BigDecimal.ZERO
                                                                .setScale(
                                                                        2
                                                                );
                                            }
                                        }

                                        // The new row's measures are added to the sums of all six
                                        // levels after the closing subtotals, so they count only
                                        // towards the groups that start with this row.
                                        for (int i = 0; i < 6; i++) {
                                            sumAmount[i] = sumAmount[i]
                                                    .add(amount);
                                        }
                                        for (int i = 0; i < 6; i++) {
                                            sumQuantity[i] = sumQuantity[i]
                                                    .add(quantity);
                                        }

                                    }

                                    // Print method value 1 stores raw BigDecimal cells and any
                                    // other value formatted text. The combined column is always
                                    // the text "quantity | amount".
                                    if (mColumnAmount != 10) {
                                        columnResults[mColumnAmount] =
                                                (mPrintMethode.value() == 1) ? amount : toCurrencyFormat(
                                                        amount
                                                                                                        );
                                    }
                                    if (mColumnQuantity != 10) {
                                        columnResults[mColumnQuantity] =
                                                (mPrintMethode.value() == 1) ? quantity : toCurrencyFormat(
                                                        quantity
                                                                                                         );
                                    }
                                    if (mColumnQuantityAmount != 10) {
                                        columnResults[mColumnQuantityAmount] =
                                                toCurrencyFormat(quantity) +
                                                " | " +
                                                toCurrencyFormat(amount);

                                    }
                                    if (mColumnPercentage != 10) {
                                        columnResults[mColumnPercentage] =
                                                (mPrintMethode.value() == 1) ? percentage : toPercentageFormat(
                                                        percentage
                                                                                                              );
                                    }
                                    mColumnResultsList.add(columnResults);

                                    // Snapshot of this row for comparison with the next one.
                                    tempColumnResults = new Object[9];
                                    System.arraycopy(
                                            columnResults,
                                            0,
                                            tempColumnResults,
                                            0,
                                            9
                                                    );

                                } else {
                                    mColumnResultsList.add(columnResults);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Closing totals after the last row, except for PME_drucken_ueber_EXCEL output. Level 0
        // always closes. Without totals on the first column its running sum was never reset, so
        // that row shows the sum of all rows and is labelled GESAMTSUMME. With totals on the first
        // column, next becomes true and a separate grand total follows.
        boolean next = false;

        if (mPrintMethode != PrintMethodeEnum.PME_drucken_ueber_EXCEL) {
            sFormation = false;
            for (int column = 5; column >= 0; column--) {
                switch (column) {
                    case 0:
                        sFormation = mTotalSFormation1;
                        if (sFormation) {
                            next = true;
                        } else {
                            sFormation = true;
                        }

                        break;
                    case 1:
                        sFormation = mTotalSFormation2;

                        break;
                    case 2:
                        sFormation = mTotalSFormation3;

                        break;
                    case 3:
                        sFormation = mTotalSFormation4;

                        break;
                    case 4:
                        sFormation = mTotalSFormation5;

                        break;
                    case 5:
                        sFormation = mTotalSFormation6;

                        break;
                    default:
                        break;
                }

                if (sFormation) {

                    // Filled in the same way as the subtotal rows inside the walk, from the last
                    // row with measures.
                    fillColumnResults = new String[9];
                    if (mColumnAmount != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnAmount] = starArray[column] +
                                toCurrencyFormat(
                                        sumAmount[column]
                                                );
                    }

                    if (mColumnQuantity != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnQuantity] =
                                starArray[column] +
                                        toCurrencyFormat(
                                                sumQuantity[column]
                                                        );
                    }
                    if (mColumnQuantityAmount != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnQuantityAmount] =
                                starArray[column] +
                                        toCurrencyFormat(
                                                sumQuantity[column]
                                                        ) +
                                        " | " +
                                        toCurrencyFormat(
                                                sumAmount[column]
                                                        );
                    }

                    // This label applies only when the first column has no totals of its own.
                    if (column == 0 && !next) {
                        fillColumnResults[0] = "GESAMTSUMME";
                    }
                    mColumnResultsList.add(fillColumnResults);
                    sumTotalQuantity[column] = sumTotalQuantity[column]
                            .add(
                                    sumQuantity[column]
                                );
                    sumTotalAmount[column] = sumTotalAmount[column].add(
                            sumAmount[column]
                                                                       );
                    sumQuantity[column] = BigDecimal.ZERO.setScale(
                            2
                                                                  );
                    sumAmount[column] = BigDecimal.ZERO.setScale(
                            2
                                                                );

                }
            }
        }

        // The grand total is printed from sumTotalAmount and sumTotalQuantity of the first level,
        // which hold all first-level subtotals including the one just emitted. For example,
        // first-level groups totalling 100.00 and 50.00 give a grand total of 150.00.
        if (next && mPrintMethode != PrintMethodeEnum.PME_drucken_ueber_EXCEL) {
            sFormation = false;
            for (int column = 5; column >= 0; column--) {
                switch (column) {
                    case 0:
                        // Only column 0 qualifies in this loop, so exactly one grand total row is
                        // added.
                        sFormation = true;

                        break;

                    case 1:
                        sFormation = false;
                        break;

                    case 2:
                        sFormation = false;
                        break;
                    case 3:
                        sFormation = false;
                        break;
                    case 4:
                        sFormation = false;
                        break;
                    case 5:
                        sFormation = false;
                        break;
                    default:
                        break;
                }

                if (sFormation) {
                    fillColumnResults = new String[9];
                    if (mColumnAmount != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnAmount] = starArray[column] +
                                toCurrencyFormat(
                                        sumTotalAmount[column]
                                                );
                    }

                    if (mColumnQuantity != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnQuantity] =
                                starArray[column] +
                                        toCurrencyFormat(
                                                sumTotalQuantity[column]
                                                        );
                    }
                    if (mColumnQuantityAmount != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnQuantityAmount] =
                                starArray[column] +
                                        toCurrencyFormat(
                                                sumTotalQuantity[column]
                                                        ) +
                                        " | " +
                                        toCurrencyFormat(
                                                sumTotalAmount[column]
                                                        );
                    }
                    if (column == 0) {
                        fillColumnResults[0] = "GESAMTSUMME";
                    }
                    mColumnResultsList.add(fillColumnResults);
                    sumTotalQuantity[column] = sumTotalQuantity[column]
                            .add(
                                    sumQuantity[column]
                                );
                    sumTotalAmount[column] = sumTotalAmount[column].add(
                            sumAmount[column]
                                                                       );
                    sumQuantity[column] = BigDecimal.ZERO.setScale(
                            2
                                                                  );
                    sumAmount[column] = BigDecimal.ZERO.setScale(
                            2
                                                                );
                }
            }
        }
    }

    // Column type 14 holds month keys, which are sorted chronologically.
    private void sortColumn(int column, List<String> columnList) {

        // All other column codes use plain text order.
        if (column == 14) {
            Collections.sort(
                    columnList,
                    new DateListComparator()
                            );
        } else {
            Collections.sort(
                    columnList,
                    new ListComparator()
                            );
        }
    }

    // Uses a comma as decimal separator and dots as thousands separators.
    private String toCurrencyFormat(BigDecimal str)
    {
        // Works on the text from BigDecimalMapper.toString. It finds the last '.', counts the
        // digits before it without a minus sign, turns the point into a comma and inserts dots
        // between groups of three. For example, "1234567.89" becomes "1.234.567,89", "-1234.50"
        // becomes "-1.234,50" and "12.00" becomes "12,00". At most two dots are inserted, so
        // "1234567890.00" becomes "1234.567.890,00". Text without a point is returned unchanged.
        String temp = BigDecimalMapper.toString(str);
        int length;
        int tempLength = 0;

        for (int i = 0; i < temp.length(); i++) {
            if (StringMapper.equal(temp.substring(i, i + 1), ".")) {
                tempLength = i;
            }
        }
        length = tempLength;

        // A leading minus is not a digit, so it is left out of the count; the substring positions
        // below still count it.
        if (temp.substring(0, 1).equals("-")) {
            length--;
        }
        if (length < 4) {
            temp = temp.replace('.', ',');
        }
        if (length >= 4 && length < 7) {
            temp = temp.replace('.', ',');

            String temp1 = temp.substring(0, tempLength - 3);
            String temp2 = temp.substring(tempLength - 3, temp.length());
            temp = temp1 + "." + temp2;

        }
        if (length >= 7) {
            temp = temp.replace('.', ',');

            String temp1 = temp.substring(0, tempLength - 6);
            String temp2 = temp.substring(tempLength - 6, tempLength - 3);
            String temp3 = temp.substring(tempLength - 3, temp.length());
            temp = temp1 + "." + temp2 + "." + temp3;

        }
        return temp;

    }

    private String toPercentageFormat(BigDecimal str)
    {
        // Only the decimal point becomes a comma and no grouping is added, so "12.50" prints as
        // "12,50".
        String temp = BigDecimalMapper.toString(str);
        temp = temp.replace('.', ',');
        return temp;
    }

    // Left-pads the number with zeros to six digits.
    private String createVTNumber(int vtNumber) {
        // Each pass adds a leading zero and multiplies a working copy by ten until that copy
        // reaches 100000. For example, 4711 passes through 47110 and 471100, giving "004711".
        // Numbers of 100000 and above are returned unchanged.
        String tempString = Integer.toString(vtNumber);
        while ((vtNumber / 100000) < 1) {
            tempString = '0' + tempString;
            vtNumber = vtNumber * 10;
        }
        return tempString;
    }

    /**
     * Reads the report definition by oid and copies its settings into the fields. Only the first
     * record is used, and when none exists every setting keeps its default. Query failures are
     * rethrown as application exceptions.
     */
    private void getCostingReportDatas()
    {
        CostingreportpreContainer container;

        try {
            PersistencyDataSet costingreportpreDataSet = daoCostingreportpre.getDataSet(null, Restrictions.eq("objectid", mOidCostingReport));
            container = (CostingreportpreContainer) costingreportpreDataSet.getNext();
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }

        if (container != null) {
            mReportName = container.reportname;

            mAlignment = container.alignment;

            mMonthly = container.monthly;
            mIncludeWithDrawal = container.includewithdrawal;
            mSelectAllValues = container.selectallvaluetype;
            mColumn1 = container.column1;
            mColumn2 = container.column2;
            mColumn3 = container.column3;
            mColumn4 = container.column4;
            mColumn5 = container.column5;
            mColumn6 = container.column6;

            mTotalSFormation1 = container.totalsformation1;
            mTotalSFormation2 = container.totalsformation2;
            mTotalSFormation3 = container.totalsformation3;
            mTotalSFormation4 = container.totalsformation4;
            mTotalSFormation5 = container.totalsformation5;
            mTotalSFormation6 = container.totalsformation6;

            mChangeOfEndS1 = container.changeofends1;
            mChangeOfEndS2 = container.changeofends2;
            mChangeOfEndS3 = container.changeofends3;
            mChangeOfEndS4 = container.changeofends4;
            mChangeOfEndS5 = container.changeofends5;
            mChangeOfEndS6 = container.changeofends6;

            // Values other than 0, 1 and 2 leave mBasisOfReport unset.
            switch (container.basisofreport) {
                case 0:
                    mBasisOfReport = BasisOfReportEnum.BORE_VALUETYPES;
                    break;
                case 1:
                    mBasisOfReport = BasisOfReportEnum.BORE_ACCOUNTS;
                    break;
                case 2:
                    mBasisOfReport = BasisOfReportEnum.BORE_STATISTICALVALUES;
                    break;
            }
        }
    }

    /**
     * Returns the value types stored for the report that are also present in
     * mValueTypesAllHashMap, once per oid and in query order, each with its reversesign flag. It
     * returns an empty array when none remain.
     */
    private ValueTypeBean[] getCostingReportVT() throws BusinessDomainException
    {
        List<String> vtList = new ArrayList<>();
        List<ValueTypeBean> vtBeanList = new ArrayList<>();
        ValueTypeBean[] vtArray = new ValueTypeBean[0];

        try {
            ICostingreportvtDao daoCostingreportvt = (ICostingreportvtDao)
                    UtilitiesManager.getApplicationContext().getBean("costingreportvtDao");
            PersistencyDataSet costingreportvtDataSet = daoCostingreportvt.getDataSet(
                    null, Restrictions.eq("oidcostingreport", mOidCostingReport));
            while (costingreportvtDataSet.hasNext()) {
                final CostingreportvtContainer container = (CostingreportvtContainer) costingreportvtDataSet.getNext();
                if (container != null) {
                    ValuetypesallContainer vtContainer = mValueTypesAllHashMap.get(container.oidvaluetype);
                    // Stored value types that are not valid in the report period are dropped here,
                    // because the map holds only valid ones.
                    if ((vtContainer != null)  && !vtList.contains(vtContainer.oidvaluetype)) {
                        vtList.add(vtContainer.oidvaluetype);
                        vtBeanList.add(new ValueTypeBean(vtContainer.oidvaluetype, container.reversesign));
                    }
                }
            }
            if (!vtBeanList.isEmpty()) {
                vtArray = new ValueTypeBean[vtBeanList.size()];
                vtArray = vtBeanList.toArray(vtArray);
            }

        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }

        return vtArray;
    }

    /**
     * Returns the distinct account oids stored for the report, or with program 1 the distinct
     * nominal ledger proxy oids.
     */
    private List<String> getCostingReportAcounts(int faProgram) throws BusinessDomainException
    {
        List<String> accountList = new ArrayList<>();
        try {
            ICostingreaccountDao daoCostingreaccount = (ICostingreaccountDao)
                    UtilitiesManager.getApplicationContext().getBean("costingreaccountDao");
            PersistencyDataSet costingreaccountDataSet = daoCostingreaccount.getDataSet(
                    null, Restrictions.eq("oidcostingreport", mOidCostingReport));
            while (costingreaccountDataSet.hasNext()) {
                final CostingreaccountContainer container = (CostingreaccountContainer) costingreaccountDataSet.getNext();
                if (container != null) {
                    if (faProgram != 1) {
                        if (!accountList.contains(container.oidaccount)) {
                            accountList.add(container.oidaccount);
                        }
                    } else if (!accountList.contains(container.oidnlaccountproxy)) {
                        accountList.add(container.oidnlaccountproxy);
                    }
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return accountList;
    }

    /**
     * Returns the distinct statistical value oids stored for the report, in query order.
     */
    private List<String> getCostingReportStatisticalValues() throws BusinessDomainException
    {
        List<String> statisticalValueList = new ArrayList<>();
        try {
            ICostingrestatiDao daoCostingrestati = (ICostingrestatiDao)
                    UtilitiesManager.getApplicationContext().getBean("costingrestatiDao");
            PersistencyDataSet costingrestatiDataSet = daoCostingrestati.getDataSet(
                    null, Restrictions.eq("oidcostingreport", mOidCostingReport));
            while (costingrestatiDataSet.hasNext()) {
                final CostingrestatiContainer container = (CostingrestatiContainer) costingrestatiDataSet.getNext();
                if (container != null) {
                    if (!statisticalValueList.contains(container.oidstistcalval)) {
                        statisticalValueList.add(container.oidstistcalval);
                    }
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return statisticalValueList;
    }

    /**
     * Selects every value type flagged "T" in costjournalresult or in costjournalfactor1 whose
     * validity overlaps the report range and whose effective span touches the effective month.
     * Each is taken once and without sign reversal. The domain exception for an empty result is
     * thrown outside the try block, so it is not rewrapped.
     */
    private ValueTypeBean[] getAllVT() throws BusinessDomainException
    {
        final List<String> vtList = new ArrayList<>();
        final List<ValueTypeBean> vtBeanList = new ArrayList<>();
        ValueTypeBean[] vtBeanArray = new ValueTypeBean[0];

        try {
            final PersistencyDataSet valuetypesallDataSet = daoValuetypesall.getDataSet(null, Restrictions.or(
                    Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("costjournalresult", "T"),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidUntilDate))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidFromDate))),
                        Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))}),
                    Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("costjournalfactor1", "T"),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidUntilDate))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidFromDate))),
                        Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))}))
            );

            while (valuetypesallDataSet.hasNext()) {
                final ValuetypesallContainer container = (ValuetypesallContainer) valuetypesallDataSet.getNext();
                if (container != null && !vtList.contains(container.oidvaluetype)) {
                    vtList.add(container.oidvaluetype);
                    vtBeanList.add(new ValueTypeBean(container.oidvaluetype, false));

                }
            }
            if (!vtList.isEmpty()) {
                vtBeanArray = new ValueTypeBean[vtBeanList.size()];
                vtBeanArray = vtBeanList.toArray(vtBeanArray);
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        if (vtList.isEmpty()) {
            throw ReportExceptionMapper.makeNoValuetypesDefinedForPrinting();
        }

        return vtBeanArray;
    }

    /**
     * Fills mValueTypesAllHashMap with the value types valid at some point in the last month of
     * the range and effective in the effective month. A later record with the same oid replaces an
     * earlier one.
     */
    private void getValueTypesAll()
    {
        try {
            final PersistencyDataSet valuetypesallDataSet = daoValuetypesall.getDataSet(
                    null,
                    Restrictions.conjunction(new Criterion[]{
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidUntilDate))),
                        Restrictions.ge("validuntil",DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidUntilDate))),
                        Restrictions.le("effectivefrom",DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
                        Restrictions.ge("effectiveuntil",DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))
                        })
                    );

            while (valuetypesallDataSet.hasNext()) {
                ValuetypesallContainer container = (ValuetypesallContainer) valuetypesallDataSet.getNext();
                mValueTypesAllHashMap.put(container.oidvaluetype, container);
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

	/**
	 * Collects the journal entries of one employee and one value type for a clipped employment
	 * period, including back-calculation differences when these are enabled. Entries are merged by
	 * employee, month, cost center and cost unit.
	 */
	private Map<String, EmployeeForJournal> getEmployeeForJournaHashMap(
			EmployeeForReport employee, String oidValueType,
			boolean vorzeichenumkehr, Date validFromDate,
			Date validUntilDate, String valueTypeKey,
			String valueTypeDescription, String accountKey,
			String accountDescription) throws BusinessDomainException {
		Map<String, EmployeeForJournal> employeeForJournaHashMap = new HashMap<String, EmployeeForJournal>();
		// tempDate walks the months of a multi-month period. tempList keeps the positions read for
		// the first month so that later months can reuse them without new queries.
		Date tempDate = validFromDate;
		Date rcDate = mForEffectiveDate;
		Date tempRCDate = mForEffectiveDate;
		List<ValuepositionContainer> tempList = new ArrayList<ValuepositionContainer>();
		ValuepositionContainer container = null;

		PersistencyDataSet valuePositionDatas = null;
		Date effectiveFrom, validFrom, validUntil;

		// With BORE_ACCOUNTS the outer loop runs once per calendar month, and a month runs only if
		// its first processed day is not after validUntilDate. Otherwise validUntil equals
		// validUntilDate, so the loop makes a single pass.
		if (mBasisOfReport == BasisOfReportEnum.BORE_ACCOUNTS) {
			// For accounts the first pass starts at the clipped start date itself, which is also
			// the effective date of that first query; later passes use the first day of each
			// month.
			effectiveFrom = validFromDate;
			validFrom = validFromDate;
			validUntil = DateHelper.getLastDayOfMonth(validFrom);
		} else {
			effectiveFrom = DateHelper.getFirstDayOfMonth(mForEffectiveDate);
			validFrom = validFromDate;
			validUntil = validUntilDate;
		}
		while (DateHelper.beforeOrEqual(validFrom, validUntilDate)) {
			try {
				if (oidValueType.compareTo("890000") != 0) {
					// Selects positions of the employee and value type whose effective span
					// touches effectiveFrom's month and whose validity overlaps the months from
					// validFrom to validUntil.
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
						if (vorzeichenumkehr) {
							result = result.negate();
							factor1 = factor1.negate();
						}
						// Positions with a non-zero additionalamount2 are left out. The employment
						// valid in the month supplies cost center and cost unit for the split, and
						// each entry is dated with the period start validFromDate.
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
				// Back-calculation for this month: the entry of mCalculationbasicHashMap whose
				// effectivefrom equals effectiveFrom gives the earliest back-dated validfrom. If
				// that lies in an earlier month, each month before the current one, back to that
				// date, receives the new amounts as effective now and the old amounts negated.
				if (mReturnCalculation) {
					rcDate = DateHelper.getFirstDayOfMonth(effectiveFrom);

					Map<Date, Date> rrDateHashMap = mCalculationbasicHashMap
							.get(employee.getOidEmployee());
					if (rrDateHashMap != null) {
						tempRCDate = rrDateHashMap.get(effectiveFrom);
						if (tempRCDate != null) {
							rcDate = tempRCDate;
						}
					}
					if (PDateHelper.getDiffInMonths(
							DateHelper.getFirstDayOfMonth(effectiveFrom),
							rcDate) != 0) {
						Date lastDayOfMonth = DateHelper.yesterday(DateHelper
								.getFirstDayOfMonth(effectiveFrom));
						Date firstDayOfMonth = DateHelper
								.getFirstDayOfMonth(lastDayOfMonth);
						// The loop walks backwards one month at a time, for as long as
						// PDateHelper.getDiffInMonths against the back-calculation date is not
						// negative.
						while (PDateHelper
								.getDiffInMonths(firstDayOfMonth, rcDate) >= 0) {
							// The entry date comes from CostingReportIndividual.modifyRCDate for
							// the visited month. Entries whose date falls in another month get a
							// separate merge key from the current month's entries.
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
								// Old values are negated unless the sign is reversed anyway, so a
								// reversed value type yields the stored old value, opposite in
								// sign to the reversed new one.
								if (!vorzeichenumkehr) {
									result = result.negate();
									factor1 = factor1.negate();
								}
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
				// Moves tempDate to the first day of the next month.
				tempDate = DateHelper.tomorrow(DateHelper
						.getLastDayOfMonth(tempDate));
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
			// For accounts the next pass covers the next calendar month, with that month's first
			// day as effective date. Otherwise validFrom moves past validUntilDate and the loop
			// ends.
			validFrom = DateHelper.tomorrow(validUntil);
			validUntil = DateHelper.getLastDayOfMonth(validFrom);
			effectiveFrom = validFrom;
		}

		return employeeForJournaHashMap;
	}

  /**
   * Books one amount (result) and one quantity (factor1) as journal entries. They are split by
   * cost center when a cost center column is shown, otherwise by cost unit when a cost unit column
   * is shown, and otherwise booked as one entry with the employee's own attributes. Value type,
   * account and statistical value texts become key plus description.
   */
  private void getEmployeeForJournal(Map<String, EmployeeForJournal> employeeForJournaHashMap,
                                     EmployeeForReport employee, Date validDate,
                                     EmploymentallContainer employmentContainer, BigDecimal result,
                                     BigDecimal factor1, String oidCostCenter, String oidCostUnit,
                                     String valueTypeKey, String valueTypeDescription, String accountKey,
                                     String accountDescription, String statisticalValueKey,
                                     String statisticalValueDescription, BigDecimal percentage) throws BusinessDomainException
  {
    BigDecimal costingPercentage = BigDecimal.ZERO;
    BigDecimal costingTotalPercentage = BigDecimal.ZERO;
    BigDecimal tempResult = BigDecimal.ZERO;
    BigDecimal totalResult = BigDecimal.ZERO;
    BigDecimal tempQuantity = BigDecimal.ZERO;
    BigDecimal totalQuantity = BigDecimal.ZERO;
    // An empty key leaves the text empty even when a description exists.
    valueTypeKey = StringMapper.isNullString(valueTypeKey) ? "" : valueTypeKey + " " + valueTypeDescription;
    accountKey = StringMapper.isNullString(accountKey) ? "" : accountKey + " " + accountDescription;
    statisticalValueKey = StringMapper.isNullString(statisticalValueKey) ? "" : statisticalValueKey + " " + statisticalValueDescription;
    if (mCostCenter)
    {
      // When the value position has no cost center, the employment's base cost center gets what
      // its part cost centers leave over. For example, 100.00 with parts of 30 % and 20 % books
      // 30.00 and 20.00 on the parts and the remaining 50.00 on the base.
      if (StringMapper.compareTo(oidCostCenter, "") == 0)
      {
        CostcenterallContainer baseCostcenterallContainer = getCostCenter(employmentContainer.oidcostcenter);
        String baseCostCenterKey = baseCostcenterallContainer == null ? "keine": baseCostcenterallContainer.costcenterkey;
        String baseCostCenterDescription = baseCostcenterallContainer == null? "": baseCostcenterallContainer.shortdescription;
        List<PartcostcenterContainer> partCostCenterList = getPartCostCenter(employmentContainer.getObjectid());
        if (!partCostCenterList.isEmpty())
        {
          Iterator<PartcostcenterContainer> partCostCenterIterator = partCostCenterList.iterator();

          while (partCostCenterIterator.hasNext())
          {
            PartcostcenterContainer partCostCenter = partCostCenterIterator.next();
            CostcenterallContainer costcenterallContainer = getCostCenter(partCostCenter.oidcostcenter);
            // Parts that name the base cost center itself, or a cost center that cannot be found,
            // are skipped and do not count towards the percentage.
            if(costcenterallContainer != null && !StringMapper.equal(costcenterallContainer.costcenterkey, baseCostCenterKey))
            {
              costingPercentage = partCostCenter.percentage;
              costingTotalPercentage = costingTotalPercentage.add(costingPercentage);
              // Each share is rounded half up to two decimals, so the shares can miss the whole
              // amount by a cent or so.
              tempResult = result.multiply(costingPercentage).divide(BigDecimal.valueOf(100,0), 2, RoundingMode.HALF_UP);
              tempResult = tempResult.setScale(2, RoundingMode.HALF_UP);
              totalResult = totalResult.add(tempResult);
              tempQuantity = factor1.multiply(costingPercentage).divide(BigDecimal.valueOf(100,0), 2, RoundingMode.HALF_UP);
              tempQuantity = tempQuantity.setScale(2, RoundingMode.HALF_UP);
              totalQuantity = totalQuantity.add(tempQuantity);
              // the last part at 100 % takes over the rounding difference
              if (!partCostCenterIterator.hasNext() && BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == 0)
              {
                // For example, 10.00 split at 33.33 %, 33.33 % and 33.34 % gives 3.33 three times,
                // 9.99 in all; the last part absorbs the difference and books 3.34.
                if (result.compareTo(totalResult) != 0 || factor1.compareTo(totalQuantity) != 0)
                {
                  tempResult = tempResult.subtract(totalResult.subtract(result));
                  totalResult = result;
                  tempQuantity = tempQuantity.subtract(totalQuantity.subtract(factor1));
                  totalQuantity = factor1;
                }
              }
              // If the shares reach 100 % at a part that is not the iterator's last, the
              // shortfall, which is positive here because the total is below the result, is added
              // to that part.
              if (BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == 0 && BigDecimalMapper.compareTo(totalResult, result) < 0)
              {
                BigDecimal diff = result.subtract(totalResult);
                if (diff.signum() == 1)
                  tempResult = tempResult.add(diff);
                else
                  tempResult = tempResult.add(diff.multiply(BigDecimal.valueOf(-1L)));
              }
              if (BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == 0 && BigDecimalMapper.compareTo(totalQuantity, factor1) < 0)
              {
                BigDecimal diff = factor1.subtract(totalQuantity);
                if (diff.signum() == 1)
                  tempQuantity = tempQuantity.add(diff);
                else
                  tempQuantity = tempQuantity.add(diff.multiply(BigDecimal.valueOf(-1L)));
              }
              // With a root cost center in the filter, the parts are computed but not booked.
              if(!mUseRootCostCenter)
              {
                EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                               statisticalValueKey, valueTypeKey, tempResult, tempQuantity, percentage);
                employeeForJournal.setCostCenterKey(StringMapper.isNullString(costcenterallContainer.costcenterkey) ? "": costcenterallContainer.costcenterkey);
                employeeForJournal.setCostCenterDescription(StringMapper.isNullString(costcenterallContainer.shortdescription) ? "": costcenterallContainer.shortdescription);
                addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
              }
            }
          }
          // A remainder for the base is left only below 100 %, and a remainder of zero amount and
          // zero quantity is not booked.
          if (BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == -1)
          {
            tempResult = result.subtract(totalResult);
            tempQuantity = factor1.subtract(totalQuantity).setScale(2, RoundingMode.HALF_UP);
            if (BigDecimalMapper.compareTo(tempResult, ZERO) == 0 && BigDecimalMapper.compareTo(tempQuantity, ZERO) ==0)
            {

            }
            else
            {
              EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                             statisticalValueKey, valueTypeKey, tempResult, tempQuantity, percentage);
              employeeForJournal.setCostCenterKey(StringMapper.isNullString(baseCostCenterKey) ? "": baseCostCenterKey);
              employeeForJournal.setCostCenterDescription(StringMapper.isNullString(baseCostCenterDescription) ? "": baseCostCenterDescription);
              addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
            }
          }
        }
        else
        {
          // Without parts the whole amount goes to the base cost center, which shows as "keine"
          // when the employment's cost center record cannot be found.
          EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                         statisticalValueKey, valueTypeKey, result, factor1, percentage);
          employeeForJournal.setCostCenterKey(StringMapper.isNullString(baseCostCenterKey) ? "": baseCostCenterKey);
          employeeForJournal.setCostCenterDescription(StringMapper.isNullString(baseCostCenterDescription) ? "": baseCostCenterDescription);
          addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
        }
      }
      else
      {
        // A cost center set on the value position is used as it is, without any split.
        CostcenterallContainer costcenterallContainer = getCostCenter(oidCostCenter);
        EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                       statisticalValueKey, valueTypeKey, result, factor1, percentage);
        employeeForJournal.setCostCenterKey(costcenterallContainer == null || StringMapper.isNullString(costcenterallContainer.costcenterkey) ? "": costcenterallContainer.costcenterkey);
        employeeForJournal.setCostCenterDescription(costcenterallContainer == null || StringMapper.isNullString(costcenterallContainer.shortdescription) ? "": costcenterallContainer.shortdescription);
        addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
      }
    }
    else if (mCostUnit)
    {
      // The cost unit split works the same way. A missing base shows as "kein", and the cost unit
      // is stored as key plus description in a single field.
      if (StringMapper.compareTo(oidCostUnit, "") == 0)
      {
        CostunitallContainer baseCostunitallContainer = getCostUnit(employmentContainer.oidcostunit);
        String baseCostUnitKey = baseCostunitallContainer == null ? "kein": baseCostunitallContainer.costunitkey;
        String baseCostUnitDescription = baseCostunitallContainer == null? "": baseCostunitallContainer.shortdescription;
        List<PartcostunitContainer> partCostUnitList = getPartCostUnit(employmentContainer.getObjectid());
        if (!partCostUnitList.isEmpty())
        {
          Iterator<PartcostunitContainer> partCostUnitIterator = partCostUnitList.iterator();

          while (partCostUnitIterator.hasNext())
          {
            PartcostunitContainer partCostUnit = partCostUnitIterator.next();
            CostunitallContainer costunitallContainer = getCostUnit(partCostUnit.oidcostunit);
            if(costunitallContainer != null && !StringMapper.equal(costunitallContainer.costunitkey, baseCostUnitKey))
            {
              costingPercentage = partCostUnit.percentage;
              costingTotalPercentage = costingTotalPercentage.add(costingPercentage);
              tempResult = result.multiply(costingPercentage).divide(BigDecimal.valueOf(100,0), 2, RoundingMode.HALF_UP);
              tempResult = tempResult.setScale(2, RoundingMode.HALF_UP);
              totalResult = totalResult.add(tempResult);
              tempQuantity = factor1.multiply(costingPercentage).divide(BigDecimal.valueOf(100,0), 2, RoundingMode.HALF_UP);
              tempQuantity = tempQuantity.setScale(2, RoundingMode.HALF_UP);
              totalQuantity = totalQuantity.add(tempQuantity);
              // As with cost centers, the last part reaching exactly 100 % absorbs the rounding
              // difference of amount and quantity.
              if (!partCostUnitIterator.hasNext() && BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == 0)
              {
                if (result.compareTo(totalResult) != 0 || factor1.compareTo(totalQuantity) != 0) {
                  tempResult = tempResult.subtract(totalResult.subtract(result));
                  totalResult = result;
                  tempQuantity = tempQuantity.subtract(totalQuantity.subtract(factor1));
                  totalQuantity = factor1;
                }
              }
              // With a root cost unit in the filter, the parts are computed but not booked.
              if(!mUseRootCostUnit)
              {
                EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                               statisticalValueKey, valueTypeKey, tempResult, tempQuantity, percentage);
                employeeForJournal.setCostUnit((StringMapper.isNullString(costunitallContainer.costunitkey) ? "": costunitallContainer.costunitkey) 
                                            +" "+(StringMapper.isNullString(costunitallContainer.shortdescription) ? "": costunitallContainer.shortdescription));
                addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
              }
            }
          }
          if (BigDecimalMapper.compareTo(costingTotalPercentage, BigDecimal.valueOf(10000,2)) == -1)
          {
            tempResult = result.subtract(totalResult);
            tempQuantity = factor1.subtract(totalQuantity);
            if (BigDecimalMapper.compareTo(tempResult, ZERO) == 0 && BigDecimalMapper.compareTo(tempQuantity, ZERO) ==0)
            {

            }
            else
            {
              EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                             statisticalValueKey, valueTypeKey, tempResult, tempQuantity, percentage);
              employeeForJournal.setCostUnit((StringMapper.isNullString(baseCostUnitKey) ? "": baseCostUnitKey) 
                                          + " " + (StringMapper.isNullString(baseCostUnitDescription) ? "": baseCostUnitDescription));
              addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
            }
          }
        }
        else
        {
          EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                         statisticalValueKey, valueTypeKey, result, factor1, percentage);
          employeeForJournal.setCostUnit((StringMapper.isNullString(baseCostUnitKey) ? "": baseCostUnitKey) 
                                      +" "+(StringMapper.isNullString(baseCostUnitDescription) ? "": baseCostUnitDescription));
          addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
        }
      }
      else
      {
        CostunitallContainer costunitallContainer = getCostUnit(oidCostUnit);
        EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                       statisticalValueKey, valueTypeKey, result, factor1, percentage);
        employeeForJournal.setCostUnit((costunitallContainer == null || StringMapper.isNullString(costunitallContainer.costunitkey) ? "": costunitallContainer.costunitkey) 
                                    +" "+(costunitallContainer == null || StringMapper.isNullString(costunitallContainer.shortdescription) ? "": costunitallContainer.shortdescription));
        addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
      }
    }
    else
    {
      // When neither column is shown, one entry is booked, with cost center and cost unit taken
      // from the employee.
      EmployeeForJournal employeeForJournal = new EmployeeForJournal(employee, validDate, accountKey,
                                                                     statisticalValueKey, valueTypeKey, result, factor1, percentage);
      addToEmployeeForJournaHashMap(employeeForJournaHashMap, employeeForJournal);
    }
  }

  /**
   * Merges an entry into the map under employee oid, month, cost center text and cost unit text. A
   * later entry with the same key only adds its amount and quantity to the first entry, whose
   * other fields stay. For example, 10.00 and 5.00 for the same employee, month and cost center
   * become one entry of 15.00.
   */
  private void addToEmployeeForJournaHashMap(Map<String, EmployeeForJournal> employeeForJournaHashMap,
                                             EmployeeForJournal employeeForJournal)
  {
    String key = employeeForJournal.getOidEmployee() +
        employeeForJournal.getMonat() +
        employeeForJournal.getCostCenter() +
        employeeForJournal.getCostUnit();

    EmployeeForJournal tempEmployeeForJournal = employeeForJournaHashMap.get(key);
    if (tempEmployeeForJournal == null)
      employeeForJournaHashMap.put(key, employeeForJournal);
    else
    {
      tempEmployeeForJournal.setAmount(tempEmployeeForJournal.getAmount().add(employeeForJournal.getAmount()));
      tempEmployeeForJournal.setQuantity(tempEmployeeForJournal.getQuantity().add(employeeForJournal.getQuantity()));
    }
  }

  private void getPCompanyDatas(PCompany pCompany) throws BusinessDomainException
  {
    // The company description comes from the foundations valid at the effective date and the range
    // end; the company key comes straight from the company.
    FIELD_FIRMA_BEZEICHNUNG = pCompany.getCompanyFoundations(mForEffectiveDate, mForValidUntilDate).
        getFoundations().getShortDescription();
    FIELD_FIRMA_NR = pCompany.getPCompanyKey();
  }

  private String getChangeString(Object[] columnResults, Date validFrom)
  {
    // Concatenates the values of the columns flagged for page change. In monthly mode the period
    // start as dd.MM.yyyy goes in front, and next() reads it back for the month name.
    String changeString = "";
    if (mChangeOfEndS1)
      changeString += columnResults[0].toString();
    if (mChangeOfEndS2)
      changeString += columnResults[1].toString();
    if (mChangeOfEndS3)
      changeString += columnResults[2].toString();
    if (mChangeOfEndS4)
      changeString += columnResults[3].toString();
    if (mChangeOfEndS5)
      changeString += columnResults[4].toString();
    if (mChangeOfEndS6)
      changeString += columnResults[5].toString();
    if (mMonthly)
      changeString = DateMapper.toDDMMYYYYPointSeparationString(validFrom) + changeString;
    
    return changeString;
  }

  private String createShortString(String str)
  {
    // Keeps at most the first 20 characters.
    String tempStr = str;
    if (str.length() > 20)
      tempStr = str.substring(0, 20);
    return tempStr;
  }

  private void checkPersonnelNumberLength(String str)
  {
    // Keeps the maximum length seen after ReportHelper.removeZeroFromLeft. The constructor runs it
    // for every employee before getMaps, so all entries use the same width.
    int length = ReportHelper.removeZeroFromLeft(str).length();
    mPersonnelNumberLength = mPersonnelNumberLength < length ? length : mPersonnelNumberLength;
  }
  
  private String getMonth(int month)
  {
    // Returns the German month name for 1 to 12, and "keiner" for any other number.
    String monat = "keiner";
    switch (month)
    {
      case 1:
        monat = "Januar";
        break;
      case 2:
        monat = "Februar";
        break;
      case 3:
        monat = "März";
        break;
      case 4:
        monat = "April";
        break;
      case 5:
        monat = "Mai";
        break;
      case 6:
        monat = "Juni";
        break;
      case 7:
        monat = "Juli";
        break;
      case 8:
        monat = "August";
        break;
      case 9:
        monat = "September";
        break;
      case 10:
        monat = "Oktober";
        break;
      case 11:
        monat = "November";
        break;
      case 12:
        monat = "Dezember";
        break;
      default:
        break;
    }
    return monat;
  }
  
  /**
   * Fills mCalculationbasicHashMap from calculation records whose effectivefrom lies in the months
   * of the range for account reports, or in the effective month for other bases. Only records
   * whose validfrom lies before their effectivefrom, meaning back-dated calculations, are kept.
   */
  private void getCalculationbasic()
  {
    try
    {
      Conjunction conjunction;
      if (mBasisOfReport == BasisOfReportEnum.BORE_ACCOUNTS)
      {
        conjunction = Restrictions.conjunction(new Criterion[] {
            Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidFromDate))),
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidUntilDate)))
        });
      }
      else
      {
        conjunction = Restrictions.conjunction(new Criterion[] {
            Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate)))
        });
      }
      PersistencyDataSet CalculationbasicDatas = daoCalculationbasic.getDataSet(null, conjunction);
      while (CalculationbasicDatas.hasNext())
      {
        CalculationbasicContainer container =
            (CalculationbasicContainer) (Object) CalculationbasicDatas.getNext();
        if (DateHelper.before(container.validfrom, container.effectivefrom))
        {
          Map<Date, Date> rrDateHashMap = mCalculationbasicHashMap.get(container.oidemployee);
          // The first qualifying record of an employee creates that employee's map.
          if (rrDateHashMap == null)
          {
            rrDateHashMap = new HashMap<>();
            rrDateHashMap.put(container.effectivefrom, container.validfrom);
            mCalculationbasicHashMap.put(container.oidemployee, rrDateHashMap);
            continue;
          }
          Date tempDate = rrDateHashMap.get(container.effectivefrom);
          if (tempDate == null)
          {
            rrDateHashMap.put(container.effectivefrom, container.validfrom);
            continue;
          }
          // keep the earliest validfrom per effective date
          tempDate =
              DateHelper.before(tempDate, container.validfrom) ? tempDate : container.validfrom;
          rrDateHashMap.put(container.effectivefrom, tempDate);
        }
      }
    }
    catch (Exception e)
    {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

   /**
    * Returns the employee's positions of one value type that are effective in effectiveDate's
    * month and overlap the span from returnCalculationDate to the end of its month. Results are
    * limited by the valuetypenumber condition and to positions without additionalamount2.
    */
   private List<ValuepositionContainer> getReturnCalculationDatasNew(String oidEmployee, String oidValueType,
         Date returnCalculationDate, Date effectiveDate) {
      List<ValuepositionContainer> results = new ArrayList<ValuepositionContainer>();
      try {
         PersistencyDataSet rrValuePositionDatas = daoValueposition
               .getDataSet(null,
                     Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", oidEmployee),
                           Restrictions.eq("oidvaluetype", oidValueType),
                           Restrictions.le("effectivefrom", DateMapper.toString(DateHelper
                                 .getLastDayOfMonth(effectiveDate))),
                           Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper
                                 .getFirstDayOfMonth(effectiveDate))),
                           Restrictions.le("validfrom", DateMapper.toString(DateHelper
                                 .getLastDayOfMonth(returnCalculationDate))),
                           Restrictions.ge("validuntil", DateMapper.toString(returnCalculationDate)),
                           Restrictions.lt("valuetypenumber", "870000") }));
         while (rrValuePositionDatas.hasNext()) {
            ValuepositionContainer container = (ValuepositionContainer) rrValuePositionDatas.getNext();
            if (container != null && BigDecimalMapper.isZeroOrNull(container.additionalamount2)) {
               results.add(container);
            }

         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return results;
   }

   /**
    * Returns the same selection as getReturnCalculationDatasNew, but effective exactly on
    * effectiveDate, which the caller sets to the last day before the current month.
    */
   private List<ValuepositionContainer> getReturnCalculationDatasOld(String oidEmployee, String oidValueType,
         Date returnCalculationDate, Date effectiveDate) {
      List<ValuepositionContainer> results = new ArrayList<ValuepositionContainer>();
      try {
         PersistencyDataSet rrValuePositionDatas = daoValueposition
               .getDataSet(null,
                     Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", oidEmployee),
                           Restrictions.eq("oidvaluetype", oidValueType),
                           Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                           Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
                           Restrictions.le("validfrom", DateMapper.toString(DateHelper
                                 .getLastDayOfMonth(returnCalculationDate))),
                           Restrictions.ge("validuntil", DateMapper.toString(returnCalculationDate)),
                           Restrictions.lt("valuetypenumber", "870000") }));
         while (rrValuePositionDatas.hasNext()) {
            ValuepositionContainer container = (ValuepositionContainer) rrValuePositionDatas.getNext();
            if (container != null && BigDecimalMapper.isZeroOrNull(container.additionalamount2)) {
               results.add(container);
            }

         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return results;
   }

   /**
    * Returns the first employment record of the employee that is valid in validDate's month and
    * effective in effectiveDate's month, or null when there is none.
    */
   private EmploymentallContainer getEmployment(String oidEmployee, Date effectiveDate, Date validDate) {
      EmploymentallContainer container = null;

      PersistencyDataSet employmentalDataSet = daoEmploymentall
            .getDataSet(
                  null,
                  Restrictions
                        .conjunction(new Criterion[] {
                              Restrictions.le("validfrom", DateMapper.toString(DateHelper
                                    .getLastDayOfMonth(validDate))),
                              Restrictions.ge("validuntil", DateMapper.toString(DateHelper
                                    .getFirstDayOfMonth(validDate))), Restrictions.le("effectivefrom", DateMapper
                                    .toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                              Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper
                                    .getFirstDayOfMonth(effectiveDate))),
                              Restrictions.eq("oidemployee", oidEmployee) }));
      container = (EmploymentallContainer) employmentalDataSet.getNext();
      return container;
   }

   /**
    * Returns every part cost center record of the employment, without a date filter and in query
    * order. The order decides which part absorbs rounding differences.
    */
   private List<PartcostcenterContainer> getPartCostCenter(String oidEmployment) {
      List<PartcostcenterContainer> partCostCenterList = new ArrayList<PartcostcenterContainer>();
      try {
         PersistencyDataSet partCostCenterAllDatas = daoPartcostcenter.getDataSet(null, Restrictions.eq("oidemployment",
               oidEmployment));
         while (partCostCenterAllDatas.hasNext()) {
            PartcostcenterContainer partcostcenterContainer = (PartcostcenterContainer) partCostCenterAllDatas.getNext();
            partCostCenterList.add(partcostcenterContainer);
         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return partCostCenterList;
   }

   /**
    * Returns every part cost unit record of the employment, without a date filter; the order again
    * decides which part absorbs rounding.
    */
   private List<PartcostunitContainer> getPartCostUnit(String oidEmployment) {
      List<PartcostunitContainer> partCostUnitList = new ArrayList<PartcostunitContainer>();
      try {
         PersistencyDataSet partCostUnitAllDatas = daoPartcostunit.getDataSet(null, Restrictions.eq("oidemployment",
               oidEmployment));
         while (partCostUnitAllDatas.hasNext()) {
            PartcostunitContainer partcostunitContainer = (PartcostunitContainer) partCostUnitAllDatas.getNext();
            partCostUnitList.add(partcostunitContainer);
         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return partCostUnitList;
   }

   /**
    * Returns the first cost center record valid on the last day of the range and effective at the
    * effective date, or null. It is called for each part and each entry, and queries again every
    * time.
    */
   private CostcenterallContainer getCostCenter(String oidCostCenter) {
      CostcenterallContainer container = null;
      try {
         PersistencyDataSet costCenterAllDatas = daoCostcenterall
               .getDataSet(
                     null,
                     Restrictions.conjunction(new Criterion[] {
                           Restrictions.le("validfrom", DateMapper.toString(mForValidUntilDate)),
                           Restrictions.ge("validuntil", DateMapper.toString(mForValidUntilDate)),
                           Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                           Restrictions.ge("effectiveuntil", DateMapper.toString(mForEffectiveDate)),
                           Restrictions.eq("oidcostcenter", oidCostCenter) }));
         container = (CostcenterallContainer) costCenterAllDatas.getNext();
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return container;
   }

   /**
    * Returns the first cost unit record valid on the last day of the range and effective at the
    * effective date, or null.
    */
   private CostunitallContainer getCostUnit(String oidCostUnit) {
      CostunitallContainer container = null;
      try {
         PersistencyDataSet costUnitAllDatas = daoCostunitall.getDataSet(null, Restrictions.conjunction(new Criterion[] {
               Restrictions.le("validfrom", DateMapper.toString(mForValidUntilDate)),
               Restrictions.ge("validuntil", DateMapper.toString(mForValidUntilDate)),
               Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
               Restrictions.ge("effectiveuntil", DateMapper.toString(mForEffectiveDate)),
               Restrictions.eq("oidcostunit", oidCostUnit) }));
         container = (CostunitallContainer) costUnitAllDatas.getNext();
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      return container;
   }

   /**
    * Returns the company's assignment criterion effective at the effective date and valid on the
    * range end, and throws when the company has none.
    */
   private AssignmentCriteriaEnum getAssignmentCriteriaEnum(String oidPCompany) throws BusinessDomainException {
      PersistencyDataSet compAllocfdtDatas;
      try {
         compAllocfdtDatas = daoCompallocfdt.getDataSet(null, Restrictions.conjunction(new Criterion[] {
               Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
               Restrictions.ge("effectiveuntil", DateMapper.toString(mForEffectiveDate)),
               Restrictions.le("validfrom", DateMapper.toString(mForValidUntilDate)),
               Restrictions.ge("validuntil", DateMapper.toString(mForValidUntilDate)),
               Restrictions.eq("oidpcompany", oidPCompany) }));
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
      CompallocfdtContainer compAllocfdtContainer = (CompallocfdtContainer) compAllocfdtDatas.getNext();
      if (compAllocfdtContainer != null) {
         return AssignmentCriteriaEnumMapper.toAssignmentCriteriaEnum(compAllocfdtContainer.assignmentcriteria);
      }
      else {
         throw AllocationExceptionMapper.makeNoAssignmentCriteriaForPCompanyException();
      }
   }

   /**
    * Sums the amounts of the entries stored under the key, and returns 0.00 when the key is
    * absent.
    */
   private BigDecimal getAmount(String key) {
      List<EmployeeForJournal> employeeForJournalList = mOidEmployeeHashMap.get(key);
      BigDecimal amount = ZERO;
      if (employeeForJournalList != null) {
         Iterator<EmployeeForJournal> employeeForJournalIterator = employeeForJournalList.iterator();
         while (employeeForJournalIterator.hasNext()) {
            EmployeeForJournal employeeForJournal = employeeForJournalIterator.next();
            amount = amount.add(employeeForJournal.getAmount());
         }
      }
      return amount;
   }

   /**
    * Sums the quantities under the key, the same way as getAmount.
    */
   private BigDecimal getQuantity(String key) {
      List<EmployeeForJournal> employeeForJournalList = mOidEmployeeHashMap.get(key);
      BigDecimal quantity = ZERO;
      if (employeeForJournalList != null) {
         Iterator<EmployeeForJournal> employeeForJournalIterator = employeeForJournalList.iterator();
         while (employeeForJournalIterator.hasNext()) {
            EmployeeForJournal employeeForJournal = employeeForJournalIterator.next();
            quantity = quantity.add(employeeForJournal.getQuantity());
         }
      }
      return quantity;
   }

   /**
    * Sums the percentages under the key, so several entries can add up to more than 100.
    */
   private BigDecimal getPercentage(String key) {
      List<EmployeeForJournal> employeeForJournalList = mOidEmployeeHashMap.get(key);
      BigDecimal percentage = ZERO;
      if (employeeForJournalList != null) {
         Iterator<EmployeeForJournal> employeeForJournalIterator = employeeForJournalList.iterator();
         while (employeeForJournalIterator.hasNext()) {
            EmployeeForJournal employeeForJournal = employeeForJournalIterator.next();
            percentage = percentage.add(employeeForJournal.getPercentage());
         }
      }
      return percentage;
   }

   /**
    * Looks up the employee persistency manager bean on every call.
    */
   protected IEmployeePersistencyManager getIEmployeePM() {
      return UtilitiesManager.getBean("employeePersistencyManager",
            IEmployeePersistencyManager.class);
   }

   /**
    * Klasse, die die für Jasper benötigten Daten enthält.
    */
   class EmployeeForJournal {

      private CostingReportDataSource parent;
      private final String oidEmployee;
      private final String name;
      private String personnelNumber;
      private String personnelNumber_name;
      private final String account;
      private final String statisticalvalue;
      private final String valueType;
      private final String plant;
      private final String employeeCircle;
      private final String employeeGroup;
      private final String employeeFunction;
      /**
       * Mutable because getEmployeeForJournal overwrites the cost center and cost unit texts with
       * the split target after construction.
       */
      private String costCenterKey;
      private String costCenterShortDescription;
      private String costUnit;
      private final String department;
      private final String orgUnit;
      private final String personInCharge1;
      private final String personInCharge2;
      /**
       * Mutable so that addToEmployeeForJournaHashMap can add later entries into the first one.
       */
      private BigDecimal amount;
      private BigDecimal quantity;
      private final BigDecimal percentage;
      private final Date validDate;

      public EmployeeForJournal(EmployeeForReport employee, Date validDate, String account, String statisticalvalue,
            String valueType, BigDecimal amount, BigDecimal quantity, BigDecimal percentage)
            throws BusinessDomainException {
         this.oidEmployee = employee.getOidEmployee();
         // The name is "surname, firstname", with empty parts where a name is missing.
         this.name = (StringMapper.isNullString(employee.getSurname()) ? "" : employee.getSurname()) + ", "
               + (StringMapper.isNullString(employee.getFirstname()) ? "" : employee.getFirstname());
         if (!StringMapper.isNullString(employee.getPersonnelNumber())) {
            String pCompanyKey = mReportValues.getPCompanyKey(employee.getOidPCompany());
            // nur die letzten mPersonnelNumberLength Stellen der 8-stelligen Personalnummer
            this.personnelNumber = employee.getPersonnelNumber().substring(8 - mPersonnelNumberLength);
            // In consolidation mode the number prints as company key, slash, number;
            // personnelNumber_name appends the name after a space.
            this.personnelNumber = mIsSuperiorForConsolidation ? pCompanyKey + "/" + personnelNumber : personnelNumber;
            this.personnelNumber_name = this.personnelNumber + " " + this.name;
         }
         else {
            this.personnelNumber = "";
            this.personnelNumber_name = "";
         }
         this.validDate = validDate;
         this.account = account;
         this.statisticalvalue = statisticalvalue;
         this.valueType = valueType;

         // Each attribute text is its key, a space and its description, with an empty key and
         // "keine" or "kein" in place of missing parts. These texts become the column keys in
         // getMaps.
         this.plant = (StringMapper.isNullString(employee.getPlantKey()) ? "" : employee.getPlantKey()) + " "
               + (StringMapper.isNullString(employee.getPlantDescription()) ? "keine" : employee.getPlantDescription());
         this.employeeCircle = (StringMapper.isNullString(employee.getEmployeeCircleKey()) ? "" : employee
               .getEmployeeCircleKey())
               + " "
               + (StringMapper.isNullString(employee.getEmployeeCircleDescription()) ? "keine" : employee
                     .getEmployeeCircleDescription());
         this.employeeGroup = (StringMapper.isNullString(employee.getEmployeeGroupKey()) ? "" : employee
               .getEmployeeGroupKey())
               + " "
               + (StringMapper.isNullString(employee.getEmployeeGroupDescription()) ? "keine" : employee
                     .getEmployeeGroupDescription());
         this.employeeFunction = (StringMapper.isNullString(employee.getEmployeeFunctionKey()) ? "" : employee
               .getEmployeeFunctionKey())
               + " "
               + (StringMapper.isNullString(employee.getEmployeeFunctionDescription()) ? "keine" : employee
                     .getEmployeeFunctionDescription());

         // Key and description are stored separately because column codes 21 and 22 show them
         // separately, while getCostCenter joins them.
         this.costCenterKey = StringMapper.isNullString(employee.getCostCenterKey()) ? "" : employee.getCostCenterKey();
         this.costCenterShortDescription = StringMapper.isNullString(employee.getCostCenterDescription()) ? "keine"
               : employee.getCostCenterDescription();
         this.costUnit = (StringMapper.isNullString(employee.getCostUnitKey()) ? "" : employee.getCostUnitKey()) + " "
               + (StringMapper.isNullString(employee.getCostUnitDescription()) ? "kein" : employee
                     .getCostUnitDescription());

         this.department = (StringMapper.isNullString(employee.getDepartmentKey()) ? "" : employee.getDepartmentKey())
               + " "
               + (StringMapper.isNullString(employee.getDepartmentDescription()) ? "keine" : employee
                     .getDepartmentDescription());
         this.orgUnit = (StringMapper.isNullString(employee.getOrgUnitKey()) ? "" : employee.getOrgUnitKey()) + " "
               + (StringMapper.isNullString(employee.getOrgUnitDescription()) ? "keine" : employee
                     .getOrgUnitDescription());
         this.personInCharge1 = (StringMapper.isNullString(employee.getPersonInCharge1Key()) ? "" : employee
               .getPersonInCharge1Key())
               + " "
               + (StringMapper.isNullString(employee.getPersonInCharge1Description()) ? "kein" : employee
                     .getPersonInCharge1Description());
         this.personInCharge2 = (StringMapper.isNullString(employee.getPersonInCharge2Key()) ? "" : employee
               .getPersonInCharge2Key())
               + " "
               + (StringMapper.isNullString(employee.getPersonInCharge2Description()) ? "kein" : employee
                     .getPersonInCharge2Description());

         this.amount = amount;
         this.quantity = quantity;
         this.percentage = percentage;
      }

      /**
       * @return the amount
       */
      public BigDecimal getAmount() {
         return amount;
      }

      /**
       * Formatiert den Betrag im Waehrungsformat.
       */
      public String getAmountString() {
         return parent.toCurrencyFormat(amount);
      }

      /**
       * The joined text is the column value for code 3 and part of the merge key.
       */
      public String getCostCenter() {
         return costCenterKey + " " + costCenterShortDescription;
      }

      public String getCostCenterKey() {
         return costCenterKey;
      }

      public String getCostCenterShortDescription() {
         return costCenterShortDescription;
      }

      public String getCostUnit() {
         return costUnit;
      }

      public String getDepartment() {
         return department;
      }

      public String getEmployeeCircle() {
         return employeeCircle;
      }

      public String getEmployeeGroup() {
         return employeeGroup;
      }

      public String getEmployeeFunction() {
         return employeeFunction;
      }

      public String getName() {
         return name;
      }

      public String getOidEmployee() {
         return oidEmployee;
      }

      public String getOrgUnit() {
         return orgUnit;
      }

      public BigDecimal getPercentage() {
         return percentage;
      }

      public String getPersonInCharge1() {
         return personInCharge1;
      }

      public String getPersonInCharge2() {
         return personInCharge2;
      }

      public String getPlant() {
         return plant;
      }

      public BigDecimal getQuantity() {
         return quantity;
      }

      public String getQuantityString() {
         return parent.toCurrencyFormat(quantity);
      }

      /**
       * @return the account
       */
      public String getAccount() {
         return account;
      }

      /**
       * @return the statisticalvalue
       */
      public String getStatisticalvalue() {
         return statisticalvalue;
      }

      /**
       * @return the valueType
       */
      public String getValueType() {
         return valueType;
      }

      /**
       * @param amount
       *           the amount to set
       */
      public void setAmount(BigDecimal amount) {
         this.amount = amount;
      }

      /**
       * @param costCenterKey
       *           the costCenterKey to set
       */
      public void setCostCenterKey(String costCenterKey) {
         this.costCenterKey = costCenterKey;
      }

      /**
       * @param costCenterDescription
       *           the costCenterShortDescription to set
       */
      public void setCostCenterDescription(String costCenterDescription) {
         this.costCenterShortDescription = costCenterDescription;
      }

      /**
       * @param costUnit
       *           the costUnit to set
       */
      public void setCostUnit(String costUnit) {
         this.costUnit = costUnit;
      }

      /**
       * @param quantity
       *           the quantity to set
       */
      public void setQuantity(BigDecimal quantity) {
         this.quantity = quantity;
      }

      /**
       * @return the personnelNumber
       */
      public String getPersonnelNumber() {
         return personnelNumber;
      }

      public String getPersonnelNumber_name() {
         return personnelNumber_name;
      }

      /**
       * Drops the day from dd.MM.yyyy, giving MM.yyyy. The result is used as the month column
       * value, in the merge key and by DateListComparator.
       */
      public String getMonat() {
         return DateMapper.toDDMMYYYYPointSeparationString(validDate).substring(3);
      }

   }

	/*
	 * Aggregat-Container für die Darstellung eines
	 * Abrechnungsbereiches/Ergebnissesatzes
	 */
	class ResultBean {
		/**
		 * Holds a result and factor1 for one cost center and cost unit pair; addResult and
		 * addFactor1 accumulate further amounts into them.
		 */
		private String oidCostCenter;
		private String oidCostUnit;
		private BigDecimal result;
		private BigDecimal factor1;

		public ResultBean(final String oidCostCenter, final String oidCostUnit, final BigDecimal result,
				final BigDecimal factor1) {
			this.oidCostCenter = oidCostCenter;
			this.oidCostUnit = oidCostUnit;
			this.result = result;
			this.factor1 = factor1;
		}

		public void addResult(final BigDecimal result) {
			this.result = this.result.add(result);
		}

		public void addFactor1(final BigDecimal factor1) {
			this.factor1 = this.factor1.add(factor1);
		}

		public BigDecimal getFactor1() {
			return factor1;
		}

		public String getOidCostCenter() {
			return oidCostCenter;
		}

		public String getOidCostUnit() {
			return oidCostUnit;
		}

		public BigDecimal getResult() {
			return result;
		}

		public void setFactor1(final BigDecimal factor1) {
			this.factor1 = factor1;
		}

		public void setOidCostCenter(final String oidCostCenter) {
			this.oidCostCenter = oidCostCenter;
		}

		public void setOidCostUnit(final String oidCostUnit) {
			this.oidCostUnit = oidCostUnit;
		}

		public void setResult(final BigDecimal result) {
			this.result = result;
		}

	}

	/**
	 * One account line of the allocation: allocation key, account and optional value type texts,
	 * assignment criterion and assigned object oid, debit or credit sign, and the value types
	 * booked on it. initFinanceAccount builds it, and processAccount filters and sorts it.
	 */
	class FinanceAccountBean {
		private final String allocationKey;
		private final String accountKey;
		private final String accountDescription;
		private final String valueTypeKey;
		private final String valueTypeDescription;
		private final AssignmentCriteriaEnum assignmentcriteria;
		private final String oidAssignmentcriteria;
		private final int accountigsymbol;
		private final List<ValueTypeBean> valueTypeBeanList;

		public FinanceAccountBean(final String allocationKey, final String accountKey, final String accountDescription,
				final String valueTypeKey, final String valueTypeDescription,
				final AssignmentCriteriaEnum assignmentcriteria, final String oidAssignmentcriteria,
				final int accountigsymbol, final List<ValueTypeBean> valueTypeBeanList) {
			this.allocationKey = allocationKey;
			this.accountKey = accountKey;
			this.accountDescription = accountDescription;
			this.valueTypeKey = valueTypeKey;
			this.valueTypeDescription = valueTypeDescription;
			this.valueTypeBeanList = valueTypeBeanList;
			this.assignmentcriteria = assignmentcriteria;
			this.accountigsymbol = accountigsymbol;
			this.oidAssignmentcriteria = oidAssignmentcriteria;
		}

		/**
		 * Appends to the list passed to the constructor, which initFinanceAccount creates anew for
		 * each bean.
		 */
		public void addValueTypeBean(final ValueTypeBean vtBean) {
			valueTypeBeanList.add(vtBean);
		}

		public String getAllocationKey() {
			return allocationKey;
		}

		public String getAccountKey() {
			return accountKey;
		}

		public String getAccountDescription() {
			return accountDescription;
		}

		public String getValueTypeKey() {
			return valueTypeKey;
		}

		public String getValueTypeDescription() {
			return valueTypeDescription;
		}

		public List<ValueTypeBean> getValueTypeBeanList() {
			return valueTypeBeanList;
		}

		public AssignmentCriteriaEnum getAssignmentcriteria() {
			return assignmentcriteria;
		}

		public String getOidAssignmentcriteria() {
			return oidAssignmentcriteria;
		}

		/**
		 * Only accountigsymbol 0 counts as debit; processAccount flips the sign of the value types
		 * on every other line.
		 */
		public boolean isDebit() {
			return accountigsymbol == 0;
		}
	}

}
