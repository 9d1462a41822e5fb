/*
 * Optional health-fund type. Before the setter is first called, discriminator() is false and
 * typeOfHealthFund() returns null.
 */
package com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage;

import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;

/**
 * IDL union: holds a value when the discriminator is true.
 */
public class optTypeOfHealthFund {
	private boolean mDiscriminator;
	private TypeOfHealthFundEnum mTypeOfHealthFund;

	public boolean discriminator() {
		return mDiscriminator;
	}

	public TypeOfHealthFundEnum typeOfHealthFund() {
		return mTypeOfHealthFund;
	}

	/**
	 * Passing null marks the value as present, with null as its value.
	 */
	public void typeOfHealthFund(TypeOfHealthFundEnum value) {
		mDiscriminator = true;
		mTypeOfHealthFund = value;
	}
}
