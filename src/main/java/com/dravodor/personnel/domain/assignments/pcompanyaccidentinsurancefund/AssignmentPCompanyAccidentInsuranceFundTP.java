/*
 * Holds one time slice of a company's or plant's assignment to an accident insurance fund:
 * membership number, PIN, serial number, the LB and AS BBNR values, UNRS, two end-of-membership
 * flags and an array of value types. Loading, saving and deleting go through
 * AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager. checkAttributes validates the
 * parent assignment, the dates, the value types, the contacts and the communication, then runs the
 * field checks. setValueTypes only stages a replacement array, which firstExecuteImpl swaps in.
 * Checks that compare with the previous slice need setOld first; without it they treat the object
 * as newly created.
 */
package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetype;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.assignmentcontact.AssignmentPCompanyAccidentInsuranceFundContact;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.mapper.AssignmentPCompanyAccidentInsuranceFundExceptionMapper;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.pcompany.mapper.PCompanyExceptionMapper;
import com.dravodor.personnel.domain.plant.mapper.PlantExceptionMapper;
import com.dravodor.personnel.domain.uv.UvHelper;
import com.dravodor.personnel.domain.uv.mapper.UvExceptionMapper;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.checkup.MembershipNumberOfAIF;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

public class AssignmentPCompanyAccidentInsuranceFundTP
    extends PersonnelTimedPersistenceObject 
{
    /**
     * Passed to every super constructor below.
     */
    private static final int PRIORITY                                = 2;
    /**
     * Cutoff date: checkMembershipNumber skips all validation for slices whose validFrom lies
     * before it.
     */
    private static final Date START_OF_CHECK_MEMBERSHIPNUMBER        = DateMapper
            .toDate("2009-12-01");
    /**
     * Cutoff date: from here on UNRS is mandatory, and serial number and membership number rules
     * compare UNRS instead of the membership number.
     */
    private static final Date START_OF_CHECK_UNRS                    = DateMapper
        .toDate("2023-01-01");

    private AssignmentPCompanyAccidentInsuranceFund mAssignmentPCompanyAccidentInsuranceFund;
    private String                                  mMembershipNumber;
    private Communication                           mCommunication;
    /**
     * Committed value types; getValueTypes, makeSaveable and the field checks use this array
     * unless a staged one exists.
     */
    private AccidentInsuranceFundValuetype          mValueTypes[];
    /**
     * Staged replacement set by setValueTypes; null means no pending change, and firstExecuteImpl
     * resets it to null after swapping it in.
     */
    private AccidentInsuranceFundValuetype          mNewValueTypes[];

    private boolean                                 mGenerallyResponsible;
    private boolean                                 mParticipationOnUV;
    private String                                  mPin;
    /**
     * Reset to 0 by checkSerialNumber when the UNRS, membership number or BBNR identity of the
     * slice changes.
     */
    private int                                     mSerialNumber;

    private String                                  mBbnrLB;
    private String                                  mBbnrAS;

    private boolean                                 mMembershipNotValid;
    private String                                  mUnrs;
    private boolean                                 mMembershipChanged;

    /**
     * Previous state of this slice, set by setOld; null makes checkSerialNumber,
     * checkCreateOfTaskReminderIsNecessary and the change checks in checkMembershipNumber treat
     * the object as a create.
     */
    private AssignmentPCompanyAccidentInsuranceFundTP mOld = null;


    public AssignmentPCompanyAccidentInsuranceFundTP(AssignmentPCompanyAccidentInsuranceFund apaif) {
        super(PRIORITY);

        mAssignmentPCompanyAccidentInsuranceFund = apaif;
    }


    public AssignmentPCompanyAccidentInsuranceFundTP(AssignmentPCompanyAccidentInsuranceFund apaif,
        boolean readOnly)
    {
        super(PRIORITY, readOnly);

        mAssignmentPCompanyAccidentInsuranceFund = apaif;
    }


    /**
     * Builds an instance that knows only its object ID; none of the data fields are set here.
     */
    public static AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAccidentInsuranceFundTP(
        String objectID)
    {
        return new AssignmentPCompanyAccidentInsuranceFundTP(objectID);
    }


    private AssignmentPCompanyAccidentInsuranceFundTP(String objectID) {
        super(PRIORITY, objectID);
    }


    public AssignmentPCompanyAccidentInsuranceFundTP(String objectId, int version) {
        super(PRIORITY, objectId, version);
    }


    protected void load() {
        AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.load(this);
    }


    protected void saveImpl() {
        AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.save(this);
    }


    protected void deleteImpl() {
        AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.delete(this);
    }


    /**
     * Commits staged value types: each old entry is made saveable, unregistered from last execute
     * and destroyed, then each new entry is made saveable and registered. Clearing mNewValueTypes
     * afterwards makes later calls work on the committed array again.
     */
    public void firstExecuteImpl() throws BusinessDomainException {
        if (mNewValueTypes != null) {
            if (getValueTypes() != null) {
                for (int i = 0; i < getValueTypes().length; i++) {
                    mValueTypes[i].makeSaveable();
                    mValueTypes[i].unregisterLastExecute();
                    mValueTypes[i].destroy();
                }
            }
            for (int i = 0; i < mNewValueTypes.length; i++) {
                mNewValueTypes[i].makeSaveable();
                mNewValueTypes[i].registerForLastExecute();
            }
            mValueTypes = mNewValueTypes;
            mNewValueTypes = null;
        }
    }


    protected void destroyImpl() {
    // not used currently
    }


    /**
     * Cascades only to the committed value types; staged ones are made saveable in
     * firstExecuteImpl.
     */
    @Override
    public void makeSaveable() {
        super.makeSaveable();

        if (getValueTypes() != null) {
            for (int i = 0; i < getValueTypes().length; i++) {
                mValueTypes[i].makeSaveable();
            }
        }
    }


    /**
     * Cascades to both the committed and any staged value types.
     */
    @Override
    public void makeReadOnly() {
        super.makeReadOnly();

        for (int i = 0; i < mValueTypes.length; i++) {
            mValueTypes[i].makeReadOnly();
        }
        if (mNewValueTypes != null) {
            for (int i = 0; i < mNewValueTypes.length; i++) {
                mNewValueTypes[i].makeReadOnly();
            }
        }
    }


    /**
     * Registers committed and staged value types so they take part in the same last-execute phase
     * as this slice.
     */
    @Override
    public void registerForLastExecute() {
        super.registerForLastExecute();
        if (mValueTypes != null) {
            for (int i = 0; i < mValueTypes.length; i++) {
                mValueTypes[i].registerForLastExecute();
            }
        }
        if (mNewValueTypes != null) {
            for (int i = 0; i < mNewValueTypes.length; i++) {
                mNewValueTypes[i].registerForLastExecute();
            }
        }
    }


    public String getClassName() {
        return getClass().getName();
    }


    /**
     * Example: parent key "K", effective from A, valid from B gives "K / A / B".
     */
    public String getDomainKey()
    {
        requireLoaded();
        return mAssignmentPCompanyAccidentInsuranceFund.getDomainKey() + " / "
               + DateMapper.toString(mEffectiveFrom) + " / "
               + DateMapper.toString(mValidFrom);

    }


    /**
     * Order matters: checkDates may overwrite effectiveFrom, which checkMembershipNumber later
     * uses to pick the fund slice. Staged value types are validated in place of committed ones
     * when present. checkSerialNumber may reset the serial number to 0, and
     * checkCreateOfTaskReminderIsNecessary may create a reminder, so validation has side effects.
     */
    public void checkAttributes()
        throws BusinessDomainException
    {
        getAssignmentPCompanyAccidentInsuranceFund().checkAttributes();
        checkDates();

        if (mNewValueTypes != null) {
            for (int i = 0; i < mNewValueTypes.length; i++) {
                mNewValueTypes[i].checkAttributes();
            }
        } else {
            for (int i = 0; i < getValueTypes().length; i++) {
                mValueTypes[i].checkAttributes();
            }
        }

        checkMembershipNumber();
        checkPin();
        checkSerialNumber();
        // Both BBNR values go through the same rules; the AS value is checked first, so its error
        // is the one reported when both are bad.
        checkDifferentBbnr(mBbnrAS);
        checkDifferentBbnr(mBbnrLB);
        checkCreateOfTaskReminderIsNecessary();
        for (AssignmentPCompanyAccidentInsuranceFundContact each : getAssignmentPCompanyAccidentInsuranceFund()
            .getAssignmentPCompanyAccidentInsuranceFundContact())
        {
            each.getAssignmentContact().checkAttributes();
        }
        mCommunication.checkAttributes();
        checkUnrs();
    }


    /**
     * Runs the standard company-number check first, then rejects any value found in
     * BBNR_NOT_ALLOWED_FOR_LB_OR_AS, BBNR_A08 or BBNR_A09. It returns normally only when the value
     * is in none of the three sets.
     */
    private void checkDifferentBbnr(String bbnr)
        throws BusinessDomainException
    {
        CheckUp.stdCompanyNumberCheckup(bbnr);

        if (!AccidentInsuranceFund.BBNR_NOT_ALLOWED_FOR_LB_OR_AS.contains(bbnr)) {
            if (!AccidentInsuranceFund.BBNR_A08.contains(bbnr)
                &&
                !AccidentInsuranceFund.BBNR_A09.contains(bbnr))
            {
                return;
            }
            throw AssignmentPCompanyAccidentInsuranceFundExceptionMapper
                .makeBbnrAsAndLbNotAllowedDomainException(bbnr);
        }
        throw AssignmentPCompanyAccidentInsuranceFundExceptionMapper
            .makeBbnrAsAndLbNotAllowedDomainException(bbnr);
    }


    @Override
    public void checkDates()
        throws BusinessDomainException
    {
        // Base checks run before the foundation checks, so their errors take precedence.
        super.checkDates();
        Date minValidFrom;

        // test if validFrom is before the foundation
        if (getAssignmentPCompanyAccidentInsuranceFund().getPlant() != null) {
            minValidFrom = getAssignmentPCompanyAccidentInsuranceFund().getPlant().getStartOfHistory();
            if (DateHelper.before(getValidFrom(), minValidFrom)) {
                throw PlantExceptionMapper
                    .makeStartHistoryBeforePlantFoundationValidFromDomainException(
                        "AssignmentPCompanyAccidentInsuranceFundTPcheckDates");
            }
        } else {
            minValidFrom = getAssignmentPCompanyAccidentInsuranceFund().getPCompany().getStartOfHistory();
            if (DateHelper.before(getValidFrom(), minValidFrom)) {
                throw PCompanyExceptionMapper
                    .makeStartHistoryBeforePCompanyFoundationValidFromDomainException(
                        "AssignmentPCompanyAccidentInsuranceFundTPcheckDates");
            }
        }

        // A new parent assignment forces effectiveFrom to the system start from PersonnelBasic,
        // whatever value was entered.
        if (getAssignmentPCompanyAccidentInsuranceFund().isNew()) {
            PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();
            setEffectiveFrom(pb.getSystemStart());
        }
    }


    /**
     * A null or empty PIN passes. Otherwise it must have at most 5 characters, be numeric and have
     * a value of at least 10000. So "12345" passes, while "9999" and "01234" (value 1234) fail.
     */
    private void checkPin()
        throws BusinessDomainException
    {
        if (!StringMapper.isNullString(getPin())) {
            if (mPin.length() > 5) {
                throw AssignmentPCompanyAccidentInsuranceFundExceptionMapper
                    .makeErrorInPinDomainException("zu lang, max. 5 Zeichen erlaubt");
            }
            if (!StringMapper.isNumericValue(mPin)) {
                throw AssignmentPCompanyAccidentInsuranceFundExceptionMapper
                    .makeErrorInPinDomainException("enthält alphanumerische Zeichen, nur Ziffern erlaubt");
            }
            if (Integer.valueOf(mPin) < 10000) {
                throw AssignmentPCompanyAccidentInsuranceFundExceptionMapper
                    .makeErrorInPinDomainException("falscher Wert, zulässig sind nur Werte > 9999");
            }
        }

    }


    /**
     * Decides whether the serial number survives a change. Nothing happens on create or when it is
     * already 0. From START_OF_CHECK_UNRS on, a change between two non-empty UNRS values resets
     * it; before that date, any change of membership number does. Otherwise the BBNRs are
     * compared. A change is rejected when valid UvDslns still exist for the old combination from
     * mValidFrom on, and the serial number is reset otherwise.
     */
    private void checkSerialNumber()
        throws BusinessDomainException
    {
        if (mOld == null) {
            return; // create Object
        }
        if (getSerialNumber() == 0) {
            return;
        }

        if (DateHelper.afterOrEqual(mValidFrom, START_OF_CHECK_UNRS)) {
            if (!StringMapper.isNullString(mUnrs)
                &&
                !StringMapper.isNullString(mOld.getUnrs())
                &&
                !StringMapper.equal(mUnrs, mOld.getUnrs()))
            {
                setSerialNumber(0);
                return;
            }
        } else {
            if (!StringMapper.equal(mOld.getMembershipNumber(), mMembershipNumber)) {
                setSerialNumber(0);
                return;
            }
        }

        // When the new slice starts later than the old one, the old BBNRs are read as of the day
        // before the new start. Example: old from the 1st, new from the 10th gives an old read
        // date of the 9th, the last day the old values applied.
        Date old_validDate = mOld.getValidFrom();

        if (DateHelper.after(mValidFrom, old_validDate)) {
            old_validDate = DateHelper.yesterday(mValidFrom);
        }

        String oldBbnrLB = UvHelper.getBbnrLB(mOld, old_validDate);
        String newBbnrLB = UvHelper.getBbnrLB(this, mValidFrom);
        String oldBbnrAS = UvHelper.getBbnrAS(mOld, old_validDate);
        String newBbnrAS = UvHelper.getBbnrAS(this, mValidFrom);

        // A change in either the LB or the AS value counts; if both match, the serial number is
        // kept.
        boolean bbnrChanged =
            StringMapper.equal(oldBbnrLB, newBbnrLB) == false
            || StringMapper.equal(oldBbnrAS, newBbnrAS) == false;
        if (bbnrChanged == false) {
            return;
        }

        // Searches with the old slice's fund, membership number and company.
        if (UvHelper.getValidUvDslns(
            oldBbnrLB,
            oldBbnrAS,
            mOld.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund(),
            mOld.getMembershipNumber(),
            mOld.getAssignmentPCompanyAccidentInsuranceFund().getPCompany(),
            mValidFrom).isEmpty() == false) {
            throw AssignmentPCompanyAccidentInsuranceFundExceptionMapper
                .makeChangeBbnrAsLbNotAllowedDomainException();
        }

        setSerialNumber(0);
    }


    /**
     * Creates a reminder only on the transition from a running to an ended membership, judged by
     * hasMembershipEnded on the old and current state. A membership that was already ended adds no
     * second reminder.
     */
    public void checkCreateOfTaskReminderIsNecessary() {
        if (mOld == null) {
            return; // create Object
        }

        // The old slice must be loaded as well, because its flags are read below.
        requireLoaded();
        mOld.requireLoaded();

        if (!mOld.hasMembershipEnded() && hasMembershipEnded()) {
            String reminderName =
                "Bei Änderung der Zuständigkeit des UV-Trägers ist ein Lohnnachweis mit Abgabegrund 03 zu erstellen; für Mitgliedsnummer: "
                    + mMembershipNumber;
            // The reminder is dated on the start of the slice that ends the membership.
            createTaskReminder(reminderName, mValidFrom);
        }

    }


    /**
     * Passes an empty third argument and the user code of the current session; needs an active
     * SessionContext session.
     */
    public void createTaskReminder(String reminderName, Date reminderDate) {
        TaskReminderHelper.createTaskReminder(reminderName, reminderDate,
            "", SessionContext.getInstance().getSession().getUserCode());
    }


    /**
     * Copies all data fields into a new slice for the same parent assignment. mOld is not carried
     * over. The Communication reference is assigned as is, so both slices hold the same object.
     */
    public PersonnelTimedPersistenceObject createNew() {
        AssignmentPCompanyAccidentInsuranceFundTP result = new AssignmentPCompanyAccidentInsuranceFundTP(
            getAssignmentPCompanyAccidentInsuranceFund());
        result.mEffectiveFrom = getEffectiveFrom();
        result.mEffectiveUntil = getEffectiveUntil();
        result.mValidFrom = getValidFrom();
        result.mValidUntil = getValidUntil();
        result.mMembershipNumber = getMembershipNumber();
        result.mCommunication = getCommunication();
        result.mGenerallyResponsible = getGenerallyResponsible();
        result.mParticipationOnUV = getParticipationOnUV();
        result.mPin = getPin();
        result.mSerialNumber = getSerialNumber();
        result.mBbnrLB = getBbnrLB();
        result.mBbnrAS = getBbnrAS();
        result.mMembershipNotValid = getMembershipNotValid();
        result.mUnrs = getUnrs();
        result.mMembershipChanged = getMembershipChanged();
        // Pending value types win over committed ones, so the copy's committed array already
        // reflects unsaved edits. Each entry is recreated with createNew(result) so it belongs to
        // the new slice.
        if (mNewValueTypes != null) {
            AccidentInsuranceFundValuetype[] aifvtArray = new AccidentInsuranceFundValuetype[mNewValueTypes.length];
            for (int i = 0; i < mNewValueTypes.length; i++) {
                aifvtArray[i] = mNewValueTypes[i].createNew(result);
            }
            result.mValueTypes = aifvtArray;
        } else {
            AccidentInsuranceFundValuetype[] aifvtArray = new AccidentInsuranceFundValuetype[getValueTypes().length];
            for (int i = 0; i < getValueTypes().length; i++) {
                aifvtArray[i] = getValueTypes()[i].createNew(result);
            }
            result.mValueTypes = aifvtArray;
        }

        return result;
    }


    /**
     * Fills every field in one step and assigns the value types straight to the committed array,
     * bypassing the staging used by setValueTypes.
     */
    public void setData(Date ef, Date eu, Date vf, Date vu, String mnr, Communication comm,
        boolean generallyResponsible, boolean participationOnUV, String pin, int serialNumber,
        String bbnrLB, String bbnrAS, boolean membershipNotValid, String unrs, boolean membershipChanged,
        AccidentInsuranceFundValuetype[] vt)
    {
        mEffectiveFrom = ef;
        mEffectiveUntil = eu;
        mValidFrom = vf;
        mValidUntil = vu;
        mMembershipNumber = mnr;
        mCommunication = comm;
        mGenerallyResponsible = generallyResponsible;
        mParticipationOnUV = participationOnUV;
        mPin = pin;
        mSerialNumber = serialNumber;
        mBbnrLB = bbnrLB;
        mBbnrAS = bbnrAS;
        mMembershipNotValid = membershipNotValid;
        mUnrs = unrs;
        mMembershipChanged = membershipChanged;
        mValueTypes = vt;
    }


    public void setOld(AssignmentPCompanyAccidentInsuranceFundTP old) {
        mOld = old;
    }


    public AssignmentPCompanyAccidentInsuranceFund getAssignmentPCompanyAccidentInsuranceFund() {
        requireLoaded();
        return mAssignmentPCompanyAccidentInsuranceFund;
    }


    public void setAssignmentPCompanyAccidentInsuranceFund(
        AssignmentPCompanyAccidentInsuranceFund apaif)
    {
        mAssignmentPCompanyAccidentInsuranceFund = apaif;
    }


    public String getMembershipNumber() {
        requireLoaded();
        return mMembershipNumber;
    }


    public void setMembershipNumber(String membershipNumber) {
        mMembershipNumber = membershipNumber;
    }


    public Communication getCommunication() {
        requireLoaded();
        return mCommunication;
    }


    public void setCommunication(Communication communication) {
        mCommunication = communication;
    }


    /**
     * Returns the committed array; a value staged by setValueTypes is not visible here until
     * firstExecuteImpl has run.
     */
    public AccidentInsuranceFundValuetype[] getValueTypes() {
        requireLoaded();
        return mValueTypes;
    }


    /**
     * Only stages the array; it replaces the committed one in firstExecuteImpl.
     */
    public void setValueTypes(AccidentInsuranceFundValuetype[] vt) {
        mNewValueTypes = vt;
    }


    public boolean getGenerallyResponsible() {
        requireLoaded();
        return mGenerallyResponsible;
    }


    public void setGenerallyResponsible(boolean generallyResponsible) {
        mGenerallyResponsible = generallyResponsible;
    }


    public String getPin() {
        requireLoaded();
        return mPin;
    }


    public void setPin(String pin) {
        mPin = pin;
    }


    public boolean getParticipationOnUV() {
        requireLoaded();
        return mParticipationOnUV;
    }


    public void setParticipationOnUV(boolean participationOnUV) {
        mParticipationOnUV = participationOnUV;
    }


    public int getSerialNumber() {
        requireLoaded();
        return mSerialNumber;
    }


    public void setSerialNumber(int serialNumber) {
        mSerialNumber = serialNumber;
    }


    public String getBbnrLB() {
        requireLoaded();
        return mBbnrLB;
    }


    public void setBbnrLB(String bbnrLB) {
        mBbnrLB = bbnrLB;
    }


    public String getBbnrAS() {
        requireLoaded();
        return mBbnrAS;
    }


    public void setBbnrAS(String bbnrAS) {
        mBbnrAS = bbnrAS;
    }


    public boolean getMembershipNotValid() {
        requireLoaded();
        return mMembershipNotValid;
    }


    public void setMembershipNotValid(boolean membershipNotValid) {
        mMembershipNotValid = membershipNotValid;
    }


    public String getUnrs() {
        requireLoaded();
        return mUnrs;
    }


    public void setUnrs(String unrs) {
        mUnrs = unrs;
    }


    public boolean getMembershipChanged() {
        requireLoaded();
        return mMembershipChanged;
    }


    public void setMembershipChanged(boolean membershipChanged) {
        mMembershipChanged = membershipChanged;
    }


    /**
     * The parent assignment's key, without the date parts added by getDomainKey.
     */
    public String getRootDomainKey() {
        return getAssignmentPCompanyAccidentInsuranceFund().getDomainKey();
    }


    /**
     * Fixed German display name used for this type.
     */
    public String getNaturalLanguageClassName() {
        return "Zuordnung Firma/Betriebsstätte Berufsgenossenschaft";
    }


    /**
     * Skips all checks before START_OF_CHECK_MEMBERSHIPNUMBER or once the membership has ended.
     * From START_OF_CHECK_UNRS on, the only rule is that the membership number must match the old
     * slice's. Between the two dates an empty number is rejected if the old slice had one, and
     * needs a UNRS otherwise. The number is then checked against the fund's standard company
     * number.
     */
    private void checkMembershipNumber()
        throws BusinessDomainException
    {

        if (DateHelper.before(mValidFrom, START_OF_CHECK_MEMBERSHIPNUMBER) || hasMembershipEnded()) {
            return;
            // gültig bis 2009-12-01
        }

        if (DateHelper.afterOrEqual(mValidFrom, START_OF_CHECK_UNRS)) {
            if (mOld != null && !StringMapper.equal(mOld.getMembershipNumber(), mMembershipNumber)) {
                throw FrameWorkExceptionMapper
                    .makeInputNotAllowedDomainException("Wechsel der Mitgliedsnummer gültig ab nach 01.01.2023");
            }
            return;
        }

        if (StringMapper.isNullString(mMembershipNumber)) { // Mitgliedsnummer
                                                            // SOLL eingegeben
                                                            // werden
            if (mOld != null && !StringMapper.isNullString(mOld.getMembershipNumber())) {
                throw FrameWorkExceptionMapper
                    .makeInputNotAllowedDomainException("Löschen der Mitgliedsnummer");
            }

            if (StringMapper.isNullString(mUnrs)) { // oder Unterenhmensnummer
                                                    // KANN eingegeben werden
                throw FrameWorkExceptionMapper
                    .makeInputIsMissingDomainException("Mitgliedsnummer oder Unternehmensnummer");
            }
        }

        // The fund slice is chosen by this slice's effectiveFrom and validUntil. A non-empty
        // result is an error text that is passed into the exception. This also runs when only a
        // UNRS was given and the membership number is empty.
        String result = MembershipNumberOfAIF.checkMembershipNumber(
            mAssignmentPCompanyAccidentInsuranceFund.getAccidentInsuranceFund()
                .getAccidentInsuranceFundTP(mEffectiveFrom, mValidUntil)
                .getStdCompanyNoOfAccIns(), mMembershipNumber);
        if (!StringMapper.isNullString(result)) {
            throw FrameWorkExceptionMapper
                .makeUvCheckMembershipnumberFalseDomainException(result);
        }
    }


    /**
     * A non-empty UNRS must pass checkUNRS whatever the date. An empty UNRS is rejected from
     * START_OF_CHECK_UNRS on, unless the membership has ended.
     */
    private void checkUnrs()
        throws BusinessDomainException
    {

        if (!StringMapper.isNullString(mUnrs)) { // wenn eintrag vorhanden,
            String result = MembershipNumberOfAIF.checkUNRS(mUnrs);
            // dann muss er auch richtig sein
            if (!StringMapper.isNullString(result)) {
                throw UvExceptionMapper.makeUnrsFalseDomainException(result);
            }
            return;
        }

        // UNRS IST Pflicht in UV-Zuordnungen mit einem Gültigkeitsdatum nach
        // START_OF_CHECK_UNRS
        if (DateHelper.afterOrEqual(mValidFrom, START_OF_CHECK_UNRS) && !hasMembershipEnded()) {
            throw FrameWorkExceptionMapper
                .makeInputIsMissingDomainException("Unternehmensnummer gültig ab 01.01.2023");
        }
    }


    /**
     * Either flag counts as an end; used to skip mandatory-field checks and to trigger the
     * reminder in checkCreateOfTaskReminderIsNecessary.
     */
    public boolean hasMembershipEnded() {
        return getMembershipNotValid() || getMembershipChanged();
    }

}
