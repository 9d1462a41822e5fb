/*
 * Holds one offset account entry of the asset accounting setup: a reference to a nominal ledger
 * account, kept as its object id and resolved when read. Load, save and delete go through the
 * shared PM.
 */
package com.dravodor.assetaccounting.domain.assetaccsetup;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.offsetaccount.OffsetaccountContainer;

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
		// The account is looked up by its id on every call; nothing is cached here.
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidOffsetAccount);
	}

	public void setOffsetAccount(NominalLedgerAccount value) {
		requireLoaded();
		// Passing null clears the reference by storing a null id.
		mOidOffsetAccount = value == null ? null : value.getObjectid();
	}


	/**
	 * PM makes a read-only OffsetAccount for each row it reads.
	 */
	static final AssetPersistencyManager<OffsetAccount, OffsetaccountContainer> PM = new AssetPersistencyManager<>("offsetaccountDao", r -> new OffsetAccount(true));

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}
}
