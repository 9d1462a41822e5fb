package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import java.math.BigDecimal;
import java.util.Date;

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
	private BigDecimal mFactor1;
	private BigDecimal mFactor2;
	private String mOrderNumber;
	private String mPartNumber;
	private BigDecimal mPercentage;
	private BigDecimal mPerformanceFactor;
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
	private boolean mToAnalyze;
	private BigDecimal mTotalTarget;
	private Date mValidFrom;
	private Date mValidUntil;
	private BigDecimal mYield;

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

	public boolean isToAnalyze() {
		return mToAnalyze;
	}
}
