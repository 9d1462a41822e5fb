package com.dravodor.accounting.personalaccount;


public class RecipientStruct {

	public ObjectStruct oidTs;

	public Object valid;

	public RecipientEventEnum recipientEvent;

	public DispatchTypeEnum typeOfDispatch;

	public ObjectStruct oidLetterText;

	public String name;

	public String note;

	public Object dispatchAddress;
}
