package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: an accounting clerk (advisor) in short form */
public class AdvisorShortStruct {

	/**
	 * oidTs identifies the advisor; code and description are for display.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String description;
}
