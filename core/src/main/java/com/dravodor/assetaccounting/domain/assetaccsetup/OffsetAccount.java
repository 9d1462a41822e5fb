package com.dravodor.assetaccounting.domain.assetaccsetup;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.serverbase.persistency.PersistentObject;

public class OffsetAccount extends PersistentObject {

	private String mOidOffsetAccount;

	public OffsetAccount() {
		super(3);
	}

	public OffsetAccount(String objectid) {
		super(3, objectid);
	}

	public OffsetAccount(boolean readOnly) {
		super(3, readOnly);
	}

	public NominalLedgerAccount getOffsetAccount() {
		requireLoaded();
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidOffsetAccount);
	}

	public void setOffsetAccount(NominalLedgerAccount value) {
		requireLoaded();
		mOidOffsetAccount = value == null ? null : value.getObjectid();
	}

}
