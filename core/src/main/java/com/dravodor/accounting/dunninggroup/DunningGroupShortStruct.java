package com.dravodor.accounting.dunninggroup;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a dunning group in short form */
public class DunningGroupShortStruct {

	/**
	 * oidTs identifies the group; code and description come with it.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String description;
}
