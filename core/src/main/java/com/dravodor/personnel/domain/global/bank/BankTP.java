package com.dravodor.personnel.domain.global.bank;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class BankTP extends PersonnelTimedPersistenceObject {
	private Object mBicCode;
	private Object mBankCodeNumber;

	public Object getBicCode() {
		requireLoaded();
		return (Object) mBicCode;
	}

	public Object getBankCodeNumber() {
		requireLoaded();
		return (Object) mBankCodeNumber;
	}

	public static Bank getBank() {
		throw new UnsupportedOperationException("BankTP.getBank is not implemented");
	}

	public static String getShortDescription() {
		throw new UnsupportedOperationException("BankTP.getShortDescription is not implemented");
	}

	public BankTP() {
		super(1);
	}

	protected BankTP(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected BankTP createNew() {
		BankTP copy = new BankTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mBicCode = mBicCode;
		copy.mBankCodeNumber = mBankCodeNumber;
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
		return "Bank TP";
	}
}
