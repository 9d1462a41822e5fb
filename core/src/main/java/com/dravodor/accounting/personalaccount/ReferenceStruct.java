/*
 * Public-field data holder of a reference: date as text, informant, short address, phone, creator,
 * type and details.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class ReferenceStruct {

	public ObjectStruct oidTs;

	public String date;

	public String informant;

	public String shortaddress;

	public String phone;

	public String creator;

	public ReferenceTypeEnum referenceType;

	public String details;
}
