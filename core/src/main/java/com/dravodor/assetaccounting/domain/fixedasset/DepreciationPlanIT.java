/*
 * One yearly entry in a fixed asset area's depreciation plan, holding the non-used, planned and
 * reduced percentages for a numbered year. Entries link to their area by object id only and are
 * stored through the static PM. getDepreciationPlanITs reads an area's entries sorted by yearno,
 * so the array follows the year sequence. Every accessor calls requireLoaded first.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.depreciationplanit.DepreciationplanitContainer;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.math.BigDecimal;

public class DepreciationPlanIT extends PersistentObject {

	private BigDecimal mNonUsedPercentage;
	private BigDecimal mPlannedPercent;
	private BigDecimal mReducedPercent;
	/**
	 * Only setFixedAssetArea writes this field, and only as an object id. The area query below
	 * filters on the same column.
	 */
	private String mOidFixedAssetArea;
	private int mYearNo;

	public DepreciationPlanIT() {
		super(3);
	}

	public DepreciationPlanIT(String objectid) {
		super(3, objectid);
	}

	public DepreciationPlanIT(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getNonUsedPercentage() {
		requireLoaded();
		return mNonUsedPercentage;
	}

	public void setNonUsedPercentage(BigDecimal value) {
		requireLoaded();
		mNonUsedPercentage = value;
	}

	public BigDecimal getPlannedPercent() {
		requireLoaded();
		return mPlannedPercent;
	}

	public void setPlannedPercent(BigDecimal value) {
		requireLoaded();
		mPlannedPercent = value;
	}

	public BigDecimal getReducedPercent() {
		requireLoaded();
		return mReducedPercent;
	}

	public void setReducedPercent(BigDecimal value) {
		requireLoaded();
		mReducedPercent = value;
	}


	/**
	 * The instances the manager creates come from the boolean constructor with true.
	 */
	static final AssetPersistencyManager<DepreciationPlanIT, DepreciationplanitContainer> PM = new AssetPersistencyManager<>("depreciationplanitDao", r -> new DepreciationPlanIT(true));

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

	/** the area whose plan the year belongs to */
	public void setFixedAssetArea(FixedAssetArea area) {
		requireLoaded();
		mOidFixedAssetArea = area == null ? null : area.getObjectid();
	}

	/** the year of the depreciation the entry plans (1 is the first year) */
	public int getYearNo() {
		requireLoaded();
		return mYearNo;
	}

	public void setYearNo(int value) {
		requireLoaded();
		mYearNo = value;
	}

	/** the Italian depreciation plan of the area, one entry a year, the first year first */
	public static DepreciationPlanIT[] getDepreciationPlanITs(FixedAssetArea area) {
		// The area must not be null, because its object id is read. Sorting by yearno ascending
		// puts year 1 at index 0 when an entry for year 1 exists. Example: if the stored years are
		// 1, 2 and 4, index 2 holds year 4, so callers that need a given year should look at
		// getYearNo rather than the array index.
		return PM.query(new Order[] { Order.asc("yearno") }, Restrictions.eq("oidfixedassetarea", area.getObjectid()),
				new DepreciationPlanIT[0]);
	}
}
