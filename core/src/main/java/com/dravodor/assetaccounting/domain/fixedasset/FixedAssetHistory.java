/*
 * Holds one dated version of a fixed asset: its company, asset, code, name, note and the period
 * from valid-from to valid-until, together with the area versions that share that period. Moving
 * either bound of a version read from storage makes the version saveable and carries the new date
 * into each of its area versions. Destroying a version destroys its area versions. Versions are
 * read, saved and deleted through the shared PM manager, and an asset's versions can be queried in
 * valid-from order. Two versions are equal when their object ids match; if either has no id, they
 * are equal when the asset and valid-from match.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedassethistory.FixedassethistoryContainer;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.HistoryItem;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.util.Date;

public class FixedAssetHistory extends PersistentObject implements HistoryItem {

	private String mOidAccountingCompany;
	private String mOidFixedAsset;
	/**
	 * The area versions are read on first access and kept. A null value means they have not been
	 * read yet. The field is transient, so Java serialization leaves it out.
	 */
	private transient FixedAssetAreaHistory[] mFixedAssetAreasHistory;
	private Date mValidFrom;
	private Date mValidUntil;

	public FixedAssetHistory() {
		super(3);
	}

	public FixedAssetHistory(String objectid) {
		super(3, objectid);
	}

	public FixedAssetHistory(boolean readOnly) {
		super(3, readOnly);
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return AssetRefs.byOid(AccountingCompany.class, mOidAccountingCompany);
	}

	public void setAccountingCompany(AccountingCompany value) {
		requireLoaded();
		mOidAccountingCompany = value == null ? null : value.getObjectid();
	}

	public FixedAssetData getFixedAsset() {
		requireLoaded();
		return AssetRefs.byOid(FixedAssetData.class, mOidFixedAsset);
	}

	public void setFixedAsset(FixedAssetData value) {
		requireLoaded();
		mOidFixedAsset = value == null ? null : value.getObjectid();
	}

	public FixedAssetAreaHistory[] getFixedAssetAreasHistory() {
		requireLoaded();
		// The area versions are read once from the area-history manager. setFixedAssetAreasHistory
		// replaces them, and setting null makes the next call read them again.
		if (mFixedAssetAreasHistory == null) {
			mFixedAssetAreasHistory = FixedAssetAreaHistoryPersistencyManager.getFixedAssetAreasHistory(this);
		}
		return mFixedAssetAreasHistory;
	}

	public void setFixedAssetAreasHistory(FixedAssetAreaHistory[] value) {
		requireLoaded();
		mFixedAssetAreasHistory = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		// changed has to run before the field is overwritten, because it compares the old date
		// with the new one. When it reports a move, each area version is made saveable before its
		// date is set, so the area versions take the same period as this version.
		boolean moved = changed(mValidFrom, value);
		mValidFrom = value;
		if (moved) {
			for (FixedAssetAreaHistory area : getFixedAssetAreasHistory()) {
				area.makeSaveable();
				area.setValidFrom(value);
			}
		}
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		requireLoaded();
		// Same order as setValidFrom: the old end date is compared first, and only then are the
		// field and every area version updated.
		boolean moved = changed(mValidUntil, value);
		mValidUntil = value;
		if (moved) {
			for (FixedAssetAreaHistory area : getFixedAssetAreasHistory()) {
				area.makeSaveable();
				area.setValidUntil(value);
			}
		}
	}

	/**
	 * A stored version read from the database whose period the history moves is saved on the next
	 * flush, its area values with the same period; true then.
	 */
	private boolean changed(Date oldValue, Date newValue) {
		// Only a read-only version that is already stored counts. For example, a loaded version
		// whose valid-from moves to a later day returns true and becomes saveable. A new version,
		// an unchanged date (including null to null), or a version that is not read-only returns
		// false and leaves its area versions untouched.
		if (isReadOnly() && !isNew() && !java.util.Objects.equals(oldValue, newValue)) {
			makeSaveable();
			return true;
		}
		return false;
	}

	/**
	 * The same version: the same object id, or (for versions not saved yet, e.g. the copy that the
	 * asset's history takes in) the same asset and valid-from date.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FixedAssetHistory)) {
			return false;
		}
		FixedAssetHistory o = (FixedAssetHistory) other;
		// When both object ids are present, the ids alone decide. Otherwise the asset id and
		// valid-from decide, so an unsaved copy equals a stored version of the same asset that
		// starts on the same day.
		if (getObjectid() != null && o.getObjectid() != null) {
			return getObjectid().equals(o.getObjectid());
		}
		return java.util.Objects.equals(getOidFixedAsset(), o.getOidFixedAsset()) && java.util.Objects.equals(getValidFrom(), o.getValidFrom());
	}

	@Override
	public int hashCode() {
		// Only the asset id is hashed, so versions that equals matches by asset and valid-from
		// land in the same bucket. Every version of one asset shares one hash.
		return java.util.Objects.hashCode(getOidFixedAsset());
	}

	private String getOidFixedAsset() {
		requireLoaded();
		return mOidFixedAsset;
	}


	/**
	 * The factory builds read-only instances, which is the state changed checks for before it
	 * marks a moved version saveable.
	 */
	static final AssetPersistencyManager<FixedAssetHistory, FixedassethistoryContainer> PM = new AssetPersistencyManager<>("fixedassethistoryDao", r -> new FixedAssetHistory(true));

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	/** the area values of the version go with it */
	@Override
	protected void destroyImpl() throws com.dravodor.base.exception.BusinessDomainException {
		// Each area version is made saveable before it is destroyed.
		for (FixedAssetAreaHistory area : getFixedAssetAreasHistory()) {
			area.makeSaveable();
			area.destroy();
		}
	}

	private String mCode;
	private String mAssetName;
	private String mNote;

	/**
	 * the state of the asset as a history version: objectid "" (and version -1) makes a new version,
	 * else the stored version of that id is overwritten; valid over the asset's validity dates
	 */
	public FixedAssetHistory(String objectid, int version, FixedAsset fa) {
		// A null or empty id is passed on as null, and Math.max raises the -1 sent for a new
		// version to 0.
		super(3, objectid == null || objectid.isEmpty() ? null : objectid, Math.max(version, 0), false);
		mOidAccountingCompany = fa.getAccountCompany() == null ? null : fa.getAccountCompany().getObjectid();
		mOidFixedAsset = fa.getObjectid();
		mCode = fa.getCode();
		mAssetName = fa.getAssetName();
		mNote = fa.getNote();
		// Only a folder-type asset has validity dates. For a group, both period fields stay null.
		if (fa instanceof FixedAssetData) {
			mValidFrom = ((FixedAssetData) fa).getValidFromDate();
			mValidUntil = ((FixedAssetData) fa).getValidToDate();
		}
	}

	/** the stored version of the client's id, to be changed: it is saved on the next flush */
	public FixedAssetHistory(String objectid, int version) {
		super(3, objectid, version, false);
	}

	/**
	 * The source's container values are copied through PM. If the copy has no object id, equals
	 * matches it with the source by asset and valid-from.
	 */
	public FixedAssetHistory(FixedAssetHistory source) {
		super(3);
		PM.fillContainerCopy(source, this);
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public void setAssetName(String value) {
		requireLoaded();
		mAssetName = value;
	}

	public void setNote(String value) {
		requireLoaded();
		mNote = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public String getAssetName() {
		requireLoaded();
		return mAssetName;
	}

	public String getNote() {
		requireLoaded();
		return mNote;
	}

	/**
	 * Returns the asset's versions in ascending valid-from order. The method is package-private
	 * and is reached through FixedAssetHistoryPersistencyManager.
	 */
	static FixedAssetHistory[] getFixedAssetHistory(FixedAsset fa) {
		return PM.query(new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidfixedasset", fa.getObjectid()), new FixedAssetHistory[0]);
	}
}
