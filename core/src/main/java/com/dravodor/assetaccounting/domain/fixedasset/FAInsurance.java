package com.dravodor.assetaccounting.domain.fixedasset;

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

}
