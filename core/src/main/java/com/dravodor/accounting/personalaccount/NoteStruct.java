package com.dravodor.accounting.personalaccount;


public class NoteStruct {

	public ObjectStruct oidTs;

	public Object date;

	public Object creator;

	public String name;

	public Object subject;

	public String note;

	public PriorityTypeEnum priority;

	public PriorityTypeEnum nextPriority;

	public Object dateOfNextContact;
}
