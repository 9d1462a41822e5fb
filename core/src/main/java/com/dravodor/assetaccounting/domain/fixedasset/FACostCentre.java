package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.serverbase.persistency.PersistentObject;

public class FACostCentre extends PersistentObject {

	private String mOidCostCentreBase;
	private int mShare;

	public FACostCentre() {
		super(3);
	}

	public FACostCentre(String objectid) {
		super(3, objectid);
	}

	public FACostCentre(boolean readOnly) {
		super(3, readOnly);
	}

	public CostCentreBase getCostCentreBase() {
		requireLoaded();
		return AssetRefs.byOid(CostCentreBase.class, mOidCostCentreBase);
	}

	public void setCostCentreBase(CostCentreBase value) {
		requireLoaded();
		mOidCostCentreBase = value == null ? null : value.getObjectid();
	}

	public int getShare() {
		requireLoaded();
		return mShare;
	}

	public void setShare(int value) {
		requireLoaded();
		mShare = value;
	}

}
