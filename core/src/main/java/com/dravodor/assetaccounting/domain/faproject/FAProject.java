package com.dravodor.assetaccounting.domain.faproject;

import com.dravodor.serverbase.persistency.PersistentObject;

public class FAProject extends PersistentObject {


	public FAProject() {
		super(3);
	}

	public FAProject(String objectid) {
		super(3, objectid);
	}

	public FAProject(boolean readOnly) {
		super(3, readOnly);
	}

}
