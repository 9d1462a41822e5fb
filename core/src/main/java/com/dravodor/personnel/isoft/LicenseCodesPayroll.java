package com.dravodor.personnel.isoft;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.license.service.ILicenseService;

/**
 * Licence codes of the payroll; whether one is licensed is asked of the licence service.
 */
public enum LicenseCodesPayroll {
	/**
	 * This text is the code sent to the licence service, so changing it changes what is asked.
	 */
	SELFSERVICE("selfservice");

	private final String mLicenseCode;

	LicenseCodesPayroll(String licenseCode) {
		mLicenseCode = licenseCode;
	}

	public String getLicenseCode() {
		return mLicenseCode;
	}

	public boolean isLicensed() {
		// Looks up the service and asks it on every call; nothing is remembered here.
		return UtilitiesManager.getBean("licenseService", ILicenseService.class).isLicensed(mLicenseCode);
	}
}
