/*
 * Persistent special reserve of one fixed asset area: its amount and the date its consumption
 * starts. The special reserve calculation reads these to release the amount month by month. Every
 * accessor calls requireLoaded() first, and loading, saving and deleting go through the shared PM.
 * The two queries return the reserves of one area or of a whole asset, sorted by ascending start
 * of consumption.
 */
package com.dravodor.assetaccounting.domain.specialreserve;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.specialreserve.SpecialreserveContainer;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.math.BigDecimal;
import java.util.Date;

public class SpecialReserve extends PersistentObject {

	private Date mStartConsumptionDate;
	private String mOidFixedAsset;
	private String mOidFixedAssetArea;
	private BigDecimal mAmount;

	public SpecialReserve() {
		super(3);
	}

	public SpecialReserve(String objectid) {
		super(3, objectid);
	}

	public SpecialReserve(boolean readOnly) {
		super(3, readOnly);
	}

	public Date getStartConsumptionDate() {
		requireLoaded();
		return mStartConsumptionDate;
	}

	public void setStartConsumptionDate(Date value) {
		requireLoaded();
		mStartConsumptionDate = value;
	}


	/**
	 * Persistency manager for reserves; its factory ignores the row argument and creates read-only
	 * instances for query results.
	 */
	static final AssetPersistencyManager<SpecialReserve, SpecialreserveContainer> PM = new AssetPersistencyManager<>("specialreserveDao", r -> new SpecialReserve(true));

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

	/** the area (of the asset) the reserve was transferred to */
	public void setFixedAssetArea(FixedAssetArea area) {
		requireLoaded();
		// Both oids are stored, so a reserve set here is found by the area query as well as by the
		// asset query. The area must already have an objectid and an asset.
		mOidFixedAssetArea = area.getObjectid();
		mOidFixedAsset = area.getFixedAsset().getObjectid();
	}

	/** the amount of the reserve, consumed over the useful life of the area */
	public BigDecimal getAmount() {
		requireLoaded();
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		requireLoaded();
		mAmount = value;
	}

	/** the special reserves of the area, by start of consumption */
	public static SpecialReserve[] getSpecialReserves(FixedAssetArea area) {
		return PM.query(new Order[] { Order.asc("startconsumptiondate") }, Restrictions.eq("oidfixedassetarea", area.getObjectid()),
				new SpecialReserve[0]);
	}

	/** the special reserves of all areas of the asset */
	public static SpecialReserve[] getSpecialReserves(FixedAsset fixedAsset) {
		return PM.query(new Order[] { Order.asc("startconsumptiondate") }, Restrictions.eq("oidfixedasset", fixedAsset.getObjectid()),
				new SpecialReserve[0]);
	}
}
