/*
 * Holds one time period of an employee's piece-work record: booking and document dates and
 * numbers, cost center and cost unit, order, part and stage numbers, and the factors, percentages,
 * targets, result and yield as BigDecimal values. The period bounds come from
 * PersonnelTimedPersistenceObject, and load, saveImpl and deleteImpl hand the object to
 * EEPieceWorkTPPersistencyManager. Getters call requireLoaded before reading a field; setters
 * assign directly. checkAttributes checks the period dates only, so the numbers are kept as given,
 * without checks against each other.
 */
package com.dravodor.personnel.domain.employee.piecework;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.math.BigDecimal;
import java.util.Date;

public class EEPieceWorkTP extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed to each superclass constructor; it is the same value EEPensionSchemeTP uses.
	 */
	private static final int PRIORITY = 40;

	private Date mBookingDate;
	private CostCenter mCostCenter;
	private CostUnit mCostUnit;
	private Date mDocumentDate;
	private String mDocumentNumber;
	/**
	 * The piece-work record this period belongs to; no constructor sets it, so it comes only from
	 * setEEPieceWork or createNew.
	 */
	private EEPieceWork mEEPieceWork;
	/**
	 * Set by the Employee constructor or setEmployee; the String and readOnly constructors leave
	 * it null.
	 */
	private Employee mEmployee;
	private BigDecimal mFactor1;
	private BigDecimal mFactor2;
	private String mOrderNumber;
	private String mPartNumber;
	private BigDecimal mPercentage;
	private BigDecimal mPerformanceFactor;
	private BigDecimal mRateOfLaborUtilisation;
	private BigDecimal mResult;
	private BigDecimal mSetupTimeAndUnit;
	private String mStageNumber;
	private BigDecimal mTargetOfTimeAndUnit;
	private BigDecimal mTotalTarget;
	private BigDecimal mYield;


	/**
	 * Starts a period for the employee without a linked piece-work record.
	 */
	public EEPieceWorkTP(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Names a stored row by its id; the fields are not set here, and load fills them.
	 */
	public EEPieceWorkTP(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Protected, so only subclasses and classes in this package can create an instance with the
	 * readOnly flag.
	 */
	protected EEPieceWorkTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEPieceWorkTP createNew() {
		// requireLoaded runs before any field is read, as in every getter.
		requireLoaded();
		// The copy is built through the Employee constructor and then given every field by
		// reference. The Date objects are therefore shared, and changing one in place changes both
		// periods.
		EEPieceWorkTP copy = new EEPieceWorkTP(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mBookingDate = mBookingDate;
		copy.mCostCenter = mCostCenter;
		copy.mCostUnit = mCostUnit;
		copy.mDocumentDate = mDocumentDate;
		copy.mDocumentNumber = mDocumentNumber;
		// The link to the piece-work record has to be carried over explicitly because the Employee
		// constructor does not set it.
		copy.mEEPieceWork = mEEPieceWork;
		copy.mFactor1 = mFactor1;
		copy.mFactor2 = mFactor2;
		copy.mOrderNumber = mOrderNumber;
		copy.mPartNumber = mPartNumber;
		copy.mPercentage = mPercentage;
		copy.mPerformanceFactor = mPerformanceFactor;
		copy.mRateOfLaborUtilisation = mRateOfLaborUtilisation;
		copy.mResult = mResult;
		copy.mSetupTimeAndUnit = mSetupTimeAndUnit;
		copy.mStageNumber = mStageNumber;
		copy.mTargetOfTimeAndUnit = mTargetOfTimeAndUnit;
		copy.mTotalTarget = mTotalTarget;
		copy.mYield = mYield;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the period dates are validated; cost center, cost unit and all numeric fields pass
		// unchecked.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// With no employee the root key is null.
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEPiece Work TP";
	}

	public Date getBookingDate() {
		requireLoaded();
		return mBookingDate;
	}

	public CostCenter getCostCenter() {
		requireLoaded();
		return mCostCenter;
	}

	public CostUnit getCostUnit() {
		requireLoaded();
		return mCostUnit;
	}

	public Date getDocumentDate() {
		requireLoaded();
		return mDocumentDate;
	}

	public String getDocumentNumber() {
		requireLoaded();
		return mDocumentNumber;
	}

	public EEPieceWork getEEPieceWork() {
		requireLoaded();
		return mEEPieceWork;
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public BigDecimal getFactor1() {
		requireLoaded();
		return mFactor1;
	}

	public BigDecimal getFactor2() {
		requireLoaded();
		return mFactor2;
	}

	public String getOrderNumber() {
		requireLoaded();
		return mOrderNumber;
	}

	public String getPartNumber() {
		requireLoaded();
		return mPartNumber;
	}

	public BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public BigDecimal getPerformanceFactor() {
		requireLoaded();
		return mPerformanceFactor;
	}

	public BigDecimal getRateOfLaborUtilisation() {
		requireLoaded();
		return mRateOfLaborUtilisation;
	}

	public BigDecimal getResult() {
		requireLoaded();
		return mResult;
	}

	public BigDecimal getSetupTimeAndUnit() {
		requireLoaded();
		return mSetupTimeAndUnit;
	}

	public String getStageNumber() {
		requireLoaded();
		return mStageNumber;
	}

	public BigDecimal getTargetOfTimeAndUnit() {
		requireLoaded();
		return mTargetOfTimeAndUnit;
	}

	public BigDecimal getTotalTarget() {
		requireLoaded();
		return mTotalTarget;
	}

	public BigDecimal getYield() {
		requireLoaded();
		return mYield;
	}

	@Override
	protected void load() {
		// load, saveImpl and deleteImpl each pass the whole object to the persistency manager and
		// add no logic of their own.
		EEPieceWorkTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEPieceWorkTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEPieceWorkTPPersistencyManager.delete(this);
	}

	/**
	 * Setters skip requireLoaded, so a new or just-created object can be filled field by field.
	 */
	public void setBookingDate(Date pBookingDate) {
		mBookingDate = pBookingDate;
	}

	public void setCostCenter(CostCenter pCostCenter) {
		mCostCenter = pCostCenter;
	}

	public void setCostUnit(CostUnit pCostUnit) {
		mCostUnit = pCostUnit;
	}

	public void setDocumentDate(Date pDocumentDate) {
		mDocumentDate = pDocumentDate;
	}

	public void setDocumentNumber(String pDocumentNumber) {
		mDocumentNumber = pDocumentNumber;
	}

	public void setEEPieceWork(EEPieceWork pEEPieceWork) {
		mEEPieceWork = pEEPieceWork;
	}

	/**
	 * Replaces the employee set by the Employee constructor; getRootDomainKey follows this value.
	 */
	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}

	public void setFactor1(BigDecimal pFactor1) {
		mFactor1 = pFactor1;
	}

	public void setFactor2(BigDecimal pFactor2) {
		mFactor2 = pFactor2;
	}

	public void setOrderNumber(String pOrderNumber) {
		mOrderNumber = pOrderNumber;
	}

	public void setPartNumber(String pPartNumber) {
		mPartNumber = pPartNumber;
	}

	public void setPercentage(BigDecimal pPercentage) {
		mPercentage = pPercentage;
	}

	public void setPerformanceFactor(BigDecimal pPerformanceFactor) {
		mPerformanceFactor = pPerformanceFactor;
	}

	public void setRateOfLaborUtilisation(BigDecimal pRateOfLaborUtilisation) {
		mRateOfLaborUtilisation = pRateOfLaborUtilisation;
	}

	public void setResult(BigDecimal pResult) {
		mResult = pResult;
	}

	public void setSetupTimeAndUnit(BigDecimal pSetupTimeAndUnit) {
		mSetupTimeAndUnit = pSetupTimeAndUnit;
	}

	public void setStageNumber(String pStageNumber) {
		mStageNumber = pStageNumber;
	}

	public void setTargetOfTimeAndUnit(BigDecimal pTargetOfTimeAndUnit) {
		mTargetOfTimeAndUnit = pTargetOfTimeAndUnit;
	}

	public void setTotalTarget(BigDecimal pTotalTarget) {
		mTotalTarget = pTotalTarget;
	}

	public void setYield(BigDecimal pYield) {
		mYield = pYield;
	}
}
