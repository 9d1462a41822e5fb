/*
 * Holds a costing company's setup valid from a date: the base currency, a fix/variable split flag,
 * a parallel-currency flag and up to four secondary currency ids. Accessors call requireLoaded.
 * The currency getters turn stored ids into ICurrency objects through CurrencyPersistencyManager.
 * getCostingSetup picks the setup in force on a given date.
 */
package com.dravodor.costing.base.domain.costingsetup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class CostingSetup extends PersistentObject {

	static final DomainPersistencyManager<CostingSetup, CostingsetupContainer> PM = new DomainPersistencyManager<>("costingsetupDao", () -> new CostingSetup(true));

	private String mOidCompany;
	private Date mValidFrom;
	private String mOidBaseCurrency;
	private boolean mFixVarSplit;
	private boolean mHasParallelCurr;
	/**
	 * These are four fixed slots: setSecondaryCurrencies fills them in order, and
	 * getSecondaryCurrencies drops the empty ones.
	 */
	private String mOidSeccurr1;
	private String mOidSeccurr2;
	private String mOidSeccurr3;
	private String mOidSeccurr4;

	public CostingSetup() {
		super(50);
	}

	public CostingSetup(String objectid) {
		super(50, objectid);
	}

	protected CostingSetup(boolean readOnly) {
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

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		mValidFrom = value;
	}

	public String getOidBaseCurrency() {
		requireLoaded();
		return mOidBaseCurrency;
	}

	public void setOidBaseCurrency(String value) {
		requireLoaded();
		mOidBaseCurrency = value;
	}

	public boolean getFixVarSplit() {
		requireLoaded();
		return mFixVarSplit;
	}

	public void setFixVarSplit(boolean value) {
		requireLoaded();
		mFixVarSplit = value;
	}


	public boolean getHasParallelCurrencies() {
		requireLoaded();
		return mHasParallelCurr;
	}

	public void setHasParallelCurrencies(boolean value) {
		requireLoaded();
		mHasParallelCurr = value;
	}

	/** the secondary currencies (at most four, as the finance setup of the company holds them) */
	public ICurrency[] getSecondaryCurrencies() {
		requireLoaded();
		// Null slots are skipped, so positions close up. Stored ids a, null, b, null give a
		// two-element array holding the currencies for a and b.
		return java.util.Arrays.stream(new String[] { mOidSeccurr1, mOidSeccurr2, mOidSeccurr3, mOidSeccurr4 })
				.filter(oid -> oid != null).map(CurrencyPersistencyManager::getCurrency).toArray(ICurrency[]::new);
	}

	public void setSecondaryCurrencies(ICurrency[] currencies) {
		requireLoaded();
		String[] oids = new String[4];
		// At most four entries are copied. A null array leaves all slots null, and a null element
		// leaves its own slot null. With three currencies passed, slots one to three get their ids
		// and slot four stays null.
		for (int i = 0; currencies != null && i < currencies.length && i < oids.length; i++) {
			oids[i] = currencies[i] == null ? null : currencies[i].getObjectid();
		}
		// Every slot is overwritten, so earlier currencies beyond the new array's length do not
		// survive.
		mOidSeccurr1 = oids[0];
		mOidSeccurr2 = oids[1];
		mOidSeccurr3 = oids[2];
		mOidSeccurr4 = oids[3];
	}

	public ICurrency getBaseCurrency() {
		requireLoaded();
		return CurrencyPersistencyManager.getCurrency(mOidBaseCurrency);
	}

	/** the setup of the company valid on the date (latest valid-from on or before it), or null */
	public static CostingSetup getCostingSetup(String oidCompany, Date date) {
		// Descending valid-from with a less-or-equal filter makes the first row the latest setup
		// that starts on or before the date. For example, setups starting on days 10 and 40, asked
		// for day 25, give the day-10 setup.
		return PM.queryFirst(new Order[] { Order.desc("validfrom") },
				Restrictions.and(Restrictions.eq("oidcompany", oidCompany), Restrictions.le("validfrom", date)), new CostingSetup[0]);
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
