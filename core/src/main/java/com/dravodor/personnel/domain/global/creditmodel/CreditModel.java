package com.dravodor.personnel.domain.global.creditmodel;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class CreditModel extends PersonnelPersistenceObject<CreditModelTP> {
	private TypeOfCreditEnum mTypeOfCredit;
	private String mCreditModelKey;

	public CreditModelTP getCreditModelTP(Date p0, Date p1) {
		return getHistory().getItemOrNull(p0, p1);
	}

	public TypeOfCreditEnum getTypeOfCredit() {
		requireLoaded();
		return mTypeOfCredit;
	}

	public String getCreditModelKey() {
		requireLoaded();
		return (String) mCreditModelKey;
	}

	public CreditModel() {
		super(1);
	}

	protected CreditModel(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CreditModelTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CreditModelTP>(new CreditModelTP[0]);
		}
		return mHistory;
	}
}
