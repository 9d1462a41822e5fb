/*
 * Holds one time period of a company bank account: the standard-account flag, transfer type, IBAN,
 * holder and account number, along with the account it belongs to. The getters go through
 * requireLoaded. load, saveImpl and deleteImpl hand the object to
 * CompanyAccountTPPersistencyManager, which fills it through setData, including the four period
 * dates held by the base class. createNew copies the dates and all data into a writable instance
 * that keeps the same account, and checkAttributes checks only the dates.
 */
package com.dravodor.personnel.domain.pcompany.account;

import java.util.Date;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanyAccountTP extends PersonnelTimedPersistenceObject {
	private boolean mStandardAccount;
	private CompanyAccount mCompanyAccount;
	private TransferTypeEnum mTransferType;
	private String mIban;
	private String mAccountHolder;
	private String mAccountNumber;

	public String getIban() {
		requireLoaded();
		return mIban;
	}

	public String getAccountHolder() {
		requireLoaded();
		return mAccountHolder;
	}

	public boolean getStandardAccount() {
		requireLoaded();
		return mStandardAccount;
	}

	public CompanyAccount getCompanyAccount() {
		requireLoaded();
		return mCompanyAccount;
	}

	public String getAccountNumber() {
		requireLoaded();
		return mAccountNumber;
	}

	public TransferTypeEnum getTransferType() {
		requireLoaded();
		return mTransferType;
	}

	public CompanyAccountTP() {
		super(1);
	}

	protected CompanyAccountTP(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * Sets the period dates together with the data, so the persistence layer fills a period in one
	 * call; nothing is validated here.
	 */
	void setData(CompanyAccount companyAccount, Date effectiveFrom, Date effectiveUntil, Date validFrom, Date validUntil,
			boolean standardAccount, TransferTypeEnum transferType, String iban, String accountHolder, String accountNumber) {
		mCompanyAccount = companyAccount;
		mEffectiveFrom = effectiveFrom;
		mEffectiveUntil = effectiveUntil;
		mValidFrom = validFrom;
		mValidUntil = validUntil;
		mStandardAccount = standardAccount;
		mTransferType = transferType;
		mIban = iban;
		mAccountHolder = accountHolder;
		mAccountNumber = accountNumber;
	}

	@Override
	protected void load() {
		CompanyAccountTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyAccountTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyAccountTPPersistencyManager.delete(this);
	}

	@Override
	protected CompanyAccountTP createNew() {
		// Passing false as readOnly lets the copy be edited even when this period came from a
		// query, where periods are built read-only.
		CompanyAccountTP copy = new CompanyAccountTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mIban = mIban;
		copy.mAccountHolder = mAccountHolder;
		copy.mAccountNumber = mAccountNumber;
		copy.mStandardAccount = mStandardAccount;
		// The copy points at the same account object, so saving it writes the same
		// oidcompanyaccount and oidpcompany.
		copy.mCompanyAccount = mCompanyAccount;
		copy.mTransferType = mTransferType;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the dates are checked; an empty IBAN or a missing transfer type passes.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Uses this period's own domain key, not that of its account.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Company Account TP";
	}

	void setStandardAccount(boolean value) {
		mStandardAccount = value;
	}

	void setCompanyAccount(CompanyAccount value) {
		mCompanyAccount = value;
	}

	void setTransferType(TransferTypeEnum value) {
		mTransferType = value;
	}

}
