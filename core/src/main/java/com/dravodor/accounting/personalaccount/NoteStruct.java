/*
 * Records one dated note: creator, name, subject and text, its priority, and the priority and date
 * set for the next contact.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class NoteStruct {

	public ObjectStruct oidTs;

	public String date;

	public String creator;

	public String name;

	public String subject;

	public String note;

	public PriorityTypeEnum priority;

	public PriorityTypeEnum nextPriority;

	public String dateOfNextContact;
}
