/*
 * Holds one intercompany entry of a finance setup: the other accounting company and that company's
 * asset and liability ledger accounts, each kept only as an object id. Setters reduce the objects
 * they are passed to ids. Getters build new account objects from those ids, or look the company up
 * by its id. Rows are read through the static persistency manager, with getIntercompanies
 * returning every row of one stored setup, and are written by saveImpl, which first copies the
 * parent setup's id into the link field.
 */
package com.dravodor.accounting.domain.financesetup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The intercompany accounts of a finance setup for one other company (FINANCESETUPIC_T): the
 * receivables (asset) and payables (liability) account postings with that company go to.
 */
public class FinanceSetupIntercompany extends PersistentObject implements IFinanceSetupIntercompany {
	static final int PRIORITY = 6;

	/**
	 * The factory builds instances through the private read-only constructor, so every row the
	 * manager creates is read-only.
	 */
	static final DomainPersistencyManager<FinanceSetupIntercompany, FinancesetupicContainer> PM =
			new DomainPersistencyManager<>("financesetupicDao", () -> new FinanceSetupIntercompany(true));

	private FinanceSetup mFinanceSetup;
	private String mOidFinanceSetup;
	private String mOidAccountingCompany;
	private String mOidAssetAccount;
	private String mOidLiabilityAccount;

	private FinanceSetupIntercompany(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** a stored entry of the setup that is filled again from the client */
	public FinanceSetupIntercompany(String objectid, int version, FinanceSetup financeSetup) {
		super(PRIORITY, objectid, version, false);
		mFinanceSetup = financeSetup;
		requireLoaded();
	}

	/** a new entry of the setup */
	public FinanceSetupIntercompany(FinanceSetup financeSetup) {
		super(PRIORITY);
		mFinanceSetup = financeSetup;
	}

	/** the entries of the stored finance setup */
	static java.util.List<FinanceSetupIntercompany> getIntercompanies(FinanceSetup financeSetup) {
		// A new setup has no stored rows, so no query is run, and the empty list returned can
		// still be added to.
		if (financeSetup.isNew()) {
			return new java.util.ArrayList<>();
		}
		// Rows whose oidfinancesetup equals the parent's id come back sorted by objectid. Copying
		// them into an ArrayList lets callers add and remove entries, which the fixed-size
		// Arrays.asList result would refuse.
		return new java.util.ArrayList<>(java.util.Arrays.asList(PM.query(new Order[] { Order.asc("objectid") },
				Restrictions.eq("oidfinancesetup", financeSetup.getObjectid()), new FinanceSetupIntercompany[0])));
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		if (mFinanceSetup != null) {
			// The parent's id is read at save time rather than in the constructor. Entries made
			// without a parent keep the id they were loaded with.
			mOidFinanceSetup = mFinanceSetup.getObjectid();
		}
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	public void setAccountingCompany(AccountingCompany company) {
		requireLoaded();
		mOidAccountingCompany = company == null ? null : company.getObjectid();
	}

	public void setAssetAccount(NominalLedgerAccount account) {
		requireLoaded();
		mOidAssetAccount = account == null ? null : account.getObjectid();
	}

	public void setLiabilityAccount(NominalLedgerAccount account) {
		requireLoaded();
		mOidLiabilityAccount = account == null ? null : account.getObjectid();
	}

	@Override
	public NominalLedgerAccount getLiabilityAccount() {
		requireLoaded();
		// A new account object is built from the id on each call, and a missing id gives null;
		// getAssetAccount works the same way.
		return mOidLiabilityAccount == null ? null : new NominalLedgerAccount(mOidLiabilityAccount);
	}

	@Override
	public NominalLedgerAccount getAssetAccount() {
		requireLoaded();
		return mOidAssetAccount == null ? null : new NominalLedgerAccount(mOidAssetAccount);
	}

	@Override
	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return AccountingCompanyPersistencyManager.getAccountingCompany(mOidAccountingCompany);
	}
}
