/*
 * Holds one time-bounded version of a company or plant's accident insurance fund assignment:
 * membership number, communication data, Pin, serial number, two Bbnr values, flags and an array
 * of value types, persisted through AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.
 * Value types passed by callers are staged in a second array and only swapped in by
 * firstExecuteImpl, which destroys the previous ones; createNew, checkAttributes and makeReadOnly
 * also read the staged array when it exists. checkAttributes validates the owning assignment,
 * dates, value types, membership number, Pin, serial number and Bbnr values. It compares against
 * the earlier version given through setOld to reset the serial number or raise a task reminder.
 * Getters call requireLoaded before returning; setters only assign.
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
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.checkup.MembershipNumberOfAIF;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

public class AssignmentPCompanyAccidentInsuranceFundTP extends
        PersonnelTimedPersistenceObject {

    private static final int PRIORITY = 2;
    /**
     * Versions whose valid-from lies before this date are skipped by checkMembershipNumber.
     */
    private static final Date START_OF_CHECK_MEMBERSHIPNUMBER = DateMapper
            .toDate("2009-12-01");

    /**
     * Owning assignment; validation, domain keys and createNew all read through it, so it must be
     * set before checkAttributes or getDomainKey run.
     */
    private AssignmentPCompanyAccidentInsuranceFund mAssignmentPCompanyAccidentInsuranceFund;

    private String mMembershipNumber;
    private Communication mCommunication;
    /**
     * Committed value types. setValueTypes does not touch this array; it changes only in
     * firstExecuteImpl, setData, the full constructor, or on the copy built by createNew.
     */
    private AccidentInsuranceFundValuetype[] mValueTypes;
    /**
     * Value types staged by setValueTypes; null means nothing is pending. firstExecuteImpl moves
     * them into mValueTypes and sets this field back to null.
     */
    private AccidentInsuranceFundValuetype[] mNewValueTypes;
    private boolean mGenerallyResponsible;
    private boolean mParticipationOnUV;
    private String mPin;
    /**
     * Reset to 0 by checkSerialNumber when the membership number or an effective Bbnr differs from
     * mOld; a value of 0 also makes that check return early.
     */
    private int mSerialNumber;
    private String mBbnrLB;
    private String mBbnrAS;
    private boolean mMembershipNotValid;

    /**
     * Earlier version supplied through setOld; null marks a new object, which makes
     * checkSerialNumber and checkCreateOfTaskReminderIsNecessary return without doing anything.
     */
    private AssignmentPCompanyAccidentInsuranceFundTP mOld = null;

    public AssignmentPCompanyAccidentInsuranceFundTP(
            AssignmentPCompanyAccidentInsuranceFund apaif) {
        super(PRIORITY);
        mAssignmentPCompanyAccidentInsuranceFund = apaif;
    }

    public AssignmentPCompanyAccidentInsuranceFundTP(
            AssignmentPCompanyAccidentInsuranceFund apaif, boolean readOnly) {
        super(PRIORITY, readOnly);
        mAssignmentPCompanyAccidentInsuranceFund = apaif;
    }

    /**
     * Creates an instance keyed only by objectID; no fields are set here, so they stay at their
     * defaults until loaded.
     */
    public static AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAccidentInsuranceFundTP(
            String objectID) {
        return new AssignmentPCompanyAccidentInsuranceFundTP(objectID);
    }

    private AssignmentPCompanyAccidentInsuranceFundTP(String objectID) {
        super(PRIORITY, objectID);
    }

    public AssignmentPCompanyAccidentInsuranceFundTP(String objectId, int version) {
        super(PRIORITY, objectId, version);
    }

    /**
     * Full constructor; the given array becomes mValueTypes directly, with nothing staged.
     */
    protected AssignmentPCompanyAccidentInsuranceFundTP(
            AssignmentPCompanyAccidentInsuranceFund apaif, Date effectiveFrom,
            Date effectiveUntil, Date validFrom, Date validUntil,
            String membershipNumber, Communication communication,
            boolean generallyResponsible, boolean participationOnUV,
            String pin, int serialNumber, String bbnrLB, String bbnrAS,
            boolean membershipNotValid, AccidentInsuranceFundValuetype[] aifvt,
            boolean readOnly) {
        super(PRIORITY, readOnly);
        mAssignmentPCompanyAccidentInsuranceFund = apaif;
        mEffectiveFrom = effectiveFrom;
        mEffectiveUntil = effectiveUntil;
        mValidFrom = validFrom;
        mValidUntil = validUntil;
        mMembershipNumber = membershipNumber;
        mCommunication = communication;
        mGenerallyResponsible = generallyResponsible;
        mParticipationOnUV = participationOnUV;
        mPin = pin;
        mSerialNumber = serialNumber;
        mBbnrLB = bbnrLB;
        mBbnrAS = bbnrAS;
        mMembershipNotValid = membershipNotValid;
        mValueTypes = aifvt;
    }

    protected void load() {
        AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.load(this);
    }

    protected void saveImpl() {
        AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.save(this);
    }

    protected void deleteImpl() {
        AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager
                .delete(this);
    }

    /**
     * Commits staged value types. Each previous value type is made saveable, unregistered from
     * last execution and destroyed. Each staged one is then made saveable and registered, so only
     * the new set is written. When nothing is staged, the method does nothing.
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
    }

    /**
     * Cascades to the committed value types only; staged ones are made saveable later in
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
     * Cascades to both the committed and the staged value types.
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
     * Registers this object and both value-type arrays, skipping whichever array is null.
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
     * Joins the owning assignment's key, effective-from and valid-from with " / ", so two versions
     * of one assignment differ only by their dates.
     */
    public String getDomainKey() {
        requireLoaded();
        return mAssignmentPCompanyAccidentInsuranceFund.getDomainKey()
                + " / " + DateMapper.toString(mEffectiveFrom) + " / "
                + DateMapper.toString(mValidFrom);
    }

    /**
     * Order matters: checkDates may overwrite effective-from before checkMembershipNumber reads
     * it, and checkSerialNumber may reset the serial number before it is saved. Staged value types
     * are validated instead of committed ones when present. The first failing check throws and
     * stops the rest.
     */
    public void checkAttributes() throws BusinessDomainException {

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

        // Both Bbnr values go through the same standard check and exclusion lists.
        checkDifferentBbnr(mBbnrAS);
        checkDifferentBbnr(mBbnrLB);

        checkCreateOfTaskReminderIsNecessary();

        // Each contact of the owning assignment validates its own assignment contact.
        for (AssignmentPCompanyAccidentInsuranceFundContact each : getAssignmentPCompanyAccidentInsuranceFund()
                .getAssignmentPCompanyAccidentInsuranceFundContact()) {
            each.getAssignmentContact().checkAttributes();
        }

        mCommunication.checkAttributes();

    }

    /**
     * Runs the standard company-number checkup first. A value found in any of three
     * AccidentInsuranceFund lists is then rejected, with an exception naming that value.
     */
    private void checkDifferentBbnr(String bbnr) throws BusinessDomainException {

        CheckUp.stdCompanyNumberCheckup(bbnr);
        if (AccidentInsuranceFund.BBNR_NOT_ALLOWED_FOR_LB_OR_AS.contains(bbnr)
                || AccidentInsuranceFund.BBNR_A08.contains(bbnr)
                || AccidentInsuranceFund.BBNR_A09.contains(bbnr)) {
            throw AssignmentPCompanyAccidentInsuranceFundExceptionMapper
                    .makeBbnrAsAndLbNotAllowedDomainException(bbnr);
        }
    }

    /**
     * After the base date checks, valid-from must not lie before the plant's start of history, or
     * the company's when no plant is set. For a new owning assignment, effective-from is then
     * forced to the system start; the base checks have already run on the previous value.
     */
    @Override
    public void checkDates() throws BusinessDomainException {
        super.checkDates();

        if (getAssignmentPCompanyAccidentInsuranceFund().getPlant() != null) {
            Date minValidFrom = getAssignmentPCompanyAccidentInsuranceFund()
                    .getPlant().getStartOfHistory();
            if (DateHelper.before(getValidFrom(), minValidFrom)) {
                throw PlantExceptionMapper
                        .makeStartHistoryBeforePlantFoundationValidFromDomainException("AssignmentPCompanyAccidentInsuranceFundTPcheckDates");
            }
        } else {
            Date minValidFrom = getAssignmentPCompanyAccidentInsuranceFund()
                    .getPCompany().getStartOfHistory();
            if (DateHelper.before(getValidFrom(), minValidFrom)) {
                throw PCompanyExceptionMapper
                        .makeStartHistoryBeforePCompanyFoundationValidFromDomainException("AssignmentPCompanyAccidentInsuranceFundTPcheckDates");
            }
        }

        if (getAssignmentPCompanyAccidentInsuranceFund().isNew()) {
            PersonnelBasic pb = PersonnelBasic.getPersonnelBasic();
            setEffectiveFrom(pb.getSystemStart());
        }
    }

    /**
     * Unless StringMapper reports the Pin as a null string, it must have at most 5 characters, be
     * numeric and be at least 10000, so only 10000 to 99999 passes. Example: "123" passes the
     * length and digit tests, but 123 < 10000 fails; "00123" also parses to 123 and is rejected.
     */
    private void checkPin() throws BusinessDomainException {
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
     * Keeps the serial number only while the membership number and the effective Bbnr values match
     * mOld. A serial number of 0 needs no reset, so the check stops there, which also skips the
     * Bbnr-change guard below.
     */
    private void checkSerialNumber() throws BusinessDomainException {

        if (mOld == null) {
            // new Object
            return;
        }

        requireLoaded();

        if (mSerialNumber == 0) {
            return;
        }

        if (!StringMapper.equal(mOld.getMembershipNumber(), mMembershipNumber)) {
            // Mitgliedsnummer geändert
            setSerialNumber(0);
            return;
        }

        // Set when an effective Bbnr differs from mOld; it triggers the guard at the end.
        boolean bbnrChanged = false;

        String oldBbnrLB = mOld.getBbnrLB();
        // The raw values differ, but a blank side is replaced by what UvHelper derives for that
        // version at this valid-from before comparing. Example: old LB "A" and new LB blank; if
        // UvHelper yields "A" for this version, no change is counted, and if it yields "B", the
        // serial number becomes 0.
        if (!StringMapper.equal(oldBbnrLB, mBbnrLB)) {
            String bbnrLB = mBbnrLB;
            if (StringMapper.isNullString(oldBbnrLB)) {
                oldBbnrLB = UvHelper.getBbnrLB(mOld, mValidFrom);
            }
            if (StringMapper.isNullString(bbnrLB)) {
                bbnrLB = UvHelper.getBbnrLB(this, mValidFrom);
            }
            if (!StringMapper.equal(oldBbnrLB, bbnrLB)) {
                setSerialNumber(0);
                bbnrChanged = true;
            }
        }

        // Same comparison for the AS value.
        String oldBbnrAS = mOld.getBbnrAS();
        if (!StringMapper.equal(oldBbnrAS, mBbnrAS)) {
            String bbnrAS = mBbnrAS;
            if (StringMapper.isNullString(oldBbnrAS)) {
                oldBbnrAS = UvHelper.getBbnrAS(mOld, mValidFrom);
            }
            if (StringMapper.isNullString(bbnrAS)) {
                bbnrAS = UvHelper.getBbnrAS(this, mValidFrom);
            }
            if (!StringMapper.equal(oldBbnrAS, bbnrAS)) {
                setSerialNumber(0);
                bbnrChanged = true;
            }
        }

        /*
         * Geänderte Bbnr nur erlaubt, wenn für die bisherige Zuordnung keine
         * gültigen UV-Meldungen existieren.
         */
        if (bbnrChanged) {

            // Resolved again because when only one Bbnr changed, the other's old value was never
            // filled in by the blocks above.
            if (StringMapper.isNullString(oldBbnrLB)) {
                oldBbnrLB = UvHelper.getBbnrLB(mOld, mValidFrom);
            }
            if (StringMapper.isNullString(oldBbnrAS)) {
                oldBbnrAS = UvHelper.getBbnrAS(mOld, mValidFrom);
            }

            // Any result from UvHelper.getValidUvDslns for the old Bbnr pair, fund, membership
            // number and company at this valid-from blocks the change.
            if (UvHelper.getValidUvDslns(oldBbnrLB, oldBbnrAS, mOld
                    .getAssignmentPCompanyAccidentInsuranceFund()
                    .getAccidentInsuranceFund(), mOld.getMembershipNumber(),
                    mOld.getAssignmentPCompanyAccidentInsuranceFund()
                            .getPCompany(), mValidFrom).isEmpty() == false) {
                throw AssignmentPCompanyAccidentInsuranceFundExceptionMapper
                        .makeChangeBbnrAsLbNotAllowedDomainException();
            }
        }
    }

    /**
     * Creates a reminder dated at valid-from when mMembershipNotValid differs from mOld's value,
     * in either direction; a new object or an unchanged flag creates none. mOld is loaded first so
     * its flag is read from loaded data.
     */
    public void checkCreateOfTaskReminderIsNecessary() {
        if (mOld == null) {
            // new Object
            return;
        }
        requireLoaded();
        mOld.requireLoaded();
        if (mOld.mMembershipNotValid != mMembershipNotValid) {
            String reminderName = "Bei Wechsel der Zuständigkeit des UV-Trägers ist ein Lohnnachweis mit Abgabegrund 05 zu erstellen; für Mitgliedsnummer: "
                    + mMembershipNumber;
            createTaskReminder(reminderName, mValidFrom);
        }
    }

    /**
     * The reminder is assigned to the user code of the current session, with an empty string as
     * third argument.
     */
    public void createTaskReminder(String reminderName, Date reminderDate) {
        TaskReminderHelper.createTaskReminder(reminderName, reminderDate, "",
                SessionContext.getInstance().getSession().getUserCode());
    }

    /**
     * Copies all scalar fields into a new instance for the same owning assignment. Value types are
     * rebuilt with createNew bound to the copy, from the staged array when one exists and
     * otherwise from the committed one. The copy therefore has them committed and nothing staged.
     * mOld is not carried over.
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
     * Assigns value types straight to mValueTypes, unlike setValueTypes, so nothing is staged and
     * firstExecuteImpl will not destroy the previous ones.
     */
    public void setData(AssignmentPCompanyAccidentInsuranceFundTPData data) {
        mEffectiveFrom = data.getEffectiveFrom();
        mEffectiveUntil = data.getEffectiveUntil();
        mValidFrom = data.getValidFrom();
        mValidUntil = data.getValidUntil();
        mMembershipNumber = data.getMembershipNumber();
        mCommunication = data.getCommunication();
        mGenerallyResponsible = data.getGenerallyResponsible();
        mParticipationOnUV = data.getParticipationOnUV();
        mPin = data.getPin();
        mSerialNumber = data.getSerialNumber();
        mBbnrLB = data.getBbnrLB();
        mBbnrAS = data.getBbnrAS();
        mMembershipNotValid = data.getMembershipNotValid();
        mValueTypes = data.getValueTypes();
    }

    /**
     * Must be called before checkAttributes for changes to be detected; without it the object is
     * treated as new.
     */
    public void setOld(AssignmentPCompanyAccidentInsuranceFundTP old) {
        mOld = old;
    }

    // Getter/Setter-Methoden *******************************************

    public AssignmentPCompanyAccidentInsuranceFund getAssignmentPCompanyAccidentInsuranceFund() {
        requireLoaded();
        return mAssignmentPCompanyAccidentInsuranceFund;
    }

    public void setAssignmentPCompanyAccidentInsuranceFund(
            AssignmentPCompanyAccidentInsuranceFund apaif) {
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
     * Returns the committed array even after setValueTypes, until firstExecuteImpl runs.
     */
    public AccidentInsuranceFundValuetype[] getValueTypes() {
        requireLoaded();
        return mValueTypes;
    }

    /**
     * Only stages the array; firstExecuteImpl commits it.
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

    /**
     * Unlike getDomainKey, leaves out the dates and identifies just the owning assignment.
     */
    public String getRootDomainKey() {
        return getAssignmentPCompanyAccidentInsuranceFund().getDomainKey();
    }

    public String getNaturalLanguageClassName() {
        return "Zuordnung Firma/Betriebsstätte Berufsgenossenschaft";
    }

    /**
     * Skipped for versions valid before START_OF_CHECK_MEMBERSHIPNUMBER or flagged as not valid.
     * Otherwise the fund's version looked up by effective-from and valid-until supplies the
     * standard company number. MembershipNumberOfAIF then checks the membership number against it
     * and valid-from.
     */
    private void checkMembershipNumber() throws BusinessDomainException {
        // Vor dem StartOfCheckMembershipNumber
        if (DateHelper.before(mValidFrom, START_OF_CHECK_MEMBERSHIPNUMBER)) {
            return;
        }

        // Mitgliedsnummer nicht gültig
        if (mMembershipNotValid) {
            return;
        }

        MembershipNumberOfAIF man = new MembershipNumberOfAIF(
                mAssignmentPCompanyAccidentInsuranceFund
                        .getAccidentInsuranceFund()
                        .getAccidentInsuranceFundTP(mEffectiveFrom, mValidUntil)
                        .getStdCompanyNoOfAccIns(), mMembershipNumber, mValidFrom);
        man.checkMemebershipNumber();
    }

}
