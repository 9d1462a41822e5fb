/*
 * Feeds a JasperReports statement-of-earnings layout one record per statement. execute must run
 * first: it stores the period, filters the employees and fills the StatementOfEarningsCache; after
 * that the engine calls next and getFieldValue. Each next goes through getMasterDatas, which picks
 * the next employee, the next retired-employee pair or the next pending correction month. getDatas
 * then fills the FIELD_ members, and createVPList or createRCVPList builds the value-position
 * lines. Those lines are read through the DAOs, merged by compression keys, given year-to-date
 * sums and padded with blank and info lines before they go to
 * StatementOfEarningsValuePositionDataSource. All state lives in instance fields that each record
 * overwrites, so records must be read strictly in order.
 */
package com.dravodor.personnel.domain.reports.statementofearnings;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInChargeTP;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactorTP;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.attachment.EEAttachment;
import com.dravodor.personnel.domain.employee.credit.BalanceMonth;
import com.dravodor.personnel.domain.employee.credit.CreditInfo;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.dataera.EEDataERAHelper;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;
import com.dravodor.personnel.domain.employee.relative.DegreeRelationShipEnum;
import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.relative.FlagCalculationEnum;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.TaxacationEnumMapper;
import com.dravodor.personnel.domain.employee.valueposition.Originator;
import com.dravodor.personnel.domain.employee.valueposition.OriginatorFactory;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.global.creditmodel.CreditModel;
import com.dravodor.personnel.domain.global.creditmodel.CreditModelTP;
import com.dravodor.personnel.domain.global.creditmodel.TypeOfCreditEnum;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.pcompany.settings.CorrectionEnum;
import com.dravodor.personnel.domain.reports.ArchivingMetadata;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.employeepayment.AttachmentBean;
import com.dravodor.personnel.domain.reports.employeepayment.PayDeductionBean;
import com.dravodor.personnel.domain.reports.employeepayment.PensionSchemeBean;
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
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypePersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BlankLineEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.ClassificationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.FontEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.NoPrintByZeroEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.PrintEnum;
import com.dravodor.personnel.domain.typeofvalue.consequenceofvaluetype.ConsequenceOfValueType;
import com.dravodor.personnel.domain.typeofvalue.foundation.general.FoundationGeneral;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimePersistencyManager;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.framework.basictypes.FormOfAddressEnum;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.AbsenttimeallContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.EmployeecirclallContainer;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.EmployeegroupallContainer;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.EmploymentgroallContainer;
import com.dravodor.personnel.persistency.designationtype.orgunitall.OrgunitallContainer;
import com.dravodor.personnel.persistency.employee.attachmentall.AttachmentallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.EebankdetailsallContainer;
import com.dravodor.personnel.persistency.employee.eepensschemeall.EepensschemeallContainer;
import com.dravodor.personnel.persistency.employee.eewagefactorall.EewagefactorallContainer;
import com.dravodor.personnel.persistency.employee.eeworkall.EeworkallContainer;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.loanall.LoanallContainer;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.paydeductionall.IPaydeductionallDao;
import com.dravodor.personnel.persistency.employee.paydeductionall.PaydeductionallContainer;
import com.dravodor.personnel.persistency.employee.scalepaymentall.ScalepaymentallContainer;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.banktp.BanktpContainer;
import com.dravodor.personnel.persistency.global.fstateregcaall.FstateregcaallContainer;
import com.dravodor.personnel.persistency.global.recipientall.RecipientallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.WorkingtimeallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.commons.lang3.StringUtils;

/**
 * Datasource mit Daten diverser Persistenzbereiche und Ermittlung von Berechnungsergebnissen
 */
/*
 * Data source for the statement of earnings report. Among other things it sums
 * pension scheme and pay deduction amounts and value positions of an employee
 * over the report period.
 */
@SuppressWarnings({ "PMD.ExcessiveClassLength", "PMD.TooManyFields" })
public class StatementOfEarningsReportDataSource implements JRDataSource {

    // Prepares one report run and must be called before next. The flags are stored, both dates are
    // moved to the last day of their month, and the employees are filtered. The caches for value
    // types, bank details and coefficients are loaded next. For retired-employee corrections the
    // employee/month pairs are built and sorted here, since getMasterDatas only walks them.
    public void execute(AllCallback callback, EmployeeForReport[] efrs, String oidPCompanyForSettings,
            String oidPCompanyForFoundations, boolean isSuperiorForConsolidation, boolean correctionRetiredEE,
            String info, Date forEffectiveDate, Date forValidDate,
            List<String> errorList, boolean returnCalculationAll, boolean printWithoutNetpay,
            boolean onlyNetpayChangedPrint, ProgressBarUpdater progressBar,
            StatementOfEarningsReport.FunctionEnum funktion, String reportVersion)
            throws BusinessDomainException, PutDataException {

        // The flags are copied first because the employee filter below already reads
        // mOnlyNetpayChangedPrint.
        mCorrectionRetiredEE = correctionRetiredEE;
        mReturnCalculationAll = returnCalculationAll;
        mPrintWithoutNetpay = printWithoutNetpay;
        mOnlyNetpayChangedPrint = onlyNetpayChangedPrint;

        mReportVersion = reportVersion;

        // Errors collected by the caller are handed to the callback as one sticky-employee domain
        // exception, and the list is cleared so the same errors are not reported again on a later
        // call with the same list.
        if (!errorList.isEmpty()) {
            callback.setDomainException(
                    CorbaExceptionMapper.toDomainExceptionStruct(
                            ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(errorList)));
            errorList.clear();
        }

        // Normalising to the month end makes every later first-day and last-day computation
        // independent of the day the caller passed: any day in March becomes the last day of
        // March.
        mForEffectiveDate = DateHelper.getLastDayOfMonth(forEffectiveDate);
        mForValidDate = DateHelper.getLastDayOfMonth(forValidDate);
        // Cache and query helper get the normalised dates and are replaced on every call of
        // execute, so nothing cached for an earlier period survives.
        mCache = new StatementOfEarningsCache(mForEffectiveDate, mForValidDate);
        mQueries = new StatementOfEarningsQueries(mForEffectiveDate, mForValidDate);

        // Set here only for the month comparison below; getDatas recomputes it for every record
        // from the record's own validFrom.
        mEndMonthDate = DateHelper.getLastDayOfMonth(forValidDate);
        // When the effective month differs from the valid month, lines are printed even when the
        // net pay is zero or missing: mPrintWithoutNetpay is forced to true whatever the caller
        // passed. getMasterDatas and createResultBeanList both read this flag.
        if (!DateHelper.equal(DateHelper.getLastDayOfMonth(mForEffectiveDate), mEndMonthDate)) {
            mPrintWithoutNetpay = true;
        }
        mOidPCompanyForSettings = oidPCompanyForSettings;
        mOidPCompanyForFoundations = oidPCompanyForFoundations;
        mIsSuperiorForConsolidation = isSuperiorForConsolidation;
        // The address field creator is tied to the settings company and the foundations company of
        // this run, and getDatas asks it for one address bean per record.
        mAddressFieldCreator = AddressFieldHelper.getInstance().
                createAddressFieldCreator(mOidPCompanyForSettings, mOidPCompanyForFoundations);
        // The notices helper is built once per run with the normalised dates and the free info
        // text; getDatas asks it for the notices of each regular statement.
        mNoticesOfSalary = new StatementOfEarningsNoticesOfSalary(mForEffectiveDate, mForValidDate, info);
        List<String> oidEmployees = new ArrayList<String>();
        // Must run before the loop: the filter below, createVPList in return-all mode and the
        // pension-scheme corrections all ask the cache for each employee's calculation-basis
        // valid-from.
        mCache.initCalculationbasicsValidFrom();
        for (EmployeeForReport efr : efrs) {
            String oidEmployee = efr.getOidEmployee();
            // An employee is kept when the net-pay filter is off or checkChangeInNetPay reports a
            // change, and when there is no withdrawal date, the withdrawal is on or after the
            // first day of the valid month, or a calculation-basis valid-from is cached. Example:
            // valid month May with a withdrawal in April is dropped unless such a valid-from
            // exists. The net-pay queries run before the withdrawal test, so they are paid for
            // every employee when that filter is on.
            if ((!mOnlyNetpayChangedPrint || checkChangeInNetPay(oidEmployee))
                    && ((efr.getDateOfWithDrawal() == null)
                    || DateHelper.afterOrEqual(efr.getDateOfWithDrawal(), DateHelper.getFirstDayOfMonth(mForValidDate))
                    || (mCache.getCalculationBasicValidFrom(oidEmployee) != null))) {
                oidEmployees.add(oidEmployee);
                // Kept employees are registered in the cache because EmployeeBeanSortComparator
                // later reads their personnel numbers from it.
                mCache.putEmployeeForReport(oidEmployee, efr);
            }
        }

        Date date = new Date();
        // Print timestamp shared by all records: the day string from toString(Date) followed by
        // characters 11 to 15 of VDate's formatted current date and time.
        FIELD_DATE = toString(date) + " " + VDate.formatCurrentDateAndTime(date).substring(11, 16);
        mProgressBar = progressBar;
        // The progress bar total counts employees only, not correction pages, which matches
        // getMasterDatas updating it once per personnel number change.
        if (funktion == StatementOfEarningsReport.FunctionEnum.PRINT) {
            mProgressBar.setTotal(oidEmployees.size());
        }
        // Converted to an array before the empty check, so an early return still leaves an empty
        // array and next answers false without further work.
        mOidEmployees = oidEmployees.toArray(new String[oidEmployees.size()]);
        // With no employee left, a print run fails with a domain exception, while other functions
        // return quietly and leave the caches below unloaded.
        if (oidEmployees.isEmpty()) {
            if (funktion == StatementOfEarningsReport.FunctionEnum.PRINT) {
                throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
            } else {
                return;
            }
        }
        // The version text is only filled for runs that have employees.
        FIELD_VERSION = Version.getVersion();

        // These cache loads need the final employee list: the bank details are read for exactly
        // mOidEmployees, and the value-type data serve createResultBeanList, the compression keys
        // and the sum queries.
        mCache.initValueTypeGroupDescriptions();
        mCache.initValueTypes();
        mCache.initEEBankDetails(mOidEmployees);
        mCache.initVTCoefficients();
        // The company settings of the settings company for the period decide which sections
        // getDatas fills and which correction mode createVPList applies.
        mCompanySettings = mCache.getPCompany(mOidPCompanyForSettings).getCompanySettings(
                mForEffectiveDate, mForValidDate);
        mCorrectionsoe = mCompanySettings.getCorrectionStatementOfEarnings();
        // Recipient, bank and account caches and the pension-scheme reason helper are loaded only
        // when deductions or garnishments are shown. mPensionSchemeReasonForTransfer stays null
        // otherwise; addPayDeductionsPensionScheme, its only user, runs only when deductions are
        // enabled.
        if (mCompanySettings.getDeductionsIncludingTransfersOnSoE() || mCompanySettings.getGarnishmentsOnSoE()) {
            mCache.initCompanyAccounts(mOidPCompanyForSettings);
            mCache.initRecipients();
            mCache.initBankTPs();
            mPensionSchemeReasonForTransfer = new PensionSchemeReasonForTransfer(mForValidDate,
                    mCache.getRecipientMap(),
                    EmployeeForReportGenerator.getPCompanies(PCompanyPersistencyManager.getPCompany(mOidPCompanyForFoundations)));
        }
        // In retired-employee correction mode getMasterDatas walks these employee/month pairs
        // instead of mOidEmployees, and mRCNumber counts up across all pairs without being reset
        // per employee.
        if (mCorrectionRetiredEE) {
            List<EmployeeBean> employeeBeans = getEmployeeBeans(mOidEmployees);
            Collections.sort(employeeBeans, new EmployeeBeanSortComparator());
            mEmployeeIterator = employeeBeans.iterator();
            mRCNumber = 0;
        }
    }

    // Pair of an employee oid and the valid-from of one of that employee's calculation bases; each
    // pair becomes one correction statement in retired-employee correction mode.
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

    // Looks up a bean by name in the application context and casts it without a check, so a wrong
    // type is only noticed where the result is assigned to a typed field.
    private static <T> T getDao(String daoName) {
        @SuppressWarnings("unchecked")
        T dao = (T) UtilitiesManager.getApplicationContext().getBean(daoName);
        return dao;
    }
    // --- Persistency-Access (DAOs) ---
    private static final ICalculationbasicDao daoCalculationbasic = getDao("calculationbasicDao");
    // The DAOs are resolved in static initialisers, so the application context must already be
    // available when this class is first loaded; all instances share them.
    private static final IPaydeductionallDao daoPaydeductionall = getDao("paydeductionallDao");
    private static final IValuepositionDao daoValueposition = getDao("valuepositionDao");

    // Zero with scale 2 for amounts and with scale 3 for percentages. Used wherever merged, cloned
    // or helper lines are blanked, so the zeros keep the usual number of decimals.
    protected static final BigDecimal ZERO_CURRENCY = BigDecimal.valueOf(0, 2);
    protected static final BigDecimal ZERO_PERCENTAGE = BigDecimal.valueOf(0, 3);
    //Felder für Datenaustausch mit dem Report
    // Member for LoaderData
    protected String FIELD_SOEID;
    // The FIELD_ members hold the current record's values. getFieldValue maps the Jasper field
    // names onto them, and getDatas resets most of them for every record.
    protected String FIELD_MONAT;
    // Company key of the current employee, used only for the archiving string built in
    // getFieldValue.
    private String ARCHIV_FIRMENSCHLUESSEL;
    // Contact sentence built by getRueckfragenAn from up to two persons in charge.
    String FIELD_RUECKFRAGEN_AN;
    //fields for working values
    private String FIELD_DYNAMICFIELD1;
    // The four dynamic slots are filled in settings order by setDynamicFieldValue; labels and
    // values always go together in the same slot.
    private String FIELD_DYNAMICFIELD2;
    private String FIELD_DYNAMICFIELD3;
    private String FIELD_DYNAMICFIELD4;
    private String FIELD_DYNAMICLABEL1;
    private String FIELD_DYNAMICLABEL2;
    private String FIELD_DYNAMICLABEL3;
    private String FIELD_DYNAMICLABEL4;
    // Kept as text because getFieldValue may prefix it with the company key in consolidation runs.
    protected String FIELD_PERSONAL_NR;
    private String FIELD_EINTRITTSDATUM;
    private String FIELD_AUSTRITTSDATUM;
    private String FIELD_GEBURTSDATUM;
    private String FIELD_SV_GUELTIG_AB;
    private String FIELD_STEUERKLASSE;
    // Left empty when the percentage split is zero or null.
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
    // Set once per run in execute, so every statement of a run shows the same print time.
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
    protected String FIELD_ZAHLART; // Zahlart Netto-Auszahlungsbetrag
    // Set once per run in execute, after the empty-list check.
    private String FIELD_VERSION;
    // Statement title chosen in getMasterDatas: regular, preview or correction statement.
    protected String FIELD_SOETYPE;
    private String FIELD_ETIN;
    protected String FIELD_ELTERNEIGENSCHAFT;
    private String FIELD_JAHR;
    // After getDatas these amounts are never negative; the sign is expressed by the matching label
    // field instead.
    private BigDecimal FIELD_FREI_HIN_BETRAG_MON;
    private BigDecimal FIELD_FREI_HIN_BETRAG_JAHR;
    private String FIELD_BEZ_FREI_HIN_BETRAG_MON;
    private String FIELD_BEZ_FREI_HIN_BETRAG_JAHR;
    // Set in next: the net pay on regular statements whose effective and valid months coincide,
    // null otherwise.
    protected BigDecimal FIELD_UEBERWEISUNGSBETRAG;
    // Weekly hours from the chosen working time, possibly reduced by the part-time factor in
    // getDatas.
    private BigDecimal FIELD_WOCHENARBEITSZEIT;
    private BigDecimal FIELD_WOCHENARBEITSTAGE;
    // Created in execute for the settings and foundations companies of the run.
    private AddressFieldCreator mAddressFieldCreator;
    // One-element list rebuilt per record; getMasterDatas writes the personnel-number-change flag
    // into element 0.
    private List<AddressFieldBean> FIELD_ADDRESSFIELDDATAS;
    // The summary collections stay null when their section is disabled or when a correction page
    // is produced, and getFieldValue then hands null to the layout.
    private Collection<StatementOfEarningsInfoBean> FIELD_INFODATAS;
    private Collection<StatementOfEarningsHolidayBean> FIELD_HOLIDAYDATAS;
    private Collection<StatementOfEarningsPayDeductionBean> FIELD_PAYDEDUCTIONDATAS;
    private Collection<StatementOfEarningsAbsenttimeBean> FIELD_ABSENTTIMEDATAS;
    private Collection<StatementOfEarningsLoanBean> FIELD_LOANDATAS;
    private Collection<StatementOfEarningsERABean> FIELD_ERADATAS;
    private Collection<StatementOfEarningsWageFactorBean> FIELD_WAGEFACTORDATAS;
    private Collection<StatementOfEarningsScalePaymentBean> FIELD_SCALEPAYMENTDATAS;
    // fuer Tab aus PayDeductionBean
    private Collection<StatementOfEarningsPayDeductionBean> FIELD_ATTACHMENTDATAS;
    private Collection<StatementOfEarningsChildAllowanceBean> FIELD_CHILDALLOWANCEDATAS;
    private Collection<StatementOfEarningsCreditInfoBean> FIELD_CREDITINFODATAS;
    private Collection<StatementOfEarningsCostCenterSplitBean> FIELD_COSTCENTERSPLITDATAS;
    private Collection<StatementOfEarningsCostUnitSplitBean> FIELD_COSTUNITSPLITDATAS;
    // fuer Wertpositionen
    private StatementOfEarningsValuePositionDataSource FIELD_ValuePostionDataSource;
    // True only for a regular statement whose valid date and journalized-until date are at most
    // one month apart as counted by PDateHelper; false on every correction page.
    protected Boolean FIELD_SOETYPEBOOL;

    /** Cache */
    /*
     * Nicht direkt über den Report zugänglich
     *
     */
    protected StatementOfEarningsCache mCache;
    // Query helper created in execute with the run's normalised dates.
    protected StatementOfEarningsQueries mQueries;
    // Notices helper created in execute; getDatas asks it for the notices of each regular
    // statement.
    private StatementOfEarningsNoticesOfSalary mNoticesOfSalary;
    /* Iteratoren fuer dateninhalte */
    protected Iterator<StatementOfEarningsResultBean> mVPIterator;
    // Filled by createVPList at the end of an employee's regular statement. While it has elements,
    // getMasterDatas produces correction pages for the same employee before moving to the next
    // one.
    protected Iterator<Date[]> mRCIterator; // die Monate, fuer die eine Rueckrechnung folgt
    // Only set in retired-employee correction mode; there it replaces the walk over mOidEmployees.
    protected Iterator<EmployeeBean> mEmployeeIterator;
    /** Oids der Mitarbeiter für den Lohnnachweis */
    protected String[] mOidEmployees;
    /** f&uuml;r welche Periode sollen Lohnnachweise generiert werden ? */
    // --- Input Parameter ---
    protected Date mForEffectiveDate;
    // Like mForEffectiveDate, always the last day of a month after execute.
    protected Date mForValidDate;
    // Datumgrenzen des Berechnungszeitraumes (Jahr bis zum Monatsende bzw. Austrittsdatum, Monat)
    protected Date mBeginYearDate;
    // The calculation bounds are set by getDatas for every record and read by createVPList and
    // createSumValuePositionMap, so getDatas must run first for each record.
    protected Date mEndYearDate;
    protected Date mBeginMonthDate;
    protected Date mEndMonthDate;
    protected Date mBeginOfEmployment;
    protected Date mEndOfEmployment;
    // Starts at the maximum date in createVPList and is lowered by every collected 882110 line, or
    // set to the calculation-basis start in return-all mode.
    protected Date mReturnCalculationDate; // fruehestes Datum, fuer das Rueckrechnungen vorliegen
    // Journalized-until date from the master data; it decides between a statement and a preview in
    // getMasterDatas.
    protected Date mJournalizedUntil;
    // Read in execute for the settings company; every optional section in getDatas checks one of
    // its flags.
    private CompanySettings mCompanySettings;
    // Reset to ZERO_CURRENCY in next before each record and set by createVPList from the 890000 or
    // 890100 line.
    protected BigDecimal mNetPay = BigDecimal.ZERO;
    // True while a correction page is produced. getDatas skips the summary sections then, and
    // createResultBeanList keeps lines whose printed column is zero.
    protected boolean mReturnCalculation = false;
    // Set when a 220800 line is seen in createVPList and reset to false in next before every
    // record.
    protected boolean mChangeDescription;
    protected boolean mCorrectionRetiredEE;
    private boolean mReturnCalculationAll;
    private boolean mIsSuperiorForConsolidation;
    // May be forced to true in execute when the effective and valid months differ.
    private boolean mPrintWithoutNetpay;
    private boolean mOnlyNetpayChangedPrint;
    // Correction mode from the company settings: correction pages, single-line correction pages,
    // or differences appended to the regular statement.
    protected CorrectionEnum mCorrectionsoe;
    // Personnel number of the current record, taken from the master data in getDatas.
    protected int mPersonnelNumber;
    // Personnel number last reported to the progress bar; compared in getMasterDatas to update the
    // bar once per employee.
    protected int mTempPersonnelNumber;
    /** laufende Nummer für den Verdienstnachweis */
    protected int mRCNumber = 0;
    /** Zaehler */
    protected int nextOid = 0;
    /** Zahlart */
    protected String mZahlart;
    // Set only through setCurrentOidEmployee, which also loads the matching Employee, so the two
    // fields always describe the same person.
    protected String mCurrentOidEmployee;
    protected Employee mCurrentEmployee;
    private String mOidPCompanyForSettings;
    private String mOidPCompanyForFoundations;
    protected String mEmployeeName;
    /** Fortschrittsbalken */
    protected ProgressBarUpdater mProgressBar;
    // Becomes true once any record of the run has at least one line and is never reset.
    private boolean mHasData = false;
    // Helper beans are looked up once per instance at construction.
    private final ReportHelper mReportHelper = UtilitiesManager.getBean("reportHelper", ReportHelper.class);
    private final StatementOfEarningsReportHelper mStatementOfEarningsReportHelper = UtilitiesManager.getBean("statementOfEarningsReportHelper", StatementOfEarningsReportHelper.class);
    // Null unless deductions or garnishments are enabled in the company settings; see execute.
    private PensionSchemeReasonForTransfer mPensionSchemeReasonForTransfer;
    protected String mReportVersion;

    /**
     * Checks whether the value positions 890000 or 890100 of the employee differ
     * between the valid month and the month before.
     */
    private boolean checkChangeInNetPay(String oidEmployee) {
        // Both queries fetch the employee's 890000 and 890100 positions whose effective and valid
        // ranges overlap one month, ordered by value type number. Only the first row of each
        // result is read, and the previous month's value is subtracted from the current one.
        // Example: current 1,500.00 and previous 1,450.00 give 50.00, so the employee is kept;
        // equal values give zero and false.
        Date aktualMonth = mForValidDate;
        // The previous month is reached through its last day: the first day of the valid month
        // minus one day.
        Date prevMonth = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForValidDate));

        BigDecimal sum890000 = BigDecimal.ZERO;
        BigDecimal sum890100 = BigDecimal.ZERO;

        // The numbers are passed as strings because the restriction compares against text values,
        // like the other criteria built with DateMapper strings.
        String valueTypeNumbers[] = new String[]{Integer.toString(890000), Integer.toString(890100)};

        // Werte des aktuellen Monats
        try {
            // Effective and valid ranges are both tested against the same calendar month here,
            // unlike the report queries, which use the effective month of the run.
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

            // With the ascending order the single row read is the 890000 one whenever both numbers
            // exist for the month.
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

            // A previous-month row without a current counterpart gives a negative difference,
            // which also counts as a change.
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
            // Runtime failures of the data access are rethrown as application exceptions, as in
            // every query method of this class.
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A change in either amount, up or down, keeps the employee.
        return (sum890000.compareTo(BigDecimal.ZERO) != 0 || sum890100.compareTo(BigDecimal.ZERO) != 0);
    }

    /**
     * Methoden für den Datenaustausch zu Jasper
     *
     * @return boolean eof - End of File. false, wenn nicht weitere Daten
     * vorhanden sind.
     */
    protected boolean getMasterDatas() throws BusinessDomainException, PutDataException {
        // Advances to the next statement and fills the record fields. Returns false only when no
        // employee, no retired-employee pair and no pending correction page is left.
        boolean next = false;
        // Retired-employee mode walks the sorted calculation-basis pairs built in execute; each
        // pair yields one correction statement for that month.
        if (mCorrectionRetiredEE) {
            // Wenn Korrekturverdienstnachweise für Ausgeschiedene ausgedruckt werden sollen
            do {
                // Pairs are skipped while their line list has fewer than two entries, or lacks a
                // net pay while neither print flag is set. The loop stops at the first pair with
                // lines or when the pairs run out.
                next = mEmployeeIterator.hasNext();
                if (next) {
                    EmployeeBean employeebean = mEmployeeIterator.next();
                    setCurrentOidEmployee(employeebean.getOidEmployee());
                    mRCNumber++;
                    FIELD_SOETYPE = "Korrekturverdienstnachweis\naus " + toMonthYYYY(mForEffectiveDate);
                    FIELD_SOETYPEBOOL = false;
                    // Daten ermitteln
                    getDatas(DateHelper.getFirstDayOfMonth(employeebean.getValidDate()), DateHelper.getLastDayOfMonth(employeebean.getValidDate()));
                    // Statement id: company key followed by personnel number times 1000 plus the
                    // running number. For personnel number 123 and the second correction this is
                    // the key followed by 123002. It must be built after getDatas, which sets
                    // mPersonnelNumber.
                    FIELD_SOEID = getCurrrentPCompanyKey() + Integer.toString(mPersonnelNumber * 1000 + mRCNumber);
                    // Liste holen mit fachlichen Daten
                    List<StatementOfEarningsResultBean> rbList = createVPList();
                    // This mode asks for more than one line, while regular statements below accept
                    // a single one.
                    if (rbList.size() > 1 && (!BigDecimalMapper.isZeroOrNull(mNetPay) || mPrintWithoutNetpay || mReturnCalculationAll)) {
                        this.mVPIterator = rbList.iterator();
                    } else {
                        this.mVPIterator = null;
                    }
                    // The month label and the period come from the bounds getDatas set for the
                    // pair's month.
                    FIELD_MONAT = toMonthYYYY(mBeginMonthDate);
                    FIELD_BERECHNUNGSZEITRAUM = (toString(mBeginMonthDate) + " - " + toString(mEndMonthDate));
                    //Zahlart, Kontoinhaber und An Bank werden bei Korrekturverdienstnachweisen nicht ausgedruckt
                    FIELD_ZAHLART = "";
                    FIELD_KONTOINHABER = "";
                    FIELD_AN_BANK = "";
                    // nextOid is only a counter in this mode; the walk itself uses
                    // mEmployeeIterator.
                    nextOid++;
                }
            } while (this.mVPIterator == null && next);
        } else {
            /* Wenn Korrekturverdienstnachweise */
            mReturnCalculation = this.mRCIterator != null && this.mRCIterator.hasNext();
            // A correction page is due whenever the previous regular statement of this employee
            // left months in mRCIterator. mReturnCalculation is set just before this test and must
            // be set before getDatas, which skips the summary sections for correction pages.
            if (!mReturnCalculation) {
                // Wenn KEINE Korrekturverdienstnachweis
                do {
                    // Regular mode walks mOidEmployees and skips employees whose statement would
                    // be empty, unless one of the print flags asks for it anyway.
                    next = nextOid < mOidEmployees.length;
                    if (next) {
                        setCurrentOidEmployee(mOidEmployees[nextOid]);
                        // Regular statements use running number 0, so their id ends in 000 and
                        // later correction pages of the same employee count 001, 002 and so on.
                        mRCNumber = 0;
                        // Daten ermitteln
                        getDatas(DateHelper.getFirstDayOfMonth(mForValidDate), DateHelper.getLastDayOfMonth(mForValidDate));
                        // Liste holen mit fachlichen Daten
                        List<StatementOfEarningsResultBean> rbList = createVPList();
                        // createVPList also refills mRCIterator, so the next call may produce
                        // correction pages for this employee before nextOid moves on.
                        if (rbList.size() >= 1 && (!BigDecimalMapper.isZeroOrNull(mNetPay) || mPrintWithoutNetpay || mReturnCalculationAll)) {
                            this.mVPIterator = rbList.iterator();
                        } else {
                            this.mVPIterator = null;
                        }
                        // Built after getDatas because getDatas sets mPersonnelNumber from the
                        // master data.
                        FIELD_SOEID = getCurrrentPCompanyKey() + Integer.toString(mPersonnelNumber * 1000 + mRCNumber);
                        // A statement for a month more than one month from the journalized-until
                        // date is titled as a preview.
                        FIELD_SOETYPEBOOL = PDateHelper.getDiffInMonths(mForValidDate, mJournalizedUntil) <= 1;
                        FIELD_SOETYPE = FIELD_SOETYPEBOOL ? "Verdienstnachweis" : "Verdienstvorschau";
                        // sollte das eintrittsdatum innerhalb des abrechnungsmonats liegen, dann reicht der abrechnungsmonat nicht mehr aus...
                        final Date beginMonthDate = DateHelper.between(mBeginOfEmployment, mBeginMonthDate, mEndMonthDate) ? mBeginOfEmployment : mBeginMonthDate;
                        FIELD_MONAT = toMonthYYYY(mBeginMonthDate);
                        // If the entry date lies inside the month, the printed period starts on
                        // the entry day; the month label above still uses the first day of the
                        // month.
                        FIELD_BERECHNUNGSZEITRAUM = toString(beginMonthDate) + " - " + toString(mEndMonthDate);
                        /* Die Zahlart, Kontoinhaber und An Bank darf nur ausgedruckt werden, wenn man sich im aktuell/laufenden
                         * Monat befindet. Ansonsten werden keine Angaben dazu gemacht um keine Verwirrung zu stiften*/
                        if (PDateHelper.getDiffInMonths(DateHelper.getFirstDayOfMonth(mForEffectiveDate), DateHelper.getLastDayOfMonth(mForValidDate)) != 0) {
                            // Day-exact dates are compared here: the first day of the effective
                            // month against the last day of the valid month. Only when they fall
                            // in the same month is the payment mode printed; account owner and
                            // bank then keep the values getDatas set.
                            FIELD_ZAHLART = "";
                            FIELD_KONTOINHABER = "";
                            FIELD_AN_BANK = "";
                        } else {
                            // mZahlart comes from getDatas and may have been replaced by
                            // createVPList for an overpayment line.
                            FIELD_ZAHLART = mZahlart; //- In Welcher Art erfolgte die zahlung ?
                        }
                        // Raised for skipped employees too, so nextOid always points at the next
                        // unread employee.
                        nextOid++;
                    }
                } while (this.mVPIterator == null && next);   // solange daten vorhanden sind
            } else {
                // Wenn Korrekturverdienstnachweis
                mRCNumber++;
                // The running number was raised just before, so the first correction page after a
                // regular statement gets an id ending in 001.
                FIELD_SOEID = getCurrrentPCompanyKey() + Integer.toString(mPersonnelNumber * 1000 + mRCNumber);
                FIELD_SOETYPE = "Korrekturverdienstnachweis\naus " + toMonthYYYY(mForEffectiveDate);
                FIELD_SOETYPEBOOL = false;

                // Each element holds the first and last day of one corrected month; createVPList
                // sorted them by start date.
                final Date[] rcDatas = this.mRCIterator.next(); /* hole nächsten Korrekturverdienstnachweis */
                final Date rcValidFrom = rcDatas[0];
                final Date rcValidUntil = rcDatas[1];

                // Month label and period show the corrected month, not the month of the run.
                FIELD_MONAT = toMonthYYYY(rcValidFrom);
                FIELD_BERECHNUNGSZEITRAUM = (toString(rcValidFrom) + " - " + toString(rcValidUntil));

                // Daten ermitteln /*liefert die Leistungen für die aktuelle Herkunft*/
                getDatas(rcValidFrom, rcValidUntil);

                // Correction pages print neither payment mode, owner nor bank.
                FIELD_ZAHLART = ""; // - Zahlart des Korrekturverdienstnachweises
                FIELD_KONTOINHABER = ""; // - Kontoinhaber des Korrekturverdienstnachweises
                FIELD_AN_BANK = ""; // - Bankinstitut des Korrekturverdienstnachweises
                // Correction lines compare the values recalculated in the valid month with the
                // versions that ended the day before the valid month, restricted to the corrected
                // month.
                this.mVPIterator = createRCVPList(rcValidFrom, rcValidUntil);
                next = true; /* es gibt ja immer mind. einen korrekturverdienstnachweis*/
            }
        }
        // The progress bar advances once per employee: correction pages and further
        // retired-employee pairs of the same person keep the personnel number and do not update
        // it.
        final boolean isPersonnelNumberChange = mPersonnelNumber != mTempPersonnelNumber;
        if (isPersonnelNumberChange) {
            mProgressBar.update(FIELD_PERSONAL_NR + " / " + mEmployeeName);
            mTempPersonnelNumber = mPersonnelNumber;
        }
        // wenn wir einen neuen verdienstnachweis erzeugen, wird feld muss neu gesetzt werden (wird weitergereicht)
        if (next) {
            // getDatas built a new one-element address list for this record, and the flag is
            // passed on to that bean. On the last call, when next is false, the previous record's
            // list is left untouched.
            this.FIELD_ADDRESSFIELDDATAS.get(0).setIsPersonnalNumberChange(isPersonnelNumberChange);
        }
        return next;
    }

    // Must run before getDatas, which reads mCurrentEmployee for the company, the address, the
    // working time and the summary sections.
    protected void setCurrentOidEmployee(final String oidEmployee) {
        mCurrentOidEmployee = oidEmployee;
        mCurrentEmployee = getIEmployeePM().getEmployee(mCurrentOidEmployee);
    }

    // Company key of the employee's own company, read through the cache; used for the statement id
    // and, in consolidation runs, as prefix of the personnel number.
    private String getCurrrentPCompanyKey() {
        return mCache.getPCompany(mCurrentEmployee.getPCompany().getObjectid()).getPCompanyKey();
    }

  // Fills the master-data fields of one record for the period validFrom to validUntil and, for
  // regular statements only, the summary sections. The calculation bounds set here are read
  // afterwards by createVPList, so getDatas must run before it for each record. Each optional
  // section depends on a company setting; a disabled section stays null.
  protected void getDatas(Date validFrom, Date validUntil) throws BusinessDomainException {
    final Employee employee = this.mCurrentEmployee;

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Containerwerte zurücksetzen
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    FIELD_RUECKFRAGEN_AN = "";
    // Resetting to empty strings first keeps values of the previous employee out of this record
    // when a query below returns null. The church-tax and working-days checks further down also
    // rely on these fields still holding the literal assigned here.
    FIELD_DYNAMICFIELD1 = "";
    FIELD_DYNAMICFIELD2 = "";
    FIELD_DYNAMICFIELD3 = "";
    FIELD_DYNAMICFIELD4 = "";
    FIELD_DYNAMICLABEL1 = "";
    FIELD_DYNAMICLABEL2 = "";
    FIELD_DYNAMICLABEL3 = "";
    FIELD_DYNAMICLABEL4 = "";

    FIELD_EINTRITTSDATUM = "";
    FIELD_AUSTRITTSDATUM = "";
    FIELD_GEBURTSDATUM = "";
    FIELD_SV_GUELTIG_AB = "";
    FIELD_STEUERKLASSE = "";
    FIELD_STEUERFAKTOR = "";
    FIELD_STEUER_ID = "";
    FIELD_RELI_AN = "";
    FIELD_RELI_EG = "";
    FIELD_FREI_HIN_BETRAG_MON = null;
    FIELD_FREI_HIN_BETRAG_JAHR = null;
    FIELD_BEZ_FREI_HIN_BETRAG_MON = "";
    FIELD_BEZ_FREI_HIN_BETRAG_JAHR = "";
    FIELD_BEITR_GP_KV = "";
    FIELD_BEITR_GP_RV = "";
    FIELD_BEITR_GP_AV = "";
    FIELD_BEITR_GP_PV = "";
    FIELD_BEZ_BEITR_GP_KV = "";
    FIELD_BEZ_BEITR_GP_RV = "";
    FIELD_BEZ_BEITR_GP_AV = "";
    FIELD_BEZ_BEITR_GP_PV = "";
    FIELD_KRANKENKASSE = "";
    FIELD_VERSICH_NR = "";
    FIELD_ARBEITSTAGE = "";
    FIELD_UEBERWEISUNGSBETRAG = null;
    FIELD_KONTOINHABER = "";
    FIELD_AN_BANK = "";
    FIELD_VERSORGUNGSFREIBETRAG = "";
    FIELD_STEUERERMITTLUNG = "";
    FIELD_PERSONENGRUPPE = "";
    FIELD_GLEITZONE = "";
    FIELD_MEHRFACHBESCHAEFTIGUNG = "";
    FIELD_WOCHENARBEITSZEIT = null;
    FIELD_WOCHENARBEITSTAGE = null;

    FIELD_KIRCHENSTEUERSATZ = "";
    FIELD_BEZ_PERSONENGRUPPE = "";

    FIELD_ZAHLART = "";
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    EmploymentContainer employmentContainer =
      mQueries.queryEmploymentContainer(this.mCurrentOidEmployee, validFrom, validUntil);

    // Employment and master data are read for the period; either may be null, in which case the
    // dependent fields keep their reset values.
    MasterallContainer masterallContainer =
      mQueries.queryMasterAllContainer(this.mCurrentOidEmployee, validFrom, validUntil);

    // The archiving company key comes from the employee object, not from the master-data query.
    ARCHIV_FIRMENSCHLUESSEL = employee.getPCompany().getPCompanyKey();
    // Wrapped in a list because getFieldValue hands it out as a collection; getMasterDatas later
    // writes into element 0.
    FIELD_ADDRESSFIELDDATAS = Arrays
      .asList(mAddressFieldCreator.createAddressFieldBean(employee, validUntil));

    // The master data also provide the journalized-until date and the name that the progress bar
    // and the archiving string use.
    if (masterallContainer != null) {
      mPersonnelNumber = masterallContainer.personnelnumber;
      FIELD_PERSONAL_NR = Integer.toString(mPersonnelNumber);

      FIELD_GEBURTSDATUM = toString(masterallContainer.dateofbirth);
      this.mJournalizedUntil = masterallContainer.journalizeduntil;

      mEmployeeName = masterallContainer.surname + ", " + masterallContainer.firstname;

      // ETIN nur für Zeiträume nach dem 01.01.2005
      if (DateHelper.before(DateHelper.parse("2005-01-01"), mForEffectiveDate)
        && DateHelper.before(DateHelper.parse("2005-01-01"), validFrom)) {
        // Set only when both the effective date and validFrom lie after the fixed cut-off date in
        // the condition; otherwise the field is not touched here.
        FIELD_ETIN = masterallContainer.etinnumber;
      }
    }

    // Insurance data for the period; without them all social-insurance fields keep their reset
    // values.
    InsuranceContainer insuranceContainer = mQueries
      .queryInsuranceContainer(mCurrentOidEmployee, validFrom, validUntil);

    if (insuranceContainer != null) {
      FIELD_BEITR_GP_KV = Integer.toString(insuranceContainer.duesgrouphi);
      FIELD_BEITR_GP_RV = Integer.toString(insuranceContainer.duesgrouppi);
      FIELD_BEITR_GP_AV = Integer.toString(insuranceContainer.duesgroupui);
      FIELD_BEITR_GP_PV = Integer.toString(insuranceContainer.duesgroupni);
      FIELD_VERSICH_NR = insuranceContainer.insuranceno;

      // Elterneigenschaft nur für Zeiträume nach dem 01.01.2005
      if (DateHelper.before(DateHelper.parse("2005-01-01"), mForEffectiveDate)
        && DateHelper.before(DateHelper.parse("2005-01-01"), validFrom)) {
        // Nicht KVdR
        if (insuranceContainer.persongroup != 981) {
          // Person group 981, which toStringPersonGroup describes as pensioners' health insurance,
          // takes the flag from the pensioners' field; all other groups take the general one. The
          // choice only runs after the same cut-off test as the ETIN.
          FIELD_ELTERNEIGENSCHAFT = insuranceContainer.nichildeducation ? "ja" : "nein";
        } // KVdR
        else {
          FIELD_ELTERNEIGENSCHAFT = insuranceContainer.nichildofeduckvdr ? "ja" : "nein";
        }
      }

      FIELD_PERSONENGRUPPE = Integer.toString(insuranceContainer.persongroup);
      // specialcategory 2 prints 'ja', any other value 'nein'.
      FIELD_GLEITZONE = insuranceContainer.specialcategory == 2 ? "ja" : "nein";
      // Mehrfachbeschäftigung liegt vor, wenn die Anzahl > 1 ist.
      FIELD_MEHRFACHBESCHAEFTIGUNG = insuranceContainer.multiplyemployment > 1 ? "ja" : "nein";

      // The same 981 switch decides which health fund oid is shown.
      String oidHealthfund =
        insuranceContainer.persongroup != 981 ? insuranceContainer.oidhealthfund : insuranceContainer.oidhealthfundkvdr;
      // Short description cut to at most 27 characters by toStringMaxLength; a missing oid gives
      // an empty field.
      FIELD_KRANKENKASSE = !StringMapper.isNullString(oidHealthfund)
        ? toStringMaxLength(mCache.getHealthFundTP(oidHealthfund, validFrom).getShortDescription(), 27)
        : "";

      // Each dues group is printed twice: as its number above and as its description here. The
      // unemployment and nursing groups share one mapping.
      FIELD_BEZ_BEITR_GP_KV = toStringDuesGroupHi(insuranceContainer.duesgrouphi);
      FIELD_BEZ_BEITR_GP_RV = toStringDuesGroupPi(insuranceContainer.duesgrouppi);
      FIELD_BEZ_BEITR_GP_AV = toStringDuesGroupUiNi(insuranceContainer.duesgroupui);
      FIELD_BEZ_BEITR_GP_PV = toStringDuesGroupUiNi(insuranceContainer.duesgroupni);
      // Person-group description from the fixed table in toStringPersonGroup.
      FIELD_BEZ_PERSONENGRUPPE = toStringPersonGroup(insuranceContainer.persongroup);
    }

    // Tax data for the period; without them the tax fields keep their reset values.
    TaxContainer taxContainer = mQueries.queryTaxContainer(mCurrentOidEmployee, validFrom, validUntil);
    if (taxContainer != null) {
      // Tax bracket as Roman numeral, or 'keine', followed by the child relief with a decimal
      // comma, for example 'III / 1,5'.
      FIELD_STEUERKLASSE = toStringTaxBracket(taxContainer.taxbracket) + " / "
        + toString(taxContainer.childrelief);
      if (!BigDecimalMapper.isZeroOrNull(taxContainer.percentagesplit)) {
        FIELD_STEUERFAKTOR = toString(taxContainer.percentagesplit);
      }

      // Only the flag is shown, not an amount.
      FIELD_VERSORGUNGSFREIBETRAG = taxContainer.pensionfreedues ? "ja" : "nein";

      FIELD_STEUERERMITTLUNG = TaxacationEnumMapper.valueToString(taxContainer.taxacation);
      FIELD_STEUER_ID = taxContainer.tin;
      FIELD_RELI_AN = ChurchTaxEnumMapper.valueToString(taxContainer.churchtaxee);
      FIELD_RELI_EG = ChurchTaxEnumMapper.valueToString(taxContainer.churchtaxspouse);
      // Free allowance minus additional amount. A negative difference switches the label and is
      // negated. Example: allowance 100.00 and additional amount 250.00 give -150.00, printed as
      // 150.00 under 'Hinzu-betrag Monat'; zero counts as a free allowance.
      FIELD_FREI_HIN_BETRAG_MON = taxContainer.freeallowancemm.subtract(taxContainer.addamountmm);
      FIELD_FREI_HIN_BETRAG_JAHR = taxContainer.freeallowanceyy.subtract(taxContainer.addamountyy);
      if (FIELD_FREI_HIN_BETRAG_MON.signum() >= 0) {
        FIELD_BEZ_FREI_HIN_BETRAG_MON = "Freibetrag Monat";
      } else {
        FIELD_BEZ_FREI_HIN_BETRAG_MON = "Hinzu-betrag Monat";
        FIELD_FREI_HIN_BETRAG_MON = FIELD_FREI_HIN_BETRAG_MON.negate();
      }
      if (FIELD_FREI_HIN_BETRAG_JAHR.signum() >= 0) {
        FIELD_BEZ_FREI_HIN_BETRAG_JAHR = "Freibetrag Jahr";
      } else {
        FIELD_BEZ_FREI_HIN_BETRAG_JAHR = "Hinzu-betrag Jahr";
        FIELD_FREI_HIN_BETRAG_JAHR = FIELD_FREI_HIN_BETRAG_JAHR.negate();
      }

      // Kirchensteuersatz aus dem Bundesland der Steuerdaten
      if (!StringMapper.isNullString(taxContainer.oidfederalstate)) {
        // First source of the church-tax rate: the federal state stored in the tax data, shown as
        // its short tax-law description and the rate with a percent sign.
        final FstateregcaallContainer federalStateContainer = mQueries
          .queryFederalStateAllContainer(taxContainer.oidfederalstate, validFrom, validUntil);
        if (federalStateContainer != null) {
          FIELD_KIRCHENSTEUERSATZ =
            federalStateContainer.shortdesctaxlaw + " / " + toPercent(federalStateContainer.churchtax);
        }
      }

    }

    // Datumgrenzen des Berechnungszeitraumes
    final Date
      calculationStart =
      mReportHelper.getCalculationStartDate(mCache.getPCompany(mCurrentEmployee.getPCompany().getObjectid())
        .getCompanyFoundations(mForEffectiveDate, validFrom));
    // The year range starts at the later of the first day of the year and the company's
    // calculation start, and ends at the last day of the validFrom month.
    // createSumValuePositionMap walks it month by month.
    mBeginYearDate = DateHelper.max(DateHelper.getFirstDayOfYear(validFrom), calculationStart);
    mEndYearDate = DateHelper.getLastDayOfMonth(validFrom);

    // The month range is always the whole validFrom month here; the withdrawal check below may
    // shorten its end.
    mBeginMonthDate = DateHelper.getFirstDayOfMonth(validFrom);
    mEndMonthDate = DateHelper.getLastDayOfMonth(validFrom);

    // The dynamic fields, the fallback church-tax rate, the contact sentence, the employment dates
    // and the working time all need the employment data; without them these fields stay empty.
    if (employmentContainer != null) {

      // Counts the enabled optional fields. Only values 1 to 4 land in a slot, so with more than
      // four settings enabled the later ones are dropped by setDynamicFieldValue.
      int
        dynamicFieldIndex =
        1; // Index für den Zugriff auf die Dynamikfelder anhand des Zählers durchlaufender Dynamikfelder ...

      // This and the following eight blocks share one pattern: when the setting is on, a
      // description is looked up and placed in the next slot with its label. An empty oid still
      // occupies a slot with an empty value, so an enabled setting always uses one.
      if (mCompanySettings.getPrintEmployeeCircle()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidemployeecircle)) {
          final EmployeecirclallContainer
            ecContainer =
            mQueries.queryEmployeeCircleAllContainer(employmentContainer.oidemployeecircle, validFrom,
              validUntil);
          dynamicFieldValue =
            firstNonNullString(ecContainer.shortdescription, ecContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Mitarbeiterkreis:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintEmployeeGroup()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidemployeegroup)) {
          final EmployeegroupallContainer
            egContainer =
            mQueries.queryEmployeeGroupAllContainer(employmentContainer.oidemployeegroup, validFrom,
              validUntil);
          dynamicFieldValue =
            firstNonNullString(egContainer.shortdescription, egContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Mitarbeitergruppe:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintEmploymentGroup()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidemploymentgroup)) {
          final EmploymentgroallContainer
            egContainer =
            mQueries.queryEmploymentGroupAllContainer(employmentContainer.oidemploymentgroup, validFrom,
              validUntil);
          dynamicFieldValue =
            firstNonNullString(egContainer.shortdescription, egContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Mitarbeiterfunktion:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintCostCenter()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidcostcenter)) {
          final CostcenterallContainer
            ccContainer =
            mQueries.queryCostCenterAllContainer(employmentContainer.oidcostcenter, validFrom, validUntil);
          // Cost centre and cost unit show their key, a blank and the first non-empty description.
          dynamicFieldValue =
            ccContainer.costcenterkey + " "
              + firstNonNullString(ccContainer.shortdescription, ccContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Kostenstelle:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintCostUnit()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidcostunit)) {
          final CostunitallContainer
            cuContainer =
            mQueries.queryCostUnitAllContainer(employmentContainer.oidcostunit, validFrom, validUntil);
          dynamicFieldValue =
            cuContainer.costunitkey + " "
              + firstNonNullString(cuContainer.shortdescription, cuContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Kostenträger:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintDepartment()) {
        // The department takes its short description from the cache, without a fallback to a long
        // one.
        final String
          dynamicFieldValue =
          StringMapper.isNullString(employmentContainer.oiddepartment)
            ? ""
            : mCache.getDepartmentTP(employmentContainer.oiddepartment, validFrom).getShortDescription();
        setDynamicFieldValue(dynamicFieldValue, "Abteilung:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintOrgUnit()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidorgunit)) {
          final OrgunitallContainer
            ouContainer =
            mQueries.queryOrgunitAllContainer(employmentContainer.oidorgunit, validFrom, validUntil);
          dynamicFieldValue =
            firstNonNullString(ouContainer.shortdescription, ouContainer.longdescription);
        }
        setDynamicFieldValue(dynamicFieldValue, "Org.Einheit:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintPersonInCharge1()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidpersonincharge1)) {
          // Person-in-charge versions are read at validUntil here, but at validFrom in
          // getRueckfragenAn.
          final PersonInChargeTP
            personInChargeTP = mCache.getPersonInChargeTP(employmentContainer.oidpersonincharge1, validUntil);
          dynamicFieldValue =
            firstNonNullString(personInChargeTP.getShortDescription(), personInChargeTP.getLongDescription());
        }
        setDynamicFieldValue(dynamicFieldValue, "Sachbearbeiter:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      if (mCompanySettings.getPrintPersonInCharge2()) {
        String dynamicFieldValue = "";
        if (!StringMapper.isNullString(employmentContainer.oidpersonincharge2)) {
          final PersonInChargeTP
            personInChargeTP = mCache.getPersonInChargeTP(employmentContainer.oidpersonincharge2, validUntil);
          dynamicFieldValue =
            firstNonNullString(personInChargeTP.getShortDescription(), personInChargeTP.getLongDescription());
        }
        setDynamicFieldValue(dynamicFieldValue, "Sachbearbeiter:", dynamicFieldIndex);
        dynamicFieldIndex++;
      }

      // Kirchensteuersatz über das Bundesland der Filiale, sofern dort ein Finanzamt hinterlegt ist.
      if (FIELD_KIRCHENSTEUERSATZ == "") {
        // Second source of the church-tax rate: the plant's federal state, used only when the tax
        // data gave no rate and a tax office is stored for the plant. The identity test against
        // the empty literal holds only while the field still has the value assigned during the
        // reset.
        final String oidPlant = employmentContainer.oidplant;
        if (!StringMapper.isNullString(oidPlant)) {
          final FederalState
            fs =
            mCache.getPlantFoundations(oidPlant, validFrom).getFoundations().getFederalState();
          if (fs != null) {
            // Auch gucken ob ein Finanzamt hinterlegt ist.
            if (mQueries.queryPlantTaxOfficeExists(oidPlant, validFrom, validUntil)) {
              final String oidFS = fs.getObjectid();
              final FstateregcaallContainer
                federalStateContainer =
                mQueries.queryFederalStateAllContainer(oidFS, validFrom, validUntil);
              if (federalStateContainer != null) {
                FIELD_KIRCHENSTEUERSATZ =
                  federalStateContainer.shortdesctaxlaw + " / " + toPercent(federalStateContainer.churchtax);
              }
            }
          }
        }
      }

      // Sonst Kirchensteuersatz über das Bundesland der Firma
      if (FIELD_KIRCHENSTEUERSATZ == "" && masterallContainer != null
        && !StringMapper.isNullString(masterallContainer.oidpcompany))
      {
        // Last source: the federal state of the employee's company foundations, reached only when
        // neither the tax data nor the plant produced a rate.
        final FederalState fs = mCache.getPCompany(masterallContainer.oidpcompany)
          .getCompanyFoundations(mForEffectiveDate, validFrom).getFoundations().getFederalState();

        if (fs != null) {
          String oidFS = fs.getObjectid();
          final FstateregcaallContainer
            federalStateContainer =
            mQueries.queryFederalStateAllContainer(oidFS, validFrom, validUntil);
          if (federalStateContainer != null) {
            FIELD_KIRCHENSTEUERSATZ =
              federalStateContainer.shortdesctaxlaw + " / " + toPercent(federalStateContainer.churchtax);
          }
        }
      }

      // The contact sentence depends on the same person-in-charge settings as the dynamic fields.
      FIELD_RUECKFRAGEN_AN = getRueckfragenAn(employmentContainer, validFrom);

      // Dates are printed as day.month.year strings through toString(Date).
      FIELD_EINTRITTSDATUM = toString(employmentContainer.dateofentry);
      FIELD_AUSTRITTSDATUM = toString(employmentContainer.dateofwithdrawal);
      // Social-insurance validity shows the allowable entry date when present, else the
      // social-insurance entry date.
      FIELD_SV_GUELTIG_AB =
        employmentContainer.allowableentrydate != null ? toString(employmentContainer.allowableentrydate)
          : toString(employmentContainer.dateofentrysi);

      // The entry date is also used by getMasterDatas to shorten the printed period when it lies
      // inside the month.
      mBeginOfEmployment = employmentContainer.dateofentry;
      // Without a withdrawal the employment is treated as running to the end of the calculation
      // month.
      mEndOfEmployment =
        employmentContainer.dateofwithdrawal == null ? mEndYearDate : employmentContainer.dateofwithdrawal;

      // Austritt nur berücksichtigen, wenn er nicht vor dem Berechnungsmonat liegt.
      if (DateHelper.compare(mEndOfEmployment, mBeginMonthDate) >= 0) {
        // Example: validFrom in June and a withdrawal on the 10th of June cut both end dates to
        // that day. A withdrawal in March leaves them at the end of June, because it lies before
        // the month start.
        mEndYearDate = DateHelper.min(mEndYearDate, mEndOfEmployment);
        mEndMonthDate = DateHelper.min(mEndMonthDate, mEndOfEmployment);
      }

      // Arbeitszeit des Mitarbeiters
      EeworkallContainer eEworkAllContainer = mQueries.queryEEWorkAllContainer(mCurrentOidEmployee, validFrom, validUntil);
      // printOnSoe defaults to true, so employees without work data still get the plant or company
      // working time below; only an explicit false suppresses all working-time fields.
      boolean printOnSoe = true;
      BigDecimal percparttimework = BigDecimal.ZERO;
      if (eEworkAllContainer != null) {
        printOnSoe = eEworkAllContainer.printonsoe;
        if (printOnSoe) {
          // The employee's own working time wins over the deviating one. Its version must exist
          // for the period before the domain object is loaded, and the version's weekly values are
          // then used.
          if (!StringMapper.isNullString(eEworkAllContainer.oidworkingtime)) {
            final WorkingtimeallContainer workingtimeallContainer = mQueries.queryWorkingTimeAllContainer(eEworkAllContainer.oidworkingtime,
                    validFrom, validUntil);
            if (workingtimeallContainer != null) {
              WorkingTime workingTime = WorkingTimePersistencyManager.getWorkingTime(eEworkAllContainer.oidworkingtime);
              fillFieldsArbeit(workingTime, validUntil, workingtimeallContainer);
            }
          } else if (!StringMapper.isNullString(eEworkAllContainer.oiddiffworkingtime)) {
            final WorkingtimeallContainer workingtimeallContainer = mQueries.queryWorkingTimeAllContainer(eEworkAllContainer.oiddiffworkingtime,
                    validFrom, validUntil);
            if (workingtimeallContainer != null) {
              WorkingTime workingTime = WorkingTimePersistencyManager.getWorkingTime(eEworkAllContainer.oiddiffworkingtime);
              fillFieldsArbeit(workingTime, validUntil, workingtimeallContainer);
            }
          }

          // The part-time percentage becomes a factor: 50 is rounded to 50.00 and divided by 100,
          // giving 0.50. Without the part-time flag or with a zero percentage the factor stays
          // zero, meaning no reduction.
          if (eEworkAllContainer.parttimework && !BigDecimalMapper.isZeroOrNull(eEworkAllContainer.percparttimework)) {
            percparttimework =
                    eEworkAllContainer.percparttimework.setScale(2, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(100));
          }
        }
      }
      // Fallbacks when the employee defines no working time: first the plant, then the company.
      if (printOnSoe) { // Prio 2 -> Die Arbeitszeit ist nicht am MA definiert -> WT am Filiale ermitteln
        // As with the church tax, the identity test on FIELD_ARBEITSTAGE shows that
        // fillFieldsArbeit has not run yet, since that method assigns a non-empty number string.
        if (FIELD_ARBEITSTAGE == "" && !StringMapper.isNullString(employmentContainer.oidplant)
        )
        {
          // Plant and company fallbacks pass no container, so fillFieldsArbeit reads the weekly
          // values from the working-time version instead.
          final WorkingTime
                  workingTime = mCache.getPlantFoundations(employmentContainer.oidplant, validUntil).getFoundations().getWorkingTime();
          if (workingTime != null) {
            fillFieldsArbeit(workingTime, validUntil, null);
          }
        }

        // Prio 3 -> Wenn am Filiale keine WT definiert ist, WT der Firma
        if (FIELD_ARBEITSTAGE == "" && masterallContainer != null)
        {
          // The company working time is the last fallback and needs the master data for the
          // company oid.
          final WorkingTime
                  workingTime = mCache.getPCompany(masterallContainer.oidpcompany).getCompanyFoundations(mForEffectiveDate, validUntil).getFoundations().getWorkingTime();
          if (workingTime != null) {
            fillFieldsArbeit(workingTime, validUntil, null);
          }
        }

        // der Teilzeitfaktor wird berücksichtigt
        if (FIELD_WOCHENARBEITSZEIT != null && !BigDecimalMapper.isZeroOrNull(percparttimework)) {
          // Example: 40.00 weekly hours with factor 0.50 print as 20.00. A zero factor leaves the
          // hours unchanged.
          FIELD_WOCHENARBEITSZEIT = FIELD_WOCHENARBEITSZEIT.multiply(percparttimework).setScale(2, RoundingMode.HALF_UP);
        }
      }
    }

    // The summary sections are cleared for every record, so a correction page, which skips them
    // below, hands null to the layout instead of the previous statement's data.
    FIELD_INFODATAS = null;
    FIELD_PAYDEDUCTIONDATAS = null;
    FIELD_ABSENTTIMEDATAS = null;
    FIELD_LOANDATAS = null;
    FIELD_HOLIDAYDATAS = null;
    FIELD_ERADATAS = null;
    FIELD_WAGEFACTORDATAS = null;
    FIELD_SCALEPAYMENTDATAS = null;
    FIELD_CREDITINFODATAS = null;
    FIELD_COSTCENTERSPLITDATAS = null;
    FIELD_COSTUNITSPLITDATAS = null;
    FIELD_ATTACHMENTDATAS = null;
    FIELD_CHILDALLOWANCEDATAS = null;

    // In diesem Fall sollen die Abwesenheiten dargestellt werden
    if (mCompanySettings.getBreakPeriodsOnSoE()) {
      // Absence times are listed when the setting is on, for correction pages too. Each entry
      // shows from and until ('offen' for the open-ended maximum date), the key with the DEUV key
      // appended when present, and the absence type's short description.
      final Collection<StatementOfEarningsAbsenttimeBean> absenttimeDatas = new ArrayList<>();

      // The absences are read at validFrom of the record through an overridable method.
      final List<EeabsenttimeallContainer>
        absenttimeList = getEEAbsenttimeallContainerList(mCurrentOidEmployee, validFrom);
      // Schlüssel mit DEUV-Schlüssel, sofern vorhanden
      for (EeabsenttimeallContainer absenttimeContainer : absenttimeList) {

        // The absence type is read at the absence's own valid-until date and is looked up even for
        // absences that are not printed.
        final AbsenttimeallContainer
          absenttimeallContainer =
          mQueries.queryAbsenttimeAllContainer(absenttimeContainer.oidabsenttime,
            absenttimeContainer.validuntil, absenttimeContainer.validuntil);

        // Only absences flagged for the statement are added; the list itself is published even
        // when empty.
        if (absenttimeContainer.printonsoe) {
          absenttimeDatas.add(new StatementOfEarningsAbsenttimeBean(toString(absenttimeContainer.validfrom),
            VDate.isDateMax(absenttimeContainer.validuntil) ? "offen"
              : toString(absenttimeContainer.validuntil),
            StringMapper.isNullString(absenttimeContainer.deuvabsenttimekey)
              ? absenttimeContainer.absenttimekey
              : absenttimeContainer.absenttimekey + " / " + absenttimeContainer.deuvabsenttimekey,
            absenttimeallContainer.shortdescription));
        }
      }

      FIELD_ABSENTTIMEDATAS = absenttimeDatas;
    }

    // Everything below runs only for regular statements; correction pages keep these sections
    // null.
    if (!mReturnCalculation) {
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Summendatenbereiche ab hier
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////

      mZahlart = "Keine Zahlungsart hinterlegt";
      // The payment mode starts as the no-payment-mode text. The bank-details switch at the end of
      // this method replaces it, and createVPList may replace it again for an overpayment.
      FIELD_KONTOINHABER = "";
      FIELD_AN_BANK = "";

      // Notices are built from the employment data and the employee's company.
      FIELD_INFODATAS = mNoticesOfSalary.createNotices(employmentContainer, mCurrentEmployee.getPCompany().getObjectid());

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Darlehen (nur wenn in den Unternehmenseinstellungen aktiviert)
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      FIELD_LOANDATAS = null;
      // The list is published only when the loan setting is on; otherwise FIELD_LOANDATAS stays
      // null.
      final Collection<StatementOfEarningsLoanBean> loanDatas = new ArrayList<>();

      if (mCompanySettings.getLoansOnSoE()) {
        // Darlehen werden auf Werttypebene geführt
        final List<LoanallContainer> loanList = mQueries.queryLoanallContainers(this.mCurrentOidEmployee);
        // For each loan the total value position of its value type is looked up; loans without one
        // are skipped.
        for (LoanallContainer loanallContainer : loanList) {
          ValuepositionContainer
            vtTotalContainer =
            mQueries.queryValuePositionContainer(this.mCurrentOidEmployee, loanallContainer.getObjectid(),
              loanallContainer.oidvaluetype);
          if (vtTotalContainer != null) {
            // resultset holds the results for 886210, 886160 and 886260 at indices 0, 1 and 2. The
            // bean receives them in the order 0, 2, 1, and a null or zero entry is shown as 0,00.
            BigDecimal[] resultset = queryLoanRateValuePositionResults(mCurrentOidEmployee, vtTotalContainer.getObjectid());
            loanDatas
              .add(new StatementOfEarningsLoanBean(loanallContainer.oidloan,
                mCache.getValueTypeFoundationsByOid(loanallContainer.oidvaluetype).getGeneral()
                  .getLongDescription(),
                toString(loanallContainer.startrepayment),
                toCurrencyFormat(BigDecimalMapper.isZeroOrNull(loanallContainer.interestrate)
                  ? ZERO_CURRENCY
                  : loanallContainer.interestrate),
                toCurrencyFormat(BigDecimalMapper.isZeroOrNull(loanallContainer.totalamount)
                  ? ZERO_CURRENCY
                  : loanallContainer.totalamount), // Sollwert
                toCurrencyFormat(
                  BigDecimalMapper.isZeroOrNull(resultset[0]) ? ZERO_CURRENCY : resultset[0]),
                toCurrencyFormat(
                  BigDecimalMapper.isZeroOrNull(resultset[2]) ? ZERO_CURRENCY : resultset[2]),
                toCurrencyFormat(
                  BigDecimalMapper.isZeroOrNull(resultset[1]) ? ZERO_CURRENCY : resultset[1])));
          }
        }
        FIELD_LOANDATAS = loanDatas;
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Abzüge und Überweisungen
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getDeductionsIncludingTransfersOnSoE()) {
        // Deductions combine amounts from pay-deduction records and value positions with those
        // from pension schemes in one table; attachments get a separate list. All of these rely on
        // the recipient and bank caches loaded in execute.
        final Collection<StatementOfEarningsPayDeductionBean> payDeductionBeans = new ArrayList<>();
        addPayDeductions(payDeductionBeans, mCurrentOidEmployee);
        addPayDeductionsPensionScheme(payDeductionBeans, mCurrentOidEmployee);

        FIELD_PAYDEDUCTIONDATAS = payDeductionBeans;

        // Pfändungen
        FIELD_ATTACHMENTDATAS = getAttachmentBeans(mCurrentOidEmployee);
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Verwandte und Unterhaltszahlungen
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////

      if (mCompanySettings.getRelativeOfEarnings()) {
        FIELD_CHILDALLOWANCEDATAS = getChildAllowanceBeans(employee);
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Urlaubskonten
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getLeaveAccountsOnSoE()) {
        final StatementOfEarningsHolidayMapper
          mapper = new StatementOfEarningsHolidayMapper(mCurrentOidEmployee, mForEffectiveDate, validFrom);
        FIELD_HOLIDAYDATAS = mapper.getHolidayBeans();
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Erhält Statistikdaten und laufendes Guthaben
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getStatisticsAndRunningTotalOnSoE()) {
        // Credit balances: beans are built from the current period (effective date of the run, end
        // of the validFrom month). The previous period, the month before each of these dates, then
        // supplies the old balance from which the correction part is derived.
        final Map<String, StatementOfEarningsCreditInfoBean>
          infoBeanHashMap =
          new HashMap<>(); // Hilfs-HashMap für Korrektur-Buchungen
        final Date newEffectiveDate = mForEffectiveDate;
        final Date newValidDate = DateHelper.getLastDayOfMonth(validFrom);
        // Previous period: the last day of the month before each date. For an effective date in
        // May and validFrom in April these are the last days of April and March.
        final Date oldEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
        final Date oldValidDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(validFrom));
        final Collection<StatementOfEarningsCreditInfoBean> creditInfoDatas = new ArrayList<>();

        // ### START Gleitzeit - Logik #######################################################################
        // Dieser Teil liest die relevanten Daten für den Mitarbeiter aus
        final EEDataCreditTP[] newDataCredits = employee.getEEDataCredits(newEffectiveDate, newValidDate);
        // Each credit of the employee valid in the current period is checked for a credit model.
        for (EEDataCreditTP cdTP : newDataCredits) {
          CreditModel creditModel = cdTP.getEEDataCredit().getCreditModel();
          if (creditModel != null) {
            CreditModelTP creditModelTP = creditModel.getCreditModelTP(newEffectiveDate, newValidDate);
            String
              valuetypeKey =
              Integer
                .toString(toValueTypeNumber(creditModel.getTypeOfCredit()));
            // The credit type is mapped to a fixed value type number by toValueTypeNumber, and
            // credits whose value type does not exist are skipped.
            ValueType vt = ValueTypePersistencyManager.getValueTypeByKey(valuetypeKey);

            if (vt != null) {
              // Daten für neuen Stichtag erfragen
              CreditInfo creditInfoNew = new CreditInfo(employee, vt, newEffectiveDate, newValidDate);
              BalanceMonth[] balanceMonths = creditInfoNew.getBalanceMonths();
              // Only a balance month starting inside the validFrom month is shown. Separate beans
              // are built for amounts and for hours, each only when its old or new balance is
              // non-zero.
              for (BalanceMonth balanceMonth : balanceMonths) {
                // Nur gueltige Monate anzeigen
                if (DateHelper
                  .between(balanceMonth.getValidFrom(), DateHelper.getFirstDayOfMonth(newValidDate),
                    newValidDate)) {

                  if (!BigDecimalMapper.isZeroOrNull(balanceMonth.getOldAmount())
                    || !BigDecimalMapper.isZeroOrNull(balanceMonth.getNewAmount())) {
                    StatementOfEarningsCreditInfoBean
                      infoBean =
                      new StatementOfEarningsCreditInfoBean(toString(balanceMonth.getValidFrom()),
                        creditModel.getCreditModelKey() + " / " + creditModelTP.getShortDescription(),
                        balanceMonth.getOldAmount(), balanceMonth.getEntryAmount(),
                        balanceMonth.getWithdrawalAmount(), BigDecimal.ZERO, balanceMonth.getNewAmount(),
                        true);
                    // The key is the value type number plus 'true' for amounts or 'false' for
                    // hours, so at most one bean per credit value type and unit remains.
                    infoBeanHashMap.put(creditInfoNew.getValueTypeNumber() + "true", infoBean);
                  }

                  if (!BigDecimalMapper.isZeroOrNull(balanceMonth.getOldHours())
                    || !BigDecimalMapper.isZeroOrNull(balanceMonth.getNewHours())) {
                    StatementOfEarningsCreditInfoBean
                      infoBean =
                      new StatementOfEarningsCreditInfoBean(toString(balanceMonth.getValidFrom()),
                        creditModel.getCreditModelKey() + " / " + creditModelTP.getShortDescription(),
                        balanceMonth.getOldHours(), balanceMonth.getEntryHours(),
                        balanceMonth.getWithdrawalHours(), BigDecimal.ZERO, balanceMonth.getNewHours(),
                        false);
                    infoBeanHashMap.put(creditInfoNew.getValueTypeNumber() + "false", infoBean);
                  }
                }
              }
            }
          }
        }

        // Gucken ob Korrekturbuchungen enthalten sind
        final EEDataCreditTP[] oldDataCredits = employee.getEEDataCredits(oldEffectiveDate, oldValidDate);

        // The earlier version of each credit overwrites the old balance of the matching bean with
        // its own new balance; credits without a bean from the current period are ignored.
        for (EEDataCreditTP cdTP : oldDataCredits) {
          CreditModel creditModel = cdTP.getEEDataCredit().getCreditModel();
          if (creditModel != null) {
            String
              valuetypeKey =
              Integer
                .toString(toValueTypeNumber(creditModel.getTypeOfCredit()));
            ValueType vt = ValueTypePersistencyManager.getValueTypeByKey(valuetypeKey);
            if (vt != null) {
              // Daten für alten Stichtag erfragen
              CreditInfo creditInfoOld = new CreditInfo(employee, vt, oldEffectiveDate, oldValidDate);
              final BalanceMonth[] balanceMonths = creditInfoOld.getBalanceMonths();
              for (BalanceMonth balanceMonth : balanceMonths) {
                // Nur gueltige Monate anzeigen
                if (DateHelper
                  .between(balanceMonth.getValidFrom(), DateHelper.getFirstDayOfMonth(oldValidDate),
                    oldValidDate)) {
                  // The amount and hours tests mirror the current-period ones, so a bean is only
                  // touched when the earlier version has non-zero values in the same unit.
                  StatementOfEarningsCreditInfoBean infoBean;
                  // Saldo getrennt nach Betrag und Stunden
                  if (!BigDecimalMapper.isZeroOrNull(balanceMonth.getOldAmount())
                    || !BigDecimalMapper.isZeroOrNull(balanceMonth.getNewAmount())) {
                    infoBean = infoBeanHashMap.get(creditInfoOld.getValueTypeNumber() + "true");
                    if (infoBean != null) {
                      infoBean.setAlterSaldoBD(balanceMonth
                        .getNewAmount());
                    }
                  }
                  if (!BigDecimalMapper.isZeroOrNull(balanceMonth.getOldHours())
                    || !BigDecimalMapper.isZeroOrNull(balanceMonth.getNewHours())) {
                    infoBean = infoBeanHashMap.get(creditInfoOld.getValueTypeNumber() + "false");
                    if (infoBean != null) {
                      infoBean.setAlterSaldoBD(balanceMonth.getNewHours());
                    }
                  }
                }
              }
            }
          }
        }

        for (StatementOfEarningsCreditInfoBean infoBean : infoBeanHashMap.values()) {
          // Correction part = new balance - withdrawal - entry - old balance, with the getter
          // names as used. Example: new 10, entry 3, withdrawal 2 and old 8 give -3.
          infoBean.setRueckrechnungBD(infoBean.getNeuerSaldoBD().subtract(infoBean.getAbgangBD())
            .subtract(infoBean.getZugangBD()).subtract(infoBean.getAlterSaldoBD()));
          creditInfoDatas.add(infoBean);
        }
        // ### END Gleitzeit - Logik ###########################################################################
        FIELD_CREDITINFODATAS = creditInfoDatas;
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Aufteilung auf Kostenstellen und Kostenträger
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getAuxiliaryCostUnitsOnSoE() && employmentContainer != null) {
        // Cost-centre and cost-unit splits come from the employment at the report dates, not at
        // validFrom. Each row is key plus short description and the percentage with three
        // decimals, rounded half-up.
        final Collection<StatementOfEarningsCostCenterSplitBean>
          costCenterSplitDatas =
          new ArrayList<>();

        // The employment is fetched separately for cost centres and cost units; both lists
        // describe the same employment version.
        final PartCostCenter[] partCostCenters = (employee.getEmployment(mForEffectiveDate, mForValidDate))
          .getPartCostCenters();
        for (PartCostCenter pcc : partCostCenters) {
          String costCenterKey = pcc.getCostCenter().getCostCenter();
          String
            costCenterDescription =
            pcc.getCostCenter().getCostCenterTP(mForEffectiveDate, mForValidDate).getShortDescription();
          costCenterSplitDatas.add(new StatementOfEarningsCostCenterSplitBean(
            costCenterKey + " " + costCenterDescription, toString(pcc.getPercentage(), 3)));
        }
        FIELD_COSTCENTERSPLITDATAS = costCenterSplitDatas;

        final Collection<StatementOfEarningsCostUnitSplitBean>
          costUnitSplitDatas =
          new ArrayList<>();

        final PartCostUnit[] partCostUnits = (employee.getEmployment(mForEffectiveDate, mForValidDate))
          .getPartCostUnits();
        for (PartCostUnit pcu : partCostUnits) {

          String costUnitKey = pcu.getCostUnit().getCostUnit();
          String
            costUnitDescription = pcu.getCostUnit().getCostUnitTP(mForEffectiveDate, mForValidDate)
            .getShortDescription();
          costUnitSplitDatas.add(
            new StatementOfEarningsCostUnitSplitBean(costUnitKey + " " + costUnitDescription,
              toString(pcu.getPercentage(), 3)));
        }
        FIELD_COSTUNITSPLITDATAS = costUnitSplitDatas;
      }

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Erhält ERA-Daten (hier wird die ERA-Logik genutzt, um den korrekten Wert zu ermitteln)
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      final Collection<StatementOfEarningsERABean> eraDatas = new ArrayList<>();
      // ERA data come from the history item at the effective date and the end of the validFrom
      // month. Without an item the section is an empty, not a null, list.
      EEDataERA
        eeDataERA =
        employee.getDataERAHistory()
          .getItemOrNull(mForEffectiveDate, DateHelper.getLastDayOfMonth(validFrom));

      EEDataERAHelper.ERAValueForDisplay
        eraValueForDisplay =
        eeDataERA == null
          ? null
          : EEDataERAHelper.getERAValueForDisplay(employee, mForEffectiveDate,
          DateHelper.getLastDayOfMonth(validFrom), eeDataERA);
      if (eraValueForDisplay != null) {
        // The duration is printed only when negative. The amount is rounded half-up to two
        // decimals, the correction factor to three, and hours and percentage get their unit text.
        StatementOfEarningsERABean
          eraBean =
          new StatementOfEarningsERABean(eraValueForDisplay.methodOfPaymentAsString,
            eraValueForDisplay.descriptionOfPayScaleLevel, eraValueForDisplay.descriptionOfPayScaleGroup,
            eraValueForDisplay.durationInMonth < 0 ? (Integer.toString(eraValueForDisplay.durationInMonth)
              + " Mon.") : "",
            toString(eraValueForDisplay.validFromPayScaleGroup),
            toCurrencyFormat(
              eraValueForDisplay.amountBeforConversion.setScale(2, RoundingMode.HALF_UP)),
            toString(eraValueForDisplay.correctionFactor, 3),
            toString(eraValueForDisplay.IRWAZ) + " Std.", toString(eraValueForDisplay.RTWAZ) + " Std.",
            toString(eraValueForDisplay.percOfPerformanceERA) + " %");

        eraDatas.add(eraBean);
      }
      FIELD_ERADATAS = eraDatas;

      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      // Gehaltsentwicklung und Vergütungsfaktoren
      ///////////////////////////////////////////////////////////////////////////////////////////////////////////
      if (mCompanySettings.getPayScaleStatementsAndWagesFactorOnSoE()) {
        // Wage factors and scale payments share one setting; each list is rebuilt for every
        // regular statement.
        final Collection<StatementOfEarningsWageFactorBean> wageFactorDatas = new ArrayList<>();
        final List<EewagefactorallContainer>
          eeWageFactorList = mQueries.queryEEWageFactorAllContainers(this.mCurrentOidEmployee);
        for (EewagefactorallContainer eeWagefactorallContainer : eeWageFactorList) {
          WageFactorTP
            wageFactorTP = mCache.getWageFactorTP(eeWagefactorallContainer.oidwagefactor);
          // Nur die relevanten anzeigen!
          if (wageFactorTP.getPrintOnStatementOfEarnings()) {
            // Each wage factor defines its own number of decimals, and the dues are rounded
            // half-up to it before formatting.
            int scale = wageFactorTP.getNumberDecimalPlaces();

            wageFactorDatas.add(new StatementOfEarningsWageFactorBean(
              eeWagefactorallContainer.wagefactorkey, wageFactorTP.getLongDescription(),
              toCurrencyFormat(eeWagefactorallContainer.dues.setScale(scale, RoundingMode.HALF_UP)),
              toString(eeWagefactorallContainer.validfrom)));
          }
        }

        FIELD_WAGEFACTORDATAS = wageFactorDatas;
        final Collection<StatementOfEarningsScalePaymentBean>
          scalePaymentDatas = new ArrayList<>();
        final List<ScalepaymentallContainer>
          scalePaymentList = mQueries.queryScalePaymentAllContainers(this.mCurrentOidEmployee);
        for (ScalepaymentallContainer scalepaymentallContainer : scalePaymentList) {
          // The scale value comes from the level of the pay-scale-group version at the report
          // dates. That version's valid-from is printed next to the employee's own valid-from and
          // the next upgrading date.
          final PayScaleGroupTP payScaleGroupTP = PayScaleGroup
            .getPayScaleGroup(scalepaymentallContainer.oidpayscalegroup)
            .getPayScaleGroupTP(mForEffectiveDate, mForValidDate);
          // The level number stored for the employee selects the level inside the group version.
          BigDecimal wert = payScaleGroupTP.getPayScaleLevel(scalepaymentallContainer.payscalelevel)
            .getPayScaleValue();
          Date gueltigAb = payScaleGroupTP.getValidFrom();

          scalePaymentDatas.add(new StatementOfEarningsScalePaymentBean(
            mCache.getPayScale(scalepaymentallContainer.oidpayscale).getPayScaleKey(),
            mCache.getPayScaleGroup(scalepaymentallContainer.oidpayscalegroup).getPayScaleGroupKey(),
            Integer.toString(scalepaymentallContainer.payscalelevel),
            mCache.getPayScaleGroupLevelDescription(scalepaymentallContainer.oidpayscalegroup,
              scalepaymentallContainer.payscalelevel), toCurrencyFormat(wert.setScale(2)),
            toString(scalepaymentallContainer.validfrom), toString(gueltigAb),
            toString(scalepaymentallContainer.nextupgrading)));
        }
        FIELD_SCALEPAYMENTDATAS = scalePaymentDatas;
      }

      // Bank details come from the cache loaded in execute; an employee without them keeps the
      // no-payment-mode text.
      EebankdetailsallContainer
        eebankdetailsallContainer =
        mCache.getEEBankDetailsAllContainer(this.mCurrentOidEmployee);
      if (eebankdetailsallContainer != null) {
        // Zahlungsart: 0 = Überweisung, 1 = Scheck, 2 = Barzahlung
        switch (eebankdetailsallContainer.modeofpayment) {
          // Mode 0 fills owner and bank; modes 1 and 2 only set the payment text and leave owner
          // and bank empty, and any other mode changes nothing.
          case 0:
            mZahlart = "Überweisungsbetrag";
            // The account owner falls back to 'surname, firstname' when none is stored.
            FIELD_KONTOINHABER =
              StringMapper.isNullString(eebankdetailsallContainer.ownerofaccount) ?
                eebankdetailsallContainer.surname + ", " + eebankdetailsallContainer.firstname
                : eebankdetailsallContainer.ownerofaccount;
            // BIC from the bank foundations and IBAN formatted by ReportHelper. Without a bank oid
            // the bank field stays empty.
            if (eebankdetailsallContainer.oidbank
              != null)
            {
              FIELD_AN_BANK = "BIC: " + mCache.getBankFoundations(eebankdetailsallContainer.oidbank)
                .getBicCode() + "      IBAN: " + ReportHelper.toIbanFormat(eebankdetailsallContainer.iban);
            }
            break;
          case 1:
            mZahlart = "Scheckbetrag";
            break;
          case 2:
            mZahlart = "Barzahlungsbetrag";
            break;
          default:
            break;
        }
      }
    }
  }

// -----------------------------------------------------------------------------------------------------------------

    protected List<EeabsenttimeallContainer> getEEAbsenttimeallContainerList(final String oidEmployee, final Date forValidDate)
    {
        // Protected, so a subclass may read absences differently; getDatas calls it with validFrom
        // of the record.
        return this.mQueries.queryEEAbsenttimeAllContainers(oidEmployee, forValidDate);
    }

// -----------------------------------------------------------------------------------------------------------------

    private static String firstNonNullString(final String... values)
    {
        // Returns the first argument that StringMapper does not report as a null string, else an
        // empty string. For example (null, 'Lager') gives 'Lager' and (null, null) gives ''.
        String result = "";
        for (int i = 0; i < values.length; ++i)
        {
            final String value = values[i];
            if (!StringMapper.isNullString(value))
            {
                result = value;
                break;
            }
        }
        return result;
    }

// -----------------------------------------------------------------------------------------------------------------

    // maps the type of credit to its value type number
    private static int toValueTypeNumber(final TypeOfCreditEnum typeOfCredit)
    {
        // Credit types 0 to 6 map to 801000, 802000 and so on up to 807000, in steps of 1000.
        switch (typeOfCredit.value())
        {
            case 0:
                return 801000;
            case 1:
                return 802000;
            case 2:
                return 803000;
            case 3:
                return 804000;
            case 4:
                return 805000;
            case 5:
                return 806000;
            case 6:
                return 807000;
        }
        // Any other credit type throws IllegalArgumentException, which ends the current next call
        // with a JRException.
        throw new IllegalArgumentException(typeOfCredit.toString());
    }

// -----------------------------------------------------------------------------------------------------------------

    private static String toStringTaxBracket(final int taxbracket)
    {
        // Tax brackets 1 to 6 become Roman numerals; any other value, including 0, gives 'keine'.
        switch (taxbracket)
        {
            case 1:
                return "I";
            case 2:
                return "II";
            case 3:
                return "III";
            case 4:
                return "IV";
            case 5:
                return "V";
            case 6:
                return "VI";
        }
        return "keine";
    }

    private static String toStringDuesGroupHi(final int duesgrouphi)
    {
        // Health-insurance dues groups 0 to 6 get a text from the switch. Group 9 is handled after
        // it, and every other value gives 'keine Angaben'.
        switch (duesgrouphi)
        {
            case 0:
                return "kein Pflichtbeitrag";
            case 1:
                return "allgemeiner Beitrag";
            case 2:
                return "erhöhter Beitrag";
            case 3:
                return "ermäßigter Beitrag";
            case 4:
                return "LKK-versichert";
            case 5:
                return "(AG) Beitrag zur LKK ";
            case 6:
                return "Pauschalbeitrag GfB (AG)";
        }
        // Group 9 is the one value outside the switch that still gets its own text.
        if (duesgrouphi == 9) return "Firmenzahler freiw. KV";
        return "keine Angaben";
    }

    private static String toStringDuesGroupPi(final int duesgrouppi)
    {
        // Pension-insurance dues groups 0 to 6 have texts; any other value gives 'keine Angaben'.
        switch (duesgrouppi)
        {
            case 0:
                return "kein Pflichtbeitrag";
            case 1:
                return "voller Beitrag";
            case 2:
                return "voller Beitrag zur AnV";
            case 3:
                return "halber Beitrag";
            case 4:
                return "halber Beitrag zur AnV";
            case 5:
                return "Pauschalbeitrag GfB";
            case 6:
                return "Pauschalbeitrag zur AnV GfB";
        }
        return "keine Angaben";
    }

    private static String toStringDuesGroupUiNi(final int duesgroup)
    {
        // Shared by the unemployment and the nursing-care dues groups, which both use codes 0 to
        // 2.
        switch (duesgroup)
        {
            case 0:
                return "kein Pflichtbeitrag";
            case 1:
                return "voller Beitrag";
            case 2:
                return "halber Beitrag";
        }
        return "keine Angaben";
    }

// ----------------------------------------------------------------------------------------------------------

    private static String toStringPersonGroup(final int persongroup)
    {
        // Descriptions for the listed person-group codes. Unlisted codes, including gaps such as
        // 115 or 117, give 'keine Angaben'.
        switch (persongroup)
        {
            case 101:
                return "ohne besondere Merkmale";
            case 102:
                return "Auszubildende";
            case 103:
                return "Altersteilzeit";
            case 104:
                return "Hausgewerbetreibende";
            case 105:
                return "Praktikanten";
            case 106:
                return "Werksstudenten";
            case 107:
                return "Behinderte Menschen";
            case 108:
                return "Vorruhestandsgeld";
            case 109:
                return "Geringfügig Beschäftigte";
            case 110:
                return "Kurzfristig Beschäftigte";
            case 111:
                return "Jugendhilfe";
            case 112:
                return "Familienangehörige Landwirtschaft";
            case 113:
                return "Nebenerwerbslandwirte";
            case 114:
                return "Nebenerwerbslandwirte - saisonal beschäftigt";
            case 116:
                return "Ausgleichsgeldempfänger nach dem FELEG";
            case 118:
                return "Unständig Beschäftigte";
            case 119:
                return "vers.-fr. Altersvollrentner u. Versorgungsbezieher wg. Alters";
            case 120:
                return "vers.-pfl. Altersvollrentner";
            case 121:
                return "Auszubildene, deren AE Geringverdienergrenze nicht übersteigt";
            case 122:
                return "Auszubildene in einer außerbetr. Einrichtung";
            case 123:
                return "Personen, die ein freiwilliges soziales beziehungsweise ökologisches Jahr oder einen Bundesfreiwilligendienst leisten";
            case 124:
                return "Heimarbeiter o. Anspruch auf EFZ im Krankheitsfall";
            case 127:
                return "Behinderte Menschen mit Beschäftigung im Intregationsamt";
            case 190:
                return "Beschäftigte, die ausschließlich in der gesetzl. UV versichert sind";
            case 981:
                return "Krankenversicherung der Rentner";
            case 982:
                return "vers.-fr. Praktikanten";
            case 983:
                return "vers.-fr. Geschäftsführer";
            case 984:
                return "vers.-fr. AG-Vorstandsmitglieder";
            case 999:
                return "Angabe nicht möglich";
        }
        return "keine Angaben";
    }

// -----------------------------------------------------------------------------------------------------------------

    private void fillFieldsArbeit(final WorkingTime workingTime,
            final Date validUntil,
            final WorkingtimeallContainer workingtimeallContainer)
                    throws BusinessDomainException
    {
        // Target days of the month of validUntil, computed by the working time for the current
        // employee and the effective date of the run, then rounded half-up to two decimals with a
        // decimal comma.
        final BigDecimal monthlyConcreteTargetDays = workingTime.getMonthlyConcreteTargetDays(toMonthInt(validUntil),
                toYearInt(validUntil),
                this.mCurrentEmployee,
                this.mForEffectiveDate,
                validUntil,
                false);
        // Once assigned, FIELD_ARBEITSTAGE no longer holds the reset literal, which stops the
        // plant and company fallbacks in getDatas.
        FIELD_ARBEITSTAGE = toString(monthlyConcreteTargetDays, 2);

        // With a container, meaning the employee's own working time, the weekly values come from
        // it; otherwise from the working-time version at validUntil.
        if (workingtimeallContainer != null)
        {
            FIELD_WOCHENARBEITSZEIT = workingtimeallContainer.weeklyworkingtime;
            FIELD_WOCHENARBEITSTAGE = workingtimeallContainer.workingdaysperweek;
        }
        else
        {
            final WorkingTimeTP workingTimeTP = workingTime.getWorkingTimeTP(this.mForEffectiveDate, validUntil);
            FIELD_WOCHENARBEITSZEIT = workingTimeTP.getWeeklyWorkingTime();
            FIELD_WOCHENARBEITSTAGE = workingTimeTP.getWorkingDaysPerWeek();
        }
    }

// -----------------------------------------------------------------------------------------------------------------

    private String getRueckfragenAn(final EmploymentContainer employmentContainer, final Date validFrom)
            throws BusinessDomainException
    {
        // Builds the contact sentence from up to two persons in charge, each only when stored and
        // enabled in the settings. With both they are joined with ' oder '; with only the second,
        // the sentence starts with that person.
        String result = "";

        // The person is turned into text by StatementOfEarningsReportHelper, using the version
        // valid at validFrom.
        if (!StringMapper.isNullString(employmentContainer.oidpersonincharge1) && this.mCompanySettings.getPrintPersonInCharge1())
            result = "Bei Rückfragen wenden Sie sich bitte an " + this.mStatementOfEarningsReportHelper.toString(this.mCache.getPersonInChargeTP(employmentContainer.oidpersonincharge1, validFrom));

        // The second person either opens the sentence or extends it, depending on whether the
        // first produced text.
        if (!StringMapper.isNullString(employmentContainer.oidpersonincharge2) && this.mCompanySettings.getPrintPersonInCharge2())
        {
            if (StringMapper.isNullString(result)) result = "Bei Rückfragen wenden Sie sich bitte an ";
            else
                result = result + " oder ";

            result = result
                    + this.mStatementOfEarningsReportHelper.toString(this.mCache.getPersonInChargeTP(employmentContainer.oidpersonincharge2, validFrom));
        }
        return result;
    }

// -----------------------------------------------------------------------------------------------------------------

    public static String toString(final FormOfAddressEnum formOfAddress)
    {
        // Form of address text: code 1 and code 2 have a text, every other code gives an empty
        // string.
        switch (formOfAddress.value())
        {
            case 1:
                return "Frau";
            case 2:
                return "Herrn";
        }
        return "";
    }

// -----------------------------------------------------------------------------------------------------------------

    private void setDynamicFieldValue(final String fieldValue, final String labelValue, final int counter)
    {
        // Counter values outside 1 to 4 match no case and are ignored, which limits the statement
        // to four dynamic fields.
        switch (counter)
        {
            case 1:
                FIELD_DYNAMICFIELD1 = fieldValue;
                FIELD_DYNAMICLABEL1 = labelValue;
                break;
            case 2:
                FIELD_DYNAMICFIELD2 = fieldValue;
                FIELD_DYNAMICLABEL2 = labelValue;
                break;
            case 3:
                FIELD_DYNAMICFIELD3 = fieldValue;
                FIELD_DYNAMICLABEL3 = labelValue;
                break;
            case 4:
                FIELD_DYNAMICFIELD4 = fieldValue;
                FIELD_DYNAMICLABEL4 = labelValue;
                break;
        }
    }

// -----------------------------------------------------------------------------------------------------------------

    public Map<String, Object> getParameters()
    {
        // The only report parameter is the logo of the foundations company for the run's dates.
        final Map<String, Object> parameters = new JasperParameterHashMap();
        parameters.put("LogoOfCompany", ReportHelper.getLogoOfCompany(this.mOidPCompanyForFoundations, this.mForEffectiveDate, this.mForValidDate));
        return parameters;
    }

// ----------------------------------------------------------------------------------------------------------------

    protected Map<String, ValuepositionContainer> createSumValuePositionMap(final String oidEmployee)
    {
        // Sums per sum compression key over all months from mBeginYearDate to mEndYearDate, one
        // query per month. Example: a range over January to March gives three queries; if the
        // calculation start is mid-January, the first range starts on that day and ends at the end
        // of January.
        final Map<String, ValuepositionContainer> sumValuePositionHashMap = new HashMap<>();

        Date beginDate = this.mBeginYearDate;
        // Each range ends at the last day of the month that contains its start.
        Date endDate = DateHelper.getLastDayOfMonth(beginDate);

        while (DateHelper.beforeOrEqual(beginDate, this.mEndYearDate))
        {
            this.addSumValuePositions(sumValuePositionHashMap, oidEmployee, beginDate, endDate);
            // The next range starts the day after the month end, so every range after the first is
            // a full month; the loop ends once the start passes mEndYearDate.
            beginDate = DateHelper.tomorrow(endDate);
            endDate = DateHelper.getLastDayOfMonth(beginDate);
        }

        return sumValuePositionHashMap;
    }

   /**
    * Creates the result bean for the given value position.
    *  
    * @param vpContainer the valuePosition
    * @param isSumVpContainer indicates if this is a sum valuePosition
    * 
    * @return StatementOfEarningsResultBean
    */
    protected StatementOfEarningsResultBean createStatementOfEarningsResultBean(final ValuepositionContainer vpContainer, final boolean isSumVpContainer)
    {
        // Protected, so a subclass may supply its own bean; all lines of this class are created
        // through it.
        return new StatementOfEarningsResultBean(vpContainer, isSumVpContainer);
    }

  // Orders correction month pairs by their start date, so correction pages follow in calendar
  // order.
  public class RCDateComparator implements Comparator<Date[]>
  {
    @Override
    public int compare(Date[] date1, Date[] date2)
    {
      return DateHelper.compareDate(date1[0], date2[0]);
    }
  }

  /**
   * Sorts result beans by their compression key.
   */
  public class ResultBeanSortComparator implements Comparator<StatementOfEarningsResultBean>
  {
    /**
     * Sorting by compression key puts lines with equal keys next to each other, which the merge
     * loop in createVPList relies on.
     */
    @Override
    public int compare(StatementOfEarningsResultBean soerb1, StatementOfEarningsResultBean soerb2)
    {
      int comp = StringMapper.compareTo(soerb1.getCompressionKey(), soerb2.getCompressionKey());

      return  comp;
    }
  }

   /* Die Liste aus ValuePositionen wird durchsucht und nach CompressionKey verdichtet.
	  Das Ergebnis ist eine Liste von Positionen, ergaenzt um die Summenwerte.
	  z.B. Grund- und Stammdaten sind nicht verdichtbar.
  */
  protected List<StatementOfEarningsResultBean> createVPList() throws BusinessDomainException
  {
    // Builds the lines of a regular statement. Month positions are filtered and decorated, sorted
    // by compression key and merged; tempResultBean is the line being merged. When the key changes
    // or merging is not allowed, that line is closed: it gets its year-to-date values from the sum
    // map and goes to rbList. Side effects: mNetPay, mZahlart, mChangeDescription,
    // mReturnCalculationDate and, when any line was processed, mRCIterator.
    StatementOfEarningsResultBean tempResultBean = new StatementOfEarningsResultBean();

    // Collects the 882110 lines of the calculation month; they are printed only in the differences
    // correction mode.
    List<StatementOfEarningsResultBean> rrMonthSumList = new ArrayList<>();

    // Start and end date of every month that needs a correction page.
    List<Date[]> rcList = new ArrayList<>();

    List<StatementOfEarningsResultBean> rbList = new ArrayList<>();

    // Starts at the maximum date so DateHelper.min below lowers it to the earliest collected
    // valid-from.
    mReturnCalculationDate = VDate.getDateMax();

    // Year-to-date sums are built first, because closing a line reads them.
    Map<String, ValuepositionContainer> sumValuePositionHashMap =
      createSumValuePositionMap(mCurrentOidEmployee);

    // alle Ergebnisattribute durchlaufen und
		// abhaengig der Wertart jeweilige Operationen durchfuehren (verdichten, aufschmeissen, ...)
    List<StatementOfEarningsResultBean> valuePositionList =
      queryStatementOfEarningsResultBeans(mCurrentOidEmployee,
                                          mBeginMonthDate, mEndMonthDate);

    // Filtering happens before sorting and merging, so positions dropped by the print settings
    // never add to merged values.
    List<StatementOfEarningsResultBean> resultBeanList = createResultBeanList(valuePositionList);

    // Equal compression keys must be adjacent for the merge below to join them.
    Collections.sort(resultBeanList, new ResultBeanSortComparator());

    boolean firstVPContainer = true;

    for (StatementOfEarningsResultBean resultBean : resultBeanList)
    {

      // The flag only ever becomes true here; next resets it before each record.
      if (resultBean.getValueTypeNumber() == 220800)
        mChangeDescription = true;

      // 890000 Netto-Auszahlungsbetrag, 890100 Ueberzahlungsbetrag
      if ((resultBean.getValueTypeNumber() == 890000)
        || (resultBean.getValueTypeNumber() == 890100))
      {
        // Nettobetrag und Zahlart nur dann setzen, wenn die Differenz zwischen
        // mForEffectiveDate und mForValidDate null Monate ergibt.
        if (PDateHelper.getDiffInMonths(mForEffectiveDate, mForValidDate) == 0)
        {
          // Net pay is taken only when effective and valid month coincide. An 890100 line turns
          // into a negative net pay and sets the overpayment text as payment mode; for example
          // 890100 with 200.00 gives mNetPay -200.00.
          if (resultBean.getValueTypeNumber() == 890000)
          {
            mNetPay = resultBean.getResult();
          }
          else
          {
            mNetPay = resultBean.getResult().negate();

            mZahlart = "\u00dcberzahlungsbetrag";
          }
        }
        else
        {
          // FIELD_ZAHLART is cleared for every other line; getMasterDatas sets it again after this
          // method returns.
          FIELD_ZAHLART = "";
        }
      }
      else
      {
        FIELD_ZAHLART = "";
      }

      // Wertart 882000 ohne Ergebnis sowie Netto-Auszahlungs- und Ueberzahlungsbetrag
      // bei einer Monatsdifferenz ungleich null werden uebersprungen.
      if (!((resultBean.getValueTypeNumber() == 882000) &&
            BigDecimalMapper.isZeroOrNull(resultBean.getResult())) &&
          !(((resultBean.getValueTypeNumber() == 890000) ||
             (resultBean.getValueTypeNumber() == 890100)) &&
            (PDateHelper.getDiffInMonths(mForEffectiveDate, mForValidDate) != 0)))
      {
        // Rueckrechnungssummen des Abrechnungsmonats sammeln
        if (resultBean.getValueTypeNumber() == 882110)
        {
          // 882110 lines are not printed as ordinary lines. A non-zero one whose effective-from
          // lies in the calculation month is kept for the differences mode and lowers
          // mReturnCalculationDate. In the two page correction modes it also registers its valid
          // range as a correction month. Other lines reaching this branch have passed the skip
          // test above, which drops a 882000 line without result and net-pay lines when the months
          // differ.
          if (!BigDecimalMapper.isZeroOrNull(resultBean.getResult()))
          {
            // An effective-from in another month means the correction was already reported in an
            // earlier run and is not collected again.
            if (PDateHelper.getDiffInMonths(resultBean.getEffectiveFrom(),
                                            mBeginMonthDate) == 0)
            {
              rrMonthSumList.add(resultBean);

              mReturnCalculationDate = DateHelper.min(mReturnCalculationDate, resultBean.getValidFrom());

              // In the differences mode no correction pages are created from these lines; they are
              // appended to the statement instead.
              if ((mCorrectionsoe == CorrectionEnum.CE_KORREKTUR_VERDIENSTNACHWEISE) ||
                  (mCorrectionsoe == CorrectionEnum.CE_KORREKTUR_VERDIENSTNACHWEISE_EINZEILIG))
              {
                Date[] rcDatas = new Date[2];
                rcDatas[0] = resultBean.getValidFrom();
                rcDatas[1] = resultBean.getValidUntil();

                rcList.add(rcDatas);
              }
            }
          }
        }
        else
        {
          // The dummy's number is set only before the first real line; afterwards tempResultBean
          // always holds a real line.
          if (firstVPContainer)
            // Dummy tempResultBean vor dem ersten Eintrag,
            // damit die Verarbeitung im weiteren einheitlich erfolgen kann.
          tempResultBean.setValueTypeNumber(0);

          // wenn verdichtungsschluessel unterschiedlich
          if (!resultBean.getCompressionKey().equals(tempResultBean.getCompressionKey()))
          {
            // On the first real line nothing is closed yet; the line simply becomes the one being
            // merged.
            if (firstVPContainer)
            {
              firstVPContainer = false;

              tempResultBean = resultBean;
            }
            else
            {
              // Key change: the finished line gets the year-to-date result and factor 1 from the
              // sum map, is appended, and the new line takes its place.
              ValuepositionContainer tempSumContainer =
                sumValuePositionHashMap.get(tempResultBean.getSumCompressionKey());
              if (tempSumContainer != null)
              {
                tempResultBean.setSumResult(tempSumContainer.results);
                tempResultBean.setSumFactor1(tempSumContainer.factor1);
              }

              rbList.add(tempResultBean);
              tempResultBean = resultBean;
            }
          }
          else
          {
            // Same key for special positions, numbered 100000 or higher. A line that prints
            // nothing closes the current line and starts a new one. A line with a printed result
            // adds its result to the current line and clears the cost centre. A line that prints
            // only factors leaves the current line unchanged and is not added.
            if (resultBean.getValueTypeNumber() >= 100000)
            {
              // kein Andruck von Ergebnis und Faktoren: bisherige Position abschliessen
              if ((resultBean.getPrintOnSoEResult() == PrintEnum.PE_kein_Andruck) &&
                  (resultBean.getPrintOnSoEFactor1() == PrintEnum.PE_kein_Andruck) &&
                  (resultBean.getPrintOnSoEFactor2() == PrintEnum.PE_kein_Andruck))
              {
                // The cost centre is cleared before closing, because the line may already contain
                // values from several positions.
                tempResultBean.setOidCostCenter("");
                ValuepositionContainer tempSumContainer =
                  sumValuePositionHashMap.get(tempResultBean.getSumCompressionKey());
                if (tempSumContainer != null)
                {
                  tempResultBean.setSumResult(tempSumContainer.results);
                  tempResultBean.setSumFactor1(tempSumContainer.factor1);
                }
                rbList.add(tempResultBean);
                tempResultBean = resultBean;
              }
              else if (resultBean.getPrintOnSoEResult() != PrintEnum.PE_kein_Andruck)
              {
                // Only the result is summed for special positions; factors keep the values of the
                // first line.
                tempResultBean.setResult(tempResultBean.getResult().add(resultBean.getResult()));
                tempResultBean.setOidCostCenter("");
              }
            }
            else if (resultBean.getCompressionOnSoe() != CompressionEnum.COME_keine_Verdichtung)
            {
              /* es wird/werden jeweils der angesammelte bisherige
                 Wert dem nachfolgendem Wert hinzugefuegt (aufaddiert)
               */
              tempResultBean.setResult(tempResultBean.getResult().add(resultBean.getResult()));
              // Merging for compressed value types adds results and factor 1. Cost centre, factor
              // 2, percentage, performance factor and the classification letters survive only
              // while all merged lines agree; otherwise they are blanked or set to zero.
              tempResultBean.setFactor1(tempResultBean.getFactor1().add(resultBean.getFactor1()));

              // * --> Wenn unterschiedliche Kostenstellen verdichtet werden,
              //    dann werden diese im SLIP nicht mehr angedruckt.
              // * --> Wenn unterschiedliche Faktoren verdichtet werden,
              //    dann wird Feld auf 0 gesetzt.

              if (!tempResultBean.getOidCostCenter().equals(resultBean.getOidCostCenter()))
                tempResultBean.setOidCostCenter("");

              // Comparison uses equals, so the scale of the numbers also counts.
              if (!tempResultBean.getFactor2().equals(resultBean.getFactor2()))
                tempResultBean.setFactor2(ZERO_CURRENCY);

              if (!tempResultBean.getPercentage().equals(resultBean.getPercentage()))
                tempResultBean.setPercentage(ZERO_PERCENTAGE);

              if (!tempResultBean.getPerformfactor().equals(resultBean.getPerformfactor()))
                  tempResultBean.setPerformfactor(ZERO_PERCENTAGE);

              // The classification letters are compared as one concatenated string. Example:
              // 'G'+'L'+'L' against 'G'+'L'+'E' differ, so all three are cleared.
              String classificationString = resultBean.getBruttoEinordnung() + resultBean.getSteuerEinordnung() + resultBean.getSvEinordnung();
              String tempClassificationString = tempResultBean.getBruttoEinordnung() + tempResultBean.getSteuerEinordnung() + tempResultBean.getSvEinordnung();
              if (!tempClassificationString.equals(classificationString))
              {
                tempResultBean.setBruttoEinordnung("");
                tempResultBean.setSteuerEinordnung("");
                tempResultBean.setSvEinordnung("");
              }

              // Verdichtung auf Wertartengruppe: Bezeichnungen und Andruck der Gruppe uebernehmen
              if (resultBean.getCompressionOnSoe() == CompressionEnum.COME_Verdichtung_auf_Wertartengruppe)
              {
                // Group compression shows the group's descriptions and takes font and blank-line
                // style from the latest line.
                String oidValueTypeGroup = resultBean.getOidValueTypeGroup();

                tempResultBean.setShortDescription(mCache.getValueTypeGroupShortDescription(oidValueTypeGroup));
                tempResultBean.setDescription(mCache.getValueTypeGroupLongDescription(oidValueTypeGroup));

                tempResultBean.setBlankLineOnSoe(resultBean.getBlankLineOnSoe());
                tempResultBean.setFontOnSoe(resultBean.getFontOnSoe());
                // The smallest position of the merged lines wins, so the group appears where its
                // first member would.
                tempResultBean.setPositionOnSoE((resultBean.getPositionOnSoE() <
                                 tempResultBean.getPositionOnSoE()) ?
                                 resultBean.getPositionOnSoE() : tempResultBean.getPositionOnSoE());

                // For each column the smaller print code among lines that print it is kept; lines
                // that do not print the column do not change it.
                if (resultBean.getPrintOnSoEFactor1() != PrintEnum.PE_kein_Andruck)
                  tempResultBean.setPrintOnSoEFactor1(resultBean.getPrintOnSoEFactor1().value() <
                    tempResultBean.getPrintOnSoEFactor1().value() ?
                    resultBean.getPrintOnSoEFactor1() : tempResultBean.getPrintOnSoEFactor1());

                if (resultBean.getPrintOnSoEFactor2() != PrintEnum.PE_kein_Andruck)
                  tempResultBean.setPrintOnSoEFactor2(resultBean.getPrintOnSoEFactor2().value() <
                    tempResultBean.getPrintOnSoEFactor2().value() ?
                    resultBean.getPrintOnSoEFactor2() : tempResultBean.getPrintOnSoEFactor2());

                if (resultBean.getPrintOnSoEResult() != PrintEnum.PE_kein_Andruck)
                  tempResultBean.setPrintOnSoEResult(resultBean.getPrintOnSoEResult().value() <
                    tempResultBean.getPrintOnSoEResult().value() ?
                    resultBean.getPrintOnSoEResult() : tempResultBean.getPrintOnSoEResult());
              }
            }
            else
            {
              // Without compression every line stays separate, even when keys are equal.
              ValuepositionContainer tempSumContainer =
                  sumValuePositionHashMap.get(tempResultBean.getSumCompressionKey());
              if (tempSumContainer != null)
              {
                tempResultBean.setSumResult(tempSumContainer.results);
                tempResultBean.setSumFactor1(tempSumContainer.factor1);
              }

              rbList.add(tempResultBean);
              tempResultBean = resultBean;
            }
          }

          // nach Wertart 882000 eine zusaetzliche Zeile mit Nullwerten und ungueltiger Wertartnummer
          if (resultBean.getValueTypeNumber() == 882000)
          {
            // After each 882000 line an extra zero line is appended at once, before the 882000
            // line itself is closed. factoryResultBeanList orders both by position later.
            StatementOfEarningsResultBean tempBean = new StatementOfEarningsResultBean(resultBean);
            tempBean.setFactor1(ZERO_CURRENCY);
            tempBean.setFactor2(ZERO_CURRENCY);
            tempBean.setResult(ZERO_CURRENCY);
            tempBean.setPercentage(ZERO_PERCENTAGE);
            // Value type number -1 is below 880000, so verarbeitungKeinAndruck may still remove
            // the zero line, depending on the no-print code copied from the 882000 line.
            tempBean.setValueTypeNumber(-1);
            rbList.add(tempBean);
          }
        }
      }
    }

    // Rueckrechnung aller Monate ab Beginn der Berechnungsgrundlage
    if (mReturnCalculationAll)
    {
      // Return-all mode: every month from the calculation-basis valid-from up to the month before
      // the valid month becomes a correction month. Example: a start in mid-January with April as
      // valid month gives January, February and March, the first pair starting on the first day of
      // January.
      Date returnCalculationDate = mCache.getCalculationBasicValidFrom(mCurrentOidEmployee);

      if (returnCalculationDate != null)
      {
        // Collected 882110 months are discarded only when the calculation basis starts earlier;
        // otherwise the list is kept and the loop below adds nothing.
        if (DateHelper.before(returnCalculationDate, DateHelper.getFirstDayOfMonth(mForValidDate)))
        {
          mReturnCalculationDate = returnCalculationDate;
          rcList.clear();
        }

        // fuelle alle Monate ab ersten Korrekturmonat auf
        while (DateHelper.before(returnCalculationDate, DateHelper.getFirstDayOfMonth(mForValidDate)))
        {
          // Both ends are whole-month bounds, even when the calculation basis starts mid-month.
          Date[] rcDatas = new Date[2];
          rcDatas[0] = DateHelper.getFirstDayOfMonth(returnCalculationDate);
          rcDatas[1] = DateHelper.getLastDayOfMonth(returnCalculationDate);

          rcList.add(rcDatas);

          // The day after the month end is the first day of the next month, which ends the loop
          // once the valid month is reached.
          returnCalculationDate = DateHelper.tomorrow(rcDatas[1]);
        }
      }
    }

    // Only when at least one line was processed is the last open line closed, the annual sums
    // added and the correction months published; otherwise mRCIterator keeps its previous state.
    if (!firstVPContainer)
    {
      // Letzte Dataset ValuePos in Liste eintragen.
      ValuepositionContainer tempSumContainer =
          sumValuePositionHashMap.get(tempResultBean.getSumCompressionKey());
      // Closing the last line works like every other close: year-to-date values from the sum map,
      // then append.
      if (tempSumContainer != null)
      {
        tempResultBean.setSumResult(tempSumContainer.results);
        tempResultBean.setSumFactor1(tempSumContainer.factor1);
      }

      rbList.add(tempResultBean);

      // Annual sums are added after the last close, so rbList already has every month key to
      // compare against.
      addAnnualValueEveryMonthSumBeans(rbList, sumValuePositionHashMap);

      // bei Korrektur Differenzen die Rueckrechnungssummen anfuegen
      if (mCorrectionsoe == CorrectionEnum.CE_KORREKTUR_DIFFERENZEN)
        rbList.addAll(rrMonthSumList);

      // In the differences mode the collected 882110 lines have just been appended as printed
      // lines; there rcList holds only months that return-all mode added. Sorting puts correction
      // pages in calendar order.
      Collections.sort(rcList, new RCDateComparator());

      // Publishing the iterator makes getMasterDatas emit these months as correction pages before
      // the next employee.
      mRCIterator = rcList.iterator();
    }

    // Lines below 880000 whose no-print-on-zero rule applies are removed before blank and info
    // lines are inserted.
    verarbeitungKeinAndruck(rbList);

    // The merged lines are sorted by position and padded with blank and info lines.
    return factoryResultBeanList(rbList);
  }

  // entfernt Positionen unter Wertart 880000, die wegen Nullwerten nicht angedruckt werden
  protected void verarbeitungKeinAndruck(List<StatementOfEarningsResultBean> rbList)
  {
    // Iterates over a copy, so removing from rbList does not disturb the loop.
    for (StatementOfEarningsResultBean resultBean : new ArrayList<>(rbList))
    {
      if (resultBean.getValueTypeNumber() < 880000 && keinAndruck(resultBean))
        rbList.remove(resultBean);
    }
  }

  // noprintbyzero: 1 Faktor1, 2 Faktor2, 3 Ergebnis, 4-7 Kombinationen davon
  private boolean keinAndruck(int noprintbyzero, BigDecimal result, BigDecimal factor1, BigDecimal factor2)
  {
    // Example: code 5 with factor 1 = 2.00 and result 0.00 suppresses the line because the result
    // is zero. Code 0, or any value above 7, never suppresses.
    switch (noprintbyzero)
    {
      case 1:
        return BigDecimalMapper.isZeroOrNull(factor1);
      case 2:
        return BigDecimalMapper.isZeroOrNull(factor2);
      case 3:
        return BigDecimalMapper.isZeroOrNull(result);
      case 4:
        return BigDecimalMapper.isZeroOrNull(factor1) || BigDecimalMapper.isZeroOrNull(factor2);
      case 5:
        return BigDecimalMapper.isZeroOrNull(factor1) || BigDecimalMapper.isZeroOrNull(result);
      case 6:
        return BigDecimalMapper.isZeroOrNull(factor2) || BigDecimalMapper.isZeroOrNull(result);
      case 7:
        return BigDecimalMapper.isZeroOrNull(factor1) || BigDecimalMapper.isZeroOrNull(factor2)
               || BigDecimalMapper.isZeroOrNull(result);
      default:
        return false;
    }
  }

  private boolean keinAndruck(ValuepositionContainer valueposition)
  {
    // Value positions take their code from the cached value type; beans use the NoPrintByZero
    // setting that createResultBeanList copied into them.
    ValuetypesallContainer valuetype = mCache.getValueTypeAllContainer(valueposition.oidvaluetype);
    return keinAndruck(valuetype.noprintbyzero, valueposition.results, valueposition.factor1, valueposition.factor2);
  }

  private boolean keinAndruck(StatementOfEarningsResultBean bean)
  {
    // The bean's enum is reduced to its int code, so both overloads share one rule table.
    return keinAndruck(bean.getNoPrintByZero().value(), bean.getResult(), bean.getFactor1(), bean.getFactor2());
  }

  // Summenpositionen fuer Jahreswerte, die jeden Monat angedruckt werden, aber in der Liste fehlen
  protected void addAnnualValueEveryMonthSumBeans(List<StatementOfEarningsResultBean> rbList,
                                                  Map<String, ValuepositionContainer> sumValuePositionHashMap)
    throws BusinessDomainException
  {
    // Lines are added for sum keys that the cache marks as printed every month when the month
    // produced no line with that key, so a year-to-date total still shows.
    Set<String> rbListSumCompressionKeys = new HashSet<>();
    for (StatementOfEarningsResultBean resultBean : rbList)
      rbListSumCompressionKeys.add(resultBean.getSumCompressionKey());

    List<StatementOfEarningsResultBean> soeBeanList = new ArrayList<>();

    // Only sum keys present in the year's sum map can be added; a key without any position in the
    // year stays missing.
    Collection<String> annualValueEveryMonthSumCompressionKeys = mCache.getAnnualValueEveryMonthSumCompressionKeys();

    for (Map.Entry<String, ValuepositionContainer> entry : sumValuePositionHashMap.entrySet())
    {
      String sumCompressionKey = entry.getKey();
      // A key already present in rbList is skipped, so no total appears twice.
      if (annualValueEveryMonthSumCompressionKeys.contains(sumCompressionKey)
          && !rbListSumCompressionKeys.contains(sumCompressionKey))
      {
        ValuepositionContainer vpContainer = entry.getValue();
        // The bean is built from the summed container and flagged as a sum line; its keys are
        // computed like those of regular positions.
        StatementOfEarningsResultBean soeBean = createStatementOfEarningsResultBean(vpContainer, true);
        soeBean.setInfoText(getInfoText(vpContainer));
        soeBean.setCompressionKey(generateCompressionKey(vpContainer));
        soeBean.setSumCompressionKey(generateSumCompressionKey(vpContainer));
        soeBeanList.add(soeBean);
      }
    }

    // These lines pass the same print filter as regular ones, which may still drop them. The list
    // is re-sorted by compression key only when something was added.
    List<StatementOfEarningsResultBean> annualValueBeans = createResultBeanList(soeBeanList);

    if (!annualValueBeans.isEmpty())
    {
      rbList.addAll(annualValueBeans);
      Collections.sort(rbList, new ResultBeanSortComparator());
    }
  }

  // Positionen der Rueckrechnung (neu und alt) fuer den angegebenen Zeitraum
  protected Iterator<StatementOfEarningsResultBean> createRCVPList(Date rcValidFrom, Date rcValidUntil)
    throws BusinessDomainException
  {
    // Builds the lines of one correction page. New values and old values for the corrected month
    // are paired in RRValuesMap, and createStornoNeu turns each pair into storno and new lines.
    // The new values are the versions effective in the valid month; the old ones are the versions
    // ending the day before it.
    RRValuesMap rrValuesMap = new RRValuesMap();

    // Info and deduction sections are nulled because correction pages show neither.
    FIELD_INFODATAS = null;
    FIELD_PAYDEDUCTIONDATAS = null;

    // New and old values are both read, ordered by employee, value type number, valid-until and
    // factor 2, which fixes the pairing order for uncompressed value types.
    PersistencyDataSet rrNewDatas = getRueckrechnungsDatenNeu(mCurrentOidEmployee, rcValidFrom, rcValidUntil);
    PersistencyDataSet rrOldDatas = getRueckrechnungsDatenAlt(mCurrentOidEmployee, rcValidFrom, rcValidUntil);

    while (rrNewDatas.hasNext())
    {
      ValuepositionContainer rrNewContainer = (ValuepositionContainer) rrNewDatas.getNext();
      // New positions with a non-zero additional amount 2 are left out, as in the regular query;
      // old positions are filtered by processValueType instead.
      if (BigDecimalMapper.isZeroOrNull(rrNewContainer.additionalamount2))
        rrValuesMap.addRRNew(rrNewContainer);
    }

    while (rrOldDatas.hasNext())
    {
      ValuepositionContainer tempRROldListContainer = (ValuepositionContainer) rrOldDatas.getNext();
      // Old positions of the value types listed in processValueType are never paired.
      if (processValueType(tempRROldListContainer))
        rrValuesMap.addRROld(tempRROldListContainer);
    }

    // Storno and new lines go through the same print filter and layout padding as regular lines;
    // mReturnCalculation is true here, so printed zero columns survive the filter.
    List<StatementOfEarningsResultBean> vpList = createStornoNeu(rrValuesMap);

    return factoryResultBeanList(createResultBeanList(vpList)).iterator();
  }

  // Wertarten, die bei den alten Rueckrechnungsdaten nicht verarbeitet werden
  private boolean processValueType(ValuepositionContainer vpContainer)
  {
    // Returns false for the listed numbers, which are then not paired as old values; any other
    // number is processed.
    switch (vpContainer.valuetypenumber)
    {
      case 795062:
      case 795063:
      case 795064:
      case 795065:
      case 795072:
      case 795074:
      case 795082:
      case 795084:
      case 795092:
      case 795094:
      case 795552:
      case 795554:
      case 861112:
      case 861114:
      case 862112:
      case 862114:
      case 863112:
      case 863114:
      case 863122:
      case 863124:
      case 863132:
      case 863134:
      case 863142:
      case 863144:
      case 863152:
      case 863154:
      case 863162:
      case 863164:
        return false;
      default:
        return true;
    }
  }

  // One printed pair: the info text and the new and old positions for one key. Either side may be
  // missing until createStornoNeu fills it with a zero clone.
  private class RRValues
  {
    /**
     * The info text of the position that created the pair; later positions merged into it do not
     * change it.
     */
    private final String infoText;
    private ValuepositionContainer rrNew;
    private ValuepositionContainer rrOld;

    private RRValues(String infoText)
    {
      this.infoText = infoText;
    }
  }

  /**
   * Orders first by position on the statement, then by compression key within the same position.
   */
  // Sortiert nach Position auf dem Verdienstnachweis, danach nach Verdichtungsschluessel
  private class ResultBeanPositionComparator implements Comparator<StatementOfEarningsResultBean> {
    @Override
    public int compare(StatementOfEarningsResultBean soerb1, StatementOfEarningsResultBean soerb2) {
      // Positions from createResultBeanList are multiples of 100 plus 1, so all lines of one
      // layout position sort together and the compression key decides within them.
      int comp = Integer.compare(soerb1.getPositionOnSoE(), soerb2.getPositionOnSoE());
      if (comp != 0) {
        return comp;
      }

      comp = StringMapper.compareTo(soerb1.getCompressionKey(), soerb2.getCompressionKey());
      return comp;
    }
  }

  // Maps a pairing key to the pairs sharing it. Values of compressed types are summed into the
  // first pair; uncompressed ones fill the first pair still missing that side.
  private class RRValuesMap extends HashMap<String, List<RRValues>> {
    /**
     * Positions of value types that print nothing are ignored, because getOrCreate returns null. A
     * second position for the same side is added into the first one, which changes that container
     * in place.
     */
    public void addRRNew(ValuepositionContainer valuePosition) {
      RRValues rrValues = getOrCreate(valuePosition, false);
      if (rrValues != null) {
        if (rrValues.rrNew == null) {
          rrValues.rrNew = valuePosition;
        } else {
          add(rrValues.rrNew, valuePosition);
        }
      }
    }

    /**
     * Same as addRRNew for the old side of a pair.
     */
    public void addRROld(ValuepositionContainer valuePosition) {
      RRValues rrValues = getOrCreate(valuePosition, true);
      if (rrValues != null) {
        if (rrValues.rrOld == null) {
          rrValues.rrOld = valuePosition;
        } else {
          add(rrValues.rrOld, valuePosition);
        }
      }
    }

    private RRValues getOrCreate(ValuepositionContainer valuePosition, boolean old) {
      // A value type can be paired only if it is cached and at least one of result, factor 1 or
      // factor 2 is printed.
      ValuetypesallContainer valueTypesAllContainer =
          mCache.getValueTypeAllContainer(valuePosition.oidvaluetype);
      if (valueTypesAllContainer == null
          || ((valueTypesAllContainer.printonsoeresult != 0
              || valueTypesAllContainer.printonsoefactor1 != 0
              || valueTypesAllContainer.printonsoefactor2 != 0) == false)) {
        return null;
      }
      // The pairing key starts with the same compression key that regular statements use for
      // merging.
      String compressionKey = generateCompressionKey(valuePosition);
      String sKey = compressionKey;
      // Positions below 100000 also carry the parent type's name in the key, so the same value
      // type from different originators stays on separate lines.
      if (valuePosition.valuetypenumber < 100_000)
        sKey = sKey + ";" + getParentName(valuePosition.oidgenesisparent, valuePosition.genesisparenttype);

      // The list is created on first use, so every key that reaches here has an entry, possibly
      // empty.
      List<RRValues> rrValuesList = get(sKey);
      if (rrValuesList == null) {
        rrValuesList = new ArrayList<>();
        put(sKey, rrValuesList);
      }
      // Compressed types always reuse the first pair. Uncompressed ones reuse the first pair still
      // missing this side, so the n-th new and the n-th old position of a key pair up in query
      // order.
      if (hasCompression(valuePosition)) {
        if (rrValuesList.isEmpty() == false)
          return rrValuesList.get(0);
      } else {
        for (RRValues rrValues : rrValuesList) {
          if (old) {
            if (rrValues.rrOld == null) {
              return rrValues;
            }
          } else {
            if (rrValues.rrNew == null) {
              return rrValues;
            }
          }
        }
      }
      // A new pair is created when no existing pair can take the position, and it gets that
      // position's info text.
      String infoText = getInfoText(valuePosition);
      RRValues rrValues = new RRValues(infoText);
      rrValuesList.add(rrValues);
      return rrValues;
    }

    /**
     * Merges summand into sum in place. Results are added. Below 100000 factor 1 is added too;
     * from 100000 on the larger factor 1 is kept. A differing factor 2 becomes zero, a differing
     * percentage zeroes percentage and performance factor, and a differing performance factor
     * zeroes that factor. Example: factor 2 of 12.50 and 13.00 gives 0.
     */
    private void add(ValuepositionContainer sum, ValuepositionContainer summand) {
      sum.results = sum.results.add(summand.results);
      // The split at 100000 matches hasCompression, which treats every special position as
      // compressed.
      if (sum.valuetypenumber < 100_000) {
        sum.factor1 = sum.factor1.add(summand.factor1);
      } else {
        // Bei Sammelwerten den groesseren Faktor 1 uebernehmen
        if (BigDecimalMapper.compareTo(summand.factor1, sum.factor1) > 0)
          sum.factor1 = summand.factor1;
      }
      // Comparisons go through BigDecimalMapper.compareTo, so they are made by value and not by
      // scale as far as that method does.
      if (BigDecimalMapper.compareTo(summand.factor2, sum.factor2) != 0)
        sum.factor2 = BigDecimal.ZERO;
      // A differing percentage also zeroes the performance factor, so the check below then
      // compares the summand against zero.
      if (BigDecimalMapper.compareTo(summand.percentage, sum.percentage) != 0) {
        sum.percentage = BigDecimal.ZERO;
        sum.performfactor = BigDecimal.ZERO;
      }
      if (BigDecimalMapper.compareTo(summand.performfactor, sum.performfactor) != 0) {
        sum.performfactor = BigDecimal.ZERO;
      }
    }
  }

  /**
   * Liefert den Informationstext
   *
   * @param vpContainer Wertestelle
   * @return Info-Text der variablen Zahlung, wenn nicht verdichtet wird, sonst leer
   */
  private String getInfoText(ValuepositionContainer vpContainer) {
    // Info text exists only for uncompressed positions whose genesis parent type is 4; it comes
    // from queryVarPaymentAddInformation for the genesis parent.
    return hasCompression(vpContainer) || vpContainer.genesisparenttype != 4
        ? "" : mQueries.queryVarPaymentAddInformation(vpContainer.oidgenesisparent);
  }

  // Decides whether positions of a value type may be summed into one line.
  private boolean hasCompression(ValuepositionContainer vpContainer) {
    if (vpContainer.valuetypenumber >= 100_000) {
      return true;
    }
    // Positions below 100000 count as compressed when their cached value type has a non-zero
    // compression setting; an unknown type counts as uncompressed.
    ValuetypesallContainer vtContainer = mCache.getValueTypeAllContainer(vpContainer.oidvaluetype);
    return vtContainer != null && vtContainer.compressiononsoe != 0;
  }

  // Keys are sorted so the output is stable. Each pair then becomes one of: an 882110 new line
  // with zeroed factors; nothing, when both sides are suppressed below 880000; one unchanged line,
  // unless all zero; a combined line in the single-line mode; or a negated old line followed by
  // the new line.
  private List<StatementOfEarningsResultBean> createStornoNeu(RRValuesMap rrValuesMap) {
    // Single-line mode is the only correction mode that produces combined lines.
    boolean einzeilig = mCorrectionsoe == CorrectionEnum.CE_KORREKTUR_VERDIENSTNACHWEISE_EINZEILIG;
    // Jetzt Storno/Neu bilden
    List<String> keys = new ArrayList<>(rrValuesMap.keySet());
    List<StatementOfEarningsResultBean> resultBeans = new ArrayList<>();
    // Sorting keys puts lines in key order before factoryResultBeanList sorts them by position.
    Collections.sort(keys);
    for (String key : keys) {
      List<RRValues> rrValuesList = rrValuesMap.get(key);
      for (RRValues rrValues : rrValuesList) {
        // A missing side is replaced by a zero-valued clone of the other, so from here on every
        // pair has both sides. The two flags remember which side was real.
        boolean rrNewMissing = rrValues.rrNew == null;
        if (rrNewMissing)
          rrValues.rrNew = cloneWithZeroValues(rrValues.rrOld);
        boolean rrOldMissing = rrValues.rrOld == null;
        if (rrOldMissing)
          rrValues.rrOld = cloneWithZeroValues(rrValues.rrNew);

        // Pairs whose old side carries no result are skipped.
        if (rrValues.rrOld.results == null)
          continue;
        // 882110 lines show only the new amount, without factors, and are never cancelled.
        if (rrValues.rrNew.valuetypenumber == 882110) {
          // Wert nicht stornieren, Faktoren nullen
          rrValues.rrNew.factor2 = ZERO_CURRENCY;
          rrValues.rrNew.factor1 = ZERO_CURRENCY;
          resultBeans.add(createStatementOfEarningsResultBean(rrValues.rrNew, false));
        } else if (keinAndruck(rrValues.rrOld) && keinAndruck(rrValues.rrNew)
            && rrValues.rrOld.valuetypenumber < 880_000 && rrValues.rrNew.valuetypenumber < 880_000) {
          // Keine Druck Zeile
          continue;
        } else if (isEqual(rrValues.rrOld, rrValues.rrNew)) {
          // Unveraenderte Werte nur einmal drucken
          StatementOfEarningsResultBean resultBean = createStatementOfEarningsResultBean(rrValues.rrOld, false);
          // An unchanged pair with result, factor 1 and factor 2 all zero is not printed at all.
          if (BigDecimalMapper.isZeroOrNull(resultBean.getResult()) && BigDecimalMapper.isZeroOrNull(resultBean.getFactor1())
              && BigDecimalMapper.isZeroOrNull(resultBean.getFactor2())) {
            // Nicht mit Nullwerten
            continue;
          }
          resultBean.setInfoText(rrValues.infoText);
          resultBeans.add(resultBean);
        } else if (einzeilig) {
          // Kombinierte Zeile: Storno-Werte werden in der neuen Zeile mitgefuehrt
          rrValues.rrNew.buffer4 = rrValues.rrOld.factor1.negate();
          // Single-line mode keeps the new values and carries the negated old factor 1 in buffer4
          // and the negated old result in buffer5. Example: old result 100.00 and new 120.00 give
          // a line with result 120.00 and buffer5 -100.00.
          rrValues.rrNew.buffer5 = rrValues.rrOld.results.negate();
          // Factor 2 comes from the old side when the new side is missing, and becomes zero when
          // both sides are real and differ.
          if(rrNewMissing){
            rrValues.rrNew.factor2=rrValues.rrOld.factor2;
          } else if (rrOldMissing==false && BigDecimalMapper.compareTo(rrValues.rrNew.factor2, rrValues.rrOld.factor2) != 0) {
            rrValues.rrNew.factor2 = BigDecimal.ZERO;
          }
          // Parent type 998 marks the combined line; 999 and 1000 mark the storno and the new line
          // below. getParentName returns these markers as text.
          rrValues.rrNew.parenttype = 998;
          StatementOfEarningsResultBean resultBean = createStatementOfEarningsResultBean(rrValues.rrNew, false);
          resultBean.setInfoText(rrValues.infoText);
          resultBeans.add(resultBean);
        } else {
          // Storno-Druck
          if (rrOldMissing == false) {
            // The storno line negates the old result only; its factors keep their signs.
            rrValues.rrOld.results = rrValues.rrOld.results.negate();
            rrValues.rrOld.parenttype = 999;
            StatementOfEarningsResultBean soeBeanOld = createStatementOfEarningsResultBean(rrValues.rrOld, false);
            soeBeanOld.setInfoText(rrValues.infoText);
            resultBeans.add(soeBeanOld);
          }
          // A zero clone standing in for a missing new side is not printed as a new line.
          if (rrNewMissing == false) {
            rrValues.rrNew.parenttype = 1000;
            StatementOfEarningsResultBean soeBeanNew = createStatementOfEarningsResultBean(rrValues.rrNew, false);
            // When both sides are real and there is no info text, the new line omits its
            // description, so the description appears only once, on the storno line.
            if (rrOldMissing == false && StringMapper.isNullString(rrValues.infoText)) {
              soeBeanNew.setPrintDescription(false);
            }
            soeBeanNew.setInfoText(rrValues.infoText);
            resultBeans.add(soeBeanNew);
          }
        }
      }
    }
    return resultBeans;
  }

  /**
   * Erzeugt eine Liste der zu druckenden StatementOfEarningsResultBean Objekte und ergaenzt sie um die Angaben
   * der jeweiligen Wertart
   *
   * @param resultBeans Erzeugte StatementOfEarningsResultBean Objekte
   * @return Liste der zu druckenden StatementOfEarningsResultBean Objekte
   * @throws BusinessDomainException beim Ermitteln der Klassifizierung
   */
  protected List<StatementOfEarningsResultBean> createResultBeanList(List<StatementOfEarningsResultBean> resultBeans)
      throws BusinessDomainException {
    // Adds the value-type print settings to the beans and drops the rest. A bean is kept when a
    // printed column holds a non-zero value, where during correction pages a printed column alone
    // suffices. Also kept are 882000, 890000 when printing without net pay or return-all is on,
    // and any value type whose additional boolean is set. Beans with an unknown value type are
    // dropped.
    List<StatementOfEarningsResultBean> resultBeanList = new ArrayList<>();
    for (StatementOfEarningsResultBean resultBean : resultBeans) {
      // All print and layout settings come from the cached value-type container, not from the
      // position.
      ValuetypesallContainer vtContainer = mCache.getValueTypeAllContainer(resultBean.getOidValueType());
      if (vtContainer == null) {
        continue;
      }
      if (!(vtContainer.printonsoefactor1 != 0
          && (!BigDecimalMapper.isZeroOrNull(resultBean.getFactor1()) || mReturnCalculation)
          || vtContainer.printonsoefactor2 != 0
          && (!BigDecimalMapper.isZeroOrNull(resultBean.getFactor2()) || mReturnCalculation)
          || vtContainer.printonsoeresult != 0
          && (!BigDecimalMapper.isZeroOrNull(resultBean.getResult()) || mReturnCalculation)
          || vtContainer.valuetypenumber == 882_000
          || vtContainer.valuetypenumber == 890_000 && (mPrintWithoutNetpay || mReturnCalculationAll)
          || vtContainer.additionalboolean)) {
        continue;
      }
      // Sign marker: 0 gives 'i', 1 '+', 2 '-'; other types keep whatever the bean already had.
      switch (vtContainer.typeofvaluetype) {
        case 0:
          resultBean.setRechenzeichen("i");
          break;
        case 1:
          resultBean.setRechenzeichen("+");
          break;
        case 2:
          resultBean.setRechenzeichen("-");
          break;
      }
      resultBean.setNoPrintByZero(NoPrintByZeroEnum.from_int(vtContainer.noprintbyzero));
      resultBean.setPrintOnSoEFactor1(PrintEnum.from_int(vtContainer.printonsoefactor1));
      resultBean.setPrintOnSoEFactor2(PrintEnum.from_int(vtContainer.printonsoefactor2));
      resultBean.setPrintOnSoEResult(PrintEnum.from_int(vtContainer.printonsoeresult));
      // Position = layout position times 100 plus 1; for example 7 becomes 701.
      // factoryResultBeanList uses the spare digits for blank lines (minus or plus 10), repeated
      // value types (plus 10) and info lines (plus 1).
      resultBean.setPositionOnSoE(vtContainer.positiononsoe * 100 + 1);
      resultBean.setFontOnSoe(FontEnum.from_int(vtContainer.fontonsoe));
      resultBean.setBlankLineOnSoe(BlankLineEnum.from_int(vtContainer.blanklineonsoe));
      resultBean.setCompressionOnSoe(CompressionEnum.from_int(vtContainer.compressiononsoe));
      resultBean.setOidValueTypeGroup(vtContainer.oidvaluetypegroup);
      // Group descriptions are used only when the type has a group and compresses on it; otherwise
      // the value type's own descriptions.
      if (StringMapper.isNullString(resultBean.getOidValueTypeGroup()) || resultBean.getCompressionOnSoe()
          != CompressionEnum.COME_Verdichtung_auf_Wertartengruppe) {
        FoundationGeneral foundationGeneral =
            mCache.getValueTypeFoundationsByOid(resultBean.getOidValueType()).getGeneral();
        resultBean.setShortDescription(foundationGeneral.getShortDescription());
        resultBean.setDescription(foundationGeneral.getDescription());
      } else {
        String oidValueTypeGroup = resultBean.getOidValueTypeGroup();
        resultBean.setShortDescription(mCache.getValueTypeGroupShortDescription(oidValueTypeGroup));
        resultBean.setDescription(mCache.getValueTypeGroupLongDescription(oidValueTypeGroup));
      }
      // Classification letters are only determined for numbers below 100000.
      if (resultBean.getValueTypeNumber() < 100_000) {
        initClassificationFields(resultBean);
      }
      resultBeanList.add(resultBean);
    }
    return resultBeanList;
  }

  /**
   * Sortiert die Liste mit StatementOfEarningsResultBean Objekten und fuegt Leerzeilen und Info-Zeilen ein
   *
   * @param resultBeanList zu sortierende Liste
   * @return sortierte Liste mit Leer- und Info-Zeilen
   */
  protected List<StatementOfEarningsResultBean> factoryResultBeanList(
      List<StatementOfEarningsResultBean> resultBeanList) {
    // Sorts by position, then compression key, and inserts helper lines. A blank line goes at
    // position minus 10 before a value type that asks for one, and at the previous position plus
    // 10 after one that asks for it; an info line goes at position plus 1. Example: two lines of
    // one type at 701 become 701 and 711, with a blank-before line at 691 and a blank-after line
    // at 721.
    String oidValueType = "";
    int positionOnSoE = 0;
    List<StatementOfEarningsResultBean> resultBeans = new ArrayList<>();
    boolean leerzeileNachher = false;
    // The sort changes the caller's list as well.
    Collections.sort(resultBeanList, new ResultBeanPositionComparator());
    for (StatementOfEarningsResultBean resultBean : resultBeanList) {
      // Only consecutive lines of the same value type count as repeats.
      boolean equals = StringMapper.compareTo(oidValueType, resultBean.getOidValueType()) == 0;
      if (equals) {
        // The bean itself is changed, so its new position is what later helper lines are computed
        // from.
        resultBean.setPositionOnSoE(resultBean.getPositionOnSoE() + 10);
      }
      // The blank line after the previous type is inserted only when the type changes, so a run of
      // equal types gets a single trailing blank.
      if (!equals && leerzeileNachher) {
        resultBeans.add(createEmptyStatementOfEarningsResultBean(positionOnSoE + 10));
      }
      // A blank line before is inserted only for the first line of a run.
      if (!equals && (resultBean.getBlankLineOnSoe() == BlankLineEnum.BLE_Leerzeile_vorher
          || resultBean.getBlankLineOnSoe() == BlankLineEnum.BLE_Leerzeile_vorher_und_nachher)) {
        resultBeans.add(createEmptyStatementOfEarningsResultBean(resultBean.getPositionOnSoE() - 10));
      }
      resultBeans.add(resultBean);
      String infoText = resultBean.getInfoText();
      // Info text becomes a separate line that copies the value type, number, font and blank style
      // of its line and clears the sign.
      if (!StringMapper.isNullString(infoText)) {
        // The info line sits one step after its line, so it sorts directly below it.
        StatementOfEarningsResultBean infoResultBean =
            createEmptyStatementOfEarningsResultBean(resultBean.getPositionOnSoE() + 1);
        infoResultBean.setOidValueType(resultBean.getOidValueType());
        infoResultBean.setValueTypeNumber(resultBean.getValueTypeNumber());
        infoResultBean.setShortDescription(infoText);
        infoResultBean.setDescription("");
        infoResultBean.setFontOnSoe(resultBean.getFontOnSoe());
        infoResultBean.setBlankLineOnSoe(resultBean.getBlankLineOnSoe());
        infoResultBean.setIsInfo(true);
        infoResultBean.setRechenzeichen("");
        resultBeans.add(infoResultBean);
      }
      // Remembered for the next iteration, which decides whether the trailing blank line is
      // inserted.
      leerzeileNachher = resultBean.getBlankLineOnSoe() == BlankLineEnum.BLE_Leerzeile_nachher
          || resultBean.getBlankLineOnSoe() == BlankLineEnum.BLE_Leerzeile_vorher_und_nachher;
      oidValueType = resultBean.getOidValueType();
      positionOnSoE = resultBean.getPositionOnSoE();
    }
    return resultBeans;
  }

  // Helper lines carry the first and last days of the run's effective and valid months and
  // otherwise the bean's default values.
  private StatementOfEarningsResultBean createEmptyStatementOfEarningsResultBean(int positionOnSoE) {
    StatementOfEarningsResultBean bean = new StatementOfEarningsResultBean();
    bean.setPositionOnSoE(positionOnSoE);
    bean.setEffectiveFrom(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
    bean.setEffectiveUntil(DateHelper.getLastDayOfMonth(mForEffectiveDate));
    bean.setValidFrom(DateHelper.getFirstDayOfMonth(mForValidDate));
    bean.setValidUntil(DateHelper.getLastDayOfMonth(mForValidDate));
    return bean;
  }

  @Override
  public boolean next() throws JRException {
    // An empty run answers false at once, without touching any field.
    if (mOidEmployees.length == 0) {
      return (false);
    }
    try {
      // Reset before each record; getMasterDatas and createVPList only ever set these.
      mChangeDescription = false;
      // When no net-pay line is found, the net pay stays zero.
      mNetPay = ZERO_CURRENCY;
      // getMasterDatas fills every field of the record before the transfer amount below is
      // derived.
      boolean next = getMasterDatas();
      // The transfer amount is printed only on regular statements whose effective and valid months
      // coincide; otherwise it is null, which getFieldValue passes through.
      FIELD_UEBERWEISUNGSBETRAG = (mReturnCalculation || PDateHelper.getDiffInMonths(mForEffectiveDate, mForValidDate) != 0) ? null : mNetPay;
      if (next) {
        // A sub data source is created for every record, also when mVPIterator is null.
        FIELD_ValuePostionDataSource = new StatementOfEarningsValuePositionDataSource(this, mVPIterator);
        // mHasData only ever becomes true, so it records whether any record of the run had lines.
        if ((mVPIterator != null) && mVPIterator.hasNext())
          mHasData = true;
      }
      return (next);
    } catch (BusinessDomainException | PutDataException e) {
      // Domain failures are wrapped into JRException, the only checked exception the interface
      // allows.
      throw new JRException(e);
    }
  }

  // Maps the layout's field names to the record fields.
  private Object getFieldValue(final String fieldName) {

    // Jasper field names are matched exactly; any name not listed yields null.
    switch (fieldName) {
      case "monat":
        return FIELD_MONAT;

      case "dynamicField1":
        return FIELD_DYNAMICFIELD1;
      case "dynamicField2":
        return FIELD_DYNAMICFIELD2;
      case "dynamicField3":
        return FIELD_DYNAMICFIELD3;
      case "dynamicField4":
        return FIELD_DYNAMICFIELD4;
      case "dynamicLabel1":
        return FIELD_DYNAMICLABEL1;
      case "dynamicLabel2":
        return FIELD_DYNAMICLABEL2;
      case "dynamicLabel3":
        return FIELD_DYNAMICLABEL3;
      case "dynamicLabel4":
        return FIELD_DYNAMICLABEL4;

      case "personal_nr":
        // In consolidation runs the personnel number is prefixed with the employee's company key,
        // because numbers of different companies may collide.
        return mIsSuperiorForConsolidation ?
               getCurrrentPCompanyKey() + " / " + FIELD_PERSONAL_NR :
               FIELD_PERSONAL_NR;

      case "eintrittsdatum":
        return FIELD_EINTRITTSDATUM;
      case "austrittsdatum":
        return FIELD_AUSTRITTSDATUM;
      case "geburtsdatum":
        return FIELD_GEBURTSDATUM;
      case "sv_gueltig_ab":
        return FIELD_SV_GUELTIG_AB;
      case "steuerklasse":
        return FIELD_STEUERKLASSE;
      case "steuerfaktor":
        return FIELD_STEUERFAKTOR;
      case "steuer_id":
        return FIELD_STEUER_ID;
      case "reli_an":
        return FIELD_RELI_AN;
      case "reli_eg":
        return FIELD_RELI_EG;
      case "frei_hin_betrag_mon":
        return FIELD_FREI_HIN_BETRAG_MON;
      case "frei_hin_betrag_jahr":
        return FIELD_FREI_HIN_BETRAG_JAHR;
      case "bez_frei_hin_betrag_mon":
        return FIELD_BEZ_FREI_HIN_BETRAG_MON;
      case "bez_frei_hin_betrag_jahr":
        return FIELD_BEZ_FREI_HIN_BETRAG_JAHR;
      case "beitr_gp_kv":
        return FIELD_BEITR_GP_KV;
      case "beitr_gp_rv":
        return FIELD_BEITR_GP_RV;
      case "beitr_gp_av":
        return FIELD_BEITR_GP_AV;
      case "beitr_gp_pv":
        return FIELD_BEITR_GP_PV;
      case "bez_beitr_gp_kv":
        return FIELD_BEZ_BEITR_GP_KV;
      case "bez_beitr_gp_rv":
        return FIELD_BEZ_BEITR_GP_RV;
      case "bez_beitr_gp_av":
        return FIELD_BEZ_BEITR_GP_AV;
      case "bez_beitr_gp_pv":
        return FIELD_BEZ_BEITR_GP_PV;
      case "krankenkasse":
        return FIELD_KRANKENKASSE;
      case "versich_nr":
        return FIELD_VERSICH_NR;
      case "arbeitstage":
        return FIELD_ARBEITSTAGE;
      case "ueberweisungsbetrag":
        return FIELD_UEBERWEISUNGSBETRAG;
      case "kontoinhaber":
        return FIELD_KONTOINHABER;
      case "an_bank":
        return FIELD_AN_BANK;
      case "versorgungsfreibetrag":
        return FIELD_VERSORGUNGSFREIBETRAG;
      case "steuerermittlung":
        return FIELD_STEUERERMITTLUNG;
      case "personengruppe":
        return FIELD_PERSONENGRUPPE;
      case "gleitzone":
        return FIELD_GLEITZONE;
      case "mehrfachbeschaeftigung":
        return FIELD_MEHRFACHBESCHAEFTIGUNG;
      case "wochenarbeitszeit":
        return FIELD_WOCHENARBEITSZEIT;
      case "wochenarbeitstage":
        return FIELD_WOCHENARBEITSTAGE;
      case "kirchensteuersatz":
        return FIELD_KIRCHENSTEUERSATZ;
      case "berechnungszeitraum":
        return FIELD_BERECHNUNGSZEITRAUM;
      case "bez_personengruppe":
        return FIELD_BEZ_PERSONENGRUPPE;
      case "zahlart":
        return FIELD_ZAHLART;
      case "version":
        return FIELD_VERSION;
      case "soeid":
        return FIELD_SOEID;
      case "soetype":
        return FIELD_SOETYPE;
      case "soetypebool":
        return FIELD_SOETYPEBOOL;
      case "date":
        return FIELD_DATE;
      case "etin":
        return FIELD_ETIN;
      case "elterneigenschaft":
        return FIELD_ELTERNEIGENSCHAFT;
      case "jahr":
        return FIELD_JAHR;

      case "addressfielddatas":
        return FIELD_ADDRESSFIELDDATAS;
      case "infodatas":
        return FIELD_INFODATAS;
      case "holidaydatas":
        return FIELD_HOLIDAYDATAS;
      case "paydeductiondatas":
        return FIELD_PAYDEDUCTIONDATAS;
      case "absenttimedatas":
        return FIELD_ABSENTTIMEDATAS;

      // fuer Tab aus PayDeductionBean
      case "attachmentdatas":
        return FIELD_ATTACHMENTDATAS;
      case "childallowancedatas":
        return FIELD_CHILDALLOWANCEDATAS;
      case "creditinfodatas":
        return FIELD_CREDITINFODATAS;
      case "costcentersplitdatas":
        return FIELD_COSTCENTERSPLITDATAS;
      case "costunitsplitdatas":
        return FIELD_COSTUNITSPLITDATAS;

      case "loandatas":
        return FIELD_LOANDATAS;
      case "eradatas":
        return FIELD_ERADATAS;
      case "wagefactordatas":
        return FIELD_WAGEFACTORDATAS;
      case "scalepaymentdatas":
        return FIELD_SCALEPAYMENTDATAS;
      case "valuePositionDataSource":
        return FIELD_ValuePostionDataSource;

    }

    // Unknown names, including 'archi_string', end here with null; the public overload builds the
    // archiving string itself.
    return null;
  }

  // Public entry point used by the engine; post-processes the raw value from the private lookup.
  public Object getFieldValue(final JRField field) throws JRException {

    final String fieldName = field.getName();

    Object value = getFieldValue(fieldName);

    // BigDecimal values become German-formatted strings through toCurrencyFormat before the string
    // handling below.
    if (value instanceof BigDecimal) {
      value = toCurrencyFormat(value);
    }

    // Every string, including converted amounts, is passed through StringUtil.toJasperString.
    if (value instanceof String) {
      value = StringUtil.toJasperString((String) value);
    }

    // The archiving string is built fresh from the current record's company key, personnel number,
    // name and month bounds and the session's user code.
    if (fieldName.equals("archi_string")) {
      ArchivingMetadata am = new ArchivingMetadata();
      am.setReportName(getReportName());
      // The user code is read from the current session, so this needs an active session context.
      am.setUserID(SessionContext.getInstance().getSession().getUserCode());
      am.setCompanyKey(ARCHIV_FIRMENSCHLUESSEL);
      am.setPersonnelNumber(FIELD_PERSONAL_NR);
      am.setName(mEmployeeName);
      am.setValidFrom(mBeginMonthDate);
      am.setValidUntil(mEndMonthDate);
      return am.getArchiString();
    }

    return value;

  }

  private static String getReportName() {
    return "Verdienstnachweis";
  }

  // Builds the deduction rows from two sources in one map keyed by deduction root.
  private void addPayDeductions(Collection<StatementOfEarningsPayDeductionBean> payDeductionBeans, String oidEmployee) {

    // Purpose suffix: month and year of the valid date, taken as characters 3 to 9 of the
    // day.month.year string.
    String mmjjjj = toMMdotYYYY(mForValidDate);
    // The map first gets mode-2 deductions from the deduction records; addPayDeductionsVP then
    // adds mode-1 amounts from value positions and leaves mode-2 entries unchanged.
    Map<String, PayDeductionBean> payDeductionHashMap = createPayDeductionMap(oidEmployee);

    // Must run after createPayDeductionMap, because it tells mode-2 entries apart by the mode
    // stored in the beans.
    addPayDeductionsVP(oidEmployee, payDeductionHashMap);

    // Tabelle füllen
    for (String oidPayDeductionRoot : payDeductionHashMap.keySet()) {
      // Rows follow the HashMap's iteration order. Only non-zero amounts with a readable deduction
      // record become rows.
      PayDeductionBean payDeductionBean = payDeductionHashMap.get(oidPayDeductionRoot);

      if (payDeductionBean != null) {
        final BigDecimal amount = payDeductionBean.getBetrag();

        if (!BigDecimalMapper.isZeroOrNull(amount)) {
          PaydeductionallContainer payDeductionContainer = mQueries.queryPayDeductionAllContainer(payDeductionBean.getOidRoot());

          if (payDeductionContainer != null) {
            String biccode = "";
            String iban = "";
            String empfaenger = "";
            String verwendungszweck = "";
            int modeofpayment;

            // Recipient data come from the stored recipient when one is referenced, else from the
            // deduction record itself.
            if (!StringMapper.isNullString(payDeductionContainer.oidrecipient)) {
              RecipientallContainer recipientContainer = mCache.getRecipientallContainer(payDeductionContainer.oidrecipient);
              // A missing bank record leaves the BIC empty; the IBAN is still printed.
              BanktpContainer bankTPcontainer = mCache.getBankTPContainer(recipientContainer.oidbank);

              if (bankTPcontainer != null) {
                biccode = bankTPcontainer.biccode;
              }

              iban = recipientContainer.iban;
              empfaenger = recipientContainer.longdescription;
              modeofpayment = recipientContainer.modeofpayment;

              // The deduction's own reason for transfer wins over the recipient's.
              if (!StringMapper.isNullString(payDeductionContainer.reasonfortransfer)) {
                verwendungszweck = payDeductionContainer.reasonfortransfer + " " + mmjjjj;
              } else {
                verwendungszweck = recipientContainer.reasonfortransfer + " " + mmjjjj;
              }
            } else {
              // Without a recipient record, name, bank, IBAN, payment mode and purpose all come
              // from the deduction.
              BanktpContainer bankTPcontainer = mCache.getBankTPContainer(payDeductionContainer.oidbank);

              if (bankTPcontainer != null) {
                biccode = bankTPcontainer.biccode;
              }

              iban = payDeductionContainer.iban;
              empfaenger = payDeductionContainer.recipient;
              modeofpayment = payDeductionContainer.modeofpayment;
              verwendungszweck = payDeductionContainer.reasonfortransfer + " " + mmjjjj;
            }

            String zahlungsart = getZahlungsart(modeofpayment);

            String betrag = toCurrencyFormat(amount);

            StatementOfEarningsPayDeductionBean sOEPayDeductionBean = new StatementOfEarningsPayDeductionBean(empfaenger, verwendungszweck, biccode, iban, betrag, zahlungsart);
            payDeductionBeans.add(sOEPayDeductionBean);
          }
        }
      }
    }
  }

  // Payment modes 0 to 3 have a text; any other value gives an empty string.
  private static String getZahlungsart(int modeofpayment) {
    switch (modeofpayment) {
      case 0: return "Überweisung";
      case 1: return "Scheck";
      case 2: return "Bar";
      case 3: return "Einzug";
    }
    return "";
  }

  // Garnishment rows, built like deduction rows from positions with genesis parent type 13.
  private Collection<StatementOfEarningsPayDeductionBean> getAttachmentBeans(String oidEmployee) {
    Collection<StatementOfEarningsPayDeductionBean> attachments = new ArrayList<StatementOfEarningsPayDeductionBean>();

    // Same purpose suffix as the deductions: month and year of the valid date.
    String mmjjjj = toMMdotYYYY(mForValidDate);
    List<AttachmentBean> attachmentList = queryAttachmentBeans(oidEmployee);
    for (AttachmentBean attachmentBean : attachmentList) {
      // Attachments without a readable record or with a zero amount produce no row.
      AttachmentallContainer attachmentContainer = mQueries.queryAttachmentAllContainer(attachmentBean.getOidRoot());

      if (attachmentContainer != null) {
        final BigDecimal amount = attachmentBean.getBetrag();

        if (!BigDecimalMapper.isZeroOrNull(amount)) {
          String biccode = "";
          String iban;
          String empfaenger;
          int modeofpayment;
          String verwendungszweck;

          // Recipient data again win over the attachment's own fields when a recipient is
          // referenced.
          if (!StringMapper.isNullString(attachmentContainer.oidrecipient)) {
            RecipientallContainer recipientContainer = mCache.getRecipientallContainer(attachmentContainer.oidrecipient);
            BanktpContainer bankTPcontainer = mCache.getBankTPContainer(recipientContainer.oidbank);

            if (bankTPcontainer != null) {
              biccode = bankTPcontainer.biccode;
            }

            iban = recipientContainer.iban;
            empfaenger = recipientContainer.longdescription;
            modeofpayment = recipientContainer.modeofpayment;

            // The attachment's own reason for transfer is used unless it is empty, then the
            // recipient's.
            if (StringMapper.isNullString(attachmentContainer.reasonfortransfer)) {
              verwendungszweck = recipientContainer.reasonfortransfer + " " + mmjjjj;
            } else {
              verwendungszweck = attachmentContainer.reasonfortransfer + " " + mmjjjj;
            }
          } else {
            BanktpContainer bankTPcontainer = mCache.getBankTPContainer(attachmentContainer.oidbank);

            if (bankTPcontainer != null) {
              biccode = bankTPcontainer.biccode;
            }

            iban = attachmentContainer.iban;
            empfaenger = attachmentContainer.recipient;
            modeofpayment = attachmentContainer.modeofpayment;

            verwendungszweck = attachmentContainer.reasonfortransfer + " " + mmjjjj;

          }

          String zahlungsart = getZahlungsart(modeofpayment);

          String betrag = toCurrencyFormat(amount);

          StatementOfEarningsPayDeductionBean sOEattachmentBean = new StatementOfEarningsPayDeductionBean(empfaenger, verwendungszweck, biccode, iban, betrag, zahlungsart);
          attachments.add(sOEattachmentBean);
        }
      }
    }

    return attachments;
  }

	/*******************************************************************************************
	 * Builds the child allowance beans for all children of the employee.
	 ******************************************************************************************/
	private Collection<StatementOfEarningsChildAllowanceBean> getChildAllowanceBeans(Employee employee)throws BusinessDomainException {
		// Lists every relative whose version at the report dates is a child, ordered by
		// Employee.EERelativeComparator.
		Collection<StatementOfEarningsChildAllowanceBean> childAllowanceBeans = new ArrayList<StatementOfEarningsChildAllowanceBean>();
		EERelative[] eeRelatives = employee.getEERelatives();
		List<EERelativeTP> eeRelativeTPs = new ArrayList<EERelativeTP>();
		for(EERelative eeRelative : eeRelatives){
			// Relatives without a version at the report dates are left out.
			EERelativeTP eeRelativeTP = eeRelative.getHistory().getItemOrNull(this.mForEffectiveDate, this.mForValidDate);
			if(eeRelativeTP != null && eeRelativeTP.getDegreeRelationShip() == DegreeRelationShipEnum.DRSE_KIND){
				eeRelativeTPs.add(eeRelativeTP);
			}
		}
		eeRelativeTPs.sort(new Employee.EERelativeComparator());
		// Summed 760510 amounts are joined by relative oid; children without an amount get a bean
		// with a null amount.
		Map<String, StatementOfEarningsChildAllowanceBean> childAllowanceHashMap = queryChildallowanceBeans(employee.getObjectid());
		for(EERelativeTP  eeRelativeTP : eeRelativeTPs){
			String oidEERelative = eeRelativeTP.getEERelative().getObjectid();
			String nameKind = eeRelativeTP.getSurName()+ ", " + eeRelativeTP.getFirstName();
			String geburtsdatum = toString(eeRelativeTP.getDateOfBirth());
			String zahlungbis = toString(eeRelativeTP.getCAPaymentUntil());
			String berechnungsart = toString(eeRelativeTP.getCAFlagCalculation());
			StatementOfEarningsChildAllowanceBean childAllowanceBean = childAllowanceHashMap.get(oidEERelative);
			// A fresh bean is created for children without a cached amount, so every listed child
			// appears on the statement.
			if(childAllowanceBean == null){
				childAllowanceBean  = new StatementOfEarningsChildAllowanceBean(oidEERelative,null);
			}
			childAllowanceBean.setNameKind(nameKind);
			childAllowanceBean.setGeburtsdatum(geburtsdatum);
			childAllowanceBean.setBerechnungsart(berechnungsart);
			childAllowanceBean.setZahlungbis(zahlungbis);
			childAllowanceBeans.add(childAllowanceBean);
		}
		return childAllowanceBeans;
	}

	// Calculation flags 1, 2 and 5 have a text; any other value gives an empty string.
	private static String toString(FlagCalculationEnum flagCalculation) {
		String result = "";
		switch (flagCalculation.value()) {
		case 1:
			result = "volles Kindergeld";
			break;
		case 2:
			result = "Zählkind";
			break;
		case 5:
			result = "keine Berechnung";
			break;
		default: // do nothing;
		}
		return result;
	}


	/*******************************************************************************************
	 * Compares the amounts, factors and percentages of two value positions.
	 ******************************************************************************************/
	private boolean isEqual(ValuepositionContainer vpc1, ValuepositionContainer vpc2) {
		// Two positions count as equal when results, both factors, percentage and performance
		// factor compare equal through BigDecimalMapper.compareTo; createStornoNeu then prints
		// them once.
		return this.isEqual(vpc1.results, vpc2.results) &&
				this.isEqual(vpc1.factor1, vpc2.factor1) &&
				this.isEqual(vpc1.factor2, vpc2.factor2) &&
				this.isEqual(vpc1.percentage, vpc2.percentage) &&
				this.isEqual(vpc1.performfactor, vpc2.performfactor);
	}

	private boolean isEqual(BigDecimal value1, BigDecimal value2) {
		return (BigDecimalMapper.compareTo(value1, value2) == 0) ? true : false;
	}


	/*******************************************************************************************
	 * Formats the amount with a decimal comma and dots as thousands separators.
	 ******************************************************************************************/
	protected static String toCurrencyFormat(final Object obj) {
		// Turns the amount into German notation: the decimal point becomes a comma and, by the
		// number of digits before it, one or two thousands dots are inserted. Examples: 123.45
		// gives 123,45; 1234.50 gives 1.234,50; -1234.50 gives -1.234,50; 1234567.89 gives
		// 1.234.567,89.
		int tempLength=0;
		// The argument is cast to BigDecimal, so callers pass only BigDecimal values.
		String temp = BigDecimalMapper.toString( (BigDecimal)obj);
		// tempLength ends as the index of the last '.', or 0 when there is none, and a string
		// without a point passes through unchanged.
		for (int i = 0; i < temp.length(); i++) {
			if (StringMapper.equal(temp.substring(i,i+1),".")) {
				tempLength = i;
			}
		}

		int length = tempLength;
		// A leading minus does not count as a digit, so -123.45 stays without a dot.
		if(temp.substring(0, 1).equals("-")){
			length = length -1;
		}
		if(length < 4){
			temp = temp.replace('.', ',');
		}

		// Example for 1234.50: tempLength is 4, so temp1 is '1' and temp2 '234,50'.
		if (length >= 4 && length < 7) {
			temp = temp.replace('.', ',');
			final String temp1 =temp.substring(0,tempLength-3);
			final String temp2 =temp.substring(tempLength-3,temp.length());
			temp= temp1 + "." + temp2;
		}

		// From seven digits on, two dots are inserted, three and six places before the comma; at
		// most two dots are ever inserted.
		if (length >= 7) {
			temp = temp.replace('.', ',');
			final String temp1 =temp.substring(0,tempLength-6);
			final String temp2 =temp.substring(tempLength-6, tempLength-3);
			final String temp3 =temp.substring(tempLength-3, temp.length());
			temp= temp1 + "." + temp2 + "." + temp3;
		}
		return temp;
	}

	/*******************************************************************************************
	 * Klassifizierungsangaben der Lohnart abrufen und in Bean setzen  
	 ******************************************************************************************/
	private void initClassificationFields(StatementOfEarningsResultBean resultBean) throws BusinessDomainException{
		// Derives three letters from the consequences of the value-type version at the bean's
		// effective-until and valid-until dates. Gross is 'G' or 'P'; social insurance 'L' or 'E';
		// tax 'L', 'S', 'E', 'P', 'V' or 'A'.
		String bruttoEinordnung = "";
		String steuerEinordnung = "";
		String svEinordnung = "";
		boolean isST_V = false;
		boolean isST_A = false;
		// Consequences are processed in array order, and later ones overwrite earlier ones.
		ConsequenceOfValueType[] covtArray = ValueType.getValueType(resultBean.getOidValueType()).getValueTypeTP(resultBean.getEffectiveUntil(), resultBean.getValidUntil()).getConsequenceForOrientation();
		for(ConsequenceOfValueType lElement : covtArray){

			if (lElement.getForClassification() == ClassificationEnum.CE_Einordnung) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				case 100200: bruttoEinordnung = "G"; break;
				default:
				}
			}

			if (lElement.getForClassification() == ClassificationEnum.CE_SV_Beitragspflicht) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				case 129510:
				case 129511:
				case 130510: svEinordnung = "L";
				break;
				case 130610: svEinordnung = "E"; break;
				default:
				}
			}

			if (lElement.getForClassification() == ClassificationEnum.CE_Lohnsteuerpflicht) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				// The flags remember 110510 and 110620, so the tax-card keys below can depend on
				// them.
				case 110510: steuerEinordnung = "L"; isST_V = true;
				break;
				case 110610: steuerEinordnung = "S"; 
				break;
				case 110620: steuerEinordnung = "E"; isST_A = true;
				break;
				default:
				}
			}


			// A flat-tax consequence sets both gross and tax letter to 'P', whatever its key.
			if (lElement.getForClassification() == ClassificationEnum.CE_Pauschalsteuer) {
				steuerEinordnung = "P"; bruttoEinordnung=  "P";
			}


			// 102500 turns the tax letter into 'V' and 102540 into 'A' only if 110510 or 110620
			// appeared earlier in the array; the other listed keys set their letter
			// unconditionally.
			if (lElement.getForClassification() == ClassificationEnum.CE_Lohnsteuerkarte) {
				switch (lElement.getConsequenceOfValueType().getValueTypeKey()) {
				case 102500: steuerEinordnung = (isST_V ? "V" : steuerEinordnung); 
				break;
				case 102505: steuerEinordnung = "V";    
				break;
				case 102520: steuerEinordnung = "V";    
				break;
				case 102540: steuerEinordnung = ((isST_A) ? "A" : steuerEinordnung); 
				break;
				case 102550: steuerEinordnung = "A";    
				break;
				default: // if not mentioned, than steuerEinordnung keeps his old value and will not be overwritten
				}
			}
		}
		// set the determined classifications ...
		resultBean.setBruttoEinordnung(bruttoEinordnung);
		resultBean.setSvEinordnung(svEinordnung);
		resultBean.setSteuerEinordnung(steuerEinordnung);
	}


	/*******************************************************************************************
	 * Reads the value positions of the employee and builds a result bean for each of them.
	 ******************************************************************************************/
	protected List<StatementOfEarningsResultBean> queryStatementOfEarningsResultBeans(String oidEmployee, Date validFrom, Date validUntil) {

		// Reads the positions effective in the effective month that overlap validFrom to
		// validUntil, ordered by value type number. Also read are 882110 positions of that
		// effective month that ended before the valid month.
		List<StatementOfEarningsResultBean> soeBeanList = new ArrayList<StatementOfEarningsResultBean>();

		try {
			// The second branch brings in corrections of earlier months, which createVPList
			// collects as correction months.
			PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(new Order[] {Order.asc("valuetypenumber")}, 
					Restrictions.or(
							Restrictions.conjunction(new Criterion[] {
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
									Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
									Restrictions.le("validfrom", DateMapper.toString(validUntil)),
									Restrictions.ge("validuntil", DateMapper.toString(validFrom))
							}),
							// oder
							Restrictions.conjunction(new Criterion[] {
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
									Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
									Restrictions.lt("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForValidDate))),
									Restrictions.eq("valuetypenumber", Integer.toString(882110) /*umwandlbetrag*/)
							})

							));

			while(valuePositionDatas.hasNext()) {
				ValuepositionContainer vpContainer = (ValuepositionContainer) valuePositionDatas.getNext();	


				if (BigDecimalMapper.isZeroOrNull(vpContainer.additionalamount2)) { // nur positive Rueckrechnungen werden betrachtet
					// Each kept position gets its info text, compression key and sum compression
					// key here, because createVPList sorts and merges by them.
					StatementOfEarningsResultBean soeBean = this.createStatementOfEarningsResultBean(vpContainer, false);
					soeBean.setInfoText(this.getInfoText(vpContainer));
					soeBean.setCompressionKey(this.generateCompressionKey(vpContainer));
					soeBean.setSumCompressionKey(this.generateSumCompressionKey(vpContainer));
					soeBeanList.add(soeBean);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return soeBeanList;
	}


	/**
	 * Valuepositions' Stammdaten Rückrechnungs schauen--> wenn liegt dann früher als Filter am Anfang machen.
	 */
	private boolean checkReturnCalculation(final String oidEmployee, Date validFrom) {
		// True when the first 882110 position effective in the effective month and valid in the
		// validFrom month has a non-zero result.
		boolean check = false;
		try {
			// No order is given, so if several such positions exist, which one is read depends on
			// the data set.
			PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, 

					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidemployee", oidEmployee),
							Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
							Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
							Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validFrom))),
							Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validFrom))),
							Restrictions.eq("valuetypenumber", Integer.toString(882110) /*umwandlbetrag*/)
					}));

			// getEmployeeBeans uses this to keep only calculation-basis months with a non-zero
			// amount.
			if (valuePositionDatas.hasNext()) {
				ValuepositionContainer container = (ValuepositionContainer) valuePositionDatas.getNext();
				if(!BigDecimalMapper.isZeroOrNull(container.results)) {
					check = true;
				}
			}

			return check;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}


	/*******************************************************************************************
	 * Adds the value positions for the sums to the map, summing up those with the same key.
	 ******************************************************************************************/
	private void addSumValuePositions(Map<String, ValuepositionContainer> sumValuePositionHashMap, String oidEmployee, Date firstDayOfMonth, Date lastDayOfMonth) {
		// Adds one month's positions to the sum map. The first branch takes positions of the value
		// types listed by the cache that are effective in the report's effective month. The second
		// takes 890000 positions whose effective and valid ranges both overlap the given month.
		try {
			// Both branches require the valid range to overlap the given month.
			PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, 
					Restrictions.or(
							// all Valuepositions of Valuetypes for sums
							Restrictions.conjunction(new Criterion[] {
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
									Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
									Restrictions.le("validfrom", DateMapper.toString(lastDayOfMonth)),
									Restrictions.ge("validuntil", DateMapper.toString(firstDayOfMonth)),
									Restrictions.in("oidvaluetype", this.mCache.getOidValueTypes())
							}),
							// oder
							// Finanzamt-Lohnsteuer
							Restrictions.conjunction(new Criterion[] {
									Restrictions.eq("oidemployee", oidEmployee),
									Restrictions.le("effectivefrom", DateMapper.toString(lastDayOfMonth)),
									Restrictions.ge("effectiveuntil", DateMapper.toString(firstDayOfMonth)),
									Restrictions.le("validfrom", DateMapper.toString(lastDayOfMonth)),
									Restrictions.ge("validuntil", DateMapper.toString(firstDayOfMonth)),
									Restrictions.eq("valuetypenumber", Integer.toString(890000) /*Finanzamt-Lohnsteuer*/)
							})
							));

			while(valuePositionDatas.hasNext()) {

				ValuepositionContainer container = (ValuepositionContainer) valuePositionDatas.getNext();
				if (container != null) {	
					if (BigDecimalMapper.isZeroOrNull(container.additionalamount2)){ // nur positive Rueckrechnungen werden betrachtet
						// Results and factor 1 are added per sum compression key; factor 2 and
						// percentages are not summed.
						String sumCompressionKey = this.generateSumCompressionKey(container);
						ValuepositionContainer tempContainer = sumValuePositionHashMap.get(sumCompressionKey);
						// The first container of a key is stored as it is and then changed by
						// later additions.
						if (tempContainer==null){
							sumValuePositionHashMap.put(sumCompressionKey, container);
						}else{          		
							// Example: results 100.00 in January and 120.00 in February under one
							// key leave 220.00 in the stored container.
							tempContainer.results  = tempContainer.results.add( container.results);
							tempContainer.factor1  = tempContainer.factor1.add( container.factor1);                  		  
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	// Old values: position versions whose effective-until is exactly the day before the first of
	// the valid month and that are valid within the corrected month, restricted by
	// getRueckrechnungsValueTypeNumberAltCriterion. Example: valid month May selects versions
	// ending on the last day of April.
	private PersistencyDataSet getRueckrechnungsDatenAlt(String oidEmployee, Date rcValidFrom, Date rcValidUntil) {
		try {
			// The order fixes the pairing order used by RRValuesMap for uncompressed value types.
			PersistencyDataSet rrValuePositionDatas = daoValueposition.getDataSet(new Order[] {
					Order.asc("oidemployee"),
					Order.asc("valuetypenumber"),
					Order.asc("validuntil"),
					Order.asc("factor2")
			}, 
			Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("oidemployee", oidEmployee), // gleicher Mitarbeiter
					Restrictions.eq("effectiveuntil", DateMapper.toString(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(this.mForValidDate)))),
					Restrictions.le("validfrom", DateMapper.toString(rcValidUntil)), // Valid-Start < Kalendermonat-Ende (validuntil)
					Restrictions.ge("validuntil", DateMapper.toString(rcValidFrom)), // Valid-Ende > Kalendermonat-Anfang (validfrom)
					this.getRueckrechnungsValueTypeNumberAltCriterion()
			}));
			return rrValuePositionDatas;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * For extending Classes
	 */
	protected Criterion getRueckrechnungsValueTypeNumberAltCriterion(){
		// Default restriction to numbers below 880000 for old values.
		return Restrictions.lt("valuetypenumber", Integer.toString(880000));
	}

	// New values: versions effective during the valid month and valid within the corrected month,
	// with numbers below 880000 plus 882110.
	private PersistencyDataSet getRueckrechnungsDatenNeu(String oidEmployee, Date rcValidFrom, Date rcValidUntil) {
		try {
			PersistencyDataSet rrValuePositionDatas = daoValueposition.getDataSet(new Order[] {
					Order.asc("oidemployee"),
					Order.asc("valuetypenumber"),
					Order.asc("validuntil"),
					Order.asc("factor2")
			}, 
			Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("oidemployee", oidEmployee), // gleicher Mitarbeiter
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForValidDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForValidDate))),
					Restrictions.le("validfrom", DateMapper.toString(rcValidUntil)), // Valid-Start < Kalendermonat-Ende (validuntil)
					Restrictions.ge("validuntil", DateMapper.toString(rcValidFrom)), // Valid-Ende > Kalendermonat-Anfang (validfrom)
					this.getRueckrechnungsValueTypeNumberNeuCriterion()
			}));
			return rrValuePositionDatas;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	// Unlike the old side, the new side also includes 882110, which createStornoNeu prints as a
	// new line without factors.
	private Criterion getRueckrechnungsValueTypeNumberNeuCriterion() {
		return Restrictions.or(
				Restrictions.lt("valuetypenumber", Integer.toString(880000)),
				// Umwandlungsbetrag
				Restrictions.eq("valuetypenumber", Integer.toString(882110)));
	}

	/**
	 * @return the results of the value types 886210, 886160 and 886260 (Zi.-betr.Gesamt), in this order
	 */
	private BigDecimal[] queryLoanRateValuePositionResults(String oidEmployee, String oidRootValueType) {
		// Collects the results of positions generated by the loan's total position, its genesis
		// parent, for the report month. A missing number leaves a null entry, which the caller
		// prints as 0,00.
		BigDecimal[] results = new BigDecimal[3];
		try {
			PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, 
					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidemployee", oidEmployee),
							Restrictions.eq("oidgenesisparent", oidRootValueType),
							Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForEffectiveDate))),
							Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForEffectiveDate))),
							Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(this.mForValidDate))),
							Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(this.mForValidDate)))
					}));
			while(valuePositionDatas.hasNext()) {
				ValuepositionContainer valuePositionContainer = (ValuepositionContainer) valuePositionDatas.getNext();	
				if(valuePositionContainer != null){
					// When a number appears more than once, the last row read wins.
					if(valuePositionContainer.valuetypenumber == 886210){
						results[0] = valuePositionContainer.results;
					}else if(valuePositionContainer.valuetypenumber == 886160){
						results[1] = valuePositionContainer.results;
					}else if(valuePositionContainer.valuetypenumber == 886260){// Nummer des Parameterzulagentyps für Zi.-betr.Gesamt
						results[2] = valuePositionContainer.results;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return results;
	}
//-----------------------------------------------------------------------------
  private void addPayDeductionsPensionScheme(
      final Collection<StatementOfEarningsPayDeductionBean> payDeductionBeans, final String oidEmployee) {
    // One row per pension-scheme root with a non-zero amount, in the map's iteration order.
    final Map<String, PensionSchemeBean> pensionSchemeHashMap = createPensionSchemeMap(oidEmployee);
    final List<String> pensionSchemeList = new ArrayList<>(pensionSchemeHashMap.keySet());

    for (final String oidPensionSchemeRoot : pensionSchemeList) {
      final PensionSchemeBean pensionSchemeBean = pensionSchemeHashMap.get(oidPensionSchemeRoot);
      if (pensionSchemeBean != null) {
        // The amount is the sum of the scheme's positions in the report month.
        BigDecimal amount = pensionSchemeBean.getBetrag();
        final EepensschemeallContainer pensionSchemeContainer = mQueries.queryEEPensionSchemeAllContainer(
            pensionSchemeBean.getOidRoot());

        if (pensionSchemeContainer != null) {
          // For schemes with revaluation and a cached calculation-basis start, the amount is
          // increased by the differences from queryReturnCalculationPensionScheme.
          if (pensionSchemeContainer.revaluation) {
            final Date rcDate = mCache.getCalculationBasicValidFrom(oidEmployee);
            if (rcDate != null) {
              amount = amount.add(queryReturnCalculationPensionScheme(pensionSchemeContainer.objectidroot, rcDate));
            }
          }

          if (!com.dravodor.serverbase.mapper.BigDecimalMapper.isZeroOrNull(amount)) {
            // The purpose comes from the helper prepared in execute, not from the scheme record
            // directly.
            final String verwendungszweck = mPensionSchemeReasonForTransfer.getReasonForTransfer(
                pensionSchemeContainer);
            String biccode = "";
            String iban;
            String empfaenger;
            int modeofpayment;

            // A referenced recipient supplies name, IBAN, bank and mode; otherwise the scheme
            // record does.
            if (!com.dravodor.serverbase.mapper.StringMapper.isNullString(pensionSchemeContainer.oidrecipient)) {
              final RecipientallContainer recipientContainer = mCache.getRecipientallContainer(
                  pensionSchemeContainer.oidrecipient);
              final BanktpContainer bankTPcontainer = mCache.getBankTPContainer(recipientContainer.oidbank);
              iban = recipientContainer.iban;
              empfaenger = recipientContainer.longdescription;
              modeofpayment = recipientContainer.modeofpayment;

              if (bankTPcontainer != null) {
                biccode = bankTPcontainer.biccode;
              }
            } else {
              modeofpayment = pensionSchemeContainer.modeofpayment;
              final BanktpContainer bankTPcontainer = mCache.getBankTPContainer(pensionSchemeContainer.oidbank);
              iban = pensionSchemeContainer.iban;
              empfaenger = pensionSchemeContainer.nameofrecipient;

              if (bankTPcontainer != null) {
                biccode = bankTPcontainer.biccode;
              }
            }

            final String zahlungsart = getZahlungsart(modeofpayment);
            final String betrag = toCurrencyFormat(amount);
            final StatementOfEarningsPayDeductionBean payDeductionBean = new StatementOfEarningsPayDeductionBean(
                empfaenger, verwendungszweck, biccode, iban, betrag, zahlungsart);
            payDeductionBeans.add(payDeductionBean);
          }
        }
      }
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryPaymentSumResult(final ValuePosition valuePosition, final Date effectiveDate,
                                           final Date validDate) {
    // Sums the results of positions generated by the given position in the given effective and
    // valid months.
    final PersistentObject ausloeser = valuePosition.getGenesisOfParentObjects();
    // Default value type numbers, used for every originator except EEAttachment.
    String[] valueTypeNumbers = new String[]{
        "861110",
        "861114",
        "862110",
        "862114"};

    // EEAttachment originators use the longer list of numbers instead.
    if (ausloeser instanceof EEAttachment) {
      valueTypeNumbers = new String[]{
          "795060",
          "795064",
          "795070",
          "795074",
          "795080",
          "795084",
          "795090",
          "795094",
          "795061",
          "795065",
          "795550",
          "795551",
          "795554",
          "795260",
          "795270",
          "795280",
          "795290",
          "795265"};
    }

    // Starts at ZERO_CURRENCY, so a position without children contributes 0.00.
    BigDecimal result = ZERO_CURRENCY;

    try {
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(effectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(effectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le(
                  "validfrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(validDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(validDate))),
              Restrictions.eq("oidgenesisparent", valuePosition.getObjectid()),
              Restrictions.in("valuetypenumber", valueTypeNumbers)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();

        if (valuepositionContainer != null) {
          result = result.add(valuepositionContainer.results);
        }
      }

      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryReturnCalculationPensionScheme(final String oidPensionSchemeRoot,
                                                         final Date returnCalculationDate) {
    // For each month from the return-calculation date up to the month before the valid month, the
    // scheme amount as seen in the previous effective month is subtracted and the amount as seen
    // in the current one is added. Example: 50.00 old and 55.00 new in each of two months give
    // 10.00.
    BigDecimal result = ZERO_CURRENCY;
    final Date newEffective = mForEffectiveDate;
    // The previous effective month is reached through its last day.
    Date oldEffective = com.dravodor.base.types.date.DateHelper.yesterday(
        com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate));

    // per month since the return calculation date: new amounts minus previous amounts
    for (Date tempRCDate = returnCalculationDate;
         com.dravodor.base.types.date.DateHelper.before(tempRCDate,
             com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate));
         tempRCDate = com.dravodor.base.types.date.DateHelper.tomorrow(
        com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(tempRCDate))) {
      // A scheme version missing at one of the two dates contributes nothing for that side.
      final EepensschemeallContainer pensionSchemeOldContainer = mQueries.queryEEPensionSchemeAllContainer(
          oidPensionSchemeRoot, oldEffective, tempRCDate);

      if (pensionSchemeOldContainer != null) {
        result = result.subtract(
            queryPensionSchemeRCVP(pensionSchemeOldContainer.oidemployee, oldEffective, tempRCDate, oidPensionSchemeRoot));
      }

      // The employee oid for the query comes from the scheme version itself.
      final EepensschemeallContainer pensionSchemeNewContainer = mQueries.queryEEPensionSchemeAllContainer(
          oidPensionSchemeRoot, newEffective, tempRCDate);

      if (pensionSchemeNewContainer != null) {
        result = result.add(
            queryPensionSchemeRCVP(pensionSchemeNewContainer.oidemployee, newEffective, tempRCDate, oidPensionSchemeRoot));
      }
    }

    return result;
  }
//-----------------------------------------------------------------------------
  private Map<String, PensionSchemeBean> createPensionSchemeMap(final String oidEmployee) {
    // Sums positions with genesis parent type 11 per pension-scheme root.
    final Map<String, PensionSchemeBean> pensionSchemeHashMap = new HashMap<>();

    try {
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le("validfrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate))),
              Restrictions.ge(
                  "validuntil", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))),
              Restrictions.eq("genesisparenttype", "11"),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();
        // The root comes from the position or, when missing, from the query helper via the genesis
        // parent.
        final String oidRoot = !com.dravodor.serverbase.mapper.StringMapper.isNullString(
            valuepositionContainer.oidrootgenesis)
            ? valuepositionContainer.oidrootgenesis
            : mQueries.queryEEPensionSchemeOidRoot(valuepositionContainer.oidgenesisparent);
        PensionSchemeBean pensionSchemeBean = pensionSchemeHashMap.get(oidRoot);

        // The first position of a root creates the bean and later ones add to it.
        if (pensionSchemeBean == null) {
          pensionSchemeBean = new PensionSchemeBean(oidRoot, valuepositionContainer.results);
          pensionSchemeHashMap.put(oidRoot, pensionSchemeBean);
        } else {
          pensionSchemeBean.addBetrag(valuepositionContainer.results);
        }
      }

      return pensionSchemeHashMap;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryPensionSchemeRCVP(final String oidEmployee, final Date effectiveDate, final Date validDate,
                                            final String oidRoot) {
    // Same selection for one effective and valid month, restricted to one root.
    BigDecimal result = ZERO_CURRENCY;

    try {
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(effectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(effectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le(
                  "validfrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(validDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(validDate))),
              Restrictions.eq("genesisparenttype", "11"),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();

        // Positions numbered 99999 are not counted.
        if (valuepositionContainer.valuetypenumber != 99999) {
          final String tempOidRoot = !com.dravodor.serverbase.mapper.StringMapper.isNullString(
              valuepositionContainer.oidrootgenesis)
              ? valuepositionContainer.oidrootgenesis
              : mQueries.queryEEPensionSchemeOidRoot(valuepositionContainer.oidgenesisparent);

          // A root lookup may run per row when the position carries no root.
          if (com.dravodor.serverbase.mapper.StringMapper.equal(oidRoot, tempOidRoot)) {
            result = result.add(valuepositionContainer.results);
          }
        }
      }

      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private void addPayDeductionsVP(final String oidEmployee, final Map<String, PayDeductionBean> payDeductionHashMap) {
    try {
      // Positions with genesis parent type 9 are mapped to their deduction root.
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le("validfrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))),
              Restrictions.eq("genesisparenttype", "9"),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();
        // The deduction root is looked up for every position, even when several share a parent.
        final String oidPayDeduction = mQueries.queryPayDeductionOidRoot(valuepositionContainer.oidgenesisparent);
        PayDeductionBean payDecuctionBean = payDeductionHashMap.get(oidPayDeduction);
        // Each position contributes the sum of its payment child positions, not its own result.
        final BigDecimal result = queryPaymentSumResult(
            ValuePosition.getValuePosition(valuepositionContainer.getObjectid()), mForEffectiveDate, mForValidDate);

        if (payDecuctionBean == null) {
          payDecuctionBean = new PayDeductionBean(oidPayDeduction, result, 1);
          payDeductionHashMap.put(oidPayDeduction, payDecuctionBean);
        } else {
          // Beans created as mode 2 from the deduction records are not increased, so those
          // deductions are not counted twice.
          if (payDecuctionBean.getModeType() != 2) {
            payDecuctionBean.addBetrag(result);
          }
        }
      }
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryValuePositionVari(final String oidEmployee, final String oidValueType,
                                            final boolean revalution) {
    // Sums the results of the value type in the report month; with revaluation, the new minus old
    // results for each month since the calculation-basis start are added.
    BigDecimal result = BigDecimal.ZERO;

    try {
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le("validfrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))),
              Restrictions.eq("oidvaluetype", oidValueType),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer container = (ValuepositionContainer) valuepositionDatas.getNext();

        if (container != null) {
          result = result.add(container.results);
        }
      }

      // Revaluation needs a cached calculation-basis start; without one only the month's own
      // results count.
      if (revalution) {
        Date tempRRDate = mCache.getCalculationBasicValidFrom(oidEmployee);
        if (tempRRDate != null) {
          while (com.dravodor.base.types.date.DateHelper.before(tempRRDate,
              com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))) {
            // Each month adds its new results and subtracts its old results. Example: new 80.00
            // and old 70.00 in one month add 10.00.
            result = result.add(queryReturnCalculationDatasNew(oidEmployee, oidValueType, tempRRDate));
            result = result.subtract(queryReturnCalculationDatasOld(oidEmployee, oidValueType, tempRRDate));
            tempRRDate = com.dravodor.base.types.date.DateHelper.tomorrow(
    com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(tempRRDate));
          }
        }
      }

      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryReturnCalculationDatasOld(final String oidEmployee, final String oidValueType,
                                                    final Date returnCalculationDate) {
    // Old view: positions effective in the month before the report's effective month.
    BigDecimal result = BigDecimal.ZERO;
    // The last day of the month before the effective month marks the old effective version.
    final Date effectiveDate = com.dravodor.base.types.date.DateHelper.yesterday(
        com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate));

    try {
      final PersistencyDataSet rrValuePositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              Restrictions.eq("oidemployee", oidEmployee),
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(effectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(effectiveDate))),
              Restrictions.le(
                  "validfrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(returnCalculationDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(returnCalculationDate)),
              Restrictions.eq("oidvaluetype", oidValueType)}));

      while (rrValuePositionDatas.hasNext()) {
        final ValuepositionContainer container = (ValuepositionContainer) rrValuePositionDatas.getNext();
        if (container != null) {
          // Positions with a non-zero additional amount 2 are left out on both sides, as in the
          // regular query.
          if (com.dravodor.serverbase.mapper.BigDecimalMapper.isZeroOrNull(container.additionalamount2)) {
            result = result.add(container.results);
          }
        }
      }
      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryReturnCalculationDatasNew(final String oidEmployee, final String oidValueType,
                                                    final Date returnCalculationDate) {
    // New view: positions effective in the report's effective month, with the same valid-range
    // test as the old view.
    BigDecimal result = BigDecimal.ZERO;

    try {
      final PersistencyDataSet rrValuePositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              Restrictions.eq("oidemployee", oidEmployee),
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              Restrictions.le(
                  "validfrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(returnCalculationDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(returnCalculationDate)),
              Restrictions.eq("oidvaluetype", oidValueType)}));

      while (rrValuePositionDatas.hasNext()) {
        final ValuepositionContainer container = (ValuepositionContainer) rrValuePositionDatas.getNext();
        if (container != null) {
          if (com.dravodor.serverbase.mapper.BigDecimalMapper.isZeroOrNull(container.additionalamount2)) {
            result = result.add(container.results);
          }
        }
      }
      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private Map<String, PayDeductionBean> createPayDeductionMap(final String oidEmployee) {
    // Pay-deduction records of mode type 2 active in the report months, summed per root.
    final Map<String, PayDeductionBean> payDeductionHashMap = new HashMap<>();

    try {
      // This query goes to the pay-deduction DAO, unlike the value-position queries around it.
      final PersistencyDataSet paydeductionallDatas = daoPaydeductionall.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              Restrictions.le(
                  "effectivefrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              Restrictions.le("validfrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate))),
              Restrictions.ge(
                  "validuntil", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))),
              Restrictions.eq("modetype", "2"),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (paydeductionallDatas.hasNext()) {
        final PaydeductionallContainer paydeductionallContainer = (PaydeductionallContainer) paydeductionallDatas
            .getNext();
        PayDeductionBean payDecuctionBean = payDeductionHashMap.get(paydeductionallContainer.objectidroot);
        // The record's revalution flag decides whether corrections are included in its amount.
        final BigDecimal betrag = queryValuePositionVari(paydeductionallContainer.oidemployee,
            paydeductionallContainer.oidvaluetype, paydeductionallContainer.revalution);

        if (payDecuctionBean == null) {
          payDecuctionBean = new PayDeductionBean(paydeductionallContainer.objectidroot, betrag, 2);
          payDeductionHashMap.put(paydeductionallContainer.objectidroot, payDecuctionBean);
        } else {
          payDecuctionBean.addBetrag(betrag);
        }
      }

      return payDeductionHashMap;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }

	private List<AttachmentBean> queryAttachmentBeans(String oidEmployee) {

		// Positions with genesis parent type 13, grouped by their genesis parent.
		Map<String, AttachmentBean> vpHashMap = new HashMap<>();

		try {
			PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(
					null,
					Restrictions.conjunction(
							new Criterion[] { Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
											  Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
									Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidDate))),
									Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidDate))),
									Restrictions.eq("genesisparenttype", "13"),
									Restrictions.eq("oidemployee", oidEmployee),
							}));

			while (valuepositionDatas.hasNext()) {
				ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();

				// Each position contributes the sum of its payment children, computed with the
				// attachment-specific number list when the originator is an EEAttachment.
				String oidRoot = valuepositionContainer.oidgenesisparent;
				AttachmentBean attachmentBean = vpHashMap.get(oidRoot);
				BigDecimal result = queryPaymentSumResult(ValuePosition.getValuePosition(valuepositionContainer.getObjectid()), mForEffectiveDate, mForValidDate);
				if (attachmentBean == null) {
					attachmentBean = new AttachmentBean(oidRoot, result);
					vpHashMap.put(oidRoot, attachmentBean);
				} else {
					attachmentBean.addBetrag(result);
				}
			}
			// The list order follows the HashMap's iteration order.
			return new ArrayList<>(vpHashMap.values());

		} catch (RuntimeException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	private Map<String, StatementOfEarningsChildAllowanceBean> queryChildallowanceBeans(String oidEmployee) {

		// 760510 positions of the report month, summed per relative.
		Map<String, StatementOfEarningsChildAllowanceBean> vpHashMap = new HashMap<>();

		try {
			PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(
					null,
					Restrictions.conjunction(
							new Criterion[] { Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
											  Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
									Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidDate))),
									Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidDate))),
									Restrictions.eq("valuetypenumber", Integer.toString(760510)),
									Restrictions.eq("oidemployee", oidEmployee),
							}));

			while (valuepositionDatas.hasNext()) {
				ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();

				String oidGenesisParentVP = valuepositionContainer.oidgenesisparent;
				BigDecimal result = valuepositionContainer.results;
				// Positions without a genesis parent go under the empty key via put.
				if (StringMapper.isNullString(oidGenesisParentVP)) {
					StatementOfEarningsChildAllowanceBean childAllowanceBean = new StatementOfEarningsChildAllowanceBean("", result);
					vpHashMap.put("", childAllowanceBean);
				} else {
					String oidEERelative = null;
					ValuePosition rootVP = ValuePosition.getValuePosition(oidGenesisParentVP);
					// The relative is found through the root genesis object, which must be an
					// EERelative, or, when there is none, through the direct genesis object, which
					// must be an EERelativeTP.
					PersistentObject rootObject = rootVP.getRootGenesisOfParentObjects();
					if (rootObject != null) {
						if (!(rootObject instanceof EERelative)) {
							continue;
						} else {
							EERelative eeRelative = (EERelative) rootObject;
							oidEERelative = eeRelative.getObjectid();
						}
					} else {
						// Without a root object, only a relative version as direct genesis object
						// identifies the child.
						PersistentObject genesisOfParentObject = rootVP.getGenesisOfParentObjects();
						if (genesisOfParentObject != null) {
							if (!(genesisOfParentObject instanceof EERelativeTP)) {
								continue;
							} else {
								EERelativeTP eeRelativeTP = (EERelativeTP) genesisOfParentObject;
								EERelative eeRelative = eeRelativeTP.getEERelative();
								if (eeRelative != null) {
									oidEERelative = eeRelative.getObjectid();
								}
							}
						}
					}
					// Positions pointing elsewhere, or to no relative, are skipped.
					if (StringMapper.isNullString(oidEERelative)) {
						continue;
					}
					StatementOfEarningsChildAllowanceBean childAllowanceBean = vpHashMap.get(oidEERelative);
					if (childAllowanceBean == null) {
						childAllowanceBean = new StatementOfEarningsChildAllowanceBean(oidEERelative, result);
						vpHashMap.put(oidEERelative, childAllowanceBean);
					} else {
						childAllowanceBean.addBetrag(result);
					}

				}
			}
			return vpHashMap;

		} catch (RuntimeException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	private List<EmployeeBean> getEmployeeBeans(String[] oidEmployees) {

		// Reads calculation-basis rows created in the effective month (effective-from on its first
		// day) with a valid-from before it.
		List<EmployeeBean> employeeBeans = new ArrayList<>();

		try {
			// The filter selects calculation bases that reach back before the effective month.
			Criterion filter = Restrictions.conjunction(
					new Criterion[] { Restrictions.eq("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
									  Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))
			});


			// PRestrictions.in returns several oid criteria, which are queried one after another
			// with the same date filter.
			List<Criterion> list = PRestrictions.in("oidemployee", oidEmployees);
			for (Criterion c : list) {

				PersistencyDataSet calculationbasicDatas = daoCalculationbasic.getDataSet(null, Restrictions.conjunction(new Criterion[] { Restrictions.conjunction(new Criterion[] { c, filter }) }));

				while (calculationbasicDatas.hasNext()) {
					CalculationbasicContainer container = (CalculationbasicContainer) calculationbasicDatas.getNext();

					// A row becomes a correction entry only if checkReturnCalculation finds a
					// non-zero 882110 amount for its month.
					if (checkReturnCalculation(container.oidemployee, container.validfrom)) {
						employeeBeans.add(new EmployeeBean(container.oidemployee, container.validfrom));
					}
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionMapper.makeApplicationException(ex);
		}

		return employeeBeans;
	}

	private ValuepositionContainer cloneWithZeroValues(ValuepositionContainer vpContainer) {
		// Copies identity, dates, parent and cost data of a position, but sets factors and result
		// to ZERO_CURRENCY and percentages to ZERO_PERCENTAGE.
		ValuepositionContainer tempVPContainer = new ValuepositionContainer();

		tempVPContainer.oidemployee = vpContainer.oidemployee;
		tempVPContainer.oidvaluetype = vpContainer.oidvaluetype;
		tempVPContainer.effectivefrom = vpContainer.effectivefrom;
		tempVPContainer.effectiveuntil = vpContainer.effectiveuntil;
		tempVPContainer.validfrom = vpContainer.validfrom;
		tempVPContainer.validuntil = vpContainer.validuntil;
		tempVPContainer.oidparent = vpContainer.oidparent;
		tempVPContainer.oidgenesisparent = vpContainer.oidgenesisparent;
		tempVPContainer.parenttype = vpContainer.parenttype;
		tempVPContainer.genesisparenttype = vpContainer.genesisparenttype;

		// Zeroes with the usual scales keep printed values at two or three decimals.
		tempVPContainer.factor1 = ZERO_CURRENCY;
		tempVPContainer.factor2 = ZERO_CURRENCY;
		tempVPContainer.results = ZERO_CURRENCY;
		tempVPContainer.percentage = ZERO_PERCENTAGE;
		tempVPContainer.performfactor = ZERO_PERCENTAGE;
		tempVPContainer.oidcostcenter = vpContainer.oidcostcenter;
		tempVPContainer.oidcostunit = vpContainer.oidcostunit;

		tempVPContainer.valuetypenumber = vpContainer.valuetypenumber;
		tempVPContainer.rankingnumber = vpContainer.rankingnumber;
		tempVPContainer.category = vpContainer.category;

		// The object id and version are copied, so the clone carries the same identity as its
		// source.
		tempVPContainer.setObjectTS(vpContainer.getObjectTS());
		tempVPContainer.setObjectid(vpContainer.getObjectid());
		tempVPContainer.setLastUserid(vpContainer.getLastUserid());
		tempVPContainer.setVersion(vpContainer.getVersion());

		return tempVPContainer;
	}

	private static String toString(String s) {
		// Null strings, as StringMapper reports them, become empty strings.
		return StringMapper.isNullString(s) ? "" : s;
	}

	static String toStringMaxLength(String s, int maxLength) {
		// Example: ('Abcdefghijkl', 5) gives 'Abcde'; a null string gives an empty one.
		return StringMapper.isNullString(s) ? "" : s.length() <= maxLength ? s : s.substring(0, maxLength);
	}

	static String toString(BigDecimal bigDecimal) {
		// Plain BigDecimal.toString with a decimal comma, for example 1.50 gives '1,50'; no
		// thousands separators are added.
		return bigDecimal.toString().replace('.', ',');
	}

	static String toString(BigDecimal bigDecimal, int scale) {
		// Rounds half-up first, for example (2.345, 2) gives '2,35'.
		return toString(bigDecimal.setScale(scale, RoundingMode.HALF_UP));
	}

	private static String toPercent(BigDecimal bigDecimal) {
		// Appends a percent sign to the comma-formatted number without rounding.
		return toString(bigDecimal) + "%";
	}

	static String toPercent(BigDecimal bigDecimal, int scale) {
		// Rounds half-up before appending the percent sign.
		return toPercent(bigDecimal.setScale(scale, RoundingMode.HALF_UP));
	}

	private static String toString(Date date) {
		// All dates on the statement use DateMapper's day.month.year format with points.
		return DateMapper.toDDMMYYYYPointSeparationString(date);
	}

	protected static String toYYYY(Date date) {
		return DateMapper.toYYYYString(date);
	}

	private static String toMM(Date date) {
		// Characters 3 and 4 of the day.month.year string hold the month.
		return toString(date).substring(3, 5);
	}

	static String toMMdotYYYY(Date date) {
		// Characters 3 to 9 of the day.month.year string give month and year.
		return toString(date).substring(3, 10);
	}

	private static int toYearInt(Date date) {
		// The year and month strings are parsed back to int for the working-time call in
		// fillFieldsArbeit.
		return Integer.parseInt(toYYYY(date));
	}

	private static int toMonthInt(Date date) {
		return Integer.parseInt(toMM(date));
	}

	protected static String toMonthYYYY(Date date) {
		// The month index is zero-based for ReportHelper.getMonthDescription and is followed by
		// the year.
		return (ReportHelper.getMonthDescription(toMonthInt(date) - 1) + " " + toYYYY(date));
	}


	/**
	 * Builds the key by which value positions are compressed on the statement of earnings,
	 * depending on the compression setting of their value type.
	 *
	 * @param vpContainer
	 * @return
	 * @throws IllegalStateException if the value type has an unknown compression setting
	 */
	private String generateCompressionKey(ValuepositionContainer vpContainer) {

		// The key decides which positions merge into one line. Numbers are zero-padded to six
		// digits, for example 4711 gives '004711'.
		String valueTypeKey = String.format("%06d", vpContainer.valuetypenumber);
		String compressionKey;

		// Numbers from 100000 up merge per value type number.
		if (vpContainer.valuetypenumber >= 100000) {
			// es werden ALLE Sondervorgänge nur auf Lohnart verdichtet/zusammengefasst
			compressionKey = valueTypeKey + ";" + "5";
		} else {
			ValuetypesallContainer vtContainer = mCache.getValueTypeAllContainer(vpContainer.oidvaluetype);
			if (vtContainer == null || vtContainer.compressiononsoe == 0) {
				// Uncompressed types, setting 0 or unknown, include info text, factors,
				// percentage, performance factor, result and cost centre, so only identical
				// positions share a key.
				compressionKey = valueTypeKey + ";0;" + getInfoText(vpContainer) + ";" + toCompressionKeyPart(vpContainer.factor2) + ";" + toCompressionKeyPart(vpContainer.factor1) + ";" + toCompressionKeyPart(vpContainer.percentage) + ";" + toCompressionKeyPart(vpContainer.performfactor) + ";" + toCompressionKeyPart(vpContainer.results) + ";" + toString(vpContainer.oidcostcenter);
			} else {
				// Settings 1 to 4 keep fewer of these parts, so more positions share a key; 5
				// merges per value type.
				switch (vtContainer.compressiononsoe) {
					case 1:
						compressionKey = valueTypeKey + ";" + "1" + ";" + toCompressionKeyPart(vpContainer.factor2) + ";" + toCompressionKeyPart(vpContainer.percentage) + ";" + toCompressionKeyPart(vpContainer.performfactor) + ";" + toString(vpContainer.oidcostcenter);
						break;

					case 2:
						compressionKey = valueTypeKey + ";" + "2" + ";" + toCompressionKeyPart(vpContainer.factor2) + ";" + toCompressionKeyPart(vpContainer.performfactor);
						break;

					case 3:
						compressionKey = valueTypeKey + ";" + "3" + ";" + toCompressionKeyPart(vpContainer.factor2) + ";" + toCompressionKeyPart(vpContainer.percentage);
						break;

					case 4:
						compressionKey = valueTypeKey + ";" + "4" + ";" + toCompressionKeyPart(vpContainer.factor2);
						break;

					case 5:
						compressionKey = valueTypeKey + ";" + "5";
						break;

					case 6:
						// Setting 6 merges across value types per group; the 'A' prefix keeps
						// these keys apart from the numeric ones.
						compressionKey = "A" + ";" + vtContainer.oidvaluetypegroup;
						break;

					default:
						// Any other setting throws IllegalStateException, which ends the current
						// next call with a JRException.
						throw new IllegalStateException("Die Wertart " + vtContainer.valuetypenumber + " hat die ungültige Verdichtung " + vtContainer.compressiononsoe);
				}
			}
		}
		return compressionKey;
	}


	private String generateSumCompressionKey(ValuepositionContainer vpContainer) {

		// Sum keys ignore factors. An unknown value type sums per value type number.
		ValuetypesallContainer valuetypesallContainer = mCache.getValueTypeAllContainer(vpContainer.oidvaluetype);
		if (valuetypesallContainer == null) {
			String valueTypeKey = String.format("%06d", vpContainer.valuetypenumber);
			return valueTypeKey + ";" + "5";
		} else {
			return generateSumCompressionKey(valuetypesallContainer);
		}
	}


	static String generateSumCompressionKey(ValuetypesallContainer valuetypesallContainer) {

		// Group compression sums per group; every other setting sums per value type number.
		if (valuetypesallContainer.compressiononsoe == 6) {
			return "A" + ";" + valuetypesallContainer.oidvaluetypegroup;
		} else {
			String valueTypeKey = String.format("%06d", valuetypesallContainer.valuetypenumber);
			return valueTypeKey + ";" + "5";
		}
	}

	// Pads the integer part with leading blanks so that the keys sort by value
	private static String toCompressionKeyPart(BigDecimal bigDecimal) {
		// Pads to eight places before the point, so numbers of different length sort correctly as
		// text. Example: '12.50' gets six leading blanks and '1234.00' four; null gives an empty
		// part.
		if (bigDecimal == null) {
			return "";
		}
		String result = bigDecimal.toString();
		int index = result.indexOf('.');
		if (index < 0) {
			index = result.length();
		}
		// Values with eight or more places before the point get no padding.
		result = StringUtils.repeat(" ", Math.max(0, 8 - index)) + result;
		return result;
	}

	// Orders retired-employee correction pairs.
	private class EmployeeBeanSortComparator implements Comparator<EmployeeBean> {

		@Override
		public int compare(EmployeeBean eb1, EmployeeBean eb2) {

			// Both employees must have been registered in the cache during execute, which holds
			// for every employee in mOidEmployees.
			EmployeeForReport efr1 = mCache.getEmployeeForReport(eb1.getOidEmployee());
			EmployeeForReport efr2 = mCache.getEmployeeForReport(eb2.getOidEmployee());

			String month1 = toMM(eb1.getValidDate());
			String year1 = toYYYY(eb1.getValidDate());
			String month2 = toMM(eb2.getValidDate());
			String year2 = toYYYY(eb2.getValidDate());

			// Personnel number, year and month are concatenated and compared as one string,
			// character by character, so a person's months come together in order.
			int comp = StringMapper.compareTo(efr1.getPersonnelNumber() + year1 + month1,
											  efr2.getPersonnelNumber() + year2 + month2);

			return comp;
		}
	}

	private static IEmployeePersistencyManager getIEmployeePM() {
		// Looked up anew on every call rather than kept in a field.
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	// Used only for the pairing key of correction lines below 100000.
	private static String getParentName(String containerOidParent, int containerParentType) {

		// parent types 998, 999 and 1000 are returned as their number
		switch (containerParentType) {
			case 998:
			case 999:
			case 1000:
				return String.valueOf(containerParentType);
			default:
				// For other parent types with a parent oid, this is the class name of the
				// originator registered for the type; an unknown type or a missing oid gives ''.
				if (!StringMapper.isNullString(containerOidParent)) {
					OriginatorFactory originatorFactory = UtilitiesManager.getBean("originatorFactory", OriginatorFactory.class);
					Originator originator = originatorFactory.valueOf(containerParentType);
					return originator != null ? originator.getClassName() : "";
				} else {
					return "";
				}
		}
	}
	public boolean hasData() {
		// True once any record of the run had at least one line; never reset within a run.
		return mHasData;
	}

}
