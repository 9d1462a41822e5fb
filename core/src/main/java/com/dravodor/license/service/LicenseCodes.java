package com.dravodor.license.service;

/**
 * License codes that the server checks by name.
 */
public enum LicenseCodes {
	/** Public administration (Öffentliche Verwaltung). */
	OEV("OEV");

	/**
	 * Kept apart from name(), so renaming a constant does not change the checked code text.
	 */
	private final String mLicenseCode;

	LicenseCodes(String licenseCode) {
		mLicenseCode = licenseCode;
	}

	public String getLicenseCode() {
		return mLicenseCode;
	}
}
