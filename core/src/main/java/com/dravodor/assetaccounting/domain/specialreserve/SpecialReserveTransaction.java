package com.dravodor.assetaccounting.domain.specialreserve;

import com.dravodor.serverbase.persistency.PersistentObject;

public class SpecialReserveTransaction extends PersistentObject {


	public SpecialReserveTransaction() {
		super(3);
	}

	public SpecialReserveTransaction(String objectid) {
		super(3, objectid);
	}

	public SpecialReserveTransaction(boolean readOnly) {
		super(3, readOnly);
	}

}
