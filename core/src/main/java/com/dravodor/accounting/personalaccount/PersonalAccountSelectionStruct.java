/*
 * Describes a selection of personal accounts. It lists accounts, associations, representatives,
 * advisors and countries as arrays, and gives from/to ranges for account, short address, postcode,
 * region, control account and terms of payment. It adds payment type, analysis-code filters, own
 * account and balance options.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.framework.paymentbase.optPaymentTypeEnum;

public class PersonalAccountSelectionStruct {

	public boolean corporateAccount;

	public PersonalAccountShortStruct[] personalAccounts;

	public PersonalAccountAssociationShortStruct[] personalAccountAssociations;

	/**
	 * When set, its CustomerSpecificDataSelectionStruct adds dunning group, delivery stop and
	 * cession criteria.
	 */
	public com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage.optCustomer isCustomer;

	public com.dravodor.accounting.representative.RepresentativeShortStruct[] representatives;

	public com.dravodor.serverbase.query.ObjectStruct[] advisors;

	public com.dravodor.serverbase.query.ObjectStruct[] countries;

	public String personalAccountFrom;

	public String personalAccountTo;

	public String shortAddressFrom;

	public String shortAddressTo;

	public String postCodeFrom;

	public String postCodeTo;

	public String regionFrom;

	public String regionTo;

	public com.dravodor.accounting.nominalledger.optAccount controlAccountFrom;

	public com.dravodor.accounting.nominalledger.optAccount controlAccountTo;

	public com.dravodor.accounting.termsofpayment.optTermsOfPayment termOfPaymentFrom;

	public com.dravodor.accounting.termsofpayment.optTermsOfPayment termOfPaymentTo;

	public optPaymentTypeEnum hasPaymentType;

	public com.dravodor.serverbase.extendedquery.ExtendedFilterStruct[] analysisCodesPA;

	public String ownAccount;

	public ZeroBalanceAccountsEnum zeroBalanceAccounts;

	/**
	 * OWB_ALL, OWB_DEBIT_BALANCE and OWB_CREDIT_BALANCE map to ordinals 0, 1 and 2.
	 */
	public OnlyWhenDebCredBalanceEnum onlyWhenDebCredBalance;

	public com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage.optPaymentStop hasPaymentStop;
}
