package com.dravodor.personnel.domain.global.community;

public class CommunityPersistencyManager {
	public static Community getCommunity(String p0) {
		throw new UnsupportedOperationException("CommunityPersistencyManager.getCommunity is not implemented");
	}
}
