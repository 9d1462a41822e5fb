package com.dravodor.personnel.domain.companyplant;

import com.dravodor.personnel.domain.global.community.Community;

public class GeneralCommunity {
	private Community mCommunity;

	public Community getCommunity() {
		return (Community) mCommunity;
	}

	public static GeneralCommunity getGeneralCommunity() {
		throw new UnsupportedOperationException("GeneralCommunity.getGeneralCommunity is not implemented");
	}
}
