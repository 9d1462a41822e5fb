/*
 * Persistent performance units of one fixed asset area in one financial year, holding the
 * accumulated units. The per-period units are kept as PeriodUnits rows that point back to this
 * entry. PeriodUnits builds its per-period list from the financial year set here, so the year must
 * be set before that list is read. Deleting the entry removes its period rows first, then the
 * entry itself.
 */
package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.performanceunits.PerformanceunitsContainer;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.math.BigDecimal;

public class PerformanceUnits extends PersistentObject {

	private BigDecimal mAccumulatedUnits;
	private String mOidFixedAsset;
	private String mOidFixedAssetArea;
	private FAFinancialYear mFinancialYear;

	public PerformanceUnits() {
		super(3);
	}

	public PerformanceUnits(String objectid) {
		super(3, objectid);
	}

	public PerformanceUnits(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getAccumulatedUnits() {
		requireLoaded();
		return mAccumulatedUnits;
	}

	public void setAccumulatedUnits(BigDecimal value) {
		requireLoaded();
		mAccumulatedUnits = value;
	}


	static final AssetPersistencyManager<PerformanceUnits, PerformanceunitsContainer> PM = new AssetPersistencyManager<>("performanceunitsDao", r -> new PerformanceUnits(true));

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
		// Period rows are removed before the parent, so none is left pointing at a deleted entry.
		PeriodUnits.PM.deleteWhere(Restrictions.eq("oidperformanceunits", getObjectid()));
		PM.delete(this);
	}

	/** the units of the area in the financial year */
	public void setFixedAssetArea(FixedAssetArea area) {
		requireLoaded();
		mOidFixedAssetArea = area.getObjectid();
		// Both oids are stored, so the entry is found by the per-area query as well as by the
		// per-asset query.
		mOidFixedAsset = area.getFixedAsset().getObjectid();
	}

	public FAFinancialYear getFinancialYear() {
		requireLoaded();
		return mFinancialYear;
	}

	public void setFinancialYear(FAFinancialYear value) {
		requireLoaded();
		mFinancialYear = value;
	}

	/** the performance units of the area for the financial year, null if none were entered */
	public static PerformanceUnits getPerformanceUnitForYear(FixedAssetArea area, FAFinancialYear year) {
		// Matches both the area oid and the year oid.
		return PM.queryFirst(null, Restrictions.and(Restrictions.eq("oidfixedassetarea", area.getObjectid()),
				Restrictions.eq("oidfinancialyear", year.getObjectid())), new PerformanceUnits[0]);
	}

	/** all performance units of the asset's areas */
	public static PerformanceUnits[] getPerformanceUnits(FixedAsset fixedAsset) {
		// Sorted by area oid, so the entries of one area come out next to each other.
		return PM.query(new Order[] { Order.asc("oidfixedassetarea") }, Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()),
				new PerformanceUnits[0]);
	}
}
