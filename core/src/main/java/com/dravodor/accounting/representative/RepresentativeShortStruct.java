package com.dravodor.accounting.representative;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a sales representative in short form */
public class RepresentativeShortStruct {

	/**
	 * All fields start null until assigned; nothing here checks them.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String description;
}
