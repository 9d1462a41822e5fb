/*
 * Carries one transaction of a fixed asset area through the depreciation calculation: its own
 * amounts, flags and dates as fields with plain accessors, plus the running totals that the
 * accumulation writes back. createAccumulations walks a list that is already in compareTo order
 * (date, then a rank of the transaction type, then index), updates local sums and copies them onto
 * each helper. Repost and disposal values either arrive through setters or are computed as a share
 * by the accumulation. mComputedShares records which is which, so a later run recomputes its own
 * results but keeps the values that were given.
 */
package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

/**
 * One transaction of a fixed asset area in the depreciation calculation, with the values accumulated
 * over the area's transactions up to and including it. The helpers of an area are kept sorted by
 * processing date ({@link #compareTo}); {@link #createAccumulations} then runs the sums.
 */
public class DepreciationCalculationHelper implements Comparable<DepreciationCalculationHelper>, Cloneable {

	/**
	 * The fields that start with mAccum are overwritten on every call to createAccumulations,
	 * which means values set on them beforehand do not survive a run.
	 */
	private BigDecimal mAccumAcquisitionValue = BigDecimal.ZERO;
	private BigDecimal mAccumAcquisitionValueAddition = BigDecimal.ZERO;
	private BigDecimal mAccumAcquisitionValueDisposal = BigDecimal.ZERO;
	private BigDecimal mAccumAcquisitionValueRepost = BigDecimal.ZERO;
	private BigDecimal mAccumAcquisitionValueRevaluation = BigDecimal.ZERO;
	private BigDecimal mAccumAcquisitionValueWriteUp = BigDecimal.ZERO;
	private BigDecimal mAccumAutomDeprValueDisposalForPosting = BigDecimal.ZERO;
	private BigDecimal mAccumAutomSpecDeprValueDisposalForPosting = BigDecimal.ZERO;
	private BigDecimal mAccumDepreciationAmount = BigDecimal.ZERO;
	private BigDecimal mAccumDepreciationAmountAdditionTotal = BigDecimal.ZERO;
	private BigDecimal mAccumDepreciationAmountDisposalTotal = BigDecimal.ZERO;
	private BigDecimal mAccumDepreciationAmountRepostTotal = BigDecimal.ZERO;
	/**
	 * Set to depreciation plus write-downs plus write-ups; write-ups are summed as negatives, so
	 * they lower this total.
	 */
	private BigDecimal mAccumDepreciationAmountTotal = BigDecimal.ZERO;
	private BigDecimal mAccumGrant = BigDecimal.ZERO;
	private BigDecimal mAccumGrantAddition = BigDecimal.ZERO;
	private BigDecimal mAccumGrantDisposal = BigDecimal.ZERO;
	private BigDecimal mAccumGrantDisposalForPosting = BigDecimal.ZERO;
	private BigDecimal mAccumGrantRepost = BigDecimal.ZERO;
	private BigDecimal mAccumInterest = BigDecimal.ZERO;
	private BigDecimal mAccumInterestValueAddition = BigDecimal.ZERO;
	private BigDecimal mAccumManualDeprValueDisposalForPosting = BigDecimal.ZERO;
	private BigDecimal mAccumManualSpecDeprValueDisposalForPosting = BigDecimal.ZERO;
	/**
	 * Kept as a plain decimal string, produced by toPlainString on the running quantity.
	 */
	private String mAccumQuantity;
	private BigDecimal mAccumSpecDeprAmount = BigDecimal.ZERO;
	/**
	 * After a run this holds the same value as mAccumSpecDeprAmount.
	 */
	private BigDecimal mAccumSpecDepreciationAmountTotal = BigDecimal.ZERO;
	private BigDecimal mAccumWriteDown = BigDecimal.ZERO;
	private BigDecimal mAccumWriteDownDisposalForPosting = BigDecimal.ZERO;
	private BigDecimal mAccumWriteDownExternalAudit = BigDecimal.ZERO;
	/**
	 * Held as a negative running sum: write-ups are subtracted here, and reposts and disposals
	 * move it back towards zero.
	 */
	private BigDecimal mAccumWriteUp = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpAddition = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpDisposal = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpDisposalForPosting = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpExternalAudit = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpRepost = BigDecimal.ZERO;
	/**
	 * On a partial disposal without a percentage, this value's magnitude is the acquisition value
	 * that leaves; if it is zero, the amount's magnitude is used instead.
	 */
	private BigDecimal mAcquisitionAmount = BigDecimal.ZERO;
	/**
	 * For the depreciation types 10 and 12, the accumulation may lower this amount in place when
	 * the area may not depreciate below zero.
	 */
	private BigDecimal mAmount = BigDecimal.ZERO;
	private BigDecimal mAmountNotRounded = BigDecimal.ZERO;
	private String[] mAnalysisCodes;
	private AutomaticDepreciationTypeEnum mAutomDeprType;
	private BigDecimal mAutomDeprValueDisposal = BigDecimal.ZERO;
	private BigDecimal mAutomDeprValueRepost = BigDecimal.ZERO;
	private BigDecimal mAutomDeprValueRepostAddition = BigDecimal.ZERO;
	private BigDecimal mAutomSpecDeprValueDisposal = BigDecimal.ZERO;
	private BigDecimal mAutomSpecDeprValueRepost = BigDecimal.ZERO;
	private BigDecimal mAutomSpecDeprValueRepostAddition = BigDecimal.ZERO;
	private BigDecimal mBaseForReducingBalanceDepreciation = BigDecimal.ZERO;
	private String mCalcMethodCode;
	private BigDecimal mDeprPercent = BigDecimal.ZERO;
	private DepreciationPlanIT mDeprPlanIT;
	private Date mDeprStartDate;
	private BigDecimal mDepreciationAmount = BigDecimal.ZERO;
	private BigDecimal mDepreciationAmountRepost = BigDecimal.ZERO;
	private BigDecimal mDepreciationAmountRepostAddition = BigDecimal.ZERO;
	private String mDerivation;
	private DeterminationDisposalValueEnum mDeterminationDisposalValueType;
	private Date mDocumentDate;
	private FAFinancialYear mFinancialYear;
	private FullDisposDeprecUntilEnum mFullDisposalDeprUntilType;
	private BigDecimal mGrant = BigDecimal.ZERO;
	private BigDecimal mGrantRepost = BigDecimal.ZERO;
	private BigDecimal mGrantRepostAddition = BigDecimal.ZERO;
	private BigDecimal mGrantValueDisposal = BigDecimal.ZERO;
	/**
	 * Last tie-breaker in compareTo, so helpers with the same date and rank keep the order set by
	 * their indices.
	 */
	private int mIndex;
	private BigDecimal mInterestAmount = BigDecimal.ZERO;
	private boolean mIsBooked;
	/**
	 * A cancelation is never cut to the net book value left, and it does not advance the
	 * depreciated-until date.
	 */
	private boolean mIsCancelation;
	private boolean mIsCanceled;
	/**
	 * A persistent helper is exempt from the cut to the remaining net book value.
	 */
	private boolean mIsPersistent;
	/**
	 * For transaction types 0 and 1, this date takes the place of a depreciation date when the
	 * depreciated-until date is advanced.
	 */
	private Date mLastDeprDate;
	private Date mLastInterestCalcDate;
	/**
	 * In a preview, a helper with this flag changes no running sum, but it still receives the
	 * values accumulated so far.
	 */
	private boolean mMakeCancelation;
	private boolean mMakePersistent;
	private BigDecimal mManualDeprValueDisposal = BigDecimal.ZERO;
	private BigDecimal mManualSpecDeprValueDisposal = BigDecimal.ZERO;
	private BigDecimal mNetBookValue = BigDecimal.ZERO;
	/**
	 * Zero except on a disposal, where it is the acquisition value that leaves less the disposed
	 * depreciation, special depreciation, grant and write-down, plus the disposed write-up.
	 */
	private BigDecimal mNetBookValueDisposal = BigDecimal.ZERO;
	private boolean mNoDeprCorrection;
	private String mOidFATransaction;
	private String mOidFixedAsset;
	private String mOidFixedAssetTransferFrom;
	private String mOidFixedAssetTransferTo;
	private BigDecimal mPartDisposalNetBookValue = BigDecimal.ZERO;
	/**
	 * A percentage on a base of 100 of the accumulated acquisition value; when nonzero, it decides
	 * a partial disposal ahead of the acquisition amount.
	 */
	private BigDecimal mPartDisposalPercent = BigDecimal.ZERO;
	private int mPartUseInDays;
	private boolean mBasedOnExternalAudit;
	private boolean mWithDisposalDepr;
	private String mNote;
	/**
	 * Primary sort key; a null date sorts before every set date.
	 */
	private Date mProcessingDate;
	private String mQuantity;
	private int mResLifeInDays;
	private int mResLifeInDaysTemp;
	private int mResLifeInMonth;
	private BigDecimal mReserveAmount = BigDecimal.ZERO;
	private BigDecimal mSalesAmount = BigDecimal.ZERO;
	private BigDecimal mSpecDepreciationAmount = BigDecimal.ZERO;
	private BigDecimal mSpecDepreciationAmountRepost = BigDecimal.ZERO;
	private BigDecimal mSpecDepreciationAmountRepostAddition = BigDecimal.ZERO;
	private TransactionEnum mTransactionType;
	private int mUsefullLifeInDays;
	/**
	 * Residual lives are computed only for helpers where this value is above zero.
	 */
	private int mUsefullLifeInMonth;
	private BigDecimal mWriteDownRepost = BigDecimal.ZERO;
	private BigDecimal mWriteDownRepostAddition = BigDecimal.ZERO;
	private BigDecimal mWriteDownValueDisposal = BigDecimal.ZERO;
	private BigDecimal mWriteUpRepost = BigDecimal.ZERO;
	private BigDecimal mWriteUpRepostAddition = BigDecimal.ZERO;
	private BigDecimal mWriteUpValueDisposal = BigDecimal.ZERO;
	/** bits of the repost and disposal values last computed by the accumulations rather than given */
	private int mComputedShares;

	public BigDecimal getAccumAcquisitionValue() {
		return mAccumAcquisitionValue;
	}

	public void setAccumAcquisitionValue(BigDecimal value) {
		mAccumAcquisitionValue = value;
	}

	public BigDecimal getAccumAcquisitionValueAddition() {
		return mAccumAcquisitionValueAddition;
	}

	public void setAccumAcquisitionValueAddition(BigDecimal value) {
		mAccumAcquisitionValueAddition = value;
	}

	public BigDecimal getAccumAcquisitionValueDisposal() {
		return mAccumAcquisitionValueDisposal;
	}

	public void setAccumAcquisitionValueDisposal(BigDecimal value) {
		mAccumAcquisitionValueDisposal = value;
	}

	public BigDecimal getAccumAcquisitionValueRepost() {
		return mAccumAcquisitionValueRepost;
	}

	public void setAccumAcquisitionValueRepost(BigDecimal value) {
		mAccumAcquisitionValueRepost = value;
	}

	public BigDecimal getAccumAcquisitionValueRevaluation() {
		return mAccumAcquisitionValueRevaluation;
	}

	public void setAccumAcquisitionValueRevaluation(BigDecimal value) {
		mAccumAcquisitionValueRevaluation = value;
	}

	public BigDecimal getAccumAcquisitionValueWriteUp() {
		return mAccumAcquisitionValueWriteUp;
	}

	public void setAccumAcquisitionValueWriteUp(BigDecimal value) {
		mAccumAcquisitionValueWriteUp = value;
	}

	public BigDecimal getAccumAutomDeprValueDisposalForPosting() {
		return mAccumAutomDeprValueDisposalForPosting;
	}

	public void setAccumAutomDeprValueDisposalForPosting(BigDecimal value) {
		mAccumAutomDeprValueDisposalForPosting = value;
	}

	public BigDecimal getAccumAutomSpecDeprValueDisposalForPosting() {
		return mAccumAutomSpecDeprValueDisposalForPosting;
	}

	public void setAccumAutomSpecDeprValueDisposalForPosting(BigDecimal value) {
		mAccumAutomSpecDeprValueDisposalForPosting = value;
	}

	public BigDecimal getAccumDepreciationAmount() {
		return mAccumDepreciationAmount;
	}

	public void setAccumDepreciationAmount(BigDecimal value) {
		mAccumDepreciationAmount = value;
	}

	public BigDecimal getAccumDepreciationAmountAdditionTotal() {
		return mAccumDepreciationAmountAdditionTotal;
	}

	public void setAccumDepreciationAmountAdditionTotal(BigDecimal value) {
		mAccumDepreciationAmountAdditionTotal = value;
	}

	public BigDecimal getAccumDepreciationAmountDisposalTotal() {
		return mAccumDepreciationAmountDisposalTotal;
	}

	public void setAccumDepreciationAmountDisposalTotal(BigDecimal value) {
		mAccumDepreciationAmountDisposalTotal = value;
	}

	public BigDecimal getAccumDepreciationAmountRepostTotal() {
		return mAccumDepreciationAmountRepostTotal;
	}

	public void setAccumDepreciationAmountRepostTotal(BigDecimal value) {
		mAccumDepreciationAmountRepostTotal = value;
	}

	public BigDecimal getAccumDepreciationAmountTotal() {
		return mAccumDepreciationAmountTotal;
	}

	public void setAccumDepreciationAmountTotal(BigDecimal value) {
		mAccumDepreciationAmountTotal = value;
	}

	public BigDecimal getAccumGrant() {
		return mAccumGrant;
	}

	public void setAccumGrant(BigDecimal value) {
		mAccumGrant = value;
	}

	public BigDecimal getAccumGrantAddition() {
		return mAccumGrantAddition;
	}

	public void setAccumGrantAddition(BigDecimal value) {
		mAccumGrantAddition = value;
	}

	public BigDecimal getAccumGrantDisposal() {
		return mAccumGrantDisposal;
	}

	public void setAccumGrantDisposal(BigDecimal value) {
		mAccumGrantDisposal = value;
	}

	public BigDecimal getAccumGrantDisposalForPosting() {
		return mAccumGrantDisposalForPosting;
	}

	public void setAccumGrantDisposalForPosting(BigDecimal value) {
		mAccumGrantDisposalForPosting = value;
	}

	public BigDecimal getAccumGrantRepost() {
		return mAccumGrantRepost;
	}

	public void setAccumGrantRepost(BigDecimal value) {
		mAccumGrantRepost = value;
	}

	public BigDecimal getAccumInterest() {
		return mAccumInterest;
	}

	public void setAccumInterest(BigDecimal value) {
		mAccumInterest = value;
	}

	public BigDecimal getAccumInterestValueAddition() {
		return mAccumInterestValueAddition;
	}

	public void setAccumInterestValueAddition(BigDecimal value) {
		mAccumInterestValueAddition = value;
	}

	public BigDecimal getAccumManualDeprValueDisposalForPosting() {
		return mAccumManualDeprValueDisposalForPosting;
	}

	public void setAccumManualDeprValueDisposalForPosting(BigDecimal value) {
		mAccumManualDeprValueDisposalForPosting = value;
	}

	public BigDecimal getAccumManualSpecDeprValueDisposalForPosting() {
		return mAccumManualSpecDeprValueDisposalForPosting;
	}

	public void setAccumManualSpecDeprValueDisposalForPosting(BigDecimal value) {
		mAccumManualSpecDeprValueDisposalForPosting = value;
	}

	public String getAccumQuantity() {
		return mAccumQuantity;
	}

	public void setAccumQuantity(String value) {
		mAccumQuantity = value;
	}

	public BigDecimal getAccumSpecDeprAmount() {
		return mAccumSpecDeprAmount;
	}

	public void setAccumSpecDeprAmount(BigDecimal value) {
		mAccumSpecDeprAmount = value;
	}

	public BigDecimal getAccumSpecDepreciationAmountTotal() {
		return mAccumSpecDepreciationAmountTotal;
	}

	public void setAccumSpecDepreciationAmountTotal(BigDecimal value) {
		mAccumSpecDepreciationAmountTotal = value;
	}

	public BigDecimal getAccumWriteDown() {
		return mAccumWriteDown;
	}

	public void setAccumWriteDown(BigDecimal value) {
		mAccumWriteDown = value;
	}

	public BigDecimal getAccumWriteDownDisposalForPosting() {
		return mAccumWriteDownDisposalForPosting;
	}

	public void setAccumWriteDownDisposalForPosting(BigDecimal value) {
		mAccumWriteDownDisposalForPosting = value;
	}

	public BigDecimal getAccumWriteDownExternalAudit() {
		return mAccumWriteDownExternalAudit;
	}

	public void setAccumWriteDownExternalAudit(BigDecimal value) {
		mAccumWriteDownExternalAudit = value;
	}

	public BigDecimal getAccumWriteUp() {
		return mAccumWriteUp;
	}

	public void setAccumWriteUp(BigDecimal value) {
		mAccumWriteUp = value;
	}

	public BigDecimal getAccumWriteUpAddition() {
		return mAccumWriteUpAddition;
	}

	public void setAccumWriteUpAddition(BigDecimal value) {
		mAccumWriteUpAddition = value;
	}

	public BigDecimal getAccumWriteUpDisposal() {
		return mAccumWriteUpDisposal;
	}

	public void setAccumWriteUpDisposal(BigDecimal value) {
		mAccumWriteUpDisposal = value;
	}

	public BigDecimal getAccumWriteUpDisposalForPosting() {
		return mAccumWriteUpDisposalForPosting;
	}

	public void setAccumWriteUpDisposalForPosting(BigDecimal value) {
		mAccumWriteUpDisposalForPosting = value;
	}

	public BigDecimal getAccumWriteUpExternalAudit() {
		return mAccumWriteUpExternalAudit;
	}

	public void setAccumWriteUpExternalAudit(BigDecimal value) {
		mAccumWriteUpExternalAudit = value;
	}

	public BigDecimal getAccumWriteUpRepost() {
		return mAccumWriteUpRepost;
	}

	public void setAccumWriteUpRepost(BigDecimal value) {
		mAccumWriteUpRepost = value;
	}

	public BigDecimal getAcquisitionAmount() {
		return mAcquisitionAmount;
	}

	public void setAcquisitionAmount(BigDecimal value) {
		mAcquisitionAmount = value;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		mAmount = value;
	}

	public BigDecimal getAmountNotRounded() {
		return mAmountNotRounded;
	}

	public void setAmountNotRounded(BigDecimal value) {
		mAmountNotRounded = value;
	}

	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		mAnalysisCodes = value;
	}

	public AutomaticDepreciationTypeEnum getAutomDeprType() {
		return mAutomDeprType;
	}

	public void setAutomDeprType(AutomaticDepreciationTypeEnum value) {
		mAutomDeprType = value;
	}

	public BigDecimal getAutomDeprValueDisposal() {
		return mAutomDeprValueDisposal;
	}

	public void setAutomDeprValueDisposal(BigDecimal value) {
		mAutomDeprValueDisposal = value;
		// Clearing bit 32 marks the automatic depreciation disposal value as given, so the next
		// run keeps it when it is nonzero instead of recomputing it.
		mComputedShares &= ~32;
	}

	public BigDecimal getAutomDeprValueRepost() {
		return mAutomDeprValueRepost;
	}

	public void setAutomDeprValueRepost(BigDecimal value) {
		mAutomDeprValueRepost = value;
		// Clearing bit 1 marks the automatic depreciation repost value as given; a nonzero value
		// is then kept by the accumulation.
		mComputedShares &= ~1;
	}

	public BigDecimal getAutomDeprValueRepostAddition() {
		return mAutomDeprValueRepostAddition;
	}

	public void setAutomDeprValueRepostAddition(BigDecimal value) {
		mAutomDeprValueRepostAddition = value;
	}

	public BigDecimal getAutomSpecDeprValueDisposal() {
		return mAutomSpecDeprValueDisposal;
	}

	public void setAutomSpecDeprValueDisposal(BigDecimal value) {
		mAutomSpecDeprValueDisposal = value;
		// Clearing bit 64 makes a nonzero special depreciation disposal value count as given on
		// the next run.
		mComputedShares &= ~64;
	}

	public BigDecimal getAutomSpecDeprValueRepost() {
		return mAutomSpecDeprValueRepost;
	}

	public void setAutomSpecDeprValueRepost(BigDecimal value) {
		mAutomSpecDeprValueRepost = value;
		// Clearing bit 2 makes a nonzero special depreciation repost value count as given on the
		// next run.
		mComputedShares &= ~2;
	}

	public BigDecimal getAutomSpecDeprValueRepostAddition() {
		return mAutomSpecDeprValueRepostAddition;
	}

	public void setAutomSpecDeprValueRepostAddition(BigDecimal value) {
		mAutomSpecDeprValueRepostAddition = value;
	}

	public BigDecimal getBaseForReducingBalanceDepreciation() {
		return mBaseForReducingBalanceDepreciation;
	}

	public void setBaseForReducingBalanceDepreciation(BigDecimal value) {
		mBaseForReducingBalanceDepreciation = value;
	}

	public String getCalcMethodCode() {
		return mCalcMethodCode;
	}

	public void setCalcMethodCode(String value) {
		mCalcMethodCode = value;
	}

	public BigDecimal getDeprPercent() {
		return mDeprPercent;
	}

	public void setDeprPercent(BigDecimal value) {
		mDeprPercent = value;
	}

	public DepreciationPlanIT getDeprPlanIT() {
		return mDeprPlanIT;
	}

	public void setDeprPlanIT(DepreciationPlanIT value) {
		mDeprPlanIT = value;
	}

	public Date getDeprStartDate() {
		return mDeprStartDate;
	}

	public void setDeprStartDate(Date value) {
		mDeprStartDate = value;
	}

	public BigDecimal getDepreciationAmount() {
		return mDepreciationAmount;
	}

	public void setDepreciationAmount(BigDecimal value) {
		mDepreciationAmount = value;
	}

	public BigDecimal getDepreciationAmountRepost() {
		return mDepreciationAmountRepost;
	}

	public void setDepreciationAmountRepost(BigDecimal value) {
		mDepreciationAmountRepost = value;
	}

	public BigDecimal getDepreciationAmountRepostAddition() {
		return mDepreciationAmountRepostAddition;
	}

	public void setDepreciationAmountRepostAddition(BigDecimal value) {
		mDepreciationAmountRepostAddition = value;
	}

	public String getDerivation() {
		return mDerivation;
	}

	public void setDerivation(String value) {
		mDerivation = value;
	}

	public DeterminationDisposalValueEnum getDeterminationDisposalValueType() {
		return mDeterminationDisposalValueType;
	}

	public void setDeterminationDisposalValueType(DeterminationDisposalValueEnum value) {
		mDeterminationDisposalValueType = value;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public void setDocumentDate(Date value) {
		mDocumentDate = value;
	}

	public FAFinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(FAFinancialYear value) {
		mFinancialYear = value;
	}

	public FullDisposDeprecUntilEnum getFullDisposalDeprUntilType() {
		return mFullDisposalDeprUntilType;
	}

	public void setFullDisposalDeprUntilType(FullDisposDeprecUntilEnum value) {
		mFullDisposalDeprUntilType = value;
	}

	public BigDecimal getGrant() {
		return mGrant;
	}

	public void setGrant(BigDecimal value) {
		mGrant = value;
	}

	public BigDecimal getGrantRepost() {
		return mGrantRepost;
	}

	public void setGrantRepost(BigDecimal value) {
		mGrantRepost = value;
		// Clearing bit 4 makes a nonzero grant repost count as given, so the accumulation does not
		// replace it with a share.
		mComputedShares &= ~4;
	}

	public BigDecimal getGrantRepostAddition() {
		return mGrantRepostAddition;
	}

	public void setGrantRepostAddition(BigDecimal value) {
		mGrantRepostAddition = value;
	}

	public BigDecimal getGrantValueDisposal() {
		return mGrantValueDisposal;
	}

	public void setGrantValueDisposal(BigDecimal value) {
		mGrantValueDisposal = value;
		// Clearing bit 128 makes a nonzero grant disposal value count as given on the next run.
		mComputedShares &= ~128;
	}

	public int getIndex() {
		return mIndex;
	}

	public void setIndex(int value) {
		mIndex = value;
	}

	public BigDecimal getInterestAmount() {
		return mInterestAmount;
	}

	public void setInterestAmount(BigDecimal value) {
		mInterestAmount = value;
	}

	public boolean getIsBooked() {
		return mIsBooked;
	}

	public void setIsBooked(boolean value) {
		mIsBooked = value;
	}

	public boolean getIsCancelation() {
		return mIsCancelation;
	}

	public void setIsCancelation(boolean value) {
		mIsCancelation = value;
	}

	public boolean getIsCanceled() {
		return mIsCanceled;
	}

	public void setIsCanceled(boolean value) {
		mIsCanceled = value;
	}

	public boolean getIsPersistent() {
		return mIsPersistent;
	}

	public void setIsPersistent(boolean value) {
		mIsPersistent = value;
	}

	public Date getLastDeprDate() {
		return mLastDeprDate;
	}

	public void setLastDeprDate(Date value) {
		mLastDeprDate = value;
	}

	public Date getLastInterestCalcDate() {
		return mLastInterestCalcDate;
	}

	public void setLastInterestCalcDate(Date value) {
		mLastInterestCalcDate = value;
	}

	public boolean getMakeCancelation() {
		return mMakeCancelation;
	}

	public void setMakeCancelation(boolean value) {
		mMakeCancelation = value;
	}

	public boolean getMakePersistent() {
		return mMakePersistent;
	}

	public void setMakePersistent(boolean value) {
		mMakePersistent = value;
	}

	public BigDecimal getManualDeprValueDisposal() {
		return mManualDeprValueDisposal;
	}

	public void setManualDeprValueDisposal(BigDecimal value) {
		mManualDeprValueDisposal = value;
	}

	public BigDecimal getManualSpecDeprValueDisposal() {
		return mManualSpecDeprValueDisposal;
	}

	public void setManualSpecDeprValueDisposal(BigDecimal value) {
		mManualSpecDeprValueDisposal = value;
	}

	public BigDecimal getNetBookValue() {
		return mNetBookValue;
	}

	public void setNetBookValue(BigDecimal value) {
		mNetBookValue = value;
	}

	public BigDecimal getNetBookValueDisposal() {
		return mNetBookValueDisposal;
	}

	public void setNetBookValueDisposal(BigDecimal value) {
		mNetBookValueDisposal = value;
	}

	public boolean getNoDeprCorrection() {
		return mNoDeprCorrection;
	}

	public void setNoDeprCorrection(boolean value) {
		mNoDeprCorrection = value;
	}

	public String getOidFATransaction() {
		return mOidFATransaction;
	}

	public void setOidFATransaction(String value) {
		mOidFATransaction = value;
	}

	public String getOidFixedAsset() {
		return mOidFixedAsset;
	}

	public void setOidFixedAsset(String value) {
		mOidFixedAsset = value;
	}

	public String getOidFixedAssetTransferFrom() {
		return mOidFixedAssetTransferFrom;
	}

	public void setOidFixedAssetTransferFrom(String value) {
		mOidFixedAssetTransferFrom = value;
	}

	public String getOidFixedAssetTransferTo() {
		return mOidFixedAssetTransferTo;
	}

	public void setOidFixedAssetTransferTo(String value) {
		mOidFixedAssetTransferTo = value;
	}

	public BigDecimal getPartDisposalNetBookValue() {
		return mPartDisposalNetBookValue;
	}

	public void setPartDisposalNetBookValue(BigDecimal value) {
		mPartDisposalNetBookValue = value;
	}

	public BigDecimal getPartDisposalPercent() {
		return mPartDisposalPercent;
	}

	public void setPartDisposalPercent(BigDecimal value) {
		mPartDisposalPercent = value;
	}

	public int getPartUseInDays() {
		return mPartUseInDays;
	}

	public void setPartUseInDays(int value) {
		mPartUseInDays = value;
	}

	public Date getProcessingDate() {
		return mProcessingDate;
	}

	public void setProcessingDate(Date value) {
		mProcessingDate = value;
	}

	public String getQuantity() {
		return mQuantity;
	}

	public void setQuantity(String value) {
		mQuantity = value;
	}

	public int getResLifeInDays() {
		return mResLifeInDays;
	}

	public void setResLifeInDays(int value) {
		mResLifeInDays = value;
	}

	public int getResLifeInDaysTemp() {
		return mResLifeInDaysTemp;
	}

	public void setResLifeInDaysTemp(int value) {
		mResLifeInDaysTemp = value;
	}

	public int getResLifeInMonth() {
		return mResLifeInMonth;
	}

	public void setResLifeInMonth(int value) {
		mResLifeInMonth = value;
	}

	public BigDecimal getReserveAmount() {
		return mReserveAmount;
	}

	public void setReserveAmount(BigDecimal value) {
		mReserveAmount = value;
	}

	public BigDecimal getSalesAmount() {
		return mSalesAmount;
	}

	public void setSalesAmount(BigDecimal value) {
		mSalesAmount = value;
	}

	public BigDecimal getSpecDepreciationAmount() {
		return mSpecDepreciationAmount;
	}

	public void setSpecDepreciationAmount(BigDecimal value) {
		mSpecDepreciationAmount = value;
	}

	public BigDecimal getSpecDepreciationAmountRepost() {
		return mSpecDepreciationAmountRepost;
	}

	public void setSpecDepreciationAmountRepost(BigDecimal value) {
		mSpecDepreciationAmountRepost = value;
	}

	public BigDecimal getSpecDepreciationAmountRepostAddition() {
		return mSpecDepreciationAmountRepostAddition;
	}

	public void setSpecDepreciationAmountRepostAddition(BigDecimal value) {
		mSpecDepreciationAmountRepostAddition = value;
	}

	public TransactionEnum getTransactionType() {
		return mTransactionType;
	}

	public void setTransactionType(TransactionEnum value) {
		mTransactionType = value;
	}

	public int getUsefullLifeInDays() {
		return mUsefullLifeInDays;
	}

	public void setUsefullLifeInDays(int value) {
		mUsefullLifeInDays = value;
	}

	public int getUsefullLifeInMonth() {
		return mUsefullLifeInMonth;
	}

	public void setUsefullLifeInMonth(int value) {
		mUsefullLifeInMonth = value;
	}

	public BigDecimal getWriteDownRepost() {
		return mWriteDownRepost;
	}

	public void setWriteDownRepost(BigDecimal value) {
		mWriteDownRepost = value;
		// Clearing bit 8 makes a nonzero write-down repost count as given on the next run.
		mComputedShares &= ~8;
	}

	public BigDecimal getWriteDownRepostAddition() {
		return mWriteDownRepostAddition;
	}

	public void setWriteDownRepostAddition(BigDecimal value) {
		mWriteDownRepostAddition = value;
	}

	public BigDecimal getWriteDownValueDisposal() {
		return mWriteDownValueDisposal;
	}

	public void setWriteDownValueDisposal(BigDecimal value) {
		mWriteDownValueDisposal = value;
		// Clearing bit 256 makes a nonzero write-down disposal value count as given on the next
		// run.
		mComputedShares &= ~256;
	}

	public BigDecimal getWriteUpRepost() {
		return mWriteUpRepost;
	}

	public void setWriteUpRepost(BigDecimal value) {
		mWriteUpRepost = value;
		// Clearing bit 16 makes a nonzero write-up repost count as given; the accumulation uses
		// its magnitude, whatever sign is set.
		mComputedShares &= ~16;
	}

	public BigDecimal getWriteUpRepostAddition() {
		return mWriteUpRepostAddition;
	}

	public void setWriteUpRepostAddition(BigDecimal value) {
		mWriteUpRepostAddition = value;
	}

	public BigDecimal getWriteUpValueDisposal() {
		return mWriteUpValueDisposal;
	}

	public void setWriteUpValueDisposal(BigDecimal value) {
		mWriteUpValueDisposal = value;
		// Clearing bit 512 makes a nonzero write-up disposal value count as given on the next run.
		mComputedShares &= ~512;
	}


	public boolean getBasedOnExternalAudit() {
		return mBasedOnExternalAudit;
	}

	public void setBasedOnExternalAudit(boolean value) {
		mBasedOnExternalAudit = value;
	}

	public boolean getWithDisposalDepr() {
		return mWithDisposalDepr;
	}

	public void setWithDisposalDepr(boolean value) {
		mWithDisposalDepr = value;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String value) {
		mNote = value;
	}

	/** a copy of the helper (arrays shared, they are replaced, never changed in place) */
	@Override
	public DepreciationCalculationHelper clone() {
		// Object.clone copies every field, including mComputedShares, so the copy keeps the record
		// of which shares were computed and which were given.
		try {
			return (DepreciationCalculationHelper) super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this cannot happen; the catch only satisfies the
			// checked exception.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * By processing date; on the same day additions and value changes come before depreciation and
	 * interest, which come before reposts and disposals; then in the order the transactions were read.
	 */
	@Override
	public int compareTo(DepreciationCalculationHelper other) {
		// Dates decide first; the rank and the index only separate helpers that fall on the same
		// day.
		int c = compareDates(mProcessingDate, other.mProcessingDate);
		if (c != 0) {
			return c;
		}
		// Lower ranks sort first, so on one day rank 1 comes before rank 2, which comes before
		// rank 3.
		c = Integer.compare(rank(mTransactionType), rank(other.mTransactionType));
		if (c != 0) {
			return c;
		}
		// Gives a total order, so sorting never leaves two helpers equal unless their indices
		// match.
		return Integer.compare(mIndex, other.mIndex);
	}

	private static int compareDates(Date a, Date b) {
		if (a == null || b == null) {
			// A null date sorts first; two nulls compare equal and fall through to the rank.
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		return a.compareTo(b);
	}

	private static int rank(TransactionEnum type) {
		if (type == null) {
			// A helper without a type gets rank 0 and sorts ahead of every typed helper on the
			// same day.
			return 0;
		}
		// Ranks by the type's int value; any value not listed gets rank 1.
		switch (type.value()) {
		case 10: case 11: case 12: case 13: case 18:
			return 2;
		case 5: case 6: case 19: case 20:
			return 3;
		default:
			return 1;
		}
	}

	private static BigDecimal nz(BigDecimal value) {
		// A missing amount then adds or subtracts nothing in the sums.
		return value == null ? BigDecimal.ZERO : value;
	}

	private static BigDecimal quantity(String value) {
		// A null or blank quantity counts as zero; any other text is parsed after trimming, and
		// text that is not a number throws NumberFormatException.
		return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
	}

	/** the value preset on a disposal, or else the share of the accumulated value that leaves */
	private static BigDecimal disposed(BigDecimal preset, BigDecimal accumulated, BigDecimal share) {
		// A zero preset counts as not given, so a share is computed instead.
		if (preset != null && preset.signum() != 0) {
			return preset;
		}
		// Rounded to cents with HALF_EVEN; for example, 400 × 0.3333333333 = 133.33333332, which
		// becomes 133.33.
		return accumulated.multiply(share).setScale(2, RoundingMode.HALF_EVEN);
	}

	/** like disposed, but a value computed by an earlier run is computed again */
	private BigDecimal disposedShare(int bit, BigDecimal preset, BigDecimal accumulated, BigDecimal share) {
		// With the bit set, the preset is this method's own result from an earlier run; if it were
		// kept, it would go stale when earlier transactions changed.
		if ((mComputedShares & bit) == 0 && preset != null && preset.signum() != 0) {
			return preset;
		}
		// Marks the value as computed, so the next run computes it again unless a setter has
		// cleared the bit in the meantime.
		mComputedShares |= bit;
		return disposed(null, accumulated, share);
	}

	/**
	 * Runs the sums over the (sorted) helpers of an area and stores on each helper the values
	 * accumulated up to and including it: acquisition value, depreciation, special depreciation,
	 * write-downs (positive) and write-ups (negative), grants, interest, quantity and the net book
	 * value (acquisition value less depreciation, special depreciation, write-downs, write-ups and
	 * grants). Reposts and disposals take out their values: the ones given with the transaction, or
	 * else the share of the accumulated values that leaves with the disposed acquisition value (all of
	 * them on a full disposal). In a preview, transactions marked to be cancelled count as cancelled
	 * already. If the area may not depreciate below zero, a new automatic depreciation is cut to the net
	 * book value left. Entries set to null (removed transactions) are skipped. Each helper with a useful
	 * life also gets the residual life (months and days) left after the depreciation done up to it: up to
	 * the latest depreciation (automatic or manual) before or at it, or the last depreciation date an
	 * existing asset was taken over with.
	 */
	public static void createAccumulations(List<DepreciationCalculationHelper> helpers, boolean isPreview, boolean depBelowZero) {
		// Latest depreciation date seen so far; it only moves forward and feeds the residual life
		// of every later helper.
		Date depreciatedUntil = null;
		// Running sums, all starting at zero, so the first helper's totals hold only its own
		// effect.
		BigDecimal acq = BigDecimal.ZERO;
		BigDecimal acqAddition = BigDecimal.ZERO;
		BigDecimal acqDisposal = BigDecimal.ZERO;
		BigDecimal acqRepost = BigDecimal.ZERO;
		BigDecimal acqRevaluation = BigDecimal.ZERO;
		BigDecimal acqWriteUp = BigDecimal.ZERO;
		BigDecimal depr = BigDecimal.ZERO;
		BigDecimal deprAdditionTotal = BigDecimal.ZERO;
		BigDecimal deprDisposalTotal = BigDecimal.ZERO;
		BigDecimal deprRepostTotal = BigDecimal.ZERO;
		BigDecimal spec = BigDecimal.ZERO;
		BigDecimal grant = BigDecimal.ZERO;
		BigDecimal grantAddition = BigDecimal.ZERO;
		BigDecimal grantDisposal = BigDecimal.ZERO;
		BigDecimal grantRepost = BigDecimal.ZERO;
		BigDecimal interest = BigDecimal.ZERO;
		BigDecimal interestAddition = BigDecimal.ZERO;
		BigDecimal writeDown = BigDecimal.ZERO;
		BigDecimal writeDownAudit = BigDecimal.ZERO;
		BigDecimal writeUp = BigDecimal.ZERO;
		BigDecimal writeUpAddition = BigDecimal.ZERO;
		BigDecimal writeUpDisposal = BigDecimal.ZERO;
		BigDecimal writeUpAudit = BigDecimal.ZERO;
		BigDecimal writeUpRepost = BigDecimal.ZERO;
		BigDecimal qty = BigDecimal.ZERO;

		// The sums run in list order, so the list must already be sorted with compareTo or each
		// helper gets the totals of a different history.
		for (DepreciationCalculationHelper d : helpers) {
			// A null entry changes no sum and receives no values.
			if (d == null) {
				continue;
			}
			// A helper that does not count still receives the current totals and residual life
			// below; it just changes no sum.
			boolean counts = d.mTransactionType != null && !(isPreview && d.mMakeCancelation);
			BigDecimal amount = nz(d.mAmount);
			// Stays zero for every case except the disposal cases 19 and 20.
			BigDecimal netBookValueDisposal = BigDecimal.ZERO;
			if (counts) {
				switch (d.mTransactionType.value()) {
				// These types raise the acquisition value by the amount and add the helper's
				// grant.
				case 0: case 1: case 2: case 3: case 21: case 22: case 23:
					acq = acq.add(amount);
					acqAddition = acqAddition.add(amount);
					grant = grant.add(nz(d.mGrant));
					grantAddition = grantAddition.add(nz(d.mGrant));
					break;
				// The grant is left untouched here; only the acquisition value goes down.
				case 4: case 24:
					// a credit note lowers the acquisition value
					acq = acq.subtract(amount);
					acqAddition = acqAddition.subtract(amount);
					break;
				// Adds the acquisition value together with the values that come with it. The
				// write-up is taken as a magnitude and subtracted, because write-ups are summed as
				// negatives: an entry of 30 or -30 moves writeUp by -30.
				case 25: {
					acq = acq.add(amount);
					acqAddition = acqAddition.add(amount);
					BigDecimal d1 = nz(d.mAutomDeprValueRepostAddition);
					depr = depr.add(d1);
					deprAdditionTotal = deprAdditionTotal.add(d1);
					spec = spec.add(nz(d.mAutomSpecDeprValueRepostAddition));
					grant = grant.add(nz(d.mGrantRepostAddition));
					grantAddition = grantAddition.add(nz(d.mGrantRepostAddition));
					writeDown = writeDown.add(nz(d.mWriteDownRepostAddition));
					writeUp = writeUp.subtract(nz(d.mWriteUpRepostAddition).abs());
					writeUpAddition = writeUpAddition.add(nz(d.mWriteUpRepostAddition).abs());
					break;
				}
				// Share of the accumulated values that leaves. For example, with acq 1000 and an
				// amount of 250, the share is 0.2500000000, and with depr 400 the repost
				// depreciation is 100.00. Type 6, or an acquisition value of zero (which would
				// otherwise divide by zero), takes everything.
				case 5: case 6: {
					BigDecimal share = d.mTransactionType.value() == 6 || acq.signum() == 0 ? BigDecimal.ONE
							: amount.divide(acq, 10, RoundingMode.HALF_EVEN);
					// Type 6 moves the whole accumulated acquisition value; the other type moves
					// only its amount.
					BigDecimal a = d.mTransactionType.value() == 6 ? acq : amount;
					// The shares are computed from the sums before any of them is reduced, so the
					// subtractions below must stay after these calls.
					d.mAutomDeprValueRepost = d.disposedShare(1, d.mAutomDeprValueRepost, depr, share);
					d.mAutomSpecDeprValueRepost = d.disposedShare(2, d.mAutomSpecDeprValueRepost, spec, share);
					d.mGrantRepost = d.disposedShare(4, d.mGrantRepost, grant, share);
					d.mWriteDownRepost = d.disposedShare(8, d.mWriteDownRepost, writeDown, share);
					// The negative write-up sum is negated, so the share and the stored repost
					// come out positive.
					d.mWriteUpRepost = d.disposedShare(16, d.mWriteUpRepost, writeUp.negate(), share);
					acq = acq.subtract(a);
					acqRepost = acqRepost.add(a);
					depr = depr.subtract(d.mAutomDeprValueRepost);
					deprRepostTotal = deprRepostTotal.add(d.mAutomDeprValueRepost);
					spec = spec.subtract(d.mAutomSpecDeprValueRepost);
					grant = grant.subtract(d.mGrantRepost);
					grantRepost = grantRepost.add(d.mGrantRepost);
					writeDown = writeDown.subtract(d.mWriteDownRepost);
					// Adding the magnitude moves the negative write-up sum back towards zero.
					writeUp = writeUp.add(d.mWriteUpRepost.abs());
					writeUpRepost = writeUpRepost.add(d.mWriteUpRepost.abs());
					break;
				}
				// Both types raise the write-downs; type 14 also counts towards the external audit
				// sum.
				case 7: case 14:
					writeDown = writeDown.add(amount);
					if (d.mTransactionType.value() == 14) {
						writeDownAudit = writeDownAudit.add(amount);
					}
					break;
				// A write-up enters the negative sum as minus the amount, while acqWriteUp keeps a
				// positive total.
				case 8: case 15:
					writeUp = writeUp.subtract(amount);
					acqWriteUp = acqWriteUp.add(amount);
					if (d.mTransactionType.value() == 15) {
						writeUpAudit = writeUpAudit.add(amount);
					}
					break;
				// Raises the acquisition value alone, which also raises the net book value.
				case 9:
					acq = acq.add(amount);
					acqRevaluation = acqRevaluation.add(amount);
					break;
				case 10: case 11: case 12: case 13: {
					// The cut applies only to types 10 and 12, only when the area may not
					// depreciate below zero, and never to persistent helpers or cancelations.
					if (!depBelowZero && !d.mIsPersistent && !d.mIsCancelation && (d.mTransactionType.value() == 10 || d.mTransactionType.value() == 12)) {
						// The net book value before this helper, worked out the same way as
						// mNetBookValue below.
						BigDecimal left = acq.subtract(depr).subtract(spec).subtract(writeDown).subtract(writeUp).subtract(grant);
						if (amount.compareTo(left) > 0) {
							// For example, with acq 1000 and depr 950, a new amount of 100 is cut
							// to 50; if nothing is left, it becomes zero rather than negative.
							amount = left.signum() > 0 ? left : BigDecimal.ZERO;
							// The cut amount is written back, so the helper carries the value that
							// was actually counted.
							d.mAmount = amount;
						}
					}
					// Types 10 and 11 go to depreciation, while 12 and 13 go to special
					// depreciation.
					if (d.mTransactionType.value() <= 11) {
						depr = depr.add(amount);
					} else {
						spec = spec.add(amount);
					}
					break;
				}
				// Interest does not enter the net book value.
				case 18:
					interest = interest.add(amount);
					interestAddition = interestAddition.add(amount);
					break;
				// The disposed acquisition value: type 20 takes all of it; otherwise a nonzero
				// percentage wins, then the acquisition amount, then the amount. For example, acq
				// 1000 at 30 percent gives 300.00.
				case 19: case 20: {
					BigDecimal a;
					if (d.mTransactionType.value() == 20) {
						a = acq;
					} else if (d.mPartDisposalPercent != null && d.mPartDisposalPercent.signum() != 0) {
						a = acq.multiply(d.mPartDisposalPercent).divide(HUNDRED, 2, RoundingMode.HALF_EVEN);
					} else {
						a = nz(d.mAcquisitionAmount).signum() != 0 ? d.mAcquisitionAmount.abs() : amount.abs();
					}
					// Same share rule as for reposts: type 20, or an acquisition value of zero,
					// takes everything.
					BigDecimal share = d.mTransactionType.value() == 20 || acq.signum() == 0 ? BigDecimal.ONE
							: a.divide(acq, 10, RoundingMode.HALF_EVEN);
					// Depreciation, special depreciation and write-up disposals are stored as
					// magnitudes; grant and write-down keep their sign.
					d.mAutomDeprValueDisposal = d.disposedShare(32, d.mAutomDeprValueDisposal, depr, share).abs();
					d.mAutomSpecDeprValueDisposal = d.disposedShare(64, d.mAutomSpecDeprValueDisposal, spec, share).abs();
					d.mGrantValueDisposal = d.disposedShare(128, d.mGrantValueDisposal, grant, share);
					d.mWriteDownValueDisposal = d.disposedShare(256, d.mWriteDownValueDisposal, writeDown, share);
					d.mWriteUpValueDisposal = d.disposedShare(512, d.mWriteUpValueDisposal, writeUp.negate(), share).abs();
					// These subtractions come after the shares, which were taken from the sums as
					// they stood before the disposal.
					acq = acq.subtract(a);
					acqDisposal = acqDisposal.add(a);
					depr = depr.subtract(d.mAutomDeprValueDisposal);
					deprDisposalTotal = deprDisposalTotal.add(d.mAutomDeprValueDisposal);
					spec = spec.subtract(d.mAutomSpecDeprValueDisposal);
					grant = grant.subtract(d.mGrantValueDisposal);
					grantDisposal = grantDisposal.add(d.mGrantValueDisposal);
					writeDown = writeDown.subtract(d.mWriteDownValueDisposal);
					writeUp = writeUp.add(d.mWriteUpValueDisposal);
					writeUpDisposal = writeUpDisposal.add(d.mWriteUpValueDisposal);
					// For example, with a = 300.00, depreciation 120, write-up 15 and the rest
					// zero, the result is 195.00.
					netBookValueDisposal = a.subtract(d.mAutomDeprValueDisposal).subtract(d.mAutomSpecDeprValueDisposal)
							.subtract(d.mGrantValueDisposal).subtract(d.mWriteDownValueDisposal).add(d.mWriteUpValueDisposal);
					break;
				}
				// Other types change no sum, but they still add their quantity and count towards
				// the depreciated-until date.
				default:
					break;
				}
				// Each counting helper adds its quantity, whatever its type; a blank quantity adds
				// zero.
				qty = qty.add(quantity(d.mQuantity));
				Date until = null;
				int type = d.mTransactionType.value();
				// Cancelations and cancelled helpers do not advance the date, so depreciation that
				// was undone is not counted as done.
				if ((type == 10 || type == 11) && !d.mIsCancelation && !d.mIsCanceled) {
					until = d.mProcessingDate;
				} else if (type == 0 || type == 1) {
					until = d.mLastDeprDate;
				}
				// A null or earlier date is ignored, so the value never goes back even when dates
				// arrive out of order.
				if (until != null && (depreciatedUntil == null || until.after(depreciatedUntil))) {
					depreciatedUntil = until;
				}
			}
			// Uses the depreciated-until date as it stands after this helper, even when the helper
			// itself did not count.
			if (d.mUsefullLifeInMonth > 0) {
				// The FixedAssetArea helpers compute the months, using the below-zero variant when
				// the area may depreciate below zero.
				d.mResLifeInMonth = depBelowZero
						? com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea.calculateResidualLifeInMonthBelowZero(d.mUsefullLifeInMonth, d.mDeprStartDate, depreciatedUntil)
						: com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea.calculateResidualLifeInMonth(d.mUsefullLifeInMonth, d.mDeprStartDate, depreciatedUntil);
				// The days are computed from the useful life in days with the same start and until
				// dates; this only happens when the life in months is set.
				d.mResLifeInDays = com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea.calculateResLifeInDays(d.mUsefullLifeInDays, d.mDeprStartDate, depreciatedUntil, true);
			}
			// BigDecimal is immutable, so several helpers can hold the same sum instances without
			// one changing another.
			d.mAccumAcquisitionValue = acq;
			d.mAccumAcquisitionValueAddition = acqAddition;
			d.mAccumAcquisitionValueDisposal = acqDisposal;
			d.mAccumAcquisitionValueRepost = acqRepost;
			d.mAccumAcquisitionValueRevaluation = acqRevaluation;
			d.mAccumAcquisitionValueWriteUp = acqWriteUp;
			d.mAccumDepreciationAmount = depr;
			d.mAccumDepreciationAmountAdditionTotal = deprAdditionTotal;
			d.mAccumDepreciationAmountDisposalTotal = deprDisposalTotal;
			d.mAccumDepreciationAmountRepostTotal = deprRepostTotal;
			// For example, depr 200, write-downs 40 and write-ups -15 give 225.
			d.mAccumDepreciationAmountTotal = depr.add(writeDown).add(writeUp);
			d.mAccumSpecDeprAmount = spec;
			d.mAccumSpecDepreciationAmountTotal = spec;
			d.mAccumGrant = grant;
			d.mAccumGrantAddition = grantAddition;
			d.mAccumGrantDisposal = grantDisposal;
			d.mAccumGrantRepost = grantRepost;
			d.mAccumInterest = interest;
			d.mAccumInterestValueAddition = interestAddition;
			d.mAccumWriteDown = writeDown;
			d.mAccumWriteDownExternalAudit = writeDownAudit;
			d.mAccumWriteUp = writeUp;
			d.mAccumWriteUpAddition = writeUpAddition;
			d.mAccumWriteUpDisposal = writeUpDisposal;
			d.mAccumWriteUpExternalAudit = writeUpAudit;
			d.mAccumWriteUpRepost = writeUpRepost;
			// toPlainString keeps the text free of exponent notation.
			d.mAccumQuantity = qty.toPlainString();
			// Write-ups are negative, so subtracting them raises the value: acq 1000, depr 200,
			// writeUp -50 and the rest zero give 850.
			d.mNetBookValue = acq.subtract(depr).subtract(spec).subtract(writeDown).subtract(writeUp).subtract(grant);
			// Written on every helper, so a helper that was a disposal in an earlier run gets zero
			// once it no longer counts.
			d.mNetBookValueDisposal = netBookValueDisposal;
		}
	}

	/**
	 * The base for mPartDisposalPercent; as a static field it is set when the class loads, before
	 * createAccumulations can run.
	 */
	private static final BigDecimal HUNDRED = new BigDecimal(100);
}
