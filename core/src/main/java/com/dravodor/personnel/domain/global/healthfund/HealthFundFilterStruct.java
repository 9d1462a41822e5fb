/*
 * Carries the criteria of a health fund list query in public fields, all set by the constructor.
 * Each of the three opt fields wraps a value that is present only after its setter has been
 * called.
 */
package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optAdministrateByUser;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optAnswerBack;
import com.dravodor.personnel.domain.global.healthfund.HealthFundFilterStructPackage.optTypeOfHealthFund;

/** Filter of the health fund lists; empty texts and unset options do not filter. */
public class HealthFundFilterStruct {
	/**
	 * Read the value only when discriminator() is true; otherwise it is the field default, null or
	 * false.
	 */
	public optTypeOfHealthFund typeOfHealthFund;
	public optAnswerBack answerBack;
	public String healthFundKey;
	public String shortDescription;
	public String longDescription;
	public String standardCompanyNumber;
	public String postalCode;
	public String city;
	public optAdministrateByUser administrateByUser;

	public HealthFundFilterStruct(optTypeOfHealthFund typeOfHealthFund, optAnswerBack answerBack, String healthFundKey, String shortDescription,
		String longDescription, String standardCompanyNumber, String postalCode, String city, optAdministrateByUser administrateByUser) {
		this.typeOfHealthFund = typeOfHealthFund;
		this.answerBack = answerBack;
		this.healthFundKey = healthFundKey;
		this.shortDescription = shortDescription;
		this.longDescription = longDescription;
		this.standardCompanyNumber = standardCompanyNumber;
		this.postalCode = postalCode;
		this.city = city;
		this.administrateByUser = administrateByUser;
	}
}
