/*
 * Identifies a group of personal accounts by reference, code and name. An optional head account
 * sits in optHeadAccountUnion.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;


public class PersonalAccountAssociationShortStruct {

	public ObjectStruct oidTs;

	public String code;

	public String name;

	public com.dravodor.accounting.personalaccount.PersonalAccountAssociationShortStructPackage.optHeadAccountUnion hasHeadAccount;
}
