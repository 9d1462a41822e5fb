/*
 * Loads, stores, deletes and queries Bank objects through the DAO bean named "bankDao", converting
 * between its row containers and the domain objects. Reading a row sets version, last user and
 * timestamp, then loads the Bank's periods through BankTPPersistencyManager, sorted by validfrom
 * and then effectivefrom, each pointing at that same Bank instance. Saving picks insert or update
 * by isNew() and copies back what the DAO returns; deleting removes the stored periods before the
 * Bank row.
 */
package com.dravodor.personnel.domain.global.bank;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.bank.IBankDao;
import com.dravodor.personnel.persistency.global.bank.BankContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps Bank to and from BANK_T; its periods are kept by BankTPPersistencyManager in BANKTP_T. */
public class BankPersistencyManager {

	/**
	 * The DAO is fetched from the application context on every call rather than kept in a field.
	 */
	private static IBankDao dao() {
		return (IBankDao) UtilitiesManager.getApplicationContext().getBean("bankDao");
	}

	/** the stored Bank with the given object id, or null when there is none */
	public static Bank getBank(String objectid) {
		// A null id returns null without touching the DAO.
		if (objectid == null) {
			return null;
		}
		BankContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			// DAO failures leave as application exceptions built by ExceptionMapper.
			throw ExceptionMapper.makeApplicationException(e);
		}
		return c == null ? null : toBO(c);
	}

	/**
	 * Unlike getBank, a missing row is an error here: it throws a data-not-found exception naming
	 * the id; otherwise the given object is refilled in place.
	 */
	public static void load(Bank bo) {
		BankContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	private static Bank toBO(BankContainer c) {
		Bank bo = new Bank(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(Bank bo, BankContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData();
		// Passing bo as root makes every loaded period refer to this Bank instance instead of a
		// new one built from its oidbank.
		bo.setPeriods(BankTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidbank", c.getObjectid()), bo));
	}

	public static void save(Bank bo) {
		BankContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());

		try {
			// isNew() selects insert, otherwise update; the session's user code is passed along as
			// the changing user.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container holds the values the DAO assigned, so a following update starts
		// from the new version.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	/** deletes the object with all its periods */
	public static void delete(Bank bo) {
		try {
			// Periods go first; ones still new have no row and are skipped.
			for (BankTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					BankTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static Bank[] query(Order[] order, Criterion criterion) {
		BankContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One Bank per row in the same order; no rows gives an empty array.
		Bank[] result = new Bank[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = toBO(rows[i]);
		}
		return result;
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
