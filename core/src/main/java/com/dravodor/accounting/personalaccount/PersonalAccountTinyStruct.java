package com.dravodor.accounting.personalaccount;


public class PersonalAccountTinyStruct {

	public ObjectStruct oidTs;

	public boolean isCustomer;

	public Object isChildAccount;

	public String code;

	public Object shortAddress;

	public boolean deliveryStop;

	public Object deliveryStopNote;

	public Object oidTermOfPayment;
}
