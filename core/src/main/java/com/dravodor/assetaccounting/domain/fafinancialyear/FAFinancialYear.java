package com.dravodor.assetaccounting.domain.fafinancialyear;

import java.util.Calendar;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fafinancialyear.FafinancialyearContainer;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * An asset financial year of a company: its dates, its closed flag and its periods.
 */
public class FAFinancialYear extends PersistentObject {

	private String mCode;
	private FAFinancialPeriod[] mFinancialPeriods;
	private Date mValidFrom;
	private Date mValidUntil;
	private boolean mYearClosed;

	public FAFinancialYear() {
		super(3);
	}

	public FAFinancialYear(String objectid) {
		super(3, objectid);
	}

	public FAFinancialYear(boolean readOnly) {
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


	public void setFinancialPeriods(FAFinancialPeriod[] value) {
		requireLoaded();
		mFinancialPeriods = value;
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

	public boolean getYearClosed() {
		requireLoaded();
		return mYearClosed;
	}

	public void setYearClosed(boolean value) {
		requireLoaded();
		mYearClosed = value;
	}


	static final AssetPersistencyManager<FAFinancialYear, FafinancialyearContainer> PM = new AssetPersistencyManager<>("fafinancialyearDao", r -> new FAFinancialYear(true));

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

	private String mOidCompany;

	public FAFinancialYear(AccountingCompany company) {
		super(3);
		mOidCompany = company.getObjectid();
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return AssetRefs.byOid(AccountingCompany.class, mOidCompany);
	}

	/** the periods of the year in date order (read from FAFINANCIALPERIOD_T once, unless set) */
	public FAFinancialPeriod[] getFinancialPeriods() {
		requireLoaded();
		if (mFinancialPeriods == null) {
			// A year that is not yet saved gets an empty array without a query.
			mFinancialPeriods = isNew() ? new FAFinancialPeriod[0] : FAFinancialPeriod.getFAFinancialPeriods(this);
		}
		return mFinancialPeriods;
	}

	/** true if the date lies in the year (from and until included) */
	public boolean getDateIsInFinancialYear(Date date) {
		requireLoaded();
		// A null date gives false. mValidFrom and mValidUntil must be set, or before/after throws.
		return date != null && !date.before(mValidFrom) && !date.after(mValidUntil);
	}

	/** the index of the year's period that holds the date, -1 if none does */
	public int getFAFinancialPeriodIndexForDate(Date date) {
		return FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(getFinancialPeriods(), date);
	}

	/** the company's years in date order */
	public static FAFinancialYear[] getFAFinancialYears(AccountingCompany company) {
		return PM.query(new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidcompany", company.getObjectid()),
				new FAFinancialYear[0]);
	}

	/** the year of the given years (all of the company's if null) that holds the date, or null */
	public static FAFinancialYear getFAFinancialYearOrNullForDate(AccountingCompany company, Date date, FAFinancialYear[] years) {
		if (date == null) {
			return null;
		}
		// Passing the years saves a second query when the caller already holds them.
		for (FAFinancialYear y : years == null ? getFAFinancialYears(company) : years) {
			if (y.getDateIsInFinancialYear(date)) {
				return y;
			}
		}
		return null;
	}

	/** the year that holds the date; an error if the company has none */
	public static FAFinancialYear getFAFinancialYearForDate(AccountingCompany company, Date date) {
		FAFinancialYear y = getFAFinancialYearOrNullForDate(company, date, null);
		if (y == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException("FAFinancialYear " + DateMapper.toString(date));
		}
		return y;
	}

	/**
	 * the year that holds the date; where the company has not created it yet, a preview of it (not saved):
	 * the last (or first) year moved by whole years until it holds the date, without periods
	 */
	public static FAFinancialYear getFAFinancialYearForDateFromPreview(AccountingCompany company, Date date) {
		FAFinancialYear[] years = getFAFinancialYears(company);
		FAFinancialYear y = getFAFinancialYearOrNullForDate(company, date, years);
		// With no years stored there is nothing to move, so null is returned.
		if (y != null || years.length == 0) {
			return y;
		}
		// A date after the last year moves the last year forward. Any other date moves the first
		// year back. A date in a gap between stored years never moves that year and ends as null
		// below.
		boolean after = date.after(years[years.length - 1].getValidUntil());
		FAFinancialYear base = after ? years[years.length - 1] : years[0];
		Calendar from = Calendar.getInstance();
		Calendar until = Calendar.getInstance();
		from.setTime(base.getValidFrom());
		until.setTime(base.getValidUntil());
		// Example: the last year runs from 1 Jan to 31 Dec of year Y and the date is in March of
		// Y+2. Two steps give 1 Jan to 31 Dec of Y+2.
		while (after ? date.after(until.getTime()) : date.before(from.getTime())) {
			from.add(Calendar.YEAR, after ? 1 : -1);
			until.add(Calendar.YEAR, after ? 1 : -1);
		}
		// This catches a date that still lies outside the moved span, as with a gap between stored
		// years.
		if (date.before(from.getTime()) || date.after(until.getTime())) {
			return null;
		}
		FAFinancialYear preview = new FAFinancialYear(company);
		preview.mValidFrom = from.getTime();
		preview.mValidUntil = until.getTime();
		// The code is the calendar year of the end date, so a year ending in June of Y+1 gets the
		// code "Y+1".
		preview.mCode = String.valueOf(until.get(Calendar.YEAR));
		// Empty periods keep getFinancialPeriods from querying for a year that is not stored.
		preview.mFinancialPeriods = new FAFinancialPeriod[0];
		return preview;
	}

	/** the year of the last depreciation date; the company's first open year if the area was never depreciated */
	public static FAFinancialYear getFAFinancialYearForLastDeprDate(AccountingCompany company, Date lastDeprDate) {
		if (lastDeprDate != null) {
			return getFAFinancialYearForDate(company, lastDeprDate);
		}
		FAFinancialYear[] years = getFAFinancialYears(company);
		for (FAFinancialYear y : years) {
			// The first year in date order that is not closed is taken.
			if (!y.getYearClosed()) {
				return y;
			}
		}
		if (years.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException("FAFinancialYear");
		}
		// When every year is closed, the last year is used.
		return years[years.length - 1];
	}
}
