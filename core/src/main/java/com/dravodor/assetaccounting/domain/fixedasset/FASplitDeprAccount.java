package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.serverbase.persistency.PersistentObject;

public class FASplitDeprAccount extends PersistentObject {

	private String mOidDeprAccount;

	public FASplitDeprAccount() {
		super(3);
	}

	public FASplitDeprAccount(String objectid) {
		super(3, objectid);
	}

	public FASplitDeprAccount(boolean readOnly) {
		super(3, readOnly);
	}

	public NominalLedgerAccount getDeprAccount() {
		requireLoaded();
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidDeprAccount);
	}

	public void setDeprAccount(NominalLedgerAccount value) {
		requireLoaded();
		mOidDeprAccount = value == null ? null : value.getObjectid();
	}

}
