package com.dravodor.personnel.domain.global.community;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class Community extends PersonnelPersistenceObject<CommunityTP> {
	public static boolean getGeneralCommunityKey() {
		throw new UnsupportedOperationException("Community.getGeneralCommunityKey is not implemented");
	}

	public CommunityTP getCommunityTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("Community.getCommunityTP is not implemented");
	}

	public Community() {
		super(1);
	}

	protected Community(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<CommunityTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<CommunityTP>(new CommunityTP[0]);
		}
		return mHistory;
	}
}
