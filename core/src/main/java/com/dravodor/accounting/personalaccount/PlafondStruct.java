/*
 * Public-field data holder of a plafond: a validity period, the amount and document number as
 * Strings, and tax code and used-amount holders.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;

import java.math.BigDecimal;

public class PlafondStruct {

	public ObjectStruct oidTs;

	public com.dravodor.serverbase.query.TimePeriodStruct valid;

	public String amount;

	public String documentNumber;

	public com.dravodor.accounting.taxcode.optTaxCode hasTaxCode;

	public com.dravodor.framework.basictypes.optAmount usedAmount;
}
