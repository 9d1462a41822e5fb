package com.dravodor.assetaccounting.domain.averageusefulllife;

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

}
