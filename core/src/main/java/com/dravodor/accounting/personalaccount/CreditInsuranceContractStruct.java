package com.dravodor.accounting.personalaccount;


public class CreditInsuranceContractStruct {

	public ObjectStruct oidTs;

	public Object contractNumber;

	public Object retention;
}
