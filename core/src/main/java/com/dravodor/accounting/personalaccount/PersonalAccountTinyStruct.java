/*
 * Plain data holder of a personal account in tiny form: public fields only, with no logic of its
 * own.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class PersonalAccountTinyStruct {

	public ObjectStruct oidTs;

	public boolean isCustomer;

	public boolean isChildAccount;

	public String code;

	public String shortAddress;

	public boolean deliveryStop;

	public String deliveryStopNote;

	public String oidTermOfPayment;
}
