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

	public String getShortname() {
		requireLoaded();
		return mShortName;
	}

	public String getShortName() {
		return getShortname();
	}

	public AssetCategory getAccountCategory() {
		return mAccountCategory;
	}

	public AccountType getAccountType() {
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

	public static NominalLedgerAccount getNominalLedgerAccountByCode(Object object, Object object1) {
		throw new UnsupportedOperationException("NominalLedgerAccount.getNominalLedgerAccountByCode");
	}

	public void setControlAccount(boolean bValue, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NominalLedgerAccount.setControlAccount");
	}
}
