/*
 * Identifies a credit insurance in short form by reference and code.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class CreditInsuranceShortStruct {

	public ObjectStruct oidTs;

	public String code;
}
