package com.dravodor.accounting.personalaccount;

import com.dravodor.framework.paymentbase.optPaymentTypeEnum;

public class PersonalAccountSelectionStruct {

	public Object corporateAccount;

	public Object personalAccounts;

	public Object personalAccountAssociations;

	public boolean isCustomer;

	public Object representatives;

	public Object advisors;

	public Object countries;

	public Object personalAccountFrom;

	public Object personalAccountTo;

	public Object shortAddressFrom;

	public Object shortAddressTo;

	public Object postCodeFrom;

	public Object postCodeTo;

	public Object regionFrom;

	public Object regionTo;

	public Object controlAccountFrom;

	public Object controlAccountTo;

	public Object termOfPaymentFrom;

	public Object termOfPaymentTo;

	public optPaymentTypeEnum hasPaymentType;

	public Object analysisCodesPA;

	public Object ownAccount;

	public Object zeroBalanceAccounts;

	public Object onlyWhenDebCredBalance;

	public Object hasPaymentStop;
}
