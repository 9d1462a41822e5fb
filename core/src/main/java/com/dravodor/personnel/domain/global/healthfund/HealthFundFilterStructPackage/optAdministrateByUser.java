package com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage;

/**
 * IDL union: holds a value when the discriminator is true.
 */
public class optAdministrateByUser {
	private boolean mDiscriminator;
	private boolean mAdministrateByUser;

	public boolean discriminator() {
		return mDiscriminator;
	}

	public boolean administrateByUser() {
		return mAdministrateByUser;
	}

	/**
	 * Setting any value, false included, marks the option as set. There is no way to unset it.
	 */
	public void administrateByUser(boolean value) {
		mDiscriminator = true;
		mAdministrateByUser = value;
	}
}
