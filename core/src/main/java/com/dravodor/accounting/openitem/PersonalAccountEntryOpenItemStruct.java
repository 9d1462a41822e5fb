package com.dravodor.accounting.openitem;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: the part of an open item shared with the personal account entry it belongs to (identity, withhold date). */
public class PersonalAccountEntryOpenItemStruct {
	public ObjectStruct oidTs;
	public String withholdToDate;

	/**
	 * Leaves oidTs and withholdToDate null.
	 */
	public PersonalAccountEntryOpenItemStruct() {
	}

	/**
	 * Stores both references as given; neither is checked.
	 */
	public PersonalAccountEntryOpenItemStruct(ObjectStruct oidTs, String withholdToDate) {
		this.oidTs = oidTs;
		this.withholdToDate = withholdToDate;
	}
}
