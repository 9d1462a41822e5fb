/*
 * Holds one time-sliced supplementary pension (ZVK) record of an employee: the recipient
 * institution, entry and withdrawal dates, membership number, calculation flags and enums,
 * children counts and advancement settings. EEZVKPersistencyManager loads, saves and deletes it,
 * and setData fills every data field apart from the employee link. checkAttributes runs checkDates
 * first, which replaces mEffectiveFrom and mValidFrom with dates returned by the employee, and
 * then checks the recipient and field combinations against those dates. compareToOld compares an
 * earlier state with this one and marks the record for revaluation. checkEntryAndWithdrawal walks
 * the employee's whole effective history to check that entries and withdrawals follow each other
 * consistently. mSpecialChecks turns two groups of checks on or off, and compareToOld raises the
 * mOnlyDateOfWithdrawalChanged flag.
 */
package com.dravodor.personnel.domain.employee.zvk;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyzvk.AssignmentPCompanyZVKTP;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.pensionscheme.AdvancementTypeEnum;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.recipient.TypeOfRecipientEnum;
import com.dravodor.personnel.domain.global.recipient.zvk.TypeOfZvkEnum;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mitarbeiter - Zusatzversorgung
 */
public class EEZVK extends PersonnelTimedPersistenceObject implements IEmployeeReferenced
{
    // Logger zu Fehlersuche 
    private static Logger LOGGER = LoggerFactory.getLogger(EEZVK.class);

    /**
     * Passed as the first argument to the superclass by all five constructors.
     */
    private static final int PRIORITY = 5;
    /**
     * Only wraps the objectID constructor, so the returned object has no employee assigned.
     */
    public static EEZVK getEEZVK(String objectID)
    {
        return new EEZVK(objectID);
    }

    /**
     * Starts as true, so a new record keeps this flag unless it is cleared; checkAttributes
     * rejects it when mTypeOfCalcAddCont has value 0, 1 or 2.
     */
    private boolean mAddAmountEE3No63EStG = true;
    private boolean mCalculateAddAssessment;
    private boolean mCutExemptionLimit;
    private Date mDateOfEntry;
    private Date mDateOfWithdrawl;
    private Employee mEmployee;
    private String mMembershipNumber;
    /**
     * The three lump-sum shift flags start as false and are copied and compared as a group in
     * createNew and compareToOld.
     */
    private boolean mToShiftLumpSumCTax = false;
    private boolean mToShiftLumpSumITax = false;
    private boolean mToShiftLumpSumSTax = false;
    /**
     * Must be set before checkAttributes, which calls value() on it in a switch.
     */
    private ZvkTypeOfCalcAddContEnum mTypeOfCalcAddCont;
    private ZvkTypeOfCalculationEnum mTypeOfCalculation;
    private Recipient mZVK;
    private FurtherInsuranceEnum mFurtherInsurance;
    private Designation mZVEReason;
    private Designation mZVEState;
    private int mNumberOfChildren;
    private Date mChangeOfChildrenDate;
    private int mNumberOfChildrenAfter;
    private boolean mBeginAgePartTimeBefore2003;
    private CalcOfAddContEnum mCalculationOfAddCont;
    private AdvancementTypeEnum  mAdvancementTypeAsCtPays;
    private BigDecimal mMonthCompValueErAddCont;
    private boolean mPriorInsurance;
    /**
     * compareToOld sets this to true when only the withdrawal date differs from the old state;
     * compareToOld never sets it back to false, only the setter does.
     */
    private boolean mOnlyDateOfWithdrawalChanged = false;
    /**
     * While true, checkAttributes also runs checkValidFromAgainstRetroactiveCalculation and
     * checkAdvancement; setSpecialChecks(false) skips both.
     */
    private boolean mSpecialChecks = true;
    
    
    /**
     * Leaves mEmployee unassigned, so setEmployee must supply it before any check that reads the
     * employee.
     */
    protected EEZVK(boolean readOnly)
    {
        super(PRIORITY, readOnly);
    }

    /**
     * Standard-Konstruktor mit Mitarbeiter
     * @param employee Mitarbeiter
     *
     */
    public EEZVK(Employee employee)
    {
        // Uses the superclass constructor without a readOnly flag and links the record to the
        // given employee.
        super(PRIORITY);
        mEmployee = employee;
    }

    /**
     * Standard-Konstruktor mit readOnly-Parameter
     * @param ee Mitarbeiter
     * @param readOnly Lesemodus, nur lesen wenn true, auch schreiben wenn false
     *
     */
    public EEZVK(Employee ee, boolean readOnly)
    {
        super(PRIORITY, readOnly);
        mEmployee = ee;
    }

    
    /**
     * Standard Konstruktor mit Parameter
     * @param objectID String
     */
    public EEZVK(String objectID)
    {
        // Builds the record from an object id only; mEmployee stays unassigned here.
        super(PRIORITY, objectID);
    }

    
    /**
     * Standard-Konstruktor mit Key und Mitarbeiter
     * @param objectId String
     * @param version int
     * @param employee Mitarbeiter
     *
     */
    public EEZVK(String objectId, int version, Employee employee)
    {
        // Passes the key and version on to the superclass and links the employee.
        super(PRIORITY, objectId, version);
        mEmployee = employee;
    }
    
    
    /**
     * Validates the record and throws a BusinessDomainException at the first rule it breaks.
     * checkDates has to run first, because it resets mEffectiveFrom and mValidFrom, and every
     * lookup below (recipient, employment, assignment, designations, tax) uses those adjusted
     * dates.
     */
    public void checkAttributes() throws BusinessDomainException
    {
        requireLoaded();
        checkDates();
        if(mSpecialChecks)
            checkValidFromAgainstRetroactiveCalculation(getEmployee());
        // Test ob Zusatzversorgungseinrichtung gesetzt wurde
        if (mZVK == null)
        {
            // Raised before any recipient lookup, so the dereferences of mZVK below can rely on a
            // non-null recipient.
            throw EmployeeExceptionMapper.makeNoRecipientForZvkDomainException();
        }
        //Test: Empfänger ist Zusatzversorgung
        TypeOfRecipientEnum toCheck = mZVK.getRecipientTP(mEffectiveFrom, mValidFrom).getTypeOfRecipientEnum();
        // Only recipients whose type has value 6 at mEffectiveFrom/mValidFrom pass; any other type
        // is rejected.
        if (toCheck.value() != 6)
        {
            throw EmployeeExceptionMapper.makeOnlyRecipientsOfTypeZVKAllowedDomainException();
        }
        //Test: Zusatzversorgungseinrichtung muss vom "richtigen" Typ sein
        TypeOfZvkEnum typeofZvk = mZVK.getRecipientTP(mEffectiveUntil, mValidFrom).getZVK().getTypeOfZvk();
        // The ZVK sub-object is read at mEffectiveUntil rather than mEffectiveFrom; recipients of
        // either of the two data-acceptance types are rejected here.
        if (typeofZvk == TypeOfZvkEnum.TOZE_ZVE_DATENANNAHMESTELLE_VBL
            || typeofZvk == TypeOfZvkEnum.TOZE_ZVE_DATENANNAHMESTELLE_AKA)
        {
            throw EmployeeExceptionMapper.makeOnlyZveAllowedDomainException();
        }
        
        // The plant comes from the employment valid at the record's dates. An assignment of the
        // recipient must exist for the employee's PCompany and that plant, or the check fails with
        // mValidFrom in the message.
        Plant plant =
            mEmployee.getEmployment(mEffectiveFrom, mValidFrom).getPlant();
        AssignmentPCompanyZVKTP zuordnungZVK =
            AssignmentPCompanyZVKTP.getAssignmentZVKTP(mZVK,
                mEmployee.getPCompany(),
                plant,
                mEffectiveFrom,
                mValidFrom);
        if (zuordnungZVK == null)
        {
            throw EmployeeExceptionMapper.makeNoAssignementOfZvkToPCompanyOrPlant(mValidFrom);
        }
        //ZV-Austrittsgrund und ZV-Version gesetzt, so müssen die Beziehungen erstellt werden
        if (mZVEReason != null)
        {       
            // The returned designation slice is discarded; only the lookup at the current dates is
            // wanted here, and the same applies to mZVEState below.
            mZVEReason.getDesignationTP(mEffectiveFrom, mValidFrom);
        }
        if (mZVEState != null)
        {
            mZVEState.getDesignationTP(mEffectiveFrom, mValidFrom);
        }
        
            // Bei diesen TypeOfCalcAddCont-Belegungen ist AddAmountEE3No63EStG nicht erlaubt
            switch (mTypeOfCalcAddCont.value())
            {
                // Values 0, 1 and 2 share one branch. Example: a type with value 1 and the default
                // mAddAmountEE3No63EStG = true throws; value 3 with the same flag falls to default
                // and passes.
                case 0 :
                case 1 :
                case 2 :
                    {
                        if (mAddAmountEE3No63EStG)
                        {
                            throw EmployeeExceptionMapper.makeNo3Nr36IfNoNewAgreementDomainException();
                        }
                        break;
                    }
                default:
                    break;
            }
            // Test ob Austrittsgrund gesetzt wurde, wenn Austrittsdatum gesetzt wurde
            if (mDateOfWithdrawl != null
                && mZVEReason == null)
            {
                throw EmployeeExceptionMapper.makeZvkWithdrawalReasonMissingDomainException();
            }
        // Runs after all other rules, so checkAdvancement errors appear only once the recipient,
        // assignment and withdrawal rules have passed.
        if(mSpecialChecks)
            checkAdvancement();
    }// end checkAttributes


    /**
     * Checks the advancement setting against the monthly amount, mValidFrom and the employee's tax
     * data, and throws at the first rule broken. checkAttributes calls it only while
     * mSpecialChecks is true.
     */
    public void checkAdvancement() throws BusinessDomainException
    {
        // NEIN allows only a null or zero amount. Example: NEIN with amount 50 throws; NEIN with
        // null or 0 passes; any other type with 50 passes this rule.
        if ((mAdvancementTypeAsCtPays == AdvancementTypeEnum.NEIN)
           && !BigDecimalMapper.isZeroOrNull(mMonthCompValueErAddCont))
        {
            throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("Kombination von " +
                "Einrechnung in den Förderbetrag = Nein und einem zugehörigen Betrag größer 0");
        }
        // For a mValidFrom before the fixed cutoff built here, only NEIN is accepted; a null
        // advancement type also differs from NEIN and therefore throws as well.
        if (DateHelper.before(mValidFrom, new VDate(2018, 0, 1).getDate())) 
        {
            // Achtung die gültig ab wird geprüft
            if (mAdvancementTypeAsCtPays != AdvancementTypeEnum.NEIN)
            {
                throw EmployeeExceptionMapper.makeAdvancementNotAllowedBefore2018DomainException();
            }
        }
        if (mAdvancementTypeAsCtPays == AdvancementTypeEnum.JA_AB_2017)
        {
            // The tax record is taken at the record's effective and valid dates; when none exists,
            // the tax-based restriction is skipped.
            Tax tax = getEmployee().getTaxHistory().getItemOrNull(mEffectiveFrom, mValidFrom);
            if (tax != null){
                // With JA_AB_2017, a tax bracket of 6 or any of the three listed taxation kinds
                // forbids the advancement.
                if (tax.getTaxBracket() == 6 
                    || tax.getTaxacation() == TaxacationEnum.TE_STEUERFREIE_BESCHAEFTIGUNG
                    || tax.getTaxacation() == TaxacationEnum.TE_DBA_TUERKEI
                    || tax.getTaxacation() == TaxacationEnum.TE_STEUERFREIER_AUSLANDSTAETIGKEITSERLASS )
                {
                    throw EmployeeExceptionMapper.makeBavAdvancementNotAllowedForEmployeetaxDomainException();
                }
            }
        }
    }

    /**
     * Normalises and checks the record's dates. The employee's checkDates returns a two-element
     * array that replaces the effective date (index 0) and the valid-from date (index 1), so
     * callers see adjusted dates after this method, even when a later rule throws.
     */
    public void checkDates() throws BusinessDomainException
    {
        requireLoaded();
        super.checkDates();
        Date[] dates = mEmployee.checkDates(false, mValidFrom);
        setEffectiveFrom(dates[0]);
        setValidFrom(dates[1]);

        // prüfen ob DateOfEntry gesetzt
        if (mDateOfEntry == null)
        {
            // Pflichtfeld Eintritt nicht gesetzt
            throw EmployeeExceptionMapper.makeNoDateOfEntryZVKDomainException();
        }
        // Eintritt ZVK und VBL fehlerhaft
        Date minimumValidFrom = mEmployee.getZVKHistory().getMinValidFromOfHistory();
        // Taking the smaller of the history's earliest valid-from and this record's valid-from
        // lets a new slice that starts before all stored slices move the minimum back.
        minimumValidFrom = PDateHelper.minIgnoringNulls(new Date[]{minimumValidFrom, mValidFrom});
        
        // The entry date is only bound when that minimum lies after the employee's calculation
        // start. Then an entry date before the minimum is an error; if the minimum is on or before
        // the calculation start, any entry date passes.
        if (DateHelper.after(minimumValidFrom, mEmployee.getCalculationStart())
            && (DateHelper.before(mDateOfEntry, minimumValidFrom)))
        {
            throw  EmployeeExceptionMapper.makeDateOfEntryZvkVbluFalseDomainException();
        }
        // prüfen ob mDateOfWithdrawl < ab
        if (mDateOfWithdrawl != null && DateHelper.before(mDateOfWithdrawl, mValidFrom))
        {
            // Austrittsdatum vor dem Beginn des Betrachtungszeitraumes
            throw EmployeeExceptionMapper.makeDateOfWithDrawalBeforeValidFromDomainException();
        }
    }// end checkDates


    /**
     * Übergebenes EEZVK mit aktuell vorhandenem vergleichen und
     * ggf. setValuateNeeded(true) setzen.
     *
     * @param old das übergebene alte EEZVK
     *
     */
    public void compareToOld(EEZVK old)
    {
        // A null old state means there is nothing to compare, and neither flag changes.
        if (old == null)
        {
            return;
        }
        // The old object has to be loaded, because its getters are read directly below.
        old.requireLoaded();
        // nur Austrittsdatum geändert
        if (DateHelper.equal(old.getValidFrom(), mValidFrom)
            && (DateHelper.compareDateWithNull(old.getDateOfEntry(), mDateOfEntry) == 0)
            && (old.getTypeOfCalcAddCont() == mTypeOfCalcAddCont)
            && (old.getTypeOfCalculation() == mTypeOfCalculation)
            && (old.isToShiftLumpSumITax() == mToShiftLumpSumITax)
            && (old.isToShiftLumpSumSTax() == mToShiftLumpSumSTax)
            && (old.isToShiftLumpSumCTax() == mToShiftLumpSumCTax)
            && (old.isCutExemptionLimit() == mCutExemptionLimit)
            && (old.isCalculateAddAssessment() == mCalculateAddAssessment)
            && (old.isAddAmountEE3No63EStG() == mAddAmountEE3No63EStG)
            && (old.getFurtherInsurance() == mFurtherInsurance)
            && (old.getBeginAgePartTimeBefore2003() == mBeginAgePartTimeBefore2003)
            && (old.getCalculationOfAddCont() == mCalculationOfAddCont)
            && (old.getAdvancementTypeAsCtPays() == mAdvancementTypeAsCtPays)
            && (PBigDecimalMapper.isEqual(old.getMonthCompValueErAddCont(), mMonthCompValueErAddCont)) 
            && (DateHelper.compareDateWithNull(old.getDateOfWithdrawl(), mDateOfWithdrawl) != 0))
        {
            setOnlyDateOfWithdrawalChanged(true);
        }
        // From here, the first differing attribute marks revaluation and returns. Since every
        // branch sets the same flag, the order only decides where the checking stops. The
        // membership number, recipient, designations, children data and prior insurance are not
        // compared, so changing only those does not mark revaluation.
        if(DateHelper.compareDateWithNull(old.getDateOfEntry(), mDateOfEntry)!= 0)
        {
            // Eintrittsdatum verändert
            setValuateNeeded(true);
            return;
        }
        
        if(DateHelper.compareDateWithNull(old.getDateOfWithdrawl(), mDateOfWithdrawl) != 0)
        {
            // Austrittsdatum verändert
            setValuateNeeded(true);
            return;
        }   
        
        if (old.getTypeOfCalcAddCont() != mTypeOfCalcAddCont)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.getTypeOfCalculation() != mTypeOfCalculation)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.isToShiftLumpSumITax() != mToShiftLumpSumITax)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.isToShiftLumpSumSTax() != mToShiftLumpSumSTax)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.isToShiftLumpSumCTax() != mToShiftLumpSumCTax)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.isCutExemptionLimit() != mCutExemptionLimit)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.isCalculateAddAssessment() != mCalculateAddAssessment)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.isAddAmountEE3No63EStG() != mAddAmountEE3No63EStG)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.getFurtherInsurance() != mFurtherInsurance)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.getBeginAgePartTimeBefore2003() != mBeginAgePartTimeBefore2003)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.getCalculationOfAddCont() != mCalculationOfAddCont)
        {
            setValuateNeeded(true);
            return;
        }
        if (old.getAdvancementTypeAsCtPays() != mAdvancementTypeAsCtPays)
        {
            setValuateNeeded(true);
            return;
        }

        // Uses PBigDecimalMapper for the amounts so that BigDecimal values are compared through
        // the mapper rather than by reference.
        if (!PBigDecimalMapper.isEqual(old.getMonthCompValueErAddCont(), mMonthCompValueErAddCont))
        {
            setValuateNeeded(true);
            return;
        }
    }


    /**
     * @return Kopie als EEZVK
     */
    protected PersonnelTimedPersistenceObject createNew()
    {
        // Builds a copy bound to the same employee. Dates, recipient, designations and the amount
        // are assigned by reference, not duplicated. mOnlyDateOfWithdrawalChanged and
        // mSpecialChecks are not copied, so the copy starts with false and true.
        EEZVK result = new EEZVK(mEmployee);
        result.mEffectiveFrom = mEffectiveFrom;
        result.mEffectiveUntil = mEffectiveUntil;
        result.mValidFrom = mValidFrom;
        result.mValidUntil = mValidUntil;
        result.mZVK = mZVK;
        result.mDateOfEntry = mDateOfEntry;
        result.mDateOfWithdrawl = mDateOfWithdrawl;
        result.mMembershipNumber = mMembershipNumber;
        result.mTypeOfCalcAddCont = mTypeOfCalcAddCont;
        result.mTypeOfCalculation = mTypeOfCalculation;
        result.mToShiftLumpSumITax = mToShiftLumpSumITax;
        result.mToShiftLumpSumSTax = mToShiftLumpSumSTax;
        result.mToShiftLumpSumCTax = mToShiftLumpSumCTax;
        result.mCutExemptionLimit = mCutExemptionLimit;
        result.mCalculateAddAssessment = mCalculateAddAssessment;
        result.mAddAmountEE3No63EStG = mAddAmountEE3No63EStG;
        result.mFurtherInsurance = mFurtherInsurance;
        result.mZVEReason = mZVEReason;
        result.mZVEState = mZVEState;
        result.mNumberOfChildren = mNumberOfChildren;
        result.mChangeOfChildrenDate = mChangeOfChildrenDate;
        result.mNumberOfChildrenAfter = mNumberOfChildrenAfter;
        result.mBeginAgePartTimeBefore2003 = mBeginAgePartTimeBefore2003;
        result.mCalculationOfAddCont = mCalculationOfAddCont;
        // These three go through the getters, which call requireLoaded on the source, unlike the
        // direct field reads above.
        result.mAdvancementTypeAsCtPays = getAdvancementTypeAsCtPays();
        result.mMonthCompValueErAddCont = getMonthCompValueErAddCont();
        result.mPriorInsurance = getPriorInsurance(); 
        return result;
    }


    /**
     * Löscht das Objekt über den PersistencyManager.
     *
     */
    protected void deleteImpl()
    {
        // Deleting is left entirely to the persistence manager, with no checks here.
        EEZVKPersistencyManager.delete(this);
    }


    /**
     *
     * @return String -> der Klassennamen
     */
    public String getClassName()
    {
        // Uses the runtime class, so a subclass reports its own name rather than EEZVK.
        return this.getClass().getCanonicalName();
    }

    /**
     * @return mDateOfEntry
     */
    public Date getDateOfEntry()
    {
        requireLoaded();
        return mDateOfEntry;
    }

    /**
     * @return mDateOfWithdrawl
     */
    public Date getDateOfWithdrawl()
    {
        requireLoaded();
        return mDateOfWithdrawl;
    }

    /**
     * @return String -> mEmployee + effektivAb + gueltigAb
     */
    public String getDomainKey()
    {
        // Produces "employee key / effective-from / valid-from", each date formatted with
        // DateMapper.toString.
        requireLoaded();
        return new StringBuffer().append(getEmployee().getDomainKey()).append(
            " / ").append(DateMapper.toString(mEffectiveFrom)).append(" / ").append(
            DateMapper.toString(mValidFrom)).toString();
    }


    /**
     * returns the mEmployee
     *
     * @return MEmployee
     */
    public Employee getEmployee()
    {
        requireLoaded();
        return mEmployee;
    }

    /**
     * @return mMembershipNumber
     */
    public String getMembershipNumber()
    {
        requireLoaded();
        return mMembershipNumber;
    }

    /**
     *
     * @return String
     */
    public String getNaturalLanguageClassName()
    {
        return "Mitarbeiter - Zusatzversorgung";
    }


    /**
     * @return String mEmployee Domain Key
     */
    public String getRootDomainKey()
    {
        // Goes through getEmployee, so the record is checked as loaded even though this method has
        // no call of its own.
        return getEmployee().getDomainKey();
    }

    /**
     * @return mTypeOfCalcAddCont
     */
    public ZvkTypeOfCalcAddContEnum getTypeOfCalcAddCont()
    {
        requireLoaded();
        return mTypeOfCalcAddCont;
    }

    /**
     * @return mTypeOfCalculation
     */
    public ZvkTypeOfCalculationEnum getTypeOfCalculation()
    {
        requireLoaded();
        return mTypeOfCalculation;
    }


    /**
     * returns the mZVK
     *
     * @return MZVK
     */
    public Recipient getZVK()
    {
        requireLoaded();
        return mZVK;
    }

    /**
     * @return mCalculateAddAssessment
     */
    public boolean isCalculateAddAssessment()
    {
        return mCalculateAddAssessment;
    }

    /**
     * @return mCutExemptionLimit
     */
    public boolean isCutExemptionLimit()
    {
        requireLoaded();
        return mCutExemptionLimit;
    }

    /**
     * @return mToShiftLumpSumCTax
     */
    public boolean isToShiftLumpSumCTax()
    {
        requireLoaded();
        return mToShiftLumpSumCTax;
    }

    /**
     * @return mToShiftLumpSumITax
     */
    public boolean isToShiftLumpSumITax()
    {
        requireLoaded();
        return mToShiftLumpSumITax;
    }


    /**
     * @return mToShiftLumpSumSTax
     */
    public boolean isToShiftLumpSumSTax()
    {
        requireLoaded();
        return mToShiftLumpSumSTax;
    }

    /**
     * @return mAddAmountEE3No63EStG
     */
    public boolean isAddAmountEE3No63EStG()
    {
        requireLoaded();
        return mAddAmountEE3No63EStG;
    }

    /**
     * returns the mFurtherInsurance
     *
     * @return MFurtherInsurance
     */
    public FurtherInsuranceEnum getFurtherInsurance()
    {
        requireLoaded();
        return mFurtherInsurance;
    }

    /**
     * liefert ZVEReason
     * @return ZVEReason
     */
   public Designation getZVEReason()
    {
        requireLoaded();
        return mZVEReason;
    }

    /**
     * liefert ZVEState
     * @return ZVEState
     */
    public Designation getZVEState()
    {
        requireLoaded();
        return mZVEState;
    }

    /**
     * liefert NumberOfChildren
     * @return NumberOfChildren
     */
    public int getNumberOfChildren()
    {
        requireLoaded();
        return mNumberOfChildren;
    }

    /**
     * liefert ChangeOfChildrenDate
     * @return ChangeOfChildrenDate
     */
    public Date getChangeOfChildrenDate()
    {
        requireLoaded();
        return mChangeOfChildrenDate;
    }

    /**
     * liefert NumberOfChildrenAfter
     * @return NumberOfChildrenAfter
     */
    public int getNumberOfChildrenAfter()
    {
        requireLoaded();
        return mNumberOfChildrenAfter;
    }

    /**
     * returns the mBeginAgePartTimeBefore2003
     *
     * @return MBeginAgePartTimeBefore2003 - Beginn der Altersteilzeit vor 2003
     */
    public boolean getBeginAgePartTimeBefore2003()
    {
        requireLoaded();
        return mBeginAgePartTimeBefore2003;
    }
    
    /**
     * Like the other setters, this only assigns the field; it neither calls requireLoaded nor
     * marks revaluation, which is left to compareToOld.
     */
    public void setBeginAgePartTimeBefore2003(boolean beginAgePartTimeBefore2003)
    {
        mBeginAgePartTimeBefore2003 = beginAgePartTimeBefore2003;
    }

    /**
     * returns the mCalculationOfAddCont
     *
     * @return MCalculationOfAddCont - Berechnungsart zusätzliche Beiträge ZVK
     */
    public CalcOfAddContEnum getCalculationOfAddCont()
    {
        requireLoaded();
        return mCalculationOfAddCont;
    }
    
    public void setCalculationOfAddCont(CalcOfAddContEnum calculationOfAddCont)
    {
        mCalculationOfAddCont = calculationOfAddCont;
    }

 
    
    /**
     * returns the mAdvancementTypeAsCtPays 
     * Art der Einrechnung in den Förderbetrag
     * 
     * @return MAdvancementTypeAsCtPays 
     * 
     */
    public AdvancementTypeEnum getAdvancementTypeAsCtPays()
    {
        requireLoaded();
        return mAdvancementTypeAsCtPays;
    }
    
    public void setAdvancementTypeAsCtPays(AdvancementTypeEnum advancementTypeAsCtPays)
    {
        mAdvancementTypeAsCtPays = advancementTypeAsCtPays;
    }

    /**
     * returns the mMonthCompValueErAddCont
     *
     * @return MMonthCompValueErAddCont - monatlicher Vergütungswert Beitragszuschuss Arbeitgeber/BAV
     */
    public BigDecimal getMonthCompValueErAddCont()
    {
        requireLoaded();
        return mMonthCompValueErAddCont;
    }
    
    public void setMonthCompValueErAddCont(BigDecimal monthCompValueErAddCont)
    {
        mMonthCompValueErAddCont = monthCompValueErAddCont;
    }

    /**
     * returns the mPriorInsurance
     *
     * @return PriorInsurance - Vorversichert
     */
    public boolean getPriorInsurance()
    {
        requireLoaded();
        return mPriorInsurance;
    }
    
    public void setPriorInsurance(boolean priorInsurance)
    {
        mPriorInsurance = priorInsurance;
    }
    

    /**
     * Loading is delegated completely to EEZVKPersistencyManager.
     */
    protected void load()
    {
        EEZVKPersistencyManager.load(this);
    }

    /**
     * Speichert das Objekt über den PersistencyManager.
     *
     */
    protected void saveImpl() throws BusinessDomainException
    {
        // Saving is delegated without running checkAttributes here, so callers have to validate
        // first.
        EEZVKPersistencyManager.save(this);
    }

    /**
     * Assigns the four period dates and every data field in one step; mEmployee,
     * mOnlyDateOfWithdrawalChanged and mSpecialChecks are left as they are.
     */
    protected void setData(Date effectiveFrom,
                           Date effectiveUntil,
                           Date validFrom,
                           Date validUntil,
                           Recipient zvk,
                           Date dateOfEntry,
                           Date dateOfWithdrawl,
                           String membershipNumber,
                           ZvkTypeOfCalcAddContEnum typeOfCalcAddCont,
                           ZvkTypeOfCalculationEnum typeOfCalculation,
                           boolean toShiftLumpSumITax,
                           boolean toShiftLumpSumSTax,
                           boolean toShiftLumpSumCTax,
                           boolean cutExemptionLimit,
                           boolean calculateAddAssessment,
                           boolean addAmountEE3No63EStG,
                           FurtherInsuranceEnum furtherInsurance,
                           Designation zVEReason,
                           Designation zVEState,
                           int numberOfChildren,
                           Date changeOfChildrenDate,
                           int numberOfChildrenAfter,
                           boolean beginAgePartTimeBefore2003,
                           CalcOfAddContEnum calculationOfAddCont,
                           AdvancementTypeEnum  advancementTypeAsCtPays,
                           BigDecimal monthCompValueErAddCont,
                           boolean priorInsurance)
    {
        mEffectiveFrom = effectiveFrom;
        mEffectiveUntil = effectiveUntil;
        mValidFrom = validFrom;
        mValidUntil = validUntil;
        mZVK = zvk;
        mDateOfEntry = dateOfEntry;
        mDateOfWithdrawl = dateOfWithdrawl;
        mMembershipNumber = membershipNumber;
        mTypeOfCalcAddCont = typeOfCalcAddCont;
        mTypeOfCalculation = typeOfCalculation;
        mToShiftLumpSumITax = toShiftLumpSumITax;
        mToShiftLumpSumSTax = toShiftLumpSumSTax;
        mToShiftLumpSumCTax = toShiftLumpSumCTax;
        mCutExemptionLimit = cutExemptionLimit;
        mCalculateAddAssessment = calculateAddAssessment;
        mAddAmountEE3No63EStG = addAmountEE3No63EStG;
        mFurtherInsurance = furtherInsurance;
        mZVEReason = zVEReason;
        mZVEState = zVEState;
        mNumberOfChildren = numberOfChildren;
        mChangeOfChildrenDate = changeOfChildrenDate;
        mNumberOfChildrenAfter = numberOfChildrenAfter;
        mBeginAgePartTimeBefore2003 = beginAgePartTimeBefore2003;
        mCalculationOfAddCont = calculationOfAddCont;
        mAdvancementTypeAsCtPays = advancementTypeAsCtPays;
        mMonthCompValueErAddCont = monthCompValueErAddCont;
        mPriorInsurance = priorInsurance;
    }

    /**
     * @param addAmountEE3No63EStG
     */
    public void setAddAmount3No63EStG(boolean addAmountEE3No63EStG)
    {
        // Sets the flag read by isAddAmountEE3No63EStG, the one checkAttributes tests against the
        // type of additional-contribution calculation.
        mAddAmountEE3No63EStG = addAmountEE3No63EStG;
    }

    /**
     * @param calculateAddAssessment
     */
    public void setCalculateAddAssessment(boolean calculateAddAssessment)
    {
        mCalculateAddAssessment = calculateAddAssessment;
    }

    /**
     * @param cutExemptionLimit
     */
    public void setCutExemptionLimit(boolean cutExemptionLimit)
    {
        mCutExemptionLimit = cutExemptionLimit;
    }

    //	 ---------------- Setmethoden -------------------------------

    /**
     * @param dateOfEntry
     */
    public void setDateOfEntry(Date dateOfEntry)
    {
        mDateOfEntry = dateOfEntry;
    }

    /**
     * @param dateOfWithdrawl
     */
    public void setDateOfWithdrawl(Date dateOfWithdrawl)
    {
        mDateOfWithdrawl = dateOfWithdrawl;
    }

    /**
     * @param employee
     */
    public void setEmployee(Employee employee)
    {
        // Needed for records built without an employee, since checkDates, checkAttributes and
        // getDomainKey all dereference mEmployee.
        mEmployee = employee;
    }

    /**
     * @param membershipNumber
     */
    public void setMembershipNumber(String membershipNumber)
    {
        mMembershipNumber = membershipNumber;
    }


    /**
     * @param toShiftLumpSumCTax
     */
    public void setToShiftLumpSumCTax(boolean toShiftLumpSumCTax)
    {
        mToShiftLumpSumCTax = toShiftLumpSumCTax;
    }

    /**
     * @param toShiftLumpSumITax
     */
    public void setToShiftLumpSumITax(boolean toShiftLumpSumITax)
    {
        mToShiftLumpSumITax = toShiftLumpSumITax;
    }

    /**
     * @param toShiftLumpSumSTax
     */
    public void setToShiftLumpSumSTax(boolean toShiftLumpSumSTax)
    {
        mToShiftLumpSumSTax = toShiftLumpSumSTax;
    }

    /**
     * @param typeOfCalcAddCont
     */
    public void setTypeOfCalcAddCont(ZvkTypeOfCalcAddContEnum typeOfCalcAddCont)
    {
        mTypeOfCalcAddCont = typeOfCalcAddCont;
    }

    /**
     * @param typeOfCalculation
     */
    public void setTypeOfCalculation(ZvkTypeOfCalculationEnum typeOfCalculation)
    {
        mTypeOfCalculation = typeOfCalculation;
    }

    /**
     * @param zvk
     */
    public void setZVK(Recipient zvk)
    {
        // The recipient set here is checked in checkAttributes for its type, its ZVK kind and its
        // assignment to the company or plant.
        mZVK = zvk;
    }

    /**
     * sets the mFurtherInsurance
     *
     * @param furtherInsurance The mFurtherInsurance to set
     */
    public void setFurtherInsurance(FurtherInsuranceEnum furtherInsurance)
    {
        mFurtherInsurance = furtherInsurance;
    }

    /**
     * sets the mZVEReason
     *
     * @param zVEReason The mZVEReason to set
     */
    public void setZVEReason(Designation zVEReason)
    {
        mZVEReason = zVEReason;
    }

    /**
     * sets the mZVEState
     *
     * @param zVEState The mZVEState to set
     */
    public void setZVEState(Designation zVEState)
    {
        mZVEState = zVEState;
    }

    /**
     * sets the mNumberOfChildren
     *
     * @param numberOfChildren The mNumberOfChildren to set
     */
    public void setNumberOfChildren(int numberOfChildren)
    {
        mNumberOfChildren = numberOfChildren;
    }

    /**
     * sets the mChangeOfChildrenDate
     *
     * @param changeOfChildrenDate The mChangeOfChildrenDate to set
     */
    public void setChangeOfChildrenDate(Date changeOfChildrenDate)
    {
        mChangeOfChildrenDate = changeOfChildrenDate;
    }

    /**
     * sets the mNumberOfChildrenAfter
     *
     * @param numberOfChildrenAfter The mNumberOfChildrenAfter to set
     */
    public void setNumberOfChildrenAfter(int numberOfChildrenAfter)
    {
        mNumberOfChildrenAfter = numberOfChildrenAfter;
    }

    /**
     * Prüft ZVK Ein-und Austritte
     * 
     * Bei Rückkehr nach Pause wird Eintritt im Monat des Austritts des letzten
     * Abschnittes und Austritt im Monat der aktuellen Pause gesetzt Deshalb
     * dürfen die historischen Abschnitte den Eintritt im Monat des Austrittes
     * nicht prüfen
     * 
     */
    public boolean checkEntryAndWithdrawal() throws BusinessDomainException
    {

        // Returns true when the history is consistent; otherwise it throws with a message naming
        // the first failing slice's valid-from date, so it never returns false.
        LOGGER.debug("Pnr: " + mEmployee.getDomainKey());
        String message = "";
        // The history is read up to the maximum date. The code reads element 0 without a length
        // check, so the employee must have at least one slice.
        EEZVK[] eeZVKs =
            mEmployee.getEffectiveZVKHistory(VDate.getDateMax());


        // entry and withdrawal carry the previous slice's dates, and each later slice is compared
        // against them.
        Date entry = eeZVKs[0].getDateOfEntry();
        Date withdrawal = eeZVKs[0].getDateOfWithdrawl();
        LOGGER.debug("Eintritt: " + entry + " Austritt: " + withdrawal);

        // Starts at index 1 because each slice is compared with the dates carried over from the
        // one before it.
        for (int i = 1; i <= eeZVKs.length - 1; i++)
        {
            Date nextEntry = eeZVKs[i].getDateOfEntry();
            Date nextWithdrawal = eeZVKs[i].getDateOfWithdrawl();

            // Bei Austrittsgrund 04 oder 06 wird der Austritt nicht berücksichtigt
            if (nextWithdrawal != null
                && eeZVKs[i].getZVEReason() != null
                && (StringMapper.equal(eeZVKs[i].getZVEReason().getDesignation(),
                    "04") || StringMapper.equal(eeZVKs[i].getZVEReason()
                    .getDesignation(), "06")))
            {
                // A withdrawal whose reason designation is "04" or "06" is treated as no
                // withdrawal, both in the checks below and when carried over to the next slice.
                nextWithdrawal = null;
            }

            Date validFrom = eeZVKs[i].getValidFrom();
            LOGGER.debug("nächster Eintritt: " + nextEntry
                + " nächster Austritt: " + nextWithdrawal);

            // Without a previous withdrawal, a changed entry date is allowed only in the two
            // windows checked below, and a new withdrawal must not precede the previous entry.
            if (withdrawal == null)
            {
                // wenn kein Austritt: ein neuer Eintritt ist nur eingeschränkt erlaubt
                if (!DateHelper.equal(nextEntry, entry))
                {
                    // Maximum aus Beschäftigungsbeginn und Berechnungsstart
                    Date minimumDate = (DateHelper.max(mEmployee.getMinimumDateOfEntry(), mEmployee.getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getCalculationStart()));
                    // When the previous entry lies before the later of the employee's minimum
                    // entry date and the company's calculation start, a changed entry passes only
                    // if this slice starts on or before that minimum date.
                    if ( DateHelper.before(entry, minimumDate))
                    {
                        if(!DateHelper.beforeOrEqual(validFrom, minimumDate))
                        {
                            message =
                                "neuer Eintritt ohne Austritt für gültig ab: "
                                    + DateMapper.toDDMMYYYYPointSeparationString(validFrom);
                            break;
                        }
                        else
                            LOGGER.debug("Minimum von Eintritt-Beschäftigung und Berechnungsstart: " + minimumDate);
                            //ist ok
                        
                    }
                    else if (DateHelper.after(eeZVKs[i].mValidFrom, DateHelper.getFirstDayOfMonth(entry)))
                    {
                        // Otherwise a changed entry passes only if the slice starts no later than
                        // the first day of the previous entry's month. Example: a previous entry
                        // on the 15th and a slice starting on the 1st of that month passes; a
                        // slice starting on the 2nd fails.
                        message = "neuer Eintritt ohne Austritt für gültig ab: "
                            + DateMapper.toDDMMYYYYPointSeparationString(validFrom);
                        break;
                    }
                }
                // Runs whether or not the entry changed, unless a break above has already left the
                // loop.
                if ((nextWithdrawal != null)
                    && (DateHelper.before(nextWithdrawal, entry)))
                {
                    // neuer Austritt kleiner altem Eintritt
                    message =
                        "Austritt kleiner Eintritt für gültig ab: "
                            + DateMapper.toDDMMYYYYPointSeparationString(validFrom);
                    break;
                }
            }

            // With a previous withdrawal there are four cases: both dates equal, only the
            // withdrawal changed, only the entry changed with the same withdrawal, or a new entry
            // that must follow the old withdrawal.
            if (withdrawal != null)
            {
                // wenn Austritt: Eintritt und Austritt müssen zusammen passen
                if (DateHelper.equal(nextEntry, entry)
                    && DateHelper.equal(nextWithdrawal, withdrawal))
                {
                    // entry und withdrawal werden weitergezogen
                    entry = nextEntry;
                    // Carrying the dates over and continuing skips the common carry-over at the
                    // end of the loop, which would assign the same values.
                    withdrawal = nextWithdrawal;
                    // kein Fehler
                    continue;
                }
                else if (DateHelper.equal(nextEntry, entry)
                    && !DateHelper.equal(nextWithdrawal, withdrawal)
                    && DateHelper.after(eeZVKs[i].mValidFrom,
                DateHelper.getFirstDayOfMonth(withdrawal)))
                {
                    // neuer Austritt ohne neuen Eintritt
                    message =
                        "neuer Austritt ohne neuen Eintritt für gültig ab: "
                            + DateMapper.toDDMMYYYYPointSeparationString(validFrom);
                    // A changed withdrawal with the same entry passes only if the slice starts no
                    // later than the first day of the previous withdrawal's month, the same rule
                    // as used for entries above.
                    break;
                }
                else if (DateHelper.equal(nextWithdrawal, withdrawal)
                    && !DateHelper.equal(nextEntry, entry))
                {
                    // neuer Eintritt ohne neuen Austritt
                    message =
                        "neuer Eintritt ohne neuen Austritt für gültig ab: "
                            + DateMapper.toDDMMYYYYPointSeparationString(validFrom);
                    // Here the entry changed while the withdrawal stayed the same, which is always
                    // rejected.
                    break;
                }
                else if (!DateHelper.equal(nextEntry, entry))
                {
                    // A new entry on or before the old withdrawal date is rejected; only a
                    // strictly later entry can start a new membership period.
                    if (DateHelper.beforeOrEqual(nextEntry, withdrawal))
                    {
                        // neuer Eintritt nicht größer altem Austritt
                        message =
                            "neuer Eintritt nicht größer letztem Austritt für gültig ab: "
                                + DateMapper.toDDMMYYYYPointSeparationString(validFrom);
                        break;
                    }
                    // beide vom Eintrittsdatum ungleich
                    else if ((nextWithdrawal != null)
                        && (DateHelper.before(nextWithdrawal, nextEntry)))
                    {
                        // neuer Austritt kleiner neuem Eintritt
                        message =
                            "neuer Austritt kleiner neuem Eintritt für gültig ab: "
                                + DateMapper.toDDMMYYYYPointSeparationString(validFrom);
                        // Breaks if the new period's withdrawal lies before its own entry; an open
                        // new period with no withdrawal passes.
                        break;
                    }
                }
            }
            // neues wird weitergezogen
            entry = nextEntry;
            // The current slice becomes the reference for the next one, including a withdrawal
            // nulled for reason "04" or "06".
            withdrawal = nextWithdrawal;
            
        }

        // An empty message means no rule failed; the loop stops at the first failure, so only one
        // message is reported.
        if (!StringMapper.isNullString(message))
        {
            throw EmployeeExceptionMapper.makeZvkEntryWithdrawalHistoryFalseDomainException(message);
        }
        return true;
    }

    /**
     * Reports the flag set by compareToOld; it keeps its last value until the setter changes it.
     */
    public boolean getOnlyDateOfWithdrawalChanged()
    {
        return mOnlyDateOfWithdrawalChanged;
    }

    public void setOnlyDateOfWithdrawalChanged(boolean onlyDateOfWithdrawalChanged)
    {
        mOnlyDateOfWithdrawalChanged = onlyDateOfWithdrawalChanged;
    }

    /**
     * Turns off the retroactive-calculation check and checkAdvancement inside checkAttributes when
     * false.
     */
    public void setSpecialChecks(boolean specialChecks) {
        this.mSpecialChecks = specialChecks;
    }
}// end EEZVK
