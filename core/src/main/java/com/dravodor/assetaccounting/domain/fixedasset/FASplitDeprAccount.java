/*
 * Splits a fixed asset area's depreciation across nominal ledger accounts. Each row ties an area
 * and an account together by object id and holds the percentage posted to that account. The
 * account is resolved on each call through AssetRefs.byOid, while the area is exposed only as its
 * raw oid. All access goes through the static PM.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fasplitdepraccount.FasplitdepraccountContainer;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.serverbase.persistency.PersistentObject;

public class FASplitDeprAccount extends PersistentObject {

	private String mOidDeprAccount;
	private String mOidFixedAssetArea;
	private java.math.BigDecimal mPercentage;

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


	/**
	 * Returns the stored oid as it is. Unlike getDeprAccount, it does no lookup, and it is null
	 * when no area is set.
	 */
	public String getOidFixedAssetArea() {
		requireLoaded();
		return mOidFixedAssetArea;
	}

	public void setFixedAssetArea(FixedAssetArea value) {
		requireLoaded();
		mOidFixedAssetArea = value == null ? null : value.getObjectid();
	}

	/** the share (in percent) of the depreciation posted to this account */
	public java.math.BigDecimal getPercentage() {
		requireLoaded();
		return mPercentage;
	}

	public void setPercentage(java.math.BigDecimal value) {
		requireLoaded();
		mPercentage = value;
	}

	/**
	 * The instances the manager creates come from the boolean constructor with true.
	 */
	static final AssetPersistencyManager<FASplitDeprAccount, FasplitdepraccountContainer> PM = new AssetPersistencyManager<>("fasplitdepraccountDao", r -> new FASplitDeprAccount(true));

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
