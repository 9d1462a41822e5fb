package com.dravodor.personnel.domain.global.deuv.recipient;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class DEUVRecipient extends PersonnelPersistenceObject<DEUVRecipientTP> {
	private Object mCurrentDEUVRecipientTP;

	public static Object getActiveDEUVRecipientTP() {
		throw new UnsupportedOperationException("DEUVRecipient.getActiveDEUVRecipientTP is not implemented");
	}

	public static Object getTypeOfHealthFund() {
		throw new UnsupportedOperationException("DEUVRecipient.getTypeOfHealthFund is not implemented");
	}

	public DEUVRecipientTP getDEUVRecipientTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("DEUVRecipient.getDEUVRecipientTP is not implemented");
	}

	public Object getCurrentDEUVRecipientTP() {
		requireLoaded();
		return (Object) mCurrentDEUVRecipientTP;
	}

	public static DEUVRecipient getDEUVRecipient(String p0) {
		throw new UnsupportedOperationException("DEUVRecipient.getDEUVRecipient is not implemented");
	}

	public DEUVRecipient() {
		super(1);
	}

	protected DEUVRecipient(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<DEUVRecipientTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<DEUVRecipientTP>(new DEUVRecipientTP[0]);
		}
		return mHistory;
	}
}
