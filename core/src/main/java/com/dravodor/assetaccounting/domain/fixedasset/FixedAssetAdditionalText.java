/*
 * A persistent additional text of an asset. Loading, saving and deleting all go through one shared
 * AssetPersistencyManager bound to the "fixedassetadditionaltextDao" bean, and each accessor calls
 * requireLoaded before it touches a field. The asset is kept only as its object id and is looked
 * up again on every getFixedAsset call.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedassetadditionaltext.FixedassetadditionaltextContainer;

import com.dravodor.serverbase.persistency.PersistentObject;

public class FixedAssetAdditionalText extends PersistentObject {

	private String mText;

	public FixedAssetAdditionalText() {
		super(3);
	}

	public FixedAssetAdditionalText(String objectid) {
		super(3, objectid);
	}

	public FixedAssetAdditionalText(boolean readOnly) {
		super(3, readOnly);
	}

	public String getText() {
		requireLoaded();
		return mText;
	}

	public void setText(String value) {
		requireLoaded();
		mText = value;
	}


	/**
	 * The factory builds a read-only instance for each row the manager reads back and ignores the
	 * row itself.
	 */
	static final AssetPersistencyManager<FixedAssetAdditionalText, FixedassetadditionaltextContainer> PM = new AssetPersistencyManager<>("fixedassetadditionaltextDao", r -> new FixedAssetAdditionalText(true));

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

	/**
	 * The asset must not be null. Only its object id is stored.
	 */
	public FixedAssetAdditionalText(FixedAssetData fixedAsset) {
		super(3);
		mOidFixedAsset = fixedAsset.getObjectid();
	}

	public FixedAssetData getFixedAsset() {
		requireLoaded();
		// Each call goes through FixedAssetPersistencyManager again. When no asset id is set, the
		// result is null.
		return mOidFixedAsset == null ? null : FixedAssetPersistencyManager.getFixedAssetData(mOidFixedAsset);
	}
}
