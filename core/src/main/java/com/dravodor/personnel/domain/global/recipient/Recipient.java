/*
 * A recipient identified by its key, owning a history of RecipientTP periods.
 * RecipientPersistencyManager reads the row and hands over the key through setData and the periods
 * through setPeriods; load, save and delete are passed on to it as well. getRecipientTP picks the
 * period for an effective and a valid time point from that history.
 */
package com.dravodor.personnel.domain.global.recipient;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Recipient extends PersonnelPersistenceObject<RecipientTP> {
	private String mRecipientKey;

	public RecipientTP getRecipientTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	/** the current period: in effect at the open end and valid today (null: none) */
	public RecipientTP getActiveRecipientTP() {
		return getHistory().getItemOrNull(com.dravodor.serverbase.basictypes.VDate.getDateMax(), new Date());
	}

	public String getRecipientKey() {
		requireLoaded();
		return mRecipientKey;
	}

	public static Recipient getRecipient(String objectid) {
		return RecipientPersistencyManager.getRecipient(objectid);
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
		// requireLoaded runs first, so a recipient known only by id reads its stored periods
		// before the empty-history fallback below can apply.
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<RecipientTP>(new RecipientTP[0]);
		}
		return mHistory;
	}

	public Recipient(String objectid) {
		super(1, objectid);
	}

	Recipient(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		RecipientPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		RecipientPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		RecipientPersistencyManager.delete(this);
	}

	void setData(String recipientKey) {
		mRecipientKey = recipientKey;
	}

	/**
	 * Replaces the whole history; earlier period objects are no longer reachable through this
	 * recipient.
	 */
	void setPeriods(RecipientTP[] periods) {
		mHistory = new PersonnelHistory<RecipientTP>(periods);
	}
}
