/*
 * Wraps an account in short form with its balance string, balance currency, child-account flag and
 * member numbers as one string.
 */
package com.dravodor.accounting.personalaccount;


public class PersonalAccountShortWithBalanceStruct {

	public PersonalAccountShortStruct personalAccountShort;

	public String balance;

	public com.dravodor.serverbase.query.ObjectStruct currencyOfBalance;

	public boolean isChildAccount;

	public String memberNumbers;
}
