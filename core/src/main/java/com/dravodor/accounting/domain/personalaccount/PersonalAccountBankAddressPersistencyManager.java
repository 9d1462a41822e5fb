/*
 * Looks up bank addresses of personal accounts, either one by object id or all those of an account
 * through PersonalAccountBankAddress.PM.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the bank addresses of personal accounts from PERSACCBANKADDRESS_T. */
public class PersonalAccountBankAddressPersistencyManager {

	public static final String OIDPERSONALACCOUNT = "oidpersonalaccount";

	public static PersonalAccountBankAddress getPersonalAccountBankAddress(String objectid) {
		// A null or empty id gives null; any other id only creates the object and does not read it
		// here.
		return objectid == null || objectid.isEmpty() ? null : new PersonalAccountBankAddress(objectid);
	}

	public static PersonalAccountBankAddress[] getBankAddresses(PersonalAccount account) {
		// Filters on the owning account's object id, so account must not be null, and sorts by
		// objectid ascending.
		return PersonalAccountBankAddress.PM.query(new Order[] { Order.asc("objectid") },
				Restrictions.eq(OIDPERSONALACCOUNT, account.getObjectid()), new PersonalAccountBankAddress[0]);
	}
}
