package com.dravodor.accounting.personalaccount;


public class ReferenceStruct {

	public ObjectStruct oidTs;

	public Object date;

	public Object informant;

	public Object shortaddress;

	public Object phone;

	public Object creator;

	public ReferenceTypeEnum referenceType;

	public Object details;
}
