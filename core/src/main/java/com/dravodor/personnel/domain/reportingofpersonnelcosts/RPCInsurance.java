/*
 * One version of an employee's social insurance section, with validity from RPCPeriod. It holds
 * state, occupation and education data, pension and person category codes, four dues groups,
 * health fund references, insurance flags and two calculation enums. equals compares all 37
 * content fields and ignores validity, so versions with the same data are equal, and hashCode
 * covers the same fields. A new field must go into the constructor, equals and hashCode together.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.employee.insurance.ModeOfCalculationEnum;
import com.dravodor.personnel.domain.employee.insurance.RemittanceEnum;
import java.util.Date;
import java.util.Objects;

/** Social insurance data of one period. */
class RPCInsurance extends RPCPeriod {
	String mOidState;
	/**
	 * equals compares the int codes with ==, so only their numeric value matters.
	 */
	int mPersonGroup;
	String mOidOccupation;
	String mPositionOfJob;
	String mEducation;
	int mStatusCode;
	String mOidEuStateOfBirth;
	int mTypeOfPension;
	int mSpecialCategoryOfPersons;
	/**
	 * Four dues-group codes sit side by side; because they are adjacent ints in the constructor,
	 * two swapped values compile and are stored without complaint.
	 */
	int mDuesGroupHI;
	int mDuesGroupPI;
	int mDuesGroupUI;
	int mDuesGroupNI;
	/**
	 * Health fund object id; a second health fund id follows in mOidHealthFundKVdR, and equals
	 * compares the two separately.
	 */
	String mOidHealthFund;
	int mAssessmentDuty;
	/**
	 * The boolean flags here and below are compared with ==, and each counts as a content
	 * difference on its own.
	 */
	boolean mNIChildEducation;
	int mMultiplyEmployment;
	boolean mPrivateHI;
	boolean mPrivateNI;
	boolean mVoluntaryHI;
	boolean mVoluntaryNI;
	boolean mKVDR;
	String mOidHealthFundKVdR;
	String mOidRecipient;
	String mInsuranceNo;
	String mOidOccupationLong;
	String mSchoolLeaving;
	String mProfessionalEducation;
	boolean mManPowerProvision;
	int mTypeOfContract;
	String mGroupKeyOfOther;
	String mPlaceOfBirth;
	boolean mMangingDirector;
	boolean mSIidCard;
	Date mRegistrSIidCard;
	/**
	 * The enum fields are compared through same, like the object references; Objects.hash uses the
	 * enum's identity hash, which stays the same within one run.
	 */
	ModeOfCalculationEnum mModeOfCalculation;
	RemittanceEnum mRemittance;

	/**
	 * Takes 39 positional arguments, validity first and then the 37 content fields in declaration
	 * order; many neighbours share a type, so the order must be matched exactly.
	 */
	public RPCInsurance(Date pValidFrom, Date pValidUntil, String pOidState, int pPersonGroup, String pOidOccupation, String pPositionOfJob, String pEducation, int pStatusCode, String pOidEuStateOfBirth, int pTypeOfPension, int pSpecialCategoryOfPersons, int pDuesGroupHI, int pDuesGroupPI, int pDuesGroupUI, int pDuesGroupNI, String pOidHealthFund, int pAssessmentDuty, boolean pNIChildEducation, int pMultiplyEmployment, boolean pPrivateHI, boolean pPrivateNI, boolean pVoluntaryHI, boolean pVoluntaryNI, boolean pKVDR, String pOidHealthFundKVdR, String pOidRecipient, String pInsuranceNo, String pOidOccupationLong, String pSchoolLeaving, String pProfessionalEducation, boolean pManPowerProvision, int pTypeOfContract, String pGroupKeyOfOther, String pPlaceOfBirth, boolean pMangingDirector, boolean pSIidCard, Date pRegistrSIidCard, ModeOfCalculationEnum pModeOfCalculation, RemittanceEnum pRemittance) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mOidState = pOidState;
		mPersonGroup = pPersonGroup;
		mOidOccupation = pOidOccupation;
		mPositionOfJob = pPositionOfJob;
		mEducation = pEducation;
		mStatusCode = pStatusCode;
		mOidEuStateOfBirth = pOidEuStateOfBirth;
		mTypeOfPension = pTypeOfPension;
		mSpecialCategoryOfPersons = pSpecialCategoryOfPersons;
		mDuesGroupHI = pDuesGroupHI;
		mDuesGroupPI = pDuesGroupPI;
		mDuesGroupUI = pDuesGroupUI;
		mDuesGroupNI = pDuesGroupNI;
		mOidHealthFund = pOidHealthFund;
		mAssessmentDuty = pAssessmentDuty;
		mNIChildEducation = pNIChildEducation;
		mMultiplyEmployment = pMultiplyEmployment;
		mPrivateHI = pPrivateHI;
		mPrivateNI = pPrivateNI;
		mVoluntaryHI = pVoluntaryHI;
		mVoluntaryNI = pVoluntaryNI;
		mKVDR = pKVDR;
		mOidHealthFundKVdR = pOidHealthFundKVdR;
		mOidRecipient = pOidRecipient;
		mInsuranceNo = pInsuranceNo;
		mOidOccupationLong = pOidOccupationLong;
		mSchoolLeaving = pSchoolLeaving;
		mProfessionalEducation = pProfessionalEducation;
		mManPowerProvision = pManPowerProvision;
		mTypeOfContract = pTypeOfContract;
		mGroupKeyOfOther = pGroupKeyOfOther;
		mPlaceOfBirth = pPlaceOfBirth;
		mMangingDirector = pMangingDirector;
		mSIidCard = pSIidCard;
		mRegistrSIidCard = pRegistrSIidCard;
		mModeOfCalculation = pModeOfCalculation;
		mRemittance = pRemittance;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		// instanceof rejects null and any other section type before the cast.
		if (!(other instanceof RPCInsurance)) {
			return false;
		}
		RPCInsurance o = (RPCInsurance) other;
		// Stops at the first differing field; the order of the checks affects only speed, not the
		// result.
		return same(mOidState, o.mOidState) && mPersonGroup == o.mPersonGroup && same(mOidOccupation, o.mOidOccupation) && same(mPositionOfJob, o.mPositionOfJob) && same(mEducation, o.mEducation) && mStatusCode == o.mStatusCode && same(mOidEuStateOfBirth, o.mOidEuStateOfBirth) && mTypeOfPension == o.mTypeOfPension && mSpecialCategoryOfPersons == o.mSpecialCategoryOfPersons && mDuesGroupHI == o.mDuesGroupHI && mDuesGroupPI == o.mDuesGroupPI && mDuesGroupUI == o.mDuesGroupUI && mDuesGroupNI == o.mDuesGroupNI && same(mOidHealthFund, o.mOidHealthFund) && mAssessmentDuty == o.mAssessmentDuty && mNIChildEducation == o.mNIChildEducation && mMultiplyEmployment == o.mMultiplyEmployment && mPrivateHI == o.mPrivateHI && mPrivateNI == o.mPrivateNI && mVoluntaryHI == o.mVoluntaryHI && mVoluntaryNI == o.mVoluntaryNI && mKVDR == o.mKVDR && same(mOidHealthFundKVdR, o.mOidHealthFundKVdR) && same(mOidRecipient, o.mOidRecipient) && same(mInsuranceNo, o.mInsuranceNo) && same(mOidOccupationLong, o.mOidOccupationLong) && same(mSchoolLeaving, o.mSchoolLeaving) && same(mProfessionalEducation, o.mProfessionalEducation) && mManPowerProvision == o.mManPowerProvision && mTypeOfContract == o.mTypeOfContract && same(mGroupKeyOfOther, o.mGroupKeyOfOther) && same(mPlaceOfBirth, o.mPlaceOfBirth) && mMangingDirector == o.mMangingDirector && mSIidCard == o.mSIidCard && same(mRegistrSIidCard, o.mRegistrSIidCard) && same(mModeOfCalculation, o.mModeOfCalculation) && same(mRemittance, o.mRemittance);
	}

	@Override
	public int hashCode() {
		// Covers the same 37 fields as equals, so equal versions hash alike; primitives are boxed.
		return Objects.hash(mOidState, mPersonGroup, mOidOccupation, mPositionOfJob, mEducation, mStatusCode, mOidEuStateOfBirth, mTypeOfPension, mSpecialCategoryOfPersons, mDuesGroupHI, mDuesGroupPI, mDuesGroupUI, mDuesGroupNI, mOidHealthFund, mAssessmentDuty, mNIChildEducation, mMultiplyEmployment, mPrivateHI, mPrivateNI, mVoluntaryHI, mVoluntaryNI, mKVDR, mOidHealthFundKVdR, mOidRecipient, mInsuranceNo, mOidOccupationLong, mSchoolLeaving, mProfessionalEducation, mManPowerProvision, mTypeOfContract, mGroupKeyOfOther, mPlaceOfBirth, mMangingDirector, mSIidCard, mRegistrSIidCard, mModeOfCalculation, mRemittance);
	}
}
