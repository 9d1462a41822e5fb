/*
 * One version of an employee's employment section, with validity from RPCPeriod. It holds
 * organisational assignments as object ids, entry, withdrawal, dismissal, probation and limitation
 * dates, and flags for limited employment and permits. equals and hashCode both work on content
 * only and ignore validity, so two versions with the same data compare equal and hash alike. A
 * field added here must go into the constructor, equals and hashCode together; otherwise differing
 * versions would compare equal, or equal ones would hash apart.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import java.util.Date;
import java.util.Objects;

/** Employment data of one period. */
class RPCEmployment extends RPCPeriod {
	/**
	 * The fields are package-private, so other classes in the package read them directly; ids and
	 * dates are compared through same.
	 */
	String mOidPlant;
	String mOidEmployeeCircle;
	String mOidEmployeeGroup;
	String mOidEmployeeFunction;
	String mOidCostCenter;
	String mOidCostUnit;
	String mOidDepartment;
	String mOidOrgUnit;
	String mOidPersonInCharge1;
	String mOidPersonInCharge2;
	/**
	 * Held as an int here, while RPCEmploymentStruct carries the category as
	 * EmploymentCategoryEnum.
	 */
	int mEmploymentCategory;
	Date mDateOfEntry;
	Date mContractStart;
	Date mAllowableEntryDate;
	String mOidEntryReason;
	Date mDateOfWithDrawal;
	String mOidWithDrawalReason;
	Date mDateDsmRgn;
	Date mDsmRgnBy;
	String mOidDsmRgnReason;
	Date mProbationStart;
	Date mProbationEnd;
	/**
	 * Each limitation flag below is paired with a date, and equals compares flag and date
	 * separately, so a cleared flag with a leftover date still counts as a difference.
	 */
	boolean mLimitedEmployment;
	Date mEmploymentLtdBy;
	boolean mLtdResidencePermit;
	Date mResidPermitLtdBy;
	boolean mLimitedWorkPermit;
	Date mWorkPermitLtdBy;
	String mOidPlantPlace;
	String mEmployeeIdCard;

	/**
	 * Takes 32 positional arguments, many of them adjacent Strings or Dates, so swapped arguments
	 * compile without error; only the references are stored.
	 */
	public RPCEmployment(Date pValidFrom, Date pValidUntil, String pOidPlant, String pOidEmployeeCircle, String pOidEmployeeGroup, String pOidEmployeeFunction, String pOidCostCenter, String pOidCostUnit, String pOidDepartment, String pOidOrgUnit, String pOidPersonInCharge1, String pOidPersonInCharge2, int pEmploymentCategory, Date pDateOfEntry, Date pContractStart, Date pAllowableEntryDate, String pOidEntryReason, Date pDateOfWithDrawal, String pOidWithDrawalReason, Date pDateDsmRgn, Date pDsmRgnBy, String pOidDsmRgnReason, Date pProbationStart, Date pProbationEnd, boolean pLimitedEmployment, Date pEmploymentLtdBy, boolean pLtdResidencePermit, Date pResidPermitLtdBy, boolean pLimitedWorkPermit, Date pWorkPermitLtdBy, String pOidPlantPlace, String pEmployeeIdCard) {
		mValidFrom = pValidFrom;
		mValidUntil = pValidUntil;
		mOidPlant = pOidPlant;
		mOidEmployeeCircle = pOidEmployeeCircle;
		mOidEmployeeGroup = pOidEmployeeGroup;
		mOidEmployeeFunction = pOidEmployeeFunction;
		mOidCostCenter = pOidCostCenter;
		mOidCostUnit = pOidCostUnit;
		mOidDepartment = pOidDepartment;
		mOidOrgUnit = pOidOrgUnit;
		mOidPersonInCharge1 = pOidPersonInCharge1;
		mOidPersonInCharge2 = pOidPersonInCharge2;
		mEmploymentCategory = pEmploymentCategory;
		mDateOfEntry = pDateOfEntry;
		mContractStart = pContractStart;
		mAllowableEntryDate = pAllowableEntryDate;
		mOidEntryReason = pOidEntryReason;
		mDateOfWithDrawal = pDateOfWithDrawal;
		mOidWithDrawalReason = pOidWithDrawalReason;
		mDateDsmRgn = pDateDsmRgn;
		mDsmRgnBy = pDsmRgnBy;
		mOidDsmRgnReason = pOidDsmRgnReason;
		mProbationStart = pProbationStart;
		mProbationEnd = pProbationEnd;
		mLimitedEmployment = pLimitedEmployment;
		mEmploymentLtdBy = pEmploymentLtdBy;
		mLtdResidencePermit = pLtdResidencePermit;
		mResidPermitLtdBy = pResidPermitLtdBy;
		mLimitedWorkPermit = pLimitedWorkPermit;
		mWorkPermitLtdBy = pWorkPermitLtdBy;
		mOidPlantPlace = pOidPlantPlace;
		mEmployeeIdCard = pEmployeeIdCard;
	}

	/** Same content, ignoring object data and validity period. */
	@Override
	public boolean equals(Object other) {
		// instanceof rejects null and any other section type.
		if (!(other instanceof RPCEmployment)) {
			return false;
		}
		RPCEmployment o = (RPCEmployment) other;
		// Compares every content field, ints and booleans with == and the rest through same, and
		// stops at the first difference.
		return same(mOidPlant, o.mOidPlant) && same(mOidEmployeeCircle, o.mOidEmployeeCircle) && same(mOidEmployeeGroup, o.mOidEmployeeGroup) && same(mOidEmployeeFunction, o.mOidEmployeeFunction) && same(mOidCostCenter, o.mOidCostCenter) && same(mOidCostUnit, o.mOidCostUnit) && same(mOidDepartment, o.mOidDepartment) && same(mOidOrgUnit, o.mOidOrgUnit) && same(mOidPersonInCharge1, o.mOidPersonInCharge1) && same(mOidPersonInCharge2, o.mOidPersonInCharge2) && mEmploymentCategory == o.mEmploymentCategory && same(mDateOfEntry, o.mDateOfEntry) && same(mContractStart, o.mContractStart) && same(mAllowableEntryDate, o.mAllowableEntryDate) && same(mOidEntryReason, o.mOidEntryReason) && same(mDateOfWithDrawal, o.mDateOfWithDrawal) && same(mOidWithDrawalReason, o.mOidWithDrawalReason) && same(mDateDsmRgn, o.mDateDsmRgn) && same(mDsmRgnBy, o.mDsmRgnBy) && same(mOidDsmRgnReason, o.mOidDsmRgnReason) && same(mProbationStart, o.mProbationStart) && same(mProbationEnd, o.mProbationEnd) && mLimitedEmployment == o.mLimitedEmployment && same(mEmploymentLtdBy, o.mEmploymentLtdBy) && mLtdResidencePermit == o.mLtdResidencePermit && same(mResidPermitLtdBy, o.mResidPermitLtdBy) && mLimitedWorkPermit == o.mLimitedWorkPermit && same(mWorkPermitLtdBy, o.mWorkPermitLtdBy) && same(mOidPlantPlace, o.mOidPlantPlace) && same(mEmployeeIdCard, o.mEmployeeIdCard);
	}

	@Override
	public int hashCode() {
		// Hashes the same 30 fields that equals compares; Objects.hash boxes the int and boolean
		// values.
		return Objects.hash(mOidPlant, mOidEmployeeCircle, mOidEmployeeGroup, mOidEmployeeFunction, mOidCostCenter, mOidCostUnit, mOidDepartment, mOidOrgUnit, mOidPersonInCharge1, mOidPersonInCharge2, mEmploymentCategory, mDateOfEntry, mContractStart, mAllowableEntryDate, mOidEntryReason, mDateOfWithDrawal, mOidWithDrawalReason, mDateDsmRgn, mDsmRgnBy, mOidDsmRgnReason, mProbationStart, mProbationEnd, mLimitedEmployment, mEmploymentLtdBy, mLtdResidencePermit, mResidPermitLtdBy, mLimitedWorkPermit, mWorkPermitLtdBy, mOidPlantPlace, mEmployeeIdCard);
	}
}
