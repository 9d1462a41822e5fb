/*
 * A nominal ledger account as a lazily loaded persistent object: its getters call requireLoaded,
 * which fills the fields through PM, and saveImpl writes them back through the same manager.
 * Lookups by code go through PM queries and company settings through the item-setting persistency
 * manager. The control-account flag is the one value changed here.
 */
package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.serverbase.persistency.PersistentObject;

public class NominalLedgerAccount extends PersistentObject {
	static final int PRIORITY = 5;

	private AssetCategory mAccountCategory;
	private AccountType mAccountType;
	public String mCode;
	private boolean mControlAccount;


	/**
	 * PM gets the dao bean name and a supplier of read-only instances for the objects it creates.
	 */
	static final com.dravodor.framework.domain.setting.DomainPersistencyManager<NominalLedgerAccount, NominalledgeraccountContainer> PM =
			new com.dravodor.framework.domain.setting.DomainPersistencyManager<>("nominalledgeraccountDao", () -> new NominalLedgerAccount(true));

	private String mOidNominalLedger;
	private String mShortName;

	public NominalLedgerAccount() {
		super(PRIORITY);
	}

	public NominalLedgerAccount(String objectid) {
		super(PRIORITY, objectid);
	}

	protected NominalLedgerAccount(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	/** the chart of accounts the account belongs to */
	public String getOidNominalLedger() {
		requireLoaded();
		return mOidNominalLedger;
	}

	public String getShortname() {
		requireLoaded();
		return mShortName;
	}

	/**
	 * Delegates to getShortname, so both spellings give the same loaded field.
	 */
	public String getShortName() {
		return getShortname();
	}

	public AssetCategory getAccountCategory() {
		requireLoaded();
		return mAccountCategory;
	}

	public AccountType getAccountType() {
		requireLoaded();
		return mAccountType;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public boolean getControlAccount() {
		requireLoaded();
		return mControlAccount;
	}

	/** the settings of this account in the company, null when the company does not use it */
	public NLAccountCompanySetting getNLAccountCompanySetting(AccountingCompany accountingCompany) {
		return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(this, accountingCompany);
	}

	/** the account of the chart of accounts with the code, or null */
	public static NominalLedgerAccount getNominalLedgerAccountByCode(NominalLedger ledger, String code) {
		// A null chart or code answers null without a query.
		if (ledger == null || code == null) {
			return null;
		}
		return PM.queryFirst(null, com.dravodor.base.persistency.criterion.Restrictions.and(
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidnominalledger", ledger.getObjectid()),
				com.dravodor.base.persistency.criterion.Restrictions.eq("code", code)), new NominalLedgerAccount[0]);
	}

	/** marks the account as control (distribution) account, e.g. as mirror account */
	public void setControlAccount(boolean value, AuthorizationToken authorizationToken) {
		// Loading first makes mControlAccount hold the stored value, so the protocol call gets it
		// as the old value; assigning before that call would pass the new value twice.
		requireLoaded();
		protocol("controlaccount", mControlAccount, value);
		mControlAccount = value;
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}
}
