/*
 * Bounds the dunning group from and to. It also carries optional delivery stop and cession
 * criteria and a cession bank id.
 */
package com.dravodor.accounting.personalaccount;

import com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage.optDeliveryStop;
import com.dravodor.accounting.personalaccount.PersonalAccountSelectionStructPackage.optWithCession;

/** IDL struct: selection criteria that only customers have. */
public class CustomerSpecificDataSelectionStruct {
	public com.dravodor.accounting.dunninggroup.optDunningGroupShort dunningGroupFrom;
	public com.dravodor.accounting.dunninggroup.optDunningGroupShort dunningGroupTo;
	/**
	 * optDeliveryStop holds a YesNoEnum while its discriminator is true and nothing otherwise.
	 */
	public optDeliveryStop hasDeliveryStop;
	public optWithCession hasCession;
	public String oidCessionBank;

	public CustomerSpecificDataSelectionStruct() {
	}
}
