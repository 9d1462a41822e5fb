package com.dravodor.accounting.openitem;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a company bank account as an open item names it (identity, code, bank name, IBAN). */
public class BankAccountShortStruct {
	/**
	 * oidTs identifies the bank account; the other fields come with it.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String bankName;
	public String iban;
}
