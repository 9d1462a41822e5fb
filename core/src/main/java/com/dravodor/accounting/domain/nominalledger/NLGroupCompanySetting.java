package com.dravodor.accounting.domain.nominalledger;

/**
 * The settings of a group item of a chart of accounts in a company. A group carries only the item
 * values (short name, note, private access, posting stop, quantity, costing flags); the account
 * values of the inherited setting stay unused.
 */
public class NLGroupCompanySetting extends NLItemCompanySetting {

	/**
	 * Group settings share the item setting's row and accessors; only the type differs.
	 */
	public NLGroupCompanySetting(String objectid) {
		super(objectid);
	}
}
