/*
 * Carries one fixed asset transaction as read from an import file: amounts, dates, codes of
 * related master data, depreciation settings and the session it belongs to. Building it adds it to
 * the session, and its fields are then filled through setters. It does no checks or calculations
 * of its own, so each value stays as set, or null or 0 if never set.
 */
package com.dravodor.transfer.domain.assetaccounting.fatransaction;

import com.dravodor.accounting.transfer.personalaccount.ActionTypeEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;
import java.math.BigDecimal;
import java.util.Date;

public class TransferFATransaction {
	/**
	 * Amounts and percentages are BigDecimal and null until set, so a reader must tell null apart
	 * from zero.
	 */
	private BigDecimal mAcquisitionValue;
	private BigDecimal mAmount;
	/**
	 * The array is stored and returned as the same reference, so a change made by either side
	 * shows in the other.
	 */
	private String[] mAnalysiscodes;
	private String mAssetAccountID;
	private String mCalculationMethodID;
	/**
	 * Codes such as company, asset account or depreciation area are kept as given; nothing here
	 * resolves them to objects.
	 */
	private String mCompanyID;
	private BigDecimal mDeprAmount;
	private String mDeprAreaID;
	private String mDeprMethodID;
	/**
	 * Date fields keep the Date object they are given and return it as is, so a caller that
	 * changes it changes the record.
	 */
	private Date mDeprStartDate;
	private Date mDocumentDate;
	private String mFixedAssetID;
	private String mFixedAssetIDRepost;
	private BigDecimal mGrantAmount;
	private Date mLastDeprDate;
	/**
	 * Month counts are int, so an unset count reads as 0 and cannot be told apart from an explicit
	 * 0.
	 */
	private int mLifeInMonth;
	private BigDecimal mNetBookValueBeginFY;
	private String mPostingText;
	private BigDecimal mQuantity;
	private String mQuantityunitID;
	private String mReferenceNr;
	private BigDecimal mRepostDeprAmount;
	private BigDecimal mRepostSpecDeprAmount;
	private int mResLifeInMonth;
	private BigDecimal mReserveAmount;
	private BigDecimal mSalesAmount;
	private BigDecimal mSpecDeprAmount;
	private com.dravodor.assetaccounting.fixedasset.StatusEnum mStatus;
	private String mSupplieraccountID;
	private Date mTransactionDate;
	private TransactionEnum mTransactionType;
	private String mAccountgroupID;
	/**
	 * The action uses the personal account ActionTypeEnum imported above, not the one in the fixed
	 * asset import package and not the one FAFileImportManager uses.
	 */
	private ActionTypeEnum mAction;
	private String mCurrencyID;
	/**
	 * Boolean rather than boolean, so it can be unset (null) as well as true or false.
	 */
	private Boolean mDeprBelowZero;
	private BigDecimal mDeprPercent;
	private com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum mDepreciationStart;
	private BigDecimal mDoneUnits;
	private BigDecimal mHistAcquValue;
	private String mInterestMethodID;
	private BigDecimal mInterestPercent;
	/**
	 * Position of the record in its session; the constructor leaves it at 0, and only
	 * setNoInSession changes it.
	 */
	private int mNoInSession;
	private BigDecimal mPerformInUnits;
	private String mReplaceIndexID;
	private BigDecimal mReplacementValue;
	private BigDecimal mResidualValue;
	private BigDecimal mRestReserve;
	private BigDecimal mShiftFactor;
	private String mSpecDeprMethodID;
	private BigDecimal mSpecDeprPercent;
	private Date mSpecDeprStartDate;
	private BigDecimal mTotalReserve;


	/**
	 * Fixed at construction; the record cannot move to another session.
	 */
	private final FATransferSession mSession;

	/** a transaction record read in the import session */
	public TransferFATransaction(FATransferSession session) {
		mSession = session;
		// addRecord runs before any setter, so the session already holds the record while every
		// field is still null or 0. Every new instance joins the session, even one built only to
		// be discarded.
		session.addRecord(this);
	}

	public FATransferSession getSession() {
		return mSession;
	}

	/**
	 * Getters return the stored value as is; BigDecimal is immutable, so handing it out cannot
	 * change the record.
	 */
	public BigDecimal getAcquisitionValue() {
		return mAcquisitionValue;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public String[] getAnalysiscodes() {
		return mAnalysiscodes;
	}

	public String getAssetAccountID() {
		return mAssetAccountID;
	}

	public String getCalculationMethodID() {
		return mCalculationMethodID;
	}

	public String getCompanyID() {
		return mCompanyID;
	}

	public BigDecimal getDeprAmount() {
		return mDeprAmount;
	}

	public String getDeprAreaID() {
		return mDeprAreaID;
	}

	public String getDeprMethodID() {
		return mDeprMethodID;
	}

	public Date getDeprStartDate() {
		return mDeprStartDate;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public String getFixedAssetID() {
		return mFixedAssetID;
	}

	public String getFixedAssetIDRepost() {
		return mFixedAssetIDRepost;
	}

	public BigDecimal getGrantAmount() {
		return mGrantAmount;
	}

	public Date getLastDeprDate() {
		return mLastDeprDate;
	}

	/**
	 * Reads 0 when never set.
	 */
	public int getLifeInMonth() {
		return mLifeInMonth;
	}

	public BigDecimal getNetBookValueBeginFY() {
		return mNetBookValueBeginFY;
	}

	public String getPostingText() {
		return mPostingText;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

	public String getQuantityunitID() {
		return mQuantityunitID;
	}

	public String getReferenceNr() {
		return mReferenceNr;
	}

	public BigDecimal getRepostDeprAmount() {
		return mRepostDeprAmount;
	}

	public BigDecimal getRepostSpecDeprAmount() {
		return mRepostSpecDeprAmount;
	}

	public int getResLifeInMonth() {
		return mResLifeInMonth;
	}

	public BigDecimal getReserveAmount() {
		return mReserveAmount;
	}

	public BigDecimal getSalesAmount() {
		return mSalesAmount;
	}

	public BigDecimal getSpecDeprAmount() {
		return mSpecDeprAmount;
	}

	public com.dravodor.assetaccounting.fixedasset.StatusEnum getStatus() {
		return mStatus;
	}

	public String getSupplieraccountID() {
		return mSupplieraccountID;
	}

	public Date getTransactionDate() {
		return mTransactionDate;
	}

	public TransactionEnum getTransactionType() {
		return mTransactionType;
	}

	/**
	 * Setters store the value unchanged, with no trimming, range check or copy.
	 */
	public void setAccountgroupID(String string) {
		mAccountgroupID = string;
	}

	/**
	 * A BigDecimal keeps the scale it is given, so 10 and 10.00 stay different under equals.
	 */
	public void setAcquisitionValue(BigDecimal bigDecimal) {
		mAcquisitionValue = bigDecimal;
	}

	public void setAction(ActionTypeEnum actionTypeEnum) {
		mAction = actionTypeEnum;
	}

	public void setAmount(BigDecimal bigDecimal) {
		mAmount = bigDecimal;
	}

	public void setAnalysiscodes(String[] string) {
		mAnalysiscodes = string;
	}

	public void setAssetAccountID(String string) {
		mAssetAccountID = string;
	}

	public void setCalculationMethodID(String string) {
		mCalculationMethodID = string;
	}

	public void setCompanyID(String string) {
		mCompanyID = string;
	}

	public void setCurrencyID(String string) {
		mCurrencyID = string;
	}

	public void setDeprAmount(BigDecimal bigDecimal) {
		mDeprAmount = bigDecimal;
	}

	public void setDeprAreaID(String string) {
		mDeprAreaID = string;
	}

	public void setDeprBelowZero(Boolean bValue) {
		mDeprBelowZero = bValue;
	}

	public void setDeprMethodID(String string) {
		mDeprMethodID = string;
	}

	public void setDeprPercent(BigDecimal bigDecimal) {
		mDeprPercent = bigDecimal;
	}

	public void setDeprStartDate(Date date) {
		mDeprStartDate = date;
	}

	public void setDepreciationStart(com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum value) {
		mDepreciationStart = value;
	}

	public void setDocumentDate(Date date) {
		mDocumentDate = date;
	}

	public void setDoneUnits(BigDecimal bigDecimal) {
		mDoneUnits = bigDecimal;
	}

	public void setFixedAssetID(String string) {
		mFixedAssetID = string;
	}

	public void setFixedAssetIDRepost(String string) {
		mFixedAssetIDRepost = string;
	}

	public void setGrantAmount(BigDecimal bigDecimal) {
		mGrantAmount = bigDecimal;
	}

	public void setHistAcquValue(BigDecimal bigDecimal) {
		mHistAcquValue = bigDecimal;
	}

	public void setInterestMethodID(String string) {
		mInterestMethodID = string;
	}

	public void setInterestPercent(BigDecimal bigDecimal) {
		mInterestPercent = bigDecimal;
	}

	public void setLastDeprDate(Date date) {
		mLastDeprDate = date;
	}

	/**
	 * Any int is accepted, negative ones included.
	 */
	public void setLifeInMonth(int iValue) {
		mLifeInMonth = iValue;
	}

	public void setNetBookValueBeginFY(BigDecimal bigDecimal) {
		mNetBookValueBeginFY = bigDecimal;
	}

	/**
	 * Sets the number getNoInSession returns; the constructor does not call this.
	 */
	public void setNoInSession(int iValue) {
		mNoInSession = iValue;
	}

	public void setPerformInUnits(BigDecimal bigDecimal) {
		mPerformInUnits = bigDecimal;
	}

	public void setPostingText(String string) {
		mPostingText = string;
	}

	public void setQuantity(BigDecimal bigDecimal) {
		mQuantity = bigDecimal;
	}

	public void setQuantityunitID(String string) {
		mQuantityunitID = string;
	}

	public void setReferenceNr(String string) {
		mReferenceNr = string;
	}

	public void setReplaceIndexID(String string) {
		mReplaceIndexID = string;
	}

	public void setReplacementValue(BigDecimal bigDecimal) {
		mReplacementValue = bigDecimal;
	}

	public void setRepostDeprAmount(BigDecimal bigDecimal) {
		mRepostDeprAmount = bigDecimal;
	}

	public void setRepostSpecDeprAmount(BigDecimal bigDecimal) {
		mRepostSpecDeprAmount = bigDecimal;
	}

	/**
	 * Stored with no check against getLifeInMonth.
	 */
	public void setResLifeInMonth(int iValue) {
		mResLifeInMonth = iValue;
	}

	public void setReserveAmount(BigDecimal bigDecimal) {
		mReserveAmount = bigDecimal;
	}

	public void setResidualValue(BigDecimal bigDecimal) {
		mResidualValue = bigDecimal;
	}

	public void setRestReserve(BigDecimal bigDecimal) {
		mRestReserve = bigDecimal;
	}

	public void setSalesAmount(BigDecimal bigDecimal) {
		mSalesAmount = bigDecimal;
	}

	public void setShiftFactor(BigDecimal bigDecimal) {
		mShiftFactor = bigDecimal;
	}

	public void setSpecDeprAmount(BigDecimal bigDecimal) {
		mSpecDeprAmount = bigDecimal;
	}

	public void setSpecDeprMethodID(String string) {
		mSpecDeprMethodID = string;
	}

	public void setSpecDeprPercent(BigDecimal bigDecimal) {
		mSpecDeprPercent = bigDecimal;
	}

	public void setSpecDeprStartDate(Date date) {
		mSpecDeprStartDate = date;
	}

	public void setStatus(com.dravodor.assetaccounting.fixedasset.StatusEnum value) {
		mStatus = value;
	}

	public void setSupplieraccountID(String string) {
		mSupplieraccountID = string;
	}

	public void setTotalReserve(BigDecimal bigDecimal) {
		mTotalReserve = bigDecimal;
	}

	public void setTransactionDate(Date date) {
		mTransactionDate = date;
	}

	public void setTransactionType(TransactionEnum transactionEnum) {
		mTransactionType = transactionEnum;
	}

	public int getNoInSession() {
		return mNoInSession;
	}

	public com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum getDepreciationStart() {
		return mDepreciationStart;
	}

	public BigDecimal getDeprPercent() {
		return mDeprPercent;
	}

	public BigDecimal getResidualValue() {
		return mResidualValue;
	}

	public BigDecimal getShiftFactor() {
		return mShiftFactor;
	}

	public String getSpecDeprMethodID() {
		return mSpecDeprMethodID;
	}

	public BigDecimal getSpecDeprPercent() {
		return mSpecDeprPercent;
	}

	public Date getSpecDeprStartDate() {
		return mSpecDeprStartDate;
	}

	public String getInterestMethodID() {
		return mInterestMethodID;
	}

	public BigDecimal getInterestPercent() {
		return mInterestPercent;
	}

	public BigDecimal getHistAcquValue() {
		return mHistAcquValue;
	}

	/**
	 * Returns null when setDeprBelowZero was never called or was given null; unboxing that null to
	 * boolean throws a NullPointerException.
	 */
	public Boolean getDeprBelowZero() {
		return mDeprBelowZero;
	}
}
