package com.dravodor.accounting.refusalreason;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a reason for a posting or shipment block */
public class RefusalReasonStruct {

	/**
	 * All fields start null until assigned; nothing here checks them.
	 */
	public ObjectStruct oidTs;
	public String code;
	public String description;
}
