/*
 * Holds one fixed asset record read by the transfer import: master data, account and cost
 * assignment IDs, dates, quantity and insurance details. Each value is kept exactly as set, with
 * no checks or conversion. Building a record appends it to the given session's list, so from then
 * on the session hands it out through getRecords by class, in building order, and records its
 * import outcome by object identity. Fields that are never set stay null, zero or false.
 */
package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.accounting.transfer.personalaccount.ActionTypeEnum;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;
import java.math.BigDecimal;
import java.util.Date;

public class TransferFixedAsset {
	/**
	 * Stored without trimming or checks, so two records may carry the same code. The session still
	 * tells them apart, because it tracks records by identity.
	 */
	private String mCode;
	private Date mAcquisitionDate;
	/**
	 * This is the ActionTypeEnum of the personal account transfer package, a different type from
	 * the one held by the location, person and project records.
	 */
	private ActionTypeEnum mAction;
	/**
	 * The array is stored and returned as the same reference. Changes a caller makes to the array
	 * it passed in, or to the array it got back, therefore show in this record.
	 */
	private String[] mAnalysiscodes;
	private String mAssetName;
	private com.dravodor.assetaccounting.fixedasset.AssetTypeEnum mAssetTypeEnum;
	private String mAssetaccountID;
	private String mAssetgroupID;
	/**
	 * A primitive int, so it is 0 when never set and a missing base year cannot be told apart from
	 * 0.
	 */
	private int mBaseYear;
	private Date mCommissioningDate;
	private String mCompanyID;
	private String mCostcentreID;
	private String mCostunitID;
	private Date mDisposalDate;
	private String mDisposaloffsaccID;
	private BigDecimal mInsuranceBaseValue;
	private Date mInsuranceEndDate;
	private String mInsuranceID;
	private String mInsuranceIndexID;
	private BigDecimal mInsuranceManualValue;
	private Date mInsuranceStartDate;
	private BigDecimal mInsuranceValue;
	private String mInventoryNumber;
	private String mLanguageID;
	private String mLocationID;
	private String mMainAssetID;
	private com.dravodor.assetaccounting.fixedasset.MainSubEnum mMainSubAsset;
	private String mNewaddoffsaccID;
	/**
	 * A position number kept as set. Nothing here ties it to the record's place in the session
	 * list, which follows building order.
	 */
	private int mNoInSession;
	private String mPersonID;
	private String mProjectID;
	/**
	 * Null when never set, and no scale or sign is enforced.
	 */
	private BigDecimal mQuantity;
	private String mQuantityunitID;
	private String mShortname;
	private String mSupplieraccountID;
	private String mValuationDeprAccountID;
	private String mValuationSpecDeprAccountID;
	/**
	 * False unless setWithInsuranceData(true) is called. The insurance fields are stored whatever
	 * this flag says.
	 */
	private boolean mWithInsuranceData;


	/**
	 * Fixed at construction, so the record stays bound to this session and its outcome is kept in
	 * this session's maps.
	 */
	private final FATransferSession mSession;

	/** a record read in the import session; it registers itself there */
	public TransferFixedAsset(FATransferSession session) {
		mSession = session;
		// Registration happens before any setter runs, so a caller reading the session right after
		// construction sees the record with every field still empty. Building a second object for
		// the same data registers it a second time, because the session list keeps duplicates.
		session.addRecord(this);
	}

	public FATransferSession getSession() {
		return mSession;
	}

	public String getCode() {
		return mCode;
	}

	public void setAcquisitionDate(Date date) {
		mAcquisitionDate = date;
	}

	public void setAction(ActionTypeEnum actionTypeEnum) {
		mAction = actionTypeEnum;
	}

	public void setAnalysiscodes(String[] string) {
		mAnalysiscodes = string;
	}

	public void setAssetName(String string) {
		mAssetName = string;
	}

	public void setAssetTypeEnum(com.dravodor.assetaccounting.fixedasset.AssetTypeEnum object) {
		mAssetTypeEnum = object;
	}

	public void setAssetaccountID(String string) {
		mAssetaccountID = string;
	}

	public void setAssetgroupID(String string) {
		mAssetgroupID = string;
	}

	public void setBaseYear(int iValue) {
		mBaseYear = iValue;
	}

	public void setCode(String string) {
		mCode = string;
	}

	public void setCommissioningDate(Date date) {
		mCommissioningDate = date;
	}

	public void setCompanyID(String string) {
		mCompanyID = string;
	}

	public void setCostcentreID(String string) {
		mCostcentreID = string;
	}

	public void setCostunitID(String string) {
		mCostunitID = string;
	}

	public void setDisposalDate(Date date) {
		mDisposalDate = date;
	}

	public void setDisposaloffsaccID(String string) {
		mDisposaloffsaccID = string;
	}

	public void setInsuranceBaseValue(BigDecimal bigDecimal) {
		mInsuranceBaseValue = bigDecimal;
	}

	public void setInsuranceEndDate(Date date) {
		mInsuranceEndDate = date;
	}

	public void setInsuranceID(String string) {
		mInsuranceID = string;
	}

	public void setInsuranceIndexID(String string) {
		mInsuranceIndexID = string;
	}

	public void setInsuranceManualValue(BigDecimal bigDecimal) {
		mInsuranceManualValue = bigDecimal;
	}

	public void setInsuranceStartDate(Date date) {
		mInsuranceStartDate = date;
	}

	public void setInsuranceValue(BigDecimal bigDecimal) {
		mInsuranceValue = bigDecimal;
	}

	public void setInventoryNumber(String string) {
		mInventoryNumber = string;
	}

	public void setLanguageID(String string) {
		mLanguageID = string;
	}

	public void setLocationID(String string) {
		mLocationID = string;
	}

	public void setMainAssetID(String string) {
		mMainAssetID = string;
	}

	public void setMainSubAsset(com.dravodor.assetaccounting.fixedasset.MainSubEnum object) {
		mMainSubAsset = object;
	}

	public void setNewaddoffsaccID(String string) {
		mNewaddoffsaccID = string;
	}

	public void setNoInSession(int iValue) {
		mNoInSession = iValue;
	}

	public void setPersonID(String string) {
		mPersonID = string;
	}

	public void setProjectID(String string) {
		mProjectID = string;
	}

	public void setQuantity(BigDecimal bigDecimal) {
		mQuantity = bigDecimal;
	}

	public void setQuantityunitID(String string) {
		mQuantityunitID = string;
	}

	public void setShortname(String string) {
		mShortname = string;
	}

	public void setSupplieraccountID(String string) {
		mSupplieraccountID = string;
	}

	public void setValuationDeprAccountID(String string) {
		mValuationDeprAccountID = string;
	}

	public void setValuationSpecDeprAccountID(String string) {
		mValuationSpecDeprAccountID = string;
	}

	public void setWithInsuranceData(boolean bValue) {
		mWithInsuranceData = bValue;
	}
	public Date getAcquisitionDate() {
		return mAcquisitionDate;
	}

	public ActionTypeEnum getAction() {
		return mAction;
	}

	public String[] getAnalysiscodes() {
		return mAnalysiscodes;
	}

	public String getAssetName() {
		return mAssetName;
	}

	public com.dravodor.assetaccounting.fixedasset.AssetTypeEnum getAssetTypeEnum() {
		return mAssetTypeEnum;
	}

	public String getAssetaccountID() {
		return mAssetaccountID;
	}

	public String getAssetgroupID() {
		return mAssetgroupID;
	}

	public int getBaseYear() {
		// Returns 0 when setBaseYear was never called.
		return mBaseYear;
	}

	public Date getCommissioningDate() {
		return mCommissioningDate;
	}

	public String getCompanyID() {
		return mCompanyID;
	}

	public String getCostcentreID() {
		return mCostcentreID;
	}

	public String getCostunitID() {
		return mCostunitID;
	}

	public Date getDisposalDate() {
		return mDisposalDate;
	}

	public String getDisposaloffsaccID() {
		return mDisposaloffsaccID;
	}

	public BigDecimal getInsuranceBaseValue() {
		return mInsuranceBaseValue;
	}

	public Date getInsuranceEndDate() {
		return mInsuranceEndDate;
	}

	public String getInsuranceID() {
		return mInsuranceID;
	}

	public String getInsuranceIndexID() {
		return mInsuranceIndexID;
	}

	public BigDecimal getInsuranceManualValue() {
		return mInsuranceManualValue;
	}

	public Date getInsuranceStartDate() {
		return mInsuranceStartDate;
	}

	public BigDecimal getInsuranceValue() {
		return mInsuranceValue;
	}

	public String getInventoryNumber() {
		return mInventoryNumber;
	}

	public String getLanguageID() {
		return mLanguageID;
	}

	public String getLocationID() {
		return mLocationID;
	}

	public String getMainAssetID() {
		return mMainAssetID;
	}

	public com.dravodor.assetaccounting.fixedasset.MainSubEnum getMainSubAsset() {
		return mMainSubAsset;
	}

	public String getNewaddoffsaccID() {
		return mNewaddoffsaccID;
	}

	public int getNoInSession() {
		// Returns 0 when never set.
		return mNoInSession;
	}

	public String getPersonID() {
		return mPersonID;
	}

	public String getProjectID() {
		return mProjectID;
	}

	public BigDecimal getQuantity() {
		return mQuantity;
	}

	public String getQuantityunitID() {
		return mQuantityunitID;
	}

	public String getShortname() {
		return mShortname;
	}

	public String getSupplieraccountID() {
		return mSupplieraccountID;
	}

	public String getValuationDeprAccountID() {
		return mValuationDeprAccountID;
	}

	public String getValuationSpecDeprAccountID() {
		return mValuationSpecDeprAccountID;
	}

	public boolean isWithInsuranceData() {
		// Returns false until setWithInsuranceData(true) has been called.
		return mWithInsuranceData;
	}
}
