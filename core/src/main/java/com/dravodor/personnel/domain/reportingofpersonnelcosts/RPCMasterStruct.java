/*
 * Carries an employee's master data for the personnel cost report as public fields, with an empty
 * constructor and an all-field constructor. Unlike RPCMaster, it holds the date of birth as text
 * and sex and civil status as enums rather than ints.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.employee.SexEnum;

import com.dravodor.personnel.domain.employee.master.CivilStatusEnum;

/** IDL struct of the personnel cost report. */
public class RPCMasterStruct {
	public String surname;
	public String firstname;
	public String streetNumber;
	public String postalCode;
	public String domicile;
	public String addressAddendum;
	public String oidState;
	/**
	 * dateOfBirth is a String here, whereas RPCMaster keeps a Date.
	 */
	public String dateOfBirth;
	/**
	 * sex and civilStatus are enums here, whereas RPCMaster keeps mSex and mCivilStatus as ints.
	 */
	public SexEnum sex;
	public String telephoneNumberPrivat;
	public String telephoneNumberCompany;
	public String formOfAddress;
	public String formOfLetter;
	public CivilStatusEnum civilStatus;
	public String mobileNumberPrivate;
	public String emailAddressPrivate;
	public String internetAddressPrivate;

	/**
	 * Leaves every field null.
	 */
	public RPCMasterStruct() {
	}

	/**
	 * Stores each argument in the field of the same name without checks. Most parameters are
	 * Strings, so a swapped argument still compiles.
	 */
	public RPCMasterStruct(String surname, String firstname, String streetNumber, String postalCode, String domicile, String addressAddendum, String oidState, String dateOfBirth, SexEnum sex, String telephoneNumberPrivat, String telephoneNumberCompany, String formOfAddress, String formOfLetter, CivilStatusEnum civilStatus, String mobileNumberPrivate, String emailAddressPrivate, String internetAddressPrivate) {
		this.surname = surname;
		this.firstname = firstname;
		this.streetNumber = streetNumber;
		this.postalCode = postalCode;
		this.domicile = domicile;
		this.addressAddendum = addressAddendum;
		this.oidState = oidState;
		this.dateOfBirth = dateOfBirth;
		this.sex = sex;
		this.telephoneNumberPrivat = telephoneNumberPrivat;
		this.telephoneNumberCompany = telephoneNumberCompany;
		this.formOfAddress = formOfAddress;
		this.formOfLetter = formOfLetter;
		this.civilStatus = civilStatus;
		this.mobileNumberPrivate = mobileNumberPrivate;
		this.emailAddressPrivate = emailAddressPrivate;
		this.internetAddressPrivate = internetAddressPrivate;
	}
}
