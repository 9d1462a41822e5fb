/*
 * Lists the notes of one personal account through PersonalAccountNote.PM.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the notes of personal accounts from PERSACCNOTE_T. */
public class PersonalAccountNotePersistencyManager {

	public static final String OIDPERSONALACCOUNT = "oidpersonalaccount";

	public static PersonalAccountNote[] getNotes(PersonalAccount account) {
		// Filters on the account's object id, so account must not be null; results are sorted by
		// objectid ascending.
		return PersonalAccountNote.PM.query(new Order[] { Order.asc("objectid") },
				Restrictions.eq(OIDPERSONALACCOUNT, account.getObjectid()), new PersonalAccountNote[0]);
	}
}
