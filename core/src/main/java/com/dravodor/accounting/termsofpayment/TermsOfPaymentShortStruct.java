package com.dravodor.accounting.termsofpayment;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: terms of payment in short form */
public class TermsOfPaymentShortStruct {

	/**
	 * All fields are public and start null until assigned.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String description;
}
