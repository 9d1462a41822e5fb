/*
 * Models a financial year that the shared PM manager loads. Its periods are read lazily through
 * PERIODS and cached in the distribution field. Getters call requireLoaded before returning stored
 * fields. load() refills the fields through PM and drops the cached periods, so they are read
 * again for the new state. The period helpers all work on the distribution's date-ordered array:
 * they filter end periods, take the last entry, or span the end periods' dates. Static lookups
 * find a company's years by code, by date, or by start date up to a given year.
 */
package com.dravodor.accounting.domain.financialyear;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costingyear.CostingYearPersistencyManager;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A financial year of an accounting company (FINANCIALYEAR_T) with its periods (FINANCIALPERIOD_T). */
public class FinancialYear extends PersistentObject {

	/**
	 * Package-private so that AccountingCompany and FinancialYearPersistencyManager can query
	 * years through it. Rows it returns become FinancialYear objects made with the read-only
	 * constructor.
	 */
	static final DomainPersistencyManager<FinancialYear, FinancialyearContainer> PM =
			new DomainPersistencyManager<>("financialyearDao", () -> new FinancialYear(true));
	/**
	 * Turns FINANCIALPERIOD_T rows into FinancialPeriod objects through their package-private
	 * no-argument constructor. FinancialPeriod.valueOf also queries through it.
	 */
	static final DomainPersistencyManager<FinancialPeriod, FinancialperiodContainer> PERIODS =
			new DomainPersistencyManager<>("financialperiodDao", FinancialPeriod::new);

	private String mCode;
	private String mOidCompany;
	private String mOidCostingYear;
	private Date mValidFrom;
	private Date mValidUntil;
	private boolean mCloseMark;
	private FinancialPeriodDistribution mFinancialPeriodDistribution;

	public FinancialYear(String objectid) {
		super(5, objectid);
	}

	protected FinancialYear(boolean readOnly) {
		super(5, readOnly);
	}

	@Override
	protected void load() {
		PM.load(this);
		// Clearing the cached distribution makes the next getFinancialPeriodDistribution query the
		// periods again, so a reload never keeps the periods of the earlier state.
		mFinancialPeriodDistribution = null;
	}

	public boolean getCloseMark() {
		requireLoaded();
		return mCloseMark;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public AccountingCompany getCompany() {
		requireLoaded();
		return AccountingCompanyPersistencyManager.getAccountingCompany(mOidCompany);
	}

	public CostingYear getCostingYear() {
		requireLoaded();
		return mOidCostingYear == null ? null : CostingYearPersistencyManager.getCostingYear(mOidCostingYear);
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	/** all periods of the year (regular and end periods) in date order */
	public FinancialPeriodDistribution getFinancialPeriodDistribution() {
		requireLoaded();
		if (mFinancialPeriodDistribution == null) {
			// The sort keys are start date, then the end-period flag, then code. Periods that
			// share a start date therefore always come back in the same order, and the array order
			// is what getLastPeriod and the other helpers rely on.
			mFinancialPeriodDistribution = new FinancialPeriodDistribution(PERIODS.query(
					new Order[] { Order.asc("validfrom"), Order.asc("isendperiod"), Order.asc("code") },
					Restrictions.eq("oidfinancialyear", getObjectid()), new FinancialPeriod[0]));
		}
		return mFinancialPeriodDistribution;
	}

	public FinancialPeriod getFinancialPeriod(Date date) {
		return getFinancialPeriodDistribution().getFinancialPeriod(date);
	}

	private List<FinancialPeriod> endPeriods() {
		List<FinancialPeriod> result = new ArrayList<>();
		// Filters in array order, so the returned list keeps the distribution's date order.
		for (FinancialPeriod p : getFinancialPeriodDistribution().getFinancialPeriods()) {
			if (p.isEndPeriod()) {
				result.add(p);
			}
		}
		return result;
	}

	/** the periods of the year without its end (closing) periods, in order */
	public FinancialPeriod[] getFinancialPeriodsWithoutEndPeriods() {
		List<FinancialPeriod> result = new ArrayList<>();
		for (FinancialPeriod p : getFinancialPeriodDistribution().getFinancialPeriods()) {
			if (!p.isEndPeriod()) {
				result.add(p);
			}
		}
		return result.toArray(new FinancialPeriod[0]);
	}

	/** the last period of the year (an end period when the year has any) */
	public FinancialPeriod getLastPeriod() {
		FinancialPeriod[] periods = getFinancialPeriodDistribution().getFinancialPeriods();
		// A year without periods gives null. Otherwise the last element is taken as it is, so
		// which period is last depends on the sort above when start dates tie.
		return periods.length == 0 ? null : periods[periods.length - 1];
	}

	public boolean isLastPeriodClosed() {
		FinancialPeriod last = getLastPeriod();
		// True only when the nominal ledger, customers and suppliers are all closed on that last
		// period. A year without periods gives false.
		return last != null && last.getIsNominalLedgerClosed() && last.getIsCustomersClosed()
				&& last.getIsSuppliersClosed();
	}

	/** the time span the end periods cover, null if the year has none */
	public SimplePeriod getSpaceOfTimeOfEndPeriods() {
		List<FinancialPeriod> ends = endPeriods();
		if (ends.isEmpty()) {
			return null;
		}
		// Starts from the first end period and widens to the earliest start and latest end among
		// all of them. For example, end periods from day 10 to 12 and from day 11 to 15 give 10 to
		// 15.
		Date from = ends.get(0).getValidFrom();
		Date until = ends.get(0).getValidUntil();
		for (FinancialPeriod p : ends) {
			from = p.getValidFrom().before(from) ? p.getValidFrom() : from;
			until = p.getValidUntil().after(until) ? p.getValidUntil() : until;
		}
		return new SimplePeriod(from, until);
	}

	public boolean isDateWithinEndPeriods(Date date) {
		for (FinancialPeriod p : endPeriods()) {
			// contains counts the whole last day, so any time on an end period's last day still
			// matches. A null date never matches.
			if (p.contains(date)) {
				return true;
			}
		}
		return false;
	}

	public static FinancialYear getFinancialYearByCode(AccountingCompany accountingCompany, String code) {
		// Takes the first match with no ordering. If a company has duplicate codes, any one of
		// them may come back; null when none match.
		return PM.queryFirst(null, Restrictions.and(Restrictions.eq("oidcompany", accountingCompany.getObjectid()),
				Restrictions.eq("code", code)), new FinancialYear[0]);
	}

	/** the year of the company whose validity holds the date, null if none */
	public static FinancialYear getFinancialYearByDate(AccountingCompany accountingCompany, Date date) {
		// Delegates. The persistency manager scans the company's years that start on or before the
		// date, latest start first.
		return FinancialYearPersistencyManager.getFinancialYearByDate(accountingCompany, date);
	}

	/** object ids of the given year and all earlier years of its company */
	public static Set<String> getOIDListOfPreviousFinYears(FinancialYear financialYear) {
		Set<String> result = new LinkedHashSet<>();
		// Using le on the start date includes the given year itself, plus any other year of the
		// company starting on the same date. The linked set keeps them in ascending start order.
		for (FinancialYear year : PM.query(new Order[] { Order.asc("validfrom") },
				Restrictions.and(Restrictions.eq("oidcompany", financialYear.getCompany().getObjectid()),
						Restrictions.le("validfrom", financialYear.getValidFrom())), new FinancialYear[0])) {
			result.add(year.getObjectid());
		}
		return result;
	}

	String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	@Override
	public boolean equals(Object o) {
		// Identity is the object id only. Two instances with the same id are equal whatever their
		// loaded state, and an instance without an id equals no object at all, itself included.
		return o instanceof FinancialYear && getObjectid() != null && getObjectid().equals(((FinancialYear) o).getObjectid());
	}

	@Override
	public int hashCode() {
		// Consistent with equals: every year without an id hashes to 0.
		return getObjectid() == null ? 0 : getObjectid().hashCode();
	}
}
