package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.periodunits.PeriodunitsContainer;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The units entered for one financial period of a PerformanceUnits year, with that period's
 * depreciation and whether it has been depreciated.
 */
public class PeriodUnits extends PersistentObject {

	private BigDecimal mDepreciation;
	private boolean mIsDepreciated;
	private BigDecimal mMonthUnits;
	private String mOidPerformanceUnits;
	/**
	 * A period is identified by this date falling inside its range, not by a period id.
	 */
	private Date mPeriodDate;

	public PeriodUnits() {
		super(3);
	}

	public PeriodUnits(String objectid) {
		super(3, objectid);
	}

	public PeriodUnits(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getDepreciation() {
		requireLoaded();
		return mDepreciation;
	}

	public void setDepreciation(BigDecimal value) {
		requireLoaded();
		mDepreciation = value;
	}

	public boolean getIsDepreciated() {
		requireLoaded();
		return mIsDepreciated;
	}

	public void setIsDepreciated(boolean value) {
		requireLoaded();
		mIsDepreciated = value;
	}

	public BigDecimal getMonthUnits() {
		requireLoaded();
		return mMonthUnits;
	}

	public void setMonthUnits(BigDecimal value) {
		requireLoaded();
		mMonthUnits = value;
	}


	static final AssetPersistencyManager<PeriodUnits, PeriodunitsContainer> PM = new AssetPersistencyManager<>("periodunitsDao", r -> new PeriodUnits(true));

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

	/** the performance units of the year the period's units belong to */
	public void setPerformanceUnits(PerformanceUnits value) {
		requireLoaded();
		mOidPerformanceUnits = value.getObjectid();
	}

	/** a day in the financial period whose units these are */
	public Date getPeriodDate() {
		requireLoaded();
		return mPeriodDate;
	}

	public void setPeriodDate(Date value) {
		requireLoaded();
		mPeriodDate = value;
	}

	/** the stored period units of the performance units, by period date */
	static PeriodUnits[] getPeriodUnits(PerformanceUnits unit) {
		return PM.query(new Order[] { Order.asc("perioddate") }, Restrictions.eq("oidperformanceunits", unit.getObjectid()),
				new PeriodUnits[0]);
	}

	/**
	 * The units of each financial period of the performance units' year, in the order of the periods:
	 * the stored units of a period, or (for a period without units) an unsaved entry with no units.
	 */
	public static PeriodUnits[] getPeriodUnitsForDeprCalc(PerformanceUnits unit) {
		FAFinancialPeriod[] periods = unit.getFinancialYear().getFinancialPeriods();
		PeriodUnits[] stored = getPeriodUnits(unit);
		// The result always has one non-null entry per period of the year, in period order.
		PeriodUnits[] result = new PeriodUnits[periods.length];
		for (int i = 0; i < periods.length; i++) {
			// stored is sorted by period date, so if two rows fall in one period, the earlier one
			// wins and the other is ignored.
			for (PeriodUnits p : stored) {
				// Both bounds are inclusive. A row with no date never matches any period.
				if (p.getPeriodDate() != null && !p.getPeriodDate().before(periods[i].getValidFrom())
						&& !p.getPeriodDate().after(periods[i].getValidUntil())) {
					result[i] = p;
					break;
				}
			}
			if (result[i] == null) {
				// The placeholder is read-only and never saved: zero units and depreciation, dated
				// on the period start, not depreciated, with no performance units id. For example,
				// with 12 periods and units stored for periods 1 and 3, entries 0 and 2 are stored
				// rows and the other 10 are placeholders.
				PeriodUnits none = new PeriodUnits(true);
				none.mMonthUnits = BigDecimal.ZERO;
				none.mDepreciation = BigDecimal.ZERO;
				none.mPeriodDate = periods[i].getValidFrom();
				result[i] = none;
			}
		}
		return result;
	}
}
