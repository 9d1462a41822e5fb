/*
 * Serializable struct carrying an account as an ObjectStruct identifier together with its code.
 */
package com.dravodor.assetaccounting.accountingtransaction;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class AccountShortStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public String code;
}
