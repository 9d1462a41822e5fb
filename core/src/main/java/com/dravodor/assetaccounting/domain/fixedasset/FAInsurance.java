/*
 * An insurance record of a fixed asset. It is tied to the asset by an object id that only the
 * one-argument constructor sets, and it is stored through the static PM using the fainsuranceDao
 * bean. FAInsurancePersistencyManager reads and deletes these rows by that oid.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fainsurance.FainsuranceContainer;

import com.dravodor.serverbase.persistency.PersistentObject;

public class FAInsurance extends PersistentObject {


	public FAInsurance() {
		super(3);
	}

	public FAInsurance(String objectid) {
		super(3, objectid);
	}

	public FAInsurance(boolean readOnly) {
		super(3, readOnly);
	}


	static final AssetPersistencyManager<FAInsurance, FainsuranceContainer> PM = new AssetPersistencyManager<>("fainsuranceDao", r -> new FAInsurance(true));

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

	private String mOidFixedAsset;

	public FAInsurance(FixedAssetData fixedAsset) {
		super(3);
		mOidFixedAsset = fixedAsset.getObjectid();
	}

	public FixedAssetData getFixedAsset() {
		requireLoaded();
		// Null when no asset is linked; otherwise the asset data is read again on each call.
		return mOidFixedAsset == null ? null : FixedAssetPersistencyManager.getFixedAssetData(mOidFixedAsset);
	}
}
