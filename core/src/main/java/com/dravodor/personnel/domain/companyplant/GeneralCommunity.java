package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.community.Community;

/** The community (Gemeinde) of a company or plant for one period. */
public class GeneralCommunity {
	/**
	 * Kept exactly as passed. A null community stays null and is returned as null.
	 */
	private final Community mCommunity;

	public GeneralCommunity(Community community) {
		mCommunity = community;
	}

	public Community getCommunity() {
		return mCommunity;
	}
}
