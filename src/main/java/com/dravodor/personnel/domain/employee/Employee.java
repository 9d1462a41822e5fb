/*
 * Models one employee of a payroll company as a persistent domain object, keyed by its company and
 * personnel number. Most of its data sits in bitemporal histories, which have effective and valid
 * dates, and in per-employee record lists; both are fetched lazily through persistency-manager
 * beans and cached in fields. The add and set methods fold a new period into a PersonnelHistory
 * and mark every item it returns saveable. The journalized-until date links the rest: new periods
 * start the day after it, deletions are refused once it reaches the start of a history, and
 * journalize advances it only after a fixed series of checks passes.
 */
package com.dravodor.personnel.domain.employee;

import com.branerix.igf.core.scheduler.JobInformation;
import com.branerix.igf.core.scheduler.PreferredScheduler;
import com.branerix.igf.core.scheduler.SchedulerService;
import com.branerix.igf.core.util.CloneUtils;
import com.branerix.igf.core.util.crypt.PasswordHelper;
import com.branerix.igf.py.selfservice.SelfServiceHelper;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.base.types.time.TimeHelper;
import com.dravodor.base.types.time.TimestampHelper;
import com.dravodor.personnel.domain.aag.account.AagAccountPersistencyManager;
import com.dravodor.personnel.domain.aag.dsra.IAagDsraPersistencyManager;
import com.dravodor.personnel.domain.absenttime.CutOfSocialInsuranceDaysEnum;
import com.dravodor.personnel.domain.aeins.account.IAEinsAccountPersistencyManager;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundPersistencyManager;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.bea.account.BeaAccountPersistencyManager;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationBasicPersistencyManager;
import com.dravodor.personnel.domain.calculation.EmployeeCalculatePersistencyManager;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralCommunity;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.companyplant.StatusByInsolvencyEnum;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccountPersistencyManager;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValueInterval;
import com.dravodor.personnel.domain.deuv.dsvv.DEUVDsvvPersistencyManager;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.dskk.dskk.DeuvDskkPersistencyManager;
import com.dravodor.personnel.domain.eau.eauaccount.IEauAccountPersistencyManager;
import com.dravodor.personnel.domain.eel.eelaccount.IEelAccountPersistencyManager;
import com.dravodor.personnel.domain.elena.account.ElenaAccountPersistencyManager;
import com.dravodor.personnel.domain.elo2.account.Elo2AccountPersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTime;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimePersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.EEAccidentInsuranceFund;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.IEEAccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.SpecialUVReasonEnum;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePayment;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTP;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTPPersistencyManager;
import com.dravodor.personnel.domain.employee.analysiscode.EEAnalysisCode;
import com.dravodor.personnel.domain.employee.analysiscode.EEAnalysisCodeComparator;
import com.dravodor.personnel.domain.employee.analysiscode.EEAnalysisCodePersistencyManager;
import com.dravodor.personnel.domain.employee.analysiscode.EEPAnalysisCodeFilterStruct;
import com.dravodor.personnel.domain.employee.analysiscode.mapper.EEAnalysisCodeFilterStructMapper;
import com.dravodor.personnel.domain.employee.attachment.EEAttachment;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentPersistencyManager;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTPPersistencyManager;
import com.dravodor.personnel.domain.employee.bankdetails.EEBankDetails;
import com.dravodor.personnel.domain.employee.bankdetails.EEBankDetailsTP;
import com.dravodor.personnel.domain.employee.bankdetails.IEEBankDetailsPersistencyManager;
import com.dravodor.personnel.domain.employee.bankdetails.IEEBankDetailsTPPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntryPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch.EECarriedForwardSystemCOM;
import com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch.EECarriedForwardSystemCOMPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreakPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistancePersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSIPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.varpayment.EECarriedForwardVarPayment;
import com.dravodor.personnel.domain.employee.carriedforward.varpayment.EECarriedForwardVarPaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.EECarriedForwardZVK;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.IEECarriedForwardZVKPersisitencyManager;
import com.dravodor.personnel.domain.employee.contacts.EmployeeContact;
import com.dravodor.personnel.domain.employee.contacts.EmployeeContactPersistencyManager;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCredit;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditPersistencyManager;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTPPersistencyManager;
import com.dravodor.personnel.domain.employee.dataera.ChoiceOfERAPaymentEnum;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.dataera.EEDataERAPersistencyManager;
import com.dravodor.personnel.domain.employee.disability.EEDisability;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityPersistencyManager;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTP;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTPPersistencyManager;
import com.dravodor.personnel.domain.employee.education.Education;
import com.dravodor.personnel.domain.employee.education.EducationPersistencyManager;
import com.dravodor.personnel.domain.employee.eeskill.EESkill;
import com.dravodor.personnel.domain.employee.eeskill.IEESkillPersistencyManager;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactor;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactorTP;
import com.dravodor.personnel.domain.employee.eewagefactor.IEEWageFactorPersistencyManager;
import com.dravodor.personnel.domain.employee.elena.dismissal.Dismissal;
import com.dravodor.personnel.domain.employee.elena.dismissal.DismissalPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.EmploymentComparator;
import com.dravodor.personnel.domain.employee.employment.IEmploymentPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.TotalEmploymentRelationship;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPayment;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPaymentTP;
import com.dravodor.personnel.domain.employee.fixedpayment.IFixedPaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYear;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearPersistencyManager;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearTP;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearTPPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.InsuranceCheckUp;
import com.dravodor.personnel.domain.employee.insurance.InsuranceComparator;
import com.dravodor.personnel.domain.employee.insurance.TypeAgePartTimeEnum;
import com.dravodor.personnel.domain.employee.insurancechild.IInsuranceChildPersistencyManager;
import com.dravodor.personnel.domain.employee.insurancechild.InsuranceChild;
import com.dravodor.personnel.domain.employee.loan.EELoan;
import com.dravodor.personnel.domain.employee.loan.EELoanPersistencyManager;
import com.dravodor.personnel.domain.employee.loan.EELoanTP;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.IMasterPersistencyManager;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpenses;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesPersistencyManager;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.notes.EmployeeNote;
import com.dravodor.personnel.domain.employee.notes.EmployeeNotePersistencyManager;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeduction;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeductionPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeductionTP;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDuesPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofassessment.PercentOfAssessmentPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofglobalsocialinsurance.PercentOfGlobalSocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofhealthfund.PercentOfHealthFundPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentoftax.PercentOfTaxPersistencyManager;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionScheme;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemePersistencyManager;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWork;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkPersistencyManager;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkTP;
import com.dravodor.personnel.domain.employee.relative.DegreeRelationShipEnum;
import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeDateOfBirthComparator;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.relative.FlagCalculationEnum;
import com.dravodor.personnel.domain.employee.relative.IEERelativePersistencyManager;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePayment;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;
import com.dravodor.personnel.domain.employee.selfservice.ISelfServicePasswordPersistencyManager;
import com.dravodor.personnel.domain.employee.selfservice.SelfServicePassword;
import com.dravodor.personnel.domain.employee.successor.EESuccessor;
import com.dravodor.personnel.domain.employee.successor.IEESuccessorPersistencyManager;
import com.dravodor.personnel.domain.employee.tax.ITaxPersistencyManager;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.employee.varpayment.VarPayment;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentTP;
import com.dravodor.personnel.domain.employee.vblu.EEVBLU;
import com.dravodor.personnel.domain.employee.vblu.EEVBLUPersistencyManager;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.employee.work.EEWorkPersistencyManager;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.employee.zvk.EEZVKPersistencyManager;
import com.dravodor.personnel.domain.eubp.dsan.EubpDsanPersistencyManager;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.evaluation.mapper.ValueTypeHelper;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.eramodel.ERAModel;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegion;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegionPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.lstb.lstbaccount.ILStBAccountPersistencyManager;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.foundations.SpecificEnum;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.domain.zahls.account.ZahlsAccountPersistencyManager;
import com.dravodor.personnel.domain.zve.account.ZveAccountPersistencyManager;
import com.dravodor.personnel.framework.ErrorMessage;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.audit.EmployeeAuditProtocolPersistencyManager;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.checkrun.WarningStateOfCheckEnum;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.personnel.isoft.LicenseCodesPayroll;
import com.dravodor.personnel.persistency.employee.addattachment.IAddattachmentDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.exception.StoredException;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Central employee aggregate that implements IEmployee, so most public methods below belong to
 * that interface. Every constructor hands PRIORITY to the base class. The fields form three
 * groups: scalar state copied in by setData or fillShort, history wrappers built on first use, and
 * record arrays filled by their getters. Getters that read scalar state call requireLoaded first,
 * so the object must be loaded or filled before they are used.
 */
@SuppressWarnings({"PMD", "serial"})
public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements IEmployee {
    // Fixed value passed to every PersonnelPersistenceObject constructor; the four constructors
    // differ only in the extra arguments they forward with it.
    private static final int PRIORITY = 10;

    /**
     * "PCompany"
     */
    private PCompany mPCompany;
    // Together with mPCompany this forms the employee's key. getDomainKey, getIDString and
    // getSchedulerDescription each join a company key and this number, and checkPersonnelNumber
    // rejects a new employee whose number already exists in the same company.
    private int mPersonnelnumber;
    // Last day up to which payroll is journalized. Add methods set a new period's effective-from
    // to the following day, delete methods compare against it, and journalize moves it forward to
    // journalTo only once every check has passed.
    private Date mJournalizedUntil;
    // Set while a calculation is running. As long as it is true, journalize returns IN_BERECHNUNG
    // instead of advancing; restoreInValuation clears it in memory.
    private boolean mInValuation;
    private boolean mWaitForValuation;
    // True once the last valuation has finished. isToJournalize then journalizes without looking
    // at the two valuate dates, and identificationOfValidatedCalculationBasic no longer pulls its
    // start dates back to them.
    private boolean mStateOfValuation;
    // Earliest effective and valid dates still waiting for valuation. While mStateOfValuation is
    // false, isToJournalize journalizes only if journalTo lies before both, and
    // identificationOfValidatedCalculationBasic may move its start back to these dates.
    private Date mValuateEffectiveFrom;
    private Date mValuateValidFrom;
    private String mStateOfValMessage;
    // Stored error of the last calculation. journalize refuses with FEHLERHAFT_ABGERECHNET while
    // it is non-null, and setException destroys an instance that is being replaced by a different
    // one.
    private StoredException mException;
    private Date mDateOfBanRetroactiveCalculation;
    // Outcome of the master data check; journalize returns FEHLERHAFT_GEPRUEFT while this is
    // false, before any other state is consulted except the date match.
    private boolean mMasterdatachecked;
    private boolean mSpecialAccess;
    private int mSpecialAccessLevel;
    private boolean mRetroactiveEntry;
    private Date mStartEffectiveFrom;
    // Licence weight written by journalize from determineLicenceCounter; the shown code produces
    // only 0, 0.5 or 1.
    private BigDecimal mLicenceCounter;
    // Date of the last check run; journalize passes it, the last withdrawal date and journalAt to
    // EmployeeExtended.getWarningStateOfCheck and stops with PRUEFLAUF_FEHLT on a red result.
    private Date mLastCheck;

    // Contacts and notes use null as the not-loaded marker. Their getters fill them once; their
    // setters replace them with the caller's array after destroying entries that are no longer
    // present.
    private EmployeeContact[] mEmployeeContact;
    private EmployeeNote[] mEmployeeNote;

    // Each history wrapper stays null until its lazy getter first runs, which wraps the stored
    // rows and then returns the same instance on every later call; no other method assigns these
    // fields.
    private PersonnelHistory<Master> mMasterHistory;
    // TAX
    private PersonnelHistory<Tax> mTaxHistory;
    // INSURANCE
    private PersonnelHistory<Insurance> mInsuranceHistory;
    // INSURANCE-CHILD
    private PersonnelHistory<InsuranceChild> mInsuranceChildHistory;
    // Employment
    private PersonnelHistory<Employment> mEmploymentHistory;
    private PersonnelHistory<EEWork> mEEWorkHistory;
    private PersonnelHistory<EEDataERA> mEEDataERAHistory;
    private PersonnelHistory<EEZVK> mZVKHistory;
    private PersonnelHistory<EEVBLU> mVBLUHistory;
    private PersonnelHistory<Education> mEducationHistory;
    private PersonnelHistory<Dismissal> mDismissalHistory;
    private PersonnelHistory<EEAnalysisCode> mEEAnalysisCodeHistory;
    private PersonnelHistory<EEAccidentInsuranceFund> mEEAccidentInsuranceFundHistory;

    // Record arrays start as empty arrays, and their getters treat length zero as not yet loaded.
    // An employee who truly has no rows of a kind is therefore queried again on every call, while
    // a non-empty result is cached for the life of this instance.
    private EEAbsentTime[] mEEAbsentTimes = new EEAbsentTime[0];
    private EEAttachment[] mEEAttachments = new EEAttachment[0];
    private EEBankDetails[] mEEBankDetails = new EEBankDetails[0];
    private EECarriedForwardOfEntry[] mEECarriedForwardOfEntrys = new EECarriedForwardOfEntry[0];
    private EECarriedForwardSystemCOM[] mEECarriedForwardSystemCOMs = new EECarriedForwardSystemCOM[0];
    private EECarriedForwardSystemSI[] mEECarriedForwardSystemSIs = new EECarriedForwardSystemSI[0];
    private EECarriedForwardSystemSIBreak[] mEECarriedForwardSystemSIBreaks = new EECarriedForwardSystemSIBreak[0];
    private EECarriedForwardVarPayment[] mEECarriedForwardVarPayments = new EECarriedForwardVarPayment[0];
    private EECarriedForwardSIDistance[] mEECarriedForwardSIDistances = new EECarriedForwardSIDistance[0];
    private EEDisability[] mEEDisabilities = new EEDisability[0];
    // Unlike its neighbours this array starts as null, and getEEHolidayYears uses null as its
    // marker, so an empty result is cached too.
    private EEHolidayYear[] mEEHolidayYears;
    private EELoan[] mEELoans = new EELoan[0];
    private EEPaymentDeduction[] mEEPaymentDeductions = new EEPaymentDeduction[0];
    private EEPensionScheme[] mEEPensionSchemes = new EEPensionScheme[0];
    private EEWageFactor[] mEEWageFactors = new EEWageFactor[0];
    private FixedPayment[] mFixedPayments = new FixedPayment[0];
    private VarPayment[] mVarPayments = new VarPayment[0];
    private ScalePayment[] mScalePayments = new ScalePayment[0];
    private EEDataCredit[] mEEDataCredits = new EEDataCredit[0];
    private EEPieceWork[] mEEPieceWorks = new EEPieceWork[0];
    private EEMaterialExpenses[] mEEMaterialExpenses = new EEMaterialExpenses[0];
    private EESkill[] mEESkills = new EESkill[0];
    private EERelative[] mEERelatives = new EERelative[0];
    private AdvancePayment[] mAdvancePayments = new AdvancePayment[0];
    private EECarriedForwardZVK[] mEECarriedForwardZVKs = new EECarriedForwardZVK[0];

    // Consulted only while the employee is new: getMinimumDateOfEntry and getMaximumDateOfEntry
    // return it in place of the employment history, and checkDateOfEntry rejects a new employee
    // without it. setData does not fill it.
    private Date mDateOfEntry; // Eintrittsdatum

    // Collected by addCalculationBasic. getCalculationBasics returns this very list, so callers
    // see later additions and can change its contents.
    private List<CalculationBasic> mCalculationBasics = new ArrayList<CalculationBasic>();
    // Lower bound on valid-from for calculation basics once at least two are stored; set from the
    // first entry added or through setCalculationBasicsMinValidFrom.
    private Date mCalculationBasicsMinValidFrom;
    // Messages gathered during processing. Being final, the list is created once per instance and
    // only grows; getErrorMessages hands out copies.
    private final List<ErrorMessage> mErrorMessages = new ArrayList<ErrorMessage>();


    // Looks a bean up by name in the application context and returns it untyped; used once, for
    // the static DAO field below.
    private static Object getDao(final String daoName) {
        return UtilitiesManager.getApplicationContext().getBean(daoName);
    }

    // Resolved during class initialisation, so the application context must already be available
    // when the class is first loaded. checkCalculationNecessary reads value positions through it.
    private static IValuepositionDao daoValueposition = (IValuepositionDao) getDao("valuepositionDao");

    // Constructor for a new employee; the getters that test isNew return empty arrays for such an
    // instance.
    protected Employee() {
        super(PRIORITY);
    }

    // Constructor for an existing employee known by object id; its scalar data is fetched later by
    // load through the persistency manager.
    protected Employee(final String objectid) {
        super(PRIORITY, objectid);
    }

    // Like the object-id constructor, additionally passing the stored version to the base class.
    protected Employee(final String objectid, final int version) {
        super(PRIORITY, objectid, version);
    }
    // Constructor forwarding a read-only flag to the base class.
    protected Employee(final boolean readOnly) {
        super(PRIORITY, readOnly);
    }


    // Uses the runtime class, so an instance of a subclass reports the subclass name.
    public String getClassName() {
        return getClass().getName();
    }

    // Joins the company's domain key, a space-slash-space separator and the personnel number: for
    // a company domain key K1 and personnel number 42 the result is K1 / 42. requireLoaded runs
    // first because both parts are loaded fields.
    public String getDomainKey() {
        requireLoaded();
        return new StringBuffer().append(mPCompany.getDomainKey()).append(" / ").append(mPersonnelnumber).toString();
    }

    /** The employee's identity in protocol records: its domain key (company / personnel number). */
    public String getDomainID() {
        return getDomainKey();
    }

    /**
     * Returns the composite object id
     * @return String
     */
    public String getIDString() {
        // Joins the company key and personnel number with a bare slash, for example K1/42, unlike
        // the spaced form of getDomainKey. isSelfserviceAdmin compares the configured admin id
        // against exactly this form.
        return new StringBuffer().append(getPCompany().getPCompanyKey()).append("/").append(getPersonnelnumber()).toString();
    }


    protected void load() {
        // Loading, saving and deleting are delegated to the employee persistency-manager bean,
        // which reads or writes this object's fields.
        getIEmployeePM().load(this);
    }

    protected void saveImpl() {
        getIEmployeePM().save(this);
    }

    protected void deleteImpl() {
        getIEmployeePM().delete(this);
    }

    public boolean deletePossible() throws BusinessDomainException {
        // Deletion is possible only while nothing from the start of the employment history is
        // journalized. History starting on the 1st of a month with journalized-until on the last
        // day of the previous month gives true; journalized-until on or after that 1st gives
        // false. getStartOfHistory throws an IllegalStateException for an employee without
        // employment.
        if (DateHelper.afterOrEqual(getJournalizedUntil(), getStartOfHistory())) {
            return false;
        }
        return true;
    }

    public boolean existsAccounts() throws BusinessDomainException {
        // Check the account tables for entries of this employee
        Criterion filter;
        // All three counts use the same filter on the employee's object id. The first non-zero
        // count returns true; an employee with rows only in other account tables yields false.
        filter = Restrictions.eq("oidemployee", getObjectid());
        if (InsuranceDuesPersistencyManager.getRowCount(filter) != 0) {
            return true;
        }
        if (DEUVAccountPersistencyManager.getRowCount(filter) != 0) {
            return true;
        }
        if (Elo2AccountPersistencyManager.getRowCount(filter) != 0) {
            return true;
        }
        return false;
    }

    public void deleteEmployee() throws BusinessDomainException {
        // The inverse of the deletePossible condition: deletion proceeds only while
        // journalized-until lies strictly before the start of history, otherwise the
        // undeletable-employee exception is thrown and nothing is removed.
        if (DateHelper.before(getJournalizedUntil(), getStartOfHistory())) {
            deleteFinaly();
        } else {
            throw EmployeeExceptionMapper.makeUndeletableEEDomainException();
        }
    }

    /**
     * Delete the employee without any further checks
     * @throws BusinessDomainException
     */
    public void deleteFinaly() throws BusinessDomainException {
        // Self-service cleanup runs only with the licence and a service e-mail on the active
        // master. Thanks to the short-circuit, getActiveMaster, which throws when no open-ended
        // master exists, is not called at all when the licence is absent.
        if (LicenseCodesPayroll.SELFSERVICE.isLicensed() && !StringMapper.isNullString(getActiveMaster().getServiceEmailAddress())) {
            // first, deactivate selfservice
            deleteSelfservicePassword();
            SelfServiceHelper.deleteSelfServiceDocuments(this);
        }
        // delete the account entries of the employee
        AagAccountPersistencyManager.delete(getObjectid());
        // From here every account and time table is cleared by the employee's object id before the
        // employee row itself, so no dependent rows remain when the final delete runs.
        getIAagDsraPM().delete(getObjectid());
        
	    // The attachment DAO is fetched by name and deletes with the current session user's code.
	    // Any exception from the lookup or the delete is rethrown as an application exception,
	    // which ends the cascade before the later tables are reached.
	    try {
	    	IAddattachmentDao daoAddattachment = (IAddattachmentDao) UtilitiesManager.getApplicationContext().getBean("addattachmentDao");
			daoAddattachment.delete(SessionContext.getInstance().getSession().getUserCode(), 
					Restrictions.eq("oidemployee", this.getObjectid()));
	    }
	    catch (Exception e) {
	        throw ExceptionMapper.makeApplicationException(e);
	    }
        getIAEinsAccountPM().delete(getObjectid());
        DEUVAccountPersistencyManager.delete(getObjectid());
        DEUVDsvvPersistencyManager.delete(getObjectid());
        DeuvDskkPersistencyManager.delete(getObjectid());
        getIEauAccountPM().delete(getObjectid());
        getIEelAccountPM().delete(getObjectid());
        EEAbsentTimeTPPersistencyManager.delete(getObjectid());
        EEAbsentTimePersistencyManager.delete(getObjectid());
        Elo2AccountPersistencyManager.delete(getObjectid());
        PercentOfHealthFundPersistencyManager.delete(getObjectid());
        PercentOfAssessmentPersistencyManager.delete(getObjectid());
        PercentOfGlobalSocialInsurancePersistencyManager.delete(getObjectid());
        PercentOfTaxPersistencyManager.delete(getObjectid());
        InsuranceDuesPersistencyManager.delete(getObjectid());
        getILStBAccountPM().delete(getObjectid());
        ZahlsAccountPersistencyManager.delete(getObjectid());
        ZveAccountPersistencyManager.delete(getObjectid());
        ElenaAccountPersistencyManager.delete(getObjectid());

        // Audit protocol rows are matched by company key and personnel number, the number
        // converted to a string, rather than by object id, so this filter is built separately.
        Conjunction filter = Restrictions.conjunction(new Criterion[] {
                Restrictions.eq("companykey", getPCompany().getPCompanyKey()),
                Restrictions.eq("personnelnumber", String.valueOf(getPersonnelnumber()))});

        // The protocol manager is fetched as a typed bean on each call and deletes every row the
        // filter matches.
        EmployeeAuditProtocolPersistencyManager pm = UtilitiesManager.getBean(
                "employeeAuditProtocolPersistencyManager",
                EmployeeAuditProtocolPersistencyManager.class);
        pm.deleteByEmployeeFilter(filter);

        // Both directions of successor links are removed: rows naming this employee as successor
        // and rows naming it as predecessor.
        deletePredecessor();
        deleteSuccessor();
        EubpDsanPersistencyManager.getInstance().delete(getObjectid());
        // Last table cleared before the pending deletes are flushed and the employee row itself is
        // deleted.
        getBeaAccountPM().delete(getObjectid());

        // flush the pending deletes
        SessionContext.getInstance().getPersistencySession().flush();
        // And, to delete the employee
        getIEmployeePM().delete(this);
    }

    public void deleteSelfServiceReference() throws BusinessDomainException {
        // The password row is removed first; then every master that had a service e-mail gets an
        // empty password and e-mail and is marked saveable so the change is written with the other
        // pending work.
        Master[] masters = deleteSelfservicePassword();
        for (Master each : masters) {
            each.setServicePassword("");
            each.setServiceEmailAddress("");
            each.makeSaveable();
        }
    }

    /**
     * Deletes the selfservice-password entry for this employee.
     * @return array of the Masters with a service e-mail address
     */
    public Master[] deleteSelfservicePassword() {
        // Fetches only masters of this employee with a non-null service mail address; the array is
        // returned so deleteSelfServiceReference can blank the same masters.
        Master[] masters = getIMasterPM().query(null,
                    Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.isNotNull("servicemailaddress")
                    }), true);
        // The password row is looked up only when such a master exists. It is keyed by the
        // employee's object id parsed as a Long, so a non-numeric id raises NumberFormatException;
        // a missing row is simply skipped.
        if (masters.length > 0) {
            ISelfServicePasswordPersistencyManager pm = UtilitiesManager.getGenericAccessor().getBean("selfServicePasswordPersistencyManager",
                    ISelfServicePasswordPersistencyManager.class);
            SelfServicePassword pw = pm.getByObjectid(Long.valueOf(getObjectid()));
            if (pw != null) {
                pm.delete(pw);
            }
        }
        return masters;
    }

    public void deleteSuccessor() {
        // Deletes successor rows whose OIDSUCCESSOR is this employee, that is, the link coming
        // from its predecessor.
        getIEESuccessorPM().delete(Restrictions.eq("OIDSUCCESSOR", getObjectid()));
    }

    public void deletePredecessor() {
        // Deletes successor rows whose OIDEMPLOYEE is this employee, that is, the link going to
        // its successor.
        getIEESuccessorPM().delete(Restrictions.eq("OIDEMPLOYEE", getObjectid()));
    }


    /**
     * Sets the employee's data from an employee data object.
     * @param data employee data object
     */
    protected void setData(final EmployeeData data) {
        // Copies scalar state only; histories, record arrays, contacts, notes and the date of
        // entry keep whatever values they already had.
        mPCompany = data.getPCompany();
        mPersonnelnumber = data.getPersonnelnumber();
        mJournalizedUntil = data.getJournalizedUntil();
        mInValuation = data.getInValuation();
        mWaitForValuation = data.getWaitForValuation();
        mStateOfValuation = data.getStateOfValuation();
        mValuateEffectiveFrom = data.getValuateEffectiveFrom();
        mValuateValidFrom = data.getValuateValidFrom();
        mStateOfValMessage = data.getStateOfValMessage();
        mException = data.getException();
        mDateOfBanRetroactiveCalculation = data.getdateOfBanRetroactiveCalculation();
        mMasterdatachecked = data.getMasterdatachecked();
        mSpecialAccess = data.getSpecialAccess();
        mRetroactiveEntry = data.getRetroactiveEntry();
        mStartEffectiveFrom = data.getStartEffectiveFrom();
        mSpecialAccessLevel = data.getSpecialAccessLevel();
        mLicenceCounter = data.getLicenceCounter();
        mLastCheck = data.getLastCheck();
    }

    /**
     * Fills this employee with short data.
     * It fills only the unique name attributes of the employee.
     */
    public void fillShort(final String objectid, final Date objectts, final String lastuserid, final PCompany pcompany,
            final int personnelnumber, final Date journalizedUntil) {

        // Fills just the identity and journalizing fields: object id, timestamp, last user,
        // company, personnel number and journalized-until. Every other flag keeps its default, so,
        // for example, mMasterdatachecked stays false.
        setObjectid(objectid);
        setTimestamp(objectts);
        setLastuser(lastuserid);
        mPCompany = pcompany;
        mPersonnelnumber = personnelnumber;
        mJournalizedUntil = journalizedUntil;
    }


    @SuppressWarnings( {"unchecked"})
    public PersonnelHistory<PersonnelTimedPersistenceObject> getHistory() {
        // Always throws: the class keeps several typed histories, each reached through its own
        // getter such as getMasterHistory or getEmploymentHistory.
        throw new UnsupportedOperationException("Employee contains multiply histories, use getXxxHistory (Master, Employment, Insurance, ...) instead.");
    }

    public PCompany getPCompany() {
        // Getters call requireLoaded before reading a field, while setters only assign, so setting
        // a value never triggers loading.
        requireLoaded();
        return mPCompany;
    }

    public void setPCompany(final PCompany pCompany) {
        mPCompany = pCompany;
    }

    public int getPersonnelnumber() {
        requireLoaded();
        return mPersonnelnumber;
    }

    public void setPersonnelnumber(final int personnelnumber) {
        mPersonnelnumber = personnelnumber;
    }

    public Date getJournalizedUntil() {
        requireLoaded();
        return mJournalizedUntil;
    }

    public void setJournalizedUntil(final Date journalizedUntil) {
        mJournalizedUntil = journalizedUntil;
    }

    public boolean getInValuation() {
        requireLoaded();
        return mInValuation;
    }

    public void setInValuation(final boolean inValuation) {
        mInValuation = inValuation;
    }

    public boolean getWaitForValuation() {
        requireLoaded();
        return mWaitForValuation;
    }

    public void setWaitForValuation(final boolean waitForValuation) {
        mWaitForValuation = waitForValuation;
    }

    public boolean getStateOfValuation() {
        requireLoaded();
        return mStateOfValuation;
    }

    public void setStateOfValuation(final boolean stateOfValuation) {
        mStateOfValuation = stateOfValuation;
    }

    public Date getValuateEffectiveFrom() {
        requireLoaded();
        return mValuateEffectiveFrom;
    }

    public void setValuateEffectiveFrom(final Date valuateEffectiveFrom) {
        mValuateEffectiveFrom = valuateEffectiveFrom;
    }

    public Date getValuateValidFrom() {
        requireLoaded();
        return mValuateValidFrom;
    }

    public void setValuateValidFrom(final Date valuateValidFrom) {
        mValuateValidFrom = valuateValidFrom;
    }

    public String getStateOfValMessage() {
        requireLoaded();
        return mStateOfValMessage;
    }

    public void setStateOfValMessage(final String stateOfValMessage) {
        mStateOfValMessage = stateOfValMessage;
    }


    public StoredException getException() {
        requireLoaded();
        return mException;
    }

    public void setException(final StoredException exception) throws BusinessDomainException {
        // A previous exception is made saveable and destroyed only when it differs from the new
        // one by equals. Passing null therefore destroys the old exception, while passing the same
        // instance again keeps it.
        if ((mException != null) && !mException.equals(exception)) {
            mException.makeSaveable(); // delete old exception
            mException.destroy();
        }
        mException = exception;
    }

    public Date getDateOfBanRetroactiveCalculation() {
        requireLoaded();
        return mDateOfBanRetroactiveCalculation;
    }

    public void setDateOfBanRetroactiveCalculation(final Date dateOfBanRetroactiveCalculation) {
        mDateOfBanRetroactiveCalculation = dateOfBanRetroactiveCalculation;
    }

    private Date getDateOfEntry() {
        // Private and without requireLoaded, since the value is set directly on new employees and
        // never loaded.
        return mDateOfEntry;
    }

    public void setDateOfEntry(final Date dateOfEntry) {
        mDateOfEntry = dateOfEntry;
    }

    public boolean getMasterdatachecked() {
        requireLoaded();
        return mMasterdatachecked;
    }


    public void setMasterdatachecked(final boolean masterdatachecked) {
        mMasterdatachecked = masterdatachecked;
    }

    public boolean getSpecialAccess() {
        requireLoaded();
        return mSpecialAccess;
    }

    public void setSpecialAccess(final boolean specialAccess) {
        mSpecialAccess = specialAccess;
    }

    public int getSpecialAccessLevel() {
        requireLoaded();
        return mSpecialAccessLevel;
    }

    public void setSpecialAccessLevel(final int specialAccessLevel) {
        mSpecialAccessLevel = specialAccessLevel;
    }

    public BigDecimal getLicenceCounter() {
        requireLoaded();
        return mLicenceCounter;
    }

    public void setLicenceCounter(final BigDecimal licenceCounter) {
        mLicenceCounter = licenceCounter;
    }

    public Date getLastCheck() {
        requireLoaded();
        return mLastCheck;
    }

    public void setLastCheck(Date lastCheck) {
        mLastCheck = lastCheck;
    }

    public boolean getRetroactiveEntry() {
        requireLoaded();
        return mRetroactiveEntry;
    }


    public void setRetroactiveEntry(boolean retroactiveEntry) {
        this.mRetroactiveEntry = retroactiveEntry;
    }

    public Date getStartEffectiveFrom() {
        requireLoaded();
        return mStartEffectiveFrom;
    }

    public void setStartEffectiveFrom(Date aStartEffectiveFrom) {
        mStartEffectiveFrom = aStartEffectiveFrom;
    }

    public List<CalculationBasic> getCalculationBasics() {
        // Returns the live list rather than a copy.
        return mCalculationBasics;
    }

    public void initCalculationBasics() {
        // Starts a fresh empty list; the minimum valid-from keeps its previous value.
        mCalculationBasics = new ArrayList<>();

    }

    public void setCalculationBasicsMinValidFrom(Date aNewMin) {
        mCalculationBasicsMinValidFrom = aNewMin;
    }

    public void addCalculationBasic(CalculationBasic aCalculationBasic) {

        // entries older than the minimum valid-from or already present are only made read-only
        if (mCalculationBasicsMinValidFrom != null && mCalculationBasics.size() > 1
                && DateHelper.before(aCalculationBasic.getValidFrom(), mCalculationBasicsMinValidFrom)) {
            // The cut-off applies only once at least two entries are stored. After a first entry
            // sets the minimum, a second entry with an earlier valid-from is still added, while a
            // third one earlier than the minimum is made read-only and dropped.
            aCalculationBasic.makeReadOnly();
            return;
        }

        // An entry equal to a stored one in both effective-from and valid-from counts as a
        // duplicate: it is made read-only and not added.
        for (CalculationBasic cb : mCalculationBasics) {
            if (DateHelper.equal(cb.getEffectiveFrom(), aCalculationBasic.getEffectiveFrom())
                    && DateHelper.equal(cb.getValidFrom(), aCalculationBasic.getValidFrom())) {
                aCalculationBasic.makeReadOnly();
                return;
            }
        }

        mCalculationBasics.add(aCalculationBasic);

        // The first accepted entry sets the minimum valid-from, overwriting any value set earlier
        // through setCalculationBasicsMinValidFrom.
        if (mCalculationBasics.size() == 1) {
            mCalculationBasicsMinValidFrom = mCalculationBasics.get(0).getValidFrom();
        }

    }

    // MASTER BEGIN ///////////////////////////////////////////////////////
    @Override
    public Master getActiveMaster() throws BusinessDomainException {
        // The active master is the row open-ended in both effectiveness and validness, matched
        // against the max date string. With no such row a no-history exception is thrown; with
        // several, the first in query order is returned.
        Date maxDate = VDate.getDateMax();
        Master[] master = getIMasterPM().query(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", DateMapper.toString(maxDate)),
                        Restrictions.eq("validuntil", DateMapper.toString(maxDate))
                }), true);
        if (master.length == 0) {
            throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(getObjectid(), maxDate, maxDate);
        }
        return master[0];
    }

    public Master[] getActiveEffectiveMasterHistory() {
        // Filters the cached history at the maximum effective date, giving the current effective
        // view across all valid periods.
        List<Master> items = getMasterHistory().getItems(VDate.getDateMax());
        return items.toArray(new Master[items.size()]);
    }

    public Master[] getEffectiveMasterHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        // A null time point is rejected with a domain exception before the history is touched.
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getMasterHistory(aEffectivTimePoint);
    }

    public Master[] getMasterHistory(Date aEffectivTimePoint) {
        requireLoaded();
        // A new employee has no stored masters, so an empty array is returned without building the
        // history wrapper.
        if (isNew()) {
            return new Master[0];
        } else {
            return listToMasterArray(getMasterHistory().getItems(aEffectivTimePoint));
        }
    }

    public PersonnelHistory<Master> getMasterHistory() {
        requireLoaded();
        // Built once from the full stored history and reused by every later call.
        if (mMasterHistory == null) {
            mMasterHistory = new PersonnelHistory<Master>(getEEMasterHistory());
        }
        return mMasterHistory;
    }

    public Master[] getEEMasterHistory() {
        // Returns every stored version straight from the persistency manager, uncached.
        if (isNew()) {
            return new Master[0];
        } else {
            return getIMasterPM().getMasterHistory(this);
        }
    }

    public Master getMaster(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        // getItem may throw a BusinessDomainException when no master covers both dates; other
        // methods in this class tell such history exceptions apart with
        // FrameWorkExceptionMapper.isHistoryException.
        return getMasterHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public void addMasterHistory(Master aMaster, boolean aRemoveItem) throws BusinessDomainException {

        // Attributes are checked before the history changes, so an invalid master leaves the
        // history untouched.
        aMaster.checkAttributes();
        Master[] changedArray = listToMasterArray(getMasterHistory().addItem(aMaster, aRemoveItem));

        // When addItem returns exactly one item, the master passed in is given an effective-from
        // one day after journalized-until: journalized until the last day of a month means
        // effective from the 1st of the next. The date is set after addItem, so the history placed
        // the item with its original date.
        if (changedArray.length == 1) {
            aMaster.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }
        // Every item addItem returned is made saveable and registered for last execution, so each
        // returned period is persisted, not only the one passed in.
        for (Master element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setMasterHistory(Master aMaster, boolean aRemoveItem, Date aOldEffectiveFrom) throws BusinessDomainException {
        aMaster.checkAttributes();

        Master[] changedArray;
        // With an unchanged effective-from the master replaces its period in place through
        // setItem. A changed effective-from is handled as an insertion, and aRemoveItem is forced
        // to true whatever the caller passed.
        if (DateHelper.equal(aMaster.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToMasterArray(getMasterHistory().setItem(aMaster, aRemoveItem));
        } else {
            aRemoveItem = true;
            changedArray = listToMasterArray(getMasterHistory().addItem(aMaster, aRemoveItem));
        }
        for (Master element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    private Master[] listToMasterArray(List<Master> aList) {
        // Sizes the target array to the list, so toArray fills it without allocating a second one.
        Master[] masterData = new Master[aList.size()];
        return aList.toArray(masterData);
    }

    public Master[] getMasterTimePeriods(Master aPtpo) {
        // Returns the periods of the master history related to the given master, as
        // PersonnelHistory.getPeriods defines them.
        return getMasterHistory().getPeriods(aPtpo);
    }

    public Tax getActiveTax() {
        // Same open-ended lookup as getActiveMaster, but a missing row raises a data-not-found
        // persistency exception rather than a history exception; several rows return the first.
        Tax[] tax = getITaxPM().query(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                        Restrictions.eq("validuntil", VDate.getDateMaxAsString())
                }), true);
        if (tax.length == 0) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
        }
        return tax[0];
    }

    public Tax[] getActiveEffectiveTaxHistory() {
        // Current effective view of the tax history at the maximum effective date.
        List<Tax> items = getTaxHistory().getItems(VDate.getDateMax());
        return items.toArray(new Tax[items.size()]);

    }

    public Tax[] getEffectiveTaxHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        // A null time point is rejected before any lookup.
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getTaxHistory(aEffectivTimePoint);
    }

    public Tax[] getTaxHistory(Date aEffectivTimePoint) {
        requireLoaded();
        // A new employee has no tax rows, so no wrapper is built.
        if (isNew()) {
            return new Tax[0];
        } else {
            return listToTaxArray(getTaxHistory().getItems(aEffectivTimePoint));
        }
    }

    public PersonnelHistory<Tax> getTaxHistory() {
        requireLoaded();
        // Built once from getEETaxHistory and reused.
        if (mTaxHistory == null) {
            mTaxHistory = new PersonnelHistory<Tax>(getEETaxHistory());
        }
        return mTaxHistory;
    }

    public Tax[] getEETaxHistory() {
        if (isNew()) {
            return new Tax[0];
        } else {
            return getITaxPM().getTaxHistory(this);
        }
    }

    public Tax getTax(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        // May throw when no tax period covers both dates; getTaxOrNull below returns null in that
        // case instead.
        return getTaxHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public Tax getTaxOrNull(Date aEffectiveFrom, Date aValidFrom) {
        requireLoaded();
        return getTaxHistory().getItemOrNull(aEffectiveFrom, aValidFrom);
    }

    public void addTaxHistory(Tax aTax, boolean aRemoveItem) throws BusinessDomainException {
        // Validates attributes, then performs exactly the insertion of addTaxHistoryInternal,
        // which callers can use directly to skip the check.
        aTax.checkAttributes();
        addTaxHistoryInternal(aTax, aRemoveItem);
    }

    public void addTaxHistoryInternal(Tax aTax, boolean aRemoveItem) throws BusinessDomainException {
        Tax[] changedArray = listToTaxArray(getTaxHistory().addItem(aTax, aRemoveItem));
        // A single returned item moves the passed tax to the day after journalized-until; every
        // returned item is then made saveable and registered.
        if (changedArray.length == 1) {
            aTax.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }
        for (Tax element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setTaxHistory(Tax aTax, boolean aRemoveItem, Date aOldEffectiveFrom) throws BusinessDomainException {
        aTax.checkAttributes();
        // Checked variant; setTaxHistoryInternal below performs the same change without
        // checkAttributes.
        setTaxHistoryInternal(aTax, aRemoveItem, aOldEffectiveFrom);
    }

    public void setTaxHistoryInternal(Tax aTax, boolean aRemoveItem, Date aOldEffectiveFrom) throws BusinessDomainException {
        Tax[] changedArray;
        // An unchanged effective-from replaces in place; otherwise the tax is inserted with
        // removal forced on.
        if (DateHelper.equal(aTax.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToTaxArray(getTaxHistory().setItem(aTax, aRemoveItem));
        } else {
            aRemoveItem = true;
            changedArray = listToTaxArray(getTaxHistory().addItem(aTax, aRemoveItem));
        }
        for (Tax element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    private Tax[] listToTaxArray(List<Tax> aList) {
        Tax[] TaxData = new Tax[aList.size()];
        return aList.toArray(TaxData);
    }

    public Tax[] getTaxTimePeriods(Tax aPtpo) {
        // Related periods of the tax history for the given item.
        return getTaxHistory().getPeriods(aPtpo);
    }

    public Insurance getActiveInsurance() {
        // Open-ended insurance row in both dimensions; none found raises data-not-found, several
        // return the first.
        Insurance[] ins = getIInsurancePM().query(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                        Restrictions.eq("validuntil", VDate.getDateMaxAsString())
                }), true);
        if (ins.length == 0) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
        }
        return ins[0];
    }

    public Insurance[] getActiveEffectiveInsuranceHistory() {
        // Current effective view of the insurance history.
        List<Insurance> items = getInsuranceHistory().getItems(VDate.getDateMax());
        return items.toArray(new Insurance[items.size()]);

    }

    public Insurance[] getEffectiveInsuranceHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getInsuranceHistory(aEffectivTimePoint);
    }

    public Insurance[] getInsuranceHistory(Date aEffectivTimePoint) {
        requireLoaded();
        // A new employee returns an empty array without building the wrapper.
        if (isNew()) {
            return new Insurance[0];
        } else {
            return listToInsuranceArray(getInsuranceHistory().getItems(aEffectivTimePoint));
        }
    }

    public PersonnelHistory<Insurance> getInsuranceHistory() {
        requireLoaded();
        // Built once from getEEInsuranceHistory and reused.
        if (mInsuranceHistory == null) {
            mInsuranceHistory = new PersonnelHistory<Insurance>(getEEInsuranceHistory());
        }
        return mInsuranceHistory;
    }

    public Insurance[] getEEInsuranceHistory() {
        if (isNew()) {
            return new Insurance[0];
        } else {
            return getIInsurancePM().getInsuranceHistory(this);
        }
    }

    public Insurance getInsurance(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        // Used by the contribution checks, journalize and the age part-time check; a missing
        // period surfaces as a BusinessDomainException.
        return getInsuranceHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public void addInsuranceHistory(Insurance aInsurance, boolean aRemoveItem) throws BusinessDomainException {
        // Full attribute check before insertion; addInsuranceHistoryInternal below validates only
        // the dates.
        aInsurance.checkAttributes();

        Insurance[] changedArray = listToInsuranceArray(getInsuranceHistory().addItem(aInsurance, aRemoveItem));

        // Exactly one returned item moves the passed insurance to the day after journalized-until.
        if (changedArray.length == 1) {
            aInsurance.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }
        for (Insurance element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    /**
     * Fuegt Item in die History ein, ohne die Attribute zu ueberpruefen.
     * Sollte man nur benutzen, wenn Gewissheit herrscht, dass alle Attribute
     * schon korrekt sind.
     */
    public void addInsuranceHistoryInternal(Insurance aInsurance, boolean aRemoveItem)
            throws BusinessDomainException {
        // Only the dates are validated here, unlike the full checkAttributes of
        // addInsuranceHistory; the insertion and saving steps are the same.
        aInsurance.checkDates();

        Insurance[] changedArray = listToInsuranceArray(getInsuranceHistory().addItem(aInsurance, aRemoveItem));

        if (changedArray.length == 1) {
            aInsurance.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }
        for (Insurance element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setInsuranceHistory(Insurance aInsurance, boolean aRemoveItem, Date aOldEffectiveFrom)
            throws BusinessDomainException {
        // Delegates with attribute checking switched on.
        setInsuranceHistory(aInsurance, aRemoveItem, aOldEffectiveFrom, true);
    }

    public void setInsuranceHistory(Insurance aInsurance, boolean aRemoveItem, Date aOldEffectiveFrom,
                                    boolean aCheckAttributes) throws BusinessDomainException {
        // The caller may switch the attribute check off; the history change itself is identical
        // either way.
        if (aCheckAttributes) {
            aInsurance.checkAttributes();
        }
        Insurance[] changedArray;

        if (DateHelper.equal(aInsurance.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToInsuranceArray(getInsuranceHistory().setItem(aInsurance, aRemoveItem));
        } else {
            aRemoveItem = true;
            // On a changed effective-from the item is made read-only and then inserted with
            // removal forced on; the loop below makes every item addItem returned saveable.
            aInsurance.makeReadOnly();
            changedArray = listToInsuranceArray(getInsuranceHistory().addItem(aInsurance, aRemoveItem));
        }
        for (Insurance element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    /**
     * Fuegt Item in die History ein, ohne die Attribute zu ueberpruefen.
     * Sollte man nur benutzen, wenn Gewissheit herrscht, dass alle Attribute
     * schon korrekt sind.
     */
    public void setInsuranceHistoryInternal(Insurance aInsurance, boolean aRemoveItem, Date aOldEffectiveFrom)
            throws BusinessDomainException {
        // Validates dates only, as addInsuranceHistoryInternal does.
        aInsurance.checkDates();
        Insurance[] changedArray;

        if (DateHelper.equal(aInsurance.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToInsuranceArray(getInsuranceHistory().setItem(aInsurance, aRemoveItem));
        } else {
            aRemoveItem = true;
            // Same read-only-then-insert handling as the checked variant above.
            aInsurance.makeReadOnly();
            changedArray = listToInsuranceArray(getInsuranceHistory().addItem(aInsurance, aRemoveItem));
        }
        for (Insurance element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    private Insurance[] listToInsuranceArray(List<Insurance> aList) {
        Insurance[] insurancedata = new Insurance[aList.size()];
        return aList.toArray(insurancedata);
    }

    public Insurance[] getInsuranceTimePeriods(Insurance aPtpo) {
        // Related periods of the insurance history for the given item.
        return getInsuranceHistory().getPeriods(aPtpo);
    }

    // InsuranceChild History /////////////////////////////////////////
    public InsuranceChild[] getActiveEffectiveInsuranceChildHistory() {
        // Current effective view of the child-insurance history.
        List<InsuranceChild> items = getInsuranceChildHistory().getItems(VDate.getDateMax());
        return items.toArray(new InsuranceChild[items.size()]);
    }

    public InsuranceChild getActiveInsuranceChild() {
        // Open-ended lookup passing an empty Order array instead of null; none found raises
        // data-not-found, several return the first.
        InsuranceChild[] bos = getIInsuranceChildPM().query(new Order[0],
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                        Restrictions.eq("validuntil", VDate.getDateMaxAsString())
                }),
                true);
        if (bos.length == 0) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
        }
        return bos[0];
    }

    public InsuranceChild[] getEffectiveInsuranceChildHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        // A null time point is rejected before any lookup.
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getInsuranceChildHistory(aEffectivTimePoint);
    }

    public InsuranceChild[] getInsuranceChildHistory(Date aEffectivTimePoint) {
        requireLoaded();
        // A new employee returns an empty array.
        if (isNew()) {
            return new InsuranceChild[0];
        } else {
            return listToInsuranceChildArray(getInsuranceChildHistory().getItems(aEffectivTimePoint));
        }
    }

    public PersonnelHistory<InsuranceChild> getInsuranceChildHistory() {
        requireLoaded();
        // Built once from the stored child-insurance history and reused.
        if (mInsuranceChildHistory == null) {
            mInsuranceChildHistory = new PersonnelHistory<InsuranceChild>(getEEInsuranceChildHistory());
        }
        return mInsuranceChildHistory;
    }

    public InsuranceChild[] getEEInsuranceChildHistory() {
        if (isNew()) {
            return new InsuranceChild[0];
        } else {
            return getIInsuranceChildPM().getInsuranceChildHistory(this);
        }
    }

    public InsuranceChild getInsuranceChild(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        // May throw when no child-insurance period covers both dates.
        return getInsuranceChildHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public void addInsuranceChildHistory(InsuranceChild aBo, boolean aRemoveItem) throws BusinessDomainException {
        // Checked insertion; a single returned item is moved to the day after journalized-until
        // before all returned items are saved.
        aBo.checkAttributes();
        InsuranceChild[] changedArray = listToInsuranceChildArray(getInsuranceChildHistory()
                .addItem(aBo, aRemoveItem));

        if (changedArray.length == 1) {
            aBo.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }

        for (InsuranceChild element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setInsuranceChildHistory(InsuranceChild aBo, boolean aRemoveItem, Date aOldEffectiveFrom)
            throws BusinessDomainException {
        aBo.checkAttributes();
        InsuranceChild[] changedArray;

        // An unchanged effective-from replaces in place; a changed one makes the item read-only
        // and inserts it with removal forced on.
        if (DateHelper.equal(aBo.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToInsuranceChildArray(getInsuranceChildHistory().setItem(aBo, aRemoveItem));
        } else {
            aRemoveItem = true;
            aBo.makeReadOnly();
            changedArray = listToInsuranceChildArray(getInsuranceChildHistory().addItem(aBo, aRemoveItem));
        }

        for (InsuranceChild element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    private InsuranceChild[] listToInsuranceChildArray(List<InsuranceChild> aList) {
        InsuranceChild[] eeVBLUData = new InsuranceChild[aList.size()];
        return aList.toArray(eeVBLUData);
    }

    public InsuranceChild getInsuranceChildOrNull(Date aEffectiveFrom, Date aValidFrom) {
        // Returns null instead of throwing when no child-insurance period covers both dates.
        requireLoaded();
        return getInsuranceChildHistory().getItemOrNull(aEffectiveFrom, aValidFrom);
    }

    // Employment History /////////////////////////////////////////////////
    @Override
    public Employment getActiveEmployment() throws BusinessDomainException {
        // Open-ended employment row in both dimensions; absence raises a no-history exception, as
        // in getActiveMaster.
        Date maxDate = VDate.getDateMax();
        Employment[] et = getEmploymentPM().query(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", DateMapper.toString(maxDate)),
                        Restrictions.eq("validuntil", DateMapper.toString(maxDate))
                }), true);
        if (et.length == 0) {
            throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(getObjectid(), maxDate, maxDate);
        }
        return et[0];
    }

    public Employment[] getActiveEffectiveEmploymentHistory() {
        // Goes through getEmploymentHistory(Date), so a new employee yields an empty array.
        // getStartOfHistory, getMinimumDateOfEntry and several withdrawal helpers build on this
        // view.
        return getEmploymentHistory(VDate.getDateMax());
    }

    public Employment[] getEffectiveEmploymentHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        // A null time point is rejected before any lookup.
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getEmploymentHistory(aEffectivTimePoint);
    }

    public Employment[] getEmploymentHistory(Date aEffectiveTimePoint) {
        requireLoaded();
        // A new employee returns an empty array.
        if (isNew()) {
            return new Employment[0];
        } else {
            return listToEmploymentArray(getEmploymentHistory().getItems(aEffectiveTimePoint));
        }
    }

    public Employment[] getEmploymentHistory(Date aEffectiveTimePoint, Date aTimeSpanStart, Date aTimeSpanEnd) {
        requireLoaded();
        // Returns the periods effective at the given point that overlap the time span, as
        // getPeriods selects them; a new employee gets an empty array.
        if (isNew()) {
            return new Employment[0];
        } else {
            List<Employment> ptpoList =
                    getEmploymentHistory().getPeriods(aEffectiveTimePoint, aTimeSpanStart, aTimeSpanEnd);
            return ptpoList.toArray(new Employment[ptpoList.size()]);
        }
    }

    public PersonnelHistory<Employment> getEmploymentHistory() {
        requireLoaded();
        // Built once from getEEEmploymentHistory and reused by every later call.
        if (mEmploymentHistory == null) {
            mEmploymentHistory = new PersonnelHistory<Employment>(getEEEmploymentHistory());
        }
        return mEmploymentHistory;
    }

    public Employment[] getEEEmploymentHistory() {
        // New employees have no stored employment rows.
        if (isNew()) {
            return new Employment[0];
        }

        return getEmploymentPM().getEmploymentHistory(this);
    }

    public Employment getEmployment(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        // May throw when no employment period covers both dates.
        return getEmploymentHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public void addEmploymentHistory(Employment et, boolean aRemoveItem) throws BusinessDomainException {
        // Checked insertion; a single returned item gets an effective-from one day after
        // journalized-until.
        et.checkAttributes();
        Employment[] changedArray = listToEmploymentArray(getEmploymentHistory().addItem(et, aRemoveItem));

        if (changedArray.length == 1) {
            et.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }

        for (Employment element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

	/**
	 * The employee with its employment and work histories, the per-employee lists
	 * of payment, bank, wage factor, holiday, pension and relative records, and
	 * the effective-time filters that select from those lists.
	 */

	/**
	 * Changes the given Employment history
	 * 
	 * @param et
	 *            The Employment to change
	 * @param removeNew
	 *            if true then old interval will be removed
	 * @param oldEffectiveFrom
	 *            The effectiveFrom date of the TP to change
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public void setEmploymentHistory(Employment et, boolean removeNew, Date oldEffectiveFrom)
			throws BusinessDomainException {
		// Unlike the other set methods, a changed effective-from does not force removal here: the
		// caller's removeNew reaches addItem unchanged, and the item is not made read-only.
		et.checkAttributes();
		Employment[] changedArray;
		if (DateHelper.equal(et.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToEmploymentArray(getEmploymentHistory().setItem(et, removeNew));
		} else {
			changedArray = listToEmploymentArray(getEmploymentHistory().addItem(et, removeNew));
		}
		for (Employment element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private Employment[] listToEmploymentArray(List<Employment> list) {
		Employment[] etData = new Employment[list.size()];
		return list.toArray(etData);
	}

	/**
	 * Returns all Employments of current EE that are concurrent with given period
	 * 
	 * @param ptpo
	 *            The Employment for checking the EE
	 * @return the list of found Employments
	 */
	public Employment[] getEmploymentTimePeriods(Employment ptpo) {
		// Related periods of the employment history for the given item.
		return getEmploymentHistory().getPeriods(ptpo);
	}

	/**
	 * Returns the EEWork that is open-ended in both effectiveness and validness
	 * 
	 * @return the EEWork instance
	 */
	public EEWork getActiveEEWork() {
		// Queries the persistency manager directly for the row open-ended in both dimensions; none
		// raises data-not-found.
		EEWork[] eeWork = EEWorkPersistencyManager.query(null,
				Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate.getDateMaxAsString()) }), true);
		if (eeWork.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		return eeWork[0];
	}

	/**
	 * Returns the EEWork instances effective at the maximum date
	 * 
	 * @return the EEWork array
	 */
	public EEWork[] getActiveEffectiveEEWorkHistory() {
		// Effective view of the work history at the maximum date.
		List<EEWork> items = getWorkHistory().getItems(VDate.getDateMax());
		return items.toArray(new EEWork[items.size()]);
	}

	/**
	 * Returns the EEWork instances for given timepoint
	 * 
	 * @param effectivTimePoint
	 *            The  timepoint
	 * @return the EEWork array
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public EEWork[] getEffectiveEEWorkHistory(Date effectivTimePoint) throws BusinessDomainException {
		// A null time point is rejected before any lookup.
		if (effectivTimePoint == null) {
			throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
		}
		return getEEWorkHistory(effectivTimePoint);
	}

	/**
	 * Returns the EEWork instances for this EE at effectiveTimePoint
	 * 
	 * @param effectivTimePoint
	 *            the timepoint at which the EEWork are valid
	 * @return the EEWork array
	 */
	public EEWork[] getEEWorkHistory(Date effectivTimePoint) {
		requireLoaded();
		// A new employee returns an empty array.
		if (isNew()) {
			return new EEWork[0];
		}
		return listToEEWorkArray(getWorkHistory().getItems(effectivTimePoint));
	}

	/**
	 * Returns the EEWork List (full history)
	 * 
	 * @return the EEWork List
	 */
	public PersonnelHistory<EEWork> getWorkHistory() {
		requireLoaded();
		// Built once from the full stored history returned by the no-argument getEEWorkHistory.
		if (mEEWorkHistory == null) {
			mEEWorkHistory = new PersonnelHistory<EEWork>(getEEWorkHistory());
		}
		return mEEWorkHistory;
	}

	/**
	 * Returns the EEWork List (full history)
	 * 
	 * @return the EEWork List
	 */
	public EEWork[] getEEWorkHistory() {
		// New employees have no stored work rows.
		if (isNew()) {
			return new EEWork[0];
		}
		return EEWorkPersistencyManager.getEEWorkHistory(this);
	}

	/**
	 * Returns the EEWork for given timepoints
	 * 
	 * @param effectiveFrom
	 *            The effectivv timepoint
	 * @param validFrom
	 *            The valid timepoint
	 * @return the EEWork instance
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public EEWork getEEWork(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		// No requireLoaded here, but getWorkHistory performs it; throws when no work period covers
		// both dates.
		return getWorkHistory().getItem(effectiveFrom, validFrom);
	}

	/**
	 * Returns the EEWork or null for given timepoints
	 * 
	 * @param effectiveFrom
	 *            The the effective timepoint
	 * @param validFrom
	 *            The the valid timepoint
	 * @return the EEWork instance or null
	 */
	public EEWork getEEWorkOrNull(Date effectiveFrom, Date validFrom) {
		// Returns null instead of an exception when nothing covers the dates.
		return getWorkHistory().getItemOrNull(effectiveFrom, validFrom);
	}

	/**
	 * Returns the EE Work for given validFrom timepoint
	 * 
	 * @param validFrom
	 *            the timepoint
	 * @return the EE Work instance
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public EEWork getLastEffectiveEEWork(Date validFrom) throws BusinessDomainException {
		// Uses the maximum effective date, so the result is the latest effective version valid at
		// validFrom.
		return getWorkHistory().getItem(VDate.getDateMax(), validFrom);
	}

	/**
	 * Adds the given EEWork history
	 * 
	 * @param eeWork
	 *            The EEWork to define
	 * @param removeNew
	 *            if true then old interval will be removed
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public void addEEWorkHistory(EEWork eeWork, boolean removeNew) throws BusinessDomainException {
		// Checked insertion; a single returned item is moved to the day after journalized-until.
		eeWork.checkAttributes();
		EEWork[] changedArray = listToEEWorkArray(getWorkHistory().addItem(eeWork, removeNew));
		if (changedArray.length == 1) {
			eeWork.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
		}
		for (EEWork element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	/**
	 * Changes the given EEWork history
	 * 
	 * @param eeWork
	 *            The EEWork to change
	 * @param removeNew
	 *            if true then old interval will be removed
	 * @param oldEffectiveFrom
	 *            The effectiveFrom date of the TP to change
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public void setEEWorkHistory(EEWork eeWork, boolean removeNew, Date oldEffectiveFrom)
			throws BusinessDomainException {
		EEWork[] changedArray;
		// Checked first; an unchanged effective-from replaces in place, a changed one inserts with
		// removal forced on.
		eeWork.checkAttributes();
		if (DateHelper.equal(eeWork.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToEEWorkArray(getWorkHistory().setItem(eeWork, removeNew));
		} else {
			removeNew = true;
			changedArray = listToEEWorkArray(getWorkHistory().addItem(eeWork, removeNew));
		}
		for (EEWork element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private EEWork[] listToEEWorkArray(List<EEWork> list) {
		EEWork[] eeWorkData = new EEWork[list.size()];
		return list.toArray(eeWorkData);
	}

	/**
	 * Returns all EEWork of current EE that are concurrent with given period
	 * 
	 * @param ptpo
	 *            The EEWork for checking the EE
	 * @return the list of found EEWork
	 */
	public EEWork[] getEEWorkTimePeriods(EEWork ptpo) {
		// Related periods of the work history for the given item.
		return getWorkHistory().getPeriods(ptpo);
	}

	/**
	 * Returns all EEWageFactors of this EE
	 * 
	 * @return EEWageFactor array
	 */
	public EEWageFactor[] getEEWageFactors() {
		// A new employee gets an empty array; otherwise rows are loaded once and cached, an empty
		// cache counting as not loaded.
		if (isNew()) {
			return new EEWageFactor[0];
		}
		if (mEEWageFactors.length == 0) {
			mEEWageFactors = getIEEWageFactorPM().getEEWageFactors(this);
		}
		return mEEWageFactors;
	}

	/**
	 * Returns the EEWageFactorTP for given WageFactor and timepoints
	 * 
	 * @param wageFactor
	 *            The WageFactor for the search
	 * @param effectiveFrom
	 *            The the effective timepoint
	 * @param validFrom
	 *            The the valid timepoint
	 * @return the EEWageFactorTP instance
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public EEWageFactorTP getEEWageFactorTP(WageFactor wageFactor, Date effectiveFrom, Date validFrom)
			throws BusinessDomainException {
		// Scans every wage factor and keeps the TP of the last one whose wage factor has the same
		// object id, so a later match overrides an earlier one; returns null when none matches.
		// The TP lookup on a matching element may throw.
		EEWageFactor[] eewf = getEEWageFactors();
		EEWageFactorTP eewftp = null;
		for (EEWageFactor element : eewf) {
			if (StringMapper.equal(element.getWageFactor().getObjectid(), wageFactor.getObjectid())) {
				eewftp = element.getEEWageFactorTP(effectiveFrom, validFrom);
			}
		}
		return eewftp;
	}

	/**
	 * Returns all FixedPayments of this EE
	 * 
	 * @return FixedPayments array
	 */
	public FixedPayment[] getFixedPayments() {
		// Lazy load with the empty-array marker, empty for a new employee.
		if (isNew()) {
			return new FixedPayment[0];
		}
		if (mFixedPayments.length == 0) {
			mFixedPayments = getIFixedPaymentPM().getFixedPayments(this);
		}
		return mFixedPayments;
	}

	/**
	 * Returns the EEHolidayYear instances
	 * 
	 * @return the EEHolidayYear instances
	 */
	public EEHolidayYear[] getEEHolidayYears() {
		// Null marks not loaded, so an empty result is cached as well.
		if (isNew()) {
			return new EEHolidayYear[0];
		}
		if (mEEHolidayYears == null) {
			mEEHolidayYears = EEHolidayYearPersistencyManager.getEEHolidayYears(this);
		}
		return mEEHolidayYears;
	}

	/**
	 * Returns the EEHolidayYearTP instances for given filters
	 * 
	 * @param sort
	 *            Sort parameters
	 * @param filters
	 *            Filter parameters
	 * @param readOnly
	 *            Flag whether the result is read-only
	 * @return the array of found EEHolidayYearTP instances
	 */

	public EEHolidayYearTP[] getEEHolidayYearsTP(Order[] sort, Criterion filters,
			boolean readOnly) {
		// The filters reach the query unchanged, so the caller's criterion alone decides which
		// employee's rows come back; a new employee returns an empty array without querying.
		if (isNew()) {
			return new EEHolidayYearTP[0];
		}
		return EEHolidayYearTPPersistencyManager.queryAll(sort, filters, readOnly);
	}

	/**
	 * Returns the EEAbsentTime instances
	 * 
	 * @return the EEAbsentTime instances
	 */
	public EEAbsentTime[] getEEAbsentTimes() {
		// Lazy load with the empty-array marker, empty for a new employee.
		if (isNew()) {
			return new EEAbsentTime[0];
		}
		if (mEEAbsentTimes.length == 0) {
			mEEAbsentTimes = EEAbsentTimePersistencyManager.getEEAbsentTimes(this);
		}
		return mEEAbsentTimes;
	}

	/**
	 * Returns the EEAbsentTimeTP instances for given filters
	 * 
	 * @param sort
	 *            Sort parameters
	 * @param filters
	 *            Filter parameters
	 * @param readOnly
	 *            Flag whether the result is read-only
	 * @return the array of found EEAbsentTimeTP instances
	 */
	public EEAbsentTimeTP[] getEEAbsentTimesTP(Order[] sort, Criterion filters,
			boolean readOnly) {
		// The filters reach the query unchanged; a new employee returns an empty array without
		// querying.
		if (isNew()) {
			return new EEAbsentTimeTP[0];
		}
		return EEAbsentTimeTPPersistencyManager.queryAll(sort, filters, readOnly);
	}

	/**
	 * Returns the EEDisability instances
	 * 
	 * @return the EEDisability instances
	 */
	public EEDisability[] getEEDisabilities() {
		// Lazy load with the empty-array marker.
		if (isNew()) {
			return new EEDisability[0];
		}
		if (mEEDisabilities.length == 0) {
			mEEDisabilities = EEDisabilityPersistencyManager.getEEDisabilities(this);
		}
		return mEEDisabilities;
	}

	/**
	 * Returns the EEDisabilityTP instances for given filters
	 * 
	 * @param sort
	 *            Sort parameters
	 * @param filters
	 *            Filter parameters
	 * @param readOnly
	 *            Flag whether the result is read-only
	 * @return the array of found EEDisabilityTP instances
	 */

	public EEDisabilityTP[] getEEDisabilitiesTP(Order[] sort, Criterion filters,
			boolean readOnly) {
		// Filters passed through unchanged; empty for a new employee.
		if (isNew()) {
			return new EEDisabilityTP[0];
		}
		return EEDisabilityTPPersistencyManager.queryAll(sort, filters, readOnly);
	}

	/**
	 * Returns the EEAttachment instances
	 * 
	 * @return the EEAttachment instances
	 */
	public EEAttachment[] getEEAttachments() {
		// Lazy load with the empty-array marker.
		if (isNew()) {
			return new EEAttachment[0];
		}
		if (mEEAttachments.length == 0) {
			mEEAttachments = EEAttachmentPersistencyManager.getEEAttachments(this);
		}
		return mEEAttachments;
	}

	/**
	 * Returns the EEAttachmentTP instances for given filters
	 * 
	 * @param sort
	 *            Sort parameters
	 * @param filters
	 *            Filter parameters
	 * @param readOnly
	 *            Flag whether the result is read-only
	 * @return the array of found EEAttachmentTP instances
	 */
	public EEAttachmentTP[] getEEAttachmentsTP(Order[] sort, Criterion filters,
			boolean readOnly) {
		// Filters passed through unchanged; empty for a new employee.
		if (isNew()) {
			return new EEAttachmentTP[0];
		}
		return EEAttachmentTPPersistencyManager.queryAll(sort, filters, readOnly);
	}

	/**
	 * Returns the all EEBankDetails instances for this EE
	 * 
	 * @return the EEBankDetails array
	 */
	public EEBankDetails[] getEEBankDetails() {
		// Lazy load through the bank-details bean with the empty-array marker.
		if (isNew()) {
			return new EEBankDetails[0];
		}
		if (mEEBankDetails.length == 0) {
			mEEBankDetails = getIEEBankDetailsPM().getEEBankDetails(this);
		}
		return mEEBankDetails;
	}

	/**
	 * Returns the EEBankDetailsTP list
	 * 
	 * @param effectiveTimePoint
	 *            the effectiveTimePoint
	 * @param validTimePoint
	 *            the validTimePoint
	 * @return the EEBankDetailsTP List
	 */
	public EEBankDetailsTP[] getEEBankDetailsTPs(Date effectiveTimePoint, Date validTimePoint) {
		if (isNew()) {
			return new EEBankDetailsTP[0];
		}
		// The time filtering is delegated to the TP persistency manager, which receives this
		// employee and both points.
		return getIEEBankDetailsTPPM().getEEBankDetailsTPs(this, effectiveTimePoint,
				validTimePoint);
	}

	/**
	 * Returns the EELoan instances
	 * 
	 * @return the EELoan instances
	 */
	public EELoan[] getEELoans() {
		// Lazy load with the empty-array marker, empty for a new employee.
		if (isNew()) {
			return new EELoan[0];
		}
		if (mEELoans.length == 0) {
			mEELoans = EELoanPersistencyManager.getEELoans(this);
		}
		return mEELoans;
	}

	/**
	 * Returns the EEPaymentDeduction instances
	 * 
	 * @return the EEPaymentDeduction instances
	 */
	public EEPaymentDeduction[] getEEPaymentDeductions() {
		// Lazy load with the empty-array marker.
		if (isNew()) {
			return new EEPaymentDeduction[0];
		}
		if (mEEPaymentDeductions.length == 0) {
			mEEPaymentDeductions = EEPaymentDeductionPersistencyManager.getEEPaymentDeductions(this);
		}
		return mEEPaymentDeductions;
	}

	/**
	 * Returns the EEPensionScheme instances
	 * 
	 * @return the EEPensionScheme instances
	 */
	public EEPensionScheme[] getEEPensionSchemes() {
		// Lazy load with the empty-array marker.
		if (isNew()) {
			return new EEPensionScheme[0];
		}
		if (mEEPensionSchemes.length == 0) {
			mEEPensionSchemes = EEPensionSchemePersistencyManager.getEEPensionSchemes(this);
		}
		return mEEPensionSchemes;
	}

	/**
	 * Returns the VarPayment instances
	 * 
	 * @return the VarPayment instances
	 */
	public VarPayment[] getVarPayments() {
		// Lazy load with the empty-array marker.
		if (isNew()) {
			return new VarPayment[0];
		}
		if (mVarPayments.length == 0) {
			mVarPayments = VarPaymentPersistencyManager.getVarPayments(this);
		}
		return mVarPayments;
	}

	private EEWageFactorTP[] getEEWageFactorHistory() {
		// Flattens the TPs of every wage factor into one array, casting each from the base timed
		// type while copying; no wage factors give an empty array.
		EEWageFactor[] wfArray = getEEWageFactors();
		if (wfArray.length > 0) {
			List<EEWageFactorTP> list = new ArrayList<EEWageFactorTP>();
			for (EEWageFactor element : wfArray) {
				EEWageFactorTP[] eeWageFactorTPs = element.getEEWageFactorTPs();
				for (PersonnelTimedPersistenceObject eeWageFactorTP : eeWageFactorTPs) {
					EEWageFactorTP eewageFactorTP = (EEWageFactorTP) eeWageFactorTP;
					list.add(eewageFactorTP);
				}
			}
			EEWageFactorTP[] array = new EEWageFactorTP[list.size()];
			return list.toArray(array);
		}
		return new EEWageFactorTP[0];

	}

	public EEWageFactorTP[] getEffectiveEEWageFactors(Date effectiveTimePoint, Date validTimePoint) {
		EEWageFactorTP[] wftpArray = getEEWageFactorHistory();
		if (wftpArray.length > 0) {
			List<EEWageFactorTP> list = new ArrayList<EEWageFactorTP>();
			for (EEWageFactorTP element : wftpArray) {
				// Keeps a TP when it is effective at effectiveTimePoint or starts later, and
				// likewise for validness. For a valid point on the 1st of a month, a TP valid from
				// the 15th is kept because it begins later, while one that ended the day before is
				// dropped.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			EEWageFactorTP[] array = new EEWageFactorTP[list.size()];
			return list.toArray(array);
		}
		return new EEWageFactorTP[0];
	}

	private FixedPaymentTP[] getFixedPaymentHistory() {
		// Flattens the TPs of every fixed payment into one array.
		FixedPayment[] fpArray = getFixedPayments();
		if (fpArray.length > 0) {
			List<FixedPaymentTP> list = new ArrayList<FixedPaymentTP>();
			for (FixedPayment element : fpArray) {
				FixedPaymentTP[] fixedPaymentTPs = element.getFixedPaymentTPs();
				for (PersonnelTimedPersistenceObject fixedPaymentTP : fixedPaymentTPs) {
					FixedPaymentTP fptp = (FixedPaymentTP) fixedPaymentTP;
					list.add(fptp);
				}
			}
			FixedPaymentTP[] array = new FixedPaymentTP[list.size()];
			return list.toArray(array);
		}
		return new FixedPaymentTP[0];
	}

	public FixedPaymentTP[] getEffectiveFixedPayments(Date effectiveTimePoint, Date validTimePoint) {
		FixedPaymentTP[] fptpArray = getFixedPaymentHistory();
		if (fptpArray.length > 0) {
			List<FixedPaymentTP> list = new ArrayList<FixedPaymentTP>();
			for (FixedPaymentTP element : fptpArray) {
				// Same current-or-later rule as getEffectiveEEWageFactors, applied to fixed
				// payments in both dimensions.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			FixedPaymentTP[] array = new FixedPaymentTP[list.size()];
			return list.toArray(array);
		}
		return new FixedPaymentTP[0];
	}

	private EEPensionSchemeTP[] getPensionSchemeHistory() {
		// Flattens the TPs of every pension scheme.
		EEPensionScheme[] psArray = getEEPensionSchemes();
		if (psArray.length > 0) {
			List<EEPensionSchemeTP> list = new ArrayList<EEPensionSchemeTP>();
			for (EEPensionScheme element : psArray) {
				EEPensionSchemeTP[] eePensionSchemeTPs = element.getEEPensionSchemeTPs();
				for (PersonnelTimedPersistenceObject eePensionSchemeTP : eePensionSchemeTPs) {
					EEPensionSchemeTP eptp = (EEPensionSchemeTP) eePensionSchemeTP;
					list.add(eptp);
				}
			}
			EEPensionSchemeTP[] array = new EEPensionSchemeTP[list.size()];
			return list.toArray(array);
		}
		return new EEPensionSchemeTP[0];
	}

	public EEPensionSchemeTP[] getEffectivePensionSchemes(Date effectiveTimePoint, Date validTimePoint) {
		EEPensionSchemeTP[] pstpArray = getPensionSchemeHistory();
		if (pstpArray.length > 0) {
			List<EEPensionSchemeTP> list = new ArrayList<EEPensionSchemeTP>();
			for (EEPensionSchemeTP element : pstpArray) {
				// Same current-or-later rule in both dimensions, applied to pension schemes.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			EEPensionSchemeTP[] array = new EEPensionSchemeTP[list.size()];
			return list.toArray(array);
		}
		return new EEPensionSchemeTP[0];
	}

	private EEHolidayYearTP[] getEEHolidayYearHistory() {
		// Flattens the TPs of every holiday year.
		EEHolidayYear[] boArray = getEEHolidayYears();
		if (boArray.length > 0) {
			List<EEHolidayYearTP> list = new ArrayList<EEHolidayYearTP>();
			for (EEHolidayYear element : boArray) {
				EEHolidayYearTP[] eeHolidayYearTPs = element.getEEHolidayYearTPs();
				for (PersonnelTimedPersistenceObject eeHolidayYearTP : eeHolidayYearTPs) {
					EEHolidayYearTP tp = (EEHolidayYearTP) eeHolidayYearTP;
					list.add(tp);
				}
			}
			EEHolidayYearTP[] result = new EEHolidayYearTP[list.size()];
			return list.toArray(result);
		}
		return new EEHolidayYearTP[0];
	}

	public EERelativeTP[] getEffectiveEERelatives(Date effectiveTimePoint, Date validTimePoint) {
		EERelativeTP[] tpArray = getEERelativesHistory();
		if (tpArray.length > 0) {
			List<EERelativeTP> list = new ArrayList<EERelativeTP>();
			for (EERelativeTP element : tpArray) {
				// Same current-or-later rule, applied to relatives of any degree; the evaluation
				// variant further down uses strict containment instead.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			EERelativeTP[] result = new EERelativeTP[list.size()];
			return list.toArray(result);
		}
		return new EERelativeTP[0];
	}

	public EEHolidayYearTP[] getEffectiveEEHolidayYears(Date effectiveTimePoint, Date validTimePoint) {
		EEHolidayYearTP[] tpArray = getEEHolidayYearHistory();
		if (tpArray.length > 0) {
			List<EEHolidayYearTP> list = new ArrayList<EEHolidayYearTP>();
			for (EEHolidayYearTP element : tpArray) {
				// Same current-or-later rule, applied to holiday years.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			EEHolidayYearTP[] result = new EEHolidayYearTP[list.size()];
			return list.toArray(result);
		}
		return new EEHolidayYearTP[0];
	}


    private EEAttachmentTP[] getEEAttachmentHistory() {

        // Flattens the TPs of every attachment.
        EEAttachment[] boArray = getEEAttachments();

        if (boArray.length > 0) {

            // build list of all tps of the bos
            List<EEAttachmentTP> list = new ArrayList<EEAttachmentTP>();
            for (EEAttachment element : boArray) {

                EEAttachmentTP[] tpArray = element.getEEAttachmentTPs();
                for (EEAttachmentTP element2 : tpArray) {

                    list.add(element2);
                }
            }

            // build new array
            EEAttachmentTP[] array = new EEAttachmentTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEAttachmentTP[0]; // empty array if list is empty
        }
    }

    public EEAttachmentTP[] getEffectiveEEAttachments(Date effectiveTimePoint, Date validTimePoint) {

        EEAttachmentTP[] tpArray = getEEAttachmentHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EEAttachmentTP> list = new ArrayList<EEAttachmentTP>();
            for (EEAttachmentTP element : tpArray) {

                // Effectiveness is tested first and validness only for TPs that pass it; both use
                // the current-or-later rule.
                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {

                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            EEAttachmentTP[] array = new EEAttachmentTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEAttachmentTP[0]; // empty array if list is empty
        }
    }

    private EEAbsentTimeTP[] getEEAbsentTimeHistory() {

        // Flattens the absent-time TPs, casting each from the base timed type.
        EEAbsentTime[] boArray = getEEAbsentTimes();

        if (boArray.length > 0) {

            // build list of all tps of the bos
            List<EEAbsentTimeTP> list = new ArrayList<EEAbsentTimeTP>();
            for (EEAbsentTime element : boArray) {

                PersonnelTimedPersistenceObject[] tpArray = element.getEEAbsentTimeTPs();
                for (PersonnelTimedPersistenceObject element2 : tpArray) {

                    list.add((EEAbsentTimeTP)element2);
                }
            }

            // build new array
            EEAbsentTimeTP[] array = new EEAbsentTimeTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEAbsentTimeTP[0]; // empty array if list is empty
        }
    }

    public EEAbsentTimeTP[] getEffectiveEEAbsentTimes(Date effectiveTimePoint,
                                                      Date validTimePoint) {

        EEAbsentTimeTP[] tpArray = getEEAbsentTimeHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EEAbsentTimeTP> list = new ArrayList<EEAbsentTimeTP>();
            for (EEAbsentTimeTP absentTimeTP : tpArray) {

                // Absent times whose parent record is flagged deleted are skipped before any date
                // is compared.
                if (!absentTimeTP.getEEAbsentTime().getIsDeleted() &&
                    (DateHelper.afterOrEqual(absentTimeTP.getEffectiveFrom(), effectiveTimePoint) ||
                     absentTimeTP.inEffectiveness(effectiveTimePoint))) {
                    if (DateHelper.afterOrEqual(absentTimeTP.getValidFrom(), validTimePoint) ||
                        absentTimeTP.inValidness(validTimePoint)) {

                        list.add(absentTimeTP);
                    }
                }
            }

            // build new array
            EEAbsentTimeTP[] array = new EEAbsentTimeTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEAbsentTimeTP[0]; // empty array if list is empty
        }
    }

    private EEBankDetailsTP[] getEEBankDetailsHistory() {

        // Flattens the TPs of every bank-details record.
        EEBankDetails[] boArray = getEEBankDetails();	

        if (boArray.length > 0) {

            // build list of all tps of the bos
            List<EEBankDetailsTP> list = new ArrayList<EEBankDetailsTP>();
            for (EEBankDetails element : boArray) {

                EEBankDetailsTP[] tpArray = element.getEEBankDetailsTPs();
                for (EEBankDetailsTP element2 : tpArray) {

                    list.add(element2);
                }
            }

            // build new array
            EEBankDetailsTP[] array = new EEBankDetailsTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEBankDetailsTP[0]; // empty array if list is empty
        }
    }

    public EEBankDetailsTP[] getEffectiveEEBankDetails(Date effectiveTimePoint, Date validTimePoint) {

        EEBankDetailsTP[] tpArray = getEEBankDetailsHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EEBankDetailsTP> list = new ArrayList<EEBankDetailsTP>();
            for (EEBankDetailsTP element : tpArray) {

                // Current-or-later rule in both dimensions for bank details.
                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {
                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            EEBankDetailsTP[] array = new EEBankDetailsTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEBankDetailsTP[0]; // empty array if list is empty
        }
    }

    private EELoanTP[] getEELoanHistory() {

        // Flattens the TPs of every loan.
        EELoan[] boArray = getEELoans();

        if (boArray.length > 0) {

            // build list of all tps of the bos
            List<EELoanTP> list = new ArrayList<EELoanTP>();
            for (EELoan element : boArray) {

                EELoanTP[] tpArray = element.getEELoanTPs();
                for (EELoanTP element2 : tpArray) {

                    list.add(element2);
                }
            }

            // build new array
            EELoanTP[] array = new EELoanTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EELoanTP[0]; // empty array if list is empty
        }
    }

    public EELoanTP[] getEffectiveEELoans(Date effectiveTimePoint, Date validTimePoint) {

        EELoanTP[] tpArray = getEELoanHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EELoanTP> list = new ArrayList<EELoanTP>();
            for (EELoanTP element : tpArray) {

                // Current-or-later rule in both dimensions for loans.
                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {
                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            EELoanTP[] array = new EELoanTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EELoanTP[0]; // empty array if list is empty
        }
    }

    private EEPaymentDeductionTP[] getEEPaymentDeductionHistory() {
	
	// Flattens the TPs of every payment deduction.
	EEPaymentDeduction[] boArray = getEEPaymentDeductions();
	
	if (boArray.length > 0) {

		// build list of all tps of the bos
                List<EEPaymentDeductionTP> list = new ArrayList<EEPaymentDeductionTP>();
		for (EEPaymentDeduction element : boArray) {

                    EEPaymentDeductionTP[] tpArray = element.getEEPaymentDeductionTPs();
                    for (EEPaymentDeductionTP element2 : tpArray) {

                        list.add(element2);
                    }
                }

		// build new array
                EEPaymentDeductionTP[] array = new EEPaymentDeductionTP[list.size()];
		return list.toArray(array);
	}
	else {
		
		return new EEPaymentDeductionTP[0]; // empty array if list is empty
	}
    }

    public EEPaymentDeductionTP[] getEffectiveEEPaymentDeductions(Date effectiveTimePoint,
                                                                  Date validTimePoint) {

        EEPaymentDeductionTP[] tpArray = getEEPaymentDeductionHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EEPaymentDeductionTP> list = new ArrayList<EEPaymentDeductionTP>();
            for (EEPaymentDeductionTP element : tpArray) {

                // Current-or-later rule in both dimensions for payment deductions.
                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {

                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            EEPaymentDeductionTP[] array = new EEPaymentDeductionTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEPaymentDeductionTP[0]; // empty array if list is empty
        }
    }

    private VarPaymentTP[] getVarPaymentHistory() {

        // Flattens the TPs of every variable payment.
        VarPayment[] fpArray = getVarPayments();

        if (fpArray.length > 0) {

            // build list of all tps of the bos
            List<VarPaymentTP> list = new ArrayList<VarPaymentTP>();
            for (VarPayment element : fpArray) {

                VarPaymentTP[] tpArray = element.getVarPaymentTPs();
                for (VarPaymentTP element2 : tpArray) {

                    list.add(element2);
                }
            }

            // build new array
            VarPaymentTP[] array = new VarPaymentTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new VarPaymentTP[0]; // empty array if list is empty
        }
    }

    public VarPaymentTP[] getEffectiveVarPayments(Date effectiveTimePoint, Date validTimePoint) {

        VarPaymentTP[] fptpArray = getVarPaymentHistory();

        if (fptpArray.length > 0) {

            // fill result list
            List<VarPaymentTP> list = new ArrayList<VarPaymentTP>();
            for (VarPaymentTP element : fptpArray) {

                // Current-or-later rule in both dimensions for variable payments.
                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {
                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            VarPaymentTP[] array = new VarPaymentTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new VarPaymentTP[0]; // empty array if list is empty
        }
    }

    public AdvancePaymentTP[] getEffectiveAdvancePayments(Date effectiveTimePoint,
                                                          Date validTimePoint) {

        // Current-or-later rule in both dimensions for advance payments.
        AdvancePaymentTP[] aptpArray = getAdvancePaymentHistory();
        if (aptpArray.length > 0) {

            // fill result list
            List<AdvancePaymentTP> list = new ArrayList<AdvancePaymentTP>();
            for (AdvancePaymentTP aptp : aptpArray) {

                if (DateHelper.afterOrEqual(aptp.getEffectiveFrom(), effectiveTimePoint) ||
                    aptp.inEffectiveness(effectiveTimePoint)) {
                    if (DateHelper.afterOrEqual(aptp.getValidFrom(), validTimePoint) ||
                        aptp.inValidness(validTimePoint)) {

                        list.add(aptp);
                    }
                }
            }

            // build new array
            AdvancePaymentTP[] array = new AdvancePaymentTP[list.size()];
            return list.toArray(array);
        }
        else {
            // empty array if list is empty
            return new AdvancePaymentTP[0];
        }
    }

    private AdvancePaymentTP[] getAdvancePaymentHistory() {
        // Flattens the TPs of every advance payment.
        AdvancePayment[] apArray = getAdvancePayments();
        if (apArray.length > 0) {

            // build list of all tps of the bos
            List<AdvancePaymentTP> list = new ArrayList<AdvancePaymentTP>();
            for (AdvancePayment ap : apArray) {

                AdvancePaymentTP[] tpArray = ap.getAdvancePaymentTPs();
                for (AdvancePaymentTP ptpo : tpArray) {

                    list.add(ptpo);
                }
            }

            // build new array
            AdvancePaymentTP[] array = new AdvancePaymentTP[list.size()];
            return list.toArray(array);
        }
        else {
            // empty array if list is empty
            return new AdvancePaymentTP[0];
        }
    }

    private AdvancePayment[] getAdvancePayments() {

        if (isNew()) {
            return new AdvancePayment[0];
        }

        // loaded lazily; an empty cache triggers a reload
        if (mAdvancePayments.length == 0) {
            mAdvancePayments = AdvancePaymentPersistencyManager.getAdvancePayments(this);
        }
        return mAdvancePayments;
    }

    public EECarriedForwardOfEntry[] getEECarriedForwardOfEntry() {

        // Unlike the other record getters there is no isNew check, so a new employee triggers a
        // query; an empty result is queried again on the next call.
        if (mEECarriedForwardOfEntrys.length == 0) {
            mEECarriedForwardOfEntrys = EECarriedForwardOfEntryPersistencyManager.getEECarriedForwardOfEntry(this);
        }
        return mEECarriedForwardOfEntrys;
    }

    public EECarriedForwardSystemCOM[] getEECarriedForwardSystemCOM() {

        // Lazy load without an isNew check, as for carried-forward entries.
        if (mEECarriedForwardSystemCOMs.length == 0) {
            mEECarriedForwardSystemCOMs = EECarriedForwardSystemCOMPersistencyManager.getEECarriedForwardSystemCOM(this);
        }
        return mEECarriedForwardSystemCOMs;
    }

    public EECarriedForwardSystemSI[] getEECarriedForwardSystemSI() {

        // Lazy load without an isNew check.
        if (mEECarriedForwardSystemSIs.length == 0) {
            mEECarriedForwardSystemSIs = EECarriedForwardSystemSIPersistencyManager.getEECarriedForwardSystemSI(this);
        }
        return mEECarriedForwardSystemSIs;
    }

    public EECarriedForwardSystemSIBreak[] getEECarriedForwardSystemSIBreak() {

        // Lazy load without an isNew check.
        if (mEECarriedForwardSystemSIBreaks.length == 0) {
            mEECarriedForwardSystemSIBreaks = EECarriedForwardSystemSIBreakPersistencyManager.getEECarriedForwardSystemSIBreak(this);
        }
        return mEECarriedForwardSystemSIBreaks;
    }

    public EECarriedForwardVarPayment[] getEECarriedForwardVarPayment() {

        // Lazy load without an isNew check.
        if (mEECarriedForwardVarPayments.length == 0) {
            mEECarriedForwardVarPayments = EECarriedForwardVarPaymentPersistencyManager.getEECarriedForwardVarPayment(this);
        }
        return mEECarriedForwardVarPayments;
    }

    public int getMaxSerialNumberOfCarriedForwardOfEntry() {
        // Highest serial number among this employee's carried-forward entries, read by filter on
        // its object id.
        return EECarriedForwardOfEntryPersistencyManager.getMaxSerialNumberOfEmployee(Restrictions.eq("oidemployee", getObjectid()));
    }

    // Computes the earliest effective and valid dates from which a calculation basic has to be
    // recomputed and returns them as a two-element array, effective first.
    public Date[] identificationOfValidatedCalculationBasic(Date effectiveFrom, Date validFrom)
        throws BusinessDomainException {
        // calc effectiveFrom and validFrom
        if (!getStateOfValuation() &&
            (getValuateEffectiveFrom() != null ||
             getValuateValidFrom() != null)) {

            // While valuation is unfinished, effective-from moves back to the pending valuate
            // effective date when that is earlier or equal, and valid-from moves back to the
            // pending valuate valid date when that is strictly earlier.
            if (DateHelper.beforeOrEqual(getValuateEffectiveFrom(), effectiveFrom)) {

                effectiveFrom = getValuateEffectiveFrom();
            }
            if (DateHelper.before(getValuateValidFrom(), validFrom)) {

                validFrom = getValuateValidFrom();
            }
        }

        // Effective-from never stays on or before journalized-until: with journalized-until on the
        // last day of a month, any earlier effective-from becomes the 1st of the next month.
        if (DateHelper.beforeOrEqual(effectiveFrom, getJournalizedUntil())) {
            effectiveFrom = DateHelper.tomorrow(getJournalizedUntil());
        }

        Date maximumDateOfEntry = getMinimumDateOfEntry();
        Date calculationStart = getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getCalculationStart();

        Date date = null;
        // Valid-from is raised to the later of the earliest entry date and the company calculation
        // start read at the maximum dates. Entry on the 10th of a month and calculation start on
        // the 1st of the following month give that following 1st.
        if (DateHelper.beforeOrEqual(maximumDateOfEntry, calculationStart)) {

            date = calculationStart;
        }
        else {

            date = maximumDateOfEntry;
        }
        if (DateHelper.before(validFrom, date)) {

            validFrom = date;
        }

        return new Date[] {effectiveFrom, validFrom};
    }
    /**
     * storne wiedereintrag
     */
    public Employment cancellationOfReEntry(Date dateOfWithdrawal, Date dateOfEntry) throws BusinessDomainException {

        // A withdrawal date supplied by the caller stops the cancellation with a domain exception
        // before anything is read.
        if (dateOfWithdrawal != null) {
            // Storno-Wiedereintritt ist nur möglich, wenn dieser durch keine Austrittskondition beschränkt ist
            throw EmployeeExceptionMapper.makeCancellationOfReEntryNotPossibleDomainException();
        }
        
        Employment empl = null;
        Employment[] employments = getActiveEffectiveEmploymentHistory(); // Historie muss schon effektiv geschnitten sein!!!!!!!
        
        // The active-effective employments are sorted with EmploymentComparator and scanned from
        // the end for the last one that carries a withdrawal date.
        Arrays.sort(employments, new EmploymentComparator());

        //Wiedereintritt Stornieren in einem regulären Arbeitsverhältnis
        for (int i = employments.length - 1; i >= 0; i--) {

            if (employments[i].getDateOfWithDrawal() != null) {
                // von hinten bis das erste AV gefunden wird, bei dem der Austrittsdatum gesetzt ist.
                empl = employments[i];
                break;
            }
        }
        
        // That employment is copied with createNew and its valid-until opened to the maximum date;
        // the copy is returned unsaved for the caller to store.
        Employment newEmpl = empl.createNew();
        newEmpl.setValidUntil(VDate.getDateMax());
        
        return newEmpl;
    }

    /**
     * generic check attribute method
     */
    public void checkAttributes() throws BusinessDomainException {

        // Only new employees are checked: the personnel number must be unused in the company, a
        // date of entry must be set, and an empty journalized-until is defaulted.
        if (isNew()) {

            checkPersonnelNumber();
            checkDateOfEntry();
            checkJournalizedUntil();
        }
    }

    public void checkPersonnelNumber() throws BusinessDomainException {

        // Asks the persistency manager whether the company already holds this personnel number,
        // using the manager method name as it stands.
        if (getIEmployeePM().exitsPersonnelnumber(getPCompany().getObjectid(), getPersonnelnumber())) {

            throw EmployeeExceptionMapper.makePersonnelnumberAlreadyExitsDomainException();
        }
    }

    public void checkDateOfEntry() throws BusinessDomainException {

        if (getDateOfEntry() == null) {

            throw EmployeeExceptionMapper.makeDateOfEntryMissingDomainException();
        }
    }

    public void checkJournalizedUntil() {

        // An existing journalized-until is kept; only an empty one is derived below.
        if (getJournalizedUntil() != null)
            return;

        Date minimumDateOfEntry = getMinimumDateOfEntry();
        Date calculationStart = getCalculationStart();

        Date date = null;
        // The later of the earliest entry date and the calculation start is taken. With entry on
        // the 15th of a month after the calculation start, journalized-until becomes the last day
        // of the previous month, so the first open effective day is the 1st of the entry month.
        if (DateHelper.beforeOrEqual(minimumDateOfEntry, calculationStart)) {

            date = calculationStart;
        }
        else {

            date = minimumDateOfEntry;
        }

        // last day of the month before the start date is the default date of a new employee
        setJournalizedUntil(DateHelper.getLastDayOfMonth(new VDate(date).addMonths(-1).getDate()));
    }

    public Date getCalculationStart() {
        // Reads the active company foundation, whereas identificationOfValidatedCalculationBasic
        // and checkAndCorrectStartOfCalculation read foundations at the maximum dates.
        return getPCompany().getActiveCompanyFoundation().getCalculationStart();
    }

    /**
     * Checks the dates for a new Business Object and return the adjusted dates
     *
     *
     * @param firstOfHistorie Flag indicates if the Business Object is
     *                        the first in its history - if yes, then no active
     *                        valid from check is neccessary
     * @param validFrom date
     * @param validUntil date
     */
    public Date[] checkDates(boolean firstOfHistorie, Date validFrom, Date validUntil) throws BusinessDomainException {

        // Corrects the dates first and then rejects a valid-until before the corrected valid-from.
        Date[] correctedDates = checkDates(firstOfHistorie, validFrom);
        if (DateHelper.before(validUntil, correctedDates[1]))
            throw FrameWorkExceptionMapper.makeValidFromGreaterThanValidUntilDomainException();

        return correctedDates;
    }

	/**
	 * Check the input parameter and the journalized until date.
	 * 
	 * @param boolean firstOfHistorie
	 * @param Date validFrom
	 * @return Date[0]: effectiveFrom; Date[1] = validFrom;
	 */
	@Override
	public Date[] checkDates(boolean firstOfHistorie, Date validFrom) {
		Date newEffectiveFrom = null;
		Date newValidFrom = null;

		// prüfen: effectiveFrom muss nach dem journalized until Datum liegen
		newEffectiveFrom = DateHelper.tomorrow(getJournalizedUntil());
		// prüfen: validFrom
		// wenn nicht der erste Eintrag in der Historie
		if (!firstOfHistorie && !isNew()) {
			// For an existing employee and a later entry, the requested valid-from is only raised
			// to the start of history. The first entry of a history, or any entry of a new
			// employee, ignores the requested date and starts at the later of the earliest entry
			// date and the calculation start.
			Date startOfHistory = getStartOfHistory();
			newValidFrom = DateHelper.max(validFrom, startOfHistory);
		} else {
			// der erste Eintrag
			// validFrom = Max (getMinimumDateOfEntry(), calculationStart)

			// Minimum of entry history
			Date minimumDateOfEntry = getMinimumDateOfEntry();
			// Calculation start
			Date calculationStart = getCalculationStart();
			// maximum of those
			newValidFrom = DateHelper.max(minimumDateOfEntry, calculationStart);
		}

		// Dates in one array
		Date[] dates = new Date[2];
		// Index 0 carries the effective date, always the day after journalized-until; index 1
		// carries the valid date.
		dates[0] = newEffectiveFrom;
		dates[1] = newValidFrom;
		return dates;
	}

	/**
	 * calendar region, taken from the first of:<br>
	 * - regionForCalendar in EEWork for the employee<br>
	 * - federal state from the plant place<br>
	 * - calendar region or federal state from the plant<br>
	 * - calendar region or federal state from the company
	 * 
	 * @param effectiveTimePoint
	 * @param validTimePoint
	 * @return FStateRegion of employee or null
	 * @throws BusinessDomainException
	 */
	@Override
	public FStateRegion getFStateRegionForCalendar(final Date effectiveTimePoint, final Date validTimePoint)
			throws BusinessDomainException {

		// The month end of the valid point is used for the work and employment lookups, while the
		// plant place, plant and company lookups receive the original valid point.
		Date improvedValidTimePoint = DateHelper.getLastDayOfMonth(validTimePoint);

		FStateRegion fstateRegion = null;

		// Only history exceptions from the work lookup are swallowed, so a missing work period
		// falls through to the next source; any other domain exception propagates.
		try {
			// Landesgesetzanspruch aus EEWork
			EEWork eew = getEEWork(effectiveTimePoint, improvedValidTimePoint);
			if (eew != null) {
				if (eew.getRegionForCalendar() != null) {
					fstateRegion = FStateRegionPersistencyManager.getFStateRegion(eew.getRegionForCalendar().getObjectid());
				}
			}
		} catch (BusinessDomainException e) {
			// Falls History-Fehler
			if (!FrameWorkExceptionMapper.isHistoryException(e)) {
				throw e;
			}
		}

		// Landesgesetzanspruch aus Betriebsstätteneintrag (Plantplace)
		if (fstateRegion == null) {
			// The employment lookup is not guarded, so a missing employment period propagates its
			// exception from here.
			PlantPlace eePlantPlace = getEmployment(effectiveTimePoint, improvedValidTimePoint).getPlantPlace();
			if (eePlantPlace != null) {
				PlantPlaceTP eePlantPlaceTP = eePlantPlace.getHistory()
						.getItemOrNull(effectiveTimePoint, validTimePoint);

				if (eePlantPlaceTP != null) {
					fstateRegion = FStateRegionPersistencyManager.getFStateRegion(eePlantPlaceTP.getFederalState().getObjectid());
				}
			}
		}

		// Landesgesetzanspruch aus PlantFoundations
		if (fstateRegion == null) {
			Plant eePlant = getEmployment(effectiveTimePoint, improvedValidTimePoint).getPlant();
			if (eePlant != null) {
				// At plant level the calendar region is taken before the federal state when both
				// are set.
				Foundations found = eePlant.getPlantFoundations(effectiveTimePoint, validTimePoint).getFoundations();
				if (found.getRegionForCalendar() != null) {
					fstateRegion = FStateRegionPersistencyManager.getFStateRegion(found.getRegionForCalendar().getObjectid());
				} else if (found.getFederalState() != null) {
					fstateRegion = FStateRegionPersistencyManager.getFStateRegion(found.getFederalState().getObjectid());
				}
			}

		}

		// Landesgesetzanspruch aus CompanyFoundations, spätestens am Betrieb oder Firma
		// muss es ein Bundesland geben
		if (fstateRegion == null) {
			// The company is the last source and is read with the original time points.
			Foundations found = getPCompany().getCompanyFoundations(effectiveTimePoint, validTimePoint)
					.getFoundations();
			if (found.getRegionForCalendar() != null) {
				fstateRegion = FStateRegionPersistencyManager.getFStateRegion(found.getRegionForCalendar().getObjectid());
			} else {
				fstateRegion = FStateRegionPersistencyManager.getFStateRegion(found.getFederalState().getObjectid());
			}
		}

		return fstateRegion;
	}

	@Override
	public EmployeeNote[] getEmployeeNote() {
		// Notes are loaded once, with null as the not-loaded marker; a new employee gets an empty
		// array.
		requireLoaded();
		if (mEmployeeNote == null) {
			if (isNew()) {
				mEmployeeNote = new EmployeeNote[0];
			} else {
				mEmployeeNote = EmployeeNotePersistencyManager.getEmployeeNotes(this);
			}
		}
		return mEmployeeNote;
	}

	@Override
	public void setEmployeeNote(EmployeeNote[] notes) throws BusinessDomainException {
		// delete all notes which are not in the input array
		if (getEmployeeNote() != null) {
			// Each loaded note whose object id is absent from the input is made saveable and
			// destroyed, and an empty input deletes them all. The input array must not be null,
			// since its length is read and it is iterated.
			for (EmployeeNote element : mEmployeeNote) {
				boolean delete = true;
				if (notes.length == 0) {
					delete = true;
				} else {
					for (EmployeeNote note : notes) {
						if (StringMapper.equal(element.getObjectid(), note.getObjectid())) {
							delete = false;
						}
					}
				}
				if (delete) {
					element.makeSaveable();
					element.destroy();
				}
			}
		}
		// make new or changed Notes saveable
		for (EmployeeNote note : notes) {
			// A note asking for a reminder and carrying a reminder date creates one first; new and
			// changed notes alike are then made saveable.
			if (note.getCreateTaskReminder() == true && note.getTaskReminderDate() != null) {
				createTaskReminderNotes(note);
			}
			note.makeSaveable();
		}
		// From here on the cache holds the caller's array.
		mEmployeeNote = notes;
	}

	@Override
	public EmployeeContact[] getEmployeeContact() {
		// Contacts are loaded once, with null as the not-loaded marker; a new employee gets an
		// empty array.
		requireLoaded();
		if (mEmployeeContact == null) {
			if (isNew()) {
				mEmployeeContact = new EmployeeContact[0];
			} else {
				mEmployeeContact = EmployeeContactPersistencyManager.getEmployeeContacts(this);
			}
		}
		return mEmployeeContact;
	}

	@Override
	public void setEmployeeContact(EmployeeContact[] contacts) throws BusinessDomainException {
		// delete all contacts which are not in the input array
		if (getEmployeeContact() != null) {
			// Each loaded contact absent from the input by object id is made saveable and
			// destroyed; the input must not be null.
			for (EmployeeContact element : mEmployeeContact) {
				boolean delete = true;
				if (contacts.length == 0) {
					delete = true;
				} else {
					for (EmployeeContact contact : contacts) {
						if (StringMapper.equal(element.getObjectid(), contact.getObjectid())) {
							delete = false;
						}
					}
				}
				if (delete) {
					element.makeSaveable();
					element.destroy();
				}
			}
		}
		// make new or changed Contacts saveable
		for (EmployeeContact contact : contacts) {
			// A contact asking for a reminder with a date creates one; every input contact is then
			// made saveable.
			if (contact.getCreateTaskReminder() == true && contact.getTaskReminderDate() != null) {
				createTaskReminderContact(contact);
			}
			contact.makeSaveable();
		}

		mEmployeeContact = contacts;
	}

	/**
	 * Calculate the minimum of EntryHistory
	 * 
	 * @return Date
	 */
	@Override
	public Date getMinimumDateOfEntry() {
		Date minimumDateOfEntry;

		// A new employee answers with the date of entry set on it. An existing one takes the
		// earliest entry date among the active-effective employments and expects at least one of
		// them.
		if (isNew()) {
			minimumDateOfEntry = getDateOfEntry();

		} else {
			// get Employments from active and effective
			Employment[] employments = getActiveEffectiveEmploymentHistory();

			// first employment
			minimumDateOfEntry = employments[0].getDateOfEntry();

			// check all another employment dates
			for (int i = 1; i < employments.length; i++) {
				// Only strictly earlier dates replace the running minimum, so among equal dates
				// the first is kept.
				if (DateHelper.before(employments[i].getDateOfEntry(), minimumDateOfEntry)) {
					minimumDateOfEntry = employments[i].getDateOfEntry();
				}
			}
		}

		return minimumDateOfEntry;
	} // getMinimumDateOfEntry

	/**
	 * Calculate the LastOfWithdrawal
	 * 
	 * @return
	 */
	@Override
	public Date getLastDateOfWithdrawal() {
		// Uses every stored version, sorts them with EmploymentComparator and returns the
		// withdrawal date of the last element. That is null when the last employment has none,
		// even if an earlier one had.
		List<Employment> list = getEmploymentHistory().getAll();

		if (!list.isEmpty()) {
			Employment[] employment = new Employment[list.size()];
			employment = list.toArray(employment);
			Arrays.sort(employment, new EmploymentComparator());
			return employment[employment.length - 1].getDateOfWithDrawal();
		}

		// Null when no employment is stored at all.
		return null;
	}

	/**
	 * Returns the first date of withdrawal at or after refDate that is confirmed by
	 * the employment valid at that date of withdrawal.
	 * 
	 * @param refDate
	 * @param effectiveTimePoint
	 * @return date or null
	 * @throws BusinessDomainException
	 */
	@Override
	public Date getNextDateOfWithdrawal(Date refDate, Date effectiveTimePoint) throws BusinessDomainException {
		// Walks the employments effective at the given point in history order. For each withdrawal
		// on or after refDate, the employment valid on that withdrawal date is fetched again and
		// the date is returned only if it carries the same withdrawal; that second lookup may
		// throw when nothing covers the date.
		List<Employment> list = getEmploymentHistory().getItems(effectiveTimePoint);

		for (Employment employment : list) {

			Date dateOfWithdrawal = employment.getDateOfWithDrawal();

			// dateOfWithdrawal may be null
			if (dateOfWithdrawal != null) {
				if (DateHelper.beforeOrEqual(refDate, dateOfWithdrawal)) {

					Date dateOfwithdrawalToCompare = (getEmploymentHistory().getItem(effectiveTimePoint,
							dateOfWithdrawal)).getDateOfWithDrawal();
					if (dateOfwithdrawalToCompare != null) {
						if (DateHelper.equal(dateOfWithdrawal, dateOfwithdrawalToCompare)) {
							return employment.getDateOfWithDrawal();
						}
					}
				}
			}
		}

		return null;
	}

	@Override
	public Employment getEmploymentWithLastDateOfWithdrawal(Date effectiveTimePoint) {
		// Keeps the index of the last employment that has a withdrawal date and falls back to the
		// last employment when none has one. Of three employments where only the second has a
		// withdrawal, the second is returned.
		List<Employment> list = getEmploymentHistory().getItems(effectiveTimePoint);

		if (!list.isEmpty()) {
			int resultIndex = list.size() - 1;

			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getDateOfWithDrawal() != null) {
					resultIndex = i;
				}
			}

			return list.get(resultIndex);
		}

		return null;
	}

	/**
	 * Calculate the maximum of EntryHistory
	 * 
	 * @return Date
	 */
	@Override
	public Date getMaximumDateOfEntry() {
		// A new employee answers with its date of entry.
		if (isNew()) {
			return getDateOfEntry();
		}

		List<Employment> list = getEmploymentHistory().getAll();

		boolean isWithdrawal = false;

		// The withdrawal scan starts at index 1, so a withdrawal only on the first stored
		// employment does not set the flag.
		for (int i = 1; i < list.size(); i++) {
			if (list.get(i).getDateOfWithDrawal() != null) {
				isWithdrawal = true;
			}
		}

		if (isWithdrawal) {
			// With a withdrawal found, the latest entry date across all versions is returned;
			// otherwise the start of history.
			Date maximumDateOfEntry = list.get(0).getDateOfEntry();

			for (int i = 1; i < list.size(); i++) {
				if (DateHelper.after(list.get(i).getDateOfEntry(), maximumDateOfEntry)) {
					maximumDateOfEntry = list.get(i).getDateOfEntry();
				}
			}
			return maximumDateOfEntry;
		}
		return getStartOfHistory();
	}

	public Date getMaximumDateOfWithdrawal() {
		List<Employment> employmentList = getEmploymentHistory().getAll();
		// Collects the withdrawal date of every stored version and returns the latest, skipping
		// nulls.
		Date[] withdrawalDates = employmentList.stream().map(Employment::getDateOfWithDrawal).toArray(Date[]::new);
		return PDateHelper.maxIgnoringNulls(withdrawalDates);
	}

	/**
	 * Date of WitdrawalDate to a given DateOfEntry
	 * 
	 * @param dateOfEntry
	 * @return dateOfWithdrawal
	 */
	@Override
	public Date getDateOfWithdrawalToDateOfEntry(Date dateOfEntry) {
		Date dateOfWithdrawal = null;
		// With a single employment the withdrawal is returned only when its entry date matches
		// exactly; otherwise the result is null.
		Employment[] employments = getActiveEffectiveEmploymentHistory();

		if (employments.length == 1) {
			if (DateHelper.equal(employments[0].getDateOfEntry(), dateOfEntry)) {
				dateOfWithdrawal = employments[0].getDateOfWithDrawal();
			}
			return dateOfWithdrawal;

		}
		// Several employments are scanned in order: a matching entry date records its withdrawal,
		// and the first employment entering after dateOfEntry ends the scan, so the result depends
		// on the order of the active-effective view.
		for (int i = 0; i < employments.length; i++) {
			if (DateHelper.equal(employments[i].getDateOfEntry(), dateOfEntry)) {
				dateOfWithdrawal = employments[i].getDateOfWithDrawal();
			}
			if (DateHelper.after(employments[i].getDateOfEntry(), dateOfEntry)) {
				break;
			}
		}
		return dateOfWithdrawal;
	}

	/**
	 * @return Date
	 */
	@Override
	public Date getStartOfHistory() {
		// Start of history is the valid-from of the first active-effective employment. Without any
		// employment an IllegalStateException naming this object is thrown, and callers such as
		// deletePossible and checkDates do not catch it.
		Employment[] employments = getActiveEffectiveEmploymentHistory();

		if (employments.length == 0) {
			throw new IllegalStateException("getActiveEffectiveEmploymentHistory returns 0 for " + this);
		} else {
			// employments array is sorted

			return employments[0].getValidFrom();
		}
	}

	/**
	 * Is employee in employment at the given time point?
	 * 
	 * @param effectiveTimePoint
	 * @param validTimePoint
	 * @return true if employee is in employment
	 */
	@Override
	public boolean isInEmployment(final Date effectiveTimePoint, final Date validTimePoint) {

		// Looks up the employment valid at both points; no employment means not employed.
		Employment employment = getEmploymentHistory().getItemOrNull(effectiveTimePoint, validTimePoint);

		if (employment == null) {
			return false;
		}

		Date end = employment.getDateOfWithDrawal();

		// Employed when the valid point is on or after the entry date and, if a withdrawal is set,
		// on or before it. With entry on the 1st and withdrawal on the 20th, the 20th counts and
		// the 21st does not.
		if (!DateHelper.afterOrEqual(validTimePoint, employment.getDateOfEntry())) {
			return false;
		}
		if (end == null) {
			return true;
		}
		if (DateHelper.beforeOrEqual(validTimePoint, end)) {
			return true;
		}

		return false;
	}

	/**
	 * Is this month with respect to the latest employment entry in employment
	 *
	 * @param month
	 * @param effectiveTimePoint
	 * @return monthInEmployment boolean true if in employment, otherwise false
	 */
	@Override
	public boolean isMonthOfEmployment(final Date month, final Date effectiveTimePoint) {

		// The employment is looked up at the last day of the month, so an entry on the 10th is
		// found for that month.
		Employment employment = getEmploymentHistory().getItemOrNull(effectiveTimePoint,
				DateHelper.getLastDayOfMonth(month));
		if (employment == null) {
			return false;
		}
		return isMonthOfEmployment(month, employment);
	}

	/**
	 * Is this month with respect to the given employment entry in employment
	 *
	 * @param month
	 * @param employment
	 * @return monthInEmployment boolean true if in employment, otherwise false
	 */
	@Override
	public boolean isMonthOfEmployment(final Date month, final Employment employment) {
		Date dateOfEntry = employment.getDateOfEntry();
		Date dateOfWithdrawal = employment.getDateOfWithDrawal();

		// month between dateOfEntry and dateOfWithdrawal?
		Date beginOfMonth = DateHelper.getFirstDayOfMonth(month);
		Date endOfMonth = DateHelper.getLastDayOfMonth(month);
		// A month counts when entry is on or before its last day and any withdrawal is on or after
		// its first day; a withdrawal on the 5th still makes that month an employment month.
		if (DateHelper.beforeOrEqual(dateOfEntry, endOfMonth)) {
			if (dateOfWithdrawal == null || DateHelper.afterOrEqual(dateOfWithdrawal, beginOfMonth)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Date checkAndCorrectValidFromStartOfValuate(final Date effectiveFrom, final Date validFrom)
			throws BusinessDomainException {
		// validFrom has to be the first of month
		Date validFromStart = DateHelper.getFirstDayOfMonth(validFrom);

		// validFrom has to be later than the first employment
		Date startOfHistory = getStartOfHistory();
		if (DateHelper.before(validFromStart, startOfHistory)) {
			validFromStart = startOfHistory;
		}

		// validFrom has to be later than the current entry date
		Date currentEntryDate = getEmployment(effectiveFrom, validFromStart).getDateOfEntry();
		if (DateHelper.before(validFromStart, currentEntryDate)) {
			validFromStart = currentEntryDate;
		}

		// Example: a valid-from on the 17th first becomes the 1st of that month; if the current
		// employment began on the 10th, the 10th is returned.
		return validFromStart;
	} // checkAndCorrectValidFromStartOfValuate

	/**
	 * Check and correct the start of calculation basis
	 * 
	 * @param effectiveFrom
	 * @param validFrom
	 * @return corrected start value<br>
	 *         [0] effectiveFrom<br>
	 *         [1] validFrom
	 */
	@Override
	public Date[] checkAndCorrectStartOfCalculation(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		// set correct effective start date
		if (DateHelper.beforeOrEqual(effectiveFrom, getJournalizedUntil())) {
			// startdate is the day after journalized until
			effectiveFrom = DateHelper.tomorrow(getJournalizedUntil());
		}

		// correct validFrom

		// calculation start date must be ...
		// >= oldest employment entry date of this employee
		// >= company calculation start date
		// USE MAX
		validFrom = DateHelper.max(new Date[] { validFrom, getMinimumDateOfEntry(),
				getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getCalculationStart() });

		// Example: with journalized-until on the last day of a month, an effective-from in that
		// month moves to the 1st of the next. Valid-from becomes the latest of the requested date,
		// the earliest entry date and the company calculation start.
		return new Date[] { effectiveFrom, validFrom };
	} // checkAndCorrectStartOfCalculation

	/**
	 * Restores the employee in valuation.
	 *
	 */
	@Override
	public void restoreInValuation() {
		// Only clears the in-memory flag; nothing is saved here.
		setInValuation(false);
	} // restoreInValuation

	@Override
	public boolean getIsFirstEntry() {
		// get all employments
		List<Employment> list = getEmploymentHistory().getAll();
		// Returns false as soon as any stored employment version carries a withdrawal date, so an
		// employee who left once and re-entered is no longer a first entry.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getDateOfWithDrawal() != null) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Checks existence of master data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsMaster() throws BusinessDomainException {
		// Counts the stored master rows of this employee and throws when at least one exists.
		long countRow = getIMasterPM().getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeMasterAlreadyExistsDomainException();
		}
	}

	/**
	 * Checks existence of tax data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsTax() throws BusinessDomainException {
		// Throws when at least one tax row is stored.
		long countRow = getITaxPM().getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeTaxAlreadyExistsDomainException();
		}
	}

	/**
	 * Checks existence of insurance data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsInsurance() throws BusinessDomainException {
		// Throws when at least one insurance row is stored.
		long countRow = getIInsurancePM().getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeInsuranceAlreadyExistsDomainException();
		}
	}

	/**
	 * Checks existence of employment data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsEmployment() throws BusinessDomainException {
		// Throws when at least one employment row is stored.
		long countRow = getEmploymentPM().getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeEmploymentAlreadyExistsDomainException();
		}
	} // existsEmployment

	/**
	 * Checks existence of work data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsEEWork() throws BusinessDomainException {
		// Throws when at least one work row is stored.
		long countRow = EEWorkPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeEEWorkAlreadyExistsDomainException();
		}
	} // existsEEWork

	/**
	 * Gets the disability records of employees for the specified company and year
	 * 
	 * @param pCompany   PCompany
	 * @param timePoint  Date
	 * @return EEDisabilityTP[]
	 */
	@Override
	public EEDisabilityTP[] getDisabledEmployeesOfYear(final PCompany pCompany, final Date timePoint) {
		// Does not use this employee's own data: the query covers the given company for the
		// calendar year containing timePoint, from its first to its last day.
		return EEDisabilityTPPersistencyManager.getDisabledEmployeesOfYear(pCompany,
				DateHelper.getFirstDayOfYear(timePoint), DateHelper.getLastDayOfYear(timePoint));
	} // getDisabledEmployeesOfYear

	/**
	 * Get the date of reverse projection
	 *
	 * @param oidemployee
	 * @param journalizedUntil
	 * @return
	 */
	public static Date getDateOfReverseProjection(final String oidemployee, final Date journalizedUntil) {
		// Static pass-through to the calculation-basics manager for the given employee id and
		// journalized-until.
		return CalculationBasicPersistencyManager.getDateOfReverseProjection(oidemployee, journalizedUntil);
	} // getDateOfReverseProjection

	/**
	 * Fill StringBuilder by given values of employees.
	 *
	 * @param StringBuilder b
	 */
	@Override
	public void toStringValues(StringBuilder b) {
		// Appends personnel number and company, each followed by a comma; both getters require the
		// object to be loaded.
		b.append(getPersonnelnumber()).append(',');
		b.append(getPCompany()).append(',');
	}

	/**
	 * Returns true if employee is in social security, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validfrom     Date
	 * @return boolean (true or false)
	 */
	@Override
	public boolean isContributory(final Date effectiveFrom, final Date validfrom) {
		// get insurance
		List<Insurance> ptpoList = getInsuranceHistory().getPeriods(effectiveFrom,
				DateHelper.getFirstDayOfMonth(validfrom), DateHelper.getLastDayOfMonth(validfrom));
		// Checks every insurance period overlapping the month of validfrom, in list order, and
		// returns at the first decisive dues group. Health is examined first, then care,
		// unemployment and pension.
		int i = 0;
		while (i < ptpoList.size()) {
			Insurance ins = ptpoList.get(i);
			// values
			switch (ins.getDuesGroupHI()) { // duesgroup health insurance
			case 0:
				// Health dues group 0 counts as contributory only when the private insurance scale
				// value is non-zero; a zero value moves on to the other branches.
				switch (ins.getContScaleVHI().value()) { // private insurance
				case 0:
					break;
				default:
					return true;
				}
				break;
			case 1:
				return true;
			case 2:
				return true;
			case 3:
				return true;
			// Health dues group 6 ends the whole check with false, even if a later period in the
			// same month would be contributory.
			case 6:
				return false;
			case 9:
				return true;
			default:
				break;
			}
			// Reached only when the health group decided nothing. Any listed group in the
			// remaining branches returns true; otherwise the next period is examined, and false
			// follows when none decides.
			switch (ins.getDuesGroupPI()) { // duesgroup long term care insurance
			case 1:
				return true;
			case 3:
				return true;
			default:
				break;
			}
			switch (ins.getDuesGroupUI()) { // duesgroup unemployment insurance
			case 1:
				return true;
			case 2:
				return true;
			default:
				break;
			}
			switch (ins.getDuesGroupNI()) { // duesgroup long pension insurance
			case 1:
				return true;
			case 2:
				return true;
			default:
				break;
			}

			i++;
		}
		return false;
	}

	/**
	 * Returns true if employee is in health insurance, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @return boolean (true or false)
	 * @throws BusinessDomainException
	 */
	@Override
	public boolean isContributoryHI(final Date effectiveFrom, final Date validFrom) throws BusinessDomainException {
		// get insurance
		Insurance in;
		// A history exception from the insurance lookup, meaning no period covers the dates,
		// yields false; other domain exceptions propagate.
		try {
			in = getInsurance(effectiveFrom, validFrom);
			// Health groups 1, 2, 3 and 9 are contributory and group 0 depends on a non-zero
			// private scale value; every other group, 6 included, is not.
			switch (in.getDuesGroupHI()) { // duesgroup health insurance
			case 0:
				switch (in.getContScaleVHI().value()) { // private insurance
				case 0:
					return false;
				default:
					return true;
				}
			case 1:
				return true;
			case 2:
				return true;
			case 3:
				return true;
			case 9:
				return true;
			default:
				return false;
			}
		} catch (BusinessDomainException de) {
			if (!FrameWorkExceptionMapper.isHistoryException(de)) {
				throw de;
			} else {
				return false;
			}
		}
	} // isContributoryHI

	/**
	 * Returns true if employee is in long term insurance, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @return boolean (true or false)
	 * @throws BusinessDomainException
	 */
	@Override
	public boolean isContributoryPI(final Date effectiveFrom, final Date validFrom) throws BusinessDomainException {
		// get insurance
		Insurance in;
		// Care insurance is contributory for groups 1 and 3; a missing insurance period yields
		// false.
		try {
			in = getInsurance(effectiveFrom, validFrom);
			switch (in.getDuesGroupPI()) { // duesgroup long term care insurance
			case 1:
				return true;
			case 3:
				return true;
			default:
				break;
			}
			return false;
		} catch (BusinessDomainException de) {
			if (!FrameWorkExceptionMapper.isHistoryException(de)) {
				throw de;
			} else {
				return false;
			}
		}
	} // isContributoryPI

	/**
	 * Returns true if employee is in unemployment insurance, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @return boolean (true or false)
	 * @throws BusinessDomainException
	 */
	@Override
	public boolean isContributoryUI(final Date effectiveFrom, final Date validFrom) throws BusinessDomainException {
		// get insurance
		Insurance in;
		// Unemployment insurance is contributory for groups 1 and 2; a missing period yields
		// false.
		try {
			in = getInsurance(effectiveFrom, validFrom);
			switch (in.getDuesGroupUI()) { // duesgroup unemployment insurance
			case 1:
				return true;
			case 2:
				return true;
			default:
				break;
			}
			return false;
		} catch (BusinessDomainException de) {
			if (!FrameWorkExceptionMapper.isHistoryException(de)) {
				throw de;
			} else {
				return false;
			}
		}
	} // isContributoryUI

	/**
	 * Returns true if employee is in long pension insurance, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @return boolean (true or false)
	 * @throws BusinessDomainException
	 */
	@Override
	public boolean isContributoryNI(final Date effectiveFrom, final Date validFrom) throws BusinessDomainException {
		// get insurance
		Insurance in;
		// Pension insurance is contributory for groups 1 and 2; a missing period yields false.
		try {
			in = getInsurance(effectiveFrom, validFrom);
			switch (in.getDuesGroupNI()) { // duesgroup long pension insurance
			case 1:
				return true;
			case 2:
				return true;
			default:
				break;
			}
			return false;
		} catch (BusinessDomainException de) {
			if (!FrameWorkExceptionMapper.isHistoryException(de)) {
				throw de;
			} else {
				return false;
			}
		}
	} // isContributoryNI

	/**
	 * Resolves the duesaccountnumber for health insurance.
	 * 
	 * @param insuranceDues InsuranceDues
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @throws BusinessDomainException
	 */
	@Override
	public void resolveDuesAccountNumber(InsuranceDues insuranceDues, Date effectiveFrom, Date validFrom)
			throws BusinessDomainException {
		// Reads the health fund's object id from the dues record, so the fund must be set.
		String oidHealthFund = insuranceDues.getHealthFund().getObjectid();

		Criterion filter = Restrictions.conjunction();
		AssignmentPCompanyHealthFund assignment = null;

		// An assignment for the employee's plant and this fund is tried first; plantIsEmployer
		// records whether that plant-level assignment was found.
		Plant plant = getAppurtenantPlant(effectiveFrom, validFrom);
		if (plant != null) {
			filter = Restrictions.and(Restrictions.eq("oidplant", plant.getObjectid()),
					Restrictions.eq("oidhealthfund", oidHealthFund));

			assignment = resolveAssignment(filter);
		}
		insuranceDues.setPlantIsEmployer((assignment != null) ? true : false);

		// Without a plant-level assignment, the company-level assignment for the same fund is
		// tried.
		if (assignment == null) {
			filter = Restrictions.and(Restrictions.eq("oidpcompany", mPCompany.getObjectid()),
					Restrictions.eq("oidhealthfund", oidHealthFund));

			assignment = resolveAssignment(filter);
		}

		String duesAccountNumber = null;
		// The dues account number comes from the assignment's TP at the given dates and stays null
		// when neither level has exactly one assignment.
		if (assignment != null) {
			AssignmentPCompanyHealthFundTP tp = assignment.getAssignmentPCompanyHealthFundTP(effectiveFrom, validFrom);

			duesAccountNumber = tp.getDuesAccountNumber();
		}

		insuranceDues.setDuesAccountNumber(duesAccountNumber);
	}

	private AssignmentPCompanyHealthFund resolveAssignment(Criterion filter) {
		// Only a unique match counts: zero or several assignments both return null.
		AssignmentPCompanyHealthFund[] assignments = AssignmentPCompanyHealthFundPersistencyManager
				.query(null, filter);

		if (assignments.length == 1) {
			return assignments[0];
		}
		return null;
	}

	public boolean isCalculationScheduled() {
		requireLoaded();
		// Scheduled when the scheduler holds a calculation job for this employee or unprocessed
		// calculation rows exist.
		if (!hasSchedjobRows() && !hasEmployeeCalculateRows()) {
			return false;
		}
		return true;
	}

	/**
	 * Wartet vermutlich gerade die Abarbeitung, wenn es Zeilen in Schedjob für
	 * ihn gibt.
	 */
	private boolean hasSchedjobRows() {
		// Matches calculation jobs by description, which must equal the company key,
		// space-slash-space and personnel number that getSchedulerDescription builds.
		List<JobInformation> jobInfos = getSchedulerService().getJobs(
				PreferredScheduler.CALCULATION);
		if (jobInfos.isEmpty()) {
			return false;
		} else {
			for (JobInformation jobInfo : jobInfos) {
				if (jobInfo.getDescription().equals(getSchedulerDescription().toString())) {
					return true;
				}
			}
			return false;
		}
	}

	public boolean hasEqualSchedjob(Date effectivefrom, Date validfrom, String domainKey,
			String currentJobName) {
		// Looks for another waiting calculation job with the same domain key, the same effective
		// date and a valid-from no later than the given one; the calling job and jobs already
		// running are skipped.
		List<JobInformation> jobInfos = getSchedulerService().getJobs(
				PreferredScheduler.CALCULATION);
		if (jobInfos.isEmpty()) {
			return false;
		} else {
			jobLoop:
			for (JobInformation jobInfo : jobInfos) {
				if (jobInfo.getName().equals(currentJobName)) {
					continue;
				}
				// Running jobs are fetched again for each candidate, and a candidate found among
				// them is skipped through the labelled continue.
				List<JobInformation> currentlyExecutingjobInfos = getSchedulerService()
						.getCurrentlyExecutingJobs(PreferredScheduler.CALCULATION);
				for (JobInformation currentlyExecutingJobInfo : currentlyExecutingjobInfos) {
					if (currentlyExecutingJobInfo.getName().equals(jobInfo.getName())) {
						continue jobLoop;
					}
				}
				// Jobs lacking the supplied domain key, the effective date or the valid date in
				// their parameters are skipped.
				String jobDomainKey = jobInfo.getExecutionParameter().get("suppliedDomainKey");
				if (jobDomainKey == null || !jobDomainKey.equals(domainKey)) {
					continue;
				}
				String jobEffectiveFrom = jobInfo.getExecutionParameter().get("effectiveFrom");
				if (jobEffectiveFrom == null) {
					continue;
				}
				String jobValidFrom = jobInfo.getExecutionParameter().get("validFrom");
				if (jobValidFrom == null) {
					continue;
				}

				// Parameters hold ISO local date-times and are converted through the system
				// default zone before comparison with the given dates.
				Date jobEffectiveFromDate = new Date(LocalDateTime.parse(jobEffectiveFrom)
						.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
				Date jobValidFromDate = new Date(
						LocalDateTime.parse(jobValidFrom).atZone(ZoneId.systemDefault()).toInstant()
								.toEpochMilli());
				// A waiting job valid from the 1st matches a request valid from the 15th with an
				// equal effective date; a job valid from the 15th does not match a request from
				// the 1st.
				if (DateHelper.equal(jobEffectiveFromDate, effectivefrom)
						&& DateHelper.beforeOrEqual(jobValidFromDate, validfrom)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gibt es in EmployeeCalculate Datensätze, die berechnet werden müssen ?
	 */
	private boolean hasEmployeeCalculateRows() {
		// Counts calculation rows of this employee that are effective from journalized-until
		// onward, have no calculation case yet and are flagged as necessary.
		Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.geProperty("effectivefrom", "journalizeduntil"),
				Restrictions.isNull("oidcalculationcase"),
				Restrictions.eq("calculatenecessary", BooleanMapper.toString(true)));

		if (EmployeeCalculatePersistencyManager.getRowCount(filters) != 0) {
			return true;
		}
		return false;
	}

	public String getSchedulerCode() {
		// Appends a microsecond time string from TimestampHelper.nextTime to the description, so
		// each call yields its own code.
		return getSchedulerDescription() + " / "
				+ TimeHelper.microSecondsToString(TimestampHelper.nextTime());
	}

	public StringBuffer getSchedulerDescription() {
		// Uses the company key, not the company domain key of getDomainKey; the same text is
		// placed in the scheduler and journalizing exceptions.
		requireLoaded();
		StringBuffer buffer = new StringBuffer();
		buffer.append(mPCompany.getPCompanyKey());
		buffer.append(" / ");
		buffer.append(mPersonnelnumber);
		return buffer;
	}

	/**
	 * Journalisiert den Mitarbeiter bis journalTo, sofern alle Prüfungen bestanden sind.
	 * 
	 * @return Status der Journalisierung
	 * @throws BusinessDomainException
	 */
	public Journalize.StatusOfJournalize journalize(Date journalAt, Date journalTo,
			List<EmployeeForCalculateStruct> toCalculate, Date minCalculationStart)
			throws BusinessDomainException {

		// Check1: Bereits Datum korrekt?
		if (!DateHelper.equal(mJournalizedUntil, journalAt)) {
			// Checks run in a fixed order, and the first five return a status without changing
			// anything. journalAt must equal the current journalized-until, so a repeated call for
			// an already advanced month returns BEREITS_JOURNALISIERT.
			return Journalize.StatusOfJournalize.BEREITS_JOURNALISIERT;
		}

		// Check2: Stammdatenprüfung durchgeführt (ohne Fehler) ?
		if (!mMasterdatachecked) {
			return Journalize.StatusOfJournalize.FEHLERHAFT_GEPRUEFT;
		}

		// Check3: rote Prüflauf ?
		if (EmployeeExtended.getWarningStateOfCheck(getLastDateOfWithdrawal(), getLastCheck(),
				journalAt) == WarningStateOfCheckEnum.ROT) {
			return Journalize.StatusOfJournalize.PRUEFLAUF_FEHLT;
		}

		// Check4: In Berechnung ?
		if (mInValuation) {
			return Journalize.StatusOfJournalize.IN_BERECHNUNG;
		}

		// Check5: Gibt es Exceptions in der Abrechnung ?
		if (mException != null) {
			return Journalize.StatusOfJournalize.FEHLERHAFT_ABGERECHNET;
		}

		// Check6. Schedjob ?
		if (isCalculationScheduled()) {
			// A waiting scheduler job or pending calculation row aborts with an exception rather
			// than a status; the exception carries the scheduler description.
			throw EmployeeExceptionMapper.makeWaitForSchedulerDomainException(
					getSchedulerDescription());
		}

		// Check7: noInsuranceDateExists
		if (noInsuranceDateExists()) {
			// An employee without any insurance rows also aborts with an exception.
			throw EmployeeExceptionMapper
					.makeNoInsuranceDatatExistsException(getSchedulerDescription());
		}

		// Check8: Personengruppe <> 102, 107 ,111 UND keine Zahlung bei SV-Tagen
		if (checkattendance(journalTo, journalTo)) {
			// When the month counts as attended, the insurance at journalTo must exist, since
			// getInsurance throws otherwise; person groups other than the three listed are then
			// checked for social insurance days without pay.
			Insurance ins = getInsurance(journalTo, journalTo);
			if (ins.getPersonGroup() != 102 && ins.getPersonGroup() != 107
					&& ins.getPersonGroup() != 111) {
				if (isNoPaymentWithSocialInsuranceDays(journalAt, journalTo)) {
					throw EvaluationExceptionMapper
							.makeNoPaymentWithSocialInsuranceDaysDomainException(
									DateHelper.getFirstDayOfMonth(journalTo),
									getSchedulerDescription());
				}
			}
		}
		// A reminder for the beginning of the passive age part-time phase is created when due; it
		// does not stop journalizing.
		if (isAgePartTimeBeginPassivPeriod(journalTo)) {
			createTaskReminderAgePartTime(journalTo);
		}

		// Check8: Vorschuss nicht bezahlt
		AdvancePaymentTP[] tps = AdvancePaymentTPPersistencyManager.queryAll(null,
				Restrictions.conjunction(Restrictions.eq("oidemployee", getObjectid()),
						Restrictions.ge("validfrom",
								DateMapper.toString(DateHelper.getFirstDayOfMonth(journalTo))),
						Restrictions.le("validuntil",
								DateMapper.toString(DateHelper.getLastDayOfMonth(journalTo))),
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						Restrictions.eq("paid", "F")),
				true);

		// An unpaid advance payment in the journal month with a non-zero result or factor blocks
		// journalizing with an exception.
		if (tps.length > 0) {
			for (AdvancePaymentTP each : tps) {
				if (!BigDecimalMapper.isZeroOrNull(each.getResult())
						|| !BigDecimalMapper.isZeroOrNull(each.getFactor1())
						|| !BigDecimalMapper.isZeroOrNull(each.getFactor1())) {
					throw EmployeeExceptionMapper
							.makeUnpaidAdvancePaymentExistsDomainException(getSchedulerDescription());
				}
			}
		}

		// Check9: Soll Journalisiert werden ?
		if (isToJournalize(journalTo)) {
			// Schritt1 : journalisieren
			mJournalizedUntil = journalTo;

			// Schritt2: Abrufzähler ermitteln
			mLicenceCounter = determineLicenceCounter(minCalculationStart);

			// Schritt3: Neuabrechnung notwendig ?
			checkCalculationNecessary(toCalculate);

			// Only here does state change: journalized-until advances to journalTo, the licence
			// counter is recomputed from the new date, and recalculation needs are appended to the
			// caller's toCalculate list.
			return Journalize.StatusOfJournalize.ERFOLGREICH;
		}

		// Returned when valuation is unfinished and journalTo is not before both pending valuate
		// dates; nothing has been changed.
		return Journalize.StatusOfJournalize.SONSTIGES;
	}

	/**
	 * Prüft anhand der Fehlzeiten im Monat von validDate, ob Anwesenheit vorliegt.
	 * 
	 * @throws BusinessDomainException
	 */
	public boolean checkattendance(Date effectiveDate, Date validDate)
			throws BusinessDomainException {
		// Attendance is judged for the whole month of validDate, using absent-time periods
		// effective at effectiveDate that overlap that month.
		Date validFrom = DateHelper.getFirstDayOfMonth(validDate);

		EEAbsentTimeTP[] fehlzeiten = getEEAbsentTimesTP(null,
				Restrictions.conjunction(
						Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
						Restrictions.le("validfrom",
								DateMapper.toString(DateHelper.getLastDayOfMonth(validFrom))),
						Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
						Restrictions.eq("oidemployee", getObjectid())),
				true);

		// No absence in the month means attendance.
		if (fehlzeiten.length == 0) {
			return true;
		} else {
			// Absences whose cut rule or key checkFehlzeiten rejects mean no attendance.
			if (checkFehlzeiten(fehlzeiten, validFrom)) {
				if (fehlzeiten.length != 1) {
					// With several absences the month is walked day by day from its first day. A
					// day counts as attended unless an absence covering it has a non-zero cut
					// value, and the walk stops at the first attended day; if cutting absences
					// cover every day, the result is false.
					Date tempDate = validFrom;
					Date endDate = DateHelper.getLastDayOfMonth(tempDate);
					boolean attendance = false;
					// Anwesenheit liegt vor, sobald ein Tag im Monat ohne kürzende Fehlzeit existiert
					while (DateHelper.beforeOrEqual(tempDate, endDate) && !attendance) {
						attendance = true;
						for (EEAbsentTimeTP eeATTP : fehlzeiten) {
							if (DateHelper.between(tempDate, eeATTP.getValidFrom(),
									eeATTP.getValidUntil())) {
								if (eeATTP.getEEAbsentTime().getAbsentTime()
										.getAbsentTimeTP(tempDate, tempDate)
										.getCutOfSocialInsuranceDays().value() != 0) {
									attendance = false;
								}
							}
						}
						tempDate = DateHelper.tomorrow(tempDate);
					}
					return attendance;
				} else {
					// A single absence spanning the whole month decides by its cut value at the
					// start of the month, zero meaning attendance. One covering only part of the
					// month leaves free days, so attendance holds.
					if (!DateHelper.after(fehlzeiten[0].getValidFrom(), validFrom)
							&& !DateHelper.before(fehlzeiten[0].getValidUntil(),
									DateHelper.getLastDayOfMonth(validFrom))) {
						return fehlzeiten[0].getEEAbsentTime().getAbsentTime()
								.getAbsentTimeTP(effectiveDate, validFrom).getCutOfSocialInsuranceDays()
								.value() == 0 ? true : false;
					} else {
						return true;
					}
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * @return false, wenn eine der Fehlzeiten nach Ablauf des Zeitmonats kürzt oder
	 *         einen der relevanten Fehlzeitschlüssel hat
	 */
	private boolean checkFehlzeiten(EEAbsentTimeTP[] fehlzeiten, Date checkDate)
			throws BusinessDomainException {
		// Any absence whose cut rule at checkDate is the after-time-month variant, or whose key is
		// one of the four listed, makes the whole check false.
		for (EEAbsentTimeTP eeATTP : fehlzeiten) {
			if (eeATTP.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(checkDate, checkDate)
					.getCutOfSocialInsuranceDays() == CutOfSocialInsuranceDaysEnum.COSIDE_Kuerzung_nach_Ablauf_Zeitmonat) {
				return false;
			}
			String[] relevanteFehlzeiten = { "BTV", "EZQ", "EZK", "FUQ" };
			String absentTimeKey = eeATTP.getEEAbsentTime().getAbsentTime()
					.getAbsentTimeKey();
			for (String fehlzeit : relevanteFehlzeiten) {
				if (StringMapper.equal(absentTimeKey, fehlzeit)) {
					return false;
				}
			}
		}
		return true;
	}

	private void createTaskReminderContact(EmployeeContact contact) {
		// The reminder name combines company code, personnel number, a fixed text and the contact
		// person; an existing reminder of the same name prevents a duplicate.
		String reminderName = TaskReminderHelper
				.getIndividualMessageWithCompanyCodeAndPersonnelnumber(this,
						"gewünschte Kontaktaufnahme mit: ",
						contact.getAssignmentContact().getContactPerson());

		if (!TaskReminderHelper.existsTaskReminder(reminderName)) {
			TaskReminderHelper.createTaskReminder(reminderName, contact.getTaskReminderDate(), "",
					SessionContext.getInstance().getSession().getUserCode());
		}
	}

	private void createTaskReminderNotes(EmployeeNote note) {

		// Named after the note's subject, with date, contact and note text as content; created
		// only if no reminder of that name exists yet.
		String reminderName = TaskReminderHelper
				.getIndividualMessageWithCompanyCodeAndPersonnelnumber(this,
						"Notiz beachten zum Betreff: ",
						note.getAssignmentNote().getSubject());
		StringBuffer reminderNote = new StringBuffer();
		reminderNote.append("Datum: ")
				.append(DateMapper
						.toDDMMYYYYPointSeparationString(note.getAssignmentNote().getDate()))
				.append(" Ansprechpartner: ")
				.append(note.getAssignmentNote().getName()).append(" Notiz: ")
				.append(note.getAssignmentNote().getNote());

		if (!TaskReminderHelper.existsTaskReminder(reminderName)) {
			TaskReminderHelper.createTaskReminder(reminderName, note.getTaskReminderDate(),
					reminderNote.toString(),
					SessionContext.getInstance().getSession().getUserCode());
		}
	}

	private void createTaskReminderAgePartTime(Date journalTo) {

		// Fixed text plus company code and personnel number, so at most one such reminder exists
		// per employee at a time; it is dated journalTo.
		String reminderName = TaskReminderHelper
				.getFixedMessageWithCompanyCodeAndPersonnelnumber(this,
						"Im Beginnmonat der ATZ-Freistellungsphase sind ggf. noch nicht verbeitragte Altwertguthaben als UV-Brutto zu verbeitragen");
		StringBuffer reminderNote = new StringBuffer();
		reminderNote.append("Bitte wenden Sie sich bei Fragen an Ihren Software-Partner");

		if (!TaskReminderHelper.existsTaskReminder(reminderName)) {
			TaskReminderHelper.createTaskReminder(reminderName, journalTo, reminderNote.toString(),
					SessionContext.getInstance().getSession().getUserCode());
		}
	}

	/**
	 * @param journalTo
	 * @return true, wenn im übergebenen, aktuellen Journalisierungsmonat der Beginnmonat der
	 *         Passivzeit liegt und noch nicht verbeitragte ATZ-Arbeitsguthaben / Zeitguthaben
	 *         vorhanden sind.
	 * @throws BusinessDomainException
	 */
	private boolean isAgePartTimeBeginPassivPeriod(Date journalTo)
			throws BusinessDomainException {
		boolean result = false;

		// The insurance at journalTo must exist, since getInsurance throws otherwise.
		Insurance ins = getInsurance(journalTo, journalTo);
		// Applies only to person group 103 in the block model whose work exemption begins exactly
		// on journalTo.
		if (ins.getPersonGroup() == 103) {
			if (ins.getTypeAgePartTime() == TypeAgePartTimeEnum.TOAPTE_BLOCKZEIT) {
				if (DateHelper.equal(ins.getBeginWorkExemption(), journalTo)) {
					// Sums the results of value positions of the listed value type that are
					// effective at journalTo and valid in its month up to journalTo; any non-zero
					// sum returns true.
					ValuePosition[] vpArray = ValuePositionPersistencyManager.queryWithOutSort(
							Restrictions.conjunction(
									Restrictions.eq("oidemployee", getObjectid()),
									Restrictions.in("valuetypenumber",
											new String[] { Integer.toString(801165) }),
									Restrictions.le("effectivefrom",
											DateMapper.toString(journalTo)),
									Restrictions.ge("effectiveuntil",
											DateMapper.toString(journalTo)),
									Restrictions.le("validfrom",
											DateMapper
													.toString(DateHelper.getFirstDayOfMonth(
													journalTo))),
									Restrictions.ge("validuntil",
											DateMapper.toString(journalTo))));
					BigDecimal oldAssets = BigDecimal.ZERO;
					for (ValuePosition vPos : vpArray) {
						oldAssets = oldAssets.add(vPos.getResult());
					}
					if (!BigDecimalMapper.isZero(oldAssets)) {
						result = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * @param journalTo
	 *            Valuierungsdatum
	 * @return true, wenn journalisiert werden soll
	 */
	private boolean isToJournalize(Date journalTo) {
		// A completed valuation always allows journalizing. Otherwise journalTo must lie before
		// both pending valuate dates: pending dates on the 1st of the next month allow
		// journalizing to this month's end, while a pending date inside this month prevents it.
		if (mStateOfValuation) {
			return true;
		}
		// journalTo < mValuateEffectivefrom UND journalTo < mValuateValidFrom
		return DateHelper.before(journalTo, mValuateEffectiveFrom)
				&& DateHelper.before(journalTo, mValuateValidFrom);
	}

	/**
	 * Schritt 3: ermittelt, ob eine Neuabrechnung notwendig ist, und trägt sie in toCalculate ein.
	 * 
	 * @param toCalculate
	 * @throws BusinessDomainException
	 */
	private void checkCalculationNecessary(List<EmployeeForCalculateStruct> toCalculate)
			throws BusinessDomainException {
		// Called after journalize has advanced journalized-until, so this date now belongs to the
		// newly journalized month.
		Date calculateUntil = getJournalizedUntil();

		// Calculation basics valid from the first of that month onward are read ascending by
		// valid-from, so index 0 is the earliest.
		CalculationBasic[] cBasics = CalculationBasicPersistencyManager.query(
				new Order[] { Order.asc("validfrom") },
				Restrictions.conjunction(
						Restrictions.eq("oidemployee", getObjectid()),
						Restrictions.ge("validfrom",
								DateMapper.toString(DateHelper.getFirstDayOfMonth(calculateUntil)))),
				true);

		if (cBasics.length > 0) {
			// Abrechnungsmerkmal mit validfrom im nächsten Monat oder zum künftigen Abrechnungsende
			Date futurecalculateUntil = PersonnelBasic.getPersonnelBasic()
					.getCalculationUntil(getJournalizedUntil());

			// If the earliest starts on the 1st of the next month or at the future calculate-until
			// date, a recalculation entry is queued for the 1st of the month after that start: a
			// basic from the 1st of the next month queues the 1st of the month after it.
			if ((DateHelper.equal(cBasics[0].getValidFrom(),
					PDateHelper.getFirstDayNextMonth(calculateUntil))
					|| DateHelper.equal(cBasics[0].getValidFrom(), futurecalculateUntil))) {
				toCalculate.add(new EmployeeForCalculateStruct(getObjectid(),
						DateMapper.toString(DateHelper
								.getFirstDayOfMonth(PDateHelper.getFirstDayNextMonth(
										cBasics[0].getValidFrom())))));
			}
		}

		// Wertpositionen mit Wertart 890100 im journalisierten Monat erfordern eine Neuabrechnung
		PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null,
				Restrictions.conjunction(Restrictions.eq("oidemployee", getObjectid()),
						Restrictions.le("effectivefrom",
								DateMapper.toString(getJournalizedUntil())),
						Restrictions.ge("effectiveuntil", DateMapper
								.toString(DateHelper.getFirstDayOfMonth(getJournalizedUntil()))),
						Restrictions.le("validfrom", DateMapper.toString(getJournalizedUntil())),
						Restrictions.ge("validuntil", DateMapper
								.toString(DateHelper.getFirstDayOfMonth(getJournalizedUntil()))),
						Restrictions.eq("valuetypenumber", "890100")));
		// Any value position of the listed value type overlapping the journalized month in both
		// dimensions queues a recalculation from the day after journalized-until.
		if (valuePositionDatas.hasNext()) {
			toCalculate.add(new EmployeeForCalculateStruct(getObjectid(), DateMapper
					.toString(DateHelper.tomorrow(getJournalizedUntil()))));
		}
	}

  /**
   * Checks whether the period has social insurance days without any social insurance gross,
   * in a branch of insurance whose dues group requires contributions.
   */
  private boolean isNoPaymentWithSocialInsuranceDays(Date journalAt, Date journalTo) throws BusinessDomainException {
      // The check is abandoned when the last withdrawal lies on or before journalAt.
      boolean lPruefungsAbbruch = false;
      Date timePoint = journalTo;
      String timePointAsString = DateMapper.toString(timePoint);
      Date dateOfWithdrawal = getLastDateOfWithdrawal();
      if ((dateOfWithdrawal != null) && DateHelper.beforeOrEqual(dateOfWithdrawal, journalAt)) {
          lPruefungsAbbruch = true;
      }
      // A withdrawal inside the journal month moves the evaluation point from journalTo to the
      // withdrawal date.
      if ((dateOfWithdrawal != null) &&
         (DateHelper.between(dateOfWithdrawal, DateHelper.getFirstDayOfMonth(journalTo), journalTo))) {
          timePoint = dateOfWithdrawal;
          timePointAsString = DateMapper.toString(timePoint);
      }

      // The nine value types are looked up in this order, and the disjunction below refers to them
      // by the indexes 0 to 8.
      ValueType[] valueTypes = ValueTypeHelper.getValueTypes(new int[] {
                                  130510,
                                  130520,
                                  130590,
                                  321590,
                                  327590,
                                  333590,
                                  339590,
                                  230510,
                                  230520});

      // Value positions of this employee that are effective and valid at the evaluation point.
      Criterion filters =
              Restrictions.conjunction( new Criterion[] {
                      Restrictions.eq("oidemployee", getObjectid()),
                      Restrictions.disjunction( new Criterion[] {
                              Restrictions.eq("oidvaluetype", valueTypes[0].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[1].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[2].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[3].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[4].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[5].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[6].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[7].getObjectid()),
                              Restrictions.eq("oidvaluetype", valueTypes[8].getObjectid())
                      }),
                      Restrictions.le("effectivefrom", timePointAsString),
                      Restrictions.ge("effectiveuntil", timePointAsString),
                      Restrictions.le("validfrom", timePointAsString),
                      Restrictions.ge("validuntil", timePointAsString)});

      ValuePosition[] valuePositions = ValuePositionPersistencyManager.queryWithOutSort(filters);

      BigDecimal siDays = BigDecimalMapper.ZERO;
      BigDecimal siGross = BigDecimalMapper.ZERO;
      BigDecimal hiDays = BigDecimalMapper.ZERO;
      BigDecimal piDays = BigDecimalMapper.ZERO;
      BigDecimal uiDays = BigDecimalMapper.ZERO;
      BigDecimal niDays = BigDecimalMapper.ZERO;

      // Results of the gross types are summed, and factor1 of the day types per branch; a
      // persistent buffer value of one on the overall day type also abandons the check.
      for (ValuePosition vp :valuePositions) {
          switch (vp.getValueType().getValueTypeKey()) {
          case 130510: // SV-Brutto
          case 130520:
          case 230510:
          case 230520:
              siGross = siGross.add(vp.getResult());
              break;
          case 130590: // bezahlt durch niemand SV Tage
              siDays = siDays.add(vp.getFactor1());
              if (vp.getPersistentBuffer5().compareTo(BigDecimal.ONE) == 0)
                  lPruefungsAbbruch = true;
              break;
          case 321590: // bezahlt durch niemand KV Tage
              hiDays = hiDays.add(vp.getFactor1());
              break;
          case 327590: // bezahlt durch niemand RV Tage
              piDays = piDays.add(vp.getFactor1());
              break;
          case 333590: // bezahlt durch niemand AV Tage
              uiDays = uiDays.add(vp.getFactor1());
              break;
          case 339590: // bezahlt durch niemand PV Tage
              niDays = niDays.add(vp.getFactor1());
              break;
          default:
              break;
          }
      }

      // Only days without gross and without abandonment lead on; then a branch returns true when
      // its dues group is in the listed set and its own day total is non-zero. With 10 overall
      // days, zero gross, health dues group 1 and 10 health days, the result is true.
      if (!BigDecimalMapper.isZeroOrNull(siDays) &&
           BigDecimalMapper.isZeroOrNull(siGross) && !lPruefungsAbbruch) {
          Insurance insurance = getInsurance(timePoint, timePoint);
          switch (insurance.getDuesGroupHI()) {
          case 1:
          case 2:
          case 3:
          case 6:
              if (hiDays.compareTo(BigDecimal.ZERO) != 0 )
                  return true;
              break;
          default:
              break;
          }

          switch (insurance.getDuesGroupPI()) {
          case 1:
          case 2:
          case 3:
          case 5:
              if (piDays.compareTo(BigDecimal.ZERO) != 0)
                  return true;
              break;
          default:
              break;
          }

          switch (insurance.getDuesGroupUI()) {
          case 1:
          case 2:
              if (uiDays.compareTo(BigDecimal.ZERO) != 0)
                  return true;
              break;
          default:
              break;
          }

          switch (insurance.getDuesGroupNI()) {
          case 1:
          case 2:
              if (niDays.compareTo(BigDecimal.ZERO) != 0)
                  return true;
              break;
          default:
              break;
          }
      }
      // False when no branch qualifies.
      return false;
  }

  /**
   * The active <code>EEDataERA</code> is the one whose effectiveness is open-ended
   * (effective until VDate.getDateMax()) and which has the latest valid-until date
   * among those.
   *
   * @return the Era data.
   */
  public EEDataERA getActiveEEDataERA() {
    // The subselect binds the max date string to its placeholder and keeps only rows whose
    // valid-until is the latest among this employee's open-ended rows; several such rows return
    // the first, none raises data-not-found.
    EEDataERA[] eeDataERA = EEDataERAPersistencyManager.query(null,Restrictions.conjunction( new Criterion[] {
            Restrictions.eq("oidemployee", getObjectid()),
            Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
            Restrictions.sqlRestriction("validuntil = ( select max(validuntil) " +
            "from eedataera_t A where A.oidemployee = eedataera_T.oidemployee and A.effectiveuntil = ?   )",
            VDate.getDateMaxAsString())
    }), true);
    if (eeDataERA.length == 0) {
        throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
    }
    return eeDataERA[0];
  }

  /**
   * Get the <code>EEDataERA</code>history for the maximum date of validness of the item.
   *
   * @return the active <code>EEDataERA</code>history for the specific effectiveness in the
   *         <code>EEDataERA</code>.
   */
  public EEDataERA[] getActiveEffectiveEEDataERAHistory() {
    // Current effective view of the ERA history.
    List<EEDataERA> items = getDataERAHistory().getItems(VDate.getDateMax());
    return items.toArray(new EEDataERA[items.size()]);
  }

  /**
   * Get the <code>EEDataERA</code>history for a given effectiveness date.
   *
   * @param effectivTimePoint the given date
   *
   * @return the <code>EEDataERA</code>history for the specific effectiveness in the <code>EEDataERA</code>.
   */
  public EEDataERA[] getEffectiveEEDataERAHistory(Date effectivTimePoint) throws BusinessDomainException {

    if (effectivTimePoint == null) {
        // A null time point is rejected before any lookup.
        throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
    }
    return getEEDataERAHistory(effectivTimePoint);
  }

  /**
   * Get the <code>EEDataERA</code>history for a given effectiveness date.
   *
   * @param timepoint the given date
   *
   * @return the <code>EEDataERA</code>history for the specific effectiveness in the <code>EEDataERA</code>.
   */
  public EEDataERA[] getEEDataERAHistory(Date timepoint) {
    requireLoaded();
    // if isNew() then the list EEDataERA.length may be zero
    if (isNew()) {
        return new EEDataERA[0];
    }
    return listToEEDataERAArray(getDataERAHistory().getItems(timepoint));
  }

  public PersonnelHistory<EEDataERA> getDataERAHistory() {
    requireLoaded();
    // Built once from the full stored ERA history.
    if (mEEDataERAHistory == null) {
        mEEDataERAHistory = new PersonnelHistory<EEDataERA>(getEEDataERAHistory());
    }
    return mEEDataERAHistory;
  }

  /**
   * Get all dated<code>EEDataERA</code>historical data (without drill down).
   *
   * @return a complete history as <code>EEDataERA</code>array.
   */
  public EEDataERA[] getEEDataERAHistory() {
    // if isNew() then the list EEDataERA.length may be zero
    if (isNew()) {
        return new EEDataERA[0];
    }
    // Passes no sort order to the manager.
    return EEDataERAPersistencyManager.getEEDataERAHistory(null, this);
  }

  public EEDataERA getEEDataERA(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
    requireLoaded();
    // May throw when no ERA period covers both dates.
    return getDataERAHistory().getItem(effectiveFrom, validFrom);
  }

  public EEDataERA getEEDataERAOrNull(Date effectiveFrom, Date validFrom) {
    // No requireLoaded here; getDataERAHistory performs it. Returns null when nothing covers the
    // dates.
    return getDataERAHistory().getItemOrNull(effectiveFrom, validFrom);
  }

  public void addEEDataERAHistory(EEDataERA eeDataERA, boolean removeNew) throws BusinessDomainException {
    eeDataERA.checkAttributes();
    // The dates are cloned before addItem, so the caller's original valid-until can be put back on
    // the inserted period afterwards.
    Date oldValidUntil = CloneUtils.clone(eeDataERA.getValidUntil());
    Date oldValidFrom = CloneUtils.clone(eeDataERA.getValidFrom());
    Date oldEffectiveFrom = CloneUtils.clone(eeDataERA.getEffectiveFrom());
    EEDataERA[] changedArray = listToEEDataERAArray(getDataERAHistory().addItem(eeDataERA, removeNew));
    // The returned item with the original valid-from and effective-from gets the caller's
    // valid-until back, whatever value the history assigned.
    for (EEDataERA element : changedArray) {
        if (DateHelper.equal(element.getValidFrom(), oldValidFrom) &&
                DateHelper.equal(element.getEffectiveFrom(), oldEffectiveFrom)) {
            element.setValidUntil(oldValidUntil);
        }
    }

    // A single returned item is moved to the day after journalized-until.
    if (changedArray.length == 1) {
        eeDataERA.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
    }
    for (EEDataERA element : changedArray) {
        element.makeSaveable();
        element.registerForLastExecute();
    }
  }

  public void setEEDataERAHistory(EEDataERA eeDataERA, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
      eeDataERA.checkAttributes();
      EEDataERA[] changedArray;
      // An unchanged effective-from replaces in place; otherwise insertion with removal forced on.
      if (DateHelper.equal(eeDataERA.getEffectiveFrom(), oldEffectiveFrom)) {
          changedArray = listToEEDataERAArray(getDataERAHistory().setItem(eeDataERA, removeNew));
      }
      else {
          removeNew = true;
          changedArray = listToEEDataERAArray(getDataERAHistory().addItem(eeDataERA, removeNew));
      }
      for (EEDataERA element : changedArray) {
          element.makeSaveable();
          element.registerForLastExecute();
      }
  }

  private EEDataERA[] listToEEDataERAArray(List<EEDataERA> list) {
    EEDataERA[] eeDataERAData = new EEDataERA[list.size()];
    return list.toArray(eeDataERAData);
}

  public EEDataERA[] getEEDataERATimePeriods(EEDataERA ptpo) {
    return getDataERAHistory().getPeriods(ptpo);
  }

  /**
   * Throws if an <code>EEDataERA</code>for this employee is already stored in the database.<br>
   */
  public void existsEEDataERA() throws BusinessDomainException {
    // Throws when at least one ERA row is stored.
    long countRow = EEDataERAPersistencyManager.getRowCount(this);
    if (countRow != 0) {
        throw EmployeeExceptionMapper.makeEEDataAlreadyExistsDomainException();
    }
  }

/**
   * Delete all <code>EEDataERA</code>items of that employee, provided the earliest one
   * is not journalized yet; otherwise an exception is thrown.
   *
   * @return the effective and valid date of the earliest deleted item, or two nulls if there was none.
   */
  public Date[] deleteEEDataERA() throws BusinessDomainException {
    // Reads the history ordered by effective-from then valid-from, so index 0 is the earliest.
    EEDataERA[] result = EEDataERAPersistencyManager.getEEDataERAHistory( new Order[]{
            Order.asc("effectivefrom"),Order.asc("validfrom")},this);
    int length = result.length;
    if (length == 0) {
        return new Date[] { null, null };
    }
    // Deletion is allowed only when even the earliest item starts after journalized-until; then
    // every item is made saveable and destroyed, and the earliest item's dates are returned.
    if (DateHelper.afterOrEqual(result[0].getEffectiveFrom(), DateHelper.tomorrow(getJournalizedUntil()))) {
        for (int i = 0; i < length; i++) {
             result[i].makeSaveable();
             result[i].destroy();
        }
        return new Date[] { result[0].getEffectiveFrom(), result[0].getValidFrom() };
    }
    throw EmployeeExceptionMapper.makeEEDataERANotDeletableDomainException();
  }

  public ScalePayment[] getScalePayments() {
      // if isNew() then the list ScalePayment.length may be zero
      if (isNew()) {
          // A new employee gets an empty array; otherwise lazy load with the empty-array marker.
          return new ScalePayment[0];
      }
      if (mScalePayments.length == 0) {
          mScalePayments = ScalePaymentPersistencyManager.getScalePayments(this);
      }
      return mScalePayments;
  }

  public ScalePaymentTP[] getScalePaymentHistory() {
      // Flattens the TPs of every scale payment; the casts through Object and the base timed type
      // leave each value unchanged.
      ScalePayment[] roots = getScalePayments();
      if (roots.length > 0) {
          List<ScalePaymentTP> list = new ArrayList<ScalePaymentTP>();
          for (ScalePayment root : roots) {
              ScalePaymentTP[] scalePaymentTPs = root.getScalePaymentTPs();
              int length = scalePaymentTPs.length;
              for (int i=0; i<length; i++) {
                  @SuppressWarnings("unchecked")
                  PersonnelTimedPersistenceObject ptpo = (PersonnelTimedPersistenceObject)(Object)scalePaymentTPs[i];
                  list.add((ScalePaymentTP)(Object) ptpo);
              }
          }
          ScalePaymentTP[] array = new ScalePaymentTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new ScalePaymentTP[0];
      }
  }

  public ScalePaymentTP[] getEffectiveScalePayments(Date effectiveTimePoint, Date validTimePoint) {
      // Current-or-later rule in both dimensions for scale payments.
      ScalePaymentTP[] tps = getScalePaymentHistory();
      if (tps.length > 0) {
          List<ScalePaymentTP> list = new ArrayList<ScalePaymentTP>();
          for (ScalePaymentTP tp : tps) {
              if ((DateHelper.afterOrEqual(tp.getEffectiveFrom(), effectiveTimePoint) ||
                    (tp.inEffectiveness(effectiveTimePoint) )) &&
                     (DateHelper.afterOrEqual(tp.getValidFrom(),validTimePoint) || tp.inValidness(validTimePoint)))  {
                  list.add(tp);
              }
          }
          ScalePaymentTP[] array = new ScalePaymentTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new ScalePaymentTP[0];
      }
  }

  /**
   * Calculates the first effective and valid dates for a new entry in the history.<br/>
   * The effective date is the day after the journalized-until date. The valid date is the
   * given one, moved to the start of history if it lies before it; for the first entry or a
   * new employee it is the later of the minimum date of entry and the calculation start.
   *
   * @param firstOfHistorie whether the entry is the first of the history
   * @param validFrom the requested valid date
   *
   * @return an array of the effective and the valid date
   */
  public Date[] checkDatesForAddAndSetWithOutCheck(boolean firstOfHistorie, Date validFrom) {

    Date[] dates = new Date[2];
    Date newEffectiveFrom = null;
    Date newValidFrom = null;

    // The effective date is always the day after journalized-until.
    newEffectiveFrom = DateHelper.tomorrow(getJournalizedUntil());

    /*
     * case 1:
     *  If it is not the first entry and it is not new (in the database table),
     *    the given valid date must not lie before the start of history.
     */
    if (!firstOfHistorie && !isNew()) {
        // Example: a history starting on the 1st of a month and a requested valid-from in the
        // month before give that 1st; a later request is kept as it is.
        Date startOfHistory = getStartOfHistory();
        if (DateHelper.before(validFrom, startOfHistory)) {
            newValidFrom = startOfHistory;
        }
        else {
             newValidFrom = validFrom;
        }
    }
    else {
        /*
         * case 2:
         *  a) minimum date of entry =< calculation start
         *   -> calculation start
         *  b) calculation start < minimum date of entry
         *   -> minimum date of entry
         */
        Date minimumDateOfEntry = getMinimumDateOfEntry();
        Date calculationStart = getCalculationStart();
        // For a first entry or a new employee the requested date is ignored; the later of the two
        // dates wins, and a tie goes to the calculation start.
        if (DateHelper.beforeOrEqual(minimumDateOfEntry, calculationStart)) {
            newValidFrom = calculationStart;
        }
        else {
             newValidFrom = minimumDateOfEntry;
        }
    }
    dates[0] = newEffectiveFrom;
    dates[1] = newValidFrom;

    return dates;
  }

  public EEDataCredit[] getEEDataCredits() {
      // if isNew() then the list EEDataCredit.length may be zero
      if (isNew()) {
          // A new employee gets an empty array; otherwise lazy load with the empty-array marker.
          return new EEDataCredit[0];
      }
      if (mEEDataCredits.length == 0) {
          mEEDataCredits = EEDataCreditPersistencyManager.getEEDataCredits(this);
      }
      return mEEDataCredits;
  }

  public EEDataCreditTP[] getEEDataCreditHistory() {
      // Flattens the TPs of every data credit, casting through the base timed type.
      EEDataCredit[] roots = getEEDataCredits();
      if (roots.length > 0) {
          List<EEDataCreditTP> list = new ArrayList<EEDataCreditTP>();
          for (EEDataCredit root : roots) {
              EEDataCreditTP[] eeDataCreditTPs = root.getEEDataCreditTPs();
              int length = eeDataCreditTPs.length;
              for (int i=0; i<length; i++) {
                  @SuppressWarnings("unchecked")
                  PersonnelTimedPersistenceObject ptpo = (PersonnelTimedPersistenceObject)(Object)eeDataCreditTPs[i];
                  list.add((EEDataCreditTP)(Object) ptpo);
              }
          }
          EEDataCreditTP[] array = new EEDataCreditTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new EEDataCreditTP[0];
      }
  }

  public EEDataCreditTP[] getEEDataCredits(Date effectiveFrom, Date validFrom) {
      // Queried fresh on each call, without caching, for TPs effective and valid exactly at the
      // given points.
      return EEDataCreditTPPersistencyManager
                 .queryAll(null, Restrictions
                         .conjunction(new Criterion[] {
                             Restrictions.le("effectivefrom", DateMapper.toString(effectiveFrom)),
                             Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
                             Restrictions.le("validfrom", DateMapper.toString(validFrom)),
                             Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                             Restrictions.eq("oidemployee", getObjectid()) }), true);
  }

  public EEDataCreditTP[] getEffectiveEEDataCredits(Date effectiveTimePoint, Date validTimePoint) {
      // Current-or-later rule in both dimensions for data credits.
      EEDataCreditTP[] tps = getEEDataCreditHistory();
      if (tps.length > 0) {
          List<EEDataCreditTP> list = new ArrayList<EEDataCreditTP>();
          for (EEDataCreditTP tp : tps) {
              if ((DateHelper.afterOrEqual(tp.getEffectiveFrom(), effectiveTimePoint) ||
                      (tp.inEffectiveness(effectiveTimePoint) )) &&
                       (DateHelper.afterOrEqual(tp.getValidFrom(),validTimePoint) || tp.inValidness(validTimePoint)))  {
                  list.add(tp);
              }
          }
          EEDataCreditTP[] array = new EEDataCreditTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new EEDataCreditTP[0];
      }
  }

  public EEDataCreditTP[] getEffectiveEEDataCredits(Date effectiveTimePoint) {
      // Filters by effectiveness only and keeps every validness.
      EEDataCreditTP[] tps = getEEDataCreditHistory();
      if (tps.length > 0) {
          List<EEDataCreditTP> list = new ArrayList<EEDataCreditTP>();
          for (EEDataCreditTP tp : tps) {
              if (DateHelper.afterOrEqual(tp.getEffectiveFrom(), effectiveTimePoint) ||
                      (tp.inEffectiveness(effectiveTimePoint) ))   {
                  list.add(tp);
              }
          }
          EEDataCreditTP[] array = new EEDataCreditTP[list.size()];
          return list.toArray(array);
      }
      else {
          return new EEDataCreditTP[0];
      }
  }

  public EECarriedForwardSIDistance[] getEECarriedForwardSIDistance() {
    // No isNew check; an empty result is queried again on the next call.
    if (mEECarriedForwardSIDistances.length == 0) {
        mEECarriedForwardSIDistances  = EECarriedForwardSIDistancePersistencyManager.getEECarriedForwardSIDistance(this);
    }
    return mEECarriedForwardSIDistances;
  }

  public void checkVWECostCenter(CostCenter costCenter, Date vwEffectiveFrom, Date vwValidFrom) throws BusinessDomainException {
      // Delegates the cost-center check to the company.
      getPCompany().checkVWECostCenter(costCenter, vwEffectiveFrom, vwValidFrom);
  }

	/**
	 * <b>SpezialPr&uuml;fung - AgePartTime / ZVK - Pr&uuml;flauf</b><br/>
	 *
	 * <p>
	 * <b>PersonGroup103 - Altersteilzeit</b><br/>
	 * Es wird gepr&uuml;ft, ob f&uuml;r Mitarbeiter der Personengruppe 103 mit
	 * <b>ALTERSTEILZEIT (AgePartTime)</b> im Blockmodell bereits vor dem 01.01.2009 eine Meldung
	 * vorhanden ist. In diesem Fall d&uuml;rfen die folgenden Vortragswerte eines Datensatzes nicht
	 * alle leer sein, und es muss ein Datenguthaben ab sp&auml;testens 01.01.2009 existieren:<br/>
	 * HIPaymentWest, UIPaymentWest, PIPaymentWest, NIPaymentWest, HIPaymentEast, UIPaymentEast,
	 * PIPaymentEast, NIPaymentEast, AmountCarriedForwardWest, HoursCarriedForwardWest,
	 * AmountCarriedForwardEast, HoursCarriedForwardEast
	 * </p>
	 *
	 * @throws BusinessDomainException
	 *              - Defaultexception
	 */
	public void specialCheckAgePartTimePrueflauf() throws BusinessDomainException {
		// Employees whose last withdrawal is already journalized are not checked.
		Date dateOfWithdrawal = getLastDateOfWithdrawal();
		if (dateOfWithdrawal != null && DateHelper.beforeOrEqual(dateOfWithdrawal, getJournalizedUntil())) {
			return;
		}

		// Fixed cut-off date built with VDate; insurance periods valid before it trigger the
		// requirements below.
		Date TIME_POINT = new VDate(2009, Calendar.JANUARY, 1).getDate();
		// Uses the insurance periods effective at the maximum date, sorted with
		// InsuranceComparator.
		Insurance[] insurances = getInsuranceHistory(VDate.getDateMax());
		Arrays.sort(insurances, new InsuranceComparator());
		int length = insurances.length;
		for (int i = 0; i < length; i++) {
			Insurance ins = insurances[i];
			if (ins.getPersonGroup() == 103 && ins.getTypeAgePartTime() == TypeAgePartTimeEnum.TOAPTE_BLOCKZEIT
				&& DateHelper.before(ins.getValidFrom(), TIME_POINT)) {
				// Read fresh rather than from the cached array. No rows, or any row whose eight
				// payment values are all zero or null, raise the missing-carried-forward
				// exception.
				EECarriedForwardSIDistance[] eeCarriedForwards = EECarriedForwardSIDistancePersistencyManager.getEECarriedForwardSIDistance(this);
				int length1 = eeCarriedForwards.length;
				if (length1 == 0) {
					throw EmployeeExceptionMapper.makeEECarriedForwardSIDistanceIsMissingDomainException();
				}

				for (int j = 0; j < length1; j++) {
					if (BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getHIPaymentWest())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getPIPaymentWest())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getUIPaymentWest())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getNIPaymentWest())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getHIPaymentEast())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getPIPaymentEast())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getUIPaymentEast())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getNIPaymentEast())) {
						throw EmployeeExceptionMapper.makeEECarriedForwardSIDistanceIsMissingDomainException();
					}
				}

				// Every data-credit TP needs a non-zero amount or hours value, and at least one
				// must be valid from the cut-off or earlier; otherwise the missing-credit
				// exception is raised.
				EEDataCreditTP[] eeDataCredit = EEDataCreditTPPersistencyManager
					.queryAll(null, Restrictions.eq("oidEmployee", getObjectid()), true);
				length1 = eeDataCredit.length;
				if (length1 == 0) {
					throw EmployeeExceptionMapper.makeEEDataCreditIsMissingDomainException();
				}
				boolean find20090101 = false;
				for (int j = 0; j < length1; j++) {
					if (BigDecimalMapper.isZeroOrNull(eeDataCredit[j].getAmountCarriedForwardWest())
						&& BigDecimalMapper.isZeroOrNull(eeDataCredit[j].getHoursCarriedForwardWest())
						&& BigDecimalMapper.isZeroOrNull(eeDataCredit[j].getAmountCarriedForwardEast())
						&& BigDecimalMapper.isZeroOrNull(eeDataCredit[j].getHoursCarriedForwardEast())) {
						throw EmployeeExceptionMapper.makeEEDataCreditIsMissingDomainException();
					}

					if (DateHelper.beforeOrEqual(eeDataCredit[j].getValidFrom(), TIME_POINT)) {
						find20090101 = true;
					}
				}

				if (!find20090101) {
					throw EmployeeExceptionMapper.makeEEDataCreditIsMissingDomainException();
				}
			}
		}
	}

	@Override
	public EEPieceWorkTP[] getEffectiveEEPieceWorkTP(Date effectiveTimePoint, Date validTimePoint) {
		// No length shortcut is needed; an empty history yields an empty result array.
		EEPieceWorkTP[] tps = getEEPieceWorkHistory();
		List<EEPieceWorkTP> list = new ArrayList<EEPieceWorkTP>();

		for (EEPieceWorkTP pieceWorkTP : tps) {
			if ((DateHelper.afterOrEqual(pieceWorkTP.getEffectiveFrom(), effectiveTimePoint) || pieceWorkTP.inEffectiveness(effectiveTimePoint))
				&& (DateHelper.afterOrEqual(pieceWorkTP.getValidFrom(), validTimePoint) || pieceWorkTP.inValidness(validTimePoint))) {
				list.add(pieceWorkTP);
			}
		}
		EEPieceWorkTP[] array = new EEPieceWorkTP[list.size()];
		return list.toArray(array);
	}

	private EEPieceWorkTP[] getEEPieceWorkHistory() {
		// Flattens the TPs of every piece-work record.
		EEPieceWork[] eepw = getEEPieceWorks();

		List<EEPieceWorkTP> list = new ArrayList<EEPieceWorkTP>();
		for (EEPieceWork pieceWork : eepw) {
			EEPieceWorkTP[] pieceWorkTPs = pieceWork.getEEPieceWorkTPs();
			for (EEPieceWorkTP pieceWorkTP : pieceWorkTPs) {
				list.add(pieceWorkTP);
			}
		}
		if (!list.isEmpty()) {
			return list.toArray(new EEPieceWorkTP[list.size()]);
		}
		return new EEPieceWorkTP[0];
	}

	private EEPieceWork[] getEEPieceWorks() {
		// A new employee gets an empty array; otherwise lazy load with the empty-array marker.
		if (isNew()) {
			return new EEPieceWork[0];
		}
		if (mEEPieceWorks.length == 0) {
			mEEPieceWorks = EEPieceWorkPersistencyManager.getEEPieceWorks(this);
		}
		return mEEPieceWorks;
	}

	public ErrorMessage[] getErrorMessages() {
		// Returns a copy, so callers cannot change the collected list through it.
		return mErrorMessages.toArray(new ErrorMessage[mErrorMessages.size()]);
	}

	public void addErrorMessage(ErrorMessage errorMessage) {
		// Appends; duplicates are kept.
		mErrorMessages.add(errorMessage);
	}

	public void addAllErrorMessages(Collection<ErrorMessage> errorMessages) {
		mErrorMessages.addAll(errorMessages);
	}

	// ZVK history
	@Override
	public void addEEZVKHistory(EEZVK eeZVK, boolean removeNew) throws BusinessDomainException {
		// Checked insertion; a single returned item is moved to the day after journalized-until.
		eeZVK.checkAttributes();
		EEZVK[] changedArray = listToEEZVKArray((getZVKHistory().addItem(eeZVK, removeNew)));
		if (changedArray.length == 1) {
			eeZVK.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
		}
		for (EEZVK element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private EEZVK[] listToEEZVKArray(List<EEZVK> list) {
		EEZVK[] EEZVKData = new EEZVK[list.size()];
		return list.toArray(EEZVKData);
	}

	@Override
	public EEZVK getActiveEEZVK() {
		// Open-ended row in both dimensions; none raises data-not-found.
		EEZVK[] eezvks = EEZVKPersistencyManager.query(null,
			Restrictions.conjunction(
				Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
				Restrictions.eq("validuntil", VDate.getDateMaxAsString())),
			true);
		if (eezvks.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
		}
		return eezvks[0];
	}

	@Override
	public void setEEZVKHistory(EEZVK eeZVK, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
		// An unchanged effective-from replaces in place; a changed one makes the item read-only
		// and inserts with removal forced on.
		eeZVK.checkAttributes();
		EEZVK[] changedArray;
		if (DateHelper.equal(eeZVK.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToEEZVKArray((getZVKHistory().setItem(eeZVK, removeNew)));
		} else {
			removeNew = true;
			eeZVK.makeReadOnly();
			changedArray = listToEEZVKArray((getZVKHistory().addItem(eeZVK, removeNew)));
		}

		for (EEZVK element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	@Override
	public EEZVK[] getActiveEffectiveEEZVKHistory() {
		// Current effective view of the ZVK history.
		List<EEZVK> items = getZVKHistory().getItems(VDate.getDateMax());
		return items.toArray(new EEZVK[items.size()]);
	}

	public PersonnelHistory<EEZVK> getZVKHistory() {
		requireLoaded();
		// Built once from the full stored history.
		if (mZVKHistory == null) {
			mZVKHistory = new PersonnelHistory<EEZVK>(getEEZVKHistory());
		}
		return mZVKHistory;
	}

	public EEZVK[] getEEZVKHistory() {
		// A new employee returns an empty array.
		if (isNew()) {
			return new EEZVK[0];
		}
		return EEZVKPersistencyManager.getEEZVKHistory(this);
	}

	@Override
	public EEZVK[] getEffectiveZVKHistory(Date effectivTimePoint) throws BusinessDomainException {
		// A null time point is rejected before any lookup.
		if (effectivTimePoint == null) {
			throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
		}
		return getEEZVKHistory(effectivTimePoint);
	}

	private EEZVK[] getEEZVKHistory(Date effectivTimePoint) {
		// Empty for a new employee; otherwise the items effective at the time point.
		requireLoaded();

		if (isNew()) {
			return new EEZVK[0];
		}
		return listToEEZVKArray(getZVKHistory().getItems(effectivTimePoint));
	}

	@Override
	public EEZVK getEEZVK(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		requireLoaded();
		// May throw when no period covers both dates.
		return getZVKHistory().getItem(effectiveFrom, validFrom);
	}

	@Override
	public EEZVK getEEZVKOrNull(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		requireLoaded();
		// Declares the exception but returns null when nothing covers the dates.
		return getZVKHistory().getItemOrNull(effectiveFrom, validFrom);
	}

	// Education implementation

	/**
	 * <p>
	 * Retrieves the active Education for Select in Client.
	 * </p>
	 */
	@Override
	public Education getActiveEducation() {
		// Open-ended row in both dimensions; none raises data-not-found.
		Education[] educations = EducationPersistencyManager.query(
			null,
			Restrictions.conjunction(
				Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
				Restrictions.eq("validuntil", VDate.getDateMaxAsString())),
			true);

		if (educations.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
		}
		return educations[0];
	}

	@Override
	public Education[] getActiveEffectiveEducationHistory() {
		// Current effective view of the education history.
		List<Education> items = getEducationHistory().getItems(VDate.getDateMax());
		return items.toArray(new Education[items.size()]);
	}

	@Override
	public Education[] getEffectiveEducationHistory(Date effectivTimePoint) throws BusinessDomainException {
		// A null time point is rejected before any lookup.
		if (effectivTimePoint == null) {
			throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
		}

		return getEducationHistory(effectivTimePoint);
	}

	public Education[] getEducationHistory(Date effectivTimePoint) {
		requireLoaded();

		// A new employee returns an empty array.
		if (isNew()) {
			return new Education[0];
		}
		return listToEducationArray(getEducationHistory().getItems(effectivTimePoint));
	}

	public PersonnelHistory<Education> getEducationHistory() {
		requireLoaded();
		// Built once from the stored education history.
		if (mEducationHistory == null) {
			mEducationHistory = new PersonnelHistory<Education>(getEEEducationHistory());
		}
		return mEducationHistory;
	}

	public Education[] getEEEducationHistory() {
		// A new employee has no stored rows.
		if (isNew()) {
			return new Education[0];
		}
		return EducationPersistencyManager.getEducationHistory(this);
	}

	@Override
	public Education getEducation(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		// May throw when no period covers both dates.
		requireLoaded();
		return getEducationHistory().getItem(effectiveFrom, validFrom);
	}

	@Override
	public void addEducationHistory(Education tax, boolean removeNew) throws BusinessDomainException {
		// The Education passed in is checked, inserted, and moved to the day after
		// journalized-until when it is the only returned item.
		tax.checkAttributes();
		Education[] changedArray = listToEducationArray((getEducationHistory().addItem(tax, removeNew)));
		if (changedArray.length == 1) {
			tax.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
		}
		for (Education element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	@Override
	public void setEducationHistory(Education tax, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
		// An unchanged effective-from replaces in place; a changed one inserts with removal forced
		// on.
		tax.checkAttributes();

		Education[] changedArray;
		if (DateHelper.equal(tax.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToEducationArray(getEducationHistory().setItem(tax, removeNew));
		} else {
			removeNew = true;
			changedArray = listToEducationArray(getEducationHistory().addItem(tax, removeNew));
		}

		for (Education element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private Education[] listToEducationArray(List<Education> list) {
		Education[] EducationData = new Education[list.size()];
		return list.toArray(EducationData);
	}

	@Override
	public Education[] getEducationTimePeriods(Education ptpo) {
		// Related periods of the education history.
		return getEducationHistory().getPeriods(ptpo);
	}

	@Override
	public void existsEducation() throws BusinessDomainException {
		// Throws when at least one education row is stored.
		long countRow = EducationPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeEducationAlreadyExistsDomainException();
		}
	}

	// Dismissal implementation

	/**
	 * <p>
	 * Retrieves the active Dismissal for Select in Client.
	 * </p>
	 */
	@Override
	public Dismissal getActiveDismissal() {
		// Open-ended row in both dimensions; none raises data-not-found.
		Dismissal[] dismissals = DismissalPersistencyManager.query(
			null,
			Restrictions.conjunction(
				Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
				Restrictions.eq("validuntil", VDate.getDateMaxAsString())),
			true);

		if (dismissals.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
		}
		return dismissals[0];
	}

	@Override
	public Dismissal[] getActiveEffectiveDismissalHistory() {
		// Current effective view of the dismissal history.
		List<Dismissal> items = getDismissalHistory().getItems(VDate.getDateMax());
		return items.toArray(new Dismissal[items.size()]);
	}

	@Override
	public Dismissal[] getEffectiveDismissalHistory(Date effectivTimePoint) throws BusinessDomainException {
		// A null time point is rejected before any lookup.
		if (effectivTimePoint == null) {
			throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
		}

		return getDismissalHistory(effectivTimePoint);
	}

	public Dismissal[] getDismissalHistory(Date effectivTimePoint) {
		requireLoaded();

		// A new employee returns an empty array.
		if (isNew()) {
			return new Dismissal[0];
		}
		return listToDismissalArray(getDismissalHistory().getItems(effectivTimePoint));
	}

	public PersonnelHistory<Dismissal> getDismissalHistory() {
		requireLoaded();
		// Built once from the stored dismissal history.
		if (mDismissalHistory == null) {
			mDismissalHistory = new PersonnelHistory<Dismissal>(getEEDismissalHistory());
		}
		return mDismissalHistory;
	}

	public Dismissal[] getEEDismissalHistory() {
		// A new employee has no stored rows.
		if (isNew()) {
			return new Dismissal[0];
		}
		return DismissalPersistencyManager.getDismissalHistory(this);
	}

	@Override
	public Dismissal getDismissal(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		// May throw when no period covers both dates.
		requireLoaded();
		return getDismissalHistory().getItem(effectiveFrom, validFrom);
	}

	@Override
	public void addDismissalHistory(Dismissal tax, boolean removeNew) throws BusinessDomainException {
		// Checked insertion; a single returned item is moved to the day after journalized-until.
		tax.checkAttributes();
		Dismissal[] changedArray = listToDismissalArray((getDismissalHistory().addItem(tax, removeNew)));
		if (changedArray.length == 1) {
			tax.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
		}
		for (Dismissal element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	@Override
	public void setDismissalHistory(Dismissal tax, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
		// An unchanged effective-from replaces in place; a changed one inserts with removal forced
		// on.
		tax.checkAttributes();

		Dismissal[] changedArray;
		if (DateHelper.equal(tax.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToDismissalArray(getDismissalHistory().setItem(tax, removeNew));
		} else {
			removeNew = true;
			changedArray = listToDismissalArray(getDismissalHistory().addItem(tax, removeNew));
		}

		for (Dismissal element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private Dismissal[] listToDismissalArray(List<Dismissal> list) {
		Dismissal[] DismissalData = new Dismissal[list.size()];
		return list.toArray(DismissalData);
	}

	@Override
	public Dismissal[] getDismissalTimePeriods(Dismissal ptpo) {
		// Related periods of the dismissal history.
		return getDismissalHistory().getPeriods(ptpo);
	}

	@Override
	public void existsDismissal() throws BusinessDomainException {
		// Throws when at least one dismissal row is stored.
		long countRow = DismissalPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeDismissalAlreadyExistsDomainException();
		}
	}

	/**
	 * <p>
	 * Liefert das G&uuml;ltig ab Datum der ersten Meldung mit der PersonenGruppe 102, 105, 121 und
	 * 122 zur&uuml;ck
	 * </p>
	 *
	 * @return validFrom
	 */
	@Override
	public Date getApprenticeFrom() {

		// Stays null unless a matching insurance row exists.
		Date apprenticeFrom = null;
		// Rows effective at the maximum date with one of the four person groups, sorted ascending
		// by valid-from so the first row holds the earliest start.
		Criterion filters = Restrictions
			.conjunction(
				Restrictions.le("effectivefrom", DateMapper.toString(VDate.getDateMax())),
				Restrictions.ge("effectiveuntil", DateMapper.toString(VDate.getDateMax())),
				Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.disjunction(
					Restrictions.eq("persongroup", Integer.toString(102)),
					Restrictions.eq("persongroup", Integer.toString(105)),
					Restrictions.eq("persongroup", Integer.toString(121)),
					Restrictions.eq("persongroup", Integer.toString(122))));

		Order[] sort = { Order.asc("validfrom") };

		Insurance[] insurances = getIInsurancePM().query(sort, filters, true);

		if (insurances.length != 0) {
			apprenticeFrom = insurances[0].getValidFrom();
		}

		return apprenticeFrom;
	}

	@Override
	public void deleteEducation() throws BusinessDomainException {

		// Sorted so index 0 is the earliest. Deletion is allowed only when it starts after
		// journalized-until, otherwise the not-deletable exception is thrown; the query receives
		// this employee as well as the id filter.
		Education[] result = EducationPersistencyManager.query(new Order[] { Order.asc("effectivefrom"), Order.asc("validfrom") },
			Restrictions.eq("oidemployee", getObjectid()),
			this,
			true);

		int length = result.length;
		if (DateHelper.afterOrEqual(result[0].getEffectiveFrom(), DateHelper.tomorrow(getJournalizedUntil()))) {
			for (int i = 0; i < length; i++) {
				result[i].makeSaveable();
				result[i].destroy();
			}
		} else {
			throw EmployeeExceptionMapper.makeEducationNotDeletableDomainException();
		}
	}

	@Override
	public void deleteDismissal() throws BusinessDomainException {
		Dismissal[] result = DismissalPersistencyManager.query(new Order[] { Order.asc("effectivefrom"), Order.asc("validfrom") },
			Restrictions.eq("oidemployee", getObjectid()),
			this,
			true);
		int length = result.length;
		// Deletion is refused when an account row with delivery reason 69 exists for the employee;
		// no journalized-until check is made here.
		Criterion filters = Restrictions.conjunction(
			Restrictions.eq("OIDEMPLOYEE", getObjectid()),
			Restrictions.eq("REASONOFDELIVER", "69"));

		if (ElenaAccountPersistencyManager.getRowCount(filters) > 0) {
			throw EmployeeExceptionMapper.makeDismissalNotDeletableDomainException();
		} else { // Delete
			for (int i = 0; i < length; i++) {
				result[i].makeSaveable();
				result[i].destroy();
			}
		}
	}



  @Override
  public EEMaterialExpensesTP[] getEffectiveEEMaterialExpenses(Date effectiveTimePoint, Date validTimePoint) {
    // Current-or-later rule in both dimensions for material expenses.
    EEMaterialExpensesTP[] bo = getEEMaterialExpensesHistory();
    if (bo.length > 0) {
      List<EEMaterialExpensesTP> materialExpenseList = new ArrayList<EEMaterialExpensesTP>();
      for (EEMaterialExpensesTP mEM : bo) {
        if (DateHelper.afterOrEqual(mEM.getEffectiveFrom(), effectiveTimePoint) || mEM.inEffectiveness(effectiveTimePoint)) {
          if (DateHelper.afterOrEqual(mEM.getValidFrom(), validTimePoint) || mEM.inValidness(validTimePoint)) {
            materialExpenseList.add(mEM);
          }
        }
      }
      EEMaterialExpensesTP[] result = new EEMaterialExpensesTP[materialExpenseList.size()];
      return materialExpenseList.toArray(result);
    } else {
      return new EEMaterialExpensesTP[0];
    }
  }

  @Override
  public EERelativeTP[] getEffectiveEERelativesForEvaluation(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
    // Keeps child relatives whose TP contains both points, a strict containment test rather than
    // the current-or-later rule used by getEffectiveEERelatives.
    EERelativeTP[] bo = getEERelativesHistory();

    if (bo.length > 0) {
      List<EERelativeTP> relativeList = new ArrayList<EERelativeTP>();
      for (EERelativeTP eeRelativeTP : bo) {
        if (eeRelativeTP.getDegreeRelationShip() == DegreeRelationShipEnum.DRSE_KIND) {
          if ((DateHelper.beforeOrEqual(eeRelativeTP.getEffectiveFrom(), effectiveTimePoint))
              && (DateHelper.afterOrEqual(eeRelativeTP.getEffectiveUntil(), effectiveTimePoint))
              && (DateHelper.beforeOrEqual(eeRelativeTP.getValidFrom(), validTimePoint))
              && (DateHelper.afterOrEqual(eeRelativeTP.getValidUntil(), validTimePoint))) {
            // Only children with payment or the count-only flag qualify, and for them a missing
            // date of birth throws.
            if ((eeRelativeTP.getDoPayment()) || (eeRelativeTP.getCAFlagCalculation() == FlagCalculationEnum.FCE_COUNTONLY)) {
              if (eeRelativeTP.getDateOfBirth() == null)
                throw EvaluationExceptionMapper.makeNoDateOfBirthOfChildDomainException();
              else {
                // With a payment-until date, a child is kept only while the month end of the valid
                // point lies on or before it.
                if (eeRelativeTP.getCAPaymentUntil() != null) {
                  if (DateHelper.beforeOrEqual(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getCAPaymentUntil())) {
                    if (DateHelper.after(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getDateOfBirth())) {
                      // 216 months are 18 years: a child older than that at the month end is kept
                      // only with a provided certificate. A child born after the month end is kept
                      // as well.
                      if (DateHelper.getDiffInMonths(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getDateOfBirth()) > 216) {
                        if (eeRelativeTP.getCACertProvided())
                          relativeList.add(eeRelativeTP);
                      } else
                        relativeList.add(eeRelativeTP);
                    } else
                      relativeList.add(eeRelativeTP);
                  }
                } else {
                  if (DateHelper.after(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getDateOfBirth())) {
                    if (DateHelper.getDiffInMonths(DateHelper.getLastDayOfMonth(validTimePoint), eeRelativeTP.getDateOfBirth()) > 216) {
                      if (eeRelativeTP.getCACertProvided())
                        relativeList.add(eeRelativeTP);
                    } else
                      relativeList.add(eeRelativeTP);
                  } else
                    relativeList.add(eeRelativeTP);
                }
              }
            }
          }
        }
      }
      // The kept children are sorted by date of birth before being returned.
      if (!relativeList.isEmpty()) {
        Collections.sort(relativeList, new EERelativeDateOfBirthComparator());
        EERelativeTP[] result = new EERelativeTP[relativeList.size()];
        return relativeList.toArray(result);
      } else {
        return new EERelativeTP[0];
      }
    } else {
      return new EERelativeTP[0];
    }
  }

  public BigDecimal getEffectiveNumberOfChildrenForNI(Date effectiveTimePoint, Date validTimePoint)
      throws BusinessDomainException {
    // Strict variant: a child without a date of birth throws.
    return getEffectiveNumberOfChildrenForNI(effectiveTimePoint, validTimePoint, false);
  }

  @Override
  public BigDecimal getEffectiveNumberOfChildrenForNI(Date effectiveTimePoint, Date validTimePoint
      , boolean ignoreEmptyDateOfBirth) throws BusinessDomainException {
    int result = 0;

    // Datum 01.06.2023
    if (DateHelper.afterOrEqual(validTimePoint, new VDate(2023, 6, 1).getDate())) {
      // From the fixed cut-off onward, a child-insurance record covering both points and not
      // flagged manual supplies the count directly.
      InsuranceChild insuranceChild = this.getInsuranceChildHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
      if (insuranceChild != null) {
        if (!insuranceChild.getManually()) {
          result = insuranceChild.getNumberOfChild();
        }
      }
    }

    // Falls back to counting relatives when the count is still zero, which covers a missing or
    // manual record and a stored count of zero.
    if (result == 0) {
      EERelativeTP[] bo = getEERelativesHistory();
      for (EERelativeTP eeRelativeTP : bo) {
        if (eeRelativeTP.getDegreeRelationShip() == DegreeRelationShipEnum.DRSE_KIND) {
          if ((DateHelper.beforeOrEqual(eeRelativeTP.getEffectiveFrom(), effectiveTimePoint))
              && (DateHelper.afterOrEqual(eeRelativeTP.getEffectiveUntil(), effectiveTimePoint))
              && (DateHelper.beforeOrEqual(eeRelativeTP.getValidFrom(), validTimePoint))
              && (DateHelper.afterOrEqual(eeRelativeTP.getValidUntil(), validTimePoint))) {
            // A child without a date of birth throws unless ignoreEmptyDateOfBirth is set, in
            // which case it is skipped.
            Date dateOfBirth = eeRelativeTP.getDateOfBirth();
            if ((dateOfBirth == null) && (!ignoreEmptyDateOfBirth))
              throw EvaluationExceptionMapper.makeNoDateOfBirthOfChildDomainException();
            // A child counts when born before the month end and either born in that month or under
            // 25 full years at the month start; one whose 25th birthday falls on the 20th still
            // counts for that month but not for the next.
            if ((dateOfBirth != null) && (DateHelper.after(DateHelper.getLastDayOfMonth(validTimePoint), dateOfBirth))) {
              if ((DateHelper.equal(DateHelper.getFirstDayOfMonth(validTimePoint), DateHelper.getFirstDayOfMonth(dateOfBirth)))
                  || (DateHelper.getDiffInYears(DateHelper.getFirstDayOfMonth(validTimePoint), dateOfBirth) < 25)) {
                result++;
              }
            }
          }
        }
      }
    }

    return BigDecimal.valueOf(result);
  }

  private EEMaterialExpensesTP[] getEEMaterialExpensesHistory() {
    // Flattens the TPs of every material-expenses record.
    EEMaterialExpenses[] bos = getEEMaterialExpensess();
    if (bos.length > 0) {
      List<EEMaterialExpensesTP> materialExpensesList = new ArrayList<EEMaterialExpensesTP>();
      for (EEMaterialExpenses eeMatExp : bos) {
        EEMaterialExpensesTP[] materialExpensesTP = eeMatExp.getEEMaterialExpensesTPs();
        for (PersonnelTimedPersistenceObject eeMatExpTP : materialExpensesTP) {
          materialExpensesList.add((EEMaterialExpensesTP) eeMatExpTP);
        }
      }
      EEMaterialExpensesTP[] result = new EEMaterialExpensesTP[materialExpensesList.size()];
      return materialExpensesList.toArray(result);
    } else {
      return new EEMaterialExpensesTP[0];
    }
  }
  private EERelativeTP[] getEERelativesHistory() {
    // Flattens the TPs of every relative.
    EERelative[] bos = getEERelatives();
    if (bos.length > 0) {
      List<EERelativeTP> relativesList = new ArrayList<EERelativeTP>();
      for (EERelative eERelative : bos) {
        EERelativeTP[] relativesTP = eERelative.getEERelativeTPs();
        for (EERelativeTP eERelativeTP : relativesTP) {
           relativesList.add(eERelativeTP);
        }
      }
      EERelativeTP[] result = new EERelativeTP[relativesList.size()];
      return relativesList.toArray(result);
    } else {
      return new EERelativeTP[0];
    } 
  }

  public EEMaterialExpenses[] getEEMaterialExpensess() {
    // A new employee gets an empty array; otherwise lazy load with the empty-array marker.
    if (isNew())
      return new EEMaterialExpenses[0];
    if (mEEMaterialExpenses.length == 0) {
      mEEMaterialExpenses = EEMaterialExpensesPersistencyManager.getEEMaterialExpensess(this);
    }
    return mEEMaterialExpenses;
  }

  public EESkill[] getEESkills() {
    // Lazy load through the skill bean, with the empty-array marker.
    if (isNew())
      return new EESkill[0];
    if (mEESkills.length == 0) {
      mEESkills = getIEESkillPM().getEESkills(this);
    }
    return mEESkills;
  }

  public EERelative[] getEERelatives() {
    // Lazy load through the relative bean, with the empty-array marker.
    if (isNew())
      return new EERelative[0];
    if (mEERelatives.length == 0) {
      mEERelatives = getIEERelativePM().getEERelatives(this);
    }
    return mEERelatives;
  }

  /**
   * Prüft, ob es bereits Versicherungsdaten zum Mitarbeiter gibt.
   * 
   * @return true, wenn noch keine Versicherungsdaten existieren
   */
  private boolean noInsuranceDateExists() {

    // True when no insurance row is stored; journalize throws in that case.
    long countRow = getIInsurancePM().getRowCount(this);
    if (countRow == 0) {
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  public EEVBLU getActiveEEVBLU() {
    // Open-ended row in both dimensions with an empty sort order; none raises data-not-found.
    EEVBLU[] eeVBLU = EEVBLUPersistencyManager.query(new Order[0]
        , Restrictions.conjunction(
            new Criterion[] {
                Restrictions.eq("oidemployee", getObjectid())
                , Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())
                , Restrictions.eq("validuntil", VDate.getDateMaxAsString())
            }
        ), true);
    if (eeVBLU.length == 0) {
      throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
    }
    return eeVBLU[0];
  }

  @Override
  public void addEEVBLUHistory(EEVBLU eeVBLu, boolean removeNew) throws BusinessDomainException {
    // Checked insertion; a single returned item is moved to the day after journalized-until.
    eeVBLu.checkAttributes();
    EEVBLU[] changedBos = listToEEVBLUArray(getVBLUHistory().addItem(eeVBLu, removeNew));
    if (changedBos.length == 1)
      eeVBLu.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
    for (EEVBLU eeVBLUTemp : changedBos) {
      eeVBLUTemp.makeSaveable();
      eeVBLUTemp.registerForLastExecute();
    }
  }

  private EEVBLU[] listToEEVBLUArray(List<EEVBLU> eeVBLUList) {
    EEVBLU[] eeVBLUData = new EEVBLU[eeVBLUList.size()];
    return eeVBLUList.toArray(eeVBLUData);

  }

  public PersonnelHistory<EEVBLU> getVBLUHistory() {
    requireLoaded();
    // Built once from the stored history.
    if (mVBLUHistory == null)
      mVBLUHistory = new PersonnelHistory<EEVBLU>(getEEVBLUHistory());

    return mVBLUHistory;
  }

  public EEVBLU[] getEEVBLUHistory() {
    // A new employee has no stored rows.
    if (isNew())
      return new EEVBLU[0];
    else
      return EEVBLUPersistencyManager.getEEVBLUHistory(this);
  }

  @Override
  public void setEEVBLUHistory(EEVBLU eeVBLU, boolean removeNew, Date oldEffectiveFrom)
      throws BusinessDomainException {
    // An unchanged effective-from replaces in place; a changed one makes the item read-only and
    // inserts with removal forced on.
    eeVBLU.checkAttributes();
    EEVBLU[] changedBos;
    if (DateHelper.equal(eeVBLU.getEffectiveFrom(), oldEffectiveFrom)) {
      changedBos = listToEEVBLUArray(getVBLUHistory().setItem(eeVBLU, removeNew));
    } else {
      removeNew = true;
      eeVBLU.makeReadOnly();
      changedBos = listToEEVBLUArray(getVBLUHistory().addItem(eeVBLU, removeNew));
    }
    for (EEVBLU eeVBLUTemp : changedBos) {
      eeVBLUTemp.makeSaveable();
      eeVBLUTemp.registerForLastExecute();
    }
  }

  @Override
  public EEVBLU getEEVBLU(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
    requireLoaded();
    // May throw when no period covers both dates.
    return getVBLUHistory().getItem(effectiveFrom, validFrom);
  }

  public EEVBLU getEEVBLUOrNull(Date effectiveFrom, Date validFrom) {
    // Returns null when nothing covers the dates.
    requireLoaded();

    return getVBLUHistory().getItemOrNull(effectiveFrom, validFrom);
  }

  public EEVBLU[] getEffectiveVBLUHistory(Date effectivTimePoint) throws BusinessDomainException {
    // A null time point is rejected before any lookup.
    if (effectivTimePoint == null) {
      throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
    } else {
      return getEEVBLUHistory(effectivTimePoint);
    }
  }

  private EEVBLU[] getEEVBLUHistory(Date effectivTimePoint) {
    // Empty for a new employee; otherwise the items effective at the time point.
    requireLoaded();
    if (isNew())
      return new EEVBLU[0];
    else
      return listToEEVBLUArray(getVBLUHistory().getItems(effectivTimePoint));
  }

  public EEVBLU[] getActiveEffectiveEEVBLUHistory() {
    // Current effective view at the maximum date.
    List<EEVBLU> activeEffectiveEEVBLUHistory = getVBLUHistory().getItems(VDate.getDateMax());
    return activeEffectiveEEVBLUHistory.toArray(new EEVBLU[activeEffectiveEEVBLUHistory.size()]);
  }

  public EEAnalysisCode getActiveAnalysisCode() {
    // Open-ended row in both dimensions; none raises data-not-found.
    EEAnalysisCode[] codes = EEAnalysisCodePersistencyManager.query(null, Restrictions.conjunction(
        new Criterion[] {Restrictions.eq("oidemployee", getObjectid())
            , Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString())
            , Restrictions.eq("validuntil", VDate.getDateMaxAsString())
        }), true);

    if (codes.length == 0)
      throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
    return codes[0];
  }

  @Override
  public void addEEAnalysisCodeHistory(EEAnalysisCode code, boolean removeNew)
      throws BusinessDomainException {
    // Checked insertion; a single returned item is moved to the day after journalized-until.
    code.checkAttributes();
    EEAnalysisCode[] changedBos = listToEEAnalysisCodeArray(getAnalysisCodeHistory().addItem(code, removeNew));
    if (changedBos.length == 1) {
      code.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
    }
    for (EEAnalysisCode eeInsuranceTemp : changedBos) {
      eeInsuranceTemp.makeSaveable();
      eeInsuranceTemp.registerForLastExecute();
    }
  }

  private EEAnalysisCode[] listToEEAnalysisCodeArray(List<EEAnalysisCode> list) {
    EEAnalysisCode[] insurancedata = new EEAnalysisCode[list.size()];
    return list.toArray(insurancedata);
  }

  public PersonnelHistory<EEAnalysisCode> getAnalysisCodeHistory() {
    requireLoaded();
    // Built once from the private getEEAnalysisCodeHistory, which reads through the manager's
    // getEEAnalysisCodeHistory.
    if (mEEAnalysisCodeHistory == null) {
      mEEAnalysisCodeHistory = new PersonnelHistory<EEAnalysisCode>(getEEAnalysisCodeHistory());
    }
    return mEEAnalysisCodeHistory;
  }

  private EEAnalysisCode[] getEEAnalysisCodeHistory() {
    // A new employee has no stored rows.
    if (isNew()) {
      return new EEAnalysisCode[0];
    }
    return EEAnalysisCodePersistencyManager.getEEAnalysisCodeHistory(this);
  }

  public void existsEEAnalysisCode() throws BusinessDomainException {
    // Throws when at least one analysis-code row is stored.
    long countRow = EEAnalysisCodePersistencyManager.getRowCount(this);
    if (countRow != 0) {
      throw EmployeeExceptionMapper.makeInsuranceAlreadyExistsDomainException();
    }
  }

  public static EEAnalysisCode[] getActiveEEAnalyseCodes(EEPAnalysisCodeFilterStruct[] filter
      , Order[] sortierung) {
    // Static query over the given filter structs; the comparator ordering is applied only when no
    // sort order is passed.
    EEAnalysisCode[] codes = EEAnalysisCodePersistencyManager.queryAll(sortierung
        , EEAnalysisCodeFilterStructMapper.toFilter(filter), true);
    if ((sortierung == null) || (sortierung.length == 0)) {
      Arrays.sort(codes, new EEAnalysisCodeComparator());
    }

    return codes;
  }

  public EEAnalysisCode[] getActiveEffectiveEEAnalysisCodeHistory() {
    // Current effective view at the maximum date.
    List<EEAnalysisCode> activeEffectiveEEAnalysisCodeHistory = getAnalysisCodeHistory()
        .getItems(VDate.getDateMax());
    return activeEffectiveEEAnalysisCodeHistory
        .toArray(new EEAnalysisCode[activeEffectiveEEAnalysisCodeHistory.size()]);
  }

  public EEAnalysisCode[] getEEAnalyseCodeHistory() {
    if (isNew()) {
      // Public full history read through the manager's getEEAnalyseCodeHistory, a different
      // manager method from the one seeding the cached wrapper.
      return new EEAnalysisCode[0];
    } else {
      return EEAnalysisCodePersistencyManager.getEEAnalyseCodeHistory(this);
    }
  }

  public EEAnalysisCode[] getEffectiveEEAnalysisCodeHistory(Date effectivTimePoint)
      throws BusinessDomainException {
    // A null time point is rejected before any lookup.
    if (effectivTimePoint == null) {
      throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
    } else {
      return getEEAnalyseCodeHistory(effectivTimePoint);
    }
  }

  private EEAnalysisCode[] getEEAnalyseCodeHistory(Date effectivTimePoint) {
    // Empty for a new employee; otherwise the cached items effective at the time point.
    requireLoaded();
    if (isNew()) {
      return new EEAnalysisCode[0];
    } else {
      return listToEEAnalysisCodeArray(getAnalysisCodeHistory().getItems(effectivTimePoint));
    }
  }

  public EEAnalysisCode getEEAnalysisCode(Date effectiveFrom, Date validFrom)
      throws BusinessDomainException {
    // May throw when no period covers both dates.
    requireLoaded();
    return getAnalysisCodeHistory().getItem(effectiveFrom, validFrom);
  }

  // Synchronized on this employee. An unchanged effective-from replaces in place; a changed one
  // makes the code read-only and inserts it with removal forced on.
  public synchronized void setEEAnalysisCodeHistory(EEAnalysisCode code, boolean removeNew,
                                              Date oldEffectiveFrom) throws BusinessDomainException {
    code.checkAttributes();
    EEAnalysisCode[] changedBos;
    if (DateHelper.equal(code.getEffectiveFrom(), oldEffectiveFrom))
      changedBos = listToEEAnalysisCodeArray(getAnalysisCodeHistory().setItem(code, removeNew));
    else {
      removeNew = true;
      code.makeReadOnly();
      changedBos = listToEEAnalysisCodeArray(getAnalysisCodeHistory().addItem(code, removeNew));
    }
    for (EEAnalysisCode eeInsuranceTemp : changedBos) {
      eeInsuranceTemp.makeSaveable();
      eeInsuranceTemp.registerForLastExecute();
    }
  }
  
  @Override
  public boolean isInsolvencyAssessable() throws BusinessDomainException {
    // The active employment is read outside the try, so its no-history exception propagates.
    // Inside, plant settings are used when a plant is set and company settings otherwise; a
    // history exception there yields false.
    Employment employment = getActiveEmployment();
    try {
      if (employment.getPlant() != null) {
        PlantSettings plantSettings = employment.getPlant().getPlantSettings(VDate.getDateMax(), VDate.getDateMax());
        return plantSettings.getSettings().getInsolvencyAssessable();
      }
      CompanySettings companySettings = getPCompany().getCompanySettings(VDate.getDateMax(), VDate.getDateMax());
      return companySettings.getSettings().getInsolvencyAssessable();
    } catch (BusinessDomainException de) {
      if (FrameWorkExceptionMapper.isHistoryException(de)) {
        return false;
      } else {
        throw de;
      }
    }
  }
  
  @Override
  public void deleteEEVBLUHistory() throws BusinessDomainException {
    // Refused when journalized-until lies after the effective-from of the first item in the
    // history, which must hold at least one item; otherwise every item is made saveable and
    // destroyed.
    PersonnelHistory<EEVBLU> eeVblus = getVBLUHistory();
    if (DateHelper.after(getJournalizedUntil(), eeVblus.getAll().get(0).getEffectiveFrom())) {
      throw FrameWorkExceptionMapper.makeDeleteAfterJournalizeNotAllowedDomainException();
    } else {
      List<EEVBLU> eeVblusList = eeVblus.getAll();
      for (EEVBLU each : eeVblusList) {
        each.makeSaveable();
        each.destroy();
      }
    }
  }
  
  @Override
  public void deleteEEZVKHistory() throws BusinessDomainException {
    // Same rule as deleteEEVBLUHistory, applied to the ZVK history.
    PersonnelHistory<EEZVK> eeZvks = getZVKHistory();
    if (DateHelper.after(getJournalizedUntil(), eeZvks.getAll().get(0).getEffectiveFrom())) {
      throw FrameWorkExceptionMapper.makeDeleteAfterJournalizeNotAllowedDomainException();
    } else {
    List<EEZVK> eeZvksList = eeZvks.getAll();
    for (EEZVK each : eeZvksList) {
      each.makeSaveable();
      each.destroy();
      }
    }
  }

    /**
     * Alle zum Mitarbeiter gehörenden Kinder-Versicherungen löschen, die in der
     * Zukunft liegen
     */
    public Date[] deleteInsuranceChild() throws BusinessDomainException {
        // Sorted by effective-from then valid-from. An empty history returns two nulls; deletion
        // needs the earliest item to start after journalized-until, otherwise the exception
        // carries that item's valid-from.
        InsuranceChild[] result = getIInsuranceChildPM().getInsuranceChildHistory(new Order[]{Order.asc("effectivefrom"), Order.asc("validfrom")}, this);
        int length = result.length;
        if (length == 0) {
            return new Date[]{null, null};
        }
        if (DateHelper.afterOrEqual(result[0].getEffectiveFrom(), DateHelper.tomorrow(getJournalizedUntil()))) {
            for (int i = 0; i < length; i++) {
                result[i].makeSaveable();
                result[i].destroy();
            }
            return new Date[]{result[0].getEffectiveFrom(), result[0].getValidFrom()};
        }
        throw EmployeeExceptionMapper.makeInsuranceChildNotDeletableDomainException(result[0].getValidFrom());
    }

    private BigDecimal determineLicenceCounter(Date minCalculationStartAllOfCompanys) throws BusinessDomainException {
        // Fixed cut-off date compared against the earliest calculation start of all companies,
        // which the caller passes in.
        Date marginalDate = new VDate(2022, 6, 1).getDate();
        CompanyFoundations companyFoundation = mPCompany.getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax());
        // A company whose foundations mark any specific feature counts 0.
        if (companyFoundation.getSpecific() != SpecificEnum.SE_keine_Besonderheiten) {
            return BigDecimal.valueOf(0);
        } else {
            // Austritt
            Date dateOfWithdrawal = getLastDateOfWithdrawal();

            // A withdrawal strictly before journalized-until counts 0, and so does having no
            // insurance valid at journalized-until.
            if (dateOfWithdrawal != null && DateHelper.before(dateOfWithdrawal, getJournalizedUntil())) {
                return BigDecimal.valueOf(0);
            } else {    // Eintritt
                Insurance insurance;
                insurance = getInsuranceHistory().getItemOrNull(getJournalizedUntil(), getJournalizedUntil());
                if (insurance == null) {
                    return BigDecimal.valueOf(0);
                }

                int i = insurance.getPersonGroup();
                // Person groups outside the first list count 1, except groups 990 to 995 with
                // missBgs, which count 1 only with a KVDR period covering journalized-until and
                // 0.5 otherwise. Groups in the first list count 1 when the earliest calculation
                // start is on or after the cut-off, else 0.5.
                if (i != 102 && i != 121 && i != 122 && i != 105 && i != 106 && i != 109 && i != 110) {
                    if ((i == 990 || i == 991 || i == 992 || i == 993 || i == 994 || i == 995)
                            && insurance.missBgs()) {
                        if (insurance.getBeginKVDR() != null
                                && DateHelper.beforeOrEqual(insurance.getBeginKVDR(), getJournalizedUntil())
                                && (insurance.getEndKVDR() == null
                                || DateHelper.afterOrEqual(insurance.getEndKVDR(), getJournalizedUntil()))) {
                            return BigDecimal.valueOf(1);
                        } else {
                            // valueOf(5, 1) is the unscaled value 5 with scale 1, that is 0.5.
                            return BigDecimal.valueOf(5, 1);
                        }
                    } else {
                        return BigDecimal.valueOf(1);
                    }
                } else if (DateHelper.afterOrEqual(minCalculationStartAllOfCompanys, marginalDate)) {
                    return BigDecimal.valueOf(1);
                } else {
                    return BigDecimal.valueOf(5, 1);
                }
            }
        }
    }

    public EEAccidentInsuranceFund getActiveEEAccidentInsuranceFund()
            throws BusinessDomainException {
        // Open-ended row in both dimensions; absence raises a no-history exception, as for
        // employment.
        Date maxDate = VDate.getDateMax();
        EEAccidentInsuranceFund[] et = getEEAccidentInsuranceFundPM().query(null, Restrictions.conjunction(
                Restrictions.eq("oidemployee", getObjectid()),
                Restrictions.eq("effectiveuntil", DateMapper.toString(maxDate)),
                Restrictions.eq("validuntil", DateMapper.toString(maxDate))), true);
        if (et.length == 0) {
            throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(
                    getObjectid(), maxDate, maxDate);
        }
        return et[0];
    }

    public EEAccidentInsuranceFund[] getActiveEffectiveEEAccidentInsuranceFundHistory() {
        // Current effective view at the maximum date.
        List<EEAccidentInsuranceFund> items = getEEAccidentInsuranceFundHistory().getItems(
                VDate.getDateMax());
        return items.toArray(new EEAccidentInsuranceFund[items.size()]);
    }

    public EEAccidentInsuranceFund[] getEffectiveEEAccidentInsuranceFundHistory(
            Date effectivTimePoint) throws BusinessDomainException {
        // A null time point is rejected before any lookup.
        if (effectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getEEAccidentInsuranceFundHistory(effectivTimePoint);
    }

    public EEAccidentInsuranceFund[] getEEAccidentInsuranceFundHistory(
            Date effectivTimePoint) {
        requireLoaded();
        // A new employee returns an empty array.
        if (isNew()) {
            return new EEAccidentInsuranceFund[0];
        }
        return listToEEAccidentInsuranceFundArray(getEEAccidentInsuranceFundHistory().getItems(
                effectivTimePoint));
    }

    public EEAccidentInsuranceFund[] getEEAccidentInsuranceFundHistory(Date effectivTimePoint, Date validFrom, Date validUntil) {
        requireLoaded();
        // Periods effective at the given point that overlap the valid span.
        if (isNew()) {
            return new EEAccidentInsuranceFund[0];
        }
        List<EEAccidentInsuranceFund> ptpoList = getEEAccidentInsuranceFundHistory().getPeriods(effectivTimePoint, validFrom, validUntil);
        return ptpoList.toArray(new EEAccidentInsuranceFund[ptpoList.size()]);
    }

    /**
     * Return accident insurance fund history as PersonnelHistory wrapper.
     *
     * @return PersonnelHistory<EEAccidentInsuranceFund> accident insurance fund
     * history wrapper.
     */
    public PersonnelHistory<EEAccidentInsuranceFund> getEEAccidentInsuranceFundHistory() {
        requireLoaded();
        // Built once from the stored fund history.
        if (mEEAccidentInsuranceFundHistory == null) {
            mEEAccidentInsuranceFundHistory = new PersonnelHistory<EEAccidentInsuranceFund>(getEEEEAccidentInsuranceFundHistory());
        }
        return mEEAccidentInsuranceFundHistory;
    }

    public EEAccidentInsuranceFund[] getEEEEAccidentInsuranceFundHistory() {
        if (isNew()) {
            return new EEAccidentInsuranceFund[0];
        }
        return getEEAccidentInsuranceFundPM().getEEAccidentInsuranceFundHistory(
                this);
    }

    public EEAccidentInsuranceFund getEEAccidentInsuranceFund(
            Date effectiveFrom, Date validFrom) throws BusinessDomainException {
        requireLoaded();
        // May throw when no period covers both dates.
        return getEEAccidentInsuranceFundHistory().getItem(effectiveFrom, validFrom);
    }

    public void addEEAccidentInsuranceFundHistory(
            EEAccidentInsuranceFund bo, boolean removeNew)
            throws BusinessDomainException {
        // Checked insertion; a single returned item is moved to the day after journalized-until.
        bo.checkAttributes();
        EEAccidentInsuranceFund[] changedArray = listToEEAccidentInsuranceFundArray(getEEAccidentInsuranceFundHistory().addItem(bo, removeNew));

        if (changedArray.length == 1) {
            bo.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }

        for (EEAccidentInsuranceFund element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setEEAccidentInsuranceFundHistory(EEAccidentInsuranceFund bo,
                                                  boolean removeNew, Date oldEffectiveFrom)
            throws BusinessDomainException {
        // An unchanged effective-from replaces in place; a changed one inserts with removal forced
        // on.
        bo.checkAttributes();
        EEAccidentInsuranceFund[] changedArray;
        if (DateHelper.equal(bo.getEffectiveFrom(), oldEffectiveFrom)) {
            changedArray = listToEEAccidentInsuranceFundArray(getEEAccidentInsuranceFundHistory().setItem(bo, removeNew));
        } else {
            removeNew = true;
            changedArray = listToEEAccidentInsuranceFundArray(getEEAccidentInsuranceFundHistory().addItem(bo, removeNew));
        }
        for (EEAccidentInsuranceFund element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }

    }

    public void existsEEAccidentInsuranceFund() throws BusinessDomainException {
        // Throws when at least one fund row is stored.
        long countRow = getEEAccidentInsuranceFundPM().getRowCount(this);
        if (countRow != 0) {
            throw EmployeeExceptionMapper.makeEEAccidentInsuranceFundAlreadyExistsDomainException();
        }
    }

    /**
     * Wandelt die Liste in ein Array um.
     *
     * @param list Liste der Objekte.
     * @return Array mit den Objekten der Liste.
     */
    private EEAccidentInsuranceFund[] listToEEAccidentInsuranceFundArray(List<EEAccidentInsuranceFund> list) {
        EEAccidentInsuranceFund[] etData = new EEAccidentInsuranceFund[list.size()];
        return list.toArray(etData);
    }

    /**
     * Liefert alle Objekte, welche der gleichen Überzeitlinie angehören.
     *
     * @param ptpo Vergleichsobjekt.
     * @return Liste mit Objekten der gleichen Überzeitlinie.
     */
    public EEAccidentInsuranceFund[] getEEAccidentInsuranceFundTimePeriods(EEAccidentInsuranceFund ptpo) {
        // Related periods of the fund history.
        return getEEAccidentInsuranceFundHistory().getPeriods(ptpo);
    }

    public ForInitialiseOfInsuranceStruct getInitialiseOfInsurance() throws BusinessDomainException {
        // The cash code is the empty string on every path shown; only the two settings flags vary.
        String cashCode = "";
        Employment ee = getActiveEmployment();
        try {
            // Plant settings are used when the active employment has a plant, otherwise company
            // settings at the maximum dates. A history exception yields both flags false; other
            // exceptions propagate.
            if (ee.getPlant() != null) {
                PlantSettings plantSettings = ee.getPlant().getPlantSettings(VDate.getDateMax(), VDate.getDateMax());
                return new ForInitialiseOfInsuranceStruct(
                        cashCode,
                        plantSettings.getSettings().getInsolvencyAssessable(),
                        plantSettings.getSettings().getERPaysNISurcharge());
            } else {
                CompanySettings companySettings = getPCompany().getCompanySettings(VDate.getDateMax(), VDate.getDateMax());
                return new ForInitialiseOfInsuranceStruct(
                        cashCode,
                        companySettings.getSettings().getInsolvencyAssessable(),
                        companySettings.getSettings().getERPaysNISurcharge());
            }
        } catch (BusinessDomainException de) {
            if (!FrameWorkExceptionMapper.isHistoryException(de)) {
                throw de;
            } else {
                return new ForInitialiseOfInsuranceStruct(
                        cashCode,
                        false,
                        false);
            }
        }
    }

    public EECarriedForwardZVK[] getEECarriedForwardZVK() {
        // No isNew check; the generic-accessor bean is queried while the cache is empty.
        if (mEECarriedForwardZVKs.length == 0) {
            mEECarriedForwardZVKs = this.getEECarriedForwardZVKPM().getEECarriedForwardZVK(this);
        }
        return mEECarriedForwardZVKs;
    }

    // Returns the sum of valueTypeNumbers over a specified interval
    public BigDecimal sumOfValueTypeByResult(Date effectiveTimePoint, Date validFrom, Date validUntil, int... valueTypeNumbers) {
        // Value type numbers are turned into strings for the IN restriction.
        int n = valueTypeNumbers.length;
        String[] valueTypeNumbersAsString = new String[n];
        for (int i = 0; i < n; i++) {
            valueTypeNumbersAsString[i] = Integer.toString(valueTypeNumbers[i]);
        }
        Order[] sort = {Order.asc("validfrom")};
        // Value positions effective at the given point whose valid span overlaps the interval,
        // sorted by valid-from, are handed to ValueInterval, which computes the result over that
        // interval.
        Criterion filters = Restrictions.conjunction(
                (Criterion) Restrictions.eq("oidemployee", this.getObjectid()),
                (Criterion) Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
                (Criterion) Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
                (Criterion) Restrictions.le("validfrom", DateMapper.toString(validUntil)),
                (Criterion) Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                Restrictions.in("valuetypenumber", valueTypeNumbersAsString));
        ValuePosition[] valuePositions = ValuePositionPersistencyManager.query(sort, filters);
        return new ValueInterval(valuePositions).calculate(validFrom, validUntil);
    }

    // Do a check if This employee needs an accident insurance fund
    // Basis for decision are employee's insurance
    public boolean checkAccidentInsuranceFundIsNecessary(Date timePoint) throws BusinessDomainException {
        // Delegates with the maximum effective date.
        return checkAccidentInsuranceFundIsNecessary(VDate.getDateMax(), timePoint);
    }

    public boolean checkAccidentInsuranceFundIsNecessary(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {

        // Prepare PG check
        boolean requiredPgs = true;
        // The insurance is looked up at the maximum effective date whatever effectiveTimePoint
        // says; without one, no fund is required.
        Insurance insurance =
                this.getInsuranceHistory().getItemOrNull(VDate.getDateMax(), validTimePoint);
        if (insurance == null) {
            // Without an insurance no accident insurance fund is required
            return false;
        } else {
            int pgs = insurance.getPersonGroup();
            // Person groups 108 and 111, or an insurance that is not DEUV-adviceable, clear the
            // person-group requirement.
            if (!insurance.isDEUVAdviceable() || pgs == 108 || pgs == 111) {
                requiredPgs = false;
            }

            // Prepare AIF reason check
            boolean requiredReason = true;
            // A fund record with a special reason other than none clears the reason requirement,
            // and both requirements must hold for true. A reportable group other than 108 or 111
            // without a fund record gives true.
            EEAccidentInsuranceFund eeAif = this.getEEAccidentInsuranceFundHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
            if (eeAif != null && eeAif.getSpecialUVReason() != SpecialUVReasonEnum.SURE_KEIN_BESONDERER_GRUND) {
                requiredReason = false;
            }

            return requiredPgs && requiredReason;
        }
    }

    /**
     * @return <code>false</code> if the last date of withdrawal is on or before
     * the minimum date of retroactive calculation.
     */
    public boolean isSuitableForCheckup() throws BusinessDomainException {
        // Not suitable when the last withdrawal lies on or before the start of the retroactive
        // window from getMinDateOfRetroactiveCalculation.
        Date lastDateOfWithdrawal = getLastDateOfWithdrawal();
        if (lastDateOfWithdrawal != null && isBeforeOrEqualMinDateOfRetroactiveCalculation(lastDateOfWithdrawal)) {
            return false;
        }
        return true;
    }

    /**
     * Is withdrawal date after threshold date?
     *
     * @param date moving threshold date
     * @return true if there is no withdrawal date or the withdrawal date is
     * after the threshold date
     */
    @Override
    public boolean isLastDateOfWithdrawalAfter(Date date) {
        Date lastDateOfWithdrawal = getLastDateOfWithdrawal();
        // No withdrawal at all counts as after any date.
        return lastDateOfWithdrawal == null || DateHelper.after(lastDateOfWithdrawal, date);
    }

    /**
     * Performs no check.
     */
    @Override
    public void checkRemittance(Insurance oldObject, Insurance newObject) throws BusinessDomainException {
    }

    /**
     * Check the employment valid at the specified time points for a journalized
     * date of withdrawal.
     *
     * @return <code>true</code> if that employment has a journalized date of
     * withdrawal.
     */
    @Override
    public boolean isDateOfWithdrawalJournalized(Date effectiveTimePoint, Date validTimePoint) {
        // No employment covering the points means not journalized.
        Employment employment = getEmploymentHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
        if (employment != null) {
            return isDateOfWithdrawalJournalized(employment.getDateOfWithDrawal());
        }
        return false;
    }

    /**
     * Check the specific employement data object for a journalized date of
     * withdrawal.
     *
     * @return <code>true</code> if there is a journalized withdrawal date in the
     * specified Employment-Object.
     */
    @Override
    public boolean isDateOfWithdrawalJournalized(Employment employment) {
        // Reads the withdrawal date of the given employment, which must not be null.
        return isDateOfWithdrawalJournalized(employment.getDateOfWithDrawal());
    }

    /**
     * Check if the last date of withdrawal is journalized.
     *
     * @return <code>true</code> if the last withdrawal date is journalized.
     */
    @Override
    public boolean isLastDateOfWithdrawalJournalized() {
        // Uses the last withdrawal date from getLastDateOfWithdrawal.
        return isDateOfWithdrawalJournalized(getLastDateOfWithdrawal());
    }

    /**
     * Check if the given date of withdrawal is journalized.
     *
     * @return <code>true</code> if the date is set and not after the
     * journalized-until date.
     */
    @Override
    public boolean isDateOfWithdrawalJournalized(Date dateOfWithdrawal) {
        // Journalized when set and on or before journalized-until: a withdrawal on the last day of
        // the journalized month counts, one on the following day does not.
        if (dateOfWithdrawal != null && DateHelper.beforeOrEqual(dateOfWithdrawal, getJournalizedUntil())) {
            return true;
        }
        return false;
    }

    /**
     * @return the predecessor, or <code>null</code> if there is none
     */
    @Override
    public Employee getPredecessor() {
        Employee predecessor = null;
        // Looks up links that name this employee as successor; only exactly one link yields a
        // predecessor, otherwise null is returned.
        EESuccessor[] predecessors = getIEESuccessorPM().query(null, Restrictions.eq("OIDSUCCESSOR", this.getObjectid()));
        if (predecessors.length > 1) {
            EmployeeExceptionMapper.makeMoreThanOnePredecessorDomainException(getDomainKey());
        }
        if (predecessors.length == 1) {
            predecessor = predecessors[0].getEmployee();
        }
        return predecessor;
    }

    /**
     * @return all predecessors, the earliest first
     */
    @Override
    public Employee[] getAllPredecessor() {
        // Follows predecessor links with one query per step and reverses the collected list, so
        // the earliest predecessor comes first.
        List<Employee> result = new ArrayList<Employee>();
        Employee predecessor = getPredecessor();
        while (predecessor != null) {
            result.add(predecessor);
            predecessor = predecessor.getPredecessor();
        }
        Collections.reverse(result);
        return result.toArray(new Employee[result.size()]);
    }

    /**
     * @return the successor, or <code>null</code> if there is none
     */
    @Override
    public Employee getSuccessor() {
        Employee successor = null;
        // Looks up links that name this employee as predecessor; exactly one gives the successor,
        // otherwise null.
        EESuccessor[] successors = getIEESuccessorPM().query(null, Restrictions.eq("OIDEMPLOYEE", this.getObjectid()));
        if (successors.length > 1) {
            EmployeeExceptionMapper.makeMoreThanOneSuccessorDomainException(getDomainKey());
        }
        if (successors.length == 1) {
            successor = successors[0].getSuccessor();
        }
        return successor;
    }

    /**
     * @return All successors of this employee
     */
    @Override
    public Employee[] getAllSuccessor() {
        // Follows successor links, nearest successor first.
        List<Employee> result = new ArrayList<Employee>();
        Employee successor = getSuccessor();
        while (successor != null) {
            result.add(successor);
            successor = successor.getSuccessor();
        }
        return result.toArray(new Employee[result.size()]);
    }

    @Override
    public Employee getLastSuccessor() {
        // Recurses to the end of the chain and returns this employee when there is no successor.
        Employee successor = getSuccessor();
        return successor == null ? this : successor.getLastSuccessor();
    }

    @Override
    public Employee getFirstPredecessor() {
        // Recurses to the start of the chain and returns this employee when there is no
        // predecessor.
        Employee predecessor = getPredecessor();
        return predecessor == null ? this : predecessor.getFirstPredecessor();
    }

    @Override
    public Employee[] getAllPredecessorAndSuccessor() {
        // Predecessors from the earliest, then this employee, then successors from the nearest, so
        // the array follows the chain in order.
        List<Employee> result = new ArrayList<Employee>();
        for (Employee each : getAllPredecessor()) {
            result.add(each);
        }
        result.add(this);
        for (Employee each : getAllSuccessor()) {
            result.add(each);
        }
        return result.toArray(new Employee[result.size()]);
    }

    @Override
    public boolean isSuccessor() {
        // Queries through a freshly fetched bean; true when any link names this employee as
        // successor.
        EESuccessor[] successor = UtilitiesManager.getBean("eeSuccessorPersistencyManager",
                IEESuccessorPersistencyManager.class).query(null, Restrictions.eq("OIDSUCCESSOR", this.getObjectid()));
        if (successor.length > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPredecessor() {
        // True when any link names this employee as predecessor.
        EESuccessor[] successor = UtilitiesManager.getBean("eeSuccessorPersistencyManager",
                IEESuccessorPersistencyManager.class).query(null, Restrictions.eq("OIDEMPLOYEE", this.getObjectid()));
        if (successor.length > 0) {
            return true;
        }
        return false;
    }

    @Override
    public Master[] getLinkedActiveEffectiveMasterHistory() {
        // Concatenates each linked employee's effective view at the maximum date, in chain order.
        List<Master> result = new ArrayList<Master>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Master> items = employee.getMasterHistory().getItems(VDate.getDateMax());
            for (Master each : items) {
                result.add(each);
            }
        }
        return listToMasterArray(result);
    }

    @Override
    public Master[] getLinkedAllMasterHistory() {
        // All stored master versions of every linked employee, in chain order.
        List<Master> result = new ArrayList<Master>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Master> items = employee.getMasterHistory().getAll();
            for (Master each : items) {
                result.add(each);
            }
        }
        return listToMasterArray(result);
    }

    @Override
    public Employment[] getLinkedActiveEffectiveEmploymentHistory() {
        // Effective employment view of every linked employee, in chain order.
        List<Employment> result = new ArrayList<Employment>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Employment> items = employee.getEmploymentHistory().getItems(VDate.getDateMax());
            for (Employment each : items) {
                result.add(each);
            }
        }
        return listToEmploymentArray(result);
    }

    @Override
    public Employment[] getLinkedAllEmploymentHistory() {
        // All stored employment versions of every linked employee.
        List<Employment> result = new ArrayList<Employment>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Employment> items = employee.getEmploymentHistory().getAll();
            for (Employment each : items) {
                result.add(each);
            }
        }
        return listToEmploymentArray(result);
    }

    @Override
    public Tax[] getLinkedActiveEffectiveTaxHistory() {
        // Effective tax view of every linked employee.
        List<Tax> result = new ArrayList<Tax>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Tax> items = employee.getTaxHistory().getItems(VDate.getDateMax());
            for (Tax each : items) {
                result.add(each);
            }
        }
        return listToTaxArray(result);
    }

    @Override
    public Tax[] getLinkedAllTaxHistory() {
        // All stored tax versions of every linked employee.
        List<Tax> result = new ArrayList<Tax>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Tax> items = employee.getTaxHistory().getAll();
            for (Tax each : items) {
                result.add(each);
            }
        }
        return listToTaxArray(result);
    }

    @Override
    public Insurance[] getLinkedActiveEffectiveInsuranceHistory() {
        // Effective insurance view of every linked employee.
        List<Insurance> result = new ArrayList<Insurance>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Insurance> items = employee.getInsuranceHistory().getItems(VDate.getDateMax());
            for (Insurance each : items) {
                result.add(each);
            }
        }
        return listToInsuranceArray(result);
    }

    @Override
    public Insurance[] getLinkedAllInsuranceHistory() {
        // All stored insurance versions of every linked employee.
        List<Insurance> result = new ArrayList<Insurance>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Insurance> items = employee.getInsuranceHistory().getAll();
            for (Insurance each : items) {
                result.add(each);
            }
        }
        return listToInsuranceArray(result);
    }

    @Override
    public TotalEmploymentRelationship[] getTotalEmploymentRelationship() throws BusinessDomainException {
        // Delegates with the maximum effective date.
        return getTotalEmploymentRelationship(VDate.getDateMax());
    }

    /**
     * <P>
     * The class represents personnel master data.
     * </P>
     */

    /**
     * This utility method returns an array of TotalEmploymentRelationship objects for all EE's which have the same
     * master.id as this EE. The Array contains an TotalEmploymentRelationship object for each time space of an assoc.
     * EE, for which an "zusammenhängendes Arbeitsverhältnis wiederholungsweise" exist.
     */
    @Override
    public TotalEmploymentRelationship[] getTotalEmploymentRelationship(Date pEffectiveTimePoint)
        throws BusinessDomainException
      {
        // For each employee in the chain, the employments effective at the time point are sorted.
        // Each change of entry date closes a relationship from the previous employment, and the
        // last one always adds a relationship: entries A, A, B give two, from the second and the
        // third employment.
        List<TotalEmploymentRelationship> result = new ArrayList<TotalEmploymentRelationship>();
        Employee[] assEEs;
        assEEs = this.getAllPredecessorAndSuccessor();
        for (Employee assEE : assEEs)
          {
            // getEffectiveEmploymentHistory throws for a null time point.
            Employment[] employment = assEE.getEffectiveEmploymentHistory(pEffectiveTimePoint);
            if (employment.length != 0)
              {
                Arrays.sort(employment, new EmploymentComparator());
                // A single employment gives exactly one relationship.
                if (employment.length == 1)
                  {
                    result.add(new TotalEmploymentRelationship(assEE.getPersonnelnumber(),
                        employment[0].getDateOfEntry(), employment[0].getDateOfWithDrawal()));
                  }
                else
                  {
                    for (int i = 1; i < employment.length; i++)
                      {
                        if (!DateHelper.equal(employment[i - 1].getDateOfEntry(), employment[i].getDateOfEntry()))
                          {
                            result.add(new TotalEmploymentRelationship(assEE.getPersonnelnumber(),
                                employment[i - 1].getDateOfEntry(), employment[i - 1].getDateOfWithDrawal()));
                          }
                      }
                    result.add(new TotalEmploymentRelationship(assEE.getPersonnelnumber(),
                        employment[employment.length - 1].getDateOfEntry(),
                        employment[employment.length - 1].getDateOfWithDrawal()));
                  }
              }
          }

        TotalEmploymentRelationship[] temp = new TotalEmploymentRelationship[result.size()];
        result.toArray(temp);
        return temp;
      }

    @Override
    public void taxChangeNotAllowed(int pMonthOfJournalizedUntil, int pYearOfValidFrom, int pYearOfJournalizedUntil,
        Tax pOldTax, Tax pNewTax)
        throws BusinessDomainException
      {
        // Throws whenever the valid-from year is earlier than the journalized year and
        // taxChangedAllowed returns false, which it does on every call shown.
        if (pYearOfValidFrom < pYearOfJournalizedUntil && !(this.taxChangedAllowed(pOldTax, pNewTax)))
          {
            throw EmployeeExceptionMapper.makeChangeOfTaxNotAllowedDomainException();
          }

      }

    public boolean taxChangedAllowed(Tax pOld, Tax pTax)
      {
        // Returns false for any input.
        return false;

      }

    // Empty hook that performs no check.
    public void specialCheckLowWageUpperLimit()
        throws BusinessDomainException
      {

      }

    @Override
    public void specialCheckLumpSumAndPersongroup(Insurance pInsurance, TaxacationEnum pTaxacation, Date pCheckDate)
        throws BusinessDomainException
      {
        // The uniform lump-sum tax requires person group 109. An actual group 109 with a health
        // fund whose standard company number at the maximum effective date is one of the two
        // listed is accepted; every other actual group 109 throws.
        if (pTaxacation == TaxacationEnum.TE_PAUSCHAL_EINHEITLICHE_PAUSCHSTEUER_GFB)
          {
            if (pInsurance.getPersonGroup() != 109)
              {
                throw EmployeeExceptionMapper.makePauschsteuerGfBNotAllowedDomainException();
              }
            if (InsuranceCheckUp.isActuallyPgs109(pInsurance) && pInsurance.getHealthFund() != null)
              {
                HealthFundTP hftp = pInsurance.getHealthFund().getHealthFundTP(VDate.getDateMax(), pCheckDate);
                if (StringMapper.equal(hftp.getStandardCompanyNumber(), "98000006")
                    || StringMapper.equal(hftp.getStandardCompanyNumber(), "99300933 "))
                  {
                    return;
                  }
              }
            if (InsuranceCheckUp.isActuallyPgs109(pInsurance))
              {
                throw EmployeeExceptionMapper.makePauschsteuerGfBNotAllowedDomainException();
              }
          }
        // The two other lump-sum taxations are refused for an actual group 109.
        if ((pTaxacation == TaxacationEnum.TE_PAUSCHAL_KURZFRISTIGE_BESCHAEFTIGUNG
            || pTaxacation == TaxacationEnum.TE_PAUSCHAL_GERINGFUEGIGE_BESCHAEFTIGUNG)
            && InsuranceCheckUp.isActuallyPgs109(pInsurance))
          {
            throw EmployeeExceptionMapper.makePauschsteuer20Or25NotAllowedDomainException();
          }

      }

    @Override
    public boolean isUseMfaRequired()
        throws BusinessDomainException
      {
        // MFA is required only when enabled in the configuration and in the company settings. With
        // the employee-level option on, the master's own flag decides; otherwise it is required
        // for everyone.
        Configuration pConfiguration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
        if (!pConfiguration.isEnableMFASelfService())
          {
            return false;
          }
        CompanySettings pCompanySettings = getPCompany().getActiveCompanySettings();
        if (!pCompanySettings.getUseMfaForService())
          {
            return false;
          }
        if (pConfiguration.isEnableMFASelfServiceEmployee())
          {
            return isUseMfa();
          }
        return true;
      }

    @Override
    public boolean isUseMfa()
        throws BusinessDomainException
      {
        // Reads the master current at the maximum dates and inverts its no-use flag.
        return !(getMaster(VDate.getDateMax(), VDate.getDateMax()).getNoUseMfaForService());
      }

    @Override
    public String getMfaSecret()
        throws BusinessDomainException
      {
        // Returns the stored secret of the master current at the maximum dates.
        return getMaster(VDate.getDateMax(), VDate.getDateMax()).getMfaSecret();
      }

    @Override
    public void saveMfa(boolean pActiv, String pMfaSecret)
        throws BusinessDomainException
      {
        // The secret is stored encrypted with Blowfish through PasswordHelper, prefixed with the
        // personnel number and the literal separator. The active master is then written back
        // through setMasterHistory with its own effective-from, so setItem replaces it in place.
        Master pMaster = getActiveMaster();
        pMaster.setNoUseMfaForService(!pActiv);
        pMaster.setMfaSecret(PasswordHelper.encrypt(PasswordHelper.EncryptionType.BLOWFISH,
            (this.mPersonnelnumber + "|@\u00a0@|" + pMfaSecret)));
        pMaster.makeSaveable();
        setMasterHistory(pMaster, false, pMaster.getEffectiveFrom());
      }

    @Override
    public void saveMfa(boolean pActiv)
        throws BusinessDomainException
      {
        // Only the flag changes; the stored secret is kept.
        Master pMaster = getActiveMaster();
        pMaster.setNoUseMfaForService(!pActiv);
        pMaster.makeSaveable();
        setMasterHistory(pMaster, false, pMaster.getEffectiveFrom());

      }

    @Override
    public void resetMfaSecret()
        throws BusinessDomainException
      {
        // Clears the secret through the same in-place master update.
        Master pMaster = getActiveMaster();
        pMaster.setMfaSecret(null);
        pMaster.makeSaveable();
        setMasterHistory(pMaster, false, pMaster.getEffectiveFrom());

      }

    @Override
    public boolean isSelfserviceAdmin()
        throws BusinessDomainException
      {
        // True only when a configured admin id equals getIDString; an empty setting means no
        // admin.
        PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();
        if (StringMapper.isNullString(pb.getEmployeeSelfServiceAdmin()))
          {
            return false;
          }
        else if (StringMapper.equal(pb.getEmployeeSelfServiceAdmin(), getIDString()))
          {
            return true;
          }
        return false;
      }

    @Override
    public WorkingTime getAppurtenantWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        // The working-time, office, community, foundation, plant, law-area, ERA, settings and
        // health-fund lookups all delegate to EmployeeHelper with this employee.
        return EmployeeHelper.getAppurtenantWorkingTime(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public WorkingTimeTP getWorkingTimeTP(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        // Delegates to EmployeeHelper for the working-time TP.
        return EmployeeHelper.getAppurtenantWorkingTimeTP(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public WorkingTime getAssociatedWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        // Delegates to EmployeeHelper for the associated working time.
        return EmployeeHelper.getAssociatedWorkingTime(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public WorkingTimeTP getAssociatedWorkingTimeTP(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        // Delegates to EmployeeHelper for the associated working-time TP.
        return EmployeeHelper.getAssociatedWorkingTimeTP(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public BigDecimal getWeeklyWorkingTime(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        // Delegates to EmployeeHelper for the weekly working time.
        return EmployeeHelper.getWeeklyWorkingTime(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public GeneralEmploymentOffice getAppurtenantEmploymentOffice(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantEmploymentOffice(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public GeneralEmploymentOffice getAppurtenantEmploymentOfficeForKug(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantEmploymentOfficeForKug(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public GeneralCommunity getAppurtenantCommunity(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantCommunity(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public Foundations getAppurtenantFoundations(Date pEffectiveFrom, Date pValidFrom)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantFoundations(this, pEffectiveFrom, pValidFrom);
      }

    @Override
    public void checkAssociationEE(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        // Delegates the association check to EmployeeHelper.
        EmployeeHelper.checkAssociationEE(this, pEffectiveTimePoint, pValidTimePoint);
      }

    // Empty hook that performs no check.
    public void specialCheckAssociationEE(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {

      }

    @Override
    public void checkNIChildEducationAndChildRelief(Tax pTax, Date pValidFrom)
        throws BusinessDomainException
      {
        // Uses the insurance at the maximum effective date and the tax's valid-from; without an
        // insurance nothing is checked.
        Insurance insurance = this.getInsuranceHistory().getItemOrNull(VDate.getDateMax(), pValidFrom);
        if (insurance != null)
          {
            // Person groups 981 to 999 and health dues groups 0 and 6 are exempt from the check.
            if ((insurance.getPersonGroup() >= 981 && insurance.getPersonGroup() <= 999)
                || (insurance.getDuesGroupHI() == 0) || (insurance.getDuesGroupHI() == 6))
              {
                // Für private Versicherte / PG 98- nicht gültig
                return;
              }
            else
              {
                // Otherwise a child relief on the tax without the child-education flag on the
                // insurance throws, citing both valid-from dates.
                if (!insurance.getNIChildEducation() && !BigDecimalMapper.isZeroOrNull(pTax.getChildRelief()))
                  {
                    throw EmployeeExceptionMapper.makeChildReliefExistsDomainException(insurance.getValidFrom(),
                        pTax.getValidFrom());
                  }
              }
          }

      }

    @Override
    public Plant getAppurtenantPlant(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        // Delegates plant resolution to EmployeeHelper; resolveDuesAccountNumber relies on it.
        return EmployeeHelper.getAppurtenantPlant(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public String getAppurtenantLawArea(Date pEffectiveFrom, Date pValidFrom)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantLawArea(this, pEffectiveFrom, pValidFrom);
      }

    @Override
    public ERAModel getAppurtenantERAModel(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantERAModel(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public PayScaleLevel[] getAppurtenantERAPayScaleLevels(Date pEffectiveTimePoint, Date pValidTimePoint,
        ChoiceOfERAPaymentEnum pChoiceOfERAPayment)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantERAPayScaleLevels(this, pEffectiveTimePoint, pValidTimePoint,
            pChoiceOfERAPayment);
      }

    @Override
    public Settings getAppurtenantSettings(Date pEffectiveFrom, Date pValidFrom)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAppurtenantSettings(this, pEffectiveFrom, pValidFrom);
      }

    @Override
    public HealthFund getAssessmentHealthFund(Date pEffectiveTimePoint, Date pValidTimePoint)
        throws BusinessDomainException
      {
        return EmployeeHelper.getAssessmentHealthFund(this, pEffectiveTimePoint, pValidTimePoint);
      }

    @Override
    public boolean noCheckForEvPT()
        throws BusinessDomainException
      {
        // True only when a DEUV sender exists for the company and it is a test sender.
        DEUVSender pSender = DeuvHelper.getDeuvSender(this.getPCompany());
        if (pSender != null)
          {
            if (pSender.isTestSender())
              {
                return true;
              }
            else
              {
                return false;
              }
          }
        else
          {
            return false;
          }

      }

    @Override
    public boolean noCheckForInsolvencyCompany()
        throws BusinessDomainException
      {
        // True for the two listed insolvency statuses in the company foundations at the maximum
        // dates.
        StatusByInsolvencyEnum pEnum = this.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax())
            .getFoundations().getStatusByInsolvency();
        if (pEnum == StatusByInsolvencyEnum.SBIE_FUER_SOFORT_FREIGESTELLTE_AN
            || pEnum == StatusByInsolvencyEnum.SBIE_FUER_SPAETER_FREIGESTELLTE_AN)
          {
            return true;
          }
        else
          {
            return false;
          }
      }

    @Override
    public boolean isBeforeOrEqualMinDateOfRetroactiveCalculation(Date pComparisonDate)
        throws BusinessDomainException
      {
        // Inclusive comparison with the window start; isBeforeMinDateOfRetroactiveCalculation
        // below compares strictly.
        if (DateHelper.beforeOrEqual(pComparisonDate, this.getMinDateOfRetroactiveCalculation()))
          {
            return true;
          }
        return false;
      }

    @Override
    public boolean isBeforeMinDateOfRetroactiveCalculation(Date pComparisonDate)
        throws BusinessDomainException
      {
        // Strict comparison with the window start.
        if (DateHelper.before(pComparisonDate, this.getMinDateOfRetroactiveCalculation()))
          {
            return true;
          }
        return false;
      }

    @Override
    public Date getMinDateOfRetroactiveCalculation()
        throws BusinessDomainException
      {
        // Goes back the company's months of calculation from journalized-until and takes the 1st
        // of that month: with 3 months and journalized-until on the last day of month 6, the
        // window starts on the 1st of month 3.
        int months = this.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax())
            .getMonthsOfCalculation();
        months = months * (-1);
        return DateHelper.getFirstDayOfMonth(
            (new VDate(this.getJournalizedUntil()).addMonths(months)).getDate());
      }

    /**
     * getIEmployeePM
     * 
     * @return IEmployeePersistencyManager
     */
    private IEmployeePersistencyManager getIEmployeePM()
      {
        // Persistency managers are fetched from the bean registry on every call instead of being
        // cached; the static ones also serve deleteFinaly.
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
      }

    /**
     * getIMasterPM
     * 
     * @return IMasterPersistencyManager
     */
    private IMasterPersistencyManager getIMasterPM()
      {
        return UtilitiesManager.getBean("masterPersistencyManager", IMasterPersistencyManager.class);
      }

    /**
     * getITaxPM
     * 
     * @return ITaxPersistencyManager
     */
    private ITaxPersistencyManager getITaxPM()
      {
        return UtilitiesManager.getBean("taxPersistencyManager", ITaxPersistencyManager.class);
      }

    /**
     * getIInsurancePM
     * 
     * @return IInsurancePersistencyManager
     */
    private IInsurancePersistencyManager getIInsurancePM()
      {
        return UtilitiesManager.getBean("insurancePersistencyManager", IInsurancePersistencyManager.class);
      }

    /**
     * getIInsuranceChildPM
     * 
     * @return IInsuranceChildPersistencyManager
     */
    private IInsuranceChildPersistencyManager getIInsuranceChildPM()
      {
        return UtilitiesManager.getBean("insuranceChildPersistencyManager", IInsuranceChildPersistencyManager.class);
      }

    /**
     * getIFixedPaymentPM
     * 
     * @return IFixedPaymentPersistencyManager
     */
    private IFixedPaymentPersistencyManager getIFixedPaymentPM()
      {
        return UtilitiesManager.getBean("fixedPaymentPersistencyManager", IFixedPaymentPersistencyManager.class);
      }

    /**
     * getIEEBankDetailsPM
     * 
     * @return IEEBankDetailsPersistencyManager
     */
    private IEEBankDetailsPersistencyManager getIEEBankDetailsPM()
      {
        return UtilitiesManager.getBean("eeBankDetailsPersistencyManager", IEEBankDetailsPersistencyManager.class);
      }

    /**
     * getIEEBankDetailsTPPM
     * 
     * @return IEEBankDetailsTPPersistencyManager
     */
    private IEEBankDetailsTPPersistencyManager getIEEBankDetailsTPPM()
      {
        return UtilitiesManager.getBean("eeBankDetailsTPPersistencyManager",
            IEEBankDetailsTPPersistencyManager.class);
      }

    /**
     * getIEEWageFactorPM
     * 
     * @return IEEWageFactorPersistencyManager
     */
    private IEEWageFactorPersistencyManager getIEEWageFactorPM()
      {
        return UtilitiesManager.getBean("eeWageFactorPersistencyManager", IEEWageFactorPersistencyManager.class);
      }

    /**
     * getEmploymentPM
     * 
     * @return IEmploymentPersistencyManager
     */
    private IEmploymentPersistencyManager getEmploymentPM()
      {
        // Fetched through the generic accessor instead of UtilitiesManager.getBean.
        return UtilitiesManager.getGenericAccessor().getBean("employmentPersistencyManager",
            IEmploymentPersistencyManager.class);
      }

    /**
     * getIEESkillPM
     * 
     * @return IEESkillPersistencyManager
     */
    private IEESkillPersistencyManager getIEESkillPM()
      {
        return UtilitiesManager.getBean("eeSkillPersistencyManager", IEESkillPersistencyManager.class);
      }

    /**
     * getIEERelativePM
     * 
     * @return IEERelativePersistencyManager
     */
    private IEERelativePersistencyManager getIEERelativePM()
      {
        return UtilitiesManager.getBean("eeRelativePersistencyManager", IEERelativePersistencyManager.class);
      }

    /**
     * getIAagDsraPM
     * 
     * @return IAagDsraPersistencyManager
     */
    private static IAagDsraPersistencyManager getIAagDsraPM()
      {
        return UtilitiesManager.getBean("aagDsraPersistencyManager", IAagDsraPersistencyManager.class);
      }

    /**
     * getIEelAccountPM
     * 
     * @return IEelAccountPersistencyManager
     */
    private static IEelAccountPersistencyManager getIEelAccountPM()
      {
        return UtilitiesManager.getBean("eelAccountPersistencyManager", IEelAccountPersistencyManager.class);
      }

    /**
     * getILStBAccountPM
     * 
     * @return ILStBAccountPersistencyManager
     */
    private static ILStBAccountPersistencyManager getILStBAccountPM()
      {
        return UtilitiesManager.getBean("lStBAccountPersistencyManager", ILStBAccountPersistencyManager.class);
      }

    /**
     * getEEAccidentInsuranceFundPM
     * 
     * @return IEEAccidentInsuranceFundPersistencyManager
     */
    private IEEAccidentInsuranceFundPersistencyManager getEEAccidentInsuranceFundPM()
      {
        return UtilitiesManager.getBean("eeAccidentInsuranceFundPersistencyManager",
            IEEAccidentInsuranceFundPersistencyManager.class);
      }

    /**
     * getIEESuccessorPM
     * 
     * @return IEESuccessorPersistencyManager
     */
    private IEESuccessorPersistencyManager getIEESuccessorPM()
      {
        return UtilitiesManager.getBean("eeSuccessorPersistencyManager", IEESuccessorPersistencyManager.class);
      }

    /**
     * getEECarriedForwardZVKPM
     * 
     * @return IEECarriedForwardZVKPersisitencyManager
     */
    private IEECarriedForwardZVKPersisitencyManager getEECarriedForwardZVKPM()
      {
        // Also fetched through the generic accessor; the bean name is used as it stands.
        return UtilitiesManager.getGenericAccessor().getBean("eeCarriedForwardZVKPersisitencyManager",
            IEECarriedForwardZVKPersisitencyManager.class);
      }

    /**
     * getSchedulerService
     * 
     * @return SchedulerService
     */
    private SchedulerService getSchedulerService()
      {
        // Scheduler service used by the calculation job lookups.
        return UtilitiesManager.getBean("schedulerService", SchedulerService.class);
      }

    /**
     * getIAEinsAccountPM
     * 
     * @return IAEinsAccountPersistencyManager
     */
    private static IAEinsAccountPersistencyManager getIAEinsAccountPM()
      {
        return UtilitiesManager.getBean("aEinsAccountPersistencyManager", IAEinsAccountPersistencyManager.class);
      }

    /**
     * getIEauAccountPM
     * 
     * @return IEauAccountPersistencyManager
     */
    private static IEauAccountPersistencyManager getIEauAccountPM()
      {
        return UtilitiesManager.getBean("eauAccountPersistencyManager", IEauAccountPersistencyManager.class);
      }

    /**
     * getBeaAccountPM
     * 
     * @return BeaAccountPersistencyManager
     */
    private static BeaAccountPersistencyManager getBeaAccountPM()
      {
        return UtilitiesManager.getBean("beaAccountPersistencyManager", BeaAccountPersistencyManager.class);
      }

    /** Orders relatives (children) by date of birth, the oldest first; relatives without a date of birth come last. */
    public static class EERelativeComparator implements java.util.Comparator<com.dravodor.personnel.domain.employee.relative.EERelativeTP> {
        @Override
        public int compare(com.dravodor.personnel.domain.employee.relative.EERelativeTP a,
                com.dravodor.personnel.domain.employee.relative.EERelativeTP b) {
            Date da = a.getDateOfBirth();
            Date db = b.getDateOfBirth();
            if (da == null || db == null) {
                // Missing dates sort after real ones: null against a date gives 1, a date against
                // null gives -1, and two nulls compare equal.
                return da == null ? (db == null ? 0 : 1) : -1;
            }
            // Both dates present: the earlier date of birth sorts first.
            return da.compareTo(db);
        }
    }
}
