package com.dravodor.license.service;

import java.util.List;

import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.license.model.License;
import com.dravodor.license.model.LicenseItem;

/**
 * The license check (Spring bean {@code licenseService}).
 */
public interface ILicenseService {

	/** Prefix of the license codes for the archive of an application area, e.g. WARFI. */
	String ARCHIVE_LICENSE_PREFIX = "WAR";

	License getLicense(String userCode, String key);

	boolean isLicensed(String licenseCode);

	boolean isLicensed(LicenseCodes licenseCode);

	/** Whether the archive of the application area (e.g. "FI", "FW") is licensed. */
	default boolean isArchiveLicensed(String area) {
		// The area is appended to "WAR", so "FI" checks the code "WARFI". A null area gives
		// "WARnull".
		return isLicensed(ARCHIVE_LICENSE_PREFIX + area);
	}

	void releaseLicense(String user, String key);

	void releaseLicenses(String userID);

	List<LicenseItem> getLicenseItems(String localeCode);

	void setLicensefile(String xmlString);

	boolean isDemo();

	int getConcurrentUsers();

	int getQueryUsers();

	int getFibuUsers();

	int getKoreUsers();

	int getAnbuUsers();

	int getPersonnelUsers();

	int getFixedAssetCount();

	int getCostCentreCount();

	int getEmployeeCount();

	boolean isJurisdictionLicensed(JurisdictionType jurisdictionType);

	boolean isLocaleLicensed(String localeCode);

	boolean isUserLicensed(String user);

	int getWINFinanceUsers();

	int getWINPayrollUsers();

	int getWINERPUsers();

	int getWINSelfServiceUsers();

	boolean isOEV();
}
