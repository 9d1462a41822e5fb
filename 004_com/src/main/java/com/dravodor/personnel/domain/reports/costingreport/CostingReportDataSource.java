package com.dravodor.personnel.domain.reports.costingreport;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.PrintMethodeEnum;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.costingreportpre.BasisOfReportEnum;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.company.compallocextend.ICompallocextendDao;
import com.dravodor.personnel.persistency.company.compallocfdt.ICompallocfdtDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.ICostcenterallDao;
import com.dravodor.personnel.persistency.designationtype.costunitall.ICostunitallDao;
import com.dravodor.personnel.persistency.employee.employmentall.IEmploymentallDao;
import com.dravodor.personnel.persistency.employee.partcostcenter.IPartcostcenterDao;
import com.dravodor.personnel.persistency.employee.partcostunit.IPartcostunitDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.report.costingreportpre.ICostingreportpreDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * JasperReports data source for the costing report. All rows are built in the constructor and then
 * served from mColumnResultsIterator.
 */
public class CostingReportDataSource implements JRDataSource {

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
	 * Scale 2 gives 0.00. BigDecimal.equals takes scale into account, so this value is not equal
	 * to BigDecimal.ZERO under equals, only under compareTo.
	 */
	private static final BigDecimal ZERO = BigDecimal.valueOf(0L, 2);
	private final Object FIELD_USER;
	private final Object FIELD_DATE;
	private final Object FIELD_RELEASE;
	private final Object FIELD_REPORT_NAME;

	private Object FIELD_FIRMA_BEZEICHNUNG;
	private Object FIELD_FIRMA_NR;

	private Object FIELD_COLUMN1;
	private Object FIELD_COLUMN2;
	private Object FIELD_COLUMN3;
	private Object FIELD_COLUMN4;
	private Object FIELD_COLUMN5;
	private Object FIELD_COLUMN6;

	private Object FIELD_COLUMN1_NAME;
	private Object FIELD_COLUMN2_NAME;
	private Object FIELD_COLUMN3_NAME;
	private Object FIELD_COLUMN4_NAME;
	private Object FIELD_COLUMN5_NAME;
	private Object FIELD_COLUMN6_NAME;

	private Object FIELD_PAGECHANGE;

	private final Object FIELD_VALIDFROM;
	private final Object FIELD_VALIDUNTIL;
	private final Object FIELD_EFFECTIVEFROM;
	private Object FIELD_ZUSATZ;
	private Object FIELD_MONAT;

	private Boolean FIELD_RIGHT_1 = Boolean.FALSE;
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
	private Boolean FIELD_BALKEN = Boolean.TRUE;

	private final Date mForValidFromDate;
	private final Date mForValidUntilDate;
	private final Date mForEffectiveDate;

	private final String mOidCostingReport;
	private String mReportName;

	private String[] mResultAll;
	private ValueTypeBean[] mVTBeanArray;

	private FinanceAccountBean[] mFinanceAccountBeanArray;

	private StatisticalValue[] mStatisticalValueArray;

	private final ReportValues mReportValues;

	private BasisOfReportEnum mBasisOfReport; // WERTTYPEN ODER KONTEN ODER
												// STATISTISCHE WERTE

	private int mPersonnelNumberLength = 0;
	private int mAlignment,
			mColumn1, mColumn2, mColumn3, mColumn4, mColumn5, mColumn6;

	private int mColumnAmount = 10;
	private int mColumnValueType = 10;
	private int mColumnStatisticalValue = 10;
	private int mColumnAccount = 10;
	private int mColumnQuantity = 10;
	private int mColumnQuantityAmount = 10;
	private int mColumnPercentage = 10;

	private boolean mMonthly;

	/** TRUE : ONE MONTH; FALSE : FORTLAUFEND ******************************* */
	private boolean mMonth;
	private boolean mSelectAllValues;

	private boolean mTotalSFormation1;
	private boolean mTotalSFormation2;
	private boolean mTotalSFormation3;
	private boolean mTotalSFormation4;
	private boolean mTotalSFormation5;
	private boolean mTotalSFormation6;
	private boolean mChangeOfEndS1;
	private boolean mChangeOfEndS2;
	private boolean mChangeOfEndS3;
	private boolean mChangeOfEndS4;
	private boolean mChangeOfEndS5;
	private boolean mChangeOfEndS6;

	private boolean mNext = false;
	private boolean mReturnCalculation = false;

	private boolean mCostCenter = false;
	private boolean mCostUnit = false;

	private boolean mUseRootCostCenter = false;
	private boolean mUseRootCostUnit = false;
	private boolean mIncludeWithDrawal = false;

	private final boolean mIsSuperiorForConsolidation;

	private final Iterator<Object[]> mColumnResultsIterator;

	private ProgressBarUpdater mProgressBar;

	private List<Object[]> mColumnResultsList = new ArrayList<>();
	private final Map<String, ValuetypesallContainer> mValueTypesAllHashMap = new HashMap<>();
	private Map<String, List<EmployeeForJournal>> mOidEmployeeHashMap = new HashMap<>();
	private Map<String, Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>>> mColumnHashMap = new HashMap<>();
	private final Map<String, Map<Date, Date>> mCalculationbasicHashMap = new HashMap<>();
	private final Map<String, List<String>> mKontierungsZuordnungsMap = new HashMap<>();
	private final PrintMethodeEnum mPrintMethode;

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
		// The period is widened to whole months: 15.03 to 10.05 becomes 01.03 to 31.05. The month
		// loop and the printed validity fields rely on these bounds.
		mForValidFromDate = DateHelper.getFirstDayOfMonth(validFrom);
		mForValidUntilDate = DateHelper.getLastDayOfMonth(validUntil);
		mPrintMethode = printMethode;
		mProgressBar = progressBar;

		// This runs before anything reads mBasisOfReport, mMonth, mMonthly or mReportName, so it
		// has to stay first.
		getCostingReportDatas();

		if (mBasisOfReport == BasisOfReportEnum.BORE_ACCOUNTS) {
			mReturnCalculation = true;
			getCalculationbasic();
		} else {
			// For value-type and statistical reports the calculation basis is loaded only when the
			// effective month equals both the first and the last period month. Effective 15.04
			// with period 01.04–30.04 loads it; the same effective date with 01.03–30.04 does not.
			if (DateHelper.compare(DateHelper.getFirstDayOfMonth(mForEffectiveDate),
					DateHelper.getFirstDayOfMonth(mForValidFromDate)) == 0
					&& DateHelper.compare(DateHelper.getFirstDayOfMonth(mForEffectiveDate),
							DateHelper.getFirstDayOfMonth(mForValidUntilDate)) == 0) {
				mReturnCalculation = true;
				getCalculationbasic();
			}
		}

		if (firstFilter != null) {
			// A root cost center or cost unit is used only when the first filter carries a
			// non-empty oid for it.
			mUseRootCostCenter = StringMapper.compareTo(firstFilter.oidCostCenter, "") != 0;
			mUseRootCostUnit = StringMapper.compareTo(firstFilter.oidCostUnit, "") != 0;
		}

		this.determineRowSettings();
		// Cost center rows and cost unit rows are exclusive; determineRowSettings must have run
		// before this check.
		if (this.mCostCenter && this.mCostUnit) {
			throw ReportExceptionMapper.makeOnlyCostCenterOrCostUnit();
		}

		Date beginMonthDate = DateHelper.getFirstDayOfMonth(mForValidFromDate);
		Date endMonthDate = DateHelper.getLastDayOfMonth(mForValidFromDate);
		int anzahlMonate = 1;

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

		// The generator gets the same month-aligned bounds as mForValidFromDate and
		// mForValidUntilDate.
		generator = new EmployeeForReportGenerator(sapc, firstFilter, secondFilters, thirdFilterStruct, sortStruct,
				effectiveDate, DateHelper.getFirstDayOfMonth(validFrom), DateHelper.getLastDayOfMonth(validUntil),
				errorList);

		EmployeeForReport[] efrs = generator.getEmployeesForReport();

		mIsSuperiorForConsolidation = generator.isSuperiorForConsolidation();

		this.getPCompanyDatas(generator.getPCompany());
		mReportValues = new ReportValues();

		// The case numbers follow mBasisOfReport.value(). Any other value loads nothing, and the
		// bean arrays stay null.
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

		FIELD_VALIDFROM = DateMapper.toDDMMYYYYPointSeparationString(DateHelper
				.getFirstDayOfMonth(mForValidFromDate));
		FIELD_VALIDUNTIL = DateMapper.toDDMMYYYYPointSeparationString(DateHelper
				.getLastDayOfMonth(mForValidUntilDate));
		FIELD_EFFECTIVEFROM = DateMapper.toDDMMYYYYPointSeparationString(mForEffectiveDate);

		FIELD_RELEASE = Version.getVersion();
		FIELD_USER = SessionContext.getInstance().getSession().getUserCode();
		FIELD_DATE = DateMapper.toDDMMYYYYPointSeparationString(new Date());
		FIELD_REPORT_NAME = mReportName;

		if (!mMonth && !mMonthly) { // FORTLAUFEND

			// Employee problems collected by the generator are passed to the callback as a domain
			// exception instead of aborting the report. The list is cleared so the same entries
			// are not reported again in a later month.
			if (!errorList.isEmpty()) {
				String[] temp = errorList.toArray(new String[errorList.size()]);
				BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(temp);
				errorList.clear();
				callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
			}

			List<String> employeeList = new ArrayList<>();
			List<EmployeeForReport> employeeForReportList = new ArrayList<>();
			Map<String, String> eeHashMap = new HashMap<>();

			for (int i = 0; i < efrs.length; i++) {

				// The key is employee oid plus employment valid-from. Repeated rows for the same
				// employment are skipped, while a second employment of the same employee counts as
				// its own entry.
				String tempEmployee = eeHashMap.get(efrs[i].getOidEmployee()
						+ DateMapper.toString(efrs[i].getEmploymentValidFrom()));

				if (StringMapper.isNullString(tempEmployee)) {

					this.checkPersonnelNumberLength(efrs[i].getPersonnelNumber());

					eeHashMap.put(efrs[i].getOidEmployee() + DateMapper.toString(efrs[i].getEmploymentValidFrom()),
							efrs[i].getOidEmployee());

					// Employees withdrawn before the period start are kept only when
					// mIncludeWithDrawal is set and mCalculationbasicHashMap holds an entry for
					// them. In the continuous branch that map is filled only for account reports
					// or single-month periods, so otherwise such employees are dropped.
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

			mResultAll = new String[employeeList.size()];
			mResultAll = employeeList.toArray(mResultAll);

			// An empty selection aborts the whole report. In the monthly branch this is checked
			// again for every month.
			if (mResultAll.length == 0) {
				throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
			}

			FIELD_MONATLICH = Boolean.FALSE;

			this.getMaps(employeeForReportList, this.mForValidFromDate, this.mForValidUntilDate);

		} else { // MONAT

			// Each pass handles one calendar month, then moves beginMonthDate to the first of the
			// next month. For 01.03–31.05 it runs for March, April and May, and every month adds
			// to mColumnHashMap through getMaps.
			while ((DateHelper.before(beginMonthDate, DateHelper.getLastDayOfMonth(this.mForValidUntilDate)))) {

				// ProgressBar
				if ((DateHelper.after(beginMonthDate, DateHelper.getFirstDayOfMonth(this.mForValidFromDate)))) {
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

				if (mResultAll.length == 0) {
					throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
				}

				FIELD_MONATLICH = Boolean.TRUE;

				this.getMaps(employeeForReportList, beginMonthDate, endMonthDate);

				beginMonthDate = DateHelper.tomorrow(endMonthDate);
				endMonthDate = DateHelper.getLastDayOfMonth(beginMonthDate);
			} // END WHILE
		} // END ELSE

		// The collected maps are turned into rows only when mMonthly is false; a single-month
		// report (mMonth) still passes here.
		if (!mMonthly) {
			this.createList(this.mColumnHashMap, validFrom);
		}

		// Zero rows are removed only after createList has filled mColumnResultsList.
		if (printNoZeroVals) {
			this.eliminateZeroAmountRows();
		}

		// The iterator is taken last, after every change to mColumnResultsList. Changing the list
		// afterwards would invalidate it.
		this.mColumnResultsIterator = mColumnResultsList.iterator();
	}

	/**
	 * Loads the value types to print; fails when value columns are configured
	 * but no value type is found.
	 */
	private void initValuePosition() throws BusinessDomainException {

		this.getValueTypesAll();

		// With mSelectAllValues the report uses every value type; otherwise it uses only those
		// configured for this costing report.
		if (!mSelectAllValues) {
			this.mVTBeanArray = this.getCostingReportVT();
		} else {
			this.mVTBeanArray = this.getAllVT();
		}

		// 10 is the initial value of these column fields. When all four still hold it, an empty
		// value type list is accepted; otherwise at least one value type is required.
		if (!(mColumnAmount == 10 && mColumnQuantity == 10 && mColumnQuantityAmount == 10 && mColumnPercentage == 10)) {
			if (mVTBeanArray.length == 0) {
				throw ReportExceptionMapper.makeNoValueTypesFundDomainException();
			}
		}
	}

	/**
	 * Immutable pair of a value type oid and its vorzeichenUmkehr flag, as used for the report's
	 * value type selection.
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

}
