/*
 * Carries a credit insurance contract: reference, contract number and retention as strings.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class CreditInsuranceContractStruct {

	public ObjectStruct oidTs;

	public String contractNumber;

	public String retention;
}
