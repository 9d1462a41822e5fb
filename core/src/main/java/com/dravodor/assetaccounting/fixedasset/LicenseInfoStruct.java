/*
 * A licence state plus its counts, all kept as text.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL struct: the licence state of asset accounting and its counts (as texts). */
public class LicenseInfoStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public LicenseStateEnum licenseState;
	public String rowCountAll;
	public String rowCountActive;
	public String licenseCount;
	public String maxLicenseCount;
	public String diffCount;

	/**
	 * Leaves every field null; callers fill the public fields directly.
	 */
	public LicenseInfoStruct() {
	}

	/**
	 * Stores the six values as given, in parameter order, with no parsing or checks, so the counts
	 * stay whatever strings the caller built.
	 */
	public LicenseInfoStruct(LicenseStateEnum licenseState, String rowCountAll, String rowCountActive, String licenseCount,
			String maxLicenseCount, String diffCount) {
		this.licenseState = licenseState;
		this.rowCountAll = rowCountAll;
		this.rowCountActive = rowCountActive;
		this.licenseCount = licenseCount;
		this.maxLicenseCount = maxLicenseCount;
		this.diffCount = diffCount;
	}
}
