package com.dravodor.accounting.nominalledger;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a nominal ledger account in short form */
public class NLAccountShortStruct {

	/**
	 * oidTs identifies the account; code and description come with it.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String description;
}
