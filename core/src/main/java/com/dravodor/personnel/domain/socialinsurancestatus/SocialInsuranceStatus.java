package com.dravodor.personnel.domain.socialinsurancestatus;

public class SocialInsuranceStatus {
	private boolean mSIStatusKey;

	public boolean getSIStatusKey() {
		return (boolean) mSIStatusKey;
	}
}
