/*
 * Models a costing year of a company as a code with a validity range. Accessors call
 * requireLoaded. The static finders list a company's years by start date, or find the year whose
 * range contains a date. Persistence delegates to the shared PM.
 */
package com.dravodor.costing.base.domain.costingyear;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.CompanyPersistencyManager;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class CostingYear extends PersistentObject {

	static final DomainPersistencyManager<CostingYear, CostingyearContainer> PM = new DomainPersistencyManager<>("costingyearDao", () -> new CostingYear(true));

	private String mOidCompany;
	private String mCode;
	private Date mValidFrom;
	/**
	 * This is the last day of the range. getCostingYear compares it with greater-or-equal, so the
	 * end date itself still belongs to the year.
	 */
	private Date mValidUntil;

	public CostingYear() {
		super(50);
	}

	public CostingYear(String objectid) {
		super(50, objectid);
	}

	protected CostingYear(boolean readOnly) {
		super(50, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		requireLoaded();
		mOidCompany = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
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


	public Company getCompany() {
		requireLoaded();
		return CompanyPersistencyManager.getCompany(mOidCompany);
	}

	public static CostingYear[] getCostingYears(Company company) {
		// Sorted ascending by valid-from, so the list runs from the earliest year to the latest.
		return PM.query(new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidcompany", company.getObjectid()), new CostingYear[0]);
	}

	/** the costing year of the company that contains the date, or null */
	public static CostingYear getCostingYear(Company company, Date date) {
		// Both bounds are inclusive, so a year running from day 1 to day 365 matches for day 1 and
		// for day 365. No ordering is passed, so with overlapping years only one of them is
		// returned.
		return PM.queryFirst(null, Restrictions.conjunction(Restrictions.eq("oidcompany", company.getObjectid()),
				Restrictions.le("validfrom", date), Restrictions.ge("validuntil", date)), new CostingYear[0]);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
