/*
 * Bundles an account's overdraw facts: open claim items, delivery stop and refusal reason, balance
 * as a string, and its credit limits.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class OverdrawnInformationStruct {

	public ObjectStruct oidTs;

	public boolean hasClaimOpenItems;

	public boolean deliveryStop;

	public com.dravodor.accounting.refusalreason.optRefusalReason deliveryRefusalReason;

	public String balanceAmount;

	public CreditLimitStruct[] creditLimits;
}
