/*
 * A persistent, time-bound employment record of one employee. It holds the contract, entry and
 * withdrawal dates, the cost assignment, the plant place, the persons in charge, the pay figures
 * and the permit dates. Most getters call requireLoaded before returning a field, and load, save
 * and delete are passed to EmploymentPersistencyManager. Most setters hand the field name, the old
 * value and the new value to protocol before they assign. The cost-center and cost-unit share
 * arrays are read from the store only when first asked for. The intended order is createNew or a
 * constructor, then the setters, then compareToOld against the stored record to flag a
 * revaluation, and then the check methods, which report problems by throwing
 * BusinessDomainException.
 */
package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroup;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.employment.partcostcenter.PartCostCenter;
import com.dravodor.personnel.domain.employee.employment.partcostunit.PartCostUnit;
import com.dravodor.personnel.domain.employee.employment.partemployeegroup.PartEmployeeGroup;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import java.math.BigDecimal;
import java.util.Date;

public class Employment extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed unchanged to the superclass by each of the four constructors.
	 */
	private static final int PRIORITY = 40;
	/**
	 * Error number carried by the domain exception that specialcheckPlantPlace throws.
	 */
	private static final int ERROR_PLANT_PLACE_CLOSED = 100328;
	/**
	 * Error number carried by the domain exception that specialCheckPersonInCharge throws.
	 */
	private static final int ERROR_PERSON_IN_CHARGE = 109001;
	/**
	 * Only compareToOld sets this and only getOld reads it. createNew leaves it null in the copy,
	 * so a fresh copy has not been compared with anything.
	 */
	private Employment mOld;

	private Date mAllowableEntryDate;
	private Date mAllowanceLtdBy;
	private BigDecimal mAmountCompensation;
	private boolean mAssignment;
	/**
	 * A plain int, so it reads 0 until set. Its setter assigns without calling protocol.
	 */
	private int mAuCertificateFrom;
	/**
	 * This pair is separate from mmAutomaticPersonInCharge1/2 further down; each pair has its own
	 * getters and setters. Only this first field takes part in a check, in
	 * specialCheckPersonInCharge.
	 */
	private String mAutomaticPersonInCharge1;
	private String mAutomaticPersonInCharge2;
	private BigDecimal mAverageMonthlyGrossPay;
	private BigDecimal mAverageMonthlyNetPay;
	private BigDecimal mCalendarDailyNetPay;
	private BigDecimal mCarriedForwardDailyNetZU;
	private BigDecimal mCarriedForwardMonthlyNetZU;
	private boolean mCheckInsolvency;
	private Date mContractStart;
	private CostCenter mCostCenter;
	private CostUnit mCostUnit;
	private String mCreditorCode;
	private Date mDateDsmRgn;
	private Date mDateOfEntry;
	private Date mDateOfEntrySI;
	private Date mDateOfWithDrawal;
	private Date mDateOfWithDrawalSI;
	private String mDebitorCode;
	private Designation mDepartment;
	private String mDiffWorkplaceDomicile;
	private String mDiffWorkplacePostalcode;
	private State mDiffWorkplaceState;
	private Date mDsmRgnBy;
	/**
	 * Null until set. Its enum's value() is the constant's ordinal, so the stored number depends
	 * on the order of the constants.
	 */
	private DsmRgnOnPartOfEnum mDsmRgnOnPartOf;
	private Designation mDsmRgnReason;
	private BigDecimal mEarnedIncome;
	private boolean mEarnedIncomeRelevantForCalculation;
	/**
	 * Set by the Employment(Employee) constructor or by setEmployee; the objectid constructors
	 * leave it unset. While it is null, getRootDomainKey returns null.
	 */
	private Employee mEmployee;
	private Designation mEmployeeCircle;
	private Designation mEmployeeFunction;
	private Designation mEmployeeGroup;
	private String mEmployeeIdCard;
	private EmploymentCategoryEnum mEmploymentCategory;
	private Date mEmploymentLtdBy;
	private Date mEntryDateBranche;
	private Designation mEntryReason;
	private GroupOfPerformanceEnum mGroupOfPerformance;
	private String mInHouseAddress;
	private InsolvencyDsmRgnReasonEnum mInsolvencyDsmRgnReason;
	private InsolvencyEntryReasonEnum mInsolvencyEntryReason;
	/**
	 * Its setter assigns without calling protocol, unlike most fields here.
	 */
	private boolean mLimitedByPurpose;
	private boolean mLimitedEmployment;
	private String mLimitedWorkPermit;
	private Designation mLocation;
	private String mLtdResidencePermit;
	private BigDecimal mMaternityBenefit;
	private BigDecimal mNetIncome;
	private boolean mNoExportAsciiInfoSystem;
	private OccupationGroup mOccupationGroupPriorER;
	private OccupationGroup mOccupationGroupReEntry;
	private Occupation mOccupationPriorER;
	private Occupation mOccupationReEntry;
	private Designation mOffice;
	private Designation mOrgUnit;
	private String mPCompanyKeyOfMigration;
	/** the shares; null until read from the store on first use (EmploymentPersistencyManager) or set */
	private PartCostCenter[] mPartCostCenters;
	/**
	 * Read lazily in the same way as mPartCostCenters, through getPartCostUnits.
	 */
	private PartCostUnit[] mPartCostUnits;
	/**
	 * No getter in this class reads it; it changes only through setPartEmployeeGroups and is
	 * passed on as it stands by createNew, even when null.
	 */
	private PartEmployeeGroup[] mPartEmployeeGroups;
	private Date mPassportValidTo;
	private String mPaymentGroup;
	private PersonInCharge mPersonInCharge1;
	private PersonInCharge mPersonInCharge2;
	private PersonInCharge mPersonInCharge3;
	private String mPersonnelnumberOfMigration;
	private String mPersonnelnumberOld;
	private Plant mPlant;
	private PlantPlace mPlantPlace;
	private Date mPresumableDateOfDelivery;
	private Date mProbationEnd;
	private Date mProbationStart;
	private String mReasonForTransferU1;
	private String mReasonForTransferU2BT;
	private String mReasonForTransferU2ZU;
	private Date mResidPermitLtdBy;
	private Designation mScaleRule;
	private boolean mSpecialChecks;
	private TypeOfEarnedIncomEnum mTypeOfEarnedIncome;
	private TypeOfEmploymentEnum mTypeOfEmployment;
	private TypeOfTimeOffEnum mTypeOfTimeOff;
	private boolean mWithDrawalDeath;
	private Designation mWithDrawalReason;
	private Date mWorkPermitLtdBy;
	/**
	 * Has its own accessors, getmAutomaticPersonInCharge1 and setmAutomaticPersonInCharge1. Its
	 * setter passes the name "mAutomaticPersonInCharge1" to protocol, so it is kept apart from
	 * mAutomaticPersonInCharge1 above.
	 */
	private String mmAutomaticPersonInCharge1;
	private String mmAutomaticPersonInCharge2;


	/**
	 * Builds a new record for the given employee. No other field is set, so the booleans start
	 * false, mAuCertificateFrom starts at 0 and every reference starts null until the setters run.
	 */
	public Employment(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Only hands the objectid to the superclass; no field is set here, not even mEmployee.
	 */
	public Employment(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Like the objectid constructor, but it also passes the version to the superclass.
	 */
	public Employment(String objectid, int version) {
		super(PRIORITY, objectid, version);
	}

	/**
	 * Lets subclasses create a record with the superclass's readOnly flag; no field is set here.
	 */
	protected Employment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public Employment createNew() {
		// Loads this record first, so the copy gets the stored values and not the constructor
		// defaults.
		requireLoaded();
		Employment copy = new Employment(mEmployee);
		// The four effective and valid bounds are superclass fields; they are copied directly
		// because the copy's constructor does not set them.
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAllowableEntryDate = mAllowableEntryDate;
		copy.mAllowanceLtdBy = mAllowanceLtdBy;
		copy.mAmountCompensation = mAmountCompensation;
		copy.mAssignment = mAssignment;
		copy.mAuCertificateFrom = mAuCertificateFrom;
		copy.mAutomaticPersonInCharge1 = mAutomaticPersonInCharge1;
		copy.mAutomaticPersonInCharge2 = mAutomaticPersonInCharge2;
		copy.mAverageMonthlyGrossPay = mAverageMonthlyGrossPay;
		copy.mAverageMonthlyNetPay = mAverageMonthlyNetPay;
		copy.mCalendarDailyNetPay = mCalendarDailyNetPay;
		copy.mCarriedForwardDailyNetZU = mCarriedForwardDailyNetZU;
		copy.mCarriedForwardMonthlyNetZU = mCarriedForwardMonthlyNetZU;
		copy.mCheckInsolvency = mCheckInsolvency;
		copy.mContractStart = mContractStart;
		copy.mCostCenter = mCostCenter;
		copy.mCostUnit = mCostUnit;
		copy.mCreditorCode = mCreditorCode;
		copy.mDateDsmRgn = mDateDsmRgn;
		copy.mDateOfEntry = mDateOfEntry;
		copy.mDateOfEntrySI = mDateOfEntrySI;
		copy.mDateOfWithDrawal = mDateOfWithDrawal;
		copy.mDateOfWithDrawalSI = mDateOfWithDrawalSI;
		copy.mDebitorCode = mDebitorCode;
		copy.mDepartment = mDepartment;
		copy.mDiffWorkplaceDomicile = mDiffWorkplaceDomicile;
		copy.mDiffWorkplacePostalcode = mDiffWorkplacePostalcode;
		copy.mDiffWorkplaceState = mDiffWorkplaceState;
		copy.mDsmRgnBy = mDsmRgnBy;
		copy.mDsmRgnOnPartOf = mDsmRgnOnPartOf;
		copy.mDsmRgnReason = mDsmRgnReason;
		copy.mEarnedIncome = mEarnedIncome;
		copy.mEarnedIncomeRelevantForCalculation = mEarnedIncomeRelevantForCalculation;
		copy.mEmployeeCircle = mEmployeeCircle;
		copy.mEmployeeFunction = mEmployeeFunction;
		copy.mEmployeeGroup = mEmployeeGroup;
		copy.mEmployeeIdCard = mEmployeeIdCard;
		copy.mEmploymentCategory = mEmploymentCategory;
		copy.mEmploymentLtdBy = mEmploymentLtdBy;
		copy.mEntryDateBranche = mEntryDateBranche;
		copy.mEntryReason = mEntryReason;
		copy.mGroupOfPerformance = mGroupOfPerformance;
		copy.mInHouseAddress = mInHouseAddress;
		copy.mInsolvencyDsmRgnReason = mInsolvencyDsmRgnReason;
		copy.mInsolvencyEntryReason = mInsolvencyEntryReason;
		copy.mLimitedByPurpose = mLimitedByPurpose;
		copy.mLimitedEmployment = mLimitedEmployment;
		copy.mLimitedWorkPermit = mLimitedWorkPermit;
		copy.mLocation = mLocation;
		copy.mLtdResidencePermit = mLtdResidencePermit;
		copy.mMaternityBenefit = mMaternityBenefit;
		copy.mNetIncome = mNetIncome;
		copy.mNoExportAsciiInfoSystem = mNoExportAsciiInfoSystem;
		copy.mOccupationGroupPriorER = mOccupationGroupPriorER;
		copy.mOccupationGroupReEntry = mOccupationGroupReEntry;
		copy.mOccupationPriorER = mOccupationPriorER;
		copy.mOccupationReEntry = mOccupationReEntry;
		copy.mOffice = mOffice;
		copy.mOrgUnit = mOrgUnit;
		copy.mPCompanyKeyOfMigration = mPCompanyKeyOfMigration;
		// Goes through the getters and not the raw fields, so shares not yet read are fetched from
		// the store first. The copy then holds the same array objects as this record, so element
		// changes show in both.
		copy.mPartCostCenters = getPartCostCenters();
		copy.mPartCostUnits = getPartCostUnits();
		// Copied raw, unlike the two lines above: if the groups were never set, the copy gets null
		// too.
		copy.mPartEmployeeGroups = mPartEmployeeGroups;
		copy.mPassportValidTo = mPassportValidTo;
		copy.mPaymentGroup = mPaymentGroup;
		copy.mPersonInCharge1 = mPersonInCharge1;
		copy.mPersonInCharge2 = mPersonInCharge2;
		copy.mPersonInCharge3 = mPersonInCharge3;
		copy.mPersonnelnumberOfMigration = mPersonnelnumberOfMigration;
		copy.mPersonnelnumberOld = mPersonnelnumberOld;
		copy.mPlant = mPlant;
		copy.mPlantPlace = mPlantPlace;
		copy.mPresumableDateOfDelivery = mPresumableDateOfDelivery;
		copy.mProbationEnd = mProbationEnd;
		copy.mProbationStart = mProbationStart;
		copy.mReasonForTransferU1 = mReasonForTransferU1;
		copy.mReasonForTransferU2BT = mReasonForTransferU2BT;
		copy.mReasonForTransferU2ZU = mReasonForTransferU2ZU;
		copy.mResidPermitLtdBy = mResidPermitLtdBy;
		copy.mScaleRule = mScaleRule;
		copy.mSpecialChecks = mSpecialChecks;
		copy.mTypeOfEarnedIncome = mTypeOfEarnedIncome;
		copy.mTypeOfEmployment = mTypeOfEmployment;
		copy.mTypeOfTimeOff = mTypeOfTimeOff;
		copy.mWithDrawalDeath = mWithDrawalDeath;
		copy.mWithDrawalReason = mWithDrawalReason;
		copy.mWorkPermitLtdBy = mWorkPermitLtdBy;
		copy.mmAutomaticPersonInCharge1 = mmAutomaticPersonInCharge1;
		copy.mmAutomaticPersonInCharge2 = mmAutomaticPersonInCharge2;
		// Field assignments bypass the setters, so none of these values pass through protocol;
		// mOld is not carried over.
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the inherited date check runs here. The special checks and checkPlantPlace are
		// separate public methods and are not called from this one.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Yields null when no employee is attached, rather than failing.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Employment";
	}

	/** A plant place (Beschaeftigungsort) set must belong to the employment's plant. */
	public void checkPlantPlace() throws BusinessDomainException {
		// With no plant place set there is nothing to check, so a missing place is allowed.
		requireLoaded();
		if (mPlantPlace == null) {
			return;
		}
		Plant placePlant = mPlantPlace.getPlant();
		// The place's plant and the employment's plant are matched by objectid, not by identity.
		// Example: plant "A" and a place whose plant is "A" passes; plant null, a place without a
		// plant, or a place belonging to "B" all throw.
		if (mPlant == null || placePlant == null || !StringMapper.equal(mPlant.getObjectid(), placePlant.getObjectid())) {
			throw EmployeeExceptionMapper.makePlantPlaceIsNotAssignedDomainException();
		}
	}

	/**
	 * Keeps the stored state for the checks and marks a revaluation as needed when the record
	 * starts earlier than before or a field the payroll reads changed.
	 */
	public void compareToOld(Employment pEmployment0) {
		// A null argument changes nothing: mOld keeps its earlier value and the valuate flag is
		// left alone.
		if (pEmployment0 == null) {
			return;
		}
		// Loads the stored record once up front; its getters below would otherwise each trigger
		// the check on their own.
		pEmployment0.requireLoaded();
		mOld = pEmployment0;
		// The first condition fires when the stored record starts later than this one. Example:
		// stored valid-from 1 March and new valid-from 1 February gives after(1 March, 1 February)
		// true, so a revaluation is flagged even if no other field changed. References are
		// compared by objectid through sameObject, the enums and the boolean by identity, and the
		// income through PBigDecimalMapper.isEqual.
		if (DateHelper.after(pEmployment0.getValidFrom(), mValidFrom)
				|| !DateHelper.equal(pEmployment0.getDateOfEntry(), mDateOfEntry)
				|| !DateHelper.equal(pEmployment0.getDateOfEntrySI(), mDateOfEntrySI)
				|| !DateHelper.equal(pEmployment0.getDateOfWithDrawal(), mDateOfWithDrawal)
				|| !DateHelper.equal(pEmployment0.getDateOfWithDrawalSI(), mDateOfWithDrawalSI)
				|| !sameObject(pEmployment0.getPlant(), mPlant)
				|| !sameObject(pEmployment0.getPlantPlace(), mPlantPlace)
				|| !sameObject(pEmployment0.getCostCenter(), mCostCenter)
				|| !sameObject(pEmployment0.getCostUnit(), mCostUnit)
				|| pEmployment0.getTypeOfEmployment() != mTypeOfEmployment
				|| pEmployment0.getEmploymentCategory() != mEmploymentCategory
				|| pEmployment0.getTypeOfEarnedIncome() != mTypeOfEarnedIncome
				|| pEmployment0.getWithDrawalDeath() != mWithDrawalDeath
				|| !PBigDecimalMapper.isEqual(pEmployment0.getEarnedIncome(), mEarnedIncome)) {
			// The flag is only ever raised here, never cleared, so an earlier true stays when
			// nothing differs.
			setValuateNeeded(true);
		}
	}

	/** The stored state this record was compared with (null: none). */
	public Employment getOld() {
		return mOld;
	}

	/**
	 * Two nulls count as the same and a single null as different. Otherwise two distinct instances
	 * are equal when their objectids match, which lets a freshly read object match the one held
	 * here.
	 */
	private static boolean sameObject(PersistentObject a, PersistentObject b) {
		if (a == null || b == null) {
			return a == b;
		}
		return StringMapper.equal(a.getObjectid(), b.getObjectid());
	}

	public Date getAllowableEntryDate() {
		requireLoaded();
		return mAllowableEntryDate;
	}

	public Date getAllowanceLtdBy() {
		requireLoaded();
		return mAllowanceLtdBy;
	}

	public BigDecimal getAmountCompensation() {
		requireLoaded();
		return mAmountCompensation;
	}

	/**
	 * Uses the get prefix for a boolean, unlike isCheckInsolvency and isSpecialChecks further
	 * down.
	 */
	public boolean getAssignment() {
		requireLoaded();
		return mAssignment;
	}

	public int getAuCertificateFrom() {
		requireLoaded();
		return mAuCertificateFrom;
	}

	/**
	 * Returns mAutomaticPersonInCharge1, not the separate mmAutomaticPersonInCharge1 that
	 * getmAutomaticPersonInCharge1 returns.
	 */
	public String getAutomaticPersonInCharge1() {
		requireLoaded();
		return mAutomaticPersonInCharge1;
	}

	public String getAutomaticPersonInCharge2() {
		requireLoaded();
		return mAutomaticPersonInCharge2;
	}

	public BigDecimal getAverageMonthlyGrossPay() {
		requireLoaded();
		return mAverageMonthlyGrossPay;
	}

	public BigDecimal getAverageMonthlyNetPay() {
		requireLoaded();
		return mAverageMonthlyNetPay;
	}

	public BigDecimal getCalendarDailyNetPay() {
		requireLoaded();
		return mCalendarDailyNetPay;
	}

	public BigDecimal getCarriedForwardDailyNetZU() {
		requireLoaded();
		return mCarriedForwardDailyNetZU;
	}

	public BigDecimal getCarriedForwardMonthlyNetZU() {
		requireLoaded();
		return mCarriedForwardMonthlyNetZU;
	}

	public Date getContractStart() {
		requireLoaded();
		return mContractStart;
	}

	public CostCenter getCostCenter() {
		requireLoaded();
		return mCostCenter;
	}

	public CostUnit getCostUnit() {
		requireLoaded();
		return mCostUnit;
	}

	public String getCreditorCode() {
		requireLoaded();
		return mCreditorCode;
	}

	public Date getDateDsmRgn() {
		requireLoaded();
		return mDateDsmRgn;
	}

	public Date getDateOfEntry() {
		requireLoaded();
		return mDateOfEntry;
	}

	public Date getDateOfEntrySI() {
		requireLoaded();
		return mDateOfEntrySI;
	}

	public Date getDateOfWithDrawal() {
		requireLoaded();
		return mDateOfWithDrawal;
	}

	public Date getDateOfWithDrawalSI() {
		requireLoaded();
		return mDateOfWithDrawalSI;
	}

	public String getDebitorCode() {
		requireLoaded();
		return mDebitorCode;
	}

	public Designation getDepartment() {
		requireLoaded();
		return mDepartment;
	}

	public String getDiffWorkplaceDomicile() {
		requireLoaded();
		return mDiffWorkplaceDomicile;
	}

	public String getDiffWorkplacePostalcode() {
		requireLoaded();
		return mDiffWorkplacePostalcode;
	}

	public State getDiffWorkplaceState() {
		requireLoaded();
		return mDiffWorkplaceState;
	}

	public Date getDsmRgnBy() {
		requireLoaded();
		return mDsmRgnBy;
	}

	/**
	 * May be null when no party was set; callers that want a number have to test for null before
	 * calling value().
	 */
	public DsmRgnOnPartOfEnum getDsmRgnOnPartOf() {
		requireLoaded();
		return mDsmRgnOnPartOf;
	}

	public Designation getDsmRgnReason() {
		requireLoaded();
		return mDsmRgnReason;
	}

	public BigDecimal getEarnedIncome() {
		requireLoaded();
		return mEarnedIncome;
	}

	public boolean getEarnedIncomeRelevantForCalculation() {
		requireLoaded();
		return mEarnedIncomeRelevantForCalculation;
	}

	/**
	 * Loads the record first; for the objectid constructors this is the only way mEmployee can be
	 * read.
	 */
	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public Designation getEmployeeCircle() {
		requireLoaded();
		return mEmployeeCircle;
	}

	public Designation getEmployeeFunction() {
		requireLoaded();
		return mEmployeeFunction;
	}

	public Designation getEmployeeGroup() {
		requireLoaded();
		return mEmployeeGroup;
	}

	public String getEmployeeIdCard() {
		requireLoaded();
		return mEmployeeIdCard;
	}

	public EmploymentCategoryEnum getEmploymentCategory() {
		requireLoaded();
		return mEmploymentCategory;
	}

	public Date getEmploymentLtdBy() {
		requireLoaded();
		return mEmploymentLtdBy;
	}

	public Date getEntryDateBranche() {
		requireLoaded();
		return mEntryDateBranche;
	}

	public Designation getEntryReason() {
		requireLoaded();
		return mEntryReason;
	}

	public GroupOfPerformanceEnum getGroupOfPerformance() {
		requireLoaded();
		return mGroupOfPerformance;
	}

	public String getInHouseAddress() {
		requireLoaded();
		return mInHouseAddress;
	}

	public InsolvencyDsmRgnReasonEnum getInsolvencyDsmRgnReason() {
		requireLoaded();
		return mInsolvencyDsmRgnReason;
	}

	public InsolvencyEntryReasonEnum getInsolvencyEntryReason() {
		requireLoaded();
		return mInsolvencyEntryReason;
	}

	public boolean getLimitedByPurpose() {
		requireLoaded();
		return mLimitedByPurpose;
	}

	public boolean getLimitedEmployment() {
		requireLoaded();
		return mLimitedEmployment;
	}

	public String getLimitedWorkPermit() {
		requireLoaded();
		return mLimitedWorkPermit;
	}

	public String getLtdResidencePermit() {
		requireLoaded();
		return mLtdResidencePermit;
	}

	public BigDecimal getMaternityBenefit() {
		requireLoaded();
		return mMaternityBenefit;
	}

	public BigDecimal getNetIncome() {
		requireLoaded();
		return mNetIncome;
	}

	public boolean getNoExportAsciiInfoSystem() {
		requireLoaded();
		return mNoExportAsciiInfoSystem;
	}

	public OccupationGroup getOccupationGroupPriorER() {
		requireLoaded();
		return mOccupationGroupPriorER;
	}

	public OccupationGroup getOccupationGroupReEntry() {
		requireLoaded();
		return mOccupationGroupReEntry;
	}

	public Occupation getOccupationPriorER() {
		requireLoaded();
		return mOccupationPriorER;
	}

	public Occupation getOccupationReEntry() {
		requireLoaded();
		return mOccupationReEntry;
	}

	public Designation getOrgUnit() {
		requireLoaded();
		return mOrgUnit;
	}

	/**
	 * The first call reads the shares through EmploymentPersistencyManager and keeps them. Later
	 * calls return the same array without touching the store again.
	 */
	public PartCostCenter[] getPartCostCenters() {
		requireLoaded();
		if (mPartCostCenters == null) {
			// If the read returns null, the field stays null and the next call reads again.
			mPartCostCenters = EmploymentPersistencyManager.readPartCostCenters(this);
		}
		return mPartCostCenters;
	}

	public PartCostUnit[] getPartCostUnits() {
		requireLoaded();
		if (mPartCostUnits == null) {
			mPartCostUnits = EmploymentPersistencyManager.readPartCostUnits(this);
		}
		return mPartCostUnits;
	}

	/** the shares were read or set, so a save writes them (null: not touched, the stored ones stay) */
	PartCostCenter[] getPartCostCentersIfRead() {
		return mPartCostCenters;
	}

	/**
	 * Same rule as getPartCostCentersIfRead: it never reads from the store and never calls
	 * requireLoaded.
	 */
	PartCostUnit[] getPartCostUnitsIfRead() {
		return mPartCostUnits;
	}

	public Date getPassportValidTo() {
		requireLoaded();
		return mPassportValidTo;
	}

	public String getPaymentGroup() {
		requireLoaded();
		return mPaymentGroup;
	}

	public PersonInCharge getPersonInCharge1() {
		requireLoaded();
		return mPersonInCharge1;
	}

	public PersonInCharge getPersonInCharge2() {
		requireLoaded();
		return mPersonInCharge2;
	}

	public String getPersonnelnumberOld() {
		requireLoaded();
		return mPersonnelnumberOld;
	}

	public Plant getPlant() {
		requireLoaded();
		return mPlant;
	}

	public PlantPlace getPlantPlace() {
		requireLoaded();
		return mPlantPlace;
	}

	public Date getPresumableDateOfDelivery() {
		requireLoaded();
		return mPresumableDateOfDelivery;
	}

	public Date getProbationEnd() {
		requireLoaded();
		return mProbationEnd;
	}

	public Date getProbationStart() {
		requireLoaded();
		return mProbationStart;
	}

	public String getReasonForTransferU1() {
		requireLoaded();
		return mReasonForTransferU1;
	}

	public String getReasonForTransferU2BT() {
		requireLoaded();
		return mReasonForTransferU2BT;
	}

	public String getReasonForTransferU2ZU() {
		requireLoaded();
		return mReasonForTransferU2ZU;
	}

	public Date getResidPermitLtdBy() {
		requireLoaded();
		return mResidPermitLtdBy;
	}

	public Designation getScaleRule() {
		requireLoaded();
		return mScaleRule;
	}

	public TypeOfEarnedIncomEnum getTypeOfEarnedIncome() {
		requireLoaded();
		return mTypeOfEarnedIncome;
	}

	public TypeOfEmploymentEnum getTypeOfEmployment() {
		requireLoaded();
		return mTypeOfEmployment;
	}

	public TypeOfTimeOffEnum getTypeOfTimeOff() {
		requireLoaded();
		return mTypeOfTimeOff;
	}

	public boolean getWithDrawalDeath() {
		requireLoaded();
		return mWithDrawalDeath;
	}

	public Designation getWithDrawalReason() {
		requireLoaded();
		return mWithDrawalReason;
	}

	public Date getWorkPermitLtdBy() {
		requireLoaded();
		return mWorkPermitLtdBy;
	}

	/**
	 * Setters do not call requireLoaded. protocol is given the current field value before the
	 * assignment, so it sees the old and the new value; for example, changing 1 May to 2 May
	 * passes 1 May and then 2 May.
	 */
	public void setAllowableEntryDate(Date pDate0) {
		protocol("AllowableEntryDate", mAllowableEntryDate, pDate0);
		mAllowableEntryDate = pDate0;
	}

	public void setAllowanceLtdBy(Date pDate0) {
		protocol("AllowanceLtdBy", mAllowanceLtdBy, pDate0);
		mAllowanceLtdBy = pDate0;
	}

	public void setAmountCompensation(BigDecimal pBigDecimal0) {
		protocol("AmountCompensation", mAmountCompensation, pBigDecimal0);
		mAmountCompensation = pBigDecimal0;
	}

	public void setAssignment(boolean pBoolean0) {
		protocol("Assignment", mAssignment, pBoolean0);
		mAssignment = pBoolean0;
	}

	public void setAverageMonthlyGrossPay(BigDecimal pBigDecimal0) {
		protocol("AverageMonthlyGrossPay", mAverageMonthlyGrossPay, pBigDecimal0);
		mAverageMonthlyGrossPay = pBigDecimal0;
	}

	public void setAverageMonthlyNetPay(BigDecimal pBigDecimal0) {
		protocol("AverageMonthlyNetPay", mAverageMonthlyNetPay, pBigDecimal0);
		mAverageMonthlyNetPay = pBigDecimal0;
	}

	public void setCalendarDailyNetPay(BigDecimal pBigDecimal0) {
		protocol("CalendarDailyNetPay", mCalendarDailyNetPay, pBigDecimal0);
		mCalendarDailyNetPay = pBigDecimal0;
	}

	public void setCarriedForwardDailyNetZU(BigDecimal pBigDecimal0) {
		protocol("CarriedForwardDailyNetZU", mCarriedForwardDailyNetZU, pBigDecimal0);
		mCarriedForwardDailyNetZU = pBigDecimal0;
	}

	public void setCarriedForwardMonthlyNetZU(BigDecimal pBigDecimal0) {
		protocol("CarriedForwardMonthlyNetZU", mCarriedForwardMonthlyNetZU, pBigDecimal0);
		mCarriedForwardMonthlyNetZU = pBigDecimal0;
	}

	public void setCheckInsolvency(boolean pBoolean0) {
		protocol("CheckInsolvency", mCheckInsolvency, pBoolean0);
		mCheckInsolvency = pBoolean0;
	}

	public void setContractStart(Date pDate0) {
		protocol("ContractStart", mContractStart, pDate0);
		mContractStart = pDate0;
	}

	/**
	 * compareToOld compares cost centers by objectid, so setting another instance with the same
	 * objectid does not flag a revaluation.
	 */
	public void setCostCenter(CostCenter pCostCenter0) {
		protocol("CostCenter", mCostCenter, pCostCenter0);
		mCostCenter = pCostCenter0;
	}

	public void setCostUnit(CostUnit pCostUnit0) {
		protocol("CostUnit", mCostUnit, pCostUnit0);
		mCostUnit = pCostUnit0;
	}

	public void setCreditorCode(String pString0) {
		protocol("CreditorCode", mCreditorCode, pString0);
		mCreditorCode = pString0;
	}

	public void setDateDsmRgn(Date pDate0) {
		protocol("DateDsmRgn", mDateDsmRgn, pDate0);
		mDateDsmRgn = pDate0;
	}

	/**
	 * Read by specialCheckDateOfWithdrawal, and used there as the fallback entry date for the SI
	 * withdrawal when the SI entry date is null.
	 */
	public void setDateOfEntry(Date pDate0) {
		protocol("DateOfEntry", mDateOfEntry, pDate0);
		mDateOfEntry = pDate0;
	}

	public void setDateOfEntrySI(Date pDate0) {
		protocol("DateOfEntrySI", mDateOfEntrySI, pDate0);
		mDateOfEntrySI = pDate0;
	}

	public void setDateOfWithDrawal(Date pDate0) {
		protocol("DateOfWithDrawal", mDateOfWithDrawal, pDate0);
		mDateOfWithDrawal = pDate0;
	}

	public void setDateOfWithDrawalSI(Date pDate0) {
		protocol("DateOfWithDrawalSI", mDateOfWithDrawalSI, pDate0);
		mDateOfWithDrawalSI = pDate0;
	}

	public void setDebitorCode(String pString0) {
		protocol("DebitorCode", mDebitorCode, pString0);
		mDebitorCode = pString0;
	}

	public void setDepartment(Designation pDesignation0) {
		protocol("Department", mDepartment, pDesignation0);
		mDepartment = pDesignation0;
	}

	public void setDiffWorkplaceDomicile(String pString0) {
		protocol("DiffWorkplaceDomicile", mDiffWorkplaceDomicile, pString0);
		mDiffWorkplaceDomicile = pString0;
	}

	public void setDiffWorkplacePostalcode(String pString0) {
		protocol("DiffWorkplacePostalcode", mDiffWorkplacePostalcode, pString0);
		mDiffWorkplacePostalcode = pString0;
	}

	public void setDiffWorkplaceState(State pObject0) {
		protocol("DiffWorkplaceState", mDiffWorkplaceState, pObject0);
		mDiffWorkplaceState = pObject0;
	}

	public void setDsmRgnBy(Date pDate0) {
		protocol("DsmRgnBy", mDsmRgnBy, pDate0);
		mDsmRgnBy = pDate0;
	}

	/**
	 * Null is accepted and clears the party.
	 */
	public void setDsmRgnOnPartOf(DsmRgnOnPartOfEnum pDsmRgnOnPartOfEnum0) {
		protocol("DsmRgnOnPartOf", mDsmRgnOnPartOf, pDsmRgnOnPartOfEnum0);
		mDsmRgnOnPartOf = pDsmRgnOnPartOfEnum0;
	}

	public void setDsmRgnReason(Designation pObject0) {
		protocol("DsmRgnReason", mDsmRgnReason, pObject0);
		mDsmRgnReason = pObject0;
	}

	public void setEarnedIncome(BigDecimal pBigDecimal0) {
		protocol("EarnedIncome", mEarnedIncome, pBigDecimal0);
		mEarnedIncome = pBigDecimal0;
	}

	public void setEarnedIncomeRelevantForCalculation(boolean pBoolean0) {
		protocol("EarnedIncomeRelevantForCalculation", mEarnedIncomeRelevantForCalculation, pBoolean0);
		mEarnedIncomeRelevantForCalculation = pBoolean0;
	}

	public void setEmployeeCircle(Designation pObject0) {
		protocol("EmployeeCircle", mEmployeeCircle, pObject0);
		mEmployeeCircle = pObject0;
	}

	public void setEmployeeFunction(Designation pObject0) {
		protocol("EmployeeFunction", mEmployeeFunction, pObject0);
		mEmployeeFunction = pObject0;
	}

	public void setEmployeeGroup(Designation pObject0) {
		protocol("EmployeeGroup", mEmployeeGroup, pObject0);
		mEmployeeGroup = pObject0;
	}

	public void setEmployeeIdCard(String pString0) {
		protocol("EmployeeIdCard", mEmployeeIdCard, pString0);
		mEmployeeIdCard = pString0;
	}

	public void setEmploymentCategory(EmploymentCategoryEnum pEmploymentCategoryEnum0) {
		protocol("EmploymentCategory", mEmploymentCategory, pEmploymentCategoryEnum0);
		mEmploymentCategory = pEmploymentCategoryEnum0;
	}

	public void setEmploymentLtdBy(Date pDate0) {
		protocol("EmploymentLtdBy", mEmploymentLtdBy, pDate0);
		mEmploymentLtdBy = pDate0;
	}

	public void setEntryDateBranche(Date pDate0) {
		protocol("EntryDateBranche", mEntryDateBranche, pDate0);
		mEntryDateBranche = pDate0;
	}

	public void setEntryReason(Designation pObject0) {
		protocol("EntryReason", mEntryReason, pObject0);
		mEntryReason = pObject0;
	}

	public void setGroupOfPerformance(GroupOfPerformanceEnum pGroupOfPerformanceEnum0) {
		protocol("GroupOfPerformance", mGroupOfPerformance, pGroupOfPerformanceEnum0);
		mGroupOfPerformance = pGroupOfPerformanceEnum0;
	}

	public void setInHouseAddress(String pString0) {
		protocol("InHouseAddress", mInHouseAddress, pString0);
		mInHouseAddress = pString0;
	}

	public void setInsolvencyDsmRgnReason(InsolvencyDsmRgnReasonEnum pInsolvencyDsmRgnReasonEnum0) {
		protocol("InsolvencyDsmRgnReason", mInsolvencyDsmRgnReason, pInsolvencyDsmRgnReasonEnum0);
		mInsolvencyDsmRgnReason = pInsolvencyDsmRgnReasonEnum0;
	}

	public void setInsolvencyEntryReason(InsolvencyEntryReasonEnum pInsolvencyEntryReasonEnum0) {
		protocol("InsolvencyEntryReason", mInsolvencyEntryReason, pInsolvencyEntryReasonEnum0);
		mInsolvencyEntryReason = pInsolvencyEntryReasonEnum0;
	}

	public void setLimitedEmployment(boolean pBoolean0) {
		protocol("LimitedEmployment", mLimitedEmployment, pBoolean0);
		mLimitedEmployment = pBoolean0;
	}

	public void setLimitedWorkPermit(String pString0) {
		protocol("LimitedWorkPermit", mLimitedWorkPermit, pString0);
		mLimitedWorkPermit = pString0;
	}

	public void setLocation(Designation pObject0) {
		protocol("Location", mLocation, pObject0);
		mLocation = pObject0;
	}

	public void setLtdResidencePermit(String pString0) {
		protocol("LtdResidencePermit", mLtdResidencePermit, pString0);
		mLtdResidencePermit = pString0;
	}

	public void setMaternityBenefit(BigDecimal pBigDecimal0) {
		protocol("MaternityBenefit", mMaternityBenefit, pBigDecimal0);
		mMaternityBenefit = pBigDecimal0;
	}

	public void setNetIncome(BigDecimal pString0) {
		protocol("NetIncome", mNetIncome, pString0);
		mNetIncome = pString0;
	}

	public void setNoExportAsciiInfoSystem(boolean pBoolean0) {
		protocol("NoExportAsciiInfoSystem", mNoExportAsciiInfoSystem, pBoolean0);
		mNoExportAsciiInfoSystem = pBoolean0;
	}

	public void setOccupationGroupPriorER(OccupationGroup pObject0) {
		protocol("OccupationGroupPriorER", mOccupationGroupPriorER, pObject0);
		mOccupationGroupPriorER = pObject0;
	}

	public void setOccupationGroupReEntry(OccupationGroup pObject0) {
		protocol("OccupationGroupReEntry", mOccupationGroupReEntry, pObject0);
		mOccupationGroupReEntry = pObject0;
	}

	public void setOccupationPriorER(Occupation pObject0) {
		protocol("OccupationPriorER", mOccupationPriorER, pObject0);
		mOccupationPriorER = pObject0;
	}

	public void setOccupationReEntry(Occupation pObject0) {
		protocol("OccupationReEntry", mOccupationReEntry, pObject0);
		mOccupationReEntry = pObject0;
	}

	public void setOffice(Designation pObject0) {
		protocol("Office", mOffice, pObject0);
		mOffice = pObject0;
	}

	public void setOrgUnit(Designation pObject0) {
		protocol("OrgUnit", mOrgUnit, pObject0);
		mOrgUnit = pObject0;
	}

	public void setPCompanyKeyOfMigration(String pString0) {
		protocol("PCompanyKeyOfMigration", mPCompanyKeyOfMigration, pString0);
		mPCompanyKeyOfMigration = pString0;
	}

	/**
	 * The array is kept as given, not copied. A null makes the next getPartCostCenters read the
	 * stored shares again, and a non-null array is what getPartCostCentersIfRead hands on.
	 */
	public void setPartCostCenters(PartCostCenter[] pPartCostCenter0) {
		protocol("PartCostCenters", mPartCostCenters, pPartCostCenter0);
		mPartCostCenters = pPartCostCenter0;
	}

	public void setPartCostUnits(PartCostUnit[] pPartCostUnit0) {
		protocol("PartCostUnits", mPartCostUnits, pPartCostUnit0);
		mPartCostUnits = pPartCostUnit0;
	}

	/**
	 * The only way to set the employee-group shares; there is no lazy read for them.
	 */
	public void setPartEmployeeGroups(PartEmployeeGroup[] pPartEmployeeGroup0) {
		protocol("PartEmployeeGroups", mPartEmployeeGroups, pPartEmployeeGroup0);
		mPartEmployeeGroups = pPartEmployeeGroup0;
	}

	public void setPassportValidTo(Date pDate0) {
		protocol("PassportValidTo", mPassportValidTo, pDate0);
		mPassportValidTo = pDate0;
	}

	public void setPaymentGroup(String pString0) {
		protocol("PaymentGroup", mPaymentGroup, pString0);
		mPaymentGroup = pString0;
	}

	public void setPersonInCharge1(PersonInCharge pObject0) {
		protocol("PersonInCharge1", mPersonInCharge1, pObject0);
		mPersonInCharge1 = pObject0;
	}

	public void setPersonInCharge2(PersonInCharge pObject0) {
		protocol("PersonInCharge2", mPersonInCharge2, pObject0);
		mPersonInCharge2 = pObject0;
	}

	public void setPersonInCharge3(PersonInCharge pObject0) {
		protocol("PersonInCharge3", mPersonInCharge3, pObject0);
		mPersonInCharge3 = pObject0;
	}

	public void setPersonnelnumberOfMigration(String pString0) {
		protocol("PersonnelnumberOfMigration", mPersonnelnumberOfMigration, pString0);
		mPersonnelnumberOfMigration = pString0;
	}

	public void setPersonnelnumberOld(String pString0) {
		protocol("PersonnelnumberOld", mPersonnelnumberOld, pString0);
		mPersonnelnumberOld = pString0;
	}

	/**
	 * No consistency check runs here. A plant that no longer matches the plant place is reported
	 * only when checkPlantPlace is called.
	 */
	public void setPlant(Plant pPlant0) {
		protocol("Plant", mPlant, pPlant0);
		mPlant = pPlant0;
	}

	/**
	 * Accepts any place, including one of another plant or a closed one; checkPlantPlace and
	 * specialcheckPlantPlace report those cases.
	 */
	public void setPlantPlace(PlantPlace pPlantPlace0) {
		protocol("PlantPlace", mPlantPlace, pPlantPlace0);
		mPlantPlace = pPlantPlace0;
	}

	public void setPresumableDateOfDelivery(Date pDate0) {
		protocol("PresumableDateOfDelivery", mPresumableDateOfDelivery, pDate0);
		mPresumableDateOfDelivery = pDate0;
	}

	public void setProbationEnd(Date pDate0) {
		protocol("ProbationEnd", mProbationEnd, pDate0);
		mProbationEnd = pDate0;
	}

	public void setProbationStart(Date pDate0) {
		protocol("ProbationStart", mProbationStart, pDate0);
		mProbationStart = pDate0;
	}

	public void setReasonForTransferU1(String pString0) {
		protocol("ReasonForTransferU1", mReasonForTransferU1, pString0);
		mReasonForTransferU1 = pString0;
	}

	public void setReasonForTransferU2BT(String pString0) {
		protocol("ReasonForTransferU2BT", mReasonForTransferU2BT, pString0);
		mReasonForTransferU2BT = pString0;
	}

	public void setReasonForTransferU2ZU(String pString0) {
		protocol("ReasonForTransferU2ZU", mReasonForTransferU2ZU, pString0);
		mReasonForTransferU2ZU = pString0;
	}

	public void setResidPermitLtdBy(Date pDate0) {
		protocol("ResidPermitLtdBy", mResidPermitLtdBy, pDate0);
		mResidPermitLtdBy = pDate0;
	}

	public void setScaleRule(Designation pObject0) {
		protocol("ScaleRule", mScaleRule, pObject0);
		mScaleRule = pObject0;
	}

	public void setSpecialChecks(boolean pBoolean0) {
		protocol("SpecialChecks", mSpecialChecks, pBoolean0);
		mSpecialChecks = pBoolean0;
	}

	public void setTypeOfEarnedIncome(TypeOfEarnedIncomEnum pTypeOfEarnedIncomEnum0) {
		protocol("TypeOfEarnedIncome", mTypeOfEarnedIncome, pTypeOfEarnedIncomEnum0);
		mTypeOfEarnedIncome = pTypeOfEarnedIncomEnum0;
	}

	public void setTypeOfEmployment(TypeOfEmploymentEnum pTypeOfEmploymentEnum0) {
		protocol("TypeOfEmployment", mTypeOfEmployment, pTypeOfEmploymentEnum0);
		mTypeOfEmployment = pTypeOfEmploymentEnum0;
	}

	public void setTypeOfTimeOff(TypeOfTimeOffEnum pTypeOfTimeOffEnum0) {
		protocol("TypeOfTimeOff", mTypeOfTimeOff, pTypeOfTimeOffEnum0);
		mTypeOfTimeOff = pTypeOfTimeOffEnum0;
	}

	/**
	 * Compared in compareToOld, so a change here flags a revaluation.
	 */
	public void setWithDrawalDeath(boolean pBoolean0) {
		protocol("WithDrawalDeath", mWithDrawalDeath, pBoolean0);
		mWithDrawalDeath = pBoolean0;
	}

	public void setWithDrawalReason(Designation pObject0) {
		protocol("WithDrawalReason", mWithDrawalReason, pObject0);
		mWithDrawalReason = pObject0;
	}

	public void setWorkPermitLtdBy(Date pDate0) {
		protocol("WorkPermitLtdBy", mWorkPermitLtdBy, pDate0);
		mWorkPermitLtdBy = pDate0;
	}

	/**
	 * Writes mmAutomaticPersonInCharge1, not the field that setAutomaticPersonInCharge1 writes.
	 */
	public void setmAutomaticPersonInCharge1(String pString0) {
		protocol("mAutomaticPersonInCharge1", mmAutomaticPersonInCharge1, pString0);
		mmAutomaticPersonInCharge1 = pString0;
	}

	public void setmAutomaticPersonInCharge2(String pString0) {
		protocol("mAutomaticPersonInCharge2", mmAutomaticPersonInCharge2, pString0);
		mmAutomaticPersonInCharge2 = pString0;
	}

	/** The withdrawal dates may not lie before the entry, nor the withdrawal before the record's valid-from. */
	public void specialCheckDateOfWithdrawal() throws BusinessDomainException {
		requireLoaded();
		// Checks run in this order and the first failure is thrown, so a record that breaks two
		// rules reports only the first.
		if (mDateOfWithDrawal != null && DateHelper.before(mDateOfWithDrawal, mDateOfEntry)) {
			throw EmployeeExceptionMapper.makeDateOfWithDrawalBeforeDateOfEntryDomainException();
		}
		// The SI withdrawal is measured against the SI entry, or against the general entry when no
		// SI entry is set. Example: SI entry null, entry 1 April, SI withdrawal 31 March throws.
		if (mDateOfWithDrawalSI != null && DateHelper.before(mDateOfWithDrawalSI, mDateOfEntrySI != null ? mDateOfEntrySI : mDateOfEntry)) {
			throw EmployeeExceptionMapper.makeDateOfWithDrawalSIBeforeDateOfEntryDomainException();
		}
		// The bound is the first of valid-from's month, not valid-from itself. Example: valid-from
		// 15 March allows withdrawal 10 March but not 28 February.
		if (mDateOfWithDrawal != null && DateHelper.before(mDateOfWithDrawal, DateHelper.getFirstDayOfMonth(mValidFrom))) {
			throw EmployeeExceptionMapper.makeDateOfWithDrawalBeforeValidFromDomainException();
		}
	}

	/** Hint: the employment names no person in charge although one is derived automatically. */
	public void specialCheckPersonInCharge() throws BusinessDomainException {
		requireLoaded();
		// Throws only when no first person in charge is set and the automatic value is a non-null
		// string. The message embeds that value; the second person in charge is not consulted.
		if (mPersonInCharge1 == null && !StringMapper.isNullString(mAutomaticPersonInCharge1)) {
			throw ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", ERROR_PERSON_IN_CHARGE,
					"Dem Mitarbeiter ist kein Sachbearbeiter zugeordnet (automatisch: " + mAutomaticPersonInCharge1 + ")");
		}
	}

	/** Hint: the plant place is closed on the day. */
	public void specialcheckPlantPlace(Date pDate0) throws BusinessDomainException {
		requireLoaded();
		if (mPlantPlace == null) {
			return;
		}
		// Looks up the plant place's time slice through getPlantPlaceTPOrNull with
		// VDate.getDateMax() and the given day; no slice means no complaint.
		PlantPlaceTP tp = mPlantPlace.getPlantPlaceTPOrNull(VDate.getDateMax(), pDate0);
		// A closing date on or before the day counts as closed. Example: closing 31 May throws for
		// day 31 May (not after) and passes for 30 May.
		if (tp != null && tp.getClosingDate() != null && !DateHelper.after(tp.getClosingDate(), pDate0)) {
			throw ExceptionMapper.makeDomainException("PYMitarbeiter", StacktraceUtils.getCallingClassAndMethod(1), "", ERROR_PLANT_PLACE_CLOSED,
					"Der zugeordnete Besch\u00e4ftigungsort ist geschlossen. Bitte einen anderen Besch\u00e4ftigungsort zuordnen");
		}
	}

	@Override
	protected void load() {
		// All reading of the persistent fields is delegated to EmploymentPersistencyManager.
		EmploymentPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		// Also delegated to EmploymentPersistencyManager.
		EmploymentPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		// Deletion is delegated in the same way.
		EmploymentPersistencyManager.delete(this);
	}

	/**
	 * The only reader of mCheckInsolvency; there is no getCheckInsolvency.
	 */
	public boolean isCheckInsolvency() {
		requireLoaded();
		return mCheckInsolvency;
	}

	public String getPCompanyKeyOfMigration() {
		requireLoaded();
		return mPCompanyKeyOfMigration;
	}

	public String getPersonnelnumberOfMigration() {
		requireLoaded();
		return mPersonnelnumberOfMigration;
	}

	public boolean isSpecialChecks() {
		requireLoaded();
		return mSpecialChecks;
	}

	public String getmAutomaticPersonInCharge1() {
		requireLoaded();
		return mmAutomaticPersonInCharge1;
	}

	public String getmAutomaticPersonInCharge2() {
		requireLoaded();
		return mmAutomaticPersonInCharge2;
	}

	/**
	 * This setter and the four after it assign directly, without calling protocol and without
	 * requireLoaded.
	 */
	public void setAuCertificateFrom(int pAuCertificateFrom) {
		mAuCertificateFrom = pAuCertificateFrom;
	}

	public void setAutomaticPersonInCharge1(String pAutomaticPersonInCharge1) {
		mAutomaticPersonInCharge1 = pAutomaticPersonInCharge1;
	}

	public void setAutomaticPersonInCharge2(String pAutomaticPersonInCharge2) {
		mAutomaticPersonInCharge2 = pAutomaticPersonInCharge2;
	}

	/**
	 * Replaces the owner without a protocol call; getRootDomainKey follows the new employee from
	 * then on.
	 */
	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setLimitedByPurpose(boolean pLimitedByPurpose) {
		mLimitedByPurpose = pLimitedByPurpose;
	}

	/**
	 * These last getters follow the same rule as the others: they load first, then return the
	 * field.
	 */
	public PersonInCharge getPersonInCharge3() {
		requireLoaded();
		return mPersonInCharge3;
	}

	public Designation getOffice() {
		requireLoaded();
		return mOffice;
	}

	public Designation getLocation() {
		requireLoaded();
		return mLocation;
	}
}
