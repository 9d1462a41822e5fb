package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.foundations.SpecificEnum;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportRespectValuateEnum;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldCreator;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldHelper;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateContainerQueries;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateSortComparator;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.mapper.WTCExceptionMapper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.until2015.WageTaxCertificateDataSource;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.multikeymap.MultiKeyMap2;
import com.dravodor.personnel.persistency.company.comptaxofficeall.ComptaxofficeallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.insuranceall.InsuranceallContainer;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the wage tax certificate data for one year. All querying, filtering and splitting happens
 * in the constructor, so a constructed instance always holds at least one bean unless it was built
 * for a carry-forward.
 */
public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface {

    /** User persistency manager */
    private final static IUserPersistencyManager userPersistencyManager = (IUserPersistencyManager) UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);

    private final static ReportHelper mReportHelper = (ReportHelper) UtilitiesManager.getBean("reportHelper", ReportHelper.class);

    private final static WageTaxCertificateHelper mWageTaxCertificateHelper = (WageTaxCertificateHelper) UtilitiesManager.getBean("wageTaxCertificateHelper",
            WageTaxCertificateHelper.class);

    /**
     * The logger is registered under the until2015 data source class, so log output appears under
     * that name.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(WageTaxCertificateDataSource.class);

    private final Date mCalculationStartDate;

    private final Map<String, List<TaxContainer>> mTaxMap;
    private final Map<String, List<EmploymentallContainer>> mEmploymentAllMap;
    private final Map<String, List<InsuranceallContainer>> mInsuranceAllMap;
    private final Map<String, List<PlantfoundationsContainer>> mPlantfoundationsMap;
    private final Map<String, List<PlanttaofficeallContainer>> mPlanttaofficeallMap;
    private final MultiKeyMap2<String, Date, Date> mRRBeginnMap;

    protected final Iterator<EmployeeWageTaxCertificateBean> mEmployeeWageTaxEFRit;

    private final Map<String, List<ComptaxofficeallContainer>> mComptaxofficeallMap;

    protected final boolean mInternalUse;

    private final List<EmployeeForReport> mListEmployeeForReport = new ArrayList<>();

    private final Date mForEffectiveDate;

    private final Date mForValidDate;

    private final Date mListFirstDate;
    private final Date mListEndDate;

    protected final Date mActualDate;

    protected final User mUser;
    private final String mYear;
    protected final int mYearInt;
    private final String mPCompanyKey;
    private final AddressFieldCreator mAddressFieldCreator;

    protected final boolean mUsePerfidia;

    /**
     * String für Versionskennzeichen
     */
    private final String mVersion;

    private final Foundations mCompanyFoundations;

    private final PCompany mPCompany;
    private final PCompany mPCompanyForFoundations;
    private final PCompany mPCompanyForSettings;
    private final boolean mIsSuperiorForConsolidation;

    private final String LSTB_MERKER;
    private final String LSTB_VERSION;

    private final ReportValues mReportValues = new ReportValues();

    private final ReportSortStruct mSort;

    protected String mPerfidiaPath;

    protected final AllCallback mCallback;

    protected final PerfidiaResult mPerfidiaResult;

    private final List<Integer> mFileNumbers;

    private final ProgressBarUpdater mProgressBar;

    private final int mCountEmployeeWageTaxEFRit;

    private final List<StatisticalValueTP> mStatisticalValueTPs;

    protected final boolean mIsForCarriedForward;

    public WageTaxCertificateDataSource2016(final AllCallback callback, ISpecialAccessPersistencyContext specialAccessPersistencyContext,
            final ReportFirstFilterStruct firstFilter, final ReportSecondFilterStruct[] secondFilters,
            final ReportThirdFilterStruct thirdFilter, final ReportSortStruct[] sorts, final Date forEffectiveDate, final Date listFirstDate,
            final Date listEndDate, final boolean usePerfidia, final boolean internalUse, final List<StatisticalValueTP> statisticalValueTPs,
            final PerfidiaResult perfidiaResult, final List<Integer> fileNumbers, final List<String> errorList,
            final ReportRespectValuateEnum reportRespectValuate, final boolean isForCarriedForward, final ProgressBarUpdater progressBar)
                    throws BusinessDomainException, PutDataException {

        mCallback = callback;

        mUser = userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode());

        mVersion = Version.getVersion();

        // The effective date is moved to the end of its month. The generator below still gets the
        // unmoved date.
        mForEffectiveDate = DateHelper.getLastDayOfMonth(forEffectiveDate);
        mForValidDate = listEndDate;

        mListEndDate = listEndDate;

        mInternalUse = internalUse;
        mUsePerfidia = usePerfidia;
        mStatisticalValueTPs = statisticalValueTPs;
        mPerfidiaResult = perfidiaResult;
        mFileNumbers = fileNumbers;
        mIsForCarriedForward = isForCarriedForward;
        mProgressBar = progressBar;

        mYearInt = getYear(listFirstDate);
        mYear = Integer.toString(mYearInt);

        // The version marker is the year followed by "01"; for example, 2016 gives "201601".
        LSTB_VERSION = mYear + "01";

        // The later of today and the list end date is used as the reference date for addresses,
        // tax data and insurance data.
        mActualDate = DateHelper.max(new Date(), mListEndDate);

        mAddressFieldCreator = AddressFieldHelper.getInstance().createAddressFieldCreator(mActualDate);

        final EmployeeForReportGenerator generator = new EmployeeForReportGenerator(specialAccessPersistencyContext, firstFilter, secondFilters,
                thirdFilter, sorts, forEffectiveDate, DateHelper.getFirstDayOfMonth(mListEndDate), DateHelper.getLastDayOfMonth(mListEndDate),
                forEffectiveDate, mForValidDate, errorList, reportRespectValuate);

        mSort = sorts.length > 0 ? sorts[0] : null;

        final EmployeeForReport[] efrs = generator.getEmployeesForReport();

        // Sticky employee errors stop construction for external use. Internal callers that have a
        // callback only get them reported and carry on.
        if (!errorList.isEmpty()) {
            BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(errorList);

            if (!mInternalUse || mCallback == null) {
                throw de;
            } else {
                mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
            }
        }

        mIsSuperiorForConsolidation = generator.isSuperiorForConsolidation();
        mPCompany = generator.getPCompany();
        mPCompanyForFoundations = generator.getPCompanyForFoundations();
        mPCompanyForSettings = generator.getPCompanyForSettings();

        final CompanyFoundations companyFoundations = (CompanyFoundations) mPCompanyForFoundations.getCompanyFoundationsHistory().getItemOrNull(mForEffectiveDate, mListEndDate);

        if (companyFoundations == null) {
            String message = "Aus Sicht: " + DateMapper.toDDMMYYYYPointSeparationString(mForEffectiveDate) + " und Gültig für: "
                    + DateMapper.toDDMMYYYYPointSeparationString(mListEndDate);
            throw ReportExceptionMapper.makeCompanyFoundationsMissingDomainException(message);
        }

        // Companies with SE_Musterfirma get a different marker value from all other companies.
        LSTB_MERKER = companyFoundations.getSpecific() == SpecificEnum.SE_Musterfirma ? "220000000" : "000000000";

        mCompanyFoundations = companyFoundations.getFoundations();
        mCalculationStartDate = mReportHelper.getCalculationStartDate(companyFoundations);

        mPCompanyKey = mPCompany.getPCompanyKey();
        try {
            // This call is made only so that a missing settings entry surfaces as a
            // report-specific exception. Its result is not used.
            mPCompanyForSettings.getCompanySettings(mForEffectiveDate, mListEndDate);
        } catch (BusinessDomainException e) {
            String message = "Aus Sicht: " + DateMapper.toDDMMYYYYPointSeparationString(mForEffectiveDate) + " und Gültig für: "
                    + DateMapper.toDDMMYYYYPointSeparationString(mListEndDate);
            throw ReportExceptionMapper.makeCompanySettingsMissingDomainException(message);
        }

        // The list never starts before the calculation start date of the company foundations.
        mListFirstDate = DateHelper.max(listFirstDate, mCalculationStartDate);

        if (mUsePerfidia) {
            mPerfidiaPath = mReportValues.getCompanyTaxOfficePerfidiaPath(mPCompanyForSettings.getObjectid(), mForEffectiveDate, mForValidDate);
        }

        Map<String, List<EmployeeForReport>> employeesMap = new HashMap<>();
        Map<String, Date> employeeEntryHashMap = new HashMap<>();

        for (EmployeeForReport efr : efrs) {
            String oidEmployee = efr.getOidEmployee();

            efr.setDateOfEntry(mWageTaxCertificateHelper.getDateOfEntry(oidEmployee, efr.getDateOfEntry(), mForEffectiveDate, mForValidDate));
            efr.setDateOfWithDrawal(mWageTaxCertificateHelper.getDateOfWithDrawal(oidEmployee, efr.getDateOfWithDrawal(), mForEffectiveDate, mForValidDate));

            List<EmployeeForReport> liste = employeesMap.get(oidEmployee);

            if (liste == null) {
                liste = new ArrayList<>();
                employeesMap.put(oidEmployee, liste);
            }

            liste.add(efr);

            Date dateOfEntry = employeeEntryHashMap.get(oidEmployee);

            // Keeps the latest entry date per employee, but only an entry on or before the list
            // end date replaces an earlier one. An entry after the list end is recorded only when
            // it is the first one seen for that employee.
            if (dateOfEntry == null || (DateHelper.after(efr.getDateOfEntry(), dateOfEntry) && DateHelper.beforeOrEqual(efr.getDateOfEntry(), mListEndDate))) {
                employeeEntryHashMap.put(oidEmployee, efr.getDateOfEntry());
            }
        }

        List<EmployeeForReport> employeesList = new ArrayList<>();

        for (List<EmployeeForReport> employeeForReportlist : employeesMap.values()) {
            if (employeeForReportlist.size() > 1) {
                List<Date> employeesValidUntilDateList = new ArrayList<>();
                List<EmployeeForReport> employeeForReportOfDatelist = new ArrayList<>();

                for (EmployeeForReport efr : employeeForReportlist) {
                    // Only rows from the latest entry whose employment period overlaps the list
                    // range take part in merging. Rows from earlier entries are dropped for
                    // employees with more than one row.
                    if (DateHelper.equal(employeeEntryHashMap.get(efr.getOidEmployee()), efr.getDateOfEntry()) && DateHelper.after(efr.getEmploymentValidUntil(), mListFirstDate)
                            && DateHelper.before(efr.getEmploymentValidFrom(), mListEndDate)) {

                        employeesValidUntilDateList.add(efr.getEmploymentValidUntil());

                        employeeForReportOfDatelist.add(efr);
                    }
                }

                // If no row qualifies, the list is empty. The result of min on an empty array then
                // decides what the else branch keeps.
                Date minValidUntil = DateHelper.min(employeesValidUntilDateList.toArray(new Date[0]));

                // With exactly one qualifying row, the else branch keeps every row whose period
                // contains the earliest end date.
                if (employeeForReportOfDatelist.size() > 1) {
                    EmployeeForReport oldEAC = null;

                    for (EmployeeForReport eFRDate : employeeForReportOfDatelist) {
                        if (DateHelper.equal(eFRDate.getEmploymentValidUntil(), minValidUntil)) {
                            oldEAC = eFRDate;
                            break;
                        }
                    }

                    // Walks the chain of contiguous employment periods. Example: a period ending
                    // 31.03 leads to the row that starts on 01.04.
                    Date nextValidFromDate = DateHelper.tomorrow(minValidUntil);

                    EmployeeForReport newEAC = getEmployeeForReportWithValidFromDate(employeeForReportOfDatelist, nextValidFromDate);

                    while (newEAC != null) {
                        // Adjacent rows that match are merged by carrying the newer copy forward.
                        // A row is emitted only when the next one differs, or when the chain ends.
                        if (!equalOldNewEmployeeForReport(oldEAC, newEAC)) {
                            employeesList.add(oldEAC);
                        }

                        // A copy is taken so that later handling never changes the row held in the
                        // source list.
                        oldEAC = EmployeeForReportGenerator.createNew(newEAC);
                        nextValidFromDate = DateHelper.tomorrow(oldEAC.getEmploymentValidUntil());

                        newEAC = getEmployeeForReportWithValidFromDate(employeeForReportOfDatelist, nextValidFromDate);

                        // The last link of the chain is added here, because the loop ends right
                        // after this.
                        if (newEAC == null) {
                            employeesList.add(oldEAC);
                        }
                    }
                } else {
                    for (EmployeeForReport efr : employeeForReportlist) {
                        if (DateHelper.between(minValidUntil, efr.getEmploymentValidFrom(), efr.getEmploymentValidUntil())) {
                            employeesList.add(efr);
                        }
                    }
                }
            } else {
                employeesList.add(employeeForReportlist.get(0));
            }
        }

        if (employeesList.isEmpty()) {
            throw WTCExceptionMapper.makeNoLStBsToCreateException();
        }

        // Recalculation start dates are looked up for three effective dates: the report date and
        // the recalculation locks of this year and the previous year.
        final Date[] effectiveDates = { mForEffectiveDate, mReportHelper.getRueckrechnungssperre(mYearInt), mReportHelper.getRueckrechnungssperre(mYearInt - 1) };

        mRRBeginnMap = queryRRBeginnMap(getOidEmployees(employeesList), effectiveDates);

        Collections.sort(employeesList, new WageTaxCertificateSortComparator(sorts));

        for (EmployeeForReport efr : employeesList) {
            Date date = mRRBeginnMap.get(efr.getOidEmployee(), mForEffectiveDate);

            // Without a recalculation start, the first day of the list end month is used as the
            // start of the relevant range.
            Date returnCalculationDate = date != null ? date : DateHelper.getFirstDayOfMonth(mListEndDate);

            Date dateOfWithDrawal = efr.getDateOfWithDrawal();

            Date dateOfEntry = efr.getDateOfEntry();

            if (!mInternalUse) {
                if (mWageTaxCertificateHelper.isRelevantForReport(efr, mForEffectiveDate, dateOfWithDrawal,
                        PDateHelper.maxIgnoringNulls(new Date[] { returnCalculationDate, mListFirstDate }), mListEndDate)) {
                    Employee successor = mReportValues.getEmployee(efr.getOidEmployee()).getSuccessor();

                    // From 2019 on, a predecessor is skipped when its successor entered in the
                    // same year, unless isSuccessorGfB says otherwise.
                    if (mYearInt > 2018 && successor != null && getYear(successor.getMinimumDateOfEntry()) == mYearInt && !isSuccessorGfB(successor, efr.getDateOfWithDrawal())) {
                        continue;
                    }

                    // Leaving on the same day as entry only counts when value type 110000 adds up
                    // to a non-zero amount for that day.
                    if (!DateHelper.equal(dateOfWithDrawal, dateOfEntry)) {
                        mListEmployeeForReport.add(efr);
                    } else {
                        final Employee employee = mReportValues.getEmployee(efr.getOidEmployee());
                        final BigDecimal bg = employee.sumOfValueTypeByResult(mForEffectiveDate, dateOfEntry, dateOfWithDrawal, 110000);

                        if (!BigDecimalMapper.isZero(bg)) {
                            mListEmployeeForReport.add(efr);
                        }
                    }
                }
            } else {
                // Internal use includes employees who have not left, who left on or after the list
                // start, or who left on or after the recalculation start.
                if (dateOfWithDrawal == null || DateHelper.afterOrEqual(dateOfWithDrawal, mListFirstDate)
                        || DateHelper.beforeOrEqual(returnCalculationDate, dateOfWithDrawal)) {
                    mListEmployeeForReport.add(efr);
                }
            }
        }

        if (mListEmployeeForReport.isEmpty()) {
            throw WTCExceptionMapper.makeNoLStBsToCreateException();
        }

        Collection<String> oidEmployees = getOidEmployees(mListEmployeeForReport);
        Collection<String> oidPCompanys = getOidPCompanys(mListEmployeeForReport);
        String[] oidPlants = getOidPlants(mListEmployeeForReport).toArray(new String[0]);

        mComptaxofficeallMap = queryHashMapCompanyTaxOfficeAll(oidPCompanys, mForEffectiveDate, mListFirstDate, mListEndDate);

        mPlantfoundationsMap = WageTaxCertificateContainerQueries.queryMapPlantFoundations(oidPlants, mForEffectiveDate, mListFirstDate, mListEndDate);

        mPlanttaofficeallMap = WageTaxCertificateContainerQueries.queryMapPlantTaxOfficeAll(oidPlants, mForEffectiveDate, mListFirstDate, mListEndDate);

        mTaxMap = queryHashMapTax(oidEmployees, mForEffectiveDate, mListFirstDate, mActualDate);

        mEmploymentAllMap = queryHashMapEmploymentAll(oidEmployees, mForEffectiveDate, mListFirstDate, mListEndDate);

        mInsuranceAllMap = queryHashMapInsuranceall(oidEmployees, mForEffectiveDate, mListFirstDate, mActualDate);

        EmployeeWageTaxCertificateBeanCollection employeeWageTaxCertificateBeanCollection = new EmployeeWageTaxCertificateBeanCollection(mUsePerfidia);

        List<String> employeeNoTaxData = new ArrayList<>();

        List<String> employeesNotJournalized = new ArrayList<>();

        for (EmployeeForReport efr : mListEmployeeForReport) {
            String oidEmployee = efr.getOidEmployee();
            String oidPCompany = efr.getOidPCompany();
            String oidPlant = efr.getOidPlant();

            Employee employee = mReportValues.getEmployee(oidEmployee);

            Date firstDate = mWageTaxCertificateHelper.getCurrentEmployeeFirstDate(efr, mListFirstDate, mListEndDate);

            // The end is the withdrawal date, or the end of employment if there is none, capped at
            // the list end. If that falls before the start, the list end is used instead.
            Date endDate = efr.getDateOfWithDrawal() == null ? efr.getEmploymentValidUntil() : efr.getDateOfWithDrawal();
            endDate = DateHelper.min(endDate, mListEndDate);
            endDate = DateHelper.afterOrEqual(endDate, firstDate) ? endDate : mListEndDate;

            List<TaxContainer> listeTax = mTaxMap.get(oidEmployee);

            if (listeTax != null && !listeTax.isEmpty()) {

                // External runs leave out employees without journal entries and collect their
                // personnel numbers. Consolidated runs prefix the number with the company key.
                if (!mInternalUse && !isJournalized(employee)) {
                    employeesNotJournalized.add("Personalnummer: "
                            + (mIsSuperiorForConsolidation ? employee.getPCompany().getPCompanyKey() + "/" + efr.getPersonnelNumber() : efr.getPersonnelNumber()) + " Name: "
                            + efr.getSurname());
                } else {
                    // The tax periods are split into relevant and non-relevant ones. Non-relevant
                    // periods only produce beans, flagged for cancellation, when Perfidia is used.
                    Map<Boolean, List<Period>> periodMap = getPeriodMap(listeTax, new Period(firstDate, endDate));

                    for (Boolean isRelevant : periodMap.keySet()) {

                        if (isRelevant || mUsePerfidia) {
                            for (Period period : periodMap.get(isRelevant)) {
                                Date currentEmployeeEndDateTemp = DateHelper.min(endDate, period.until);

                                EmployeeWageTaxCertificateBean eWT = new EmployeeWageTaxCertificateBean(EmployeeForReportGenerator.createNew(efr));
                                if (!StringMapper.isNullString(oidPlant)) {
                                    getPlantTax(eWT, currentEmployeeEndDateTemp, oidPlant);
                                }

                                if (mUsePerfidia) {
                                    String oidTaxOffice = null;

                                    if (!StringMapper.isNullString(oidPlant)) {
                                        // The plant tax office is preferred. The company tax
                                        // office is the fallback when the plant has none.
                                        oidTaxOffice = queryPlantTaxOffice(oidPlant, mForEffectiveDate, mForValidDate);
                                    }

                                    if (StringMapper.isNullString(oidTaxOffice)) {
                                        oidTaxOffice = queryCompanyTaxOffice(oidPCompany, mForEffectiveDate, mForValidDate);
                                    }

                                    String taxOfficeNumber = getTaxOfficeTP(oidTaxOffice, mForValidDate).getTaxOffice().getTaxOffice();

                                    eWT.setEmployeeShortDescSocialInsuranceLaw(getEmployeeShortDescSocialInsuranceLawByTaxOfficeNumber(taxOfficeNumber));
                                }

                                // Each bean covers the part of the period that overlaps the
                                // employee's range.
                                Date employeeStartDateTemp = DateHelper.max(firstDate, period.from);

                                eWT.setOidEmployee(oidEmployee);
                                eWT.setOidPCompany(oidPCompany);
                                eWT.setOidPlant(oidPlant);
                                eWT.setDateOfEntery(efr.getDateOfEntry());
                                eWT.setEmployeeStartDate(employeeStartDateTemp);
                                eWT.setEmployeeEndDate(currentEmployeeEndDateTemp);
                                eWT.setSortiermerkmal(getPerfidiaSortiermerkmal(efr));

                                eWT.setShouldStorno(!isRelevant);

                                employeeWageTaxCertificateBeanCollection.add(eWT);
                            }
                        }
                    }
                }
            } else {
                employeeNoTaxData.add("Personalnummer: " + efr.getPersonnelNumber() + " Name: " + efr.getSurname());
            }
        }

        // A missing tax data error is raised only when not carrying forward. If a callback exists,
        // it is reported and processing continues.
        if (!employeeNoTaxData.isEmpty() && !mIsForCarriedForward) {
            String[] messages = new String[employeeNoTaxData.size()];
            employeeNoTaxData.toArray(messages);

            BusinessDomainException de = ReportExceptionMapper.makeNoTaxData(messages);

            LOGGER.debug(ExceptionMapper.toString(de));

            if (mCallback == null) {
                throw de;
            } else {
                mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
            }
        }

        if (!employeesNotJournalized.isEmpty()) {
            String[] messages = new String[employeesNotJournalized.size()];
            employeesNotJournalized.toArray(messages);

            BusinessDomainException de = ReportExceptionMapper.makeEmployeeNotJournalized(messages);

            LOGGER.debug(ExceptionMapper.toString(de));

            // Without a callback the error is thrown, which drops the beans already built.
            if (mCallback == null) {
                throw de;
            } else {
                mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
            }
        }

        final List<EmployeeWageTaxCertificateBean> ewtcbs = employeeWageTaxCertificateBeanCollection.getSortedList();

        if (ewtcbs.isEmpty() && !mIsForCarriedForward) {
            // Throw an Exception
            throw WTCExceptionMapper.makeNoLStBsToCreateException();
        }

        // The count is kept apart from the iterator, because the iterator gets used up while the
        // report is filled.
        mCountEmployeeWageTaxEFRit = ewtcbs.size();
        mEmployeeWageTaxEFRit = ewtcbs.iterator();

        if (mProgressBar != null) {
            mProgressBar.setTotal(ewtcbs.size());
        }
    }

}
