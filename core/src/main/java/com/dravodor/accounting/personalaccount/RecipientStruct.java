/*
 * Public-field data holder of a recipient: validity period, the event on which they are informed,
 * dispatch type, letter text, name and dispatch address.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class RecipientStruct {

	public ObjectStruct oidTs;

	public com.dravodor.serverbase.query.TimePeriodStruct valid;

	public RecipientEventEnum recipientEvent;

	public DispatchTypeEnum typeOfDispatch;

	public ObjectStruct oidLetterText;

	public String name;

	public String note;

	public String dispatchAddress;
}
