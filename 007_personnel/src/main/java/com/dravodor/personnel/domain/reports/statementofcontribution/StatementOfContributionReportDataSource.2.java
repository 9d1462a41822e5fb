package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportRespectValuateEnum;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.SOCRExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.ComphealthfunallContainer;
import com.dravodor.personnel.persistency.global.healthfundtp.assessment.AssessmentContainer;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data source for the statement of contribution report. Collects the employees of the
 * selected company, checks the contribution data and prepares the report beans.
 */
public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

    private static Logger LOGGER = LoggerFactory.getLogger(StatementOfContributionReportDataSource.class.getName());
    protected ReportValues mReportValues;
    protected boolean mRerun = false;
    protected final ProgressBarUpdater mProgressBar;
    protected Date mForValidDate;
    protected Date mListEndDate;
    protected Date mForEffectiveDate;
    protected String mUser = "";
    protected PCompany mPCompanyForSettings;
    protected List<StatementOfContributionHealthFundBean> mHealthFundCollection = new LinkedList<>();
    protected List<StatementOfContributionTaxBean> mTaxCollection = new LinkedList<>();
    protected Date mListFirstDate;
    protected StatementOfContributionTypeEnum typeOfStatementReportEnum;
    protected boolean mPayment = false;
    protected EmployeeForReport[] mEmployees;
    protected Iterator<StatementOfContributionTypeBDBean> mStatementOfContributionTypeBDBeanIt;
    protected StatementOfContributionTypeBDBean mSOCTypeBDBean;
    protected String mOidPCompany;
    protected boolean mIsConsolidation;
    protected boolean mBeitragssollermittlungVormonat = false;
    private boolean mStatementOfContributionProCompany = false;
    protected BigDecimal f_summe_kv_frw_zusatzbeitrag_diff = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_1000_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_2000_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_3000_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_6000_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0100_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0200_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0300_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0400_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0500_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0600_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_av_0010_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_av_0020_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_av_0050_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_pv_0001_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_u1_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_u2_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_frw_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_pv_frw_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_st_entgelt_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_entgelt_bs = BigDecimal.ZERO;
    protected  BigDecimal f_summe_kv_1000_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_2000_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_3000_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_6000_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0100_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0200_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0300_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0400_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_rv_0500_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_rv_0600_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0010_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0020_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_av_0050_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_0001_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_u1_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_u2_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_pv_frw_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_st_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_u1_erstattung_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_u2_erstattung_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_1000_SAG_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_3000_SAG_beitrag_bs = BigDecimal.ZERO;
    private BigDecimal f_summe_kv_frw_SAG_beitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_zusatzbeitrag_bs = BigDecimal.ZERO;
    protected BigDecimal f_summe_kv_frw_zusatzbeitrag_bs = BigDecimal.ZERO;
    protected String mStaticText_internalUse = "";
    protected String mVersion;
    private List<String> mNoInsuranceDataErrorList;
    protected PCompany mPCompany;
    private String[] mUsedOidPCompanies;
    private String mPCompanyLongDescription;
    private final AllCallback callback;
    protected Date mCalculationStartDate;
    private Date mKleinsteRueckrechnungsmonatKrankenkasse;
    private String mMinijobZentraleDescription = "";
    private String mMinijobZDesBetriebsnummer = "";
    protected String mMinijobZentraleDescriptionSpace = "";
    protected String mMinijobZDesBetriebsnummerSpace = "";
    protected String mMinijobZentraleOidHealthFund = "";
    protected String mMinijobZentraleNumber = "";
    private String mFFSOidHealthFund = "";
    private String mSelHFDes = "";
    private final Map<String, HealthFundTP> mHealthFundTPMap = new HashMap<>();
    private final Map<String, String> mStandardCompanyNumberMap = new HashMap<>();
    private Map<String, List<AssessmentContainer>> mAssessmentMap  = new HashMap<>();
    private final Map<String, AssignmentPCompanyHealthFund> mCompHealthfundMap = new HashMap<>();
    private final Map<String, AssignmentPCompanyHealthFundTP> mCompHealthfundTPMap = new HashMap<>();
    private List<ComphealthfunallContainer> mCompHealthFundAllList = new LinkedList<>();
    private final Map<String, BigDecimal> mGleitzoneObergrenzenHM = new HashMap<>();
    protected AssignmentPCompanyHealthFundTP mAPCHFTP;
    protected StatementOfContributionTypeBDBean mSOCTypeBDBeanNext;
    private String FIELD_seitenwechsel = "Seitenwechesl_1";
    protected List<StatementOfContributionHealthFundAssessmentBean> mHealthFundAssessmentCollection = new LinkedList<>();
    protected List<StatementOfContributionGlobalSocialInsuranceBean> mGlobalSocialInsuranceCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeInsuredCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeLowIncomeEarnerInsuredCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageMIT_VERZICHTCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageNUR_AVCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeInsignificatnEmploymentCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeVoluntaryInsuranceCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeLibleAssessmentCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeInsGUmlageCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeExemptFromCompulsaryInsuranceCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeNoIncomeEmployeeCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeKUGCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeVortragBeitragsdifferenzCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeAltersteilzeittCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeTransitionAreaCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeTransitionAreaNUR_AVCollection = new LinkedList<>();
    private final List<StatementOfContributionTypeBean> mTypeFiktive100AGCollection = new LinkedList<>();
    private final List<StatementOfContributionSummBean> mSummCollection = new LinkedList<>();
    private final StatementOfContributionTotalSumBean mTotalSumBean = new StatementOfContributionTotalSumBean();
    private final List<SOCHealthFundsSubReportBean> mSOCHealthFundsSubReportCollection = new LinkedList<>();
    private BigDecimal mSOCHealthFundsSummeBSVMBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBIVMBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBSBIDifferenzBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeBSAktuellBeitrag = BigDecimal.ZERO;
    private BigDecimal mSOCHealthFundsSummeGesamtBeitrag = BigDecimal.ZERO;
    private int FIELD_seitenzahl_int;
    private final Map<String, String> mEmployeeCorrectionMap = new HashMap<>();
    private boolean mWithCorrection = true;
    private boolean mOnlyCurrentMonth = false;
    protected EmployerBean mEmployerBean = (EmployerBean) UtilitiesManager.getBean("employerBean", EmployerBean.class);
    private EmployeeForReportGenerator generator;
    private int mCountIterations;
    private ReportSortStruct[] mSorts;
    private final boolean mIgnoreErrors;

    public StatementOfContributionReportDataSource(AllCallback callback,
                                                   ISpecialAccessPersistencyContext specialAccessPersistencyContext,
                                                   ReportFirstFilterStruct firstFilter,
                                                   ReportSecondFilterStruct[] secondFilters,
                                                   ReportThirdFilterStruct thirdFilter,
                                                   ReportSortStruct[] sorts,
                                                   Date forEffectiveDate,
                                                   Date forValidDate,
                                                   boolean payment,
                                                   boolean withCorrection,
                                                   boolean isTransfer,
                                                   StatementOfContributionTypeEnum typeOfStatementReport,
                                                   boolean rerun,
                                                   List<String> errorList,
                                                   ProgressBarUpdater progressBar)
            throws BusinessDomainException, PutDataException {
        this.mRerun = rerun;
        this.callback = callback;
        this.mProgressBar = progressBar;
        mIgnoreErrors = false;
        startWorking(callback, specialAccessPersistencyContext, firstFilter, secondFilters, thirdFilter,
                sorts, forEffectiveDate, forValidDate, payment, withCorrection, isTransfer, typeOfStatementReport, errorList, false);
    }

    public StatementOfContributionReportDataSource(AllCallback callback,
                                                   ISpecialAccessPersistencyContext specialAccessPersistencyContext,
                                                   ReportFirstFilterStruct firstFilter,
                                                   ReportSecondFilterStruct[] secondFilters,
                                                   ReportThirdFilterStruct thirdFilter,
                                                   ReportSortStruct[] sorts,
                                                   Date forEffectiveDate,
                                                   Date forValidDate,
                                                   boolean payment,
                                                   boolean withCorrection,
                                                   boolean isTransfer,
                                                   StatementOfContributionTypeEnum typeOfStatementReport,
                                                   List<String> errorList,
                                                   ProgressBarUpdater progressBar,
                                                   boolean isPostHealthfund,
                                                   boolean ignoreErrors)

            throws BusinessDomainException, PutDataException {
        this.callback = callback;
        this.mProgressBar = progressBar;
        mIgnoreErrors = ignoreErrors;
        startWorking(callback, specialAccessPersistencyContext, firstFilter, secondFilters, thirdFilter, sorts,
                forEffectiveDate, forValidDate, payment, withCorrection, isTransfer, typeOfStatementReport, errorList, isPostHealthfund);
    }

    private void startWorking(AllCallback callback,
                              ISpecialAccessPersistencyContext specialAccessPersistencyContext,
                              ReportFirstFilterStruct firstFilter, ReportSecondFilterStruct[] secondFilters,
                              ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts, Date forEffectiveDate,
                              Date forValidDate, boolean payment, boolean withCorrection, boolean isTransfer,
                              StatementOfContributionTypeEnum typeOfStatementReport, List<String> errorList, boolean isPostHealthfund)
            throws BusinessDomainException, PutDataException {
        List<StatementOfContributionTypeBDBean> reportTypeBeansLi;
        List<StatementOfContributionTypeBDBean> reportTypeBeansAllLi;
        this.mUser = getUserID();
        this.mSorts = sorts;
        this.mVersion = Version.getVersion();
        this.mPayment = payment;
        this.typeOfStatementReportEnum = typeOfStatementReport;
        this.mNoInsuranceDataErrorList = new LinkedList<>();
        this.mForEffectiveDate = DateHelper.getLastDayOfMonth(forEffectiveDate);
        this.mForValidDate = DateHelper.getLastDayOfMonth(forValidDate);
        this.mWithCorrection = withCorrection;
        this.mListFirstDate = DateHelper.getFirstDayOfMonth(mForValidDate);
        this.mListEndDate = DateHelper.getLastDayOfMonth(mForValidDate);
        this.mReportValues = new ReportValues();
        if(typeOfStatementReportEnum==StatementOfContributionTypeEnum.SOCT_Beitragsuebermittlung) {
            CompanySettings companySettings = mReportValues.getCompanySettings(firstFilter.oidPCompany, this.mForEffectiveDate, this.mForValidDate);
            this.mBeitragssollermittlungVormonat = companySettings.getPaymentOfContributionWithpreviousMonth();
        }
        ReportRespectValuateEnum reportRespectValuateEnum = initReportRespectValuateEnum();

        generator = new EmployeeForReportGenerator(
                specialAccessPersistencyContext,
                firstFilter,
                secondFilters,
                thirdFilter,
                sorts,
                forEffectiveDate,
                this.mListFirstDate,
                this.mListEndDate,
                errorList,
                reportRespectValuateEnum,
        mProgressBar);

        mIsConsolidation = generator.isSuperiorForConsolidation();
        mPCompany = generator.getPCompany();
        mOidPCompany = generator.getPCompany().getObjectid();
        mUsedOidPCompanies = getUsedOidPCompanies(mOidPCompany);

        mPCompanyForSettings = generator.getPCompanyForSettings();
        String oidPCompanyForSettings = generator.getPCompanyForSettings().getObjectid();
        CompanySettings companySettings = mReportValues.getCompanySettings(oidPCompanyForSettings, this.mForEffectiveDate, this.mForValidDate);
        this.mBeitragssollermittlungVormonat = companySettings.getPaymentOfContributionWithpreviousMonth();

        EmployeeForReport[] efrs = generator.getEmployeesForReport();
        if(mProgressBar!=null) {
            mProgressBar.setTotal(efrs.length);
        }
        List<EmployeeForReport> employeeList = new ArrayList<>();
        for (EmployeeForReport lEfr : efrs) {
            if (relevantForThisReport(lEfr)) {
                employeeList.add(lEfr);
            }
        }
        this.mEmployees = employeeList.toArray(new EmployeeForReport[employeeList.size()]);
        this.mStatementOfContributionProCompany = companySettings.getStatementOfContributionProCompany();

        initReportFields();

        checkBeitragssollVormonat();

        if (checkBeitragssollExistent()) {
            BusinessDomainException de = SOCRExceptionMapper.makeDEUVSendigRepairMsg();
            callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));

        }else {
            checkFirstFilterHealthFund(firstFilter);

            if (!errorList.isEmpty()) {
                String[] temp = errorList.toArray(new String[errorList.size()]);
                BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(temp);
                errorList.clear();
                if(!mIgnoreErrors) {
                    if (typeOfStatementReport == StatementOfContributionTypeEnum.SOCT_Beitragsuebermittlung) {
                        throw de;
                    } else {
                        callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
                    }
                }
            }
            if (isPostHealthfund) {
                mOnlyCurrentMonth = true;
                if (!journalizedAll(mEmployees, mForValidDate)) {
                    throw ReportExceptionMapper.makeEmployeeNotJournalized();
                }
            }
            this.mReportValues = new ReportValues();
            reportTypeBeansLi = new LinkedList<>();

            getOverSteuerungsModulEmployeeBeans(reportTypeBeansLi);
            if (reportTypeBeansLi.isEmpty() && !isTransfer) {
                throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
            }

            reportTypeBeansLi = checkList(reportTypeBeansLi);

            reportTypeBeansAllLi = setForPropperEmployeeSOCBean(reportTypeBeansLi.iterator());

            this.mStatementOfContributionTypeBDBeanIt = reportTypeBeansAllLi.iterator();
            this.mCountIterations = getCountIterations(reportTypeBeansAllLi);
            if (LOGGER.isDebugEnabled()) {
                while (mStatementOfContributionTypeBDBeanIt.hasNext()) {
                    mSOCTypeBDBeanNext = mStatementOfContributionTypeBDBeanIt.next();
                    mSOCTypeBDBeanNext.printBeanValues();
                    LOGGER.debug("++++++++++++++++++++++++++++++++++++++++++++++");
                }
                mStatementOfContributionTypeBDBeanIt = reportTypeBeansAllLi.iterator();
            }
            if (mStatementOfContributionTypeBDBeanIt.hasNext()) {
                mSOCTypeBDBeanNext = mStatementOfContributionTypeBDBeanIt.next();
                mKleinsteRueckrechnungsmonatKrankenkasse = mSOCTypeBDBeanNext.getValidFromDate();
            }
            buildReportHeaderSubreportTaxCollection();
        }
    }
    private ReportRespectValuateEnum initReportRespectValuateEnum() {
        ReportRespectValuateEnum reportRespectValuateEnum = ReportRespectValuateEnum.RRVE_Alle_Fehler_verhindern_Ausdruck;
        switch (typeOfStatementReportEnum.value()) {
            case 0:
                reportRespectValuateEnum = ReportRespectValuateEnum.RRVE_BeitragsabrechnungUndKeinLfdEntgelt;
                break;
            case 1:
                reportRespectValuateEnum = ReportRespectValuateEnum.RRVE_Alle_Fehler_verhindern_Ausdruck;
                break;
            case 2:
                reportRespectValuateEnum = ReportRespectValuateEnum.RRVE_BeitragsabrechnungUndKeinLfdEntgelt;
                break;
            case 3:
                reportRespectValuateEnum = mBeitragssollermittlungVormonat
                        ? ReportRespectValuateEnum.RRVE_BeitragsabrechnungUndKeinLfdEntgelt
                        : ReportRespectValuateEnum.RRVE_Alle_Fehler_verhindern_Ausdruck;

                break;
            default:
                break;
        }
        return reportRespectValuateEnum;
    }
}
