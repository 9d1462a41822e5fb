package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.pcompany.settings.CorrectionEnum;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.employeepayment.PensionSchemeReasonForTransfer;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldBean;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldCreator;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldHelper;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsAbsenttimeBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsChildAllowanceBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCostCenterSplitBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCostUnitSplitBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCreditInfoBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsERABean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsHolidayBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsInfoBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsLoanBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsPayDeductionBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsScalePaymentBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsWageFactorBean;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.employee.paydeductionall.IPaydeductionallDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfEarningsReportDataSource implements JRDataSource {

    public void execute(AllCallback callback, EmployeeForReport[] efrs, String oidPCompanyForSettings,
            String oidPCompanyForFoundations, boolean isSuperiorForConsolidation, boolean correctionRetiredEE,
            String info, Date forEffectiveDate, Date forValidDate,
            List<String> errorList, boolean returnCalculationAll, boolean printWithoutNetpay,
            boolean onlyNetpayChangedPrint, ProgressBarUpdater progressBar,
            StatementOfEarningsReport.FunctionEnum funktion, String reportVersion)
            throws BusinessDomainException, PutDataException {

        mCorrectionRetiredEE = correctionRetiredEE;
        mReturnCalculationAll = returnCalculationAll;
        mPrintWithoutNetpay = printWithoutNetpay;
        mOnlyNetpayChangedPrint = onlyNetpayChangedPrint;

        mReportVersion = reportVersion;

        // Errors collected earlier are handed to the callback as a single domain exception and the
        // list is then cleared, so the caller's list is empty afterwards. Processing goes on
        // anyway.
        if (!errorList.isEmpty()) {
            callback.setDomainException(
                    CorbaExceptionMapper.toDomainExceptionStruct(
                            ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(errorList)));
            errorList.clear();
        }

        // Both dates are moved to the last day of their month before the cache and queries are
        // built, so every later comparison works on month ends.
        mForEffectiveDate = DateHelper.getLastDayOfMonth(forEffectiveDate);
        mForValidDate = DateHelper.getLastDayOfMonth(forValidDate);
        mCache = new StatementOfEarningsCache(mForEffectiveDate, mForValidDate);
        mQueries = new StatementOfEarningsQueries(mForEffectiveDate, mForValidDate);

        mEndMonthDate = DateHelper.getLastDayOfMonth(forValidDate);
        // If the effective month differs from the valid month, net pay printing is forced off,
        // whatever the caller passed in printWithoutNetpay.
        if (!DateHelper.equal(DateHelper.getLastDayOfMonth(mForEffectiveDate), mEndMonthDate)) {
            mPrintWithoutNetpay = true;
        }
        mOidPCompanyForSettings = oidPCompanyForSettings;
        mOidPCompanyForFoundations = oidPCompanyForFoundations;
        mIsSuperiorForConsolidation = isSuperiorForConsolidation;
        mAddressFieldCreator = AddressFieldHelper.getInstance().
                createAddressFieldCreator(mOidPCompanyForSettings, mOidPCompanyForFoundations);
        mNoticesOfSalary = new StatementOfEarningsNoticesOfSalary(mForEffectiveDate, mForValidDate, info);
        List<String> oidEmployees = new ArrayList<String>();
        // This must run before the loop, which reads getCalculationBasicValidFrom for each
        // employee.
        mCache.initCalculationbasicsValidFrom();
        for (EmployeeForReport efr : efrs) {
            String oidEmployee = efr.getOidEmployee();
            // An employee is kept only if the net pay filter passes, when it is on, and one of
            // three holds: no withdrawal date, withdrawal on or after the first day of the valid
            // month, or a calculation basic valid-from entry in the cache. So someone who left in
            // an earlier month still appears while such an entry exists.
            if ((!mOnlyNetpayChangedPrint || checkChangeInNetPay(oidEmployee))
                    && ((efr.getDateOfWithDrawal() == null)
                    || DateHelper.afterOrEqual(efr.getDateOfWithDrawal(), DateHelper.getFirstDayOfMonth(mForValidDate))
                    || (mCache.getCalculationBasicValidFrom(oidEmployee) != null))) {
                oidEmployees.add(oidEmployee);
                mCache.putEmployeeForReport(oidEmployee, efr);
            }
        }

        Date date = new Date();
        // The printed date is the formatted date plus characters 11 to 15 of the current date-time
        // string, taken as the hour-and-minute part. This depends on the fixed layout of
        // VDate.formatCurrentDateAndTime.
        FIELD_DATE = toString(date) + " " + VDate.formatCurrentDateAndTime(date).substring(11, 16);
        mProgressBar = progressBar;
        if (funktion == StatementOfEarningsReport.FunctionEnum.PRINT) {
            // For PRINT the progress total is the number of employees after filtering, not the
            // length of efrs.
            mProgressBar.setTotal(oidEmployees.size());
        }
        mOidEmployees = oidEmployees.toArray(new String[oidEmployees.size()]);
        // With no employees left, PRINT raises a business exception. Any other function returns
        // quietly, leaving the later cache setup, company settings and the retired-employee
        // iterator unset.
        if (oidEmployees.isEmpty()) {
            if (funktion == StatementOfEarningsReport.FunctionEnum.PRINT) {
                throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
            } else {
                return;
            }
        }
        FIELD_VERSION = Version.getVersion();

        mCache.initValueTypeGroupDescriptions();
        mCache.initValueTypes();
        mCache.initEEBankDetails(mOidEmployees);
        mCache.initVTCoefficients();
        mCompanySettings = mCache.getPCompany(mOidPCompanyForSettings).getCompanySettings(
                mForEffectiveDate, mForValidDate);
        mCorrectionsoe = mCompanySettings.getCorrectionStatementOfEarnings();
        // Company accounts, recipients and bank data are loaded, and
        // mPensionSchemeReasonForTransfer is built, only when deductions with transfers or
        // garnishments are shown on the statement. Otherwise that field stays null.
        if (mCompanySettings.getDeductionsIncludingTransfersOnSoE() || mCompanySettings.getGarnishmentsOnSoE()) {
            mCache.initCompanyAccounts(mOidPCompanyForSettings);
            mCache.initRecipients();
            mCache.initBankTPs();
            mPensionSchemeReasonForTransfer = new PensionSchemeReasonForTransfer(mForValidDate,
                    mCache.getRecipientMap(),
                    EmployeeForReportGenerator.getPCompanies(PCompanyPersistencyManager.getPCompany(mOidPCompanyForFoundations)));
        }
        // In correction mode employees are walked through sorted EmployeeBean objects, and the
        // correction counter is reset to 0.
        if (mCorrectionRetiredEE) {
            List<EmployeeBean> employeeBeans = getEmployeeBeans(mOidEmployees);
            Collections.sort(employeeBeans, new EmployeeBeanSortComparator());
            mEmployeeIterator = employeeBeans.iterator();
            mRCNumber = 0;
        }
    }

    /**
     * Pairs an employee oid with a valid date. Instances are immutable.
     */
    public class EmployeeBean {

        private final String oidEmployee;
        private final Date validDate;

        public EmployeeBean(String oidEmployee, Date validDate) {
            this.oidEmployee = oidEmployee;
            this.validDate = validDate;
        }

        public String getOidEmployee() {
            return oidEmployee;
        }

        public Date getValidDate() {
            return validDate;
        }
    }

    /**
     * Looks up a bean by name in the application context and casts it without a check; a wrong
     * type only fails when the value is used.
     */
    private static <T> T getDao(String daoName) {
        @SuppressWarnings("unchecked")
        T dao = (T) UtilitiesManager.getApplicationContext().getBean(daoName);
        return dao;
    }
    /**
     * These lookups run when the class is initialised, so the application context must already be
     * available at that point.
     */
    private static final ICalculationbasicDao daoCalculationbasic = getDao("calculationbasicDao");
    private static final IPaydeductionallDao daoPaydeductionall = getDao("paydeductionallDao");
    private static final IValuepositionDao daoValueposition = getDao("valuepositionDao");

    /**
     * Scale 2 makes zero print as 0.00 for currency amounts.
     */
    protected static final BigDecimal ZERO_CURRENCY = BigDecimal.valueOf(0, 2);
    /**
     * Scale 3 makes zero print as 0.000 for percentages.
     */
    protected static final BigDecimal ZERO_PERCENTAGE = BigDecimal.valueOf(0, 3);
    protected String FIELD_SOEID;
    protected String FIELD_MONAT;
    private String ARCHIV_FIRMENSCHLUESSEL;
    String FIELD_RUECKFRAGEN_AN;
    private String FIELD_DYNAMICFIELD1;
    private String FIELD_DYNAMICFIELD2;
    private String FIELD_DYNAMICFIELD3;
    private String FIELD_DYNAMICFIELD4;
    private String FIELD_DYNAMICLABEL1;
    private String FIELD_DYNAMICLABEL2;
    private String FIELD_DYNAMICLABEL3;
    private String FIELD_DYNAMICLABEL4;
    protected String FIELD_PERSONAL_NR;
    private String FIELD_EINTRITTSDATUM;
    private String FIELD_AUSTRITTSDATUM;
    private String FIELD_GEBURTSDATUM;
    private String FIELD_SV_GUELTIG_AB;
    private String FIELD_STEUERKLASSE;
    private String FIELD_STEUERFAKTOR;
    private String FIELD_STEUER_ID;
    private String FIELD_RELI_AN;
    private String FIELD_RELI_EG;
    private String FIELD_BEITR_GP_KV;
    private String FIELD_BEITR_GP_RV;
    private String FIELD_BEITR_GP_AV;
    private String FIELD_BEITR_GP_PV;
    private String FIELD_BEZ_BEITR_GP_KV;
    private String FIELD_BEZ_BEITR_GP_RV;
    private String FIELD_BEZ_BEITR_GP_AV;
    private String FIELD_BEZ_BEITR_GP_PV;
    protected String FIELD_KRANKENKASSE;
    private String FIELD_VERSICH_NR;
    private String FIELD_ARBEITSTAGE;
    private String FIELD_DATE;
    protected String FIELD_KONTOINHABER;
    protected String FIELD_AN_BANK;
    private String FIELD_VERSORGUNGSFREIBETRAG;
    private String FIELD_STEUERERMITTLUNG;
    private String FIELD_PERSONENGRUPPE;
    private String FIELD_GLEITZONE;
    private String FIELD_MEHRFACHBESCHAEFTIGUNG;
    private String FIELD_KIRCHENSTEUERSATZ;
    protected String FIELD_BERECHNUNGSZEITRAUM;
    private String FIELD_BEZ_PERSONENGRUPPE;
    protected String FIELD_ZAHLART;
    private String FIELD_VERSION;
    protected String FIELD_SOETYPE;
    private String FIELD_ETIN;
    protected String FIELD_ELTERNEIGENSCHAFT;
    private String FIELD_JAHR;
    private BigDecimal FIELD_FREI_HIN_BETRAG_MON;
    private BigDecimal FIELD_FREI_HIN_BETRAG_JAHR;
    private String FIELD_BEZ_FREI_HIN_BETRAG_MON;
    private String FIELD_BEZ_FREI_HIN_BETRAG_JAHR;
    protected BigDecimal FIELD_UEBERWEISUNGSBETRAG;
    private BigDecimal FIELD_WOCHENARBEITSZEIT;
    private BigDecimal FIELD_WOCHENARBEITSTAGE;
    private AddressFieldCreator mAddressFieldCreator;
    private List<AddressFieldBean> FIELD_ADDRESSFIELDDATAS;
    private Collection<StatementOfEarningsInfoBean> FIELD_INFODATAS;
    private Collection<StatementOfEarningsHolidayBean> FIELD_HOLIDAYDATAS;
    private Collection<StatementOfEarningsPayDeductionBean> FIELD_PAYDEDUCTIONDATAS;
    private Collection<StatementOfEarningsAbsenttimeBean> FIELD_ABSENTTIMEDATAS;
    private Collection<StatementOfEarningsLoanBean> FIELD_LOANDATAS;
    private Collection<StatementOfEarningsERABean> FIELD_ERADATAS;
    private Collection<StatementOfEarningsWageFactorBean> FIELD_WAGEFACTORDATAS;
    private Collection<StatementOfEarningsScalePaymentBean> FIELD_SCALEPAYMENTDATAS;
    private Collection<StatementOfEarningsPayDeductionBean> FIELD_ATTACHMENTDATAS;
    private Collection<StatementOfEarningsChildAllowanceBean> FIELD_CHILDALLOWANCEDATAS;
    private Collection<StatementOfEarningsCreditInfoBean> FIELD_CREDITINFODATAS;
    private Collection<StatementOfEarningsCostCenterSplitBean> FIELD_COSTCENTERSPLITDATAS;
    private Collection<StatementOfEarningsCostUnitSplitBean> FIELD_COSTUNITSPLITDATAS;
    private StatementOfEarningsValuePositionDataSource FIELD_ValuePostionDataSource;
    protected Boolean FIELD_SOETYPEBOOL;

    protected StatementOfEarningsCache mCache;
    protected StatementOfEarningsQueries mQueries;
    private StatementOfEarningsNoticesOfSalary mNoticesOfSalary;
    protected Iterator<StatementOfEarningsResultBean> mVPIterator;
    protected Iterator<Date[]> mRCIterator;
    protected Iterator<EmployeeBean> mEmployeeIterator;
    protected String[] mOidEmployees;
    protected Date mForEffectiveDate;
    protected Date mForValidDate;
    protected Date mBeginYearDate;
    protected Date mEndYearDate;
    protected Date mBeginMonthDate;
    protected Date mEndMonthDate;
    protected Date mBeginOfEmployment;
    protected Date mEndOfEmployment;
    protected Date mReturnCalculationDate;
    protected Date mJournalizedUntil;
    private CompanySettings mCompanySettings;
    protected BigDecimal mNetPay = BigDecimal.ZERO;
    protected boolean mReturnCalculation = false;
    protected boolean mChangeDescription;
    protected boolean mCorrectionRetiredEE;
    private boolean mReturnCalculationAll;
    private boolean mIsSuperiorForConsolidation;
    private boolean mPrintWithoutNetpay;
    private boolean mOnlyNetpayChangedPrint;
    protected CorrectionEnum mCorrectionsoe;
    protected int mPersonnelNumber;
    protected int mTempPersonnelNumber;
    protected int mRCNumber = 0;
    protected int nextOid = 0;
    protected String mZahlart;
    protected String mCurrentOidEmployee;
    protected Employee mCurrentEmployee;
    private String mOidPCompanyForSettings;
    private String mOidPCompanyForFoundations;
    protected String mEmployeeName;
    protected ProgressBarUpdater mProgressBar;
    private boolean mHasData = false;
    private final ReportHelper mReportHelper = (ReportHelper) UtilitiesManager.getBean("reportHelper", ReportHelper.class);
    private final StatementOfEarningsReportHelper mStatementOfEarningsReportHelper = (StatementOfEarningsReportHelper) UtilitiesManager.getBean("statementOfEarningsReportHelper", StatementOfEarningsReportHelper.class);
    private PensionSchemeReasonForTransfer mPensionSchemeReasonForTransfer;
    protected String mReportVersion;

    /**
     * Checks whether the value positions 890000 or 890100 of the employee differ
     * between the valid month and the month before.
     */
    private boolean checkChangeInNetPay(String oidEmployee) {
        Date aktualMonth = mForValidDate;
        // The previous month is reached as the day before the first day of the valid month, e.g.
        // 31 March for valid month April.
        Date prevMonth = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForValidDate));

        BigDecimal sum890000 = BigDecimal.ZERO;
        BigDecimal sum890100 = BigDecimal.ZERO;

        // Two value types are compared: 890000 and 890100.
        String valueTypeNumbers[] = new String[]{Integer.toString(890000), Integer.toString(890100)};

        // Werte des aktuellen Monats
        try {
            // A row matches the month when its effective range and its valid range both overlap
            // the first to last day of that month.
            PersistencyDataSet valuePositionDatasAkt
                    = daoValueposition.getDataSet(new Order[]{Order.asc("valuetypenumber")},
                            Restrictions.conjunction(new Criterion[]{
                                Restrictions.eq("oidemployee", oidEmployee),
                                Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(aktualMonth))),
                                Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(aktualMonth))),
                                Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(aktualMonth))),
                                Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(aktualMonth))),
                                Restrictions.in("valuetypenumber", valueTypeNumbers),
                            }));

            // Werte des Vormonats
            PersistencyDataSet valuePositionDatasPrev = daoValueposition.getDataSet(new Order[]{Order.asc("valuetypenumber")},
                    Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", oidEmployee),
                        Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(prevMonth))),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(prevMonth))),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(prevMonth))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(prevMonth))),
                        Restrictions.in("valuetypenumber", valueTypeNumbers),
                    }));

            // Only the first row of each result set is read; rows are ordered by value type
            // number, so when both 890000 and 890100 exist for the month, only 890000 is taken and
            // 890100 stays at its value from before.
            if (valuePositionDatasAkt.hasNext()) {
                ValuepositionContainer vpContainer = (ValuepositionContainer) valuePositionDatasAkt.getNext();
                if (vpContainer != null) {
                    if (vpContainer.valuetypenumber == 890000) {
                        sum890000 = vpContainer.results;
                    }

                    if (vpContainer.valuetypenumber == 890100) {
                        sum890100 = vpContainer.results;
                    }
                }
            }

            // The same first-row rule applies to the previous month. A value present in only one
            // of the two months counts in full as a change, because the other side stays zero.
            if (valuePositionDatasPrev.hasNext()) {
                ValuepositionContainer vpContainer = (ValuepositionContainer) valuePositionDatasPrev.getNext();
                if (vpContainer != null) {
                    if (vpContainer.valuetypenumber == 890000) {
                        sum890000 = sum890000.subtract(vpContainer.results);
                    }

                    if (vpContainer.valuetypenumber == 890100) {
                        sum890100 = sum890100.subtract(vpContainer.results);
                    }
                }
            }
        } catch (RuntimeException e) {
            // Runtime failures during the query are turned into an application exception for the
            // caller.
            throw ExceptionMapper.makeApplicationException(e);
        }
        // compareTo is used rather than equals so that scale is ignored: 12.50 minus 12.5 gives a
        // zero that equals() would treat as different from BigDecimal.ZERO.
        return (sum890000.compareTo(BigDecimal.ZERO) != 0 || sum890100.compareTo(BigDecimal.ZERO) != 0);
    }

}
