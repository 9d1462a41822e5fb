package com.dravodor.accounting.personalaccount;


public class OverdrawnInformationStruct {

	public ObjectStruct oidTs;

	public Object hasClaimOpenItems;

	public boolean deliveryStop;

	public Object deliveryRefusalReason;

	public Object balanceAmount;

	public Object creditLimits;
}
