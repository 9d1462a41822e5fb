package com.dravodor.assetaccounting.domain.accountgroup;

import com.dravodor.serverbase.persistency.PersistentObject;

public class AccountGroup extends PersistentObject {

	private String mCode;

	public AccountGroup() {
		super(3);
	}

	public AccountGroup(String objectid) {
		super(3, objectid);
	}

	public AccountGroup(boolean readOnly) {
		super(3, readOnly);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

}
