package com.dravodor.assetaccounting.domain.falocation;

import com.dravodor.serverbase.persistency.PersistentObject;

public class Falocation extends PersistentObject {


	public Falocation() {
		super(3);
	}

	public Falocation(String objectid) {
		super(3, objectid);
	}

	public Falocation(boolean readOnly) {
		super(3, readOnly);
	}

}
