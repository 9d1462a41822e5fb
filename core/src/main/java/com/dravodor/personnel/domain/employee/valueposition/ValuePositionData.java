/*
 * Holds the thirty data slots of one value position as a single value. The constructor takes every
 * slot in one fixed order, and the class has no setters. Each getter returns its slot as it was
 * passed, with no null checks and no copies of the Date objects. ValuePositionPersistencyManager
 * builds this object from a database row by position. Two arguments of the same type that are
 * swapped still compile, but each lands in the wrong slot, so both argument lists must change
 * together.
 */
package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import java.math.BigDecimal;
import java.util.Date;

/** Value object carrying the data fields of one value position. */
public class ValuePositionData {

	private Date mBookingDate;
	private CostCenter mCostCenter;
	private CostUnit mCostUnit;
	private Date mDocumentDate;
	private String mDocumentNumber;
	private Date mEffectiveFrom;
	private Date mEffectiveUntil;
	private BigDecimal mEraCorrectionFactor;
	private BigDecimal mEraValue;
	/**
	 * ValuePositionHistory starts a new consequence position with factor 1, factor 2, result,
	 * percentage and performance factor all at zero.
	 */
	private BigDecimal mFactor1;
	private BigDecimal mFactor2;
	private String mOrderNumber;
	private String mPartNumber;
	private BigDecimal mPercentage;
	private BigDecimal mPerformanceFactor;
	/**
	 * These five numeric slots go to and come from the columns buffer1 to buffer5 unchanged; no
	 * logic in this class reads them.
	 */
	private BigDecimal mPersistentBuffer1;
	private BigDecimal mPersistentBuffer2;
	private BigDecimal mPersistentBuffer3;
	private BigDecimal mPersistentBuffer4;
	private BigDecimal mPersistentBuffer5;
	private BigDecimal mRateOfLaborUtilisation;
	private BigDecimal mResult;
	private BigDecimal mSetupTimeAndUnit;
	private String mStageNumber;
	private BigDecimal mTargetOfTimeAndUnit;
	/**
	 * In the row this is "T" or "F". On load, any value other than "F", including null, reads as
	 * true.
	 */
	private boolean mToAnalyze;
	private BigDecimal mTotalTarget;
	private Date mValidFrom;
	private Date mValidUntil;
	private BigDecimal mYield;

	/** The data slots of a value position, in the order ValuePosition.setData copies them. */
	public ValuePositionData(Date aEffectiveFrom,
			Date aEffectiveUntil,
			Date aValidFrom,
			Date aValidUntil,
			BigDecimal aFactor1,
			BigDecimal aFactor2,
			BigDecimal aResult,
			BigDecimal aPercentage,
			BigDecimal aPerformanceFactor,
			CostCenter aCostCenter,
			CostUnit aCostUnit,
			BigDecimal aPersistentBuffer1,
			BigDecimal aPersistentBuffer2,
			BigDecimal aPersistentBuffer3,
			BigDecimal aPersistentBuffer4,
			BigDecimal aPersistentBuffer5,
			BigDecimal aEraCorrectionFactor,
			BigDecimal aEraValue,
			Date aDocumentDate,
			String aDocumentNumber,
			String aOrderNumber,
			String aPartNumber,
			BigDecimal aSetupTimeAndUnit,
			BigDecimal aYield,
			BigDecimal aTargetOfTimeAndUnit,
			BigDecimal aTotalTarget,
			BigDecimal aRateOfLaborUtilisation,
			Date aBookingDate,
			String aStageNumber,
			boolean aToAnalyze) {
		// The order here is dates, the amounts, the cost assignment, the buffers, then the
		// document and production fields. The fill call in the persistency manager passes the row
		// columns in exactly this order.
		mEffectiveFrom = aEffectiveFrom;
		mEffectiveUntil = aEffectiveUntil;
		mValidFrom = aValidFrom;
		mValidUntil = aValidUntil;
		mFactor1 = aFactor1;
		mFactor2 = aFactor2;
		mResult = aResult;
		mPercentage = aPercentage;
		mPerformanceFactor = aPerformanceFactor;
		// Cost center and cost unit are held as objects here. The row keeps only their object ids,
		// which are resolved back to objects on load, and a null id gives null.
		mCostCenter = aCostCenter;
		mCostUnit = aCostUnit;
		mPersistentBuffer1 = aPersistentBuffer1;
		mPersistentBuffer2 = aPersistentBuffer2;
		mPersistentBuffer3 = aPersistentBuffer3;
		mPersistentBuffer4 = aPersistentBuffer4;
		mPersistentBuffer5 = aPersistentBuffer5;
		mEraCorrectionFactor = aEraCorrectionFactor;
		mEraValue = aEraValue;
		mDocumentDate = aDocumentDate;
		mDocumentNumber = aDocumentNumber;
		mOrderNumber = aOrderNumber;
		mPartNumber = aPartNumber;
		mSetupTimeAndUnit = aSetupTimeAndUnit;
		mYield = aYield;
		mTargetOfTimeAndUnit = aTargetOfTimeAndUnit;
		mTotalTarget = aTotalTarget;
		mRateOfLaborUtilisation = aRateOfLaborUtilisation;
		mBookingDate = aBookingDate;
		mStageNumber = aStageNumber;
		mToAnalyze = aToAnalyze;
	}

	public Date getBookingDate() {
		return mBookingDate;
	}

	public CostCenter getCostCenter() {
		return mCostCenter;
	}

	public CostUnit getCostUnit() {
		return mCostUnit;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public String getDocumentNumber() {
		return mDocumentNumber;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	/**
	 * A null end date is open-ended. ValuePositionHistory treats it as the maximum date when it
	 * matches periods.
	 */
	public Date getEffectiveUntil() {
		return mEffectiveUntil;
	}

	public BigDecimal getEraCorrectionFactor() {
		return mEraCorrectionFactor;
	}

	public BigDecimal getEraValue() {
		return mEraValue;
	}

	public BigDecimal getFactor1() {
		return mFactor1;
	}

	public BigDecimal getFactor2() {
		return mFactor2;
	}

	public String getOrderNumber() {
		return mOrderNumber;
	}

	public String getPartNumber() {
		return mPartNumber;
	}

	public BigDecimal getPercentage() {
		return mPercentage;
	}

	public BigDecimal getPerformanceFactor() {
		return mPerformanceFactor;
	}

	public BigDecimal getPersistentBuffer1() {
		return mPersistentBuffer1;
	}

	public BigDecimal getPersistentBuffer2() {
		return mPersistentBuffer2;
	}

	public BigDecimal getPersistentBuffer3() {
		return mPersistentBuffer3;
	}

	public BigDecimal getPersistentBuffer4() {
		return mPersistentBuffer4;
	}

	public BigDecimal getPersistentBuffer5() {
		return mPersistentBuffer5;
	}

	public BigDecimal getRateOfLaborUtilisation() {
		return mRateOfLaborUtilisation;
	}

	public BigDecimal getResult() {
		return mResult;
	}

	public BigDecimal getSetupTimeAndUnit() {
		return mSetupTimeAndUnit;
	}

	public String getStageNumber() {
		return mStageNumber;
	}

	public BigDecimal getTargetOfTimeAndUnit() {
		return mTargetOfTimeAndUnit;
	}

	public BigDecimal getTotalTarget() {
		return mTotalTarget;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}

	public BigDecimal getYield() {
		return mYield;
	}

	/**
	 * This flag is written back as "T" for true and "F" for false.
	 */
	public boolean isToAnalyze() {
		return mToAnalyze;
	}
}
