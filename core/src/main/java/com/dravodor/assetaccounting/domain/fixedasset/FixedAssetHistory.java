package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class FixedAssetHistory extends PersistentObject {

	private String mOidAccountingCompany;
	private String mOidFixedAsset;
	private FixedAssetArea[] mFixedAssetAreasHistory;
	private boolean mValidFrom;
	private Date mValidUntil;

	public FixedAssetHistory() {
		super(3);
	}

	public FixedAssetHistory(String objectid) {
		super(3, objectid);
	}

	public FixedAssetHistory(boolean readOnly) {
		super(3, readOnly);
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return AssetRefs.byOid(AccountingCompany.class, mOidAccountingCompany);
	}

	public void setAccountingCompany(AccountingCompany value) {
		requireLoaded();
		mOidAccountingCompany = value == null ? null : value.getObjectid();
	}

	public FixedAssetData getFixedAsset() {
		requireLoaded();
		return AssetRefs.byOid(FixedAssetData.class, mOidFixedAsset);
	}

	public void setFixedAsset(FixedAssetData value) {
		requireLoaded();
		mOidFixedAsset = value == null ? null : value.getObjectid();
	}

	public FixedAssetArea[] getFixedAssetAreasHistory() {
		requireLoaded();
		return mFixedAssetAreasHistory;
	}

	public void setFixedAssetAreasHistory(FixedAssetArea[] value) {
		requireLoaded();
		mFixedAssetAreasHistory = value;
	}

	public boolean getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(boolean value) {
		requireLoaded();
		mValidFrom = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		requireLoaded();
		mValidUntil = value;
	}

}
