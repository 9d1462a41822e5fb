package com.dravodor.accounting.personalaccount;


public class PersonalAccountCurrentCreditLimitStruct {

	public Object account;

	public Object hasCreditLimit;
}
