package com.dravodor.accounting.personalaccount;

import com.dravodor.framework.paymentbase.optPaymentTypeEnum;

public class PersonalAccountFilterStruct {

	public Object oidCompany;

	public PersonalAccountTypeEnum personalAccountType;

	public String code;

	public Object advisor;

	public Object iban;

	public Object fillIBAN;

	public Object street;

	public String memberNumber;

	public Object fillMemberNumber;

	public Object fillBalances;

	public Object town;

	public Object lookInCorrespondenceAddress;

	public Object oidCountry;

	public String name;

	public Object controlAccount;

	public Object drdSelection;

	public boolean association;

	public Object phoneticEncoderCode;

	public optPaymentTypeEnum hasPaymentType;

	public Object onlyWithBalances;

	public Object referenceNumber;

	public Object sequenceNumber;

	public Object postalCode;

	public Object region;

	public Object withoutCreditControlOnly;

	public Object withoutPostingStop;

	public Object accountCategories;

	public Object hasOneOffAccount;

	public Object shortAddress;

	public Object paymentDaysZero;
}
