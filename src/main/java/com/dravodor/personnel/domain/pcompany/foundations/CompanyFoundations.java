/*
 * Holds one dated entry of a company's basic settings: the foundations record, calculation start
 * and period, links to financial accounting and costing, language, logo, separator and the company
 * key of the pre-system, stored through CompanyFoundationsPersistencyManager. Callers fill it via
 * setData or the setters, pass the previous entry to compareToOld, then run checkAttributes.
 * compareToOld stores that entry in mOld and sets the change flags; the insolvency,
 * era-implementation and type-of-business checks compare against mOld and are skipped when it is
 * null. checkDates loads pb, which checkCalculationStart then reads, so the checks depend on the
 * order in checkAttributes. A removed logo is kept in oldLogo until saveImpl deletes it after the
 * entry is saved.
 */
package com.dravodor.personnel.domain.pcompany.foundations;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.CompanyPersistencyManager;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.interfaces.ICostingCompany;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.interfaces.factory.AccountingCompanyFactory;
import com.dravodor.interfaces.factory.CostingCompanyFactory;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.StatusByInsolvencyEnum;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyContact;
import com.dravodor.personnel.domain.pcompany.mapper.PCompanyExceptionMapper;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.application.longstring.LongString;
import com.dravodor.serverbase.persistency.application.longstring.LongStringPersistencyManager;

import java.util.Date;

/**
 * One entry in a company's foundations history; its effective and valid dates live in the timed
 * superclass, and every getter below calls requireLoaded before returning a field, while the
 * setters only assign.
 */
public class CompanyFoundations extends PersonnelTimedPersistenceObject {

    private final static int PRIORITY = 6;
    private PCompany mPCompany;
    private Foundations mFoundations;
    private Date mCalculationStart;
    private int mMonthsOfCalculation;
    private ICurrency mAlternativeCurrency;
    private FinancialAccountingProgramEnum mFinancialAccountingProgram;
    private String mSupplyPathFinancialAccountingFiles;
    private String mDifferentCompanyNumberFinancialAccounting;
    private boolean mCostCenterSupply;
    private boolean mCostUnitSupply;
    private CostingProgramEnum mCostingProgram;
    private String mDifferentCompanyNumberCosting;
    private Language mLanguage;
    private LongString mLogo;
    private String mLogoFileName;
    private boolean mCostTypeBaseSupply;
    private String mSeparator;
    private SpecificEnum mSpecific;
    private String mCompanyKeyOfPreSystem;
    /**
     * Logo string dropped by setLogo when the logo was cleared; saveImpl deletes it from storage
     * after saving this entry.
     */
    private LongString oldLogo = null;
    /**
     * Calculation start as it was before the last setCalculationStart call; stays null if only
     * setData or loading assigned the date, which turns off the journalized-employee check in
     * checkCalculationStart.
     */
    private Date oldCalculationStart;
    /**
     * Personnel basics loaded in checkDates; checkCalculationStart reads its system start, so it
     * must run after checkDates.
     */
    private PersonnelBasic pb;

    /**
     * Previous history entry given to compareToOld; while null, checkInsolvency,
     * checkEraImplementation and checkFoundations skip their comparisons with the former state.
     */
    private CompanyFoundations mOld = null;

    /**
     * New entry for the given company; the remaining fields are filled later through setData or
     * the setters.
     */
    public CompanyFoundations(PCompany pCompany) {
        super(PRIORITY);
        mPCompany = pCompany;
    }

    /**
     * Creates an entry known only by its object id, with no company assigned; used by
     * getCompanyFoundation.
     */
    private CompanyFoundations(String objectID) {
        super(PRIORITY, objectID);
    }

    /**
     * Entry for an existing stored object, identified by object id and version, attached to its
     * company.
     */
    public CompanyFoundations(String objectID, int version, PCompany pCompany) {
        super(PRIORITY, objectID, version);
        mPCompany = pCompany;
    }

    protected CompanyFoundations(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    protected CompanyFoundations(PCompany pCompany, boolean readOnly) {
        super(PRIORITY, readOnly);
        mPCompany = pCompany;
    }

    /**
     * Builds an entry known only by object id, through the private constructor, so mPCompany is
     * not set by this call.
     */
    public static CompanyFoundations getCompanyFoundation(String objectID) {
        return new CompanyFoundations(objectID);
    }

    protected void load() {
        CompanyFoundationsPersistencyManager.load(this);
    }

    /**
     * The entry is saved first, then a logo string cleared through setLogo is removed; with no
     * pending old logo only the entry is written.
     */
    protected void saveImpl() {
        CompanyFoundationsPersistencyManager.save(this);
        if (oldLogo != null) {
            LongStringPersistencyManager.delete(oldLogo);
        }
    }

    @Override
    protected void deleteImpl() {
        CompanyFoundationsPersistencyManager.delete(this);
    }

    /**
     * With no logo nothing extra is destroyed; otherwise the logo string is made saveable and then
     * destroyed along with this entry.
     */
    @Override
    protected void destroyImpl() throws BusinessDomainException {
        if (mLogo != null) {
            mLogo.makeSaveable();
            mLogo.destroy();
        }
    }

    @Override
    public String getClassName() {
        return this.getClass().getName();
    }

    /**
     * Joins the company key, effective-from and valid-from with " / ", giving for example "K1 /
     * <effective date> / <valid date>".
     */
    @Override
    public String getDomainKey() {
        requireLoaded();
        return mPCompany.getDomainKey() + " / " + DateMapper.toString(mEffectiveFrom) + " / " + DateMapper.toString(mValidFrom);
    }

    /**
     * Assigns every field directly, so unlike setCalculationStart it records no
     * oldCalculationStart, and unlike setLogo it takes the LongString by reference and schedules
     * no old logo for deletion.
     */
    public void setData(Date effectiveFrom, Date effectiveUntil,
                        Date validFrom, Date validUntil,
                        Foundations foundations, Date calculationStart,
                        int monthsOfCalculation, ICurrency alternativeCurrency,
                        FinancialAccountingProgramEnum financialAccountingProgram,
                        String supplyPathFinancialAccountingFiles, String differentCompanyNumberFinancialAccounting,
                        boolean costCenterSupply,
                        boolean costUnitSupply,
                        CostingProgramEnum costingProgram, String differentCompanyNumberCosting,
                        Language language,
                        LongString logo, String logoFileName,
                        boolean costTypeBaseSupply, String separator,
                        SpecificEnum specific, String companyKeyOfPreSystem) {

        mEffectiveFrom = effectiveFrom;
        mEffectiveUntil = effectiveUntil;
        mValidFrom = validFrom;
        mValidUntil = validUntil;

        mFoundations = foundations;
        mCalculationStart = calculationStart;
        mMonthsOfCalculation = monthsOfCalculation;
        mAlternativeCurrency = alternativeCurrency;

        mFinancialAccountingProgram = financialAccountingProgram;
        mSupplyPathFinancialAccountingFiles = supplyPathFinancialAccountingFiles;
        mDifferentCompanyNumberFinancialAccounting = differentCompanyNumberFinancialAccounting;
        mCostCenterSupply = costCenterSupply;
        mCostUnitSupply = costUnitSupply;
        mCostingProgram = costingProgram;
        mDifferentCompanyNumberCosting = differentCompanyNumberCosting;

        mLanguage = language;
        mLogo = logo;
        mLogoFileName = logoFileName;
        mCostTypeBaseSupply = costTypeBaseSupply;
        mSeparator = separator;
        mSpecific = specific;
        mCompanyKeyOfPreSystem = companyKeyOfPreSystem;
    }

    /**
     * Runs all validations and stops at the first exception; checkDates goes first because it
     * loads pb, and compareToOld should have run before so that the checks against mOld take
     * place.
     */
    public void checkAttributes() throws BusinessDomainException {
        checkDates();
        checkPCompany();
        checkFoundations();
        // Calculation start and months are only checked for ordinary companies, that is neither
        // multiple nor superior for consolidation.
        if (!mPCompany.getIsMultiple() && !mPCompany.getIsSuperiorForConsolidation()) {
            checkCalculationStart();
            checkMonthsOfCalculation();
        }
        checkFinancialAccountingProgram();
        checkCostingProgram();

        checkEraImplementation();

        this.checkConsolidationAndMultiple();

        this.checkInsolvency();

        // Each contact's assignment is validated; contacts of type A1 must also carry a contact
        // person.
        for (CompanyContact each : this.getPCompany().getCompanyContact()) {
            each.getAssignmentContact().checkAttributes();
            if (each.getTypeOfContact() == TypeOfContactEnum.TOCE_A1) {
                each.getAssignmentContact().checkcontactPerson();
            }
        }

        this.checkAuCertificateFrom();
    }

    /**
     * The day from which a sick-note certificate is required must be at least 1; for example 0 is
     * rejected and 1 passes.
     */
    private void checkAuCertificateFrom() throws BusinessDomainException {
        if (this.getFoundations().getAuCertificateFrom() <= 0) {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("AU-Bescheinigung ab Tag, mindestens 1 gefordert");
        }
    }

    /**
     * Validates insolvency status changes against the previous entry and creates task reminders;
     * an insolvent status always needs an insolvency date, even for a new entry without mOld.
     */
    private void checkInsolvency() throws BusinessDomainException {

        if (this.getFoundations().getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_INSOLVENT && this.getFoundations().getInsolventlyFrom() == null) {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Insolvenz gültig ab");
        }

        if (mOld == null) {
            return;
        }

        // Three exclusive cases follow: moving from no status or insolvent into one of the special
        // statuses, or from a special status back to a non-special one, is refused once the
        // company has journalized employees; otherwise, if the new status is one of the two
        // released-employee statuses, reminders are raised.
        if ((mOld.getFoundations().getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_KEINEN
                || mOld.getFoundations().getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_INSOLVENT)
                && this.isSpecialStatusByInsolvency(this.getFoundations())
                && this.getIEmployeePM().getNumberOfJournalizedEE(mPCompany.getObjectid()) > 0) {

            throw EmployeeExceptionMapper.makeChangeStatusOfInsolvenyNotAllowedDomainException();

        } else if (this.isSpecialStatusByInsolvency(mOld.getFoundations()) && !this.isSpecialStatusByInsolvency(this.getFoundations())
                && this.getIEmployeePM().getNumberOfJournalizedEE(mPCompany.getObjectid()) > 0) {

            throw EmployeeExceptionMapper.makeChangeStatusOfInsolvenyNotAllowedDomainException();

        } else if (this.getFoundations().getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_FUER_SOFORT_FREIGESTELLTE_AN
                || this.getFoundations().getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_FUER_SPAETER_FREIGESTELLTE_AN) {

            // Each plant headed by this company whose settings at the insolvency date are still
            // marked insolvency-assessable gets a reminder dated on that date; a missing settings
            // entry skips the plant.
            IPlantPersistencyManager plantPersistencyManager = UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class);
            Plant[] plants = plantPersistencyManager.query(null, Restrictions.eq("OIDHEADCOMPANY", this.getPCompany().getObjectid()));
            for (Plant plant : plants) {
                PlantSettings plantSettings = plant.getPlantSettingsHistory().getItemOrNull(VDate.getDateMax(), this.getFoundations().getInsolventlyFrom());
                if (plantSettings != null && plantSettings.getSettings().getInsolvencyAssessable()) {
                    String reminderName = TaskReminderHelper.getIndividualMessageWithCompanyAndPlantCode(this.getPCompany(), plant, "Prüfung der Schlüsselung des Kennzeichens 'InsG-umlagepfl. Betrieb erforderlich'");
                    this.createTaskReminder(reminderName, this.getFoundations().getInsolventlyFrom(), "Mit Status der Insolvenz = 'für sofort bzw. später freigestellte AN' dürfen die zugeordneten Betriebsstätten nicht als InsG-umlagepfl. Betrieb gekennzeichent sein.");
                }
            }
            // The same check for the company's own settings at the insolvency date produces one
            // company-level reminder.
            CompanySettings companySettings = this.getPCompany().getCompanySettingsHistory().getItemOrNull(VDate.getDateMax(), this.getFoundations().getInsolventlyFrom());
            if (companySettings != null && companySettings.getSettings().getInsolvencyAssessable()) {
                String reminderName = TaskReminderHelper.getIndividualMessageWithCompanyCode(this.getPCompany(), "Prüfung der Schlüsselung des Kennzeichens 'InsG-umlagepfl. Betrieb erforderlich'");
                this.createTaskReminder(reminderName, this.getFoundations().getInsolventlyFrom(), "Mit Status der Insolvenz = 'für sofort bzw. später freigestellte AN' darf die Firma nicht als InsG-umlagepfl. Betrieb gekennzeichent sein.");
            }

        }

        // Independent of the branches above: a change into the insolvent status always creates a
        // reminder dated on the insolvency date, with an empty note.
        if (mOld.getFoundations().getStatusByInsolvency() != StatusByInsolvencyEnum.SBIE_INSOLVENT
                && this.getFoundations().getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_INSOLVENT) {
            String reminderName = TaskReminderHelper.getIndividualMessageWithCompanyCode(this.getPCompany(), "Im Insolvenzfall ist innerhalb von 6 Wochen ein Lohnnachweis mit Grund 08 zu übermitteln.");
            this.createTaskReminder(reminderName, this.getFoundations().getInsolventlyFrom(), "");
        }

    }

    /**
     * True for the statuses released immediately, released later, and continued employment; the
     * reminder branch in checkInsolvency handles only the first two.
     */
    private boolean isSpecialStatusByInsolvency(Foundations foundations) {
        return foundations.getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_FUER_SOFORT_FREIGESTELLTE_AN ||
                foundations.getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_FUER_SPAETER_FREIGESTELLTE_AN ||
                foundations.getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_FUER_WEITERBESCHAEFTIGTE_AN;
    }

    /**
     * The first matching rule throws: multiple or consolidation-superior companies must not link a
     * company, cannot be both, a consolidation-superior company needs a superior company, and both
     * kinds need at least one attributive company, while an ordinary company must have none, which
     * reuses the missing-attributive exception.
     */
    private void checkConsolidationAndMultiple() throws BusinessDomainException {
        if ((this.mPCompany.getIsMultiple() || this.mPCompany.getIsSuperiorForConsolidation()) && this.mPCompany.getCompany() != null) {
            throw PCompanyExceptionMapper.makeConsolidationOrMultipleNotAllowedDomainException();
        } else if (this.mPCompany.getIsMultiple() && this.mPCompany.getIsSuperiorForConsolidation()) {
            throw PCompanyExceptionMapper.makeConsolidationOrMultipleDomainException();
        } else if (this.mPCompany.getIsSuperiorForConsolidation() && this.mPCompany.getSuperiorCompanyForConsolidation() == null) {
            throw PCompanyExceptionMapper.makeConsolidationCompanyIsMissingDomainException();
        } else if (this.mPCompany.getIsMultiple() && this.mPCompany.getAttributiveCompany().length == 0) {
            throw PCompanyExceptionMapper.makeAttributiveCompanyIsMissingDomainException();
        } else if (this.mPCompany.getIsSuperiorForConsolidation() && this.mPCompany.getAttributiveCompany().length == 0) {
            throw PCompanyExceptionMapper.makeAttributiveCompanyIsMissingDomainException();
        } else if (!this.mPCompany.getIsMultiple() && !this.mPCompany.getIsSuperiorForConsolidation() && this.mPCompany.getAttributiveCompany().length != 0) {
            throw PCompanyExceptionMapper.makeAttributiveCompanyIsMissingDomainException();
        }
    }

    /**
     * After the base checks, rejects a valid-from before the system start and, for a new company,
     * forces effective-from to the system start; it also loads pb for the later calculation-start
     * check.
     */
    @Override
    public void checkDates() throws BusinessDomainException {
        super.checkDates();
        pb = PersonnelBasic.getPersonnelBasic();
        if (DateHelper.before(this.getValidFrom(), pb.getSystemStart())) {
            throw FrameWorkExceptionMapper.makeStartHistoryBeforeSystemStartDomainException();
        }
        if (this.getPCompany().isNew()) {
            this.setEffectiveFrom(pb.getSystemStart());
        }
    }

    /**
     * A key is always required; only new companies have its form checked, up to 10 characters of
     * letters, digits and hyphens, so "AB-12" passes while "AB_12" or an 11-character key fails.
     */
    public void checkPCompany() throws BusinessDomainException {
        if (getPCompany() == null || StringMapper.isNullString(getPCompany().getPCompanyKey())) {
            throw PCompanyExceptionMapper.makePCompanyKeyMissingDomainException();
        } else if (getPCompany().isNew()) {
            String key = getPCompany().getPCompanyKey();
            if (key.length() > 10) {
                throw PCompanyExceptionMapper.makeNoMoreThanTenCharactersAllowedDomainException();
            } else if (!key.matches("[a-zA-Z0-9-]+")) {
                throw PCompanyExceptionMapper.makePCompanyKeyInvalidDomainException();
            }
        }
    }

    /**
     * The foundations validate themselves against this entry's dates, ordinary companies must have
     * a working time, and a change of business type is checked against the previous entry only
     * when compareToOld supplied one.
     */
    public void checkFoundations() throws BusinessDomainException {
        getFoundations().checkAttributes(mEffectiveFrom, mValidFrom);
        if (!mPCompany.getIsMultiple() && !mPCompany.getIsSuperiorForConsolidation() &&
                getFoundations().getWorkingTime() == null) {
            throw PCompanyExceptionMapper.makeWorkingTimeMissingDomainException();
        }
        mFoundations.checkTimePeriods(mEffectiveFrom, mValidFrom);
        if (mOld == null) {
            return;
        }
        mFoundations.checkTypeOfBusiness(mOld.getFoundations(),mOld.getValidFrom(),mValidFrom);
    }

    /**
     * The calculation start may not lie before the system start, and once any employee of the
     * company is journalized it may not differ from the value held before the last setter call.
     */
    private void checkCalculationStart() throws BusinessDomainException {
        if (DateHelper.before(mCalculationStart, pb.getSystemStart())) {
            throw PCompanyExceptionMapper.makeCalculationStartBeforeSystemStartDomainException();
        }
        if (oldCalculationStart != null && !DateHelper.equal(oldCalculationStart, mCalculationStart) &&
                getIEmployeePM().getNumberOfJournalizedEE(mPCompany.getObjectid()) > 0) {
            throw PCompanyExceptionMapper.makeChangeCalculationStartImpossibleBecauseOfJournalizedEmployeesDomainException();
        }
    }

    /**
     * Only 24, 36 or 48 months are accepted; 12 or 30, for example, are rejected.
     */
    public void checkMonthsOfCalculation() throws BusinessDomainException {
        if (this.getMonthsOfCalculation() != 24 && this.getMonthsOfCalculation() != 36 && this.getMonthsOfCalculation() != 48) {
            throw PCompanyExceptionMapper.makeMonthsOfCalculationFalseDomainException();
        }
    }

    /**
     * Checks apply only when the program's value is 1: without a different company number the
     * company's own accounting company must exist and have a finance setup at valid-from; with
     * one, a company with that code must exist. Any other value passes.
     */
    public void checkFinancialAccountingProgram() throws BusinessDomainException {

        if (this.getFinancialAccountingProgram().value() == 1) {
            if (StringMapper.isNullString(this.getDifferentCompanyNumberFinancialAccounting())) {
                if (this.getPCompany().getCompany().getObjectid() == null) {
                    throw PCompanyExceptionMapper.makeFinancialAccountingProgramFalseDomainException();
                }
                IAccountingCompany accountingCompany = AccountingCompanyFactory.getFactory().getAccountingCompany(this.getPCompany().getCompany().getObjectid());
                if (accountingCompany == null) {
                    throw PCompanyExceptionMapper.makeFinancialAccountingProgramFalseDomainException();
                }
                if (!accountingCompany.hasFinanceSetup(this.getValidFrom())) {
                    throw PCompanyExceptionMapper.makeFinancialAccountingProgramFalseDomainException();
                }
            } else {
                Company c = CompanyPersistencyManager.getCompanyByCodeWithCache(this.getDifferentCompanyNumberFinancialAccounting());
                if (c == null) {
                    throw PCompanyExceptionMapper.makeDifferentCompanyNoFinanceFalseDomainException();
                }
            }
        }

    }

    /**
     * Mirrors checkFinancialAccountingProgram for costing: for value 1 either the own costing
     * company must have a costing setup at valid-from or the different company number must name an
     * existing company.
     */
    public void checkCostingProgram() throws BusinessDomainException {

        if (this.getCostingProgram().value() == 1) {
            if (StringMapper.isNullString(this.getDifferentCompanyNumberCosting())) {
                if (this.getPCompany().getCompany().getObjectid() == null) {
                    throw PCompanyExceptionMapper.makeCostingProgramFalseDomainException();
                }
                ICostingCompany costingCompany = CostingCompanyFactory.getFactory().getCostingCompany(this.getPCompany().getCompany().getObjectid());
                if (costingCompany == null) {
                    throw PCompanyExceptionMapper.makeCostingProgramFalseDomainException();
                }
                if (!costingCompany.hasCostingSetup(this.getValidFrom())) {
                    throw PCompanyExceptionMapper.makeCostingProgramFalseDomainException();
                }

            } else {
                Company c = CompanyPersistencyManager.getCompanyByCodeWithCache(this.getDifferentCompanyNumberCosting());
                if (c == null) {
                    throw PCompanyExceptionMapper.makeDifferentCompanyNoCostingFalseDomainException();
                }
            }
        }

    }

    /**
     * Produces a new unsaved entry carrying the same field values. Foundations is the same
     * instance, not a copy, so changing it affects both entries until replaced. The logo gets its
     * own LongString.
     */
    public PersonnelTimedPersistenceObject createNew() {
        CompanyFoundations result = new CompanyFoundations(mPCompany);
        // Fields are copied directly rather than through setters, so the new entry starts with no
        // oldCalculationStart, no oldLogo and no mOld.
        result.mEffectiveFrom = this.getEffectiveFrom();
        result.mEffectiveUntil = this.getEffectiveUntil();
        result.mValidFrom = this.getValidFrom();
        result.mValidUntil = this.getValidUntil();
        result.mFoundations = this.getFoundations();
        result.mCalculationStart = this.getCalculationStart();
        result.mMonthsOfCalculation = this.getMonthsOfCalculation();
        result.mAlternativeCurrency = this.getAlternativeCurrency();
        result.mFinancialAccountingProgram = this.getFinancialAccountingProgram();
        result.mSupplyPathFinancialAccountingFiles = this.getSupplyPathFinancialAccountingFiles();
        result.mDifferentCompanyNumberFinancialAccounting = this.getDifferentCompanyNumberFinancialAccounting();
        result.mCostCenterSupply = this.getCostCenterSupply();
        result.mCostUnitSupply = this.getCostUnitSupply();
        result.mCostingProgram = this.getCostingProgram();
        result.mDifferentCompanyNumberCosting = this.getDifferentCompanyNumberCosting();
        result.mLanguage = this.getLanguage();
        LongString logo = this.getLogoString();
        if (logo != null) {
            result.mLogo = new LongString();
            result.mLogo.setBytes(logo.getBytes());
        }
        result.mLogoFileName = this.getLogoFileName();
        result.mCostTypeBaseSupply = this.getCostTypeBaseSupply();
        result.mSeparator = this.getSeparator();
        result.mSpecific = this.getSpecific();
        result.mCompanyKeyOfPreSystem = this.getCompanyKeyOfPreSystem();
        return result;
    }

    public PCompany getPCompany() {
        requireLoaded();
        return mPCompany;
    }

    public Foundations getFoundations() {
        requireLoaded();
        return mFoundations;
    }

    public void setFoundations(Foundations foundations) {
        mFoundations = foundations;
    }

    public Date getCalculationStart() {
        requireLoaded();
        return mCalculationStart;
    }

    /**
     * Keeps the value being replaced so checkCalculationStart can spot a change; after setting A,
     * then B, then C, the old value is B, not the loaded A.
     */
    public void setCalculationStart(Date calculationStart) {
        oldCalculationStart = mCalculationStart;
        mCalculationStart = calculationStart;
    }

    public int getMonthsOfCalculation() {
        requireLoaded();
        return mMonthsOfCalculation;
    }

    public void setMonthsOfCalculation(int monthsOfCalculation) {
        mMonthsOfCalculation = monthsOfCalculation;
    }

    public ICurrency getAlternativeCurrency() {
        requireLoaded();
        return mAlternativeCurrency;
    }

    public void setAlternativeCurrency(ICurrency alternativeCurrency) {
        mAlternativeCurrency = alternativeCurrency;
    }

    public FinancialAccountingProgramEnum getFinancialAccountingProgram() {
        requireLoaded();
        return mFinancialAccountingProgram;
    }

    public void setFinancialAccountingProgram(FinancialAccountingProgramEnum financialAccountingProgram) {
        mFinancialAccountingProgram = financialAccountingProgram;
    }

    public String getSupplyPathFinancialAccountingFiles() {
        requireLoaded();
        return mSupplyPathFinancialAccountingFiles;
    }

    public void setSupplyPathFinancialAccountingFiles(String supplyPathFinancialAccountingFiles) {
        mSupplyPathFinancialAccountingFiles = supplyPathFinancialAccountingFiles;
    }

    public String getDifferentCompanyNumberFinancialAccounting() {
        requireLoaded();
        return mDifferentCompanyNumberFinancialAccounting;
    }

    public void setDifferentCompanyNumberFinancialAccounting(String differentCompanyNumberFinancialAccounting) {
        mDifferentCompanyNumberFinancialAccounting = differentCompanyNumberFinancialAccounting;
    }

    public boolean getCostCenterSupply() {
        requireLoaded();
        return mCostCenterSupply;
    }

    public void setCostCenterSupply(boolean costCenterSupply) {
        mCostCenterSupply = costCenterSupply;
    }

    public boolean getCostUnitSupply() {
        requireLoaded();
        return mCostUnitSupply;
    }

    public void setCostUnitSupply(boolean costUnitSupply) {
        mCostUnitSupply = costUnitSupply;
    }

    public CostingProgramEnum getCostingProgram() {
        requireLoaded();
        return mCostingProgram;
    }

    public void setCostingProgram(CostingProgramEnum costingProgram) {
        mCostingProgram = costingProgram;
    }

    public String getDifferentCompanyNumberCosting() {
        requireLoaded();
        return mDifferentCompanyNumberCosting;
    }

    public void setDifferentCompanyNumberCosting(String differentCompanyNumberCosting) {
        mDifferentCompanyNumberCosting = differentCompanyNumberCosting;
    }

    public Language getLanguage() {
        requireLoaded();
        return mLanguage;
    }

    public void setLanguage(Language language) {
        mLanguage = language;
    }

    /**
     * Returns the raw logo string, which may be null; createNew reads it to copy the bytes.
     */
    protected LongString getLogoString() {
        requireLoaded();
        return mLogo;
    }

    /**
     * Returns an empty array rather than null when no logo is stored, so callers can test the
     * length.
     */
    public byte[] getLogo() {
        requireLoaded();
        if (mLogo == null) {
            return new byte[0];
        }
        return mLogo.getBytes();
    }

    /**
     * Same empty-array rule as getLogo, but returns the bytes through the string's picture form.
     */
    public byte[] getLogoAsPicture() {
        requireLoaded();
        if (mLogo == null) {
            return new byte[0];
        }
        return mLogo.getPicture();
    }

    /**
     * getLogoString is called only for its load check. A null or empty array clears the logo and
     * keeps the old string in oldLogo for deletion on save; otherwise the existing string is made
     * saveable and overwritten, or a new one is created if none exists.
     */
    public void setLogo(byte[] logo) {
        getLogoString();
        if (logo == null || logo.length == 0) {
            if (mLogo != null) {
                this.oldLogo = mLogo;
                mLogo = null;
            }
        } else {
            if (mLogo == null) {
                mLogo = new LongString();
            } else {
                mLogo.makeSaveable();
            }
            mLogo.setBytes(logo);
        }
    }

    public String getLogoFileName() {
        requireLoaded();
        return mLogoFileName;
    }

    public void setLogoFileName(String logoFileName) {
        mLogoFileName = logoFileName;
    }

    public boolean getCostTypeBaseSupply() {
        requireLoaded();
        return mCostTypeBaseSupply;
    }

    public void setCostTypeBaseSupply(boolean costTypeBaseSupply) {
        mCostTypeBaseSupply = costTypeBaseSupply;
    }

    public String getSeparator() {
        requireLoaded();
        return mSeparator;
    }

    public void setSeparator(String separator) {
        mSeparator = separator;
    }

    public SpecificEnum getSpecific() {
        requireLoaded();
        return mSpecific;
    }

    public void setSpecific(SpecificEnum specific) {
        mSpecific = specific;
    }

    public String getCompanyKeyOfPreSystem() {
        requireLoaded();
        return mCompanyKeyOfPreSystem;
    }

    public void setCompanyKeyOfPreSystem(String companyKeyOfPreSystem) {
        mCompanyKeyOfPreSystem = companyKeyOfPreSystem;
    }

    /**
     * A null old entry changes nothing. Otherwise it stores the old entry for the later checks,
     * flags a DEUV trigger when the federal state's law area at this entry's dates differs, and
     * flags valuation at the first differing field among federal state, calendar and church-tax
     * regions, working time, era model, era comparison month, era implementation date and payments
     * 1 to 4.
     */
    public void compareToOld(CompanyFoundations old) throws BusinessDomainException {
        if (old == null) {
            return;
        }
        old.requireLoaded();
        mOld = old;
        // Both law areas are read at this entry's effective and valid dates, so only the choice of
        // federal state is compared, not the date.
        if (!StringMapper.equal(old.getFoundations().getFederalState().getFederalStateTP(getEffectiveFrom(), getValidFrom()).
                getLawArea(),
                mFoundations.getFederalState().getFederalStateTP(getEffectiveFrom(), getValidFrom()).
                getLawArea())) {
            setDEUVTriggerNeededDependent(true);
        }
        if (!PersonnelPersistenceObject.isEqual(old.getFoundations().getFederalState(), mFoundations.getFederalState()) ||
                !PersonnelPersistenceObject.isEqual(old.getFoundations().getRegionForCalendar(), mFoundations.getRegionForCalendar()) ||
                !PersonnelPersistenceObject.isEqual(old.getFoundations().getRegionForChurchTax(), mFoundations.getRegionForChurchTax()) ||
                !PersonnelPersistenceObject.isEqual(old.getFoundations().getWorkingTime(), mFoundations.getWorkingTime())) {
            // The method returns after setting the flag, since a single difference is enough for
            // valuation and the later fields need no comparison.
            setValuateNeeded(true);
            return;
        }
        if (!PersonnelPersistenceObject.isEqual(old.getFoundations().getEraModel(), mFoundations.getEraModel())) {
            setValuateNeeded(true);
            return;
        }
        if (DateHelper.compareDateWithNull(old.getFoundations().getEraComparisonMonth(),
                mFoundations.getEraComparisonMonth()) != 0) {
            setValuateNeeded(true);
            return;
        }
        if (DateHelper.compareDateWithNull(old.getFoundations().getEraImplementation(),
                mFoundations.getEraImplementation()) != 0) {
            mValuateNeeded = true;
            return;
        }
        if (!PBigDecimalMapper.isEqual(old.getFoundations().getPayment1(),
                mFoundations.getPayment1())) {
            mValuateNeeded = true;
            return;
        }
        if (!PBigDecimalMapper.isEqual(old.getFoundations().getPayment2(),
                mFoundations.getPayment2())) {
            mValuateNeeded = true;
            return;
        }
        if (!PBigDecimalMapper.isEqual(old.getFoundations().getPayment3(),
                mFoundations.getPayment3())) {
            mValuateNeeded = true;
            return;
        }
        if (!PBigDecimalMapper.isEqual(old.getFoundations().getPayment4(),
                mFoundations.getPayment4())) {
            mValuateNeeded = true;
            return;
        }
    }

    /**
     * Roots this entry in its company's domain key, which getDomainKey extends with the dates.
     */
    public String getRootDomainKey() {
        return getPCompany().getDomainKey();
    }

    public String getNaturalLanguageClassName() {
        return "Firma - Grundlagen";
    }

    /**
     * Runs only when the previous entry had an era implementation date and it has changed; counts
     * this company's employees journalized beyond the old date, and any count above zero blocks
     * the change.
     */
    private void checkEraImplementation() throws BusinessDomainException {
        if (mOld != null
                && mOld.getFoundations().getEraImplementation() != null
                && !DateHelper.equal(mOld.getFoundations().getEraImplementation(), this.mFoundations.getEraImplementation())) {

            int employees = 0;

            try {
                int[] result;
                // Counts object ids in employeeall_v for this company with journalizeduntil after
                // the old implementation date, written as a string through DateMapper; the select
                // returns an int array whose first element is the count.
                SelectGenerator s = new SelectGenerator(
                        "employeeall_v",
                        new String[]{ /* columns */

                            "count(objectid)"
                        },
                        null,
                        Restrictions.and(Restrictions.eq("oidpcompany", mPCompany.getObjectid()),
                                Restrictions.gt("journalizeduntil", DateMapper.toString(mOld.getFoundations().getEraImplementation()))),
                        null,
                        false,
                        int.class, /* return type class */
                        new String[]{""}
                        );

                result = (int[]) s.select();
                employees = result[0];

            } catch (Exception e) {
                // Any failure of the count query is wrapped as an application exception rather
                // than a domain exception.
                throw ExceptionMapper.makeApplicationException(e);
            }

            if (employees > 0) {
                throw PCompanyExceptionMapper.makeChangeOfERAImplementationImpossibleDomainException();
            }

        }
    }

    /**
     * Cost centers come from costing when the costing program is Dravodor WE, or when financial
     * accounting is Dravodor WE with cost-center supply enabled.
     */
    public boolean useCostCenterFromCosting() {
        requireLoaded();

        if (mCostingProgram == CostingProgramEnum.CPE_Dravodor_WE
                || (mFinancialAccountingProgram == FinancialAccountingProgramEnum.FAPE_Dravodor_WE && mCostCenterSupply)) {
            return true;
        }

        return false;
    }

    /**
     * Same rule as useCostCenterFromCosting, except that the financial-accounting case needs
     * cost-unit supply instead of cost-center supply.
     */
    public boolean useCostUnitFromCosting() {
        requireLoaded();

        if (mCostingProgram == CostingProgramEnum.CPE_Dravodor_WE
                || (mFinancialAccountingProgram == FinancialAccountingProgramEnum.FAPE_Dravodor_WE && mCostUnitSupply)) {
            return true;
        }

        return false;
    }

    /**
     * Starts with the company's own key and overrides it with the different costing number when
     * the costing program matches, or else with the different financial accounting number when
     * that program matches and cost-center supply is on; a blank override keeps the own key. A
     * missing company throws, and a company with a consolidation company returns that one.
     */
    public Company getCostingCompanyForCostCenter()
            throws BusinessDomainException {

        Company costingCompany = null;
        String companyKey = mPCompany.getPCompanyKey();

        if (mCostingProgram == CostingProgramEnum.CPE_Dravodor_WE) {
            if (!StringMapper.isNullString(mDifferentCompanyNumberCosting)) {
                companyKey = mDifferentCompanyNumberCosting;
            }
        } else if (mFinancialAccountingProgram == FinancialAccountingProgramEnum.FAPE_Dravodor_WE && mCostCenterSupply) {
            if (!StringMapper.isNullString(mDifferentCompanyNumberFinancialAccounting)) {
                companyKey = mDifferentCompanyNumberFinancialAccounting;
            }
        }
        costingCompany = CompanyPersistencyManager.getCompanyByCodeWithCache(companyKey);
        if (costingCompany == null) {
            throw PCompanyExceptionMapper.makeCostingProgramFalseDomainException();
        }
        if (costingCompany.getConsolidationCompanyMA() != null) {
            costingCompany = costingCompany.getConsolidationCompanyMA();
        }

        return costingCompany;
    }

    /**
     * Resolves the key as getCostingCompanyForCostCenter does, but the financial-accounting
     * override depends on cost-unit supply; for example, with that program, cost-unit supply on
     * and number "F2", the company "F2" or its consolidation company is returned.
     */
    public Company getCostingCompanyForCostUnit()
            throws BusinessDomainException {

        Company costingCompany = null;
        String companyKey = mPCompany.getPCompanyKey();

        if (mCostingProgram == CostingProgramEnum.CPE_Dravodor_WE) {
            if (!StringMapper.isNullString(mDifferentCompanyNumberCosting)) {
                companyKey = mDifferentCompanyNumberCosting;
            }
        } else if (mFinancialAccountingProgram == FinancialAccountingProgramEnum.FAPE_Dravodor_WE && mCostUnitSupply) {
            if (!StringMapper.isNullString(mDifferentCompanyNumberFinancialAccounting)) {
                companyKey = mDifferentCompanyNumberFinancialAccounting;
            }
        }
        costingCompany = CompanyPersistencyManager.getCompanyByCodeWithCache(companyKey);
        if (costingCompany == null) {
            throw PCompanyExceptionMapper.makeCostingProgramFalseDomainException();
        }
        if (costingCompany.getConsolidationCompanyMA() != null) {
            costingCompany = costingCompany.getConsolidationCompanyMA();
        }

        return costingCompany;
    }

    /**
     * Files the reminder under the user code of the current session.
     */
    private void createTaskReminder(String reminderName, Date reminderDate, String reminderNote) {
        TaskReminderHelper.createTaskReminder(reminderName, reminderDate, reminderNote, SessionContext.getInstance().getSession().getUserCode());
    }

    /**
     * Looks up the employee persistency bean on every call; used to count journalized employees
     * for the calculation-start and insolvency checks.
     */
    private IEmployeePersistencyManager getIEmployeePM() {
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }

}
