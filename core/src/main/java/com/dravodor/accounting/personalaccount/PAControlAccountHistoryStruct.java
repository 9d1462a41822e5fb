package com.dravodor.accounting.personalaccount;


public class PAControlAccountHistoryStruct {

	public ObjectStruct oidTs;

	public ControlAccountTypeEnum controlAccountType;

	public Object validUntil;

	public String controlAccountCode;

	public Object financialYearCode;

	public String note;
}
