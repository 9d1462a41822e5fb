package com.dravodor.personnel.domain.global.socialinsurance;

public class SocialInsurancePersistencyManager {
	public static Object getInstance() {
		throw new UnsupportedOperationException("SocialInsurancePersistencyManager.getInstance is not implemented");
	}
}
