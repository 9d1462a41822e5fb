package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class OverdrawnInformationStruct {

	public ObjectStruct oidTs;

	public Object hasClaimOpenItems;

	public boolean deliveryStop;

	public Object deliveryRefusalReason;

	public String balanceAmount;

	public Object creditLimits;
}
