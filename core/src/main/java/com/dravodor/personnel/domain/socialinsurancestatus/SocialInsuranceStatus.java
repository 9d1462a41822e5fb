package com.dravodor.personnel.domain.socialinsurancestatus;

public class SocialInsuranceStatus {
	/** the key of the social insurance status, e.g. "BFD Rentenbezug" */
	private String mSIStatusKey;

	/**
	 * Returns the key unchanged, null while it has not been set.
	 */
	public String getSIStatusKey() {
		return mSIStatusKey;
	}
}
