/*
 * Holds one period of an asset financial year: its code, date range, year-end flag, the object id
 * of its year and its per-area details, which are loaded, saved and deleted through the static PM.
 * A year reads its periods through getFAFinancialPeriods in validfrom order. The static lookups
 * scan such an array to find the period that holds a date, and scan a period's details to find the
 * one for a depreciation area. Every accessor calls requireLoaded before it touches a field.
 */
package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fafinancialperiod.FafinancialperiodContainer;

import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class FAFinancialPeriod extends PersistentObject {

	private String mCode;
	private FAFinancialPeriodDetail[] mFinancialPeriodDetails;
	/**
	 * The year is kept as its object id only; getFinancialYear resolves it again on each call
	 * through AssetRefs.byOid, and setFinancialYear(null) clears the link.
	 */
	private String mOidFinancialYear;
	private Date mValidFrom;
	private Date mValidUntil;
	private boolean mYearEndPeriod;

	public FAFinancialPeriod() {
		super(3);
	}

	public FAFinancialPeriod(String objectid) {
		super(3, objectid);
	}

	public FAFinancialPeriod(boolean readOnly) {
		super(3, readOnly);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public FAFinancialPeriodDetail[] getFinancialPeriodDetails() {
		requireLoaded();
		if (mFinancialPeriodDetails == null) {
			// The details are read once and then cached in the field. A new period gets an empty
			// array instead of a query. After setFinancialPeriodDetails has replaced the cache,
			// stored rows are no longer read.
			mFinancialPeriodDetails = isNew() ? new FAFinancialPeriodDetail[0] : FAFinancialPeriodDetail.getFAFinancialPeriodDetails(this);
		}
		return mFinancialPeriodDetails;
	}

	public void setFinancialPeriodDetails(FAFinancialPeriodDetail[] value) {
		requireLoaded();
		mFinancialPeriodDetails = value;
	}

	public FAFinancialYear getFinancialYear() {
		requireLoaded();
		return AssetRefs.byOid(FAFinancialYear.class, mOidFinancialYear);
	}

	public void setFinancialYear(FAFinancialYear value) {
		requireLoaded();
		mOidFinancialYear = value == null ? null : value.getObjectid();
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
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

	public boolean getYearEndPeriod() {
		requireLoaded();
		return mYearEndPeriod;
	}

	public void setYearEndPeriod(boolean value) {
		requireLoaded();
		mYearEndPeriod = value;
	}


	/**
	 * Rows go through the DAO bean fafinancialperiodDao, and the instances the manager creates
	 * come from the boolean constructor with true.
	 */
	static final AssetPersistencyManager<FAFinancialPeriod, FafinancialperiodContainer> PM = new AssetPersistencyManager<>("fafinancialperiodDao", r -> new FAFinancialPeriod(true));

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
	 * FAFinancialYear.getFinancialPeriods calls this. Because it sorts by validfrom ascending, the
	 * array, and so the indexes the lookups below return, follow date order.
	 */
	static FAFinancialPeriod[] getFAFinancialPeriods(FAFinancialYear year) {
		return PM.query(new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidfinancialyear", year.getObjectid()),
				new FAFinancialPeriod[0]);
	}

	/** the index of the period that holds the date (from and until included), -1 if none does */
	public static int getIndexOfFAFinancialPeriodForDate(FAFinancialPeriod[] periods, Date date) {
		if (periods == null || date == null) {
			return -1;
		}
		for (int i = 0; i < periods.length; i++) {
			// Both bounds are included, and the first match in array order wins. Example: with
			// periods Jan 1–Jan 31 and Feb 1–Feb 28, the date Feb 1 lies after Jan 31, so index 0
			// fails and index 1 is returned.
			if (!date.before(periods[i].getValidFrom()) && !date.after(periods[i].getValidUntil())) {
				return i;
			}
		}
		return -1;
	}

	/** the period that holds the date, or null */
	public static FAFinancialPeriod getFAFinancialPeriodForDate(FAFinancialPeriod[] periods, Date date) {
		int i = getIndexOfFAFinancialPeriodForDate(periods, date);
		return i < 0 ? null : periods[i];
	}

	/** the detail of the depreciation area, or null */
	public static FAFinancialPeriodDetail getFinancialPeriodDetailsForDeprArea(FAFinancialPeriodDetail[] details, DepreciationArea area) {
		if (details == null || area == null) {
			return null;
		}
		for (FAFinancialPeriodDetail d : details) {
			DepreciationArea a = d.getDeprArea();
			// Areas are compared by object id, not by identity, because getDeprArea resolves a new
			// reference from the stored oid. Details without an area are skipped, and the first
			// match is returned.
			if (a != null && a.getObjectid().equals(area.getObjectid())) {
				return d;
			}
		}
		return null;
	}
}
