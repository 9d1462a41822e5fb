package com.dravodor.personnel.domain.employee.insurance;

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
import java.math.BigDecimal;
import java.util.Date;

public class Insurance extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	public static Date START_OF_DISABILTTY_CERTICATE;
	private BigDecimal mAnnaulEarningsGLZ;
	private AssessmentDutyEnum mAssessmentDuty;
	private HealthFund mAssessmentHealthFund;
	private String mBeginCapitalPayment;
	private Date mBeginKVDR;
	private Date mBeginWorkExemption;
	private String mCapitalPayment;
	private String mCompanyKeyOfReplacer;
	private ContributionScaleVHIEnum mContScaleVHI;
	private boolean mDEUVAdviceable;
	private Date mDateCapitalPayment;
	private Date mDateNoExemptionPF;
	private Date mDateOfPensionBalance;
	private Date mDateOfReceipt;
	private Date mDateOfReceiptKVdR;
	private Date mDateOfferForExemptionFromPI;
	private boolean mDifferentPensionschemeSetting;
	private int mDuesGroupHI;
	private int mDuesGroupNI;
	private int mDuesGroupPI;
	private int mDuesGroupUI;
	private String mDuesGroups;
	private BigDecimal mDuesNI;
	private BigDecimal mERallowanceHIFarm;
	private BigDecimal mERallowanceNIFarm;
	private int mEducation;
	private Employee mEmployee;
	private String mEndAgePartTime;
	private Date mEndKVDR;
	private String mEuInsuranceNo;
	private State mEuStateOfBirth;
	private String mExclusionFacts;
	private String mExclusionFactsCapital;
	private String mFirstname;
	private String mGroupKeyOfOther;
	private HealthFund mHealthFund;
	private HealthFund mHealthFundKVdR;
	private boolean mHealthFundLKK;
	private HealthFund mInsolvencyHealthFund;
	private boolean mIsNoPensionForPar229Capital;
	private HealthFund mLegalHealthFund;
	private int mManPowerProvision;
	private boolean mMangingDirector;
	private String mMembershipKVdR;
	private boolean mMonthlyMinimum;
	private MultiplyEmploymentEnum mMultiplyEmployment;
	private boolean mNIChildEducation;
	private boolean mNIChildOfEducKVdR;
	private String mNameAffixAtBirth;
	private String mNamePrefixAtBirth;
	private String mNoExcemptionOfInsuranceSGBVI;
	private String mNoRegistrationKVDR;
	private Occupation mOccupation;
	private OccupationGroup mOccupationGroup;
	private boolean mOfferForExemptionFromPI;
	private String mOrphanBenefit;
	private String mPIRehabResponsible;
	private Date mPensionBalanceTriggerDate;
	private int mPersonGroup;
	private int mPositionOfJob;
	private String mPostalCode;
	private String mPpMembershipNumber;
	private boolean mPrivateHI;
	private String mProcessNo;
	private int mProfessionalEducation;
	private Recipient mRecipient;
	private String mRecipientPHI;
	private String mReferenceNumberHealthFund;
	private String mReferenceNumberHealthFundCapitalPayment;
	private String mReferenceNumberZahls;
	private String mReferenceNumberZahlsCapitalPayment;
	private String mRegistrSIidCard;
	private SocialInsuranceStatus mSIStatus;
	private boolean mSIidCard;
	private int mSchoolLeaving;
	private String mSeasonalworker;
	private boolean mSpecialChecks;
	private Date mStartOfPensionPayment;
	private String mStartOfPensionWith65;
	private String mStatusCode;
	private String mStatusCodeDEUV;
	private String mSurname;
	private TypeAgePartTimeEnum mTypeAgePartTime;
	private int mTypeOfContract;


	public Insurance(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public Insurance(String objectid) {
		super(PRIORITY, objectid);
	}

	protected Insurance(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public Insurance createNew() {
		requireLoaded();
		Insurance copy = new Insurance(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAnnaulEarningsGLZ = mAnnaulEarningsGLZ;
		copy.mAssessmentDuty = mAssessmentDuty;
		copy.mAssessmentHealthFund = mAssessmentHealthFund;
		copy.mBeginCapitalPayment = mBeginCapitalPayment;
		copy.mBeginKVDR = mBeginKVDR;
		copy.mBeginWorkExemption = mBeginWorkExemption;
		copy.mCapitalPayment = mCapitalPayment;
		copy.mCompanyKeyOfReplacer = mCompanyKeyOfReplacer;
		copy.mContScaleVHI = mContScaleVHI;
		copy.mDEUVAdviceable = mDEUVAdviceable;
		copy.mDateCapitalPayment = mDateCapitalPayment;
		copy.mDateNoExemptionPF = mDateNoExemptionPF;
		copy.mDateOfPensionBalance = mDateOfPensionBalance;
		copy.mDateOfReceipt = mDateOfReceipt;
		copy.mDateOfReceiptKVdR = mDateOfReceiptKVdR;
		copy.mDateOfferForExemptionFromPI = mDateOfferForExemptionFromPI;
		copy.mDifferentPensionschemeSetting = mDifferentPensionschemeSetting;
		copy.mDuesGroupHI = mDuesGroupHI;
		copy.mDuesGroupNI = mDuesGroupNI;
		copy.mDuesGroupPI = mDuesGroupPI;
		copy.mDuesGroupUI = mDuesGroupUI;
		copy.mDuesGroups = mDuesGroups;
		copy.mDuesNI = mDuesNI;
		copy.mERallowanceHIFarm = mERallowanceHIFarm;
		copy.mERallowanceNIFarm = mERallowanceNIFarm;
		copy.mEducation = mEducation;
		copy.mEndAgePartTime = mEndAgePartTime;
		copy.mEndKVDR = mEndKVDR;
		copy.mEuInsuranceNo = mEuInsuranceNo;
		copy.mEuStateOfBirth = mEuStateOfBirth;
		copy.mExclusionFacts = mExclusionFacts;
		copy.mExclusionFactsCapital = mExclusionFactsCapital;
		copy.mFirstname = mFirstname;
		copy.mGroupKeyOfOther = mGroupKeyOfOther;
		copy.mHealthFund = mHealthFund;
		copy.mHealthFundKVdR = mHealthFundKVdR;
		copy.mHealthFundLKK = mHealthFundLKK;
		copy.mInsolvencyHealthFund = mInsolvencyHealthFund;
		copy.mIsNoPensionForPar229Capital = mIsNoPensionForPar229Capital;
		copy.mLegalHealthFund = mLegalHealthFund;
		copy.mManPowerProvision = mManPowerProvision;
		copy.mMangingDirector = mMangingDirector;
		copy.mMembershipKVdR = mMembershipKVdR;
		copy.mMonthlyMinimum = mMonthlyMinimum;
		copy.mMultiplyEmployment = mMultiplyEmployment;
		copy.mNIChildEducation = mNIChildEducation;
		copy.mNIChildOfEducKVdR = mNIChildOfEducKVdR;
		copy.mNameAffixAtBirth = mNameAffixAtBirth;
		copy.mNamePrefixAtBirth = mNamePrefixAtBirth;
		copy.mNoExcemptionOfInsuranceSGBVI = mNoExcemptionOfInsuranceSGBVI;
		copy.mNoRegistrationKVDR = mNoRegistrationKVDR;
		copy.mOccupation = mOccupation;
		copy.mOccupationGroup = mOccupationGroup;
		copy.mOfferForExemptionFromPI = mOfferForExemptionFromPI;
		copy.mOrphanBenefit = mOrphanBenefit;
		copy.mPIRehabResponsible = mPIRehabResponsible;
		copy.mPensionBalanceTriggerDate = mPensionBalanceTriggerDate;
		copy.mPersonGroup = mPersonGroup;
		copy.mPositionOfJob = mPositionOfJob;
		copy.mPostalCode = mPostalCode;
		copy.mPpMembershipNumber = mPpMembershipNumber;
		copy.mPrivateHI = mPrivateHI;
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
		copy.mSpecialChecks = mSpecialChecks;
		copy.mStartOfPensionPayment = mStartOfPensionPayment;
		copy.mStartOfPensionWith65 = mStartOfPensionWith65;
		copy.mStatusCode = mStatusCode;
		copy.mStatusCodeDEUV = mStatusCodeDEUV;
		copy.mSurname = mSurname;
		copy.mTypeAgePartTime = mTypeAgePartTime;
		copy.mTypeOfContract = mTypeOfContract;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Insurance";
	}

	public static String getAddressaddendum() {
		throw new UnsupportedOperationException("Insurance.getAddressaddendum");
	}

	public static AgePartTimeModel getAgePartTimeModel() {
		throw new UnsupportedOperationException("Insurance.getAgePartTimeModel");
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

	public static BigDecimal getBaseRatePrivateInsurance() {
		throw new UnsupportedOperationException("Insurance.getBaseRatePrivateInsurance");
	}

	public static Date getBeginAgePartTime() {
		throw new UnsupportedOperationException("Insurance.getBeginAgePartTime");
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

	public static int getChangePersonnelnumber() {
		throw new UnsupportedOperationException("Insurance.getChangePersonnelnumber");
	}

	public static ChoiseOfDuesHIEnum getChoiseOfDuesHI() {
		throw new UnsupportedOperationException("Insurance.getChoiseOfDuesHI");
	}

	public static ChoiseOfDuesNIEnum getChoiseOfDuesNI() {
		throw new UnsupportedOperationException("Insurance.getChoiseOfDuesNI");
	}

	public String getCompanyKeyOfReplacer() {
		requireLoaded();
		return mCompanyKeyOfReplacer;
	}

	public ContributionScaleVHIEnum getContScaleVHI() {
		requireLoaded();
		return mContScaleVHI;
	}

	public static ContributionScaleVNIEnum getContScaleVNI() {
		throw new UnsupportedOperationException("Insurance.getContScaleVNI");
	}

	public static ContributionScalePHIEnum getContributionScalePHI() {
		throw new UnsupportedOperationException("Insurance.getContributionScalePHI");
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

	public static DemandOfFreeAmountEnum getDemandOfFreeAmount() {
		throw new UnsupportedOperationException("Insurance.getDemandOfFreeAmount");
	}

	public boolean getDifferentPensionschemeSetting() {
		requireLoaded();
		return mDifferentPensionschemeSetting;
	}

	public static String getDomicile() {
		throw new UnsupportedOperationException("Insurance.getDomicile");
	}

	public int getDuesGroupHI() {
		requireLoaded();
		return mDuesGroupHI;
	}

	public static int getDuesGroupHIOfOther() {
		throw new UnsupportedOperationException("Insurance.getDuesGroupHIOfOther");
	}

	public int getDuesGroupNI() {
		requireLoaded();
		return mDuesGroupNI;
	}

	public static int getDuesGroupNIOfOther() {
		throw new UnsupportedOperationException("Insurance.getDuesGroupNIOfOther");
	}

	public int getDuesGroupPI() {
		requireLoaded();
		return mDuesGroupPI;
	}

	public static int getDuesGroupPIOfOther() {
		throw new UnsupportedOperationException("Insurance.getDuesGroupPIOfOther");
	}

	public int getDuesGroupUI() {
		requireLoaded();
		return mDuesGroupUI;
	}

	public static int getDuesGroupUIOfOther() {
		throw new UnsupportedOperationException("Insurance.getDuesGroupUIOfOther");
	}

	public String getDuesGroups() {
		requireLoaded();
		return mDuesGroups;
	}

	public static BigDecimal getDuesHI() {
		throw new UnsupportedOperationException("Insurance.getDuesHI");
	}

	public BigDecimal getDuesNI() {
		requireLoaded();
		return mDuesNI;
	}

	public static int getERAllowancePHI() {
		throw new UnsupportedOperationException("Insurance.getERAllowancePHI");
	}

	public static int getERAllowancePNI() {
		throw new UnsupportedOperationException("Insurance.getERAllowancePNI");
	}

	public static int getERAllowanceVHI() {
		throw new UnsupportedOperationException("Insurance.getERAllowanceVHI");
	}

	public static int getERAllowanceVNI() {
		throw new UnsupportedOperationException("Insurance.getERAllowanceVNI");
	}

	public static boolean getERPaysNISurcharge() {
		throw new UnsupportedOperationException("Insurance.getERPaysNISurcharge");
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

	public static BigDecimal getEmployersAllowance() {
		throw new UnsupportedOperationException("Insurance.getEmployersAllowance");
	}

	public String getEndAgePartTime() {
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

	public static String getEuStateOfBirthKey() {
		throw new UnsupportedOperationException("Insurance.getEuStateOfBirthKey");
	}

	public String getExclusionFacts() {
		requireLoaded();
		return mExclusionFacts;
	}

	public String getExclusionFactsCapital() {
		requireLoaded();
		return mExclusionFactsCapital;
	}

	public String getFirstname() {
		requireLoaded();
		return mFirstname;
	}

	public static BigDecimal getFreeAmount() {
		throw new UnsupportedOperationException("Insurance.getFreeAmount");
	}

	public static boolean getFreeingOfERDuesUI() {
		throw new UnsupportedOperationException("Insurance.getFreeingOfERDuesUI");
	}

	public String getGroupKeyOfOther() {
		requireLoaded();
		return mGroupKeyOfOther;
	}

	public HealthFund getHealthFund() {
		requireLoaded();
		return mHealthFund;
	}

	public HealthFund getHealthFundKVdR() {
		requireLoaded();
		return mHealthFundKVdR;
	}

	public static boolean getInsolvencyDuty() {
		throw new UnsupportedOperationException("Insurance.getInsolvencyDuty");
	}

	public HealthFund getInsolvencyHealthFund() {
		requireLoaded();
		return mInsolvencyHealthFund;
	}

	public static String getInsuranceNo() {
		throw new UnsupportedOperationException("Insurance.getInsuranceNo");
	}

	public boolean getIsNoPensionForPar229Capital() {
		requireLoaded();
		return mIsNoPensionForPar229Capital;
	}

	public static boolean getIsNoPensionForParagraph229() {
		throw new UnsupportedOperationException("Insurance.getIsNoPensionForParagraph229");
	}

	public HealthFund getLegalHealthFund() {
		requireLoaded();
		return mLegalHealthFund;
	}

	public static BigDecimal getLegalPension() {
		throw new UnsupportedOperationException("Insurance.getLegalPension");
	}

	public static BigDecimal getLimitOfDues() {
		throw new UnsupportedOperationException("Insurance.getLimitOfDues");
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

	public static void getModeOfCalculation() {
		throw new UnsupportedOperationException("Insurance.getModeOfCalculation");
	}

	public static ModeOfPensionEnum getModeOfPension() {
		throw new UnsupportedOperationException("Insurance.getModeOfPension");
	}

	public static MultipleIncomeEnum getMultipleIncome() {
		throw new UnsupportedOperationException("Insurance.getMultipleIncome");
	}

	public MultiplyEmploymentEnum getMultiplyEmployment() {
		requireLoaded();
		return mMultiplyEmployment;
	}

	public boolean getNIChildEducation() {
		requireLoaded();
		return mNIChildEducation;
	}

	public static boolean getNIChildOfEducKVdR() {
		throw new UnsupportedOperationException("Insurance.getNIChildOfEducKVdR");
	}

	public String getNameAffixAtBirth() {
		requireLoaded();
		return mNameAffixAtBirth;
	}

	public static String getNameAtBirth() {
		throw new UnsupportedOperationException("Insurance.getNameAtBirth");
	}

	public String getNamePrefixAtBirth() {
		requireLoaded();
		return mNamePrefixAtBirth;
	}

	public static State getNationality() {
		throw new UnsupportedOperationException("Insurance.getNationality");
	}

	public String getNoExcemptionOfInsuranceSGBVI() {
		requireLoaded();
		return mNoExcemptionOfInsuranceSGBVI;
	}

	public static boolean getNoExemptionPF() {
		throw new UnsupportedOperationException("Insurance.getNoExemptionPF");
	}

	public String getNoRegistrationKVDR() {
		requireLoaded();
		return mNoRegistrationKVDR;
	}

	public Occupation getOccupation() {
		requireLoaded();
		return mOccupation;
	}

	public static String getOccupationDescription(Object pObject0, Date pDate1) {
		throw new UnsupportedOperationException("Insurance.getOccupationDescription");
	}

	public OccupationGroup getOccupationGroup() {
		requireLoaded();
		return mOccupationGroup;
	}

	public String getOccupationKey(Date pDate0) {
		throw new UnsupportedOperationException("Insurance.getOccupationKey");
	}

	public static OccupationLong getOccupationLong() {
		throw new UnsupportedOperationException("Insurance.getOccupationLong");
	}

	public boolean getOfferForExemptionFromPI() {
		requireLoaded();
		return mOfferForExemptionFromPI;
	}

	public String getOrphanBenefit() {
		requireLoaded();
		return mOrphanBenefit;
	}

	public String getPIRehabResponsible() {
		requireLoaded();
		return mPIRehabResponsible;
	}

	public Date getPensionBalanceTriggerDate() {
		requireLoaded();
		return mPensionBalanceTriggerDate;
	}

	public static BigDecimal getPercentageMinNetIncome() {
		throw new UnsupportedOperationException("Insurance.getPercentageMinNetIncome");
	}

	public static BigDecimal getPercentagePIIncrease() {
		throw new UnsupportedOperationException("Insurance.getPercentagePIIncrease");
	}

	public int getPersonGroup() {
		requireLoaded();
		return mPersonGroup;
	}

	public static int getPersonnelnumberReplacer() {
		throw new UnsupportedOperationException("Insurance.getPersonnelnumberReplacer");
	}

	public static String getPlaceOfBirth() {
		throw new UnsupportedOperationException("Insurance.getPlaceOfBirth");
	}

	public int getPositionOfJob() {
		requireLoaded();
		return mPositionOfJob;
	}

	public static String getPostalCode() {
		throw new UnsupportedOperationException("Insurance.getPostalCode");
	}

	public String getPpMembershipNumber() {
		requireLoaded();
		return mPpMembershipNumber;
	}

	public boolean getPrivateHI() {
		requireLoaded();
		return mPrivateHI;
	}

	public static boolean getPrivateNI() {
		throw new UnsupportedOperationException("Insurance.getPrivateNI");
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

	public String getRegistrSIidCard() {
		requireLoaded();
		return mRegistrSIidCard;
	}

	public static void getRemittance() {
		throw new UnsupportedOperationException("Insurance.getRemittance");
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

	public static SpecialCategoryEnum getSpecialCategoryOfPersons() {
		throw new UnsupportedOperationException("Insurance.getSpecialCategoryOfPersons");
	}

	public boolean getSpecialChecks() {
		requireLoaded();
		return mSpecialChecks;
	}

	public Date getStartOfPensionPayment() {
		requireLoaded();
		return mStartOfPensionPayment;
	}

	public String getStartOfPensionWith65() {
		requireLoaded();
		return mStartOfPensionWith65;
	}

	public String getStatusCode() {
		requireLoaded();
		return mStatusCode;
	}

	public String getStatusCodeDEUV() {
		requireLoaded();
		return mStatusCodeDEUV;
	}

	public static String getStreet() {
		throw new UnsupportedOperationException("Insurance.getStreet");
	}

	public static String getStreetNumber() {
		throw new UnsupportedOperationException("Insurance.getStreetNumber");
	}

	public String getSurname() {
		requireLoaded();
		return mSurname;
	}

	public static BigDecimal getTotalDues() {
		throw new UnsupportedOperationException("Insurance.getTotalDues");
	}

	public static BigDecimal getTotalRateToPHI() {
		throw new UnsupportedOperationException("Insurance.getTotalRateToPHI");
	}

	public static BigDecimal getTotalRateToPNI() {
		throw new UnsupportedOperationException("Insurance.getTotalRateToPNI");
	}

	public TypeAgePartTimeEnum getTypeAgePartTime() {
		requireLoaded();
		return mTypeAgePartTime;
	}

	public int getTypeOfContract() {
		requireLoaded();
		return mTypeOfContract;
	}

	public static int getTypeOfPension() {
		throw new UnsupportedOperationException("Insurance.getTypeOfPension");
	}

	public static boolean getUseAgePartTime() {
		throw new UnsupportedOperationException("Insurance.getUseAgePartTime");
	}

	public static boolean getUseTransitionBy31122022() {
		throw new UnsupportedOperationException("Insurance.getUseTransitionBy31122022");
	}

	public boolean isDEUVAdviceable() {
		requireLoaded();
		return mDEUVAdviceable;
	}

	public static boolean isDecreaseOfDuesInReducedHours() {
		throw new UnsupportedOperationException("Insurance.isDecreaseOfDuesInReducedHours");
	}

	public boolean isHealthFundLKK() {
		requireLoaded();
		return mHealthFundLKK;
	}

	public static boolean isIncreasedDuesMinersPISheme() {
		throw new UnsupportedOperationException("Insurance.isIncreasedDuesMinersPISheme");
	}

	public static boolean isInsGOfOther() {
		throw new UnsupportedOperationException("Insurance.isInsGOfOther");
	}

	public boolean isMonthlyMinimum() {
		requireLoaded();
		return mMonthlyMinimum;
	}

	public static boolean isOldLowWageArea() {
		throw new UnsupportedOperationException("Insurance.isOldLowWageArea");
	}

	public boolean isPensionBalanceDifferent(Insurance pInsurance0) {
		throw new UnsupportedOperationException("Insurance.isPensionBalanceDifferent");
	}

	public boolean missBgs() {
		throw new UnsupportedOperationException("Insurance.missBgs");
	}

	public void setNIChildEducation(boolean pBoolean0) {
		protocol("NIChildEducation", mNIChildEducation, pBoolean0);
		mNIChildEducation = pBoolean0;
	}

	public void setNIChildOfEducKVdR(boolean pBoolean0) {
		protocol("NIChildOfEducKVdR", mNIChildOfEducKVdR, pBoolean0);
		mNIChildOfEducKVdR = pBoolean0;
	}

	public void setPostalCode(String pString0) {
		protocol("PostalCode", mPostalCode, pString0);
		mPostalCode = pString0;
	}

	public void setReferenceNumberHealthFund(String pString0) {
		protocol("ReferenceNumberHealthFund", mReferenceNumberHealthFund, pString0);
		mReferenceNumberHealthFund = pString0;
	}

	public void setReferenceNumberHealthFundCapitalPayment(String pString0) {
		protocol("ReferenceNumberHealthFundCapitalPayment", mReferenceNumberHealthFundCapitalPayment, pString0);
		mReferenceNumberHealthFundCapitalPayment = pString0;
	}

	public void setSpecialChecks(boolean pBoolean0) {
		protocol("SpecialChecks", mSpecialChecks, pBoolean0);
		mSpecialChecks = pBoolean0;
	}

	public void specialcheckKVdRandVBZ(Date pDate0, Date pDate1) {
		throw new UnsupportedOperationException("Insurance.specialcheckKVdRandVBZ");
	}
}
