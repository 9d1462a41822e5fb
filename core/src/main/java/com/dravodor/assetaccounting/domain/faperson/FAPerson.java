package com.dravodor.assetaccounting.domain.faperson;

import com.dravodor.serverbase.persistency.PersistentObject;

public class FAPerson extends PersistentObject {


	public FAPerson() {
		super(3);
	}

	public FAPerson(String objectid) {
		super(3, objectid);
	}

	public FAPerson(boolean readOnly) {
		super(3, readOnly);
	}

}
