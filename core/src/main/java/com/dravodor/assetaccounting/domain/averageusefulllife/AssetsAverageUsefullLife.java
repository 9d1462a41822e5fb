/*
 * Has no fields of its own; it only ties object ids to rows through the shared PM for loading,
 * saving and deleting.
 */
package com.dravodor.assetaccounting.domain.averageusefulllife;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.assetsaverageusefulllife.AssetsaverageusefulllifeContainer;

import com.dravodor.serverbase.persistency.PersistentObject;

public class AssetsAverageUsefullLife extends PersistentObject {


	public AssetsAverageUsefullLife() {
		super(3);
	}

	public AssetsAverageUsefullLife(String objectid) {
		super(3, objectid);
	}

	public AssetsAverageUsefullLife(boolean readOnly) {
		super(3, readOnly);
	}


	/**
	 * PM makes a read-only AssetsAverageUsefullLife for each row it reads.
	 */
	static final AssetPersistencyManager<AssetsAverageUsefullLife, AssetsaverageusefulllifeContainer> PM = new AssetPersistencyManager<>("assetsaverageusefulllifeDao", r -> new AssetsAverageUsefullLife(true));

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
}
