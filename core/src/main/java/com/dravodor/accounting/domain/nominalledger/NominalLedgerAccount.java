package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.serverbase.persistency.PersistentObject;

public class NominalLedgerAccount extends PersistentObject {
	static final int PRIORITY = 5;

	private AssetCategory mAccountCategory;
	private AccountType mAccountType;
	private String mCode;
	private boolean mControlAccount;


	public NominalLedgerAccount() {
		super(PRIORITY);
	}

	public AssetCategory getAccountCategory() {
		return mAccountCategory;
	}

	public AccountType getAccountType() {
		return mAccountType;
	}

	public String getCode() {
		return mCode;
	}

	public boolean getControlAccount() {
		return mControlAccount;
	}

	public NLAccountCompanySetting getNLAccountCompanySetting(AccountingCompany accountingCompany) {
		throw new UnsupportedOperationException("NominalLedgerAccount.getNLAccountCompanySetting");
	}

	public static NominalLedgerAccount getNominalLedgerAccountByCode(Object object, Object object1) {
		throw new UnsupportedOperationException("NominalLedgerAccount.getNominalLedgerAccountByCode");
	}

	public void setControlAccount(boolean bValue, AuthorizationToken authorizationToken) {
		throw new UnsupportedOperationException("NominalLedgerAccount.setControlAccount");
	}
}
