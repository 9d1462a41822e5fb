package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the contacts of personal accounts from PERSACCCONTACT_T. */
public class PersonalAccountContactPersistencyManager {

	public static final String OIDPERSONALACCOUNT = "oidpersonalaccount";

	public static PersonalAccountContact[] getContacts(PersonalAccount account) {
		// Sorted by contact person, so the fallback "first contact" in the statement lookup is the
		// first one by that column.
		return PersonalAccountContact.PM.query(new Order[] { Order.asc("contactperson") },
				Restrictions.eq(OIDPERSONALACCOUNT, account.getObjectid()), new PersonalAccountContact[0]);
	}

	/**
	 * The contact that receives the statements of account of the customer: the one marked as default
	 * reminder contact, otherwise the first one; null if the customer has no contacts.
	 */
	public static PersonalAccountContact getPersonalAccountContactForStatementOfAccount(PersonalAccount customer) {
		PersonalAccountContact[] contacts = getContacts(customer);
		for (PersonalAccountContact contact : contacts) {
			// If several contacts are marked as default, the first in contact-person order wins.
			if (contact.getReminderDefault()) {
				return contact;
			}
		}
		// With no default contact, the first contact is used; with no contacts at all, the result
		// is null.
		return contacts.length == 0 ? null : contacts[0];
	}
}
