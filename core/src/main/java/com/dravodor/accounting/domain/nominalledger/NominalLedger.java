package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A chart of accounts (NOMINALLEDGER_T): its nominal ledger accounts name it, and it says which
 * accounts the tax of each tax rate is posted on (TAXACCOUNTS_T).
 */
public class NominalLedger extends PersistentObject {
	static final int PRIORITY = 5;

	/**
	 * Instances the manager creates itself are built through the read-only constructor.
	 */
	static final DomainPersistencyManager<NominalLedger, NominalledgerContainer> PM =
			new DomainPersistencyManager<>("nominalledgerDao", () -> new NominalLedger(true));

	private String mCode;
	private String mDescription;

	public NominalLedger(String objectid) {
		super(PRIORITY, objectid);
	}

	protected NominalLedger(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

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

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	/** the tax accounts of the tax rate in this chart of accounts, or null if none are set */
	public NominalLedgerTaxAccounts getTaxAccounts(TaxRate taxRate) {
		// A ledger not yet saved has no tax account rows, so no query is made. A null rate also
		// gives null.
		if (taxRate == null || isNew()) {
			return null;
		}
		// Only the first row for this ledger and rate counts.
		return NominalLedgerTaxAccounts.PM.queryFirst(null, Restrictions.and(Restrictions.eq("oidnominalledger", getObjectid()),
				Restrictions.eq("oidtaxrate", taxRate.getObjectid())), new NominalLedgerTaxAccounts[0]);
	}
}
