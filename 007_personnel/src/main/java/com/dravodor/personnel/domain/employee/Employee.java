package com.dravodor.personnel.domain.employee;

import com.branerix.igf.py.selfservice.SelfServiceHelper;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.aag.account.AagAccountPersistencyManager;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccountPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsvv.DEUVDsvvPersistencyManager;
import com.dravodor.personnel.domain.dskk.dskk.DeuvDskkPersistencyManager;
import com.dravodor.personnel.domain.elena.account.ElenaAccountPersistencyManager;
import com.dravodor.personnel.domain.elo2.account.Elo2AccountPersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTime;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimePersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.EEAccidentInsuranceFund;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePayment;
import com.dravodor.personnel.domain.employee.analysiscode.EEAnalysisCode;
import com.dravodor.personnel.domain.employee.attachment.EEAttachment;
import com.dravodor.personnel.domain.employee.bankdetails.EEBankDetails;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch.EECarriedForwardSystemCOM;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.carriedforward.varpayment.EECarriedForwardVarPayment;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.EECarriedForwardZVK;
import com.dravodor.personnel.domain.employee.contacts.EmployeeContact;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCredit;
import com.dravodor.personnel.domain.employee.dataera.EEDataERA;
import com.dravodor.personnel.domain.employee.disability.EEDisability;
import com.dravodor.personnel.domain.employee.education.Education;
import com.dravodor.personnel.domain.employee.eeskill.EESkill;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactor;
import com.dravodor.personnel.domain.employee.elena.dismissal.Dismissal;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPayment;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYear;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurancechild.InsuranceChild;
import com.dravodor.personnel.domain.employee.loan.EELoan;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpenses;
import com.dravodor.personnel.domain.employee.notes.EmployeeNote;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeduction;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDuesPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofassessment.PercentOfAssessmentPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofglobalsocialinsurance.PercentOfGlobalSocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentofhealthfund.PercentOfHealthFundPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.percentoftax.PercentOfTaxPersistencyManager;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionScheme;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWork;
import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.scalepayment.ScalePayment;
import com.dravodor.personnel.domain.employee.selfservice.ISelfServicePasswordPersistencyManager;
import com.dravodor.personnel.domain.employee.selfservice.SelfServicePassword;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.varpayment.VarPayment;
import com.dravodor.personnel.domain.employee.vblu.EEVBLU;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.eubp.dsan.EubpDsanPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.zahls.account.ZahlsAccountPersistencyManager;
import com.dravodor.personnel.domain.zve.account.ZveAccountPersistencyManager;
import com.dravodor.personnel.framework.ErrorMessage;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.audit.EmployeeAuditProtocolPersistencyManager;
import com.dravodor.personnel.isoft.LicenseCodesPayroll;
import com.dravodor.personnel.persistency.employee.addattachment.IAddattachmentDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.serverbase.domain.exception.StoredException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("PMD")
public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements IEmployee {
    /**
     * Priority passed to the persistence base class by every constructor.
     */
    private static final int PRIORITY = 10;

    private PCompany mPCompany;
    private int mPersonnelnumber;
    private Date mJournalizedUntil;
    private boolean mInValuation;
    private boolean mWaitForValuation;
    private boolean mStateOfValuation;
    private Date mValuateEffectiveFrom;
    private Date mValuateValidFrom;
    private String mStateOfValMessage;
    private StoredException mException;
    private Date mDateOfBanRetroactiveCalculation;
    private boolean mMasterdatachecked;
    private boolean mSpecialAccess;
    private int mSpecialAccessLevel;
    private boolean mRetroactiveEntry;
    private Date mStartEffectiveFrom;
    private BigDecimal mLicenceCounter;
    private Date mLastCheck;

    private EmployeeContact[] mEmployeeContact;
    private EmployeeNote[] mEmployeeNote;

    private PersonnelHistory<Master> mMasterHistory;
    private PersonnelHistory<Tax> mTaxHistory;
    private PersonnelHistory<Insurance> mInsuranceHistory;
    private PersonnelHistory<InsuranceChild> mInsuranceChildHistory;
    private PersonnelHistory<Employment> mEmploymentHistory;
    private PersonnelHistory<EEWork> mEEWorkHistory;
    private PersonnelHistory<EEDataERA> mEEDataERAHistory;
    private PersonnelHistory<EEZVK> mZVKHistory;
    private PersonnelHistory<EEVBLU> mVBLUHistory;
    private PersonnelHistory<Education> mEducationHistory;
    private PersonnelHistory<Dismissal> mDismissalHistory;
    private PersonnelHistory<EEAnalysisCode> mEEAnalysisCodeHistory;
    private PersonnelHistory<EEAccidentInsuranceFund> mEEAccidentInsuranceFundHistory;

    /**
     * Collections start as empty arrays rather than null. Holiday years, contacts and notes have
     * no initializer and stay null until set.
     */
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

    private Date mDateOfEntry; // Eintrittsdatum

    /**
     * Calculation bases and error messages start as empty lists. The error list is final, so only
     * its contents change.
     */
    private List<CalculationBasic> mCalculationBasics = new ArrayList<CalculationBasic>();
    private Date mCalculationBasicsMinValidFrom;
    private final List<ErrorMessage> mErrorMessages = new ArrayList<ErrorMessage>();


    /**
     * Looks up a bean by name in the application context; the caller casts the result to the
     * expected DAO type.
     */
    private static Object getDao(final String daoName) {
        return UtilitiesManager.getApplicationContext().getBean(daoName);
    }

    /**
     * Resolved once when the class is loaded, so the application context must already be available
     * at that point.
     */
    private static IValuepositionDao daoValueposition = (IValuepositionDao) getDao("valuepositionDao");

    protected Employee() {
        super(PRIORITY);
    }

    protected Employee(final String objectid) {
        super(PRIORITY, objectid);
    }

    protected Employee(final String objectid, final int version) {
        super(PRIORITY, objectid, version);
    }
    protected Employee(final boolean readOnly) {
        super(PRIORITY, readOnly);
    }


    public String getClassName() {
        return getClass().getName();
    }

    /**
     * Builds the key as "<company domain key> / <personnel number>", for example "ACME / 4711".
     * Both values come from loaded data.
     */
    public String getDomainKey() {
        requireLoaded();
        return new StringBuffer().append(mPCompany.getDomainKey()).append(" / ").append(mPersonnelnumber).toString();
    }

    /**
     * Returns the composite object id
     * @return String
     */
    public String getIDString() {
        return new StringBuffer().append(getPCompany().getPCompanyKey()).append("/").append(getPersonnelnumber()).toString();
    }


    protected void load() {
        getIEmployeePM().load(this);
    }

    protected void saveImpl() {
        getIEmployeePM().save(this);
    }

    protected void deleteImpl() {
        getIEmployeePM().delete(this);
    }

    public boolean deletePossible() throws BusinessDomainException {
        // Deletion is allowed only while nothing is journalized from the start of the history
        // onward. A journalized-until date equal to the start of history already blocks deletion.
        if (DateHelper.afterOrEqual(getJournalizedUntil(), getStartOfHistory())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as one of the three account tables (insurance dues, DEUV, Elo2) has a
     * row for this employee's object id. Other account tables that deleteFinaly clears are not
     * consulted here.
     */
    public boolean existsAccounts() throws BusinessDomainException {
        // Check the account tables for entries of this employee
        Criterion filter;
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
        // This uses the exact complement of the check in deletePossible. When it is false, nothing
        // is deleted and an undeletable-employee exception is thrown.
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
        // Self-service cleanup runs only when the self-service licence is active and the active
        // master has a non-empty service e-mail address. Without an address there is no
        // self-service account to remove, so the password and document steps are skipped.
        if (LicenseCodesPayroll.SELFSERVICE.isLicensed() && !StringMapper.isNullString(getActiveMaster().getServiceEmailAddress())) {
            // first, deactivate selfservice
            deleteSelfservicePassword();
            SelfServiceHelper.deleteSelfServiceDocuments(this);
        }
        // delete the account entries of the employee
        AagAccountPersistencyManager.delete(getObjectid());
        // Each account manager deletes by the employee's object id. Their order relative to each
        // other is not constrained here, but all of them must run before the flush.
        getIAagDsraPM().delete(getObjectid());
        
	    // The attachment DAO call is wrapped because it can throw any exception. Any failure is
	    // rethrown as an application exception, which aborts the rest of the deletion before the
	    // flush.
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

        // Audit entries are found by company key and personnel number, not by object id. The
        // personnel number is compared as a string, so it is converted with String.valueOf; an int
        // criterion would not match this column.
        Conjunction filter = Restrictions.conjunction(new Criterion[] {
                Restrictions.eq("companykey", getPCompany().getPCompanyKey()),
                Restrictions.eq("personnelnumber", String.valueOf(getPersonnelnumber()))});

        EmployeeAuditProtocolPersistencyManager pm = (EmployeeAuditProtocolPersistencyManager) UtilitiesManager.getBean(
                "employeeAuditProtocolPersistencyManager",
                EmployeeAuditProtocolPersistencyManager.class);
        // Removes this employee's audit protocol entries through the bean-managed persistency
        // manager, before the successor links and the flush.
        pm.deleteByEmployeeFilter(filter);

        // Both directions of the successor link are removed: rows where this employee is the
        // predecessor, and rows where it is the successor.
        deletePredecessor();
        deleteSuccessor();
        EubpDsanPersistencyManager.getInstance().delete(getObjectid());
        getBeaAccountPM().delete(getObjectid());

        // flush the pending deletes
        SessionContext.getInstance().getPersistencySession().flush();
        // And, to delete the employee
        getIEmployeePM().delete(this);
    }

    /**
     * Clears the password and e-mail address on every master that had a service e-mail address and
     * marks each for saving. The masters are returned even when no password entry existed, so the
     * addresses are blanked in either case.
     */
    public void deleteSelfServiceReference() throws BusinessDomainException {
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
        // Only masters with a non-null service mail address are fetched. The password lookup below
        // is skipped when none are found, and an empty array is returned.
        Master[] masters = getIMasterPM().query(null,
                    Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.isNotNull("servicemailaddress")
                    }), true);
        if (masters.length > 0) {
            ISelfServicePasswordPersistencyManager pm = (ISelfServicePasswordPersistencyManager) UtilitiesManager.getGenericAccessor().getBean("selfServicePasswordPersistencyManager",
                    ISelfServicePasswordPersistencyManager.class);
            // The password entry shares the employee's object id, parsed as a long. A non-numeric
            // object id makes Long.valueOf throw NumberFormatException. A missing entry is
            // tolerated.
            SelfServicePassword pw = pm.getByObjectid(Long.valueOf(getObjectid()));
            if (pw != null) {
                pm.delete(pw);
            }
        }
        return masters;
    }

    public void deleteSuccessor() {
        getIEESuccessorPM().delete(Restrictions.eq("OIDSUCCESSOR", getObjectid()));
    }

    public void deletePredecessor() {
        getIEESuccessorPM().delete(Restrictions.eq("OIDEMPLOYEE", getObjectid()));
    }


    /**
     * Sets the employee's data from an employee data object.
     * @param data employee data object
     */
    protected void setData(final EmployeeData data) {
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

        setObjectid(objectid);
        setTimestamp(objectts);
        setLastuser(lastuserid);
        mPCompany = pcompany;
        mPersonnelnumber = personnelnumber;
        mJournalizedUntil = journalizedUntil;
    }


    @SuppressWarnings( {"unchecked"})
    public PersonnelHistory<PersonnelTimedPersistenceObject> getHistory() {
        throw new UnsupportedOperationException("Employee contains multiply histories, use getXxxHistory (Master, Employment, Insurance, ...) instead.");
    }

    public PCompany getPCompany() {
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

    /**
     * May be null; deletePossible and deleteEmployee pass it directly to the date comparison
     * helpers.
     */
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

    /**
     * An old stored exception is destroyed only when it differs from the new one. Setting the same
     * instance again, or passing null when nothing was stored, leaves the stored object untouched.
     * Passing null while an exception is stored destroys it and clears the reference.
     */
    public void setException(final StoredException exception) throws BusinessDomainException {
        if ((mException != null) && !mException.equals(exception)) {
            // makeSaveable is called before destroy so the removal is written together with the
            // next save.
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

    /**
     * Unlike the other getters, this does not call requireLoaded. It returns whatever was set, or
     * null.
     */
    private Date getDateOfEntry() {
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

    /**
     * There is no setter for this flag; it is set only through setData.
     */
    public boolean getRetroactiveEntry() {
        requireLoaded();
        return mRetroactiveEntry;
    }
}
