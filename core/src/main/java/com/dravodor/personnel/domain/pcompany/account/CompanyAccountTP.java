package com.dravodor.personnel.domain.pcompany.account;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanyAccountTP extends PersonnelTimedPersistenceObject {
	private Object mIban;
	private Object mAccountHolder;
	private Object mAccountNumber;

	public Object getIban() {
		requireLoaded();
		return (Object) mIban;
	}

	public Object getAccountHolder() {
		requireLoaded();
		return (Object) mAccountHolder;
	}

	public static Object getStandardAccount() {
		throw new UnsupportedOperationException("CompanyAccountTP.getStandardAccount is not implemented");
	}

	public static CompanyAccount getCompanyAccount() {
		throw new UnsupportedOperationException("CompanyAccountTP.getCompanyAccount is not implemented");
	}

	public Object getAccountNumber() {
		requireLoaded();
		return (Object) mAccountNumber;
	}

	public static Object getTransferType() {
		throw new UnsupportedOperationException("CompanyAccountTP.getTransferType is not implemented");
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
}
