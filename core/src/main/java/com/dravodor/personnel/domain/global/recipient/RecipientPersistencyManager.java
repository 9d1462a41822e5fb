/*
 * Reads and writes Recipient rows and attaches each recipient's periods when reading. fill is
 * shared by load, getRecipient and query. It copies the row's version, last user, timestamp and
 * key, then asks RecipientTPPersistencyManager for the periods whose oidrecipient is this row's
 * id, so each recipient read costs one extra period query. save writes only the recipient row, and
 * periods are saved on their own. DAO failures are wrapped by ExceptionMapper.
 */
package com.dravodor.personnel.domain.global.recipient;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.recipient.IRecipientDao;
import com.dravodor.personnel.persistency.global.recipient.RecipientContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps Recipient to and from RECIPIENT_T; its periods are kept by RecipientTPPersistencyManager in RECIPIENTTP_T. */
public class RecipientPersistencyManager {

	private static IRecipientDao dao() {
		return (IRecipientDao) UtilitiesManager.getApplicationContext().getBean("recipientDao");
	}

	/** the stored Recipient with the given object id, or null when there is none */
	public static Recipient getRecipient(String objectid) {
		if (objectid == null) {
			return null;
		}
		RecipientContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row gives null here, while load raises data-not-found for the same case.
		return c == null ? null : toBO(c);
	}

	/** the Recipient with the given key, or null */
	public static Recipient getRecipientByKey(String key) {
		// No order is given, so if several rows share the key, the one returned is whichever the
		// DAO lists first.
		Recipient[] found = query(null, Restrictions.eq("recipientkey", key));
		return found.length == 0 ? null : found[0];
	}

	public static void load(Recipient bo) {
		RecipientContainer c;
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

	private static Recipient toBO(RecipientContainer c) {
		Recipient bo = new Recipient(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(Recipient bo, RecipientContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.recipientkey);
		// The periods are tied to this very recipient object, so they do not build a Recipient of
		// their own.
		bo.setPeriods(RecipientTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidrecipient", c.getObjectid()), bo));
	}

	public static void save(Recipient bo) {
		RecipientContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.recipientkey = bo.getRecipientKey();
		try {
			// Inserts when the object is new, otherwise updates; the id, version, timestamp and
			// last user are then taken from the DAO's returned container.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	/** deletes the object with all its periods */
	public static void delete(Recipient bo) {
		try {
			// Stored periods are removed before the recipient row, and a period that is still new
			// has no row and is skipped. RecipientTPPersistencyManager.delete also removes each
			// period's ZVK and VBL rows.
			for (RecipientTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					RecipientTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static Recipient[] query(Order[] order, Criterion criterion) {
		RecipientContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		Recipient[] result = new Recipient[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = toBO(rows[i]);
		}
		return result;
	}

	/**
	 * Counts the matching rows without building objects, so no period queries run.
	 */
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
