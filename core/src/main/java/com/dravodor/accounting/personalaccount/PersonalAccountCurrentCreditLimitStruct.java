/*
 * Pairs an account in short form with its optional current credit limit.
 */
package com.dravodor.accounting.personalaccount;


public class PersonalAccountCurrentCreditLimitStruct {

	public PersonalAccountShortStruct account;

	public optCreditLimit hasCreditLimit;
}
