package com.dravodor.accounting.domain.openitemstatus;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.base.persistency.criterion.Restrictions;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the open item states set up per bank account and type for one run (session) and keeps them
 * for the run, so each is read once.
 */
public class OpenItemStatusManager {

	private final Object mSession;
	/**
	 * Keyed by bank account object id and type value, for example "<oid>/4" for
	 * PAYMENT_FILE_CREATED.
	 */
	private final Map<String, OpenItemStatus> mStatuses = new HashMap<>();

	public OpenItemStatusManager(Object session) {
		mSession = session;
	}

	protected Object getRunSession() {
		return mSession;
	}

	/** the state of the bank account for the type; null when none is set up */
	public OpenItemStatus getOpenItemStatus(BankAccount bankAccount, OpenItemStatusType type) {
		// Neither bankAccount nor type may be null, since both feed the key.
		String key = bankAccount.getObjectid() + "/" + type.value();
		// This tests containsKey rather than get != null, because a state that is not set up is
		// cached as null and is not queried again in this run.
		if (!mStatuses.containsKey(key)) {
			mStatuses.put(key, OpenItemStatus.PM.queryFirst(null,
					Restrictions.and(Restrictions.eq("oidbankaccount", bankAccount.getObjectid()),
							Restrictions.eq("statustype", type.value())),
					new OpenItemStatus[0]));
		}
		return mStatuses.get(key);
	}
}
