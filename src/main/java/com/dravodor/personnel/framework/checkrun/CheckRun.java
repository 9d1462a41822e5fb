/*
 * Checks the stored personnel data of one company, first employee by employee and then for the
 * company as a whole, and collects every finding as a ResultMessageBean marked as error, hint or
 * global hint. check() walks the employee array, runs the per-employee sub-checks in a fixed order
 * and writes each employee's pass or fail result back to its masterdatachecked flag, flushing the
 * session only when the flag changes. The sub-checks share the two status flags, which they only
 * ever set to false, and they read mMaster and mEmployment as context for their messages. After
 * the loop, globalCheck and checkPueg add company-level hints. Callers read the outcome through
 * getStatusOfCheckAll and getResultMessageBeans once check() has returned.
 */
package com.dravodor.personnel.framework.checkrun;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.configuration.Settings;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.setting.Setting;
import com.dravodor.framework.domain.setting.SettingPersistencyManager;
import com.dravodor.personnel.domain.deuvmessaging.CheckOfUntransmitted;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.EEAccidentInsuranceFund;
import com.dravodor.personnel.domain.employee.contacts.EmployeeContact;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.InsuranceCheckUp;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionScheme;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemePersistencyManager;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pueg.puegaccount.IPuegAccountPersistencyManager;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.uv.UvHelper;
import com.dravodor.personnel.domain.uv.dsln.IUvDslnPersistencyManager;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One instance holds the state of a single run. The message list and mStatusOfCheckAll are never
 * cleared, so a second call to check() on the same instance appends to the same list and cannot
 * turn a false overall status back to true.
 */
public final class CheckRun {
    
    /**
     * Used only by globalCheck, whose company-wide checks log their exceptions and go on instead
     * of throwing them.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(CheckRun.class);
    
    /**
     * Passed as both arguments of getItemOrNull, which the other lookups here show to be an
     * effective point and then a valid point. Each history lookup with it therefore returns the
     * latest entry as seen from the latest effective state.
     */
    private static final Date CHECK_TIME_POINT = VDate.getDateMax();
    /**
     * check() sets this to the employee count plus one and sends exactly one update per employee.
     */
    private final ProgressBarUpdater mProgressBar;
    /**
     * Filters what is produced. With NUR_FEHLER most hint checks are skipped. With NUR_HINWEISE an
     * error still clears the status flags, but no error bean is added. Any other value yields both
     * kinds.
     */
    private final ScopeOfMessageEnum mScopeOfMessage;
    /**
     * Used only for the flush that follows each change of an employee's masterdatachecked flag.
     */
    private final PersistencySession mContext;
    private final PCompany mPcompany;
    private final Employee[] mEmployees;
    /**
     * Set by employeeCheck for each suitable employee and read only as context for the message
     * beans. It is null when the employee has no current master entry, and it is not cleared for
     * an employee that is skipped as unsuitable.
     */
    private Master mMaster;
    private Employment mEmployment;
    /**
     * Decided once in the constructor; while it is true, check() runs none of the per-employee
     * checks.
     */
    private boolean mIsDemoCompany = false;
    
    /**
     * Beans are added in the order the checks run: all employees first, then the global hints,
     * then the hint from checkPueg.
     */
    private final List<ResultMessageBean> mResultMessageBeans = new ArrayList<ResultMessageBean>();
    /**
     * Result for the employee currently being checked; check() sets it to true before each
     * employee and copies it into masterdatachecked afterwards.
     */
    private boolean mStatusOfCheck = true;
    /**
     * Overall result of the run: it turns false at the first failure of any employee and nothing
     * in this class sets it back.
     */
    private boolean mStatusOfCheckAll = true;
    
    /**
     * Only stores the arguments and decides the demo flag; no check runs until check() is called.
     * pCompany must not be null, because isDemoCompany reads its active foundation right away.
     */
    public CheckRun(
            ProgressBarUpdater progressbar,
            PCompany pCompany,
            ScopeOfMessageEnum scopeOfMessage,
            Employee[] employees,
            PersistencySession context) {
        
        mProgressBar = progressbar;
        mPcompany = pCompany;
        mScopeOfMessage = scopeOfMessage;
        mEmployees = employees;
        mContext = context;
        
        if (isDemoCompany(pCompany)) {
            mIsDemoCompany = true;
        }
    }
    
    /**
     * A BusinessDomainException that escapes a sub-check ends the loop at once, so later
     * employees, globalCheck and checkPueg do not run. Flags of the employees already done stay
     * written, because each change was flushed immediately.
     */
    public void check() throws BusinessDomainException, PutDataException {
        
        // The extra step over the employee count covers the company-wide checks that run after the
        // loop.
        mProgressBar.setTotal(mEmployees.length + 1);
        
        for (int i = 0; i < mEmployees.length; i++) {
            
            // The progress text names the employee by its domain key, one step per employee.
            mProgressBar.update("prüfen Firma/Pnr.: " + mEmployees[i].getDomainKey());
            
            // The per-employee status is reset before each employee; the sub-checks only ever set
            // it to false.
            mStatusOfCheck = true;
            
            // For a demo company no checks run, and every employee is marked as not checked.
            if (mIsDemoCompany) {
                
                // In both branches a write of the flag is preceded by makeSaveable and followed by
                // a flush of the session.
                mEmployees[i].makeSaveable();
                mEmployees[i].setMasterdatachecked(false);
                // The demo branch writes and flushes every employee, even one whose flag is
                // already false.
                mContext.flush();
            } else {
                // An employee that is not suitable for checkup comes back with status true, so a
                // flag that was false is then set to true.
                employeeCheck(mEmployees[i]);
                
                // The flag is written and flushed only when it changes, which avoids needless
                // saves.
                if (mStatusOfCheck != mEmployees[i].getMasterdatachecked()) {
                    mEmployees[i].makeSaveable();
                    mEmployees[i].setMasterdatachecked(mStatusOfCheck);
                    mContext.flush();
                }
            }
        }
        
        // The company-wide checks run after the employee loop and do not depend on the
        // per-employee status.
        globalCheck();
        // checkPueg runs for demo companies and for an empty employee array as well, since its
        // queries filter by company only. Unlike globalCheck, its exceptions reach the caller.
        checkPueg();
    }
    
    /**
     * The checks run in a fixed order, and each one adds its own messages. Employees that are not
     * suitable for checkup keep the reset status of true. mMaster and mEmployment are kept for the
     * message beans that the sub-checks build.
     */
    private void employeeCheck(Employee employee) throws BusinessDomainException {
        
        // Returns before mMaster and mEmployment are set, so those fields still hold the previous
        // employee's entries.
        if (!employee.isSuitableForCheckup()) {
            return;
        }
        
        // VDate.getDateMax() for both points is the same value as CHECK_TIME_POINT, so this is the
        // entry masterCheck looks up, read here from the object that was passed in.
        mMaster = employee.getMasterHistory().getItemOrNull(VDate.getDateMax(), VDate.getDateMax());
        mEmployment = employee.getEmploymentHistory().getItemOrNull(VDate.getDateMax(), VDate.getDateMax());
        
        // Most sub-checks catch their own BusinessDomainException, so a failure in one does not
        // stop the ones after it. An exception raised outside those try blocks, for example by a
        // history lookup, propagates out of check().
        masterCheck(employee);
        employmentCheck(employee);
        taxCheck(employee);
        insuranceCheck(employee);
        eePensionSchemeCheck(employee);
        zvkCheck(employee);
        accidentInsuranceFundCheck(employee);
        checkAccidentInsuranceFundAgainstDssd(employee);
        checkOperationBAV(employee);
        checkGeringfuegigkeitsstatusJahr(employee);
        eeAbsentTimeCheck(employee);
    }
    
    /**
     * The attribute check runs under every scope and decides the error status. The hint checks
     * after it run only when the scope is not NUR_FEHLER, and each has its own try, so every
     * failing hint check adds its own bean.
     */
    private void masterCheck(Employee employee) throws BusinessDomainException {
        
        // The employee is loaded again through the persistency manager, so the checks work on the
        // stored state rather than on the object that was passed in.
        employee = getIEmployeePM().getEmployee(employee.getObjectid());
        
        // Without a current master entry nothing is checked and the status stays as it was.
        Master master = employee.getMasterHistory().getItemOrNull(CHECK_TIME_POINT, CHECK_TIME_POINT);
        
        if (master == null) {
            return;
        }
        
        try {
            // Only the plain attribute checks decide the error status. The special checks below,
            // which only yield hints, are skipped when the scope is NUR_FEHLER.
            master.setSpecialChecks(false);
            master.checkAttributes();
        } catch (BusinessDomainException e) {
            mStatusOfCheck = false;
            mStatusOfCheckAll = false;
            
            // With NUR_HINWEISE an error still marks the employee as failed, but no error message
            // is added.
            if (mScopeOfMessage != ScopeOfMessageEnum.NUR_HINWEISE) {
                // Each bean carries the module, the message type, the company, the employee, the
                // mMaster and mEmployment context, the validFrom of the checked entry as the date,
                // and the text.
                mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.MA_PERS_DATEN,
                        TypeOfMessageEnum.FEHLER,
                        mPcompany,
                        employee,
                        mMaster,
                        mEmployment,
                        master.getValidFrom(),
                        e.getMessage()));
            }
        }
        
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        
        try {
            // This hint passes the exception's own message on. The e-mail hints below replace it
            // with a fixed text that says which address is affected.
            master.checkCivilStatus();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_PERS_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    master.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // The exception's message is dropped here; the fixed text names the payslip e-mail
            // address.
            master.checkSOEeMail();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_PERS_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    master.getValidFrom(),
                    "Die E-Mail-Adresse für Verdienstnachweis per E-Mail hat keinen " +
                    "korrekten Aufbau"));
        }
        
        try {
            // This gets its own fixed text, so a failure is told apart from the payslip address
            // above.
            master.checkSelfserviceEMails();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_PERS_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    master.getValidFrom(),
                    "Die E-Mail-Adresse für die Steuerung des Self Service hat keinen " +
                    "korrekten Aufbau"));
        }
        
        try {
            // A missing private communication record means no check and no hint.
            if (master.getPrivateCommunication() != null) {
                master.getPrivateCommunication().checkAttributes();
            }
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_PERS_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    master.getValidFrom(),
                    "Die E-Mail-Adresse in den privaten Kontakten hat keinen korrekten " +
                    "Aufbau"));
        }
        
        try {
            // As with the private contacts, a missing company communication record is neither
            // checked nor reported.
            if (master.getCompanyCommunication() != null) {
                master.getCompanyCommunication().checkAttributes();
            }
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_PERS_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    master.getValidFrom(),
                    "Die E-Mail-Adresse in den betrieblichen Kontakten hat keinen " +
                    "korrekten Aufbau"));
        }
        
        try {
            // The loop stops at the first contact with a bad e-mail, so at most one hint is added
            // for all contacts.
            for (EmployeeContact each : master.getEmployee().getEmployeeContact()) {
                // Every contact is reached through master.getEmployee() and not through the
                // reloaded employee variable.
                each.getAssignmentContact().checkEmail();
            }
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_PERS_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    master.getValidFrom(),
                    "Eine E-Mail-Adresse eines Ansprechpartners hat keinen korrekten Aufbau"));
        }
    }
    
    /**
     * Same layout as masterCheck: an error part under every scope, then hint checks that run only
     * when the scope is not NUR_FEHLER. The difference is that error number 2213 from the
     * attribute check is treated as a hint.
     */
    private void employmentCheck(Employee employee) throws BusinessDomainException {
        
        // Reloaded by object id, as in the other sub-checks, so the checks see the stored
        // employee.
        employee = getIEmployeePM().getEmployee(employee.getObjectid());
        
        Employment employment = employee.getEmploymentHistory().getItemOrNull(CHECK_TIME_POINT, 
                                                                                           CHECK_TIME_POINT);
        
        if (employment == null) {
            return;
        }
        
        try {
            // Special checks are switched off and the insolvency check on for the attribute pass,
            // so this one call decides the error status.
            employment.setSpecialChecks(false);
            employment.setCheckInsolvency(true);
            employment.checkAttributes();
            
        } catch (BusinessDomainException e) {
            // Error 2213 is reported only as a hint and leaves the check status alone, but the
            // return also skips the hint checks that follow.
            if (e.getErrorNumber() == 2213) {
                // This bean is added under every scope, including NUR_FEHLER, because it comes
                // before the scope test below.
                mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.MA_BESCHAEFTIGUNG_DATEN,
                        TypeOfMessageEnum.HINWEIS, mPcompany,
                        employee,
                        mMaster,
                        mEmployment,
                        employment.getValidFrom(),
                        e.getMessage()));
                return;
            }
            // Any error other than 2213 lands here and counts as a failure of the employee.
            mStatusOfCheck = false;
            mStatusOfCheckAll = false;
            
            if (mScopeOfMessage != ScopeOfMessageEnum.NUR_HINWEISE) {
                mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.MA_BESCHAEFTIGUNG_DATEN,
                        TypeOfMessageEnum.FEHLER,
                        mPcompany,
                        employee,
                        mMaster,
                        mEmployment,
                        employment.getValidFrom(),
                        e.getMessage()));
            }
        }
        
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        
        try {
            // Hint only: a failure adds a bean but leaves both status flags alone.
            employment.specialCheckPersonInCharge();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_BESCHAEFTIGUNG_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    employment.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // The check date is the day after the journalized-until date, which is the first day
            // not yet journalized.
            employment.specialcheckPlantPlace(DateHelper.tomorrow(employee.getJournalizedUntil()));
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_BESCHAEFTIGUNG_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    employment.getValidFrom(),
                    e.getMessage()));
        }
    }
    
    /**
     * Unlike the other modules, special checks are switched on here, and both special checks run
     * inside the error try. A failure in any of the four calls therefore counts as an error, and
     * the calls after it are skipped.
     */
    private void taxCheck(Employee employee) throws BusinessDomainException {
        
        employee = getIEmployeePM().getEmployee(employee.getObjectid());
        
        Tax tax = employee.getTaxHistory().getItemOrNull(CHECK_TIME_POINT,
                                                               CHECK_TIME_POINT);
        
        // The lookup comes before noCheck, so an employee without a current tax entry returns here
        // whatever the withdrawal date.
        if (tax == null) {
            return;
        }
        
        // Employees who withdrew long ago get no tax messages, and their status is left as it was.
        if (noCheck(employee)) {
            return;
        }
        
        try {
            tax.setSpecialChecks(true);
            tax.checkAttributes();
            tax.specialCheckPAYETaxFindingGuenstigerpruefung();
            tax.specialCheckForTaxBraket();
            
        } catch (BusinessDomainException e) {
            mStatusOfCheck = false;
            mStatusOfCheckAll = false;
            
            if (mScopeOfMessage != ScopeOfMessageEnum.NUR_HINWEISE) {
                mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.MA_BESTEUERUNG_DATEN,
                        TypeOfMessageEnum.FEHLER,
                        mPcompany,
                        employee,
                        mMaster,
                        mEmployment,
                        tax.getValidFrom(),
                        e.getMessage()));
            }
        }
        
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        
        try {
            // From here on, each hint check has its own try, so both can add a bean in the same
            // run.
            tax.specialCheckAssociationEE();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_BESTEUERUNG_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    tax.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // Hint only; the date on the bean is still the validFrom of the tax entry.
            tax.checkNIChildEducationAndChildRelief();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
            		ModuleOfMessageEnum.MA_BESTEUERUNG_DATEN,
            		TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    tax.getValidFrom(),
                    e.getMessage()));
        }
    }
    
    /**
     * The error part chains the attribute check, up to four fund-merger checks and four special
     * checks in one try. After it come seven independent hint checks, each with its own try, which
     * run only when the scope is not NUR_FEHLER.
     */
    private void insuranceCheck(Employee employee) throws BusinessDomainException {
        
        employee = getIEmployeePM().getEmployee(employee.getObjectid());
        
        Insurance insurance = employee.getInsuranceHistory().getItemOrNull(CHECK_TIME_POINT,
                                                                                       CHECK_TIME_POINT);
        
        if (insurance == null) {
            return;
        }
        
        // One checkup object, built with the reloaded employee and the current entry, serves all
        // later checks in this method.
        InsuranceCheckUp insuranceCheckUp = new InsuranceCheckUp(employee, insurance, null);
        
        Date checkDate = null;
        
        // The first day not yet journalized, used for the fund-merger checks; the variable is
        // reused for the lump-sum check further down.
        checkDate = DateHelper.tomorrow(employee.getJournalizedUntil());
        
        try {
            insurance.setSpecialChecks(false);
            insurance.checkAttributes();
            
            // checkHealthFundMerger catches the merger exception itself and adds only a hint, so a
            // merger alone does not fail the employee. An exception from its fund lookup, which
            // sits outside its try, reaches the catch below and does count as an error.
            if (insurance.getHealthFund() != null) {
                checkHealthFundMerger(employee, 
                                      insurance, 
                                      "Die ausgewählte Krankenkasse ", 
                                      insurance.getHealthFund(), 
                                      checkDate);
            }
            
            // The assessment fund, the insolvency fund and the KVdR fund each go through the same
            // merger check, each with its own text passed as subMessage.
            if (insurance.getAssessmentHealthFund() != null) {
                checkHealthFundMerger(employee, 
                                      insurance,
                                      "Die ausgewählte Umlagekasse ", 
                                      insurance.getAssessmentHealthFund(), 
                                      checkDate);
            }
            
            if (insurance.getInsolvencyHealthFund() != null) {
                checkHealthFundMerger(employee,
                                      insurance,
                                      "Die ausgewählte InsG-Umlagekenkasse ", 
                                      insurance.getInsolvencyHealthFund(), 
                                      checkDate);
            }
            
            if (insurance.getHealthFundKVdR() != null) {
                checkHealthFundMerger(employee, 
                                      insurance, 
                                      "Die ausgewählte KVdR-Krankenkasse ", 
                                      insurance.getHealthFundKVdR(), 
                                      checkDate);
            }
            
            // All checks in this block share one try, so the first failure skips the remaining
            // ones and yields a single error.
            employee.specialCheckAgePartTimePrueflauf();
            // Runs on the shared checkup object; a failure here skips the check below and the
            // lump-sum check.
            insuranceCheckUp.specialcheckIndividualAmountForKVdR();
            insuranceCheckUp.specialcheckCompleteOccupationLong();
            
            // The lump-sum check starts at the insurance's validFrom, but never before 1 January
            // of the journalized year.
            checkDate = insurance.getValidFrom();
            int yearOfJournalizedUntil = new VDate(employee.getJournalizedUntil()).getYear();
            Date smallestCheckDate = new VDate(yearOfJournalizedUntil,0,1).getDate();
            // Journalized until 2024-05-31 with the insurance valid from 2022-03-01 gives
            // 2024-01-01. With the insurance valid from 2024-04-01, that date is kept.
            if (DateHelper.before(checkDate, smallestCheckDate)) {
                checkDate = smallestCheckDate;
            }
            // The last call in the error try; it runs only when all the calls before it passed.
            insuranceCheckUp.specialCheckLumpSumAndPersongroup(checkDate);
            
        } catch (BusinessDomainException e) {
            // Whichever call in the try failed, a single error bean is added, dated at the
            // insurance's validFrom.
            mStatusOfCheck = false;
            mStatusOfCheckAll = false;
            
            if (mScopeOfMessage != ScopeOfMessageEnum.NUR_HINWEISE) {
                mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.MA_SV_DATEN,
                        TypeOfMessageEnum.FEHLER,
                        mPcompany,
                        employee,
                        mMaster,
                        mEmployment,
                        insurance.getValidFrom(),
                        e.getMessage()));
            }
        }
        
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        
        try {
            // Called on the employee, not on the checkup object; the result shows as an insurance
            // hint.
            employee.specialCheckLowWageUpperLimit();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_SV_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    insurance.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // Each of the hint checks from here on has its own try, so a failure in one does not
            // skip the others.
            insuranceCheckUp.checkPersonGroupAndInsolvencyDuty();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_SV_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    insurance.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // Takes the fixed maximum point together with the insurance's validFrom, unlike the
            // next check, which uses the first day not yet journalized.
            insuranceCheckUp.specialcheckKVdRandVBZ(CHECK_TIME_POINT, insurance.getValidFrom());
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_SV_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    insurance.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // The date is computed again in the same way as the merger check date, because
            // checkDate was overwritten by the lump-sum date.
            insuranceCheckUp.extendedCheckDecreaseOfDuesInReducedHours(DateHelper.tomorrow(employee.getJournalizedUntil()));
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_SV_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    insurance.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            if (insurance.getOccupationLong() != null) {
                // This check runs only when an occupation key is set.
                insuranceCheckUp.checkValidityAfter2018();
            }
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_SV_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    insurance.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // Only the exception matters here; the return value is not used.
            insuranceCheckUp.isLegalHealthFundRequired();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_SV_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    insurance.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // The last insurance hint; like the others, it leaves both status flags alone.
            insuranceCheckUp.specialCheckPensionFirst();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_SV_DATEN, 
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany, 
                    employee,
                    mMaster,
                    mEmployment,
                    insurance.getValidFrom(),
                    e.getMessage()));
        }
    }
    
    /**
     * Produces hints only and never touches the status flags. Under NUR_FEHLER it still loads and
     * walks the schemes but adds nothing.
     */
    private void eePensionSchemeCheck(Employee employee) throws BusinessDomainException {
        
        // The reloaded employee is used for its object id and as context for the beans.
        employee = getIEmployeePM().getEmployee(employee.getObjectid());
        
        // Every pension scheme row of the employee is fetched, and each one is judged at its own
        // current history entry.
        EEPensionScheme[] eePensionSchemes = EEPensionSchemePersistencyManager.query(null,
                                                                                     Restrictions.eq("OIDEMPLOYEE", 
                                                                                                     employee.getObjectid()));
        for (EEPensionScheme each : eePensionSchemes) {
            EEPensionSchemeTP eePensionSchemeTP = each.getHistory().getItemOrNull(CHECK_TIME_POINT,
                                                                                                      CHECK_TIME_POINT);
            
            // A scheme without a current history entry is skipped without a message.
            if (eePensionSchemeTP == null) {
                continue;
            }
            
            if (mScopeOfMessage != ScopeOfMessageEnum.NUR_FEHLER) {
                try {
                    // Each scheme has its own try, so several schemes can each add a hint.
                    eePensionSchemeTP.checkAdvancement();
                } catch (BusinessDomainException e) {
                    mResultMessageBeans.add(new ResultMessageBean(
                            ModuleOfMessageEnum.MA_BAV, 
                            TypeOfMessageEnum.HINWEIS,
                            mPcompany, 
                            employee,
                            mMaster,
                            mEmployment,
                            eePensionSchemeTP.getValidFrom(),
                            e.getMessage()));
                }
            }
        }
    }
    
    /**
     * Reports a health fund merger only as a hint. It is left out when the employee withdrew on or
     * before the last day the fund's standard company number is valid, since a withdrawal by then
     * is not affected by the merger.
     */
    private void checkHealthFundMerger(Employee employee,
                                       Insurance insurance,
                                       String subMessage,
                                       HealthFund healthFund,
                                       Date checkDate) throws BusinessDomainException {
        
        // Returning here also skips the fund lookup below, so under NUR_FEHLER that lookup cannot
        // raise an error in insuranceCheck.
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        // These values are read before the merger check, so the exemption in the catch can use
        // them.
        Date lastDateOfWithdrawal = employee.getLastDateOfWithdrawal();
        
        // The fund's history entry is read at the first day not yet journalized. An exception here
        // is not caught in this method.
        Date standardCompanyNumberValidUntil = healthFund.
            getHealthFundTP(checkDate, checkDate).getStandardCompanyNumberValidUntil();
        
        try {
            // A separate checkup object is built for each call, apart from the one insuranceCheck
            // keeps.
            InsuranceCheckUp insuranceCheckUp = new InsuranceCheckUp(employee, insurance, null);
            insuranceCheckUp.checkHealthFundMerger(subMessage, healthFund, checkDate);
        } catch (BusinessDomainException e) {
            // The exemption applies only when both dates are known. For example, a withdrawal on
            // 2024-03-31 with a company number valid until 2024-03-31 drops the hint, while valid
            // until 2024-03-30 keeps it.
            if (lastDateOfWithdrawal != null && standardCompanyNumberValidUntil != null) {
                if (DateHelper.beforeOrEqual(lastDateOfWithdrawal,
                        standardCompanyNumberValidUntil)) {
                    return;
                }
            }
            
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_SV_DATEN,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    insurance.getValidFrom(),
                    e.getMessage()));
        }
    }
    
    /**
     * Error check only: it runs under every scope and adds at most one error bean. The employee is
     * not reloaded here, unlike in most other sub-checks.
     */
    private void accidentInsuranceFundCheck(Employee employee) throws BusinessDomainException {
        
        // Employees who withdrew long ago are skipped, as in taxCheck.
        if (noCheck(employee)) {
            return;
        }
        EEAccidentInsuranceFund eeAccidentInsuranceFund = null;
        Date validTimePoint = null;
        // The check point is the last day of the first month not yet journalized.
        validTimePoint = DateHelper.getLastDayOfMonth(DateHelper.tomorrow(employee.getJournalizedUntil()));
        // Journalized until 2024-04-30 gives 2024-05-01 and then 2024-05-31 as the valid point;
        // the entry is read at the latest effective state.
        eeAccidentInsuranceFund = employee.getEEAccidentInsuranceFundHistory()
            .getItemOrNull(VDate.getDateMax(), validTimePoint);
        
        if ((eeAccidentInsuranceFund == null) ||
            (eeAccidentInsuranceFund.getAccidentInsuranceFund() == null)) {
            
            // A missing or empty fund assignment is an error only when a fund is needed at that
            // point.
            if (!employee.checkAccidentInsuranceFundIsNecessary(validTimePoint)) {
                return;
            }
            
            // Both flags are cleared even under NUR_HINWEISE, where no bean is added.
            mStatusOfCheck = false;
            mStatusOfCheckAll = false;
            
            if (mScopeOfMessage != ScopeOfMessageEnum.NUR_HINWEISE) {
                // The bean is dated today, since there is no history entry to take a validFrom
                // from.
                mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.MA_BG,
                        TypeOfMessageEnum.FEHLER,
                        mPcompany,
                        employee,
                        mMaster,
                        mEmployment,
                        new Date(),
                        "Dem Mitarbeiter ist keine Haupt-Berufsgenossenschaft " +
                        "zugeordnet"));
            }
        }
    }
    
    /**
     * Builds the window of months to check and hands it to the public overload. The window runs
     * from the start of the year, or of the previous year early in the year, up to about one month
     * after the journalized-until date.
     */
    private void checkAccidentInsuranceFundAgainstDssd(Employee employee) throws BusinessDomainException {
        Date start = DateHelper.getFirstDayOfYear(employee.getJournalizedUntil());
        // For a journalized-until date in January to March the window reaches back to the start of
        // the previous year, so late corrections to that year are still checked.
        if (new VDate(employee.getJournalizedUntil()).getMonth() <= 2) {
            // Journalized until 2024-02-29: start is first 2024-01-01, and February lies in the
            // early months, so it moves back to 2023-01-01.
            start = new VDate(start).addYears(-1).getDate();
        }
        // Read at the maximum effective and valid points, so the calculation start of the current
        // company foundation is used.
        Date calculationStart = employee.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax())
			.getCalculationStart();
        // The start is never earlier than 2017-01-01 or the company's calculation start; the
        // latest of the three dates wins.
        start = DateHelper.max(new Date[] {start, new VDate(2017,0,1).getDate(), calculationStart});
        // Journalized until 2024-02-29 gives an end in March 2024. A withdrawal on 2024-03-15
        // would pull it back to that day, while a null withdrawal is ignored.
        Date end = new VDate(employee.getJournalizedUntil()).addMonths(1).getDate();
        // The end is one month after the journalized-until date, but never later than the
        // withdrawal date when there is one.
        end = PDateHelper.minIgnoringNulls(new Date[] {end, employee.getLastDateOfWithdrawal()});
        checkAccidentInsuranceFundAgainstDssd(employee, start, end);
    }
    
    /**
     * For every month of employment between validFrom and validUntil: check the employee's
     * Haupt-BG assignment and collect the resulting errors and hints.
     * @param employee
     * @param validFrom
     * @param validUntil
     * @throws BusinessDomainException
     */
    public void checkAccidentInsuranceFundAgainstDssd(Employee employee, Date validFrom, Date validUntil) throws BusinessDomainException {
        // start moves forward one month per pass, while the comparison uses month ends. The day of
        // validFrom therefore does not change which months are covered.
        Date start = validFrom;
        // Both sides are moved to the last day of their month, so the month of validUntil is
        // always included.
        while (DateHelper.beforeOrEqual(DateHelper.getLastDayOfMonth(start), DateHelper.getLastDayOfMonth(validUntil))) {
            // validFrom 2023-11-15 and validUntil 2024-01-10 give three passes, at 2023-11-30,
            // 2023-12-31 and 2024-01-31.
            Date validTimePoint = DateHelper.getLastDayOfMonth(start);
            // Months in which the person is not employed are skipped.
            if (!employee.isMonthOfEmployment(validTimePoint, VDate.getDateMax())) {
                start = new VDate(start).addMonths(1).getDate();
                continue;
            }
            
            // The fund assignment valid at the month end, at the latest effective state.
            EEAccidentInsuranceFund eeAccidentInsuranceFund = employee.getEEAccidentInsuranceFundHistory()
	        .getItemOrNull(VDate.getDateMax(), validTimePoint);
            if ((eeAccidentInsuranceFund != null) &&
                    (eeAccidentInsuranceFund.getAccidentInsuranceFund() != null)) {
                try {
                    // Special checks are off, and the month end is passed so the attributes are
                    // checked against that month.
                    eeAccidentInsuranceFund.setSpecialChecks(false);
                    eeAccidentInsuranceFund.checkAttributesFromEmployeeCheckup(validTimePoint);
                    
                } catch (BusinessDomainException e) {
                    // these errors are reported as hints only
                    if (e.getErrorNumber() == 100398 ||
                            e.getErrorNumber() == 100391 ||
                            e.getErrorNumber() == 100399 ||
                            e.getErrorNumber() == 100392 ||
                            e.getErrorNumber() == 100394 ||
                            e.getErrorNumber() == 100393 ||
                            e.getErrorNumber() == 100395 ||
                            e.getErrorNumber() == 100396) {
                        if (mScopeOfMessage != ScopeOfMessageEnum.NUR_FEHLER) {
                            mResultMessageBeans.add(new ResultMessageBean(
                                    ModuleOfMessageEnum.MA_BG,
                                    TypeOfMessageEnum.HINWEIS,
                                    mPcompany,
                                    employee,
                                    mMaster,
                                    mEmployment,
                                    validTimePoint,
                                    e.getMessage()));
                        }
                        // The first listed hint error ends the scan, so later months are not
                        // checked.
                        return;
                    }
                    
                    // Any other error number fails the employee. The scan goes on to the next
                    // month, so each failing month adds its own error bean.
                    mStatusOfCheck = false;
                    mStatusOfCheckAll = false;
                    
                    if (mScopeOfMessage != ScopeOfMessageEnum.NUR_HINWEISE) {
                        mResultMessageBeans.add(new ResultMessageBean(
                                ModuleOfMessageEnum.MA_BG,
                                TypeOfMessageEnum.FEHLER,
                                mPcompany,
                                employee,
                                mMaster,
                                mEmployment,
                                validTimePoint,
                                e.getMessage()));
                    }
                }
                // Reached after a clean month or a non-hint error; both continue with the next
                // month.
                start = new VDate(start).addMonths(1).getDate();
                continue;
            }
            else {
                try {
	                // With no fund assigned for the month, the month is skipped when no fund is
	                // needed at its end.
	                if (!employee.checkAccidentInsuranceFundIsNecessary(validTimePoint))   {
	                    start = new VDate(start).addMonths(1).getDate();
	                    continue;
	                }
                }
                catch (BusinessDomainException de) {
                	// History exceptions count as "no fund needed" for this month; any other
                	// exception aborts the whole run.
                	if (!FrameWorkExceptionMapper.isHistoryException(de)) {
                		// Only history exceptions are swallowed; any other exception leaves this
                		// method and ends the whole run in check().
                		throw de;
                	}
                    start = new VDate(start).addMonths(1).getDate();
                    continue;
                }
            }
            
            // Reached only when no fund is assigned and one is needed for this month.
            mStatusOfCheck = false;
            mStatusOfCheckAll = false;
            
            if (mScopeOfMessage != ScopeOfMessageEnum.NUR_HINWEISE) {
                // Dated today rather than at the month, since no assignment exists to take a date
                // from.
                mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.MA_BG,
                        TypeOfMessageEnum.FEHLER,
                        mPcompany,
                        employee,
                        mMaster,
                        mEmployment,
                        new Date(),
                        "Für die Prüfung gegen die rückgemeldeten Daten aus dem DSSD fehlt beim Mitarbeiter die Zuordnung einer Haupt-Berufsgenossenschaft."));
            }
            // A missing assignment is reported once, for the first month in which it is needed,
            // and the scan then stops.
            return;
	    }
    }
    
    /**
     * Hint only; under NUR_FEHLER it returns before any query runs.
     */
    private void checkOperationBAV(Employee employee) throws BusinessDomainException {
        
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        
        // The six value types are turned into the OR filter below; the order of the array must
        // match the indexes used there.
        ValueType[] valueTypes = ValueTypeHelper.getValueTypes(new int[] {
                145230,
                145235,
                145335,
                145385,
                145130,
                145180
        });
        
        // The first day not yet journalized is the effective point; the valid point is the last
        // day of that month, computed again below.
        Date effectiveTimePoint = DateHelper.tomorrow(employee.getJournalizedUntil());
        
        String effectiveTimePointAsString = DateMapper.toString(effectiveTimePoint);
        String validTimePointAsString = DateMapper.toString(
                DateHelper.getLastDayOfMonth(DateHelper.tomorrow(employee.getJournalizedUntil())));
        
        // Matches value positions of the employee with one of the six types, effective on that day
        // and valid at that month end, whose result is either null or stored as the text of zero.
        // Dates are compared as strings from DateMapper.toString, as in the other filters in this
        // class.
        Criterion filter = Restrictions.conjunction(new Criterion[] {
                Restrictions.eq("oidemployee", employee.getObjectid()),
                Restrictions.disjunction(new Criterion[] {
                        Restrictions.eq("oidvaluetype", valueTypes[0].getObjectid()),
                        Restrictions.eq("oidvaluetype", valueTypes[1].getObjectid()),
                        Restrictions.eq("oidvaluetype", valueTypes[2].getObjectid()),
                        Restrictions.eq("oidvaluetype", valueTypes[3].getObjectid()),
                        Restrictions.eq("oidvaluetype", valueTypes[4].getObjectid()),
                        Restrictions.eq("oidvaluetype", valueTypes[5].getObjectid())
                }),
                Restrictions.le("effectivefrom", effectiveTimePointAsString),
                Restrictions.ge("effectiveuntil", effectiveTimePointAsString),
                Restrictions.le("validfrom", validTimePointAsString),
                Restrictions.ge("validuntil", validTimePointAsString),
                Restrictions.disjunction(new Criterion[] {
                        Restrictions.isNull("results"),
                        Restrictions.eq("results", String.valueOf(BigDecimalMapper.ZERO) )
                })
        });
        
        // One hint at most, however many positions match.
        if (ValuePositionPersistencyManager.exists(filter)) {			
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_BAV,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    effectiveTimePoint,
                    "Eine lfd. BAV kann in diesem Monat nicht bedient werden, da das lfd. beitragspflichtige Entgelt nicht ausreicht!"
            ));
        }
    }
    
    /**
     * Same layout as masterCheck: an attribute error check under every scope, then two hint checks
     * that run only when the scope is not NUR_FEHLER.
     */
    private void zvkCheck(Employee employee) throws BusinessDomainException {
        
        employee = getIEmployeePM().getEmployee(employee.getObjectid());
        
        EEZVK zvk = employee.getZVKHistory().getItemOrNull(CHECK_TIME_POINT,
                                                                   CHECK_TIME_POINT);
        
        // Without a current ZVK entry nothing is checked and nothing is reported.
        if (zvk == null) {
            return;
        }
        
        try {
            zvk.setSpecialChecks(false);
            // Special checks are off, so this call alone decides whether the employee fails for
            // this module.
            zvk.checkAttributes();
            
        } catch (BusinessDomainException e) {
            mStatusOfCheck = false;
            mStatusOfCheckAll = false;
            
            if (mScopeOfMessage != ScopeOfMessageEnum.NUR_HINWEISE) {
                mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.MA_ZVK,
                        TypeOfMessageEnum.FEHLER,
                        mPcompany,
                        employee,
                        mMaster,
                        mEmployment,
                        zvk.getValidFrom(),
                        e.getMessage()));
            }
        }
        
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        
        try {
            // The two hint checks have separate tries, so both can add a bean.
            zvk.checkAdvancement();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_ZVK,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    zvk.getValidFrom(),
                    e.getMessage()));
        }
        
        try {
            // Hint only; the bean is dated at the validFrom of the ZVK entry.
            zvk.checkEntryAndWithdrawal();
        } catch (BusinessDomainException e) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_ZVK,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    zvk.getValidFrom(),
                    e.getMessage()));
        }
    }
    
    /**
     * Five blocks, each in its own try, so a failing block is logged and the ones after it still
     * run. None of them touches the status flags or looks at the scope, and every bean they add is
     * a global hint with no employee context.
     */
    private void globalCheck() {
        
        try {
            // With an empty employee array the membership-number check is skipped, and so is the
            // bank account check below.
            if (mEmployees.length > 0) {
                // The company returns the membership numbers that fail its checks; an empty list
                // means no hint.
                List<String> falseMemberschipNumbers = mPcompany.specialCheckMembershipNumber();
                
                if (!falseMemberschipNumbers.isEmpty()) {
                    // The numbers are listed in the order the company returned them, separated by
                    // a comma and a space.
                    String messageNumbers = String.join(", ", falseMemberschipNumbers);
                    mResultMessageBeans.add(new ResultMessageBean(
                            ModuleOfMessageEnum.FIRMA_BG,
                            TypeOfMessageEnum.GLOBALER_HINWEIS,
                            mPcompany, 
                            null, // employee
                            null, // master
                            null, // employment
                            new Date(),
                            "Von der Firma: " + mPcompany.getPCompanyKey() +
                            " erfüllen folgende Mitgliedsnummern der Berufsgenossenschaft nicht die " + 
                    		"neuen Plausibilitätsprüfungen: " +messageNumbers));
                }
            }
        } catch (Exception  e) {
        	LOGGER.error("Fehler beim Prüfen der Mitgliedsnummern der Berufsgenossenschaft ", e);
        }

        try {    
            if (mEmployees.length > 0) {
                // The missing standard account is reported once per run as a global hint.
                if(!mPcompany.existsStandardCompanyAccount()){
                    mResultMessageBeans.add(new ResultMessageBean(
                            ModuleOfMessageEnum.FIRMA_BANKKONTO,
                            TypeOfMessageEnum.GLOBALER_HINWEIS,
                            mPcompany, 
                            null, // employee
                            null, // master
                            null, // employment
                            new Date(),
                            "Für die Firma: " + mPcompany.getPCompanyKey() + " existiert kein Standardbankkonto"));
                }
            }
        } catch (Exception e) {    
        	LOGGER.error("Fehler beim Prüfen der Existenz eines Standardbankkontos ", e);
        }
        
        
        
        try {
            // This return leaves globalCheck as a whole, so the transfer-account and UV checks
            // below are also skipped when the setting is off.
            if (!getRunSIMasterdataCheck()) {
                return; // disabled masterdata check
            }
            
            String nameAktuelleDatei = null;
            
            /*
             * Read the name of the current masterdata file from
             * iTSG website.
             */
            
            try {
                // The name of the first zip entry is read as the name of the current file; if the
                // download fails, the name stays null and is handled further down.
                URL itsg = new URL(Settings.get("gkv.masterdata.url", "https://stammdatendatei.gkv-ag.de/Stammdatendatei.zip"));
                // The streams are closed by the try-with-resources block; entry names are decoded
                // as ISO-8859-1.
                try (InputStream inputStream = itsg.openStream();
                     ZipInputStream zipInput = new ZipInputStream(inputStream, Charset.forName("ISO-8859-1"))) {
                    ZipEntry zipEntry = zipInput.getNextEntry();
                    // ZipEntry.toString returns the entry name. An archive without entries makes
                    // getNextEntry return null, and the NullPointerException that follows is not
                    // an IOException, so it goes to the outer catch and ends this block.
                    nameAktuelleDatei = zipEntry.toString();
                }
            } catch (IOException e) {
                LOGGER.error("Fehler bei der Bestimmung des Namens der aktuellen SV-Stammdatendatei ", e);
            }
            
            String nameLetzteImportDatei = null;
            
            /**
            * Read the name of the latest imported file
            * from database
            */
            
            Setting setting = SettingPersistencyManager.getSetting("SIMasterDataImport","SIImport", "PW", "FileName");
            if (setting != null) {
                nameLetzteImportDatei = setting.getValue();
                // Only the last 27 characters of the stored value are compared, so any path prefix
                // is dropped and what is left can match the bare zip entry name; shorter values
                // are kept whole.
                if (nameLetzteImportDatei.length() > 27) {
                    // A stored value of 35 characters keeps its last 27; a value of 27 or fewer is
                    // kept whole.
                    nameLetzteImportDatei = nameLetzteImportDatei.substring(nameLetzteImportDatei.length() - 27);
                }
            }
            // Without a stored file name there is nothing to compare against; the exception goes
            // to the catch at the end of this block, which only logs it.
            if (StringMapper.isNullString(nameLetzteImportDatei)) {
            	throw FrameWorkExceptionMapper.makePublicMessageDomainException("Achtung! Die Aktualisierung der SV-Daten aus der SV-Stammdatendatei fehlt. Bitte die SV-Daten aktualisieren!");
            }
            
            // All checks of import age run only when the current file name differs from the last
            // imported one; when they match, nothing here is reported.
            if (!StringMapper.equal(nameAktuelleDatei, nameLetzteImportDatei)) {
                // The block also runs when the current name could not be read, because null is not
                // equal to the stored name, which cannot be empty here.
                Date datumLetzterSIImport = null;
                setting = SettingPersistencyManager.getSetting("SIMasterDataImport","SIImport", "PW", "LastImportFromSI");
                if (setting != null) {
                     // The stored text is turned into a date by DateMapper; a missing setting
                     // leaves the date null.
                     datumLetzterSIImport = DateMapper.toDate(setting.getValue());
                }
                // A missing import date or one more than 30 days old raises the hint;
                // DateHelper.add with -30 moves today back by 30 days.
                if (datumLetzterSIImport == null || DateHelper.before(datumLetzterSIImport, DateHelper.add(new Date(), -30))) { // 30 Days = 1 month
                    mResultMessageBeans.add(new ResultMessageBean(
                            ModuleOfMessageEnum.GKV_IMPORT,
                            TypeOfMessageEnum.GLOBALER_HINWEIS,
                            mPcompany, 
                            null, // employee
                            null, // master
                            null, // employment
                            new Date(),
                            "Achtung! Die letzte Aktualisierung der SV-Daten liegt  mehr als 30 Tage zurück. Bitte die SV-Daten aktualisieren!"));
                }
                
                // Extract current date from the file name which is like ESDD0-GES_V100_yyyymmdd_...
                Date datumAktuelleDatei;
                // If the current name could not be read from the download, today stands in for its
                // date, so the month comparisons below still run.
                if(StringMapper.isNullString(nameAktuelleDatei)) {
                    // When today stands in for the file date, the current month is compared with
                    // the month of the last import.
                    datumAktuelleDatei = new Date();
                } else {
                    // The characters at index 15 to 22 of the name hold yyyymmdd, e.g.
                    // "ESDD0-GES_V100_20240115_..." gives 2024-01-15; the month is lowered by one
                    // because VDate takes months starting at 0.
                    String datumAktuelleDateiAsString = nameAktuelleDatei.substring(15, 23);
                    datumAktuelleDatei = new VDate(Integer.valueOf(datumAktuelleDateiAsString.substring(0,4)),
                                                    Integer.valueOf(datumAktuelleDateiAsString.substring(4,6)) - 1,
                                                    Integer.valueOf(datumAktuelleDateiAsString.substring(6,8))).getDate();
                }
                
                // Only names in the ESDD0-GES_V100 pattern with at least 27 characters are parsed,
                // so substring(15, 23) cannot fail on the stored name.
                if (nameLetzteImportDatei.startsWith("ESDD0-GES_V100") && (nameLetzteImportDatei.length() >= 27)) {
                    // The stored name is cut at the same positions as the current one and read
                    // with the same yyyymmdd layout.
                    String datumLetzteImportDateiAsString = nameLetzteImportDatei.substring(15, 23);
                    Date datumLetzteImportDatei = new VDate(Integer.valueOf(datumLetzteImportDateiAsString.substring(0,4)),
                                                    Integer.valueOf(datumLetzteImportDateiAsString.substring(4,6)) - 1,
                                                    Integer.valueOf(datumLetzteImportDateiAsString.substring(6,8))).getDate();
                    
                    // The three month tests below exclude one another: same month, the month just
                    // after, or further apart. At most one of the three beans is added, and none
                    // when the imported file is newer than the current one.
                    if (DateHelper.equal(DateHelper.getFirstDayOfMonth(datumLetzteImportDatei), 
                    					 DateHelper.getFirstDayOfMonth(datumAktuelleDatei))) {
                        // Both dates lie in the same calendar month here, so the gap can only
                        // exceed 20 days when the current file is from late in the month and the
                        // imported one from early in it, e.g. imported on the 3rd, current on the
                        // 25th, a gap of 22 days.
                        if (DateHelper.getDiffInDays(datumAktuelleDatei, datumLetzteImportDatei) > 20)  {
                            // Added only for the same month with a gap of more than 20 days.
                            mResultMessageBeans.add(new ResultMessageBean(
                                    ModuleOfMessageEnum.GKV_IMPORT,
                                    TypeOfMessageEnum.GLOBALER_HINWEIS, 
                                    mPcompany, 
                                    null, // employee
                                    null, // master
                                    null, // employment
                                    new Date(),
                                    "Achtung! Für die Aktualisierung der SV-Daten steht eine neue aktuelle SV-Stammdatendatei zur Verfügung; mehr als 20 Tage aktueller. Bitte die SV-Daten aktualisieren!"));
                        }
                    }
                    // This covers an imported file from the month just before the current one,
                    // e.g. imported on 10 March and current on 5 April, a gap of 26 days, which
                    // raises the hint.
                    if (DateHelper.equal(PDateHelper.getFirstDayNextMonth(datumLetzteImportDatei),
                    					 DateHelper.getFirstDayOfMonth(datumAktuelleDatei))) {
                        // Crossing one month boundary alone is not enough: imported on 20 March
                        // and current on 5 April is a gap of 16 days and raises nothing.
                        if (DateHelper.getDiffInDays(datumAktuelleDatei, datumLetzteImportDatei) > 20) {
                            mResultMessageBeans.add(new ResultMessageBean(
                                    ModuleOfMessageEnum.GKV_IMPORT,
                                    TypeOfMessageEnum.GLOBALER_HINWEIS, 
                                    mPcompany, 
                                    null, // employee
                                    null, // master
                                    null, // employment
                                    new Date(),
                                    "Achtung! Für die Aktualisierungder SV-Daten steht eine neue aktuelle SV-Stammdatendatei zur Verfügung; mehr als 20 Tage aktueller. Bitte die SV-Daten aktualisieren!"));
                        }
                    }
                    
                    // When at least one whole month lies between the two files, the hint is raised
                    // without looking at the day gap.
                    if (DateHelper.before(PDateHelper.getFirstDayNextMonth(datumLetzteImportDatei),
                    					  DateHelper.getFirstDayOfMonth(datumAktuelleDatei))) {
                        // Imported on 20 January and current on 2 March: the first day after the
                        // import month, 1 February, is before 1 March, so the hint is raised.
                        mResultMessageBeans.add(new ResultMessageBean(
                                ModuleOfMessageEnum.GKV_IMPORT,
                                TypeOfMessageEnum.GLOBALER_HINWEIS, 
                                mPcompany, 
                                null, // employee
                                null, // master
                                null, // employment
                                new Date(),
                                "Achtung! Für die Aktualisierung der SV-Daten steht eine neue aktuelle SV-Stammdatendatei zur Verfügung. Bitte die SV-Daten aktualisieren!"));
                    }
                }
                
                Date datumLetzterKrkAbgleich = null;
                // The date of the last health fund update is stored as a separate setting.
                setting = SettingPersistencyManager.getSetting("GKVImport","GKVImport", "PW", "LastUpdateFromItsg");
                if (setting != null){
                    datumLetzterKrkAbgleich = DateMapper.toDate(setting.getValue());
                }
                // Equal dates, including both null, mean the health fund update ran together with
                // the last import, so no hint is due.
                if (DateHelper.equal(datumLetzterSIImport, datumLetzterKrkAbgleich)) {
                    // everything is fine 
                } else {				
                    // Same 30-day limit as for the import date; a missing update date also raises
                    // the hint.
                    if (datumLetzterKrkAbgleich == null || DateHelper.before(datumLetzterKrkAbgleich, DateHelper.add(new Date(), -30))) { // 30 Days = 1 month
                        mResultMessageBeans.add(new ResultMessageBean(
                                ModuleOfMessageEnum.GKV_IMPORT,
                                TypeOfMessageEnum.GLOBALER_HINWEIS, 
                                mPcompany, 
                                null, // employee
                                null, // master
                                null, // employment
                                new Date(),
                                "Achtung! Der letzte Aktualisiserung der Krankenkassen liegt  mehr als 30 Tage zurück. Bitte die SV-Daten aktualisieren!"));
                    }
                }
            }
        } catch (Exception e) {     
            // Any exception in this block, including the deliberate one for a missing file name,
            // is only logged, and the checks after it go on.
            LOGGER.error("Fehler beim Prüfen des erfolgten Imports aus der SV-Stammdatendatei", e);
        }
        
        // check for untransmitted transfer accounts
        try {  
            // The lookup runs for the user code of the current session and the company. Each
            // returned text becomes its own global hint, prefixed with a warning word.
            String[] messages = CheckOfUntransmitted.getUntransmittedAccounts(SessionContext
                .getInstance().getSession().getUserCode(), mPcompany);
            if (messages.length > 0) {
                for (String each : messages) {
                    mResultMessageBeans.add(new ResultMessageBean(
                            ModuleOfMessageEnum.TRANSFER_ACCOUNT,
                            TypeOfMessageEnum.GLOBALER_HINWEIS, 
                            mPcompany, 
                            null, // employee
                            null, // master
                            null, // employment
                            new Date(),
                            "Achtung! " + each));
                }
            }
        } catch(Exception po) {  
            LOGGER.error("Fehler beim Prüfen auf zu übermittelte Meldungen", po);
        }
        
        // check for untransmitted UV-Lohnnachweis
        try {
        	// The reference year is the year before the year of the previous month, e.g. in
        	// January 2025 the previous month is December 2024, which gives 2023.
        	int year = LocalDate.now().minusMonths(1).getYear()-1;
        	// The names without a successfully transmitted UV report are collected into one global
        	// hint, joined by a comma and a space.
        	List<String> missingUvDslns = UvHelper.getMissingUvDsln(year, mPcompany);
        	String uvDslnMessage = "Für das Vorjahr existieren keine erfolgreich übermittelten UV-Lohnnachweise für: ";
        	if (!missingUvDslns.isEmpty()) {
        		String message = "Achtung! " + uvDslnMessage + String.join(", ", missingUvDslns);
        		mResultMessageBeans.add(new ResultMessageBean(
                        ModuleOfMessageEnum.TRANSFER_UVDSLN,
                        TypeOfMessageEnum.GLOBALER_HINWEIS, 
                        mPcompany, 
                        null, // employee
                        null, // master
                        null, // employment
                        new Date(),
                        message));
        	}
        } catch(Exception po) {  
            // Logged with the same text as the transfer-account block above.
            LOGGER.error("Fehler beim Prüfen auf zu übermittelte Meldungen", po);
        }
        
    }
    
    /**
     * Hint only. It compares the summed earnings of the latest unbroken stretch of qualifying
     * months in the year with 14 times the monthly limit taken from the social insurance data.
     */
    private void checkGeringfuegigkeitsstatusJahr(Employee employee) throws BusinessDomainException {
        
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        
        // The valid point is the end of the first month not yet journalized, and the effective
        // point is that month's first day.
        Date validTimePoint = DateHelper.getLastDayOfMonth(DateHelper.tomorrow(employee.getJournalizedUntil()));
        Date effectiveTimePoint = DateHelper.tomorrow(employee.getJournalizedUntil());
        
        // The global social insurance values valid at that month end supply the monthly limit.
        SocialInsuranceTP socialInsuranceTP = getSocialInsurance(validTimePoint);
        BigDecimal svGeringfuegigkeitsgrenzeGfb = socialInsuranceTP.getGlobal().getInsignificantMaximumLimitForLowIncomeEarnersAmount();
        // The monthly GfB limit is taken 14 times, e.g. 538 × 14 = 7532; a running sum above that
        // yields the hint.
        BigDecimal gfbGrenze = svGeringfuegigkeitsgrenzeGfb.multiply(BigDecimal.valueOf(14));
        BigDecimal employeeSVentgelt = getSVEntgeltGfB(employee);
        
        // Only a sum strictly above the limit counts: with a limit of 7532, a sum of exactly 7532
        // adds nothing.
        if (BigDecimalMapper.compareTo(employeeSVentgelt, gfbGrenze) > 0) {
            // The hint is dated at the first day not yet journalized.
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_BERECHNUNG,
                    TypeOfMessageEnum.HINWEIS,
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    effectiveTimePoint,
                    "Das 14-fache der GfB-Grenze wird im laufenden Jahr überschritten. Bitte GfB-Status prüfen."));
        }
    }
    
    /**
     * Adds up the value type 130000 results month by month from January up to the current month.
     * Any month without insurance, or with another person group, or with the transition flag set,
     * starts the sum again, so only the latest unbroken stretch of person group 109 months counts.
     */
    private BigDecimal getSVEntgeltGfB(Employee employee) {
        // Every position is read at this one effective point, the first day not yet journalized.
        Date effectiveTimePoint = DateHelper.tomorrow(employee.getJournalizedUntil());
        
        // Journalized until 2024-04-30 gives until 2024-05-31 and a first point of 2024-01-31, so
        // the loop runs five times, January to May.
        Date until = DateHelper.getLastDayOfMonth(DateHelper.tomorrow(employee.getJournalizedUntil()));
        // The loop always compares last days of months; January 31 is the first point.
        Date from = DateHelper.getLastDayOfMonth(DateHelper.getFirstDayOfYear(until));
        
        BigDecimal svEntgelt = BigDecimal.ZERO;
        while (DateHelper.beforeOrEqual(from, until)) {
            
            // The insurance entry valid at the month end, seen from the fixed effective point.
            Insurance insurance = employee.getInsuranceHistory().getItemOrNull(effectiveTimePoint,
                                                                                           DateHelper.getLastDayOfMonth(from));
            if (insurance == null) { // no insurance in this month => sum starts anew
                from = PDateHelper.getLastDayNextMonth(from);
                svEntgelt = BigDecimal.ZERO;
                continue;
            }
            
            // Only months in person group 109 without the transition flag add to the sum; any
            // other month resets it to zero.
            if (insurance.getPersonGroup() == 109 && !insurance.getUseTransitionBy31122022()) {
                // Picks positions of value type 130000 effective at the fixed point whose valid
                // period overlaps the month, that is, they start on or before its last day and end
                // on or after its first day.
                ValuePosition[] vps = ValuePositionPersistencyManager.getValuePositions(null, Restrictions.conjunction(
                    new Criterion[]{
                        Restrictions.eq("oidemployee", employee.getObjectid()),
                        Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(from))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(from))),
                        Restrictions.eq("valuetypenumber", Integer.toString(130000))}));
                
                if (vps.length > 0) {
                    for (ValuePosition vp : vps) {
                        // Every matching position adds its result. With January 500, February 500,
                        // March in another group, then April 600 and May 600, the method returns
                        // 1200.
                        svEntgelt = svEntgelt.add(vp.getResult());
                    }
                }
                
                from = PDateHelper.getLastDayNextMonth(from);
            } else {
                from = PDateHelper.getLastDayNextMonth(from);
                svEntgelt = BigDecimal.ZERO;
            }
        }
        
        // Zero when the last month checked has no insurance, or belongs to another group, or has
        // the transition flag set.
        return svEntgelt;
    }
    
    /**
     * Hint only; it runs only when the scope is not NUR_FEHLER and the employee has a withdrawal
     * date.
     */
    private void eeAbsentTimeCheck(Employee employee) throws BusinessDomainException {
        
        if (mScopeOfMessage == ScopeOfMessageEnum.NUR_FEHLER) {
            return;
        }
        
        // The latest entry date limits the search to absences of the current employment.
        Date lastDateOfEntry = employee.getMaximumDateOfEntry();
        Date lastDateOfWithdrawal = employee.getLastDateOfWithdrawal();
        
        if (lastDateOfWithdrawal == null) {
            return;
        }
        
        // The filter takes unlimited, not deleted absences that start on or after the last entry
        // date and end after the last withdrawal date.
        Criterion filter = Restrictions.conjunction(new Criterion[]{ // Austrittsdatum inklusive
            Restrictions.eq("oidemployee", employee.getObjectid()),
            Restrictions.eq("deleted", "F"),
            Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
            Restrictions.ge("validfrom", DateMapper.toString(lastDateOfEntry)),
            Restrictions.gt("validuntil", DateMapper.toString(lastDateOfWithdrawal))
        });
        
        // Only the count is needed; one hint is added however many absences match.
        long rowCount = EEAbsentTimeTPPersistencyManager.getRowCount(filter);
        if (rowCount > 0L) {
            // Dated today, since the hint concerns several absences rather than one entry.
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.MA_FEHLZEIT, 
                    TypeOfMessageEnum.HINWEIS, 
                    mPcompany,
                    employee,
                    mMaster,
                    mEmployment,
                    new Date(),
                    "Es existieren Fehlzeiten, deren Datum gültig bis > dem Austrittsdatum (inklusive = leer) ist. Bitte begrenzen Sie diese Fehlzeiten."));
        }
    }
    
    /**
     * Treated as a demo company when the active foundation's specific value is 1 or when the
     * object id is "1".
     */
    private boolean isDemoCompany(PCompany mPcompany) {
        
        // The parameter hides the field of the same name; both refer to the same company, because
        // the constructor sets the field before it calls this method.
        if (mPcompany.getActiveCompanyFoundation().getSpecific().value() == 1) {
            return true;
        }
        
        if (StringMapper.equal(mPcompany.getObjectid(), "1")) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Returns true when the withdrawal date is on or before 1 January of the year before the
     * journalized year, e.g. journalized in 2024 and withdrawn on or before 2023-01-01; such
     * long-gone employees skip the tax and accident insurance checks.
     */
    private boolean noCheck(Employee employee) {
        Date lastDateOfWithdrawal = employee.getLastDateOfWithdrawal();
        
        // Without a withdrawal date the employee is always checked.
        if (lastDateOfWithdrawal != null) {
            if (DateHelper.beforeOrEqual(lastDateOfWithdrawal,
                    new VDate(DateHelper.getFirstDayOfYear(employee.getJournalizedUntil())).addYears(-1).getDate())) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Adds at most one global hint, and only when the company has no account of this kind and
     * still has insured people of the kinds the filters describe. It ignores the scope and the
     * employee array.
     */
    private void checkPueg() throws BusinessDomainException {
        Criterion filterForAccount = null;
        filterForAccount = Restrictions.conjunction(new Criterion[] {
            Restrictions.eq("oidpcompany", mPcompany.getObjectid())
        });
        // 2025-07-01 is the key date; only those who withdraw on or after it, or have not
        // withdrawn, count.
        Date timePoint = DateMapper.toDate("2025-07-01");
        
        mPcompany.getActiveCompanyEmploymentOffice();
        
        // The employer number is read from the general office of the company's active employment
        // office.
        String companynumber = mPcompany.getActiveCompanyEmploymentOffice().getGeneralEmploymentOffice().getEmployerNumber();
        // An empty or null employer number does not exempt the company, so the check goes on.
        if (!StringMapper.isNullString(companynumber)) {
            // Employer numbers starting with 985 or 987 are exempt from this check.
            if (companynumber.startsWith("985") || companynumber.startsWith("987")) {
                return;
            }
        }
        
        // The wider group: current insurance rows of the company with person group below 900 and
        // dues group ni 1 or 2, not withdrawn before the key date.
        Criterion filterForEmployee = Restrictions.conjunction()
            .add(Restrictions.conjunction(new Criterion[] {
                Restrictions.eq("oidpcompany", mPcompany.getObjectid()),
                Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                Restrictions.eq("validuntil", VDate.getDateMaxAsString()),
                Restrictions.lt("persongroup", String.valueOf(900))
            }))
            .add(Restrictions.disjunction(new Criterion[] {
                Restrictions.eq("duesgroupni", String.valueOf(1)),
                Restrictions.eq("duesgroupni", String.valueOf(2))}))
            .add(Restrictions.disjunction(new Criterion[] {
                Restrictions.isNull("dateofwithdrawal"),
                Restrictions.ge("dateofwithdrawal", DateMapper.toString(timePoint))
            }));
        
        // The narrower group inside the wider one: the same rows, with dues group hi 0 and pi, ui
        // and ni all 1.
        Criterion filterForOtherEmployee = Restrictions.conjunction()
            .add(Restrictions.conjunction(new Criterion[] {
                Restrictions.eq("oidpcompany", mPcompany.getObjectid()),
                Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                Restrictions.eq("validuntil", VDate.getDateMaxAsString()),
                Restrictions.lt("persongroup", String.valueOf(900))
            }))
            .add(Restrictions.conjunction(new Criterion[] {
                Restrictions.eq("duesgrouphi ", String.valueOf(0)),
                Restrictions.eq("duesgrouppi ", String.valueOf(1)),
                Restrictions.eq("duesgroupui ", String.valueOf(1)),
                Restrictions.eq("duesgroupni ", String.valueOf(1))
            }))
            .add(Restrictions.disjunction(new Criterion[] {
                Restrictions.isNull("dateofwithdrawal"),
                Restrictions.ge("dateofwithdrawal", DateMapper.toString(timePoint))
            }));
        
        // People in person group 900 or above with choice of dues ni 1 to 4, current and not
        // withdrawn before the key date.
        Criterion filterForKVdR = Restrictions.conjunction()
            .add(Restrictions.conjunction(new Criterion[] {
                Restrictions.eq("oidpcompany", mPcompany.getObjectid()),
                Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                Restrictions.eq("validuntil", VDate.getDateMaxAsString()),
                Restrictions.ge("persongroup", String.valueOf(900))}))
            .add(Restrictions.disjunction(new Criterion[] {
                Restrictions.eq("choiseofduesni ", String.valueOf(1)),
                Restrictions.eq("choiseofduesni ", String.valueOf(2)),
                Restrictions.eq("choiseofduesni ", String.valueOf(3)),
                Restrictions.eq("choiseofduesni ", String.valueOf(4))
            }))
            .add(Restrictions.disjunction(new Criterion[] {
                Restrictions.isNull("dateofwithdrawal"),
                Restrictions.ge("dateofwithdrawal", DateMapper.toString(timePoint))}));
        
        // The account count is taken first, so the insurance counts are only queried when no
        // account exists.
        long countForAccount = getIPuegAccountPM().getRowCount(filterForAccount);
        // If an account already exists for the company, no hint is needed.
        if (countForAccount > 0) {
            return;
        }
        
        // For example, 5 in the wider group and 5 in the narrower one give 0 and lead on to the
        // KVdR count, while 5 and 3 give 2 and raise the hint.
        long countForEmployee = getIInsurancePM().getRowCount(filterForEmployee);
        long countForOtherEmployee = getIInsurancePM().getRowCount(filterForOtherEmployee);
        // People in the wider group, less those in the narrower one, must leave at least one
        // person for the hint to be raised.
        if (countForEmployee - countForOtherEmployee > 0) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.DABPV, 
                    TypeOfMessageEnum.GLOBALER_HINWEIS, 
                    mPcompany, 
                    null, 
                    null, 
                    null, 
                    new Date(),
                    "ACHTUNG! Der elektronische Abruf der PV-Daten muss zwingend zum Stichtag 01.07.2025 vorgenommen werden!"));
            // After this hint the KVdR count is not queried, so the same text is never added
            // twice.
            return;
        }
        
        // Reached only when the wider group holds no one outside the narrower one.
        long countForKVdR = getIInsurancePM().getRowCount(filterForKVdR);
        if (countForKVdR > 0) {
            mResultMessageBeans.add(new ResultMessageBean(
                    ModuleOfMessageEnum.DABPV,
                    TypeOfMessageEnum.GLOBALER_HINWEIS,
                    mPcompany,
                    null,
                    null,
                    null,
                    new Date(),
                    "ACHTUNG! Der elektronische Abruf der PV-Daten muss zwingend zum Stichtag 01.07.2025 vorgenommen werden!"));
            return;
        }
    }
    
    /**
     * Stays true for a demo run, for an empty employee array and for employees not suitable for
     * checkup, because none of these clears it.
     */
    public boolean getStatusOfCheckAll() {
        return mStatusOfCheckAll;
    }
    
    public List<ResultMessageBean> getResultMessageBeans() {
        // The returned list is the live internal list, not a copy.
        return mResultMessageBeans;
    }
    
    /**
     * Defaults to true when the setting is not configured.
     */
    public static boolean getRunSIMasterdataCheck() throws BusinessDomainException {
        // The configuration bean is looked up by name on each call; the key run.simasterdata.check
        // switches the masterdata block in globalCheck.
        return UtilitiesManager
            .getBean("com.branerix.igf.configuration",
                     Configuration.class).getBoolean("run.simasterdata.check", true);
    }
    
    /**
     * Uses the shared social insurance instance and reads its entry at the latest effective state
     * for the given valid point.
     */
    private SocialInsuranceTP getSocialInsurance(Date validTimePoint) throws BusinessDomainException {
        SocialInsurance socialInsurance = SocialInsurancePersistencyManager.getInstance();
        return socialInsurance.getSocialInsurance(VDate.getDateMax(), validTimePoint);
    }
    
    /**
     * The bean is looked up on every call, and each sub-check reloads its employee through it.
     */
    private IEmployeePersistencyManager getIEmployeePM() {
        return (UtilitiesManager
                .getBean("employeePersistencyManager",
                         IEmployeePersistencyManager.class));
    }

    protected static IUvDslnPersistencyManager getUvDslnPM() {
        return (UtilitiesManager
                .getBean("uvDslnPersistencyManager",
                         IUvDslnPersistencyManager.class));
    }    
    
    /**
     * Used only by checkPueg to count the company's existing accounts.
     */
    private IPuegAccountPersistencyManager getIPuegAccountPM() {
        return (UtilitiesManager
            .getBean("puegAccountPersistencyManager",
                     IPuegAccountPersistencyManager.class));
    }
    
    /**
     * Used by checkPueg for its three insurance counts.
     */
    private static IInsurancePersistencyManager getIInsurancePM() {
        return (UtilitiesManager
                .getBean("insurancePersistencyManager",
                        IInsurancePersistencyManager.class));
    }
}
