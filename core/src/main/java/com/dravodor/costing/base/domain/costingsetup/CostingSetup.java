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


	public ICurrency getBaseCurrency() {
		requireLoaded();
		return CurrencyPersistencyManager.getCurrency(mOidBaseCurrency);
	}

	/** the setup of the company valid on the date (latest valid-from on or before it), or null */
	public static CostingSetup getCostingSetup(String oidCompany, Date date) {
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
