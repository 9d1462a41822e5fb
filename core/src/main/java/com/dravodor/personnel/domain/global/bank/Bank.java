package com.dravodor.personnel.domain.global.bank;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Bank extends PersonnelPersistenceObject<BankTP> {
	private Object mActiveBankTP;

	public static BankTP getBankTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("Bank.getBankTP is not implemented");
	}

	public Object getActiveBankTP() {
		requireLoaded();
		return (Object) mActiveBankTP;
	}

	public Bank() {
		super(1);
	}

	protected Bank(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<BankTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<BankTP>(new BankTP[0]);
		}
		return mHistory;
	}
}
