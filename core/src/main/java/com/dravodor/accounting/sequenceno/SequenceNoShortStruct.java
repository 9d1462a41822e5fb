package com.dravodor.accounting.sequenceno;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a sequence number range (register) in short form */
public class SequenceNoShortStruct {

	/**
	 * All fields start null until assigned; nothing here checks them.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String description;
}
