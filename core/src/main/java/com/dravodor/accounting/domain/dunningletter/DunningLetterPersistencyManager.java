package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.util.Date;

/** Reads dunning letters from DUNNINGLETTER_T. */
public class DunningLetterPersistencyManager {

	/** the latest letter to the account dated from {@code from} to {@code until} (both included), or null */
	public static DunningLetter getDunningLetterForTimePeriod(PersonalAccount account, Date from, Date until) {
		// Sorted by letter date descending, so the first row is the latest. Among letters of the
		// same date, any may come back. A null account throws NullPointerException.
		return DunningLetter.PM.queryFirst(new Order[] { Order.desc("letterdate") },
				Restrictions.conjunction(
						Restrictions.eq("oidpersonalacc", account.getObjectid()),
						Restrictions.ge("letterdate", from),
						Restrictions.le("letterdate", until)),
				new DunningLetter[0]);
	}
}
