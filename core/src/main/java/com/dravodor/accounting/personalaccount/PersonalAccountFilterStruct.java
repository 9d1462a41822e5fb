/*
 * Holds the criteria of a personal account search: company, account type, code, name, IBAN, member
 * number, address and phonetic code. It also takes optional advisor, country, control account,
 * association, payment type and one-off flag, plus direct-debit, balance, credit control, posting
 * stop and payment-day choices. Optional criteria are unions whose discriminator says whether they
 * are set.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.framework.paymentbase.optPaymentTypeEnum;

public class PersonalAccountFilterStruct {

	public String oidCompany;

	public PersonalAccountTypeEnum personalAccountType;

	public String code;

	public com.dravodor.accounting.personalaccount.PersonalAccountFilterStructPackage.optAdvisor advisor;

	public String iban;

	public boolean fillIBAN;

	public String street;

	public String memberNumber;

	public boolean fillMemberNumber;

	public boolean fillBalances;

	public String town;

	public boolean lookInCorrespondenceAddress;

	public com.dravodor.framework.basictypes.optObjectId oidCountry;

	public String name;

	public com.dravodor.accounting.nominalledger.optAccount controlAccount;

	/**
	 * DRDSelectionEnum values DRDS_ALL, DRDS_DEBIT and DRDS_CREDIT map to ordinals 0, 1 and 2.
	 */
	public DRDSelectionEnum drdSelection;

	public com.dravodor.accounting.personalaccount.PersonalAccountFilterStructPackage.optPersonalAccountAssociation association;

	public String phoneticEncoderCode;

	public optPaymentTypeEnum hasPaymentType;

	public boolean onlyWithBalances;

	public String referenceNumber;

	public String sequenceNumber;

	public String postalCode;

	public String region;

	public boolean withoutCreditControlOnly;

	public boolean withoutPostingStop;

	public String[] accountCategories;

	public com.dravodor.accounting.personalaccount.PersonalAccountFilterStructPackage.optOneOffAccount hasOneOffAccount;

	public String shortAddress;

	public PaymentDaysZeroEnum paymentDaysZero;
}
