package com.dravodor.accounting.personalaccount;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: the bank of a bank address */
public class BankDataStruct {

	/**
	 * No oidTs here; the bank is known only by these values.
	 */
	public String bankName;
	public String sortCode;
	public String swiftBIC;
	public String iban;
	public String zipCode;
	public String abaNumber;
}
