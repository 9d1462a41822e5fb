package com.dravodor.accounting.personalaccount;


public class PersonalAccountAssociationShortStruct {

	public ObjectStruct oidTs;

	public String code;

	public String name;

	public Object hasHeadAccount;
}
