package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.serverbase.persistency.PersistentObject;

public class FixedAssetAttachment extends PersistentObject {


	public FixedAssetAttachment() {
		super(3);
	}

	public FixedAssetAttachment(String objectid) {
		super(3, objectid);
	}

	public FixedAssetAttachment(boolean readOnly) {
		super(3, readOnly);
	}

}
