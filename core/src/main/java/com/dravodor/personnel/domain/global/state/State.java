package com.dravodor.personnel.domain.global.state;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class State extends PersonnelPersistenceObject<StateTP> {
	public static State getState() {
		throw new UnsupportedOperationException("State.getState is not implemented");
	}

	public static StateTP getStateTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("State.getStateTP is not implemented");
	}

	public static Object getActiveStateTP() {
		throw new UnsupportedOperationException("State.getActiveStateTP is not implemented");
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
		if (mHistory == null) {
			mHistory = new PersonnelHistory<StateTP>(new StateTP[0]);
		}
		return mHistory;
	}
}
