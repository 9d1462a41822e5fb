/*
 * Holds one dated social insurance period of an employee, with health, nursing, pension and
 * unemployment dues data, age part-time, pension payment, birth, address and occupation values.
 * Getters call the inherited requireLoaded before returning a field, while setters assign
 * directly. load, saveImpl and deleteImpl hand the object to static methods of
 * InsurancePersistencyManager. createNew copies every instance field and the inherited period
 * bounds into a fresh record for the same employee. The derived answers (occupation key and
 * description, missing dues groups, pension balance difference, KVdR check) read only this record,
 * its occupation and, for the balance test, one other record.
 */
package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.personnel.domain.employee.insurance.mapper.OrphanBenefitEnum;
import com.dravodor.personnel.domain.employee.insurance.mapper.ExclusionFactsEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.insurance.mapper.DemandOfFreeAmountEnum;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModel;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroup;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLong;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.socialinsurancestatus.SocialInsuranceStatus;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The effective and validity bounds (mEffectiveFrom, mEffectiveUntil, mValidFrom, mValidUntil),
 * requireLoaded, protocol and checkDates come from the timed base. The same base receives PRIORITY
 * in each constructor, and the persistence hooks, createNew, checkAttributes and the two name
 * methods override inherited members.
 */
public class Insurance extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Handed to the superclass by each of the three constructors, so every Insurance object
	 * reports the same value 40.
	 */
	private static final int PRIORITY = 40;

	/**
	 * Public, static and not final, so it is one shared value for the whole class that any code
	 * may reassign; createNew does not touch it, since it belongs to no single record.
	 */
	public static Date START_OF_DISABILTTY_CERTICATE;
	private String mAddressaddendum;
	private AgePartTimeModel mAgePartTimeModel;
	private BigDecimal mAnnaulEarningsGLZ;
	/**
	 * Enum fields such as this one stay null until set, and nothing in this class falls back to a
	 * default constant when a caller reads them.
	 */
	private AssessmentDutyEnum mAssessmentDuty;
	private HealthFund mAssessmentHealthFund;
	private BigDecimal mBaseRatePrivateInsurance;
	private Date mBeginAgePartTime;
	private String mBeginCapitalPayment;
	private Date mBeginKVDR;
	private Date mBeginWorkExemption;
	private String mCapitalPayment;
	/**
	 * Primitive int fields hold 0 when never set, while the BigDecimal, Date, String, enum and
	 * reference fields hold null.
	 */
	private int mChangePersonnelnumber;
	private ChoiseOfDuesHIEnum mChoiseOfDuesHI;
	private ChoiseOfDuesNIEnum mChoiseOfDuesNI;
	private String mCompanyKeyOfReplacer;
	/**
	 * The three contribution scale enums are stored as constants. Their numbers come from
	 * ordinal(), and from_int indexes values(), so the constant order in each enum decides which
	 * stored number maps back to which constant.
	 */
	private ContributionScaleVHIEnum mContScaleVHI;
	private ContributionScaleVNIEnum mContScaleVNI;
	private ContributionScalePHIEnum mContributionScalePHI;
	private boolean mDEUVAdviceable;
	private Date mDateCapitalPayment;
	private Date mDateNoExemptionPF;
	private Date mDateOfPensionBalance;
	private Date mDateOfReceipt;
	private Date mDateOfReceiptKVdR;
	private Date mDateOfferForExemptionFromPI;
	/**
	 * Primitive boolean fields start as false, so an unset flag cannot be told apart from one set
	 * to false.
	 */
	private boolean mDecreaseOfDuesInReducedHours;
	private DemandOfFreeAmountEnum mDemandOfFreeAmount;
	private boolean mDifferentPensionschemeSetting;
	private String mDomicile;
	/**
	 * The four own dues groups (health, nursing, pension, unemployment) are what missBgs tests
	 * against 0. The matching OfOther groups are kept separately and take no part in that test.
	 */
	private int mDuesGroupHI;
	private int mDuesGroupHIOfOther;
	private int mDuesGroupNI;
	private int mDuesGroupNIOfOther;
	private int mDuesGroupPI;
	private int mDuesGroupPIOfOther;
	private int mDuesGroupUI;
	private int mDuesGroupUIOfOther;
	/**
	 * Kept as its own String next to the int groups; setting an int group does not update it, nor
	 * does setting it change the ints.
	 */
	private String mDuesGroups;
	private BigDecimal mDuesHI;
	private BigDecimal mDuesNI;
	private int mERAllowancePHI;
	private int mERAllowancePNI;
	private int mERAllowanceVHI;
	private int mERAllowanceVNI;
	private boolean mERPaysNISurcharge;
	private BigDecimal mERallowanceHIFarm;
	private BigDecimal mERallowanceNIFarm;
	private int mEducation;
	/**
	 * Set by the employee constructor or by setEmployee. The object id and read-only constructors
	 * leave it null, and getRootDomainKey then answers null instead of throwing.
	 */
	private Employee mEmployee;
	private BigDecimal mEmployersAllowance;
	private Date mEndAgePartTime;
	private Date mEndKVDR;
	private String mEuInsuranceNo;
	private State mEuStateOfBirth;
	private String mEuStateOfBirthKey;
	private ExclusionFactsEnum mExclusionFacts;
	private ExclusionFactsEnum mExclusionFactsCapital;
	private String mFirstname;
	private BigDecimal mFreeAmount;
	private boolean mFreeingOfERDuesUI;
	private String mGroupKeyOfOther;
	private HealthFund mHealthFund;
	/**
	 * A KVdR health fund here together with a non-null mStartOfPensionPayment is the combination
	 * that specialcheckKVdRandVBZ turns into an exception.
	 */
	private HealthFund mHealthFundKVdR;
	private boolean mHealthFundLKK;
	private boolean mIncreasedDuesMinersPISheme;
	private boolean mInsGOfOther;
	private boolean mInsolvencyDuty;
	private HealthFund mInsolvencyHealthFund;
	private String mInsuranceNo;
	private boolean mIsNoPensionForPar229Capital;
	private boolean mIsNoPensionForParagraph229;
	private HealthFund mLegalHealthFund;
	private BigDecimal mLegalPension;
	private BigDecimal mLimitOfDues;
	private int mManPowerProvision;
	private boolean mMangingDirector;
	private String mMembershipKVdR;
	/**
	 * Its setter, like setRemittance, assigns without going through protocol.
	 */
	private ModeOfCalculationEnum mModeOfCalculation;
	private ModeOfPensionEnum mModeOfPension;
	private boolean mMonthlyMinimum;
	private MultipleIncomeEnum mMultipleIncome;
	private MultiplyEmploymentEnum mMultiplyEmployment;
	private boolean mNIChildEducation;
	private boolean mNIChildOfEducKVdR;
	private String mNameAffixAtBirth;
	private String mNameAtBirth;
	private String mNamePrefixAtBirth;
	private State mNationality;
	private String mNoExcemptionOfInsuranceSGBVI;
	private boolean mNoExemptionPF;
	private boolean mNoRegistrationKVDR;
	private Occupation mOccupation;
	private OccupationGroup mOccupationGroup;
	/**
	 * Source of getOccupationDescription and getOccupationKey; when this is null, both return null
	 * without any time-point lookup.
	 */
	private OccupationLong mOccupationLong;
	private boolean mOfferForExemptionFromPI;
	private boolean mOldLowWageArea;
	private OrphanBenefitEnum mOrphanBenefit;
	private boolean mPIRehabResponsible;
	/**
	 * Compared, together with mDateOfPensionBalance, by isPensionBalanceDifferent.
	 */
	private Date mPensionBalanceTriggerDate;
	private BigDecimal mPercentageMinNetIncome;
	private BigDecimal mPercentagePIIncrease;
	private int mPersonGroup;
	private int mPersonnelnumberReplacer;
	private String mPlaceOfBirth;
	private int mPositionOfJob;
	private String mPostalCode;
	private String mPpMembershipNumber;
	private boolean mPrivateHI;
	private boolean mPrivateNI;
	private String mProcessNo;
	private int mProfessionalEducation;
	private Recipient mRecipient;
	private RemittanceEnum mRemittance;
	private String mRecipientPHI;
	private String mReferenceNumberHealthFund;
	private String mReferenceNumberHealthFundCapitalPayment;
	private String mReferenceNumberZahls;
	private String mReferenceNumberZahlsCapitalPayment;
	private Date mRegistrSIidCard;
	private SocialInsuranceStatus mSIStatus;
	private boolean mSIidCard;
	private int mSchoolLeaving;
	private String mSeasonalworker;
	private SpecialCategoryEnum mSpecialCategoryOfPersons;
	private boolean mSpecialChecks;
	private Date mStartOfPensionPayment;
	private boolean mStartOfPensionWith65;
	private StatusCodeEnum mStatusCode;
	private String mStatusCodeDEUV;
	private String mStreet;
	private String mStreetNumber;
	private String mSurname;
	private BigDecimal mTotalDues;
	private BigDecimal mTotalRateToPHI;
	private BigDecimal mTotalRateToPNI;
	private TypeAgePartTimeEnum mTypeAgePartTime;
	private int mTypeOfContract;
	private int mTypeOfPension;
	private boolean mUseAgePartTime;
	private boolean mUseTransitionBy31122022;


	/**
	 * Starts a new period for the given employee. createNew builds its copy through here, so the
	 * copy gets no object id from the record it was copied from.
	 */
	public Insurance(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Addresses an existing record by object id. No field of this class is filled here, so
	 * mEmployee and every other field keep their defaults until assigned.
	 */
	public Insurance(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Protected, so it is open to subclasses and this package; the flag goes unchanged to the base
	 * constructor.
	 */
	protected Insurance(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public Insurance createNew() {
		// Runs before any field is read, so the copy starts from this record's values and not from
		// the defaults of an object created by id.
		requireLoaded();
		Insurance copy = new Insurance(mEmployee);
		// The four inherited period bounds are copied first, so the new record covers exactly the
		// same period until the caller moves its bounds.
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		// Plain field assignments: Date, BigDecimal and referenced objects such as funds,
		// occupations and states are shared, not cloned, so changing a shared Date in place alters
		// both records.
		copy.mAddressaddendum = mAddressaddendum;
		copy.mAgePartTimeModel = mAgePartTimeModel;
		copy.mAnnaulEarningsGLZ = mAnnaulEarningsGLZ;
		copy.mAssessmentDuty = mAssessmentDuty;
		copy.mAssessmentHealthFund = mAssessmentHealthFund;
		copy.mBaseRatePrivateInsurance = mBaseRatePrivateInsurance;
		copy.mBeginAgePartTime = mBeginAgePartTime;
		copy.mBeginCapitalPayment = mBeginCapitalPayment;
		copy.mBeginKVDR = mBeginKVDR;
		copy.mBeginWorkExemption = mBeginWorkExemption;
		copy.mCapitalPayment = mCapitalPayment;
		copy.mChangePersonnelnumber = mChangePersonnelnumber;
		copy.mChoiseOfDuesHI = mChoiseOfDuesHI;
		copy.mChoiseOfDuesNI = mChoiseOfDuesNI;
		copy.mCompanyKeyOfReplacer = mCompanyKeyOfReplacer;
		copy.mContScaleVHI = mContScaleVHI;
		copy.mContScaleVNI = mContScaleVNI;
		copy.mContributionScalePHI = mContributionScalePHI;
		copy.mDEUVAdviceable = mDEUVAdviceable;
		copy.mDateCapitalPayment = mDateCapitalPayment;
		copy.mDateNoExemptionPF = mDateNoExemptionPF;
		copy.mDateOfPensionBalance = mDateOfPensionBalance;
		copy.mDateOfReceipt = mDateOfReceipt;
		copy.mDateOfReceiptKVdR = mDateOfReceiptKVdR;
		copy.mDateOfferForExemptionFromPI = mDateOfferForExemptionFromPI;
		copy.mDecreaseOfDuesInReducedHours = mDecreaseOfDuesInReducedHours;
		copy.mDemandOfFreeAmount = mDemandOfFreeAmount;
		copy.mDifferentPensionschemeSetting = mDifferentPensionschemeSetting;
		copy.mDomicile = mDomicile;
		copy.mDuesGroupHI = mDuesGroupHI;
		copy.mDuesGroupHIOfOther = mDuesGroupHIOfOther;
		copy.mDuesGroupNI = mDuesGroupNI;
		copy.mDuesGroupNIOfOther = mDuesGroupNIOfOther;
		copy.mDuesGroupPI = mDuesGroupPI;
		copy.mDuesGroupPIOfOther = mDuesGroupPIOfOther;
		copy.mDuesGroupUI = mDuesGroupUI;
		copy.mDuesGroupUIOfOther = mDuesGroupUIOfOther;
		copy.mDuesGroups = mDuesGroups;
		copy.mDuesHI = mDuesHI;
		copy.mDuesNI = mDuesNI;
		copy.mERAllowancePHI = mERAllowancePHI;
		copy.mERAllowancePNI = mERAllowancePNI;
		copy.mERAllowanceVHI = mERAllowanceVHI;
		copy.mERAllowanceVNI = mERAllowanceVNI;
		copy.mERPaysNISurcharge = mERPaysNISurcharge;
		copy.mERallowanceHIFarm = mERallowanceHIFarm;
		copy.mERallowanceNIFarm = mERallowanceNIFarm;
		copy.mEducation = mEducation;
		copy.mEmployersAllowance = mEmployersAllowance;
		copy.mEndAgePartTime = mEndAgePartTime;
		copy.mEndKVDR = mEndKVDR;
		copy.mEuInsuranceNo = mEuInsuranceNo;
		copy.mEuStateOfBirth = mEuStateOfBirth;
		copy.mEuStateOfBirthKey = mEuStateOfBirthKey;
		copy.mExclusionFacts = mExclusionFacts;
		copy.mExclusionFactsCapital = mExclusionFactsCapital;
		copy.mFirstname = mFirstname;
		copy.mFreeAmount = mFreeAmount;
		copy.mFreeingOfERDuesUI = mFreeingOfERDuesUI;
		copy.mGroupKeyOfOther = mGroupKeyOfOther;
		copy.mHealthFund = mHealthFund;
		copy.mHealthFundKVdR = mHealthFundKVdR;
		copy.mHealthFundLKK = mHealthFundLKK;
		copy.mIncreasedDuesMinersPISheme = mIncreasedDuesMinersPISheme;
		copy.mInsGOfOther = mInsGOfOther;
		copy.mInsolvencyDuty = mInsolvencyDuty;
		copy.mInsolvencyHealthFund = mInsolvencyHealthFund;
		copy.mInsuranceNo = mInsuranceNo;
		copy.mIsNoPensionForPar229Capital = mIsNoPensionForPar229Capital;
		copy.mIsNoPensionForParagraph229 = mIsNoPensionForParagraph229;
		copy.mLegalHealthFund = mLegalHealthFund;
		copy.mLegalPension = mLegalPension;
		copy.mLimitOfDues = mLimitOfDues;
		copy.mManPowerProvision = mManPowerProvision;
		copy.mMangingDirector = mMangingDirector;
		copy.mMembershipKVdR = mMembershipKVdR;
		copy.mModeOfCalculation = mModeOfCalculation;
		copy.mModeOfPension = mModeOfPension;
		// mRemittance stands outside the alphabetical run of this block, but it is copied like
		// every other field.
		copy.mRemittance = mRemittance;
		copy.mMonthlyMinimum = mMonthlyMinimum;
		copy.mMultipleIncome = mMultipleIncome;
		copy.mMultiplyEmployment = mMultiplyEmployment;
		copy.mNIChildEducation = mNIChildEducation;
		copy.mNIChildOfEducKVdR = mNIChildOfEducKVdR;
		copy.mNameAffixAtBirth = mNameAffixAtBirth;
		copy.mNameAtBirth = mNameAtBirth;
		copy.mNamePrefixAtBirth = mNamePrefixAtBirth;
		copy.mNationality = mNationality;
		copy.mNoExcemptionOfInsuranceSGBVI = mNoExcemptionOfInsuranceSGBVI;
		copy.mNoExemptionPF = mNoExemptionPF;
		copy.mNoRegistrationKVDR = mNoRegistrationKVDR;
		copy.mOccupation = mOccupation;
		copy.mOccupationGroup = mOccupationGroup;
		copy.mOccupationLong = mOccupationLong;
		copy.mOfferForExemptionFromPI = mOfferForExemptionFromPI;
		copy.mOldLowWageArea = mOldLowWageArea;
		copy.mOrphanBenefit = mOrphanBenefit;
		copy.mPIRehabResponsible = mPIRehabResponsible;
		copy.mPensionBalanceTriggerDate = mPensionBalanceTriggerDate;
		copy.mPercentageMinNetIncome = mPercentageMinNetIncome;
		copy.mPercentagePIIncrease = mPercentagePIIncrease;
		copy.mPersonGroup = mPersonGroup;
		copy.mPersonnelnumberReplacer = mPersonnelnumberReplacer;
		copy.mPlaceOfBirth = mPlaceOfBirth;
		copy.mPositionOfJob = mPositionOfJob;
		copy.mPostalCode = mPostalCode;
		copy.mPpMembershipNumber = mPpMembershipNumber;
		copy.mPrivateHI = mPrivateHI;
		copy.mPrivateNI = mPrivateNI;
		copy.mProcessNo = mProcessNo;
		copy.mProfessionalEducation = mProfessionalEducation;
		copy.mRecipient = mRecipient;
		copy.mRecipientPHI = mRecipientPHI;
		copy.mReferenceNumberHealthFund = mReferenceNumberHealthFund;
		copy.mReferenceNumberHealthFundCapitalPayment = mReferenceNumberHealthFundCapitalPayment;
		copy.mReferenceNumberZahls = mReferenceNumberZahls;
		copy.mReferenceNumberZahlsCapitalPayment = mReferenceNumberZahlsCapitalPayment;
		copy.mRegistrSIidCard = mRegistrSIidCard;
		copy.mSIStatus = mSIStatus;
		copy.mSIidCard = mSIidCard;
		copy.mSchoolLeaving = mSchoolLeaving;
		copy.mSeasonalworker = mSeasonalworker;
		copy.mSpecialCategoryOfPersons = mSpecialCategoryOfPersons;
		copy.mSpecialChecks = mSpecialChecks;
		copy.mStartOfPensionPayment = mStartOfPensionPayment;
		copy.mStartOfPensionWith65 = mStartOfPensionWith65;
		copy.mStatusCode = mStatusCode;
		copy.mStatusCodeDEUV = mStatusCodeDEUV;
		copy.mStreet = mStreet;
		copy.mStreetNumber = mStreetNumber;
		copy.mSurname = mSurname;
		copy.mTotalDues = mTotalDues;
		copy.mTotalRateToPHI = mTotalRateToPHI;
		copy.mTotalRateToPNI = mTotalRateToPNI;
		copy.mTypeAgePartTime = mTypeAgePartTime;
		copy.mTypeOfContract = mTypeOfContract;
		copy.mTypeOfPension = mTypeOfPension;
		copy.mUseAgePartTime = mUseAgePartTime;
		// Every instance field is listed in this block. A field added to the class but not here
		// reaches the copy as null, 0 or false.
		copy.mUseTransitionBy31122022 = mUseTransitionBy31122022;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Validation here is only the inherited date check. None of this class's own fields is
		// tested, so values such as contribution scales, dues groups or percentages pass through
		// unchecked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// The key is the employee's domain key, so each record is grouped under its employee; with
		// no employee the answer is null.
		requireLoaded();
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		// A fixed literal, the same for every instance and independent of loading.
		return "Insurance";
	}

	/**
	 * Every getter follows this form: requireLoaded first, then the field itself. No copy is made,
	 * so a Date returned by one of them can be changed in place by the caller without passing any
	 * setter.
	 */
	public String getAddressaddendum() {
		requireLoaded();
		return mAddressaddendum;
	}

	public AgePartTimeModel getAgePartTimeModel() {
		requireLoaded();
		return mAgePartTimeModel;
	}

	public BigDecimal getAnnaulEarningsGLZ() {
		requireLoaded();
		return mAnnaulEarningsGLZ;
	}

	public AssessmentDutyEnum getAssessmentDuty() {
		requireLoaded();
		return mAssessmentDuty;
	}

	public HealthFund getAssessmentHealthFund() {
		requireLoaded();
		return mAssessmentHealthFund;
	}

	public BigDecimal getBaseRatePrivateInsurance() {
		requireLoaded();
		return mBaseRatePrivateInsurance;
	}

	public Date getBeginAgePartTime() {
		requireLoaded();
		return mBeginAgePartTime;
	}

	public String getBeginCapitalPayment() {
		requireLoaded();
		return mBeginCapitalPayment;
	}

	public Date getBeginKVDR() {
		requireLoaded();
		return mBeginKVDR;
	}

	public Date getBeginWorkExemption() {
		requireLoaded();
		return mBeginWorkExemption;
	}

	public String getCapitalPayment() {
		requireLoaded();
		return mCapitalPayment;
	}

	/**
	 * Returns 0 when no number was ever set, since the field is a primitive int.
	 */
	public int getChangePersonnelnumber() {
		requireLoaded();
		return mChangePersonnelnumber;
	}

	public ChoiseOfDuesHIEnum getChoiseOfDuesHI() {
		requireLoaded();
		return mChoiseOfDuesHI;
	}

	public ChoiseOfDuesNIEnum getChoiseOfDuesNI() {
		requireLoaded();
		return mChoiseOfDuesNI;
	}

	public String getCompanyKeyOfReplacer() {
		requireLoaded();
		return mCompanyKeyOfReplacer;
	}

	public ContributionScaleVHIEnum getContScaleVHI() {
		requireLoaded();
		return mContScaleVHI;
	}

	public ContributionScaleVNIEnum getContScaleVNI() {
		requireLoaded();
		return mContScaleVNI;
	}

	public ContributionScalePHIEnum getContributionScalePHI() {
		requireLoaded();
		return mContributionScalePHI;
	}

	public Date getDateCapitalPayment() {
		requireLoaded();
		return mDateCapitalPayment;
	}

	public Date getDateNoExemptionPF() {
		requireLoaded();
		return mDateNoExemptionPF;
	}

	public Date getDateOfPensionBalance() {
		requireLoaded();
		return mDateOfPensionBalance;
	}

	public Date getDateOfReceipt() {
		requireLoaded();
		return mDateOfReceipt;
	}

	public Date getDateOfReceiptKVdR() {
		requireLoaded();
		return mDateOfReceiptKVdR;
	}

	public Date getDateOfferForExemptionFromPI() {
		requireLoaded();
		return mDateOfferForExemptionFromPI;
	}

	public DemandOfFreeAmountEnum getDemandOfFreeAmount() {
		requireLoaded();
		return mDemandOfFreeAmount;
	}

	/**
	 * Boolean getters use two prefixes: get here and up to getUseTransitionBy31122022, and is from
	 * isDEUVAdviceable on. Callers must use the exact name each field has.
	 */
	public boolean getDifferentPensionschemeSetting() {
		requireLoaded();
		return mDifferentPensionschemeSetting;
	}

	public String getDomicile() {
		requireLoaded();
		return mDomicile;
	}

	/**
	 * Returns 0 for a group never set, which missBgs reads as missing.
	 */
	public int getDuesGroupHI() {
		requireLoaded();
		return mDuesGroupHI;
	}

	public int getDuesGroupHIOfOther() {
		requireLoaded();
		return mDuesGroupHIOfOther;
	}

	public int getDuesGroupNI() {
		requireLoaded();
		return mDuesGroupNI;
	}

	public int getDuesGroupNIOfOther() {
		requireLoaded();
		return mDuesGroupNIOfOther;
	}

	public int getDuesGroupPI() {
		requireLoaded();
		return mDuesGroupPI;
	}

	public int getDuesGroupPIOfOther() {
		requireLoaded();
		return mDuesGroupPIOfOther;
	}

	public int getDuesGroupUI() {
		requireLoaded();
		return mDuesGroupUI;
	}

	public int getDuesGroupUIOfOther() {
		requireLoaded();
		return mDuesGroupUIOfOther;
	}

	public String getDuesGroups() {
		requireLoaded();
		return mDuesGroups;
	}

	/**
	 * May return null when no amount was set, so callers doing BigDecimal arithmetic must check
	 * first.
	 */
	public BigDecimal getDuesHI() {
		requireLoaded();
		return mDuesHI;
	}

	public BigDecimal getDuesNI() {
		requireLoaded();
		return mDuesNI;
	}

	public int getERAllowancePHI() {
		requireLoaded();
		return mERAllowancePHI;
	}

	public int getERAllowancePNI() {
		requireLoaded();
		return mERAllowancePNI;
	}

	public int getERAllowanceVHI() {
		requireLoaded();
		return mERAllowanceVHI;
	}

	public int getERAllowanceVNI() {
		requireLoaded();
		return mERAllowanceVNI;
	}

	public boolean getERPaysNISurcharge() {
		requireLoaded();
		return mERPaysNISurcharge;
	}

	public BigDecimal getERallowanceHIFarm() {
		requireLoaded();
		return mERallowanceHIFarm;
	}

	public BigDecimal getERallowanceNIFarm() {
		requireLoaded();
		return mERallowanceNIFarm;
	}

	public int getEducation() {
		requireLoaded();
		return mEducation;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public BigDecimal getEmployersAllowance() {
		requireLoaded();
		return mEmployersAllowance;
	}

	public Date getEndAgePartTime() {
		requireLoaded();
		return mEndAgePartTime;
	}

	public Date getEndKVDR() {
		requireLoaded();
		return mEndKVDR;
	}

	public String getEuInsuranceNo() {
		requireLoaded();
		return mEuInsuranceNo;
	}

	public State getEuStateOfBirth() {
		requireLoaded();
		return mEuStateOfBirth;
	}

	public String getEuStateOfBirthKey() {
		requireLoaded();
		return mEuStateOfBirthKey;
	}

	public ExclusionFactsEnum getExclusionFacts() {
		requireLoaded();
		return mExclusionFacts;
	}

	public ExclusionFactsEnum getExclusionFactsCapital() {
		requireLoaded();
		return mExclusionFactsCapital;
	}

	public String getFirstname() {
		requireLoaded();
		return mFirstname;
	}

	public BigDecimal getFreeAmount() {
		requireLoaded();
		return mFreeAmount;
	}

	public boolean getFreeingOfERDuesUI() {
		requireLoaded();
		return mFreeingOfERDuesUI;
	}

	public String getGroupKeyOfOther() {
		requireLoaded();
		return mGroupKeyOfOther;
	}

	/**
	 * Several health fund references are kept side by side (this one, KVdR, assessment,
	 * insolvency, legal). Each getter returns its own field, and none falls back to another when
	 * its value is null.
	 */
	public HealthFund getHealthFund() {
		requireLoaded();
		return mHealthFund;
	}

	public HealthFund getHealthFundKVdR() {
		requireLoaded();
		return mHealthFundKVdR;
	}

	public boolean getInsolvencyDuty() {
		requireLoaded();
		return mInsolvencyDuty;
	}

	public HealthFund getInsolvencyHealthFund() {
		requireLoaded();
		return mInsolvencyHealthFund;
	}

	public String getInsuranceNo() {
		requireLoaded();
		return mInsuranceNo;
	}

	public boolean getIsNoPensionForPar229Capital() {
		requireLoaded();
		return mIsNoPensionForPar229Capital;
	}

	public boolean getIsNoPensionForParagraph229() {
		requireLoaded();
		return mIsNoPensionForParagraph229;
	}

	public HealthFund getLegalHealthFund() {
		requireLoaded();
		return mLegalHealthFund;
	}

	public BigDecimal getLegalPension() {
		requireLoaded();
		return mLegalPension;
	}

	public BigDecimal getLimitOfDues() {
		requireLoaded();
		return mLimitOfDues;
	}

	public int getManPowerProvision() {
		requireLoaded();
		return mManPowerProvision;
	}

	public boolean getMangingDirector() {
		requireLoaded();
		return mMangingDirector;
	}

	public String getMembershipKVdR() {
		requireLoaded();
		return mMembershipKVdR;
	}

	public ModeOfCalculationEnum getModeOfCalculation() {
		requireLoaded();
		return mModeOfCalculation;
	}

	/**
	 * Unlike the getter, this neither calls requireLoaded nor logs through protocol; the new value
	 * simply replaces the field.
	 */
	public void setModeOfCalculation(ModeOfCalculationEnum pModeOfCalculation) {
		mModeOfCalculation = pModeOfCalculation;
	}

	public ModeOfPensionEnum getModeOfPension() {
		requireLoaded();
		return mModeOfPension;
	}

	public MultipleIncomeEnum getMultipleIncome() {
		requireLoaded();
		return mMultipleIncome;
	}

	public MultiplyEmploymentEnum getMultiplyEmployment() {
		requireLoaded();
		return mMultiplyEmployment;
	}

	public boolean getNIChildEducation() {
		requireLoaded();
		return mNIChildEducation;
	}

	public boolean getNIChildOfEducKVdR() {
		requireLoaded();
		return mNIChildOfEducKVdR;
	}

	public String getNameAffixAtBirth() {
		requireLoaded();
		return mNameAffixAtBirth;
	}

	public String getNameAtBirth() {
		requireLoaded();
		return mNameAtBirth;
	}

	public String getNamePrefixAtBirth() {
		requireLoaded();
		return mNamePrefixAtBirth;
	}

	public State getNationality() {
		requireLoaded();
		return mNationality;
	}

	public String getNoExcemptionOfInsuranceSGBVI() {
		requireLoaded();
		return mNoExcemptionOfInsuranceSGBVI;
	}

	public boolean getNoExemptionPF() {
		requireLoaded();
		return mNoExemptionPF;
	}

	public boolean getNoRegistrationKVDR() {
		requireLoaded();
		return mNoRegistrationKVDR;
	}

	public Occupation getOccupation() {
		requireLoaded();
		return mOccupation;
	}

	/** The long description of the occupation (Taetigkeitsschluessel) in effect and valid at the time points. */
	public String getOccupationDescription(Date pDate0, Date pDate1) throws BusinessDomainException {
		requireLoaded();
		// With no long occupation set, the answer is null at once and no lookup is made.
		if (mOccupationLong == null) {
			return null;
		}
		// Both time points go straight to the lookup in the order given.
		OccupationLongTP tp = mOccupationLong.getOccupationLongTP(pDate0, pDate1);
		// A null TP, meaning no time portion matches the two points, gives null instead of a
		// description.
		return tp == null ? null : tp.getLongDescription();
	}

	public OccupationGroup getOccupationGroup() {
		requireLoaded();
		return mOccupationGroup;
	}

	/** The occupation key valid at the day (null: no occupation set or none valid then). */
	public String getOccupationKey(Date pDate0) throws BusinessDomainException {
		requireLoaded();
		if (mOccupationLong == null) {
			return null;
		}
		// The first time point is fixed at VDate.getDateMax(), and pDate0 takes the second place,
		// the one getOccupationDescription fills with pDate1, so only the second point varies
		// here.
		OccupationLongTP tp = mOccupationLong.getOccupationLongTP(VDate.getDateMax(), pDate0);
		// tp only decides whether a key is returned. The key itself comes from mOccupationLong,
		// not from tp, so it is the same string on every day for which some TP is found.
		return tp == null ? null : mOccupationLong.getOccupationKey();
	}

	public OccupationLong getOccupationLong() {
		requireLoaded();
		return mOccupationLong;
	}

	public boolean getOfferForExemptionFromPI() {
		requireLoaded();
		return mOfferForExemptionFromPI;
	}

	public OrphanBenefitEnum getOrphanBenefit() {
		requireLoaded();
		return mOrphanBenefit;
	}

	public boolean getPIRehabResponsible() {
		requireLoaded();
		return mPIRehabResponsible;
	}

	public Date getPensionBalanceTriggerDate() {
		requireLoaded();
		return mPensionBalanceTriggerDate;
	}

	public BigDecimal getPercentageMinNetIncome() {
		requireLoaded();
		return mPercentageMinNetIncome;
	}

	public BigDecimal getPercentagePIIncrease() {
		requireLoaded();
		return mPercentagePIIncrease;
	}

	public int getPersonGroup() {
		requireLoaded();
		return mPersonGroup;
	}

	public int getPersonnelnumberReplacer() {
		requireLoaded();
		return mPersonnelnumberReplacer;
	}

	public String getPlaceOfBirth() {
		requireLoaded();
		return mPlaceOfBirth;
	}

	public int getPositionOfJob() {
		requireLoaded();
		return mPositionOfJob;
	}

	public String getPostalCode() {
		requireLoaded();
		return mPostalCode;
	}

	public String getPpMembershipNumber() {
		requireLoaded();
		return mPpMembershipNumber;
	}

	public boolean getPrivateHI() {
		requireLoaded();
		return mPrivateHI;
	}

	public boolean getPrivateNI() {
		requireLoaded();
		return mPrivateNI;
	}

	public String getProcessNo() {
		requireLoaded();
		return mProcessNo;
	}

	public int getProfessionalEducation() {
		requireLoaded();
		return mProfessionalEducation;
	}

	public Recipient getRecipient() {
		requireLoaded();
		return mRecipient;
	}

	public String getRecipientPHI() {
		requireLoaded();
		return mRecipientPHI;
	}

	public String getReferenceNumberHealthFund() {
		requireLoaded();
		return mReferenceNumberHealthFund;
	}

	public String getReferenceNumberZahls() {
		requireLoaded();
		return mReferenceNumberZahls;
	}

	public String getReferenceNumberZahlsCapitalPayment() {
		requireLoaded();
		return mReferenceNumberZahlsCapitalPayment;
	}

	public Date getRegistrSIidCard() {
		requireLoaded();
		return mRegistrSIidCard;
	}

	public RemittanceEnum getRemittance() {
		requireLoaded();
		return mRemittance;
	}

	/**
	 * Assigns without protocol or requireLoaded, as setModeOfCalculation does.
	 */
	public void setRemittance(RemittanceEnum pRemittance) {
		mRemittance = pRemittance;
	}

	public SocialInsuranceStatus getSIStatus() {
		requireLoaded();
		return mSIStatus;
	}

	public boolean getSIidCard() {
		requireLoaded();
		return mSIidCard;
	}

	public int getSchoolLeaving() {
		requireLoaded();
		return mSchoolLeaving;
	}

	public String getSeasonalworker() {
		requireLoaded();
		return mSeasonalworker;
	}

	public SpecialCategoryEnum getSpecialCategoryOfPersons() {
		requireLoaded();
		return mSpecialCategoryOfPersons;
	}

	public boolean getSpecialChecks() {
		requireLoaded();
		return mSpecialChecks;
	}

	/**
	 * The returned Date is the stored object itself; together with a KVdR fund, a non-null value
	 * here makes specialcheckKVdRandVBZ throw.
	 */
	public Date getStartOfPensionPayment() {
		requireLoaded();
		return mStartOfPensionPayment;
	}

	public boolean getStartOfPensionWith65() {
		requireLoaded();
		return mStartOfPensionWith65;
	}

	public StatusCodeEnum getStatusCode() {
		requireLoaded();
		return mStatusCode;
	}

	/**
	 * A String kept next to the mStatusCode enum; neither is derived from the other.
	 */
	public String getStatusCodeDEUV() {
		requireLoaded();
		return mStatusCodeDEUV;
	}

	public String getStreet() {
		requireLoaded();
		return mStreet;
	}

	public String getStreetNumber() {
		requireLoaded();
		return mStreetNumber;
	}

	public String getSurname() {
		requireLoaded();
		return mSurname;
	}

	/**
	 * Returned as stored. It is not computed here from mDuesHI, mDuesNI or any other amount.
	 */
	public BigDecimal getTotalDues() {
		requireLoaded();
		return mTotalDues;
	}

	public BigDecimal getTotalRateToPHI() {
		requireLoaded();
		return mTotalRateToPHI;
	}

	public BigDecimal getTotalRateToPNI() {
		requireLoaded();
		return mTotalRateToPNI;
	}

	public TypeAgePartTimeEnum getTypeAgePartTime() {
		requireLoaded();
		return mTypeAgePartTime;
	}

	public int getTypeOfContract() {
		requireLoaded();
		return mTypeOfContract;
	}

	public int getTypeOfPension() {
		requireLoaded();
		return mTypeOfPension;
	}

	public boolean getUseAgePartTime() {
		requireLoaded();
		return mUseAgePartTime;
	}

	public boolean getUseTransitionBy31122022() {
		requireLoaded();
		return mUseTransitionBy31122022;
	}

	public boolean isDEUVAdviceable() {
		requireLoaded();
		return mDEUVAdviceable;
	}

	public boolean isDecreaseOfDuesInReducedHours() {
		requireLoaded();
		return mDecreaseOfDuesInReducedHours;
	}

	/**
	 * A flag kept apart from the health fund references; it is not derived from mHealthFund.
	 */
	public boolean isHealthFundLKK() {
		requireLoaded();
		return mHealthFundLKK;
	}

	public boolean isIncreasedDuesMinersPISheme() {
		requireLoaded();
		return mIncreasedDuesMinersPISheme;
	}

	public boolean isInsGOfOther() {
		requireLoaded();
		return mInsGOfOther;
	}

	public boolean isMonthlyMinimum() {
		requireLoaded();
		return mMonthlyMinimum;
	}

	public boolean isOldLowWageArea() {
		requireLoaded();
		return mOldLowWageArea;
	}

	/** Whether the pension balance (date and trigger date) differs from the other record's. */
	public boolean isPensionBalanceDifferent(Insurance pInsurance0) {
		requireLoaded();
		// pInsurance0 must not be null. Its dates are read through its own getters, so its
		// requireLoaded runs too. The answer is true as soon as either of the two date pairs is
		// unequal by DateHelper.equal.
		return !DateHelper.equal(mDateOfPensionBalance, pInsurance0.getDateOfPensionBalance())
				|| !DateHelper.equal(mPensionBalanceTriggerDate, pInsurance0.getPensionBalanceTriggerDate());
	}

	/** True when no dues group is set: health, pension, unemployment and nursing groups are all 0. */
	public boolean missBgs() {
		requireLoaded();
		// Example: HI 0, PI 1, UI 0, NI 0 gives false, because one group is set. The OfOther
		// groups and the mDuesGroups string play no part in the test.
		return mDuesGroupHI == 0 && mDuesGroupPI == 0 && mDuesGroupUI == 0 && mDuesGroupNI == 0;
	}

	public void setNIChildEducation(boolean pBoolean0) {
		// protocol must receive the old value before it is overwritten; swapping these two lines
		// would log the new value as the old one.
		protocol("NIChildEducation", mNIChildEducation, pBoolean0);
		mNIChildEducation = pBoolean0;
	}

	public void setNIChildOfEducKVdR(boolean pBoolean0) {
		protocol("NIChildOfEducKVdR", mNIChildOfEducKVdR, pBoolean0);
		mNIChildOfEducKVdR = pBoolean0;
	}

	public void setPostalCode(String pString0) {
		// Same order as the boolean setters: record the old and new String, then assign.
		protocol("PostalCode", mPostalCode, pString0);
		mPostalCode = pString0;
	}

	public void setReferenceNumberHealthFund(String pString0) {
		protocol("ReferenceNumberHealthFund", mReferenceNumberHealthFund, pString0);
		mReferenceNumberHealthFund = pString0;
	}

	public void setReferenceNumberHealthFundCapitalPayment(String pString0) {
		// Among the setters for the capital payment references, only this one goes through
		// protocol; setReferenceNumberZahlsCapitalPayment does not.
		protocol("ReferenceNumberHealthFundCapitalPayment", mReferenceNumberHealthFundCapitalPayment, pString0);
		mReferenceNumberHealthFundCapitalPayment = pString0;
	}

	public void setSpecialChecks(boolean pBoolean0) {
		protocol("SpecialChecks", mSpecialChecks, pBoolean0);
		mSpecialChecks = pBoolean0;
	}

	/**
	 * A KVdR health fund together with a start of pension payment (Versorgungsbezug) needs the
	 * pension coding of the tax record to be checked: raised as a hint.
	 */
	public void specialcheckKVdRandVBZ(Date pDate0, Date pDate1) throws BusinessDomainException {
		requireLoaded();
		// Only whether both fields are non-null decides the outcome; if either one is null, the
		// call returns without effect.
		if (mHealthFundKVdR != null && mStartOfPensionPayment != null) {
			// The exception is built by EmployeeExceptionMapper and thrown, so callers receive the
			// hint as a thrown exception, not as a return value.
			throw EmployeeExceptionMapper.makeKVDRandVBZDontCorrespondigDomainException();
		}
	}

	@Override
	protected void load() {
		// Loading is delegated to the static InsurancePersistencyManager.load, which receives this
		// object to fill.
		InsurancePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		// Storing, like loading and deleting, goes through static InsurancePersistencyManager
		// methods and not through the IInsurancePersistencyManager interface.
		InsurancePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		InsurancePersistencyManager.delete(this);
	}

	public String getReferenceNumberHealthFundCapitalPayment() {
		requireLoaded();
		return mReferenceNumberHealthFundCapitalPayment;
	}

	/**
	 * From here on the setters only assign: there is no requireLoaded, no protocol and no check of
	 * range, order or null.
	 */
	public void setAddressaddendum(String pAddressaddendum) {
		mAddressaddendum = pAddressaddendum;
	}

	public void setAnnaulEarningsGLZ(BigDecimal pAnnaulEarningsGLZ) {
		mAnnaulEarningsGLZ = pAnnaulEarningsGLZ;
	}

	public void setAssessmentDuty(AssessmentDutyEnum pAssessmentDuty) {
		mAssessmentDuty = pAssessmentDuty;
	}

	public void setAssessmentHealthFund(HealthFund pAssessmentHealthFund) {
		mAssessmentHealthFund = pAssessmentHealthFund;
	}

	public void setBaseRatePrivateInsurance(BigDecimal pBaseRatePrivateInsurance) {
		mBaseRatePrivateInsurance = pBaseRatePrivateInsurance;
	}

	/**
	 * Begin and end of age part-time are set independently, and no check keeps the begin before
	 * the end.
	 */
	public void setBeginAgePartTime(Date pBeginAgePartTime) {
		mBeginAgePartTime = pBeginAgePartTime;
	}

	public void setBeginCapitalPayment(String pBeginCapitalPayment) {
		mBeginCapitalPayment = pBeginCapitalPayment;
	}

	/**
	 * mBeginKVDR and mEndKVDR are likewise set apart, with no order check between them.
	 */
	public void setBeginKVDR(Date pBeginKVDR) {
		mBeginKVDR = pBeginKVDR;
	}

	public void setBeginWorkExemption(Date pBeginWorkExemption) {
		mBeginWorkExemption = pBeginWorkExemption;
	}

	public void setCapitalPayment(String pCapitalPayment) {
		mCapitalPayment = pCapitalPayment;
	}

	public void setChangePersonnelnumber(int pChangePersonnelnumber) {
		mChangePersonnelnumber = pChangePersonnelnumber;
	}

	/**
	 * Any constant, or null, is accepted and stored as given.
	 */
	public void setChoiseOfDuesHI(ChoiseOfDuesHIEnum pChoiseOfDuesHI) {
		mChoiseOfDuesHI = pChoiseOfDuesHI;
	}

	public void setChoiseOfDuesNI(ChoiseOfDuesNIEnum pChoiseOfDuesNI) {
		mChoiseOfDuesNI = pChoiseOfDuesNI;
	}

	public void setCompanyKeyOfReplacer(String pCompanyKeyOfReplacer) {
		mCompanyKeyOfReplacer = pCompanyKeyOfReplacer;
	}

	/**
	 * Accepts every constant, CSE_ERHOEHT included; no date rule is applied in this setter.
	 */
	public void setContScaleVHI(ContributionScaleVHIEnum pContScaleVHI) {
		mContScaleVHI = pContScaleVHI;
	}

	public void setContScaleVNI(ContributionScaleVNIEnum pContScaleVNI) {
		mContScaleVNI = pContScaleVNI;
	}

	public void setContributionScalePHI(ContributionScalePHIEnum pContributionScalePHI) {
		mContributionScalePHI = pContributionScalePHI;
	}

	public void setDEUVAdviceable(boolean pDEUVAdviceable) {
		mDEUVAdviceable = pDEUVAdviceable;
	}

	public void setDateCapitalPayment(Date pDateCapitalPayment) {
		mDateCapitalPayment = pDateCapitalPayment;
	}

	public void setDateNoExemptionPF(Date pDateNoExemptionPF) {
		mDateNoExemptionPF = pDateNoExemptionPF;
	}

	public void setDateOfPensionBalance(Date pDateOfPensionBalance) {
		mDateOfPensionBalance = pDateOfPensionBalance;
	}

	public void setDateOfReceipt(Date pDateOfReceipt) {
		mDateOfReceipt = pDateOfReceipt;
	}

	public void setDateOfReceiptKVdR(Date pDateOfReceiptKVdR) {
		mDateOfReceiptKVdR = pDateOfReceiptKVdR;
	}

	public void setDateOfferForExemptionFromPI(Date pDateOfferForExemptionFromPI) {
		mDateOfferForExemptionFromPI = pDateOfferForExemptionFromPI;
	}

	public void setDecreaseOfDuesInReducedHours(boolean pDecreaseOfDuesInReducedHours) {
		mDecreaseOfDuesInReducedHours = pDecreaseOfDuesInReducedHours;
	}

	public void setDemandOfFreeAmount(DemandOfFreeAmountEnum pDemandOfFreeAmount) {
		mDemandOfFreeAmount = pDemandOfFreeAmount;
	}

	public void setDifferentPensionschemeSetting(boolean pDifferentPensionschemeSetting) {
		mDifferentPensionschemeSetting = pDifferentPensionschemeSetting;
	}

	public void setDomicile(String pDomicile) {
		mDomicile = pDomicile;
	}

	/**
	 * Any int is accepted, negatives too. Only 0 has a meaning in this class, since missBgs treats
	 * it as unset.
	 */
	public void setDuesGroupHI(int pDuesGroupHI) {
		mDuesGroupHI = pDuesGroupHI;
	}

	public void setDuesGroupHIOfOther(int pDuesGroupHIOfOther) {
		mDuesGroupHIOfOther = pDuesGroupHIOfOther;
	}

	public void setDuesGroupNI(int pDuesGroupNI) {
		mDuesGroupNI = pDuesGroupNI;
	}

	public void setDuesGroupNIOfOther(int pDuesGroupNIOfOther) {
		mDuesGroupNIOfOther = pDuesGroupNIOfOther;
	}

	public void setDuesGroupPI(int pDuesGroupPI) {
		mDuesGroupPI = pDuesGroupPI;
	}

	public void setDuesGroupPIOfOther(int pDuesGroupPIOfOther) {
		mDuesGroupPIOfOther = pDuesGroupPIOfOther;
	}

	public void setDuesGroupUI(int pDuesGroupUI) {
		mDuesGroupUI = pDuesGroupUI;
	}

	public void setDuesGroupUIOfOther(int pDuesGroupUIOfOther) {
		mDuesGroupUIOfOther = pDuesGroupUIOfOther;
	}

	/**
	 * Stored as given; the four int groups are left untouched.
	 */
	public void setDuesGroups(String pDuesGroups) {
		mDuesGroups = pDuesGroups;
	}

	public void setDuesHI(BigDecimal pDuesHI) {
		mDuesHI = pDuesHI;
	}

	public void setDuesNI(BigDecimal pDuesNI) {
		mDuesNI = pDuesNI;
	}

	/**
	 * The four ER allowance fields are ints, while the two farm allowances further down are
	 * BigDecimal; none converts to another.
	 */
	public void setERAllowancePHI(int pERAllowancePHI) {
		mERAllowancePHI = pERAllowancePHI;
	}

	public void setERAllowancePNI(int pERAllowancePNI) {
		mERAllowancePNI = pERAllowancePNI;
	}

	public void setERAllowanceVHI(int pERAllowanceVHI) {
		mERAllowanceVHI = pERAllowanceVHI;
	}

	public void setERAllowanceVNI(int pERAllowanceVNI) {
		mERAllowanceVNI = pERAllowanceVNI;
	}

	public void setERPaysNISurcharge(boolean pERPaysNISurcharge) {
		mERPaysNISurcharge = pERPaysNISurcharge;
	}

	public void setERallowanceHIFarm(BigDecimal pERallowanceHIFarm) {
		mERallowanceHIFarm = pERallowanceHIFarm;
	}

	public void setERallowanceNIFarm(BigDecimal pERallowanceNIFarm) {
		mERallowanceNIFarm = pERallowanceNIFarm;
	}

	public void setEducation(int pEducation) {
		mEducation = pEducation;
	}

	/**
	 * Changes what getRootDomainKey returns; createNew hands this same employee to its copy.
	 */
	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setEmployersAllowance(BigDecimal pEmployersAllowance) {
		mEmployersAllowance = pEmployersAllowance;
	}

	public void setEndKVDR(Date pEndKVDR) {
		mEndKVDR = pEndKVDR;
	}

	public void setEuInsuranceNo(String pEuInsuranceNo) {
		mEuInsuranceNo = pEuInsuranceNo;
	}

	/**
	 * The key string and the State in mEuStateOfBirth are set apart, and neither setter updates
	 * the other.
	 */
	public void setEuStateOfBirthKey(String pEuStateOfBirthKey) {
		mEuStateOfBirthKey = pEuStateOfBirthKey;
	}

	public void setExclusionFacts(ExclusionFactsEnum pExclusionFacts) {
		mExclusionFacts = pExclusionFacts;
	}

	public void setExclusionFactsCapital(ExclusionFactsEnum pExclusionFactsCapital) {
		mExclusionFactsCapital = pExclusionFactsCapital;
	}

	public void setFirstname(String pFirstname) {
		mFirstname = pFirstname;
	}

	public void setFreeAmount(BigDecimal pFreeAmount) {
		mFreeAmount = pFreeAmount;
	}

	public void setGroupKeyOfOther(String pGroupKeyOfOther) {
		mGroupKeyOfOther = pGroupKeyOfOther;
	}

	public void setHealthFund(HealthFund pHealthFund) {
		mHealthFund = pHealthFund;
	}

	/**
	 * Feeds specialcheckKVdRandVBZ together with setStartOfPensionPayment.
	 */
	public void setHealthFundKVdR(HealthFund pHealthFundKVdR) {
		mHealthFundKVdR = pHealthFundKVdR;
	}

	public void setHealthFundLKK(boolean pHealthFundLKK) {
		mHealthFundLKK = pHealthFundLKK;
	}

	public void setIncreasedDuesMinersPISheme(boolean pIncreasedDuesMinersPISheme) {
		mIncreasedDuesMinersPISheme = pIncreasedDuesMinersPISheme;
	}

	public void setInsGOfOther(boolean pInsGOfOther) {
		mInsGOfOther = pInsGOfOther;
	}

	/**
	 * The flag and mInsolvencyHealthFund are set apart, so a true duty without a fund is accepted.
	 */
	public void setInsolvencyDuty(boolean pInsolvencyDuty) {
		mInsolvencyDuty = pInsolvencyDuty;
	}

	public void setInsolvencyHealthFund(HealthFund pInsolvencyHealthFund) {
		mInsolvencyHealthFund = pInsolvencyHealthFund;
	}

	public void setInsuranceNo(String pInsuranceNo) {
		mInsuranceNo = pInsuranceNo;
	}

	public void setIsNoPensionForPar229Capital(boolean pIsNoPensionForPar229Capital) {
		mIsNoPensionForPar229Capital = pIsNoPensionForPar229Capital;
	}

	public void setIsNoPensionForParagraph229(boolean pIsNoPensionForParagraph229) {
		mIsNoPensionForParagraph229 = pIsNoPensionForParagraph229;
	}

	public void setLegalHealthFund(HealthFund pLegalHealthFund) {
		mLegalHealthFund = pLegalHealthFund;
	}

	public void setLegalPension(BigDecimal pLegalPension) {
		mLegalPension = pLegalPension;
	}

	/**
	 * No comparison is made with mDuesHI, mDuesNI or mTotalDues.
	 */
	public void setLimitOfDues(BigDecimal pLimitOfDues) {
		mLimitOfDues = pLimitOfDues;
	}

	public void setManPowerProvision(int pManPowerProvision) {
		mManPowerProvision = pManPowerProvision;
	}

	public void setMangingDirector(boolean pMangingDirector) {
		mMangingDirector = pMangingDirector;
	}

	public void setMembershipKVdR(String pMembershipKVdR) {
		mMembershipKVdR = pMembershipKVdR;
	}

	public void setModeOfPension(ModeOfPensionEnum pModeOfPension) {
		mModeOfPension = pModeOfPension;
	}

	public void setMonthlyMinimum(boolean pMonthlyMinimum) {
		mMonthlyMinimum = pMonthlyMinimum;
	}

	public void setMultipleIncome(MultipleIncomeEnum pMultipleIncome) {
		mMultipleIncome = pMultipleIncome;
	}

	public void setMultiplyEmployment(MultiplyEmploymentEnum pMultiplyEmployment) {
		mMultiplyEmployment = pMultiplyEmployment;
	}

	public void setNameAffixAtBirth(String pNameAffixAtBirth) {
		mNameAffixAtBirth = pNameAffixAtBirth;
	}

	public void setNameAtBirth(String pNameAtBirth) {
		mNameAtBirth = pNameAtBirth;
	}

	public void setNamePrefixAtBirth(String pNamePrefixAtBirth) {
		mNamePrefixAtBirth = pNamePrefixAtBirth;
	}

	public void setNoExcemptionOfInsuranceSGBVI(String pNoExcemptionOfInsuranceSGBVI) {
		mNoExcemptionOfInsuranceSGBVI = pNoExcemptionOfInsuranceSGBVI;
	}

	public void setNoRegistrationKVDR(boolean pNoRegistrationKVDR) {
		mNoRegistrationKVDR = pNoRegistrationKVDR;
	}

	public void setOccupation(Occupation pOccupation) {
		mOccupation = pOccupation;
	}

	public void setOccupationGroup(OccupationGroup pOccupationGroup) {
		mOccupationGroup = pOccupationGroup;
	}

	/**
	 * Setting null makes getOccupationDescription and getOccupationKey answer null.
	 */
	public void setOccupationLong(OccupationLong pOccupationLong) {
		mOccupationLong = pOccupationLong;
	}

	public void setOfferForExemptionFromPI(boolean pOfferForExemptionFromPI) {
		mOfferForExemptionFromPI = pOfferForExemptionFromPI;
	}

	public void setOldLowWageArea(boolean pOldLowWageArea) {
		mOldLowWageArea = pOldLowWageArea;
	}

	public void setOrphanBenefit(OrphanBenefitEnum pOrphanBenefit) {
		mOrphanBenefit = pOrphanBenefit;
	}

	/**
	 * A change here, or to the pension balance date, makes isPensionBalanceDifferent true against
	 * a record still holding the old value, whenever DateHelper.equal finds the two unequal.
	 */
	public void setPensionBalanceTriggerDate(Date pPensionBalanceTriggerDate) {
		mPensionBalanceTriggerDate = pPensionBalanceTriggerDate;
	}

	/**
	 * Stored as given with no range check; this class does not fix whether a value is a fraction
	 * or a whole percent.
	 */
	public void setPercentageMinNetIncome(BigDecimal pPercentageMinNetIncome) {
		mPercentageMinNetIncome = pPercentageMinNetIncome;
	}

	public void setPercentagePIIncrease(BigDecimal pPercentagePIIncrease) {
		mPercentagePIIncrease = pPercentagePIIncrease;
	}

	public void setPersonGroup(int pPersonGroup) {
		mPersonGroup = pPersonGroup;
	}

	public void setPersonnelnumberReplacer(int pPersonnelnumberReplacer) {
		mPersonnelnumberReplacer = pPersonnelnumberReplacer;
	}

	public void setPlaceOfBirth(String pPlaceOfBirth) {
		mPlaceOfBirth = pPlaceOfBirth;
	}

	public void setPositionOfJob(int pPositionOfJob) {
		mPositionOfJob = pPositionOfJob;
	}

	public void setPpMembershipNumber(String pPpMembershipNumber) {
		mPpMembershipNumber = pPpMembershipNumber;
	}

	public void setProcessNo(String pProcessNo) {
		mProcessNo = pProcessNo;
	}

	public void setProfessionalEducation(int pProfessionalEducation) {
		mProfessionalEducation = pProfessionalEducation;
	}

	public void setRecipient(Recipient pRecipient) {
		mRecipient = pRecipient;
	}

	public void setRecipientPHI(String pRecipientPHI) {
		mRecipientPHI = pRecipientPHI;
	}

	public void setReferenceNumberZahls(String pReferenceNumberZahls) {
		mReferenceNumberZahls = pReferenceNumberZahls;
	}

	public void setReferenceNumberZahlsCapitalPayment(String pReferenceNumberZahlsCapitalPayment) {
		mReferenceNumberZahlsCapitalPayment = pReferenceNumberZahlsCapitalPayment;
	}

	public void setSchoolLeaving(int pSchoolLeaving) {
		mSchoolLeaving = pSchoolLeaving;
	}

	public void setSeasonalworker(String pSeasonalworker) {
		mSeasonalworker = pSeasonalworker;
	}

	public void setSpecialCategoryOfPersons(SpecialCategoryEnum pSpecialCategoryOfPersons) {
		mSpecialCategoryOfPersons = pSpecialCategoryOfPersons;
	}

	/**
	 * Together with a KVdR health fund, a non-null date here makes specialcheckKVdRandVBZ throw.
	 */
	public void setStartOfPensionPayment(Date pStartOfPensionPayment) {
		mStartOfPensionPayment = pStartOfPensionPayment;
	}

	public void setStartOfPensionWith65(boolean pStartOfPensionWith65) {
		mStartOfPensionWith65 = pStartOfPensionWith65;
	}

	public void setStatusCode(StatusCodeEnum pStatusCode) {
		mStatusCode = pStatusCode;
	}

	public void setStatusCodeDEUV(String pStatusCodeDEUV) {
		mStatusCodeDEUV = pStatusCodeDEUV;
	}

	public void setStreet(String pStreet) {
		mStreet = pStreet;
	}

	public void setStreetNumber(String pStreetNumber) {
		mStreetNumber = pStreetNumber;
	}

	public void setSurname(String pSurname) {
		mSurname = pSurname;
	}

	/**
	 * Stored as given; it is not recomputed when the single dues amounts change.
	 */
	public void setTotalDues(BigDecimal pTotalDues) {
		mTotalDues = pTotalDues;
	}

	public void setTotalRateToPHI(BigDecimal pTotalRateToPHI) {
		mTotalRateToPHI = pTotalRateToPHI;
	}

	public void setTotalRateToPNI(BigDecimal pTotalRateToPNI) {
		mTotalRateToPNI = pTotalRateToPNI;
	}

	public void setTypeAgePartTime(TypeAgePartTimeEnum pTypeAgePartTime) {
		mTypeAgePartTime = pTypeAgePartTime;
	}

	/**
	 * The int codes for contract, pension type and the like are stored unvalidated.
	 */
	public void setTypeOfContract(int pTypeOfContract) {
		mTypeOfContract = pTypeOfContract;
	}

	public void setTypeOfPension(int pTypeOfPension) {
		mTypeOfPension = pTypeOfPension;
	}

	public void setUseAgePartTime(boolean pUseAgePartTime) {
		mUseAgePartTime = pUseAgePartTime;
	}

	public void setUseTransitionBy31122022(boolean pUseTransitionBy31122022) {
		mUseTransitionBy31122022 = pUseTransitionBy31122022;
	}

	/**
	 * These later setters follow the same plain-assignment form as the block above.
	 */
	public void setFreeingOfERDuesUI(boolean pFreeingOfERDuesUI) {
		mFreeingOfERDuesUI = pFreeingOfERDuesUI;
	}

	public void setNoExemptionPF(boolean pNoExemptionPF) {
		mNoExemptionPF = pNoExemptionPF;
	}

	public void setPrivateHI(boolean pPrivateHI) {
		mPrivateHI = pPrivateHI;
	}

	public void setPrivateNI(boolean pPrivateNI) {
		mPrivateNI = pPrivateNI;
	}

	/**
	 * The flag and the registration date in mRegistrSIidCard are set separately, with no link
	 * between them.
	 */
	public void setSIidCard(boolean pSIidCard) {
		mSIidCard = pSIidCard;
	}

	public void setEndAgePartTime(Date pEndAgePartTime) {
		mEndAgePartTime = pEndAgePartTime;
	}

	public void setPIRehabResponsible(boolean pPIRehabResponsible) {
		mPIRehabResponsible = pPIRehabResponsible;
	}

	public void setRegistrSIidCard(Date pRegistrSIidCard) {
		mRegistrSIidCard = pRegistrSIidCard;
	}

	/**
	 * The State object is stored as is; no key string is derived from it.
	 */
	public void setNationality(State pNationality) {
		mNationality = pNationality;
	}

	public void setEuStateOfBirth(State pEuStateOfBirth) {
		mEuStateOfBirth = pEuStateOfBirth;
	}
}
