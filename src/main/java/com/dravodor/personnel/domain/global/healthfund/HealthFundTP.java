/*
 * Holds one dated slice of a health fund's settings and validates it before it is stored. The
 * settings cover contribution rates, derived dues, company numbers, the answer-back and type
 * enums, and up to 18 assessments. Values arrive through setData or the individual setters, and
 * fillDues can derive dues from the social-insurance figures. checkAttributes then runs a fixed
 * chain of checks that throw BusinessDomainException on the first violation. compareToOld records
 * the previous slice in mOld, and alertEmployerNumberHealthFund later reads mOld to alert only on
 * changed company numbers. The 18 assessment slots are owned by this object, and lifecycle calls
 * such as makeSaveable, makeReadOnly and registerForLastExecute are passed on to every non-null
 * slot.
 */
package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.service.ExceptionHolder;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.taskreminder.TaskFolder;
import com.dravodor.framework.domain.taskreminder.TaskFolderPersistencyManager;
import com.dravodor.framework.domain.taskreminder.TaskReminder;
import com.dravodor.framework.domain.taskreminder.TaskReminderType;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTPPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.itsg.Difference;
import com.dravodor.personnel.domain.global.healthfund.itsg.HealthFundTPItsgPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.mapper.HealthFundExceptionMapper;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOfficePersistencyManager;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOfficePersistencyManager;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.personnel.framework.personnelbasic.PersonnelBasic;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthFundTP extends PersonnelTimedPersistenceObject {
    /**
     * Looked up once, when the class is loaded, from the generic accessor. It is used only by
     * createFusionReminder, to resolve the session user and that user's deputies.
     */
    private static final IUserPersistencyManager userPersistencyManager = UtilitiesManager.getGenericAccessor().getBean(
            "userPersistencyManager", IUserPersistencyManager.class);

    /**
     * Tolerance for every dues comparison. A stored due passes when it lies within the computed
     * value minus 2 and the computed value plus 2, inclusive.
     */
    private static final BigDecimal TWO= new BigDecimal(2);
    /**
     * Indicates the priority of this time line class.
     */
    private static final int PRIORITY= 2;
    /**
     * Size of mAssessments. Assessment serial numbers 1 to 18 map to slots 0 to 17.
     */
    private static final int COUNT_ASSESSMENT= 18;

    /**
     * Slot indexes of the first nine assessments, three per key. U1 uses slots 0-2, U2 uses 3-5
     * and U3 uses 6-8. getAssessmentsU1 and getAssessmentsU2 also read slots 9-11 and 12-14.
     */
    public final static int U1_1= 0;
    public final static int U1_2= 1;
    public final static int U1_3= 2;
    public final static int U2_1= 3;
    public final static int U2_2= 4;
    public final static int U2_3= 5;
    public final static int U3_1= 6;
    public final static int U3_2= 7;
    public final static int U3_3= 8;
    /**
     * Zusammensetzung der Feststellungsverfahren wurde geändert
     * Idx 0 .. 8
     */
    private static final Date BEGIN_18_ASSESSMENTS= new VDate(2006, 6, 1).getDate();
    /**
     * Equals 100.00, because the unscaled value is 10000 and the scale is 2. It is the refund
     * percentage that the U1 slots may not hold and that U2_1 must hold.
     */
    private static final BigDecimal BD100= BigDecimal.valueOf(10000, 2);

    private HealthFund mHealthFund;
    private String mShortDescription;
    private String mLongDescription;
    private AnswerBackEnum mAnswerBackEnum;
    private TypeOfHealthFundEnum mTypeOfHealthFundEnum;
    private String mStandardCompanyNumber;
    private String mStandardCompanyNumberSuccessor;
    private Date mStandardCompanyNumberValidUntil;
    private PostalAddress mAddress;
    private BigDecimal mContributionForPensionersPercentage;
    private BigDecimal mContributionForPensionersPercentageEE;
    private BigDecimal mContributionForPensionersPercentageER;
    private BigDecimal mPercentageGeneral;
    private BigDecimal mPercentageReduced;
    private BigDecimal mPercentageIncreased;
    private BigDecimal mPercentageGeneralEE;
    private BigDecimal mPercentageReducedEE;
    private BigDecimal mPercentageIncreasedEE;
    private BigDecimal mPercentageGeneralER;
    private BigDecimal mPercentageReducedER;
    private BigDecimal mPercentageIncreasedER;
    private BigDecimal mDuesVHIGeneral;
    private BigDecimal mDuesVHIReduced;
    private BigDecimal mDuesVHIIncreased;
    private BigDecimal mDuesVHIGeneralGrant;
    private BigDecimal mDuesVHIReducedGrant;
    private BigDecimal mDuesVHIIncreasedGrant;
    private BigDecimal mDuesVNIGeneral;
    private BigDecimal mVNIableForGrantGen;

    /**
     * compareToOld resets this flag to false, and otherwise only the setter changes it.
     */
    protected boolean mValuateNeededAssessment= false;
    private boolean mAdministrateByUser;
    private HealthFund mHealthFundDAV;
    private boolean mU1Limitation;
    private RefundSIEREnum mU1RefundSocialInsuranceER;
    private BigDecimal mU1RefundPercentageFact;
    private boolean mU2LimittationMother;
    private boolean mU2LimitationProhibitionToEmploy;
    private RefundSIEREnum mU2RefundSocialInsuranceER;
    private BigDecimal mU2RefundPercentageFact;

    private BigDecimal mAdditionalDues;
    private BigDecimal mAdditionalDuesEE;
    private BigDecimal mAdditionalDuesER;
    private Date mAdditionalDuesValidFrom;
    private String mCreditorId;
    /**
     * Previous slice, set only by compareToOld. alertEmployerNumberHealthFund reads it to skip
     * company numbers that have not changed.
     */
    private HealthFundTP mOld;

    /**
     * Index equals serial number minus 1 when filled by setAssessments, and equals the input index
     * when filled by fillAssessments. Slots may be null.
     */
    private Assessment[] mAssessments;

    /**
     * Creates the array only when it is missing, so calling this again later, as setAssessments
     * does, keeps the slots that are already filled.
     */
    private void initAssessments() {
        if (mAssessments == null) {
            mAssessments= new Assessment[COUNT_ASSESSMENT];
        }
    }

    /**
     * Constructor.
     */
    public HealthFundTP(final HealthFund healthFund) {
        // Each constructor calls initAssessments, so mAssessments is never null after
        // construction. The objectID and readOnly-only variants leave mHealthFund null.
        super(PRIORITY);
        mHealthFund= healthFund;
        initAssessments();
    }

    protected HealthFundTP(String objectID) {
        super(PRIORITY, objectID);
        initAssessments();
    }

    public HealthFundTP(String objectID, int version, final HealthFund healthFund) {
        super(PRIORITY, objectID, version);
        mHealthFund= healthFund;
        initAssessments();
    }

    protected HealthFundTP(boolean readOnly) {
        super(PRIORITY, readOnly);
        initAssessments();
    }

    protected HealthFundTP(final HealthFund healthFund, boolean readOnly) {
        super(PRIORITY, readOnly);
        mHealthFund= healthFund;
        initAssessments();
    }

    /**
     * Returns the health fund with the objectID.
     * @return The health fund with the objectID.
     * @param objectID the object ID of the health fund
     */
    public static HealthFundTP getHealthFundTP(String objectID) {
        // Only wraps the ID in a new instance. No query runs here.
        return new HealthFundTP(objectID);
    }

    protected void load() {
        HealthFundTPPersistencyManager.load(this);
    }

    protected void saveImpl() {
        HealthFundTPPersistencyManager.save(this);
    }

    protected void deleteImpl() {
        HealthFundTPPersistencyManager.delete(this);
    }

    /**
     * When the owning fund's skip flag is off, deletion is refused for slices whose answer-back is
     * ABE_DatenAnnahmeStelle. checkAnswerBackEnum throws for those.
     */
    protected void destroyImpl() throws BusinessDomainException {
        if (mHealthFund.getSkipCheckAttributes()) return;
        checkAnswerBackEnum();
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        requireLoaded();
        // Example: parent key K, effective-from date E and valid-from date V give "K / E / V".
        return mHealthFund.getDomainKey() + " / " + DateMapper.toString(mEffectiveFrom) + " / " + DateMapper.toString(mValidFrom);
    }

    /**
     * Set the values of the domain object.
     */
    public void setData(final Date effectiveFrom, final Date effectiveUntil, final Date validFrom,
        final Date validUntil, final String shortDescription, final String longDescription,
        final TypeOfHealthFundEnum typeOfHealthFundEnum, final AnswerBackEnum answerBackEnum,
        final String standardCompanyNumber, final String standardCompanyNumberSuccessor,
        final Date standardCompanyNumberValidUntil, final PostalAddress address,
        final BigDecimal contributionForPensionersPercentage,
        final BigDecimal contributionForPensionersPercentageEE,
        final BigDecimal contributionForPensionersPercentageER, final BigDecimal percentageGeneral,
        final BigDecimal percentageReduced, final BigDecimal percentageIncreased,
        final BigDecimal percentageGeneralEE, final BigDecimal percentageReducedEE,
        final BigDecimal percentageIncreasedEE, final BigDecimal percentageGeneralER,
        final BigDecimal percentageReducedER, final BigDecimal percentageIncreasedER,
        final BigDecimal duesVHIGeneral, final BigDecimal duesVHIReduced,
        final BigDecimal duesVHIIncreased, final BigDecimal duesVHIGeneralGrant,
        final BigDecimal duesVHIReducedGrant, final BigDecimal duesVHIIncreasedGrant,
        final BigDecimal duesVNIGeneral, final Assessment[] assessments,
        final BigDecimal vniAbleForGrantGen, final boolean administrateByUser,
        final HealthFund healthFundDAV, final boolean u1Limitation,
        final RefundSIEREnum u1RefundSocialInsuranceER, final BigDecimal u1RefundPercentageFact,
        final boolean u2LimittationMother, final boolean u2LimitationProhibitionToEmploy,
        final RefundSIEREnum u2RefundSocialInsuranceER, final BigDecimal u2RefundPercentageFact, 
        final BigDecimal additionalDues, final BigDecimal additionalDuesEE,
        final BigDecimal additionalDuesER, final Date additionalDuesValidFrom, final String creditorId) {
        // Assigns each value directly, except that assessments go through setAssessments. A null
        // array there leaves the current slots untouched, and a non-null one places each entry by
        // its serial number.
        mEffectiveFrom= effectiveFrom;
        mEffectiveUntil= effectiveUntil;
        mValidFrom= validFrom;
        mValidUntil= validUntil;

        mShortDescription= shortDescription;
        mLongDescription= longDescription;
        mAnswerBackEnum= answerBackEnum;
        mTypeOfHealthFundEnum= typeOfHealthFundEnum;
        mStandardCompanyNumber= standardCompanyNumber;
        mStandardCompanyNumberSuccessor= standardCompanyNumberSuccessor;
        mStandardCompanyNumberValidUntil= standardCompanyNumberValidUntil;
        mAddress= address;
        mContributionForPensionersPercentage= contributionForPensionersPercentage;
        mContributionForPensionersPercentageEE= contributionForPensionersPercentageEE;
        mContributionForPensionersPercentageER= contributionForPensionersPercentageER;
        mPercentageGeneral= percentageGeneral;
        mPercentageReduced= percentageReduced;
        mPercentageIncreased= percentageIncreased;
        mPercentageGeneralEE= percentageGeneralEE;
        mPercentageReducedEE= percentageReducedEE;
        mPercentageIncreasedEE= percentageIncreasedEE;
        mPercentageGeneralER= percentageGeneralER;
        mPercentageReducedER= percentageReducedER;
        mPercentageIncreasedER= percentageIncreasedER;
        mDuesVHIGeneral= duesVHIGeneral;
        mDuesVHIReduced= duesVHIReduced;
        mDuesVHIIncreased= duesVHIIncreased;
        mDuesVHIGeneralGrant= duesVHIGeneralGrant;
        mDuesVHIReducedGrant= duesVHIReducedGrant;
        mDuesVHIIncreasedGrant= duesVHIIncreasedGrant;
        mDuesVNIGeneral= duesVNIGeneral;
        setAssessments(assessments);
        mVNIableForGrantGen= vniAbleForGrantGen;
        mAdministrateByUser= administrateByUser;
        mHealthFundDAV= healthFundDAV;
        mU1Limitation= u1Limitation;
        mU1RefundSocialInsuranceER= u1RefundSocialInsuranceER;
        mU1RefundPercentageFact= u1RefundPercentageFact;
        mU2LimittationMother= u2LimittationMother;
        mU2LimitationProhibitionToEmploy= u2LimitationProhibitionToEmploy;
        mU2RefundSocialInsuranceER= u2RefundSocialInsuranceER;
        mU2RefundPercentageFact= u2RefundPercentageFact;
        mAdditionalDues= additionalDues;
        mAdditionalDuesEE= additionalDuesEE;
        mAdditionalDuesER= additionalDuesER;
        mAdditionalDuesValidFrom= additionalDuesValidFrom;
        mCreditorId= creditorId;
    }

    /**
     * If everything is alright than just pass otherwise throw adequate {@link BusinessDomainException}.
     */
    public void checkAttributes() throws BusinessDomainException {
        // The order matters. checkDates may overwrite mEffectiveFrom for a new fund, and the key
        // check and the self-administration refusal still run when the fund's skip flag is set.
        requireLoaded();

        checkDates();

        // Die HealthFund-Id muss in dem erklärenden HealthFund vorhanden sein ...
        checkHealthFundKey();

        // A slice marked as administered by the user is always rejected here, whatever its other
        // values.
        if (mAdministrateByUser) {
            throw FrameWorkExceptionMapper.makeInputNotAllowedDomainException("selbstverwaltet = ja");
        }

        // With the skip flag set, everything after this point is bypassed, including the lookup of
        // the social-insurance history.
        if (mHealthFund.getSkipCheckAttributes()) return;

        checkAnswerBackEnum();
        checkStandardCompanyNumber();
        checkStandardCompanyNumberSuccessor();
        checkTypeOfHealthFundEnum();

        // Depending on the health fund the user has to input some percentage values 
        // or has to read the assessment of the health fund. In the case the
        // data is not consistent an exception will be thrown.
        checkPercentage();
        checkAssessments();

        // Zu dieser HealthFund gibt es keinen SocialInsuranceTP.
        final SocialInsuranceTP socialInsuranceTP= SocialInsurance.getSocialInsuranceHistory(getEffectiveFrom(), getValidFrom());
        if (socialInsuranceTP == null) {
            throw HealthFundExceptionMapper.makeSocialInsuranceTPMissingDomainException();
        }
        checkDuesVHI(socialInsuranceTP);
        checkDuesVNI(socialInsuranceTP);
        checkHealthFundDAV();
    }

    /**
     * Loads the referenced fund's slice at the maximum effective date and at this slice's
     * mValidFrom. The reference is accepted only if that slice's answer-back is
     * ABE_DatenAnnahmeStelle.
     */
    private void checkHealthFundDAV() throws BusinessDomainException {
        if (mHealthFundDAV != null) {
            if (mHealthFundDAV.getHealthFundTP(VDate.getDateMax(), mValidFrom).getAnswerBackEnum() != AnswerBackEnum.ABE_DatenAnnahmeStelle) {
                throw HealthFundExceptionMapper.makeAssignmentNotAllowedDomainException();
            }
        }
    }

    /**
     * If everything is alright than just pass otherwise throw adequate {@link BusinessDomainException}.
     */
    public void checkDates() throws BusinessDomainException {
        // The inherited date checks run first. After that, mValidFrom may not lie before the
        // system start, and a new fund's effective start is forced to the system start, replacing
        // whatever was entered.
        super.checkDates();
        final PersonnelBasic pb= PersonnelBasic.getPersonnelBasic();

        if (DateHelper.before(mValidFrom, pb.getSystemStart())) {
            throw FrameWorkExceptionMapper.makeStartHistoryBeforeSystemStartDomainException();
        }
        if (mHealthFund.isNew()) {
            setEffectiveFrom(pb.getSystemStart());
        }
    }

    /**
     * Package-private so that both destroyImpl and checkAttributes share it. Which exception is
     * thrown depends on whether the fund is new: creation refused or saving refused.
     */
    void checkAnswerBackEnum() throws BusinessDomainException {
        requireLoaded();
        if (mAnswerBackEnum == AnswerBackEnum.ABE_DatenAnnahmeStelle) {
            if (mHealthFund.isNew()) {
                throw HealthFundExceptionMapper.makeCreateNotAllowedDomainException();
            }
            else {
                throw HealthFundExceptionMapper.makeSaveNotAllowedDomainException();
            }
        }
    }

    /**
     * If the health fund id is empty, we throw an exception.
     */
    private void checkHealthFundKey() throws BusinessDomainException {
        if (StringMapper.isNullString(mHealthFund.getHealthFund())) {
            throw HealthFundExceptionMapper.makeHealthFundMissingDomainException();
        }
    }

    /**
     * If everything is alright than just pass otherwise throw adequate {@link BusinessDomainException}.
     */
    private void checkStandardCompanyNumber() throws BusinessDomainException {
        // The number is required and must pass CheckUp's format check. When the answer-back value
        // is 0 and the type value is 6, the number must also be unique. Counted rows have the same
        // number, answer-back stored as the string "0" and a different fund oid, and any count
        // above zero throws.
        if (StringMapper.isNullString(mStandardCompanyNumber)) {
            throw HealthFundExceptionMapper.makeStandardCompanyNumberMissingDomainException();
        }
        CheckUp.stdCompanyNumberCheckup(mStandardCompanyNumber);
        if (mAnswerBackEnum.value() == 0
            && mTypeOfHealthFundEnum.value() == 6) {
            final long rowCount= HealthFundTPPersistencyManager.getRowCount(Restrictions.conjunction(new Criterion[] {
                Restrictions.eq("stdcompanyno", mStandardCompanyNumber),
                Restrictions.eq("answerback", Integer.toString(0)),
                    Restrictions.ne("oidhealthfund", getHealthFund().getObjectid()) }));
            if (rowCount > 0) {
                throw HealthFundExceptionMapper.makeOnlyOneHFofBundesknappschaftAllowedDomainException();
            }
        }
    }

    /**
     * If everything is alright than just pass otherwise throw adequate {@link BusinessDomainException}.
     */
    private void checkStandardCompanyNumberSuccessor() throws BusinessDomainException {
        // A successor number requires its valid-until date and must pass the same format check as
        // the main number. The main number and the successor must differ.
        if (!StringMapper.isNullString(mStandardCompanyNumberSuccessor)) {
            if (mStandardCompanyNumberValidUntil == null) {
                throw HealthFundExceptionMapper.makeStandardCompanyNumberAndValidUntilDontCorrespondingDomainException();
            }
            CheckUp.stdCompanyNumberCheckup(mStandardCompanyNumberSuccessor);
        }
        if (StringMapper.equal(mStandardCompanyNumber, mStandardCompanyNumberSuccessor)) {
            throw HealthFundExceptionMapper.makeStandardCompanyNumbersEqualDomainException();
        }
    }

    /**
     * If everything is alright than just pass otherwise throw an adequate {@link BusinessDomainException}.
     */
    private void checkTypeOfHealthFundEnum() throws BusinessDomainException {
        // For type value 5, an existing U1_1 assessment must have a zero refund percentage. An
        // empty U1_1 slot passes.
        if (mTypeOfHealthFundEnum.value() == 5) {
            if (getAssessmentU11() != null) {
                if (!BigDecimalMapper.isZero(getAssessmentU11().getRefundPercentage())) {
                    throw HealthFundExceptionMapper.makeTypeOfHealthFundAndValuesDontCorrespondingDomainException();
                }
            }
        }
    }

    /**
     * Types other than 5 must have non-zero general and reduced rates. Whenever general is
     * non-zero, it must be strictly greater than reduced: 14.6 against 14.0 passes, and 14.0
     * against 14.0 throws because compareTo returns 0, not 1.
     */
    private void checkPercentage() throws BusinessDomainException {
        if (mTypeOfHealthFundEnum.value() != 5) {
            if (BigDecimalMapper.isZeroOrNull(mPercentageGeneral) || BigDecimalMapper.isZeroOrNull(mPercentageReduced)) {
                throw HealthFundExceptionMapper.makePercentageMissingDomainException();
            }
        }
        if (!BigDecimalMapper.isZero(mPercentageGeneral)) {
            if (BigDecimalMapper.compareTo(mPercentageGeneral, mPercentageReduced) != 1) {
                throw HealthFundExceptionMapper.makePercentageGeneralAndReducedDontCorrespondingDomainException();
            }
        }
    }

    /**
     * If everything is alright than just pass otherwise throw an adequate {@link BusinessDomainException}.
     */
    private void checkDuesVHI(SocialInsuranceTP socialInsuranceTP) throws BusinessDomainException {
        // The whole dues check is skipped only for type value 5 with general, increased and
        // reduced rates all zero or null. The same condition guards checkDuesVNI.
        if (!(mTypeOfHealthFundEnum.value() == 5 && BigDecimalMapper.isZeroOrNull(mPercentageGeneral)
            && BigDecimalMapper.isZeroOrNull(mPercentageIncreased) && BigDecimalMapper.isZeroOrNull(mPercentageReduced))) {
            // Applies only from 2016-01-01, and only while the company number has no end date or
            // ends after mValidFrom.
            if (DateHelper.afterOrEqual(mValidFrom, DateHelper.parse("2016-01-01"))) {
                // Beitragssätze nur für KK prüfen, deren Betriebsnummer nicht vor mValidFrom endet
                if (mStandardCompanyNumberValidUntil == null || DateHelper.after(mStandardCompanyNumberValidUntil, mValidFrom)) {
                   
                    if (!PBigDecimalMapper.isEqual(mPercentageGeneral, socialInsuranceTP.getGlobal().getAverageGeneralContributionRateForAllowanceInPHI())) {
                        FrameWorkExceptionMapper.makeInputNotValidDomainException("Beitragssatz allgemein [1]");
                    }
                    if (!PBigDecimalMapper.isEqual(mPercentageReduced, socialInsuranceTP.getGlobal().getAverageReducedContributionRateForAllowanceInPHI())) {
                        FrameWorkExceptionMapper.makeInputNotValidDomainException("Beitragssatz ermäßigt [3]");
                    }
                    if (!PBigDecimalMapper.isEqual(mContributionForPensionersPercentage, socialInsuranceTP.getGlobal().getAverageGeneralContributionRateForAllowanceInPHI())) {
                        FrameWorkExceptionMapper.makeInputNotValidDomainException("Beitragssatz Versorgungsbezüge");
                    }
                }

            }

            // Consistency of the three stored dues. A non-zero general due must exceed a non-zero
            // reduced due, and a zero general due allows neither a reduced nor an increased due.
            if (!BigDecimalMapper.isZero(mDuesVHIGeneral)) {
                if (!BigDecimalMapper.isZero(mDuesVHIReduced)) {
                    if (BigDecimalMapper.compareTo(mDuesVHIGeneral, mDuesVHIReduced) != 1) {
                        throw HealthFundExceptionMapper.makeDuesVHIGeneralAndReducedDontCorrespondingDomainException();
                    }
                }
            }
            else {
                // VHI general ist null und VHI increased oder VHI reduced ungleich null ..
                if (!BigDecimalMapper.isZero(mDuesVHIIncreased) || !BigDecimalMapper.isZero(mDuesVHIReduced)) {
                    throw HealthFundExceptionMapper.makeDuesVHIGeneralAndDuesVHIDontCorrespondingDomainException();
                }
            }
            // Validation writes back here. A null or zero additional due becomes 0 in the field
            // before DuesHI uses it.
            if (BigDecimalMapper.isZeroOrNull(mAdditionalDues)) {
                mAdditionalDues= BigDecimal.valueOf(0);
            }
            // DuesHI starts at the general rate. Example: a computed due of 300.00 accepts a
            // stored general due from 298.00 to 302.00; 302.01 throws "too great" with 302.00 in
            // the message, and 297.99 throws "too low" with 298.00.
            DuesHI duesHI= new DuesHI(socialInsuranceTP, mPercentageGeneral, mAdditionalDues);
            if (!BigDecimalMapper.isZero(mDuesVHIGeneral)) {
                if (BigDecimalMapper.compareTo(mDuesVHIGeneral, duesHI.getDuesVHI().add(TWO)) == 1) {
                    throw HealthFundExceptionMapper.makeDuesVHIGeneralToGreatDomainException(BigDecimalMapper.toString(duesHI.getDuesVHI().add(TWO)));
                }
                else if (BigDecimalMapper.compareTo(mDuesVHIGeneral, duesHI.getDuesVHI().subtract(TWO)) == -1) {
                    throw HealthFundExceptionMapper.makeDuesVHIGeneralToLowDomainException(BigDecimalMapper.toString(duesHI.getDuesVHI().subtract(TWO)));
                }
            }
            // The grant is checked only when the general due itself is non-zero, against the grant
            // computed at the same general rate.
            if (!BigDecimalMapper.isZero(mDuesVHIGeneral)) {
                if (BigDecimalMapper.compareTo(mDuesVHIGeneralGrant, duesHI.getDuesVHIGrant().add(TWO)) == 1) {
                    throw HealthFundExceptionMapper.makeDuesVHIGeneralGrantToGreatDomainException(BigDecimalMapper.toString(duesHI.getDuesVHIGrant().add(TWO)));
                }
                else if (BigDecimalMapper.compareTo(mDuesVHIGeneralGrant, duesHI.getDuesVHIGrant().subtract(TWO)) == -1) {
                    throw HealthFundExceptionMapper.makeDuesVHIGeneralGrantToLowDomainException(BigDecimalMapper.toString(duesHI.getDuesVHIGrant().subtract(TWO)));
                }
            }
            // The same DuesHI object is switched to the reduced rate. The general checks above
            // must therefore run before this line, or they would be compared against reduced
            // figures.
            duesHI.setPercentage(mPercentageReduced);
            if (!BigDecimalMapper.isZero(mDuesVHIReduced)) {
                if (BigDecimalMapper.compareTo(mDuesVHIReduced, duesHI.getDuesVHI().add(TWO)) == 1) {
                    throw HealthFundExceptionMapper.makeDuesVHIReducedToGreatDomainException(BigDecimalMapper.toString(duesHI.getDuesVHI().add(TWO)));
                }
                else if (BigDecimalMapper.compareTo(mDuesVHIReduced, duesHI.getDuesVHI().subtract(TWO)) == -1) {
                    throw HealthFundExceptionMapper.makeDuesVHIReducedToLowDomainException(BigDecimalMapper.toString(duesHI.getDuesVHI().subtract(TWO)));
                }
            }
            // As with the general due, the reduced grant is checked only when the reduced due is
            // non-zero.
            if (!BigDecimalMapper.isZero(mDuesVHIReduced)) {
                if (BigDecimalMapper.compareTo(mDuesVHIReducedGrant, duesHI.getDuesVHIGrant().add(TWO)) == 1) {
                    throw HealthFundExceptionMapper.makeDuesVHIReducedGrantToGreatDomainException(BigDecimalMapper.toString(duesHI.getDuesVHIGrant().add(TWO)));
                }
                else if (BigDecimalMapper.compareTo(mDuesVHIReducedGrant, duesHI.getDuesVHIGrant().subtract(TWO)) == -1) {
                    throw HealthFundExceptionMapper.makeDuesVHIReducedGrantToLowDomainException(BigDecimalMapper.toString(duesHI.getDuesVHIGrant().subtract(TWO)));
                }
            }
            // Last switch, to the increased rate. The increased due and grant are optional,
            // because a zero increased due skips both checks.
            duesHI.setPercentage(mPercentageIncreased);
            if (!BigDecimalMapper.isZero(mDuesVHIIncreased)) {
                if (BigDecimalMapper.compareTo(mDuesVHIIncreased, duesHI.getDuesVHI().add(TWO)) == 1) {
                    throw HealthFundExceptionMapper.makeDuesVHIIncreasedToGreatDomainException(BigDecimalMapper.toString(duesHI.getDuesVHI().add(TWO)));
                }
                else if (BigDecimalMapper.compareTo(mDuesVHIIncreased, duesHI.getDuesVHI().subtract(TWO)) == -1) {
                    throw HealthFundExceptionMapper.makeDuesVHIIncreasedToLowDomainException(BigDecimalMapper.toString(duesHI.getDuesVHI().subtract(TWO)));
                }
            }
            if (!BigDecimalMapper.isZero(mDuesVHIIncreased)) {
                if (BigDecimalMapper.compareTo(mDuesVHIIncreasedGrant, duesHI.getDuesVHIGrant().add(TWO)) == 1) {
                    throw HealthFundExceptionMapper.makeDuesVHIIncreasedGrantToGreatDomainException(BigDecimalMapper.toString(duesHI.getDuesVHIGrant().add(TWO)));
                }
                else if (BigDecimalMapper.compareTo(mDuesVHIIncreasedGrant, duesHI.getDuesVHIGrant().subtract(TWO)) == -1) {
                    throw HealthFundExceptionMapper.makeDuesVHIIncreasedGrantToLowDomainException(BigDecimalMapper.toString(duesHI.getDuesVHIGrant().subtract(TWO)));
                }
            }
            // Only general and reduced dues and their grants are mandatory. The range checks above
            // let zero values pass, so their absence is caught here.
            if (BigDecimalMapper.isZeroOrNull(mDuesVHIGeneral) || BigDecimalMapper.isZeroOrNull(mDuesVHIReduced) || BigDecimalMapper.isZeroOrNull(mDuesVHIGeneralGrant)
                || BigDecimalMapper.isZeroOrNull(mDuesVHIReducedGrant)) {
                throw HealthFundExceptionMapper.makeDuesVHIMissingDomainException();
            }
        }
    }

    /**
     * If everything is alright than just pass otherwise throw an adequate {@link BusinessDomainException}.
     */
    private void checkAssessments() throws BusinessDomainException {
        // Type value 5 may carry no non-empty assessment at all, and nothing else is checked for
        // it.
        if (getTypeOfHealthFundEnum().value() == 5) {
            if (assessmentsAvailable()) {
                throw HealthFundExceptionMapper.makeLKKAndAssessmentsDontCorrespondingDomainException();
            }
            return;
        }
        // Sind die mValidFrom vor dem 01.01.2006, so müssen keine Feststellungsdaten gepflegt werden.
        else if (DateHelper.compare(mValidFrom, new VDate(2006, 0, 1).getDate()) < 0) {
            // In this early period only type value 3 is checked, and it must have no non-empty
            // assessment. Every other type returns without any assessment check.
            if (mTypeOfHealthFundEnum.value() == 3) {
                if (assessmentsAvailable()) {
                    throw HealthFundExceptionMapper.makeVdAKAndAssessmentsDontCorrespondingDomainException();
                }
            }
            return;
        }
        // Ab hier benötigt eine gepflegte Krankenkasse die Feststellungsdaten. 
        // Hier erhalten wir ein <code>Array</code>, das bis zu 18 
        // Elemente enthalten könnte.
        final Assessment[] as= getAssessments();

        checkAssessments(as);

        if (as[U1_1] == null || as[U2_1] == null || BigDecimalMapper.isZeroOrNull(as[U1_1].getRefundPercentage())
            || BigDecimalMapper.isZeroOrNull(as[U2_1].getRefundPercentage())) {
            throw HealthFundExceptionMapper.makeRefundPercentageOfAssessmentMissingDomainException();
        }

        // Any of the three U1 slots with a refund equal to 100.00 is rejected. Empty slots are
        // skipped.
        for (int i= 0; i < 3; i++) {
            if (as[i] != null && BigDecimalMapper.compareTo(BD100, as[i].getRefundPercentage()) == 0) {
                throw HealthFundExceptionMapper.makeAssessmentU1FalseDomainException();
            }
        }
        // Because U2_1 was already required to be non-zero, this makes a refund of exactly 100.00
        // mandatory for slot 3.
        final int i= 3;
        if (as[i] != null && !BigDecimalMapper.isZeroOrNull(as[i].getRefundPercentage())) {
            if (BigDecimalMapper.compareTo(as[i].getRefundPercentage(), BD100) != 0) {
                throw HealthFundExceptionMapper.makeAssessmentU2FalseDomainException();
            }
        }

        // This refund type is refused for U1 once assessments are required.
        if (mU1RefundSocialInsuranceER == RefundSIEREnum.RS_PAUSCHALER_ZUSCHLAG_AE_BEGRENZT_SV_AGA) {
            throw HealthFundExceptionMapper.makeRefundSIERnotAllowedDomainException();
        }
    }

    /**
     * Get the assessments of the health fund.
     */
    public Assessment[] getAssessments() {
        return mAssessments;
    }

    /**
     * Runs over all 18 slots. Before 2007-01-01 each present assessment also validates its own
     * values. The refund percentages are then grouped by key in slot order, and each group must be
     * non-increasing.
     */
    private void checkAssessments(final Assessment[] as) throws BusinessDomainException {
        // vor 2007
        if (DateHelper.before(mValidFrom, DateMapper.toDate("2007-01-01"))) {
            for (int i = 0; i < as.length; i++) {
	            final Assessment a= as[i];
	            if (a != null) a.checkValues();
            }
        }

        // Innerhalb der Blöcke U1, U2 und U3 müssen die Erstattungssätze absteigend sortiert sein.
        final BigDecimal[][] ordereds= new BigDecimal[3][6];
        // u1, u2 and u3 count the entries collected per key, so each one ends as the filled length
        // of its row.
        int u1= 0;
        int u2= 0;
        int u3= 0;
        for (int i= 0; i < as.length; i++) {
        	final Assessment a= as[i];
        	if (a != null) {
	            final String key= a.getAssessmentKey();
	            final BigDecimal refund= a.getRefundPercentage();
	            if ("U1".equals(key)) ordereds[0][u1++]= refund;
	            // U2-Werte über 100 werden bei der Sortierprüfung nicht berücksichtigt
	            else if ("U2".equals(key) && BigDecimalMapper.compareTo(refund, BD100) <= 0) ordereds[1][u2++]= refund;
	            else if ("U3".equals(key)) ordereds[2][u3++]= refund;
        	}
        }
        checkOrdering(ordereds[0], u1);
        checkOrdering(ordereds[1], u2);
        checkOrdering(ordereds[2], u3);
    }

    /**
     * Walks from the last collected entry back to the first and throws when a later value exceeds
     * the one before it. Example: [80, 70, 50] passes, and [50, 80] throws because 80 > 50. With
     * fewer than two entries nothing is checked.
     */
    private void checkOrdering(final BigDecimal[] ordereds, int after) throws BusinessDomainException {
    	if (after < 2) return;
    	after--;
    	BigDecimal previous= ordereds[after];
    	for (; after >= 0; after--) {
    		final BigDecimal current= ordereds[after];
    		if (BigDecimalMapper.compareTo(previous, current) > 0) {
    			throw HealthFundExceptionMapper.makeAssessmentSortFalseDomainException();
    		}
    		previous= current;
    	}
    }


    /**
     * If everything is alright than just pass otherwise throw an adequate {@link BusinessDomainException}.
     */
    private void checkDuesVNI(SocialInsuranceTP socialInsuranceTP) throws BusinessDomainException {
        // Same skip rule as checkDuesVHI. The stored VNI due and the VNI-able-for-grant value must
        // each lie within ±2 of the values HealthFund computes from the social-insurance slice,
        // and both are mandatory.
        if (!(mTypeOfHealthFundEnum.value() == 5 && BigDecimalMapper.isZeroOrNull(mPercentageGeneral) && BigDecimalMapper.isZeroOrNull(mPercentageIncreased) && BigDecimalMapper.isZeroOrNull(mPercentageReduced))) {
            final BigDecimal duesVNI= HealthFund.getDuesVNI(socialInsuranceTP);
            final BigDecimal vniAbleForGrant= HealthFund.getVNIableForGrant(socialInsuranceTP);
            if (!BigDecimalMapper.isZero(getDuesVNIGeneral())) {
                if (BigDecimalMapper.compareTo(getDuesVNIGeneral(), duesVNI.add(TWO)) == 1) {
                    throw HealthFundExceptionMapper.makeDuesVNIGeneralToGreatDomainException();
                }
                else if (BigDecimalMapper.compareTo(getDuesVNIGeneral(), duesVNI.subtract(TWO)) == -1) {
                    throw HealthFundExceptionMapper.makeDuesVNIGeneralToLowDomainException();
                }
            }
            if (!BigDecimalMapper.isZero(getVNIableForGrantGen())) {
                if (BigDecimalMapper.compareTo(getVNIableForGrantGen(), vniAbleForGrant.add(TWO)) == 1) {
                    throw HealthFundExceptionMapper.makeVNIableForGrantGenToGreatDomainException();
                }
                else if (BigDecimalMapper.compareTo(getVNIableForGrantGen(), vniAbleForGrant.subtract(TWO)) == -1) {
                    throw HealthFundExceptionMapper.makeVNIableForGrantGenToLowDomainException();
                }
            }
            if (BigDecimalMapper.isZeroOrNull(mDuesVNIGeneral) || BigDecimalMapper.isZeroOrNull(mVNIableForGrantGen)) {
                throw HealthFundExceptionMapper.makeDuesVNIMissingDomainException();
            }
        }
    }

    /**
     * Create a new instance of this timed persistence object
     * just like by calling the default constructor. The new object
     * is filled with the data of this object.
     */
    public PersonnelTimedPersistenceObject createNew() {
        // Builds a new, unsaved slice for the same fund and copies the data across. No database
        // access happens here.
        final HealthFundTP result= new HealthFundTP(mHealthFund);
        fill(result);

        return (result);
    }

    /**
     * Most fields are shared by reference, including the address and the DAV fund. Each assessment
     * is recreated through createNew(result), so the copy owns its own assessments. mOld and
     * mValuateNeededAssessment are not copied.
     */
    protected void fill(final HealthFundTP result) {
        requireLoaded();
        result.mEffectiveFrom= mEffectiveFrom;
        result.mEffectiveUntil= mEffectiveUntil;
        result.mValidFrom= mValidFrom;
        result.mValidUntil= mValidUntil;
        result.mShortDescription= mShortDescription;
        result.mLongDescription= mLongDescription;
        result.mAnswerBackEnum= mAnswerBackEnum;
        result.mTypeOfHealthFundEnum= mTypeOfHealthFundEnum;
        result.mStandardCompanyNumber= mStandardCompanyNumber;
        result.mStandardCompanyNumberSuccessor= mStandardCompanyNumberSuccessor;
        result.mStandardCompanyNumberValidUntil= mStandardCompanyNumberValidUntil;
        result.mAddress= mAddress;
        result.mContributionForPensionersPercentage= mContributionForPensionersPercentage;
        result.mContributionForPensionersPercentageEE= mContributionForPensionersPercentageEE;
        result.mContributionForPensionersPercentageER= mContributionForPensionersPercentageER;
        result.mPercentageGeneral= mPercentageGeneral;
        result.mPercentageReduced= mPercentageReduced;
        result.mPercentageIncreased= mPercentageIncreased;
        result.mPercentageGeneralEE= mPercentageGeneralEE;
        result.mPercentageReducedEE= mPercentageReducedEE;
        result.mPercentageIncreasedEE= mPercentageIncreasedEE;
        result.mPercentageGeneralER= mPercentageGeneralER;
        result.mPercentageReducedER= mPercentageReducedER;
        result.mPercentageIncreasedER= mPercentageIncreasedER;
        result.mDuesVHIGeneral= mDuesVHIGeneral;
        result.mDuesVHIReduced= mDuesVHIReduced;
        result.mDuesVHIIncreased= mDuesVHIIncreased;
        result.mDuesVHIGeneralGrant= mDuesVHIGeneralGrant;
        result.mDuesVHIReducedGrant= mDuesVHIReducedGrant;
        result.mDuesVHIIncreasedGrant= mDuesVHIIncreasedGrant;
        result.mDuesVNIGeneral= mDuesVNIGeneral;
        Assessment a;
        for (int i= 0; i < COUNT_ASSESSMENT; i++) {
            a= mAssessments[i];
            if (a != null) result.mAssessments[i]= a.createNew(result);
        }
        result.mVNIableForGrantGen= mVNIableForGrantGen;
        result.mAdministrateByUser= mAdministrateByUser;
        result.mHealthFundDAV= mHealthFundDAV;
        result.mU1Limitation= mU1Limitation;
        result.mU1RefundSocialInsuranceER= mU1RefundSocialInsuranceER;
        result.mU1RefundPercentageFact= mU1RefundPercentageFact;
        result.mU2LimittationMother= mU2LimittationMother;
        result.mU2LimitationProhibitionToEmploy= mU2LimitationProhibitionToEmploy;
        result.mU2RefundSocialInsuranceER= mU2RefundSocialInsuranceER;
        result.mU2RefundPercentageFact= mU2RefundPercentageFact;
        result.mAdditionalDues= mAdditionalDues;
        result.mAdditionalDuesEE= mAdditionalDuesEE;
        result.mAdditionalDuesER= mAdditionalDuesER;
        result.mAdditionalDuesValidFrom= mAdditionalDuesValidFrom;
        result.mCreditorId= mCreditorId;
    }

    /**
     * Returns the health fund Object.
     */
    public HealthFund getHealthFund() {
        // Getters call requireLoaded before reading. Setters do not, so they only overwrite the
        // field.
        requireLoaded();
        return mHealthFund;
    }

    public String getShortDescription() {
        requireLoaded();
        return mShortDescription;
    }

    public void setShortDescription(final String shortDescription) {
        mShortDescription= shortDescription;
    }
    
    public String getLongDescription() {
        requireLoaded();
        return mLongDescription;
    }

    public void setLongDescription(final String longDescription) {
        mLongDescription= longDescription;
    }
    
    public AnswerBackEnum getAnswerBackEnum() {
        requireLoaded();
        return mAnswerBackEnum;
    }

    public void setAnswerBackEnum(final AnswerBackEnum answerBackEnum) {
        mAnswerBackEnum= answerBackEnum;
    }

    public TypeOfHealthFundEnum getTypeOfHealthFundEnum() {
        requireLoaded();
        return mTypeOfHealthFundEnum;
    }

    public void setTypeOfHealthFundEnum(final TypeOfHealthFundEnum typeOfHealthFundEnum) {
        mTypeOfHealthFundEnum= typeOfHealthFundEnum;
    }
    
    
    public String getStandardCompanyNumber() {
        requireLoaded();
        return mStandardCompanyNumber;
    }

    public void setStandardCompanyNumber(final String standardCompanyNumber) {
        mStandardCompanyNumber= standardCompanyNumber;
    }

    public String getStandardCompanyNumberSuccessor() {
        requireLoaded();
        return mStandardCompanyNumberSuccessor;
    }

    public void setStandardCompanyNumberSuccessor(final String standardCompanyNumberSuccessor) {
        mStandardCompanyNumberSuccessor= standardCompanyNumberSuccessor;
    }
    
    public Date getStandardCompanyNumberValidUntil() {
        requireLoaded();
        return mStandardCompanyNumberValidUntil;
    }

    public void setStandardCompanyNumberValidUntil(final Date standardCompanyNumberValidUntil) {
        mStandardCompanyNumberValidUntil= standardCompanyNumberValidUntil;
    }

    public PostalAddress getAddress() {
        requireLoaded();
        return mAddress;
    }

    public void setAddress(final PostalAddress address) {
        mAddress= address;
    }

    public BigDecimal getContributionForPensionersPercentage() {
        requireLoaded();
        return mContributionForPensionersPercentage;
    }

    public void setContributionForPensionersPercentage(final BigDecimal value) {
        // The BigDecimal setters normalise their input through BigDecimalMapper.toBigDecimal. The
        // additional-dues setters further down store the raw value.
        mContributionForPensionersPercentage= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getContributionForPensionersPercentageEE() {
        requireLoaded();
        return mContributionForPensionersPercentageEE;
    }

    public void setContributionForPensionersPercentageEE(final BigDecimal value) {
        mContributionForPensionersPercentageEE= BigDecimalMapper.toBigDecimal(value);
    }

    public BigDecimal getContributionForPensionersPercentageER() {
        requireLoaded();
        return mContributionForPensionersPercentageER;
    }

    public void setContributionForPensionersPercentageER(final BigDecimal value) {
        mContributionForPensionersPercentageER= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getPercentageGeneral() {
        requireLoaded();
        return mPercentageGeneral;
    }

    public void setPercentageGeneral(final BigDecimal value) {
        mPercentageGeneral= BigDecimalMapper.toBigDecimal(value);
    }
    
    public void setPercentageReduced(final BigDecimal value) {
        mPercentageReduced= BigDecimalMapper.toBigDecimal(value);
    }

    public BigDecimal getPercentageReduced() {
        requireLoaded();
        return mPercentageReduced;
    }
    
    public BigDecimal getPercentageIncreased() {
        requireLoaded();
        return mPercentageIncreased;
    }

    public void setPercentageIncreased(final BigDecimal value) {
        mPercentageIncreased= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getPercentageGeneralEE() {
        requireLoaded();
        return mPercentageGeneralEE;
    }

    public void setPercentageGeneralEE(final BigDecimal value) {
        mPercentageGeneralEE= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getPercentageReducedEE() {
        requireLoaded();
        return mPercentageReducedEE;
    }

    public void setPercentageReducedEE(final BigDecimal value) {
        mPercentageReducedEE= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getPercentageIncreasedEE() {
        requireLoaded();
        return mPercentageIncreasedEE;
    }

    public void setPercentageIncreasedEE(final BigDecimal value) {
        mPercentageIncreasedEE= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getPercentageGeneralER() {
        requireLoaded();
        return mPercentageGeneralER;
    }

    public void setPercentageGeneralER(final BigDecimal value) {
        mPercentageGeneralER= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getPercentageReducedER() {
        requireLoaded();
        return mPercentageReducedER;
    }

    public void setPercentageReducedER(final BigDecimal value) {
        mPercentageReducedER= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getPercentageIncreasedER() {
        requireLoaded();
        return mPercentageIncreasedER;
    }

    public void setPercentageIncreasedER(final BigDecimal value) {
        mPercentageIncreasedER= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getDuesVHIGeneral() {
        requireLoaded();
        return mDuesVHIGeneral;
    }

    public void setDuesVHIGeneral(final BigDecimal value) {
        mDuesVHIGeneral= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getDuesVHIReduced() {
        requireLoaded();
        return mDuesVHIReduced;
    }
    
    public void setDuesVHIReduced(final BigDecimal value) {
        mDuesVHIReduced= BigDecimalMapper.toBigDecimal(value);
    }

    public BigDecimal getDuesVHIIncreased() {
        requireLoaded();
        return mDuesVHIIncreased;
    }

    public void setDuesVHIIncreased(final BigDecimal value) {
        mDuesVHIIncreased= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getDuesVHIGeneralGrant() {
        requireLoaded();
        return mDuesVHIGeneralGrant;
    }

    public void setDuesVHIGeneralGrant(final BigDecimal value) {
        mDuesVHIGeneralGrant= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getDuesVHIReducedGrant() {
        requireLoaded();
        return mDuesVHIReducedGrant;
    }

    public void setDuesVHIReducedGrant(final BigDecimal value) {
        mDuesVHIReducedGrant= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getDuesVHIIncreasedGrant() {
        requireLoaded();
        return mDuesVHIIncreasedGrant;
    }

    public void setDuesVHIIncreasedGrant(final BigDecimal value) {
        mDuesVHIIncreasedGrant= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getDuesVNIGeneral() {
        requireLoaded();
        return mDuesVNIGeneral;
    }

    public void setDuesVNIGeneral(final BigDecimal value) {
        mDuesVNIGeneral= BigDecimalMapper.toBigDecimal(value);
    }
    
    public BigDecimal getVNIableForGrantGen() {
        requireLoaded();
        return mVNIableForGrantGen;
    }

    public void setVNIableForGrantGen(final BigDecimal value) {
        mVNIableForGrantGen= BigDecimalMapper.toBigDecimal(value);
    }

    /**
     * Named accessors cover only slots 0-8. Slots 9-17 are reachable only through getAssessments
     * and the U1/U2 group methods.
     */
    public Assessment getAssessmentU11() {
        requireLoaded();
        return mAssessments[U1_1];
    }

    public void setAssessmentU11(final Assessment u11) {
        mAssessments[U1_1]= u11;
    }
    
    public Assessment getAssessmentU12() {
        requireLoaded();
        return mAssessments[U1_2];
    }

    public void setAssessmentU12(final Assessment u12) {
        mAssessments[U1_2]= u12;
    }
    
    public Assessment getAssessmentU13() {
        requireLoaded();
        return mAssessments[U1_3];
    }

    public void setAssessmentU13(final Assessment u13) {
        mAssessments[U1_3]= u13;
    }
    
    public Assessment getAssessmentU21() {
        requireLoaded();
        return mAssessments[U2_1];
    }

    public void setAssessmentU21(final Assessment u21) {
        mAssessments[U2_1]= u21;
    }
    
    public Assessment getAssessmentU22() {
        requireLoaded();
        return mAssessments[U2_2];
    }

    public void setAssessmentU22(final Assessment u22) {
        mAssessments[U2_2]= u22;
    }
    
    public Assessment getAssessmentU23() {
        requireLoaded();
        return mAssessments[U2_3];
    }

    public void setAssessmentU23(final Assessment u23) {
        mAssessments[U2_3]= u23;
    }
    
    public Assessment getAssessmentU31() {
        requireLoaded();
        return mAssessments[U3_1];
    }

    public void setAssessmentU31(final Assessment u31) {
        mAssessments[U3_1]= u31;
    }
    
    public Assessment getAssessmentU32() {
        requireLoaded();
        return mAssessments[U3_2];
    }

    public void setAssessmentU32(final Assessment u32) {
        mAssessments[U3_2]= u32;
    }
    
    public Assessment getAssessmentU33() {
        requireLoaded();
        return mAssessments[U3_3];
    }

    public void setAssessmentU33(final Assessment u33) {
        mAssessments[U3_3]= u33;
    }

    public boolean getAdministrateByUser() {
        requireLoaded();
        return mAdministrateByUser;
    }
    
    public void setAdministrateByUser(final boolean administrateByUser) {
        mAdministrateByUser= administrateByUser;
    }

    public HealthFund getHealthFundDAV() {
        requireLoaded();
        return mHealthFundDAV;
    }
    
    public void setHealthFundDAV(final HealthFund healthFundDAV) {
        mHealthFundDAV= healthFundDAV;
    }
    
    public boolean getU1Limitation() {
        requireLoaded();
        return mU1Limitation;
    }
    
    public void setU1Limitation(final boolean u1Limitation) {
        mU1Limitation= u1Limitation;
    }
    
    public RefundSIEREnum getU1RefundSocialInsuranceER() {
        requireLoaded();
        return mU1RefundSocialInsuranceER;
    }
    
    public void setU1RefundSocialInsuranceER(final RefundSIEREnum u1RefundSocialInsuranceER) {
        mU1RefundSocialInsuranceER= u1RefundSocialInsuranceER;
    }
    
    public BigDecimal getU1RefundPercentageFact() {
        requireLoaded();
        return mU1RefundPercentageFact;
    }
    
    public void setU1RefundPercentageFact(final BigDecimal u1RefundPercentageFact) {
        mU1RefundPercentageFact= BigDecimalMapper.toBigDecimal(u1RefundPercentageFact);
    }
    
    public boolean getU2LimittationMother() {
        requireLoaded();
        return mU2LimittationMother;
    }
    
    public void setU2LimittationMother(final boolean u2LimittationMother) {
        mU2LimittationMother= u2LimittationMother;
    }
    
    public boolean getU2LimitationProhibitionToEmploy() {
        requireLoaded();
        return mU2LimitationProhibitionToEmploy;
    }
    
    public void setU2LimitationProhibitionToEmploy(final boolean u2LimitationProhibitionToEmploy) {
        mU2LimitationProhibitionToEmploy= u2LimitationProhibitionToEmploy;
    }
    
    public RefundSIEREnum getU2RefundSocialInsuranceER() {
        requireLoaded();
        return mU2RefundSocialInsuranceER;
    }
    
    public void setU2RefundSocialInsuranceER(final RefundSIEREnum u2RefundSocialInsuranceER) {
        mU2RefundSocialInsuranceER= u2RefundSocialInsuranceER;
    }

    public BigDecimal getU2RefundPercentageFact() {
        requireLoaded();
        return mU2RefundPercentageFact;
    }
    
    public void setU2RefundPercentageFact(final BigDecimal u2RefundPercentageFact) {
        mU2RefundPercentageFact= BigDecimalMapper.toBigDecimal(u2RefundPercentageFact);
    }
    
    public BigDecimal getAdditionalDues() {
        requireLoaded();
        return mAdditionalDues;
    }
    
    public void setAdditionalDues(final BigDecimal additionalDues) {
        mAdditionalDues= additionalDues;
    }

    public BigDecimal getAdditionalDuesEE() {
        requireLoaded();
        return mAdditionalDuesEE;
    }
    
    public void setAdditionalDuesEE(final BigDecimal additionalDuesEE) {
        mAdditionalDuesEE= additionalDuesEE;
    }
        
    public BigDecimal getAdditionalDuesER() {
        requireLoaded();
        return mAdditionalDuesER;
    }
    
    public void setAdditionalDuesER(final BigDecimal additionalDuesER) {
        mAdditionalDuesER= additionalDuesER;
    }

    public Date getAdditionalDuesValidFrom() {
        requireLoaded();
        return mAdditionalDuesValidFrom;
    }
    
    public void setAdditionalDuesValidFrom(final Date additionalDuesValidFrom) {
        mAdditionalDuesValidFrom= additionalDuesValidFrom;
    }
    
    public String getCreditorId() {
        requireLoaded();
        return mCreditorId;
    }
    
    public void setCreditorId(final String creditorId) {
        mCreditorId= creditorId;
    }
    
    /**
     * Unlike the other getters, this does not call requireLoaded.
     */
    public boolean getValuateNeededAssessment() {
        return mValuateNeededAssessment;
    }
    
    public void setValuateNeededAssessment(boolean valuateNeededAssessment) {
        mValuateNeededAssessment= valuateNeededAssessment;
    }
    
    /**
     * Sets mOld and resets the assessment flag, then sets the inherited mValuateNeeded to true if
     * any listed value differs from old, and returns it. Descriptions, address, company numbers
     * and the answer-back and type enums are not compared. compareToOldAssessments returns true on
     * a difference, which is why it is negated.
     */
    public boolean compareToOld(final HealthFundTP old) {
        mOld= old;
        old.requireLoaded();
        mValuateNeededAssessment= false;
        if (PBigDecimalMapper.isEqual(old.mContributionForPensionersPercentage, mContributionForPensionersPercentage)
            && PBigDecimalMapper.isEqual(old.mContributionForPensionersPercentageEE, mContributionForPensionersPercentageEE)
            && PBigDecimalMapper.isEqual(old.mContributionForPensionersPercentageER, mContributionForPensionersPercentageER)
            && PBigDecimalMapper.isEqual(old.mPercentageGeneral, mPercentageGeneral)
            && PBigDecimalMapper.isEqual(old.mPercentageReduced, mPercentageReduced)
            && PBigDecimalMapper.isEqual(old.mPercentageIncreased, mPercentageIncreased)
            && PBigDecimalMapper.isEqual(old.mPercentageGeneralEE, mPercentageGeneralEE)
            && PBigDecimalMapper.isEqual(old.mPercentageReducedEE, mPercentageReducedEE)
            && PBigDecimalMapper.isEqual(old.mPercentageIncreasedEE, mPercentageIncreasedEE)
            && PBigDecimalMapper.isEqual(old.mPercentageGeneralER, mPercentageGeneralER)
            && PBigDecimalMapper.isEqual(old.mPercentageReducedER, mPercentageReducedER)
            && PBigDecimalMapper.isEqual(old.mPercentageIncreasedER, mPercentageIncreasedER)
            && PBigDecimalMapper.isEqual(old.mDuesVHIGeneral, mDuesVHIGeneral)
            && PBigDecimalMapper.isEqual(old.mDuesVHIReduced, mDuesVHIReduced)
            && PBigDecimalMapper.isEqual(old.mDuesVHIIncreased, mDuesVHIIncreased)
            && PBigDecimalMapper.isEqual(old.mDuesVHIGeneralGrant, mDuesVHIGeneralGrant)
            && PBigDecimalMapper.isEqual(old.mDuesVHIReducedGrant, mDuesVHIReducedGrant)
            && PBigDecimalMapper.isEqual(old.mDuesVHIIncreasedGrant, mDuesVHIIncreasedGrant)
            && PBigDecimalMapper.isEqual(old.mDuesVNIGeneral, mDuesVNIGeneral)
            && PBigDecimalMapper.isEqual(old.mVNIableForGrantGen, mVNIableForGrantGen)
            && !compareToOldAssessments(old)
            && old.mU1Limitation == mU1Limitation
            && old.mU1RefundSocialInsuranceER.value() == mU1RefundSocialInsuranceER.value()
            && PBigDecimalMapper.isEqual(old.mU1RefundPercentageFact, mU1RefundPercentageFact)
            && old.mU2LimittationMother == mU2LimittationMother
            && old.mU2LimitationProhibitionToEmploy == mU2LimitationProhibitionToEmploy
            && old.mU2RefundSocialInsuranceER.value() == mU2RefundSocialInsuranceER.value()
            && PBigDecimalMapper.isEqual(old.mU2RefundPercentageFact, mU2RefundPercentageFact)
            && PBigDecimalMapper.isEqual(old.mAdditionalDues, mAdditionalDues)
            && PBigDecimalMapper.isEqual(old.mAdditionalDuesEE, mAdditionalDuesEE)
            && PBigDecimalMapper.isEqual(old.mAdditionalDuesER, mAdditionalDuesER)
            && DateHelper.equal(old.mAdditionalDuesValidFrom, mAdditionalDuesValidFrom)) {
            mValuateNeeded= false;
        }
        else
            mValuateNeeded= true;

        return mValuateNeeded;
    }

    private boolean compareToOldAssessments(final HealthFundTP old) {
        // Example: mValidUntil before BEGIN_18_ASSESSMENTS means only slots 0-8 are compared.
        final int count= DateHelper.before(mValidUntil, BEGIN_18_ASSESSMENTS) ? 9 : 18;
        Assessment first, second;
        for (int i= 0; i < count; i++) {
            first= mAssessments[i];
            second= old.mAssessments[i];
            // Slots holding the same reference are equal. Otherwise a non-null assessment of this
            // slice decides through its own compareToOld.
            if (first != second) {
                if (first != null) {
                    if (first.compareToOld(second)) return true;
                }
            }
        }
        return false;
    }

    public final void makeSaveable() {
        // Each of these lifecycle methods runs the inherited step first and then passes it on to
        // every non-null assessment slot.
        super.makeSaveable();
        for (int i= 0; i < COUNT_ASSESSMENT; i++) {
            final Assessment a= mAssessments[i];
            if (a != null) a.makeSaveable();
        }
    }

    public final void makeReadOnly() {
        super.makeReadOnly();
        for (int i= 0; i < COUNT_ASSESSMENT; i++) {
            final Assessment a= mAssessments[i];
            if (a != null) a.makeReadOnly();
        }
    }

    public void registerForLastExecute() {
        super.registerForLastExecute();

        for (int i= 0; i < COUNT_ASSESSMENT; i++) {
            final Assessment a= mAssessments[i];
            if (a != null) a.registerForLastExecute();
        }
    }

    /** @return true, if there is at least one non-null, unempty assessment */
    public boolean assessmentsAvailable() {
        // Empty slots and assessments reporting isEmpty are ignored. One filled assessment is
        // enough to return true.
        for (int i= 0; i < COUNT_ASSESSMENT; i++) {
            final Assessment a= mAssessments[i];
            if (a != null && !a.isEmpty()) return true;
        }
        return false;
    }

	/**
	 * Setter of assessments.
	 * @param assessments static assessments Array, the undefined elements are set with null
	 */
	public void setAssessments(final Assessment[] assessments) {
		// A null input changes nothing. Each entry goes to slot serialNumber - 1: an entry with
		// serial number 4 at input index 0 lands in slot 3. Null entries and serial numbers
		// outside 1-18 are skipped, input beyond 18 entries is ignored, and slots that are not
		// addressed keep their earlier content.
		if (assessments == null) return;
		initAssessments();
		int sn;
		for (int i= 0; i < COUNT_ASSESSMENT; i++) {
			if (i == assessments.length) return;
			final Assessment a= assessments[i];
			if (a == null) continue;
			sn= a.getSerialNumber();
			if (sn < 1 || sn > COUNT_ASSESSMENT) continue;
			mAssessments[sn - 1]= a;
		}
	}
	
	/** @return the differences between <em>this</em> and the <code>other</code> */
	public List<Difference> differences(final HealthFundTP other) {
		return differences(other, new ArrayList<Difference>());
	}
	
	/** Adds the differences between <em>this</em> and the <code>other</code> to <code>result</code>. */
	public List<Difference> differences(final HealthFundTP other, final List<Difference> result) {
		// Removes a trailing space plus parenthesised digits from this fund's code before
		// comparing: "ABC (12)" becomes "ABC". The other fund's code is not trimmed.
		final String[] code= mHealthFund.getHealthFund().split("\\s[(]\\d{1,}[)]$");
		Difference.diffOne("mHealthFund", code[0], other.getHealthFund().getHealthFund(), result);
		// Uses reflection over the fields declared by the runtime class, static ones included.
		// Constants hold the same reference in both objects and are skipped by the identity test
		// below.
		final Field[] fields= getClass().getDeclaredFields();
		Object thisField, otherField;
		String fieldName;
		for (int i= 0; i < fields.length; i++) {
			thisField= fieldByReflexion(fields[i], this);
			otherField= fieldByReflexion(fields[i], other);
			fieldName= fields[i].getName();
			// The identity test uses ==, so equal values held in distinct objects still reach
			// Difference.diffOne, which decides whether a difference is recorded.
			if (thisField == otherField || isDifferenceIgnored(fieldName)) continue;
			if (fieldName.equals("mAddress")) Difference.diff(thisField, otherField, result);
			else if (fieldName.equals("mAnswerBackEnum"))
				Difference.diffOne(fieldName, mAnswerBackEnum.value(), other.mAnswerBackEnum.value(), result);
			else if (fieldName.equals("mTypeOfHealthFundEnum"))
				Difference.diffOne(fieldName, mTypeOfHealthFundEnum.value(), other.mTypeOfHealthFundEnum.value(), result);
			else if (fieldName.equals("mAssessments")) {
				// All 18 slots are compared through their value strings, whether empty or not.
				for (int j= 0; j < mAssessments.length; j++)
					Difference.diffOne(fieldName, Assessment.valueStringOf(mAssessments[j]),
						Assessment.valueStringOf(other.mAssessments[j]), result);
			}
			else Difference.diffOne(fieldName, thisField, otherField, result);
		}
		return result;
	}


	/**
	 * The fund link is handled separately before the loop, mOld is bookkeeping only, and the U1/U2
	 * refund settings never produce a difference.
	 */
	private boolean isDifferenceIgnored(final String fieldName) {
		return fieldName.equals("mHealthFund")
			|| fieldName.equals("mOld")
			|| fieldName.equals("mU1Limitation")
			|| fieldName.equals("mU1RefundSocialInsuranceER")
			|| fieldName.equals("mU1RefundPercentageFact")
			|| fieldName.equals("mU2LimittationMother")
			|| fieldName.equals("mU2LimitationProhibitionToEmploy")
			|| fieldName.equals("mU2RefundSocialInsuranceER")
			|| fieldName.equals("mU2RefundPercentageFact");
	}

	/**
	 * A field that cannot be read yields null instead of an exception.
	 */
	private Object fieldByReflexion(final Field field, final Object obj) {
		try {
			return field.get(obj);
		}
		catch (IllegalArgumentException | IllegalAccessException iae) {
		}
		return null;
	}

	/**
	 * Only the first assessment slot is included, next to the valid-from date, the general rate
	 * and the pensioners' rate.
	 */
	public String toString() {
		final StringBuffer b= new StringBuffer(256);
		b.append(getClass().getSimpleName());
		b.append('{').append(DateMapper.toString(mValidFrom));
		b.append(',').append(mPercentageGeneral);
		b.append(',').append(mContributionForPensionersPercentage);
		b.append(',').append(mAssessments[0]);
		b.append('}');
		return b.toString();
	}
	
	public String toStringKey() {
		final StringBuffer b= new StringBuffer(256);
		b.append(getClass().getSimpleName());
		b.append('{').append(mStandardCompanyNumber);
		// The raw Date is appended, not the DateMapper form used in toString.
		b.append(',').append(mValidFrom);
		b.append('}');
		return b.toString();
	}
	
	/**
	 * Does nothing without a social-insurance slice. For each of the three rates, a zero or null
	 * rate resets the rate and its EE and ER shares to 0.00 and leaves the dues as they were. A
	 * non-zero rate fills the due, grant and EE/ER shares from DuesHI at that rate. The VNI fields
	 * are filled afterwards.
	 */
	public void fillDues(SocialInsuranceTP si) {
		if (si == null) return;
		final DuesHI dh= new DuesHI(si, mPercentageGeneral, mAdditionalDues);
		//first general
		if (BigDecimalMapper.isZeroOrNull(mPercentageGeneral)) {
			mPercentageGeneral= new BigDecimal("0.00");
            mPercentageGeneralEE= new BigDecimal("0.00");
            mPercentageGeneralER= new BigDecimal("0.00");
		}
		else {
			// The same DuesHI object is switched between rates, so each block reads the results of
			// its own rate only.
			dh.setPercentage(mPercentageGeneral);
			mDuesVHIGeneral= dh.getDuesVHI();
			mDuesVHIGeneralGrant= dh.getDuesVHIGrant();
			mPercentageGeneralEE= dh.getPercentageEE();
			mPercentageGeneralER= dh.getPercentageER();
		}
		//second ermaessigt
		if (BigDecimalMapper.isZeroOrNull(mPercentageReduced)) {
			mPercentageReduced= new BigDecimal("0.00");
            mPercentageReducedEE= new BigDecimal("0.00");
            mPercentageReducedER= new BigDecimal("0.00");
		}
		else {
			dh.setPercentage(mPercentageReduced);
			mDuesVHIReduced= dh.getDuesVHI();
			mDuesVHIReducedGrant= dh.getDuesVHIGrant();
			mPercentageReducedEE= dh.getPercentageEE();
			mPercentageReducedER= dh.getPercentageER();
		}
		//third erhoeht
		if (BigDecimalMapper.isZeroOrNull(mPercentageIncreased)) {
			mPercentageIncreased= new BigDecimal("0.00");
            mPercentageIncreasedEE= new BigDecimal("0.00");
            mPercentageIncreasedER= new BigDecimal("0.00");
		}
		else {
			dh.setPercentage(mPercentageIncreased);
			mDuesVHIIncreased= dh.getDuesVHI();
			mDuesVHIIncreasedGrant= dh.getDuesVHIGrant();
			mPercentageIncreasedEE= dh.getPercentageEE();
			mPercentageIncreasedER= dh.getPercentageER();
		}
		// For social-insurance slices before this date, the VNI due takes the VNI-able-for-grant
		// value as well. Otherwise it takes HealthFund.getDuesVNI.
		if (DateHelper.before(si.getValidFrom(), new VDate(2005, 0, 1).getDate())) {
            setDuesVNIGeneral(HealthFund.getVNIableForGrant(si));
            setVNIableForGrantGen(HealthFund.getVNIableForGrant(si));
		}
        else {
          setDuesVNIGeneral(HealthFund.getDuesVNI(si));
          setVNIableForGrantGen(HealthFund.getVNIableForGrant(si));
        }
	}
	
	/**
	 * Relies on compareToOld having set mOld. Without mOld, every number is checked, and otherwise
	 * only numbers that changed are. A missing successor number ends the method after the main
	 * number.
	 */
	public void alertEmployerNumberHealthFund(final ExceptionHolder exceptionHolder) {
		if (mOld == null 
				|| !mStandardCompanyNumber.equals(mOld.mStandardCompanyNumber))
			alertEmployerNumberHealthFund(mStandardCompanyNumber, exceptionHolder);
		if (StringMapper.isNullString(mStandardCompanyNumberSuccessor)) return;
		if (mOld == null 
				|| !mStandardCompanyNumberSuccessor.equals(mOld.mStandardCompanyNumberSuccessor)) {
			alertEmployerNumberHealthFund(mStandardCompanyNumberSuccessor, exceptionHolder);
		}
	}
	
	/**
	 * Up to four independent lookups at this slice's dates. The number must appear in the ITSG
	 * health-fund data, and it may not appear as an employer number of a plant, of a company or of
	 * an employee insurance. Each hit calls setException in that order.
	 */
	public void alertEmployerNumberHealthFund(final String number, final ExceptionHolder exceptionHolder) {
		if (HealthFundTPItsgPersistencyManager.getRowCount(filters("stdcompanyno",number)) == 0)
			exceptionHolder.setException(HealthFundExceptionMapper.makeMissGkvCompanyNumberDomainException());
		Criterion filters= filters("employernumber", number);
	    if (PlantEmploymentOfficePersistencyManager.getRowCount(filters) != 0)
	    	exceptionHolder.setException(HealthFundExceptionMapper.makeIsEmployerNumberInPlantDomainException());
	    if (CompanyEmploymentOfficePersistencyManager.getRowCount(filters) != 0)
	    	exceptionHolder.setException(HealthFundExceptionMapper.makeIsEmployerNumberInCompanyDomainException());
	    if (getIInsurancePM().getRowCount(filters("diffemployernumber", number)) != 0)
	    	exceptionHolder.setException(HealthFundExceptionMapper.makeIsEmployerNumberInEmployeeDomainException());
	}
	
	/**
	 * The criterion core.
	 * @param field criterion field
	 * @param value criterion value
	 * @return the filter
	 */
	private Criterion filters(final String field, final String value) {
		// Matches rows whose effective and valid ranges contain this slice's effective-from and
		// valid-from dates. Bounds are inclusive and the dates are compared as DateMapper strings.
		final String effectiveTimePoint= DateMapper.toString(mEffectiveFrom);
		final String validTimePoint= DateMapper.toString(mValidFrom);
		return Restrictions.conjunction(new Criterion[] {
			Restrictions.eq(field, value), 
			Restrictions.le("effectivefrom", effectiveTimePoint),
			Restrictions.ge("effectiveuntil", effectiveTimePoint),
			Restrictions.le("validfrom", validTimePoint),
			Restrictions.ge("validuntil", validTimePoint)
		});
	}
	/**
	 * New, empty assessments are made read-only rather than removed, so they stay in their slots.
	 */
	public void destroyEmptyAssessments() {
		for (int i= 0; i < mAssessments.length; i++) {
			final Assessment a= mAssessments[i];
			if (a != null && a.isEmpty() && a.isNew())
				a.makeReadOnly();
		}
	}
	
	/**
	 * Unlike setAssessments, this places each entry by its input index, not by its serial number.
	 * Missing slots get a new Assessment owned by this slice, and only the serial number, refund
	 * and submit percentages are copied into it.
	 */
	public void fillAssessments(final Assessment[] assessments) {
		if (assessments == null) return;
		initAssessments();
		for (int i= 0; i < COUNT_ASSESSMENT; i++) {
			if (i == assessments.length) return;
			final Assessment a= assessments[i];
			if (a == null) continue;
			if (mAssessments[i] == null) mAssessments[i]= new Assessment(this);
			mAssessments[i].setSerialNumber(a.getSerialNumber());
			mAssessments[i].setRefundPercentage(a.getRefundPercentage());
			mAssessments[i].setSubmitPercentage(a.getSubmitPercentage());
		}
	}
	
	/**
	 * True when no DEUV recipient row references this fund with both effective-until and
	 * valid-until at the maximum date.
	 */
	public boolean isUnused() {
		requireLoaded();
		final String max= VDate.getDateMaxAsString();
		final String oidHealthFund= mHealthFund.getObjectid();
		return DEUVRecipientTPPersistencyManager.getRowCount(
				Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("oidhealthfund", oidHealthFund),
					Restrictions.eq("effectiveuntil", max),
					Restrictions.eq("validuntil", max),
				})
		) == 0;
	}
	
	/**
	 * Returns slots 0, 1, 2, 9, 10 and 11 in that order. Empty slots appear as null.
	 */
	public Assessment[] getAssessmentsU1() {
		final Assessment[] assessments= new Assessment[6];
		int j= 0;
		for (int i= 0; i < 3; i++)
			assessments[j++]= mAssessments[i];
		// 18 Assessments?
		if (j > mAssessments.length) return assessments;
		for (int i= 9; i < 12; i++)
			assessments[j++]= mAssessments[i];
		return assessments;
	}

	/**
	 * Returns slots 3, 4, 5, 12, 13 and 14 in that order. Empty slots appear as null.
	 */
	public Assessment[] getAssessmentsU2() {
		final Assessment[] assessments= new Assessment[6];
		int j= 0;
		for (int i= 3; i < 6; i++)
			assessments[j++]= mAssessments[i];
		// 18 Assessments?
		if (j > mAssessments.length) return assessments;
		// Slots 12 to 14 are added.
		for (int i= 12; i < 15; i++)
			assessments[j++]= mAssessments[i];
		return assessments;
	}

	public String getRootDomainKey() {
		return getHealthFund().getDomainKey();
	}

	public String getNaturalLanguageClassName() {
		return "Krankenkasse";
	}

	/**
	 * True only at the first slice with a successor number, meaning old exists and has none.
	 */
	public boolean isFusionReminder(final HealthFundTP old) {
		return (hasSuccessor() && (old != null && ! old.hasSuccessor()));
	}
	
	/**
	 * Both the successor number and its valid-until date must be present.
	 */
	public boolean hasSuccessor() {
		requireLoaded();
		return ((! StringMapper.isNullString(mStandardCompanyNumberSuccessor)) && mStandardCompanyNumberValidUntil != null);
	}
	
	/**
	 * Builds a single-task reminder for the session user in that user's to-do folder. The reminder
	 * is due on the date the company number ends. The note is cut to 253 characters.
	 */
	public void createFusionReminder() {
		TaskReminder reminder= new TaskReminder();
		final User user= userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode());
		reminder.setCreator(user);
		TaskFolder todoFolder= TaskFolderPersistencyManager.getTodoFolder(user.getObjectid());
		reminder.setCreatorFolder(todoFolder);
		reminder.setRecipient(user);
		reminder.setRecipientFolder(todoFolder);
		final String name= "Krankenkassenfusion, neue Betriebsnummer verwenden";
		reminder.setName(name);
		final String message= "Die Krankenkasse " + mShortDescription + " geht in einer Fusion auf. \r\n"
				+ "\r\n"
				+ "Statt der Betriebsnummer " + mStandardCompanyNumber + " soll nach dem " + DateMapper.toDDMMYYYYPointSeparationString(mStandardCompanyNumberValidUntil) + " die Betriebsnummer " + mStandardCompanyNumberSuccessor + " verwendet werden. \r\n"
				+ "\r\n"
				+ "Überprüfen Sie bitte ebenfalls die Umlageprozentsätze und passen Sie diese ggf. an.";
		reminder.setNote(StringMapper.maxLength(message, 253));
		reminder.setIsDone(false);
		reminder.setRecurringTask(null);
		reminder.setTaskType(TaskReminderType.SINGLE);
		reminder.setDueDate(mStandardCompanyNumberValidUntil);
		reminder.setEntryDate(DateHelper.today());
		// When the user has enabled reminders for deputizing, each of the user's deputies gets an
		// equivalent reminder in the deputy's own to-do folder.
		if (user.getTRgeneratingForDeputizing()) {
			final List<User> deputizings= userPersistencyManager.getDeputizings(user);
			for (final User each : deputizings) {
				reminder= new TaskReminder();
				reminder.setCreator(each);
				todoFolder= TaskFolderPersistencyManager.getTodoFolder(each.getObjectid());
				reminder.setCreatorFolder(todoFolder);
				reminder.setRecipient(each);
				reminder.setRecipientFolder(todoFolder);
				reminder.setName(name);
				reminder.setNote(StringMapper.maxLength(message, 253));
				reminder.setIsDone(false);
				reminder.setRecurringTask(null);
				reminder.setTaskType(TaskReminderType.SINGLE);
				reminder.setDueDate(mStandardCompanyNumberValidUntil);
				reminder.setEntryDate(DateHelper.today());
			}
		}
	}

	/**
	 * Fetched from UtilitiesManager on every call rather than held in a field.
	 */
	private IInsurancePersistencyManager getIInsurancePM() {
		return UtilitiesManager.getBean("insurancePersistencyManager",
				IInsurancePersistencyManager.class);
	}
}
