package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import java.math.BigDecimal;
import java.util.Date;

public class DepreciationCalculationHelper {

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
	private String mAccumQuantity;
	private BigDecimal mAccumSpecDeprAmount = BigDecimal.ZERO;
	private BigDecimal mAccumSpecDepreciationAmountTotal = BigDecimal.ZERO;
	private BigDecimal mAccumWriteDown = BigDecimal.ZERO;
	private BigDecimal mAccumWriteDownDisposalForPosting = BigDecimal.ZERO;
	private BigDecimal mAccumWriteDownExternalAudit = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUp = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpAddition = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpDisposal = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpDisposalForPosting = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpExternalAudit = BigDecimal.ZERO;
	private BigDecimal mAccumWriteUpRepost = BigDecimal.ZERO;
	private BigDecimal mAcquisitionAmount = BigDecimal.ZERO;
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
	private int mIndex;
	private BigDecimal mInterestAmount = BigDecimal.ZERO;
	private boolean mIsBooked;
	private boolean mIsCancelation;
	private boolean mIsCanceled;
	private boolean mIsPersistent;
	private Date mLastDeprDate;
	private Date mLastInterestCalcDate;
	private boolean mMakeCancelation;
	private boolean mMakePersistent;
	private BigDecimal mManualDeprValueDisposal = BigDecimal.ZERO;
	private BigDecimal mManualSpecDeprValueDisposal = BigDecimal.ZERO;
	private BigDecimal mNetBookValue = BigDecimal.ZERO;
	private BigDecimal mNetBookValueDisposal = BigDecimal.ZERO;
	private boolean mNoDeprCorrection;
	private String mOidFATransaction;
	private String mOidFixedAsset;
	private String mOidFixedAssetTransferFrom;
	private String mOidFixedAssetTransferTo;
	private BigDecimal mPartDisposalNetBookValue = BigDecimal.ZERO;
	private BigDecimal mPartDisposalPercent = BigDecimal.ZERO;
	private BigDecimal mPartUseInDays = BigDecimal.ZERO;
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
	private int mUsefullLifeInMonth;
	private BigDecimal mWriteDownRepost = BigDecimal.ZERO;
	private BigDecimal mWriteDownRepostAddition = BigDecimal.ZERO;
	private BigDecimal mWriteDownValueDisposal = BigDecimal.ZERO;
	private BigDecimal mWriteUpRepost = BigDecimal.ZERO;
	private BigDecimal mWriteUpRepostAddition = BigDecimal.ZERO;
	private BigDecimal mWriteUpValueDisposal = BigDecimal.ZERO;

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
	}

	public BigDecimal getAutomDeprValueRepost() {
		return mAutomDeprValueRepost;
	}

	public void setAutomDeprValueRepost(BigDecimal value) {
		mAutomDeprValueRepost = value;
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
	}

	public BigDecimal getAutomSpecDeprValueRepost() {
		return mAutomSpecDeprValueRepost;
	}

	public void setAutomSpecDeprValueRepost(BigDecimal value) {
		mAutomSpecDeprValueRepost = value;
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

	public BigDecimal getPartUseInDays() {
		return mPartUseInDays;
	}

	public void setPartUseInDays(BigDecimal value) {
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
	}

	public BigDecimal getWriteUpRepost() {
		return mWriteUpRepost;
	}

	public void setWriteUpRepost(BigDecimal value) {
		mWriteUpRepost = value;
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
	}

}
