package com.dravodor.accounting.taxcode;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a tax code in short form */
public class TaxCodeShortStruct {

	/**
	 * All fields are public and start null until assigned.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String description;
}
