/*
 * Keeps a key string and a PersonnelHistory of StateTP periods, and picks one period for a given
 * pair of effective and valid dates. StatePersistencyManager fills the key through setData and the
 * periods through setPeriods when it loads the object, and it reads the key back on save. The
 * load, save and delete hooks all delegate to that manager.
 */
package com.dravodor.personnel.domain.global.state;

import com.dravodor.serverbase.basictypes.VDate;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class State extends PersonnelPersistenceObject<StateTP> {
	private String mState;
	public String getState() {
		requireLoaded();
		return mState;
	}

	/**
	 * Unlike getObjectFromObjectId, this returns null instead of throwing when no period matches
	 * both dates.
	 */
	public StateTP getStateTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	/** the period in effect at the first day and valid at the second; none is a no-history-found exception */
	public StateTP getObjectFromObjectId(Date effectiveTimePoint, Date validTimePoint)
			throws com.dravodor.base.exception.BusinessDomainException {
		return getHistory().getItem(effectiveTimePoint, validTimePoint);
	}

	/**
	 * The effective point is VDate.getDateMax() and the valid point is the current time, so this
	 * gives the period in effect at the maximum date and valid now, or null.
	 */
	public StateTP getActiveStateTP() {
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
	}

	public State() {
		super(1);
	}

	protected State(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<StateTP> getHistory() {
		requireLoaded();
		// setPeriods replaces the history as a whole; it is created here only when none was set,
		// so callers never get null.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<StateTP>(new StateTP[0]);
		}
		return mHistory;
	}

	void setState(String value) {
		mState = value;
	}

	public State(String objectid) {
		super(1, objectid);
	}

	State(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		StatePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		StatePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		StatePersistencyManager.delete(this);
	}

	void setData(String state) {
		mState = state;
	}

	void setPeriods(StateTP[] periods) {
		mHistory = new PersonnelHistory<StateTP>(periods);
	}
}
