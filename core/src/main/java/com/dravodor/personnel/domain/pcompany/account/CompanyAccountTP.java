package com.dravodor.personnel.domain.pcompany.account;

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
		return (String) mIban;
	}

	public String getAccountHolder() {
		requireLoaded();
		return (String) mAccountHolder;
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
		return (String) mAccountNumber;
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

	@Override
	protected CompanyAccountTP createNew() {
		CompanyAccountTP copy = new CompanyAccountTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mIban = mIban;
		copy.mAccountHolder = mAccountHolder;
		copy.mAccountNumber = mAccountNumber;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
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
