package com.dravodor.personnel.domain.global.recipient;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Recipient extends PersonnelPersistenceObject<RecipientTP> {
	private String mRecipientKey;

	public RecipientTP getRecipientTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("Recipient.getRecipientTP is not implemented");
	}

	public String getRecipientKey() {
		requireLoaded();
		return (String) mRecipientKey;
	}

	public static Recipient getRecipient(String p0) {
		throw new UnsupportedOperationException("Recipient.getRecipient is not implemented");
	}

	public Recipient() {
		super(1);
	}

	protected Recipient(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<RecipientTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<RecipientTP>(new RecipientTP[0]);
		}
		return mHistory;
	}
}
