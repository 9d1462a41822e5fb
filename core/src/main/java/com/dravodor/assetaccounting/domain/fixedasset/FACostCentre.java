/*
 * A cost centre share of a fixed asset: it links a cost centre base and an asset by object id and
 * holds an integer share. Unlike the other asset records, it is stored through a
 * DomainPersistencyManager whose factory takes no argument. getFACostCentres reads every share row
 * of one asset.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.persistency.facostcentre.FacostcentreContainer;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class FACostCentre extends PersistentObject {

	private String mOidCostCentreBase;
	private int mShare;

	public FACostCentre() {
		super(3);
	}

	public FACostCentre(String objectid) {
		super(3, objectid);
	}

	public FACostCentre(boolean readOnly) {
		super(3, readOnly);
	}

	public CostCentreBase getCostCentreBase() {
		requireLoaded();
		return AssetRefs.byOid(CostCentreBase.class, mOidCostCentreBase);
	}

	public void setCostCentreBase(CostCentreBase value) {
		requireLoaded();
		mOidCostCentreBase = value == null ? null : value.getObjectid();
	}

	public int getShare() {
		requireLoaded();
		return mShare;
	}

	public void setShare(int value) {
		requireLoaded();
		mShare = value;
	}

	public FACostCentre(FixedAssetData fixedAsset) {
		super(3);
		// Because this goes through setFixedAsset, requireLoaded runs on the new object before the
		// asset's oid is stored; a null asset leaves the link empty.
		setFixedAsset(fixedAsset);
	}

	/** the cost centre shares of the asset */
	public static FACostCentre[] getFACostCentres(FixedAssetData fixedAsset) {
		// The asset must not be null. No order is given, so the rows come back in the order the
		// DAO returns them.
		return PM.query(null, Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()), new FACostCentre[0]);
	}

	static final DomainPersistencyManager<FACostCentre, FacostcentreContainer> PM = new DomainPersistencyManager<>("facostcentreDao", () -> new FACostCentre(true));

	protected void load() {
		PM.load(this);
	}

	protected void saveImpl() {
		PM.save(this);
	}

	protected void deleteImpl() {
		PM.delete(this);
	}

	private String mOidFixedAsset;

	public FixedAssetData getFixedAsset() {
		requireLoaded();
		// A missing link returns null without any lookup; otherwise the asset data is fetched
		// through FixedAssetPersistencyManager on every call.
		return mOidFixedAsset == null ? null : FixedAssetPersistencyManager.getFixedAssetData(mOidFixedAsset);
	}

	public void setFixedAsset(FixedAssetData value) {
		requireLoaded();
		mOidFixedAsset = value == null ? null : value.getObjectid();
	}
}
