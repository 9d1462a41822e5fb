package com.dravodor.accounting.personalaccount;


public class PersonalAccountShortWithBalanceStruct {

	public PersonalAccountShortStruct personalAccountShort;

	public Object balance;

	public Object currencyOfBalance;

	public Object isChildAccount;

	public String memberNumbers;
}
