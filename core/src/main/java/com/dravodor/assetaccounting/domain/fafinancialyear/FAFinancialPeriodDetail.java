/*
 * Records, for one period and one depreciation area, whether that area is closed in the period,
 * and links to both by object id. FAFinancialPeriod loads a period's rows through
 * getFAFinancialPeriodDetails and picks one by area with getFinancialPeriodDetailsForDeprArea.
 * Storage goes through the static PM.
 */
package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fafinancialperioddetail.FafinancialperioddetailContainer;

import com.dravodor.serverbase.persistency.PersistentObject;

public class FAFinancialPeriodDetail extends PersistentObject {

	private boolean mDeprAreaClosed;
	/**
	 * Only the two-argument constructor sets this; the query below filters on it as the key.
	 */
	private String mOidFinancialPeriod;
	private String mOidDeprArea;

	public FAFinancialPeriodDetail() {
		super(3);
	}

	public FAFinancialPeriodDetail(String objectid) {
		super(3, objectid);
	}

	public FAFinancialPeriodDetail(boolean readOnly) {
		super(3, readOnly);
	}

	public boolean getDeprAreaClosed() {
		requireLoaded();
		return mDeprAreaClosed;
	}

	public void setDeprAreaClosed(boolean value) {
		requireLoaded();
		mDeprAreaClosed = value;
	}


	static final AssetPersistencyManager<FAFinancialPeriodDetail, FafinancialperioddetailContainer> PM = new AssetPersistencyManager<>("fafinancialperioddetailDao", r -> new FAFinancialPeriodDetail(true));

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

	/**
	 * Neither argument may be null, since getObjectid is called on each. The oids are copied into
	 * the fields without calling requireLoaded.
	 */
	public FAFinancialPeriodDetail(FAFinancialPeriod period, DepreciationArea area) {
		super(3);
		mOidFinancialPeriod = period.getObjectid();
		mOidDeprArea = area.getObjectid();
	}

	public DepreciationArea getDeprArea() {
		requireLoaded();
		return AssetRefs.byOid(DepreciationArea.class, mOidDeprArea);
	}

	/**
	 * No order is given, so the details come back in the order the DAO returns them.
	 */
	static FAFinancialPeriodDetail[] getFAFinancialPeriodDetails(FAFinancialPeriod period) {
		return PM.query(null, Restrictions.eq("oidfinancialperiod", period.getObjectid()), new FAFinancialPeriodDetail[0]);
	}
}
