/*
 * A snapshot row is filled from an area's current values plus the validity dates of the asset
 * history version it belongs to. Loading, saving and deleting delegate to a shared
 * AssetPersistencyManager bound to "fixedassetareahistoryDao". Rows are read back either by
 * history version or by a date that falls between validfrom and validuntil. The snapshot
 * constructor may run before the history version has an object id, so saveImpl picks the id up
 * late from the held history object.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedassetareahistory.FixedassetareahistoryContainer;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.Date;

/** The values of an asset area over one period of the asset's history. */
public class FixedAssetAreaHistory extends PersistentObject {

	private String mOidFixedAssetHistory;
	private String mOidFixedAsset;
	private String mOidDepreArea;
	private Date mValidFrom;
	private Date mValidUntil;
	private String mOidAccountGroup;
	private int mStatus;
	private short mPeriodInYears;
	private short mPeriodInMonth;
	private short mResPeriodInYears;
	private short mResPeriodInMonth;
	private String mOidDepreciationMethod;
	private BigDecimal mDepreciationPercent;
	private Date mDeprStartDate;
	private transient FixedAssetHistory mHistory; // a new version gets its object id on its save

	/**
	 * Builds read-only instances for the rows the manager reads back; the lambda ignores the row.
	 */
	static final AssetPersistencyManager<FixedAssetAreaHistory, FixedassetareahistoryContainer> PM = new AssetPersistencyManager<>(
			"fixedassetareahistoryDao", r -> new FixedAssetAreaHistory(true));

	public FixedAssetAreaHistory() {
		super(3);
	}

	public FixedAssetAreaHistory(boolean readOnly) {
		super(3, readOnly);
	}

	/** a new history version of the area's current values for the asset history version */
	public FixedAssetAreaHistory(FixedAssetHistory history, FixedAssetArea area) {
		super(3);
		mHistory = history;
		// For a history version that has not been saved yet, this id is still null. saveImpl fills
		// it in later from mHistory.
		mOidFixedAssetHistory = history.getObjectid();
		// Missing references on the area become null ids rather than failing. For example, an area
		// without an account group stores a null oidaccountgroup.
		mOidFixedAsset = area.getFixedAsset() == null ? null : area.getFixedAsset().getObjectid();
		mOidDepreArea = area.getDeprArea() == null ? null : area.getDeprArea().getObjectid();
		// The validity range comes from the history version, not from the area. This range is what
		// the date lookup in FixedAssetAreaHistoryPersistencyManager matches with validfrom <=
		// date <= validuntil.
		mValidFrom = history.getValidFrom();
		mValidUntil = history.getValidUntil();
		mOidAccountGroup = area.getAccountGroup() == null ? null : area.getAccountGroup().getObjectid();
		// An area without a status is stored as 0; otherwise the enum's value() is stored.
		mStatus = area.getStatus() == null ? 0 : area.getStatus().value();
		mPeriodInYears = area.getPeriodInYears();
		mPeriodInMonth = area.getPeriodInMonth();
		mResPeriodInYears = area.getResPeriodInYears();
		mResPeriodInMonth = area.getResPeriodInMonth();
		mOidDepreciationMethod = area.getOidDepreciationMethod();
		mDepreciationPercent = area.getDepreciationPercent();
		mDeprStartDate = area.getDeprStartDate();
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		// The id is filled in only when none is set yet, so a value given through
		// setOidFixedAssetHistory is kept. Save the history version before this row; otherwise its
		// object id is still null here and the column stays empty.
		if (mOidFixedAssetHistory == null && mHistory != null) {
			mOidFixedAssetHistory = mHistory.getObjectid();
		}
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	public String getOidFixedAssetHistory() {
		requireLoaded();
		return mOidFixedAssetHistory;
	}

	/**
	 * Changes the owning history version. saveImpl does not overwrite a non-null value.
	 */
	public void setOidFixedAssetHistory(String value) {
		requireLoaded();
		mOidFixedAssetHistory = value;
	}

	public String getOidDepreArea() {
		requireLoaded();
		return mOidDepreArea;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		mValidFrom = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		requireLoaded();
		mValidUntil = value;
	}

	public String getOidAccountGroup() {
		requireLoaded();
		return mOidAccountGroup;
	}

	public int getStatus() {
		requireLoaded();
		return mStatus;
	}

	public short getPeriodInYears() {
		requireLoaded();
		return mPeriodInYears;
	}

	public short getPeriodInMonth() {
		requireLoaded();
		return mPeriodInMonth;
	}

	public short getResPeriodInYears() {
		requireLoaded();
		return mResPeriodInYears;
	}

	public short getResPeriodInMonth() {
		requireLoaded();
		return mResPeriodInMonth;
	}

	public String getOidDepreciationMethod() {
		requireLoaded();
		return mOidDepreciationMethod;
	}

	public BigDecimal getDepreciationPercent() {
		requireLoaded();
		return mDepreciationPercent;
	}

	public Date getDeprStartDate() {
		requireLoaded();
		return mDeprStartDate;
	}
}
