/*
 * Models a company's cost type with a code, sub code, cost account, fix/variable split data and a
 * costing quantity. Accessors call requireLoaded. The class keeps a static per-company cache of
 * all cost types. getCostTypes fills it on the first request, and every save or delete empties it,
 * so the next request queries again.
 */
package com.dravodor.costing.base.domain.costtypebase;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CostTypeBase extends PersistentObject implements ICostTypeBase {

	static final DomainPersistencyManager<CostTypeBase, CosttypebaseContainer> PM = new DomainPersistencyManager<>("costtypebaseDao", () -> new CostTypeBase(true));

	private String mOidCompany;
	private String mOidCostAccount;
	private String mCode;
	private String mSubCode;
	private String mDescription;
	private boolean mFixVarSplit;
	private BigDecimal mFixPercentage;
	private String mOidCostingQuantity;

	public CostTypeBase() {
		super(50);
	}

	public CostTypeBase(String objectid) {
		super(50, objectid);
	}

	protected CostTypeBase(boolean readOnly) {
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

	public String getOidCostAccount() {
		requireLoaded();
		return mOidCostAccount;
	}

	public void setOidCostAccount(String value) {
		requireLoaded();
		mOidCostAccount = value;
	}

	/** the costing quantity the cost type's postings are counted in, or null */
	public com.dravodor.costing.base.domain.costingquantity.CostingQuantity getCostingQuantity() {
		requireLoaded();
		// A null id gives null; otherwise a CostingQuantity is built from the id alone.
		return mOidCostingQuantity == null ? null : new com.dravodor.costing.base.domain.costingquantity.CostingQuantity(mOidCostingQuantity);
	}

	public String getOidCostingQuantity() {
		requireLoaded();
		return mOidCostingQuantity;
	}

	/** the cost account the cost type belongs to, or null */
	public CostAccountBase getCostAccountBase() {
		// The account id is read through the getter, so requireLoaded runs here too. The account
		// object only wraps the id and looks up its cost types when getCostTypesBase is called.
		return getOidCostAccount() == null ? null : new CostAccountBase(getOidCostAccount());
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getSubCode() {
		requireLoaded();
		return mSubCode;
	}

	public void setSubCode(String value) {
		requireLoaded();
		mSubCode = value;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String value) {
		requireLoaded();
		mDescription = value;
	}

	public boolean getFixVarSplit() {
		requireLoaded();
		return mFixVarSplit;
	}

	public void setFixVarSplit(boolean value) {
		requireLoaded();
		mFixVarSplit = value;
	}

	public BigDecimal getFixPercentage() {
		requireLoaded();
		return mFixPercentage;
	}

	public void setFixPercentage(BigDecimal value) {
		requireLoaded();
		mFixPercentage = value;
	}


	/**
	 * Keyed by company object id. The values are the same arrays that are returned to callers, so
	 * every caller shares one array per company and must not modify it.
	 */
	private static final Map<String, CostTypeBase[]> PRELOADED = new ConcurrentHashMap<>();

	/** reads all cost types of the company at once (kept for later look-ups) */
	public static CostTypeBase[] preloadEverythingToCostTypeBase(CostingCompany company) {
		// This method always queries, even when the company is already cached, and replaces its
		// entry. Rows are ordered by code and then by sub code.
		CostTypeBase[] all = PM.query(new Order[] { Order.asc("code"), Order.asc("subcode") },
				Restrictions.eq("oidcompany", company.getObjectid()), new CostTypeBase[0]);
		PRELOADED.put(company.getObjectid(), all);
		return all;
	}

	public static CostTypeBase[] getCostTypes(CostingCompany company) {
		CostTypeBase[] all = PRELOADED.get(company.getObjectid());
		// If two callers miss the cache at the same moment, both query and the later put wins;
		// either way each caller gets a full array.
		return all != null ? all : preloadEverythingToCostTypeBase(company);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
		// The whole cache is cleared, not just this company's entry, so the next getCostTypes call
		// for any company queries again.
		PRELOADED.clear();
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
		// Deletion clears the cache the same way, so a removed cost type stops appearing from the
		// next getCostTypes call onward.
		PRELOADED.clear();
	}
}
