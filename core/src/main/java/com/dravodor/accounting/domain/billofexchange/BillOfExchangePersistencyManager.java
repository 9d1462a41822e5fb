/*
 * Maps bills to BILLOFEXCHANGE_T rows and back through the DAO bean, with the session's user code
 * passed to every insert, update and delete. Load copies the row's audit fields and values into
 * the bill and throws when the row is missing. Save builds a fresh row from the bill, inserts or
 * updates it, and copies the returned id, version, user and timestamp back. setPaymentToNull
 * writes the detach directly, outside the normal save.
 */
package com.dravodor.accounting.domain.billofexchange;

import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.persistency.billofexchange.BillofexchangeContainer;
import com.dravodor.accounting.persistency.billofexchange.IBillofexchangeDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps bills of exchange to and from BILLOFEXCHANGE_T. */
public class BillOfExchangePersistencyManager {

	private static IBillofexchangeDao getDao() {
		// Fetched from the bean registry on every call, not cached.
		return UtilitiesManager.getBean("billofexchangeDao", IBillofexchangeDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/** detaches the bill from its payment in the database at once (before bill and payment are deleted) */
	public static void setPaymentToNull(BillOfExchange bill) {
		// A new bill has no row yet, so there is nothing to detach.
		if (bill.isNew()) {
			return;
		}
		BillofexchangeContainer c = getDao().getRowByObjectID(bill.getObjectid());
		// No row, or already detached: nothing is written and the bill is left as is.
		if (c == null || c.oidpayment == null) {
			return;
		}
		c.oidpayment = null;
		c = getDao().update(user(), c);
		// The update returns the row with its new version; copying it makes the next save or
		// delete use the version the row now has.
		bill.setVersion(c.getVersion());
		bill.setOidPayment(null);
	}

	static void load(BillOfExchange bill) {
		BillofexchangeContainer c = getDao().getRowByObjectID(bill.getObjectid());
		if (c == null) {
			// A missing row becomes a data-not-found exception carrying the object id.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bill.getObjectid());
		}
		bill.setVersion(c.getVersion());
		bill.setLastuser(c.getLastUserid());
		bill.setTimestamp(c.getObjectTS());
		bill.setOidPayment(c.oidpayment);
		bill.setReverseBill(BooleanMapper.toBoolean(c.reversebill));
		bill.setStatusType(OpenItemStatusType.from_int(c.statustype));
		// Both types are stored as ints and turned back into constants by index.
		bill.setStatusAccountType(BillStatusAccountType.from_int(c.statusaccounttype));
	}

	static void save(BillOfExchange bill) {
		BillofexchangeContainer c = getDao().getInitializedInstance();
		c.setObjectid(bill.getObjectid());
		c.setVersion(bill.getVersion());
		c.oidpayment = bill.getOidPayment();
		c.reversebill = BooleanMapper.toString(bill.isReverseBill());
		// A null status type is written as 0.
		c.statustype = bill.getStatusType() == null ? 0 : bill.getStatusType().value();
		// A null account type is written as 0, which load reads back as NONE rather than null.
		c.statusaccounttype = bill.getStatusAccountType() == null ? 0 : bill.getStatusAccountType().value();
		// Insert for a new bill, otherwise update; the values copied from the returned row give a
		// new bill its object id.
		c = bill.isNew() ? getDao().insert(user(), c) : getDao().update(user(), c);
		bill.setObjectid(c.getObjectid());
		bill.setVersion(c.getVersion());
		bill.setLastuser(c.getLastUserid());
		bill.setTimestamp(c.getObjectTS());
	}

	static void delete(BillOfExchange bill) {
		// Deletes by object id together with the version the bill holds.
		getDao().delete(user(), bill.getObjectid(), bill.getVersion());
	}
}
