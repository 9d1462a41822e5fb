package com.dravodor.accounting.personalaccount;


public class CreditInsuranceShortStruct {

	public ObjectStruct oidTs;

	public String code;
}
