package com.dravodor.accounting.domain.financesetup;

import java.util.Date;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

public class FinanceSetupIntercompany extends PersistentObject implements IFinanceSetupIntercompany {
	static final int PRIORITY = 5;

	private Object mAccountingCompany;
	private Object mAssetAccount;
	private Object mLiabilityAccount;


	public FinanceSetupIntercompany() {
		super(PRIORITY);
	}

	public FinanceSetupIntercompany(Object object, Object object1, FinanceSetup financeSetup) {
		super(PRIORITY);
		throw new UnsupportedOperationException("FinanceSetupIntercompany.<init>");
	}

	public FinanceSetupIntercompany(FinanceSetup financeSetup) {
		super(PRIORITY);
		throw new UnsupportedOperationException("FinanceSetupIntercompany.<init>");
	}

	public void setAccountingCompany(Object object) {
		mAccountingCompany = object;
	}

	public void setAssetAccount(Object object) {
		mAssetAccount = object;
	}

	public void setLiabilityAccount(Object object) {
		mLiabilityAccount = object;
	}

	@Override
	public Object getLiabilityAccount() {
		return mLiabilityAccount;
	}

	@Override
	public Object getAssetAccount() {
		return mAssetAccount;
	}

	@Override
	public AccountingCompany getAccountingCompany() {
		throw new UnsupportedOperationException("FinanceSetupIntercompany.getAccountingCompany");
	}

	@Override
	public boolean isNew() {
		throw new UnsupportedOperationException("FinanceSetupIntercompany.isNew");
	}
}
