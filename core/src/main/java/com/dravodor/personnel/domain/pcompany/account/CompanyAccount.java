package com.dravodor.personnel.domain.pcompany.account;

import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class CompanyAccount extends PersonnelPersistenceObject<CompanyAccountTP> {
	private PCompany mPCompany;
	private Bank mBank;

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public static CompanyAccount getStandardBankAccount(PCompany p0, Date p1, Date p2) {
		throw new UnsupportedOperationException("CompanyAccount.getStandardBankAccount is not implemented");
	}

	public Bank getBank() {
		requireLoaded();
		return (Bank) mBank;
	}

	public CompanyAccountTP getCompanyAccountTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	public static CompanyAccountTP[] getCompanyAccounts(PCompany p0, Date p1, Date p2) {
		throw new UnsupportedOperationException("CompanyAccount.getCompanyAccounts is not implemented");
	}

	public static long existsStandardBankAccount(PCompany p0, Date p1, Date p2) {
		throw new UnsupportedOperationException("CompanyAccount.existsStandardBankAccount is not implemented");
	}

	public static CompanyAccountTP getStandardBankAccountTP(Object p0, Object p1, Date p2) {
		throw new UnsupportedOperationException("CompanyAccount.getStandardBankAccountTP is not implemented");
	}

	public CompanyAccount() {
		super(1);
	}

	protected CompanyAccount(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CompanyAccountTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CompanyAccountTP>(new CompanyAccountTP[0]);
		}
		return mHistory;
	}

	void setPCompany(PCompany value) {
		mPCompany = value;
	}

}
