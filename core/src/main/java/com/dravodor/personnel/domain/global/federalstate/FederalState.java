package com.dravodor.personnel.domain.global.federalstate;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class FederalState extends PersonnelPersistenceObject<FederalStateTP> {
	private FederalState mFederalState;

	public FederalState getFederalState() {
		requireLoaded();
		return (FederalState) mFederalState;
	}

	public static FederalStateTP getFederalStateTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("FederalState.getFederalStateTP is not implemented");
	}

	public FederalState() {
		super(1);
	}

	protected FederalState(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<FederalStateTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<FederalStateTP>(new FederalStateTP[0]);
		}
		return mHistory;
	}
}
