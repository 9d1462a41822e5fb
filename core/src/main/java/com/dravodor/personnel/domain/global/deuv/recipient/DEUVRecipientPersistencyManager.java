/*
 * Loads, stores, deletes and queries DEUVRecipient objects through the DAO bean
 * "deuvrecipientDao", converting between row containers and domain objects. Reading a row sets
 * bookkeeping fields, the health-fund type from its stored number and the sender id, then loads
 * the periods through DEUVRecipientTPPersistencyManager sorted by validfrom and then
 * effectivefrom, all pointing at that same recipient. Saving picks insert or update by isNew() and
 * copies back what the DAO returns; deleting removes stored periods before the recipient row.
 */
package com.dravodor.personnel.domain.global.deuv.recipient;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.deuvrecipient.IDeuvrecipientDao;
import com.dravodor.personnel.persistency.global.deuvrecipient.DeuvrecipientContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;

/** Maps DEUVRecipient to and from DEUVRECIPIENT_T; its periods are kept by DEUVRecipientTPPersistencyManager in DEUVRECIPIENTTP_T. */
public class DEUVRecipientPersistencyManager {

	/**
	 * The DAO is fetched from the application context on every call rather than kept in a field.
	 */
	private static IDeuvrecipientDao dao() {
		return (IDeuvrecipientDao) UtilitiesManager.getApplicationContext().getBean("deuvrecipientDao");
	}

	/** the stored DEUVRecipient with the given object id, or null when there is none */
	public static DEUVRecipient getDEUVRecipient(String objectid) {
		// A null id returns null without touching the DAO.
		if (objectid == null) {
			return null;
		}
		DeuvrecipientContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return c == null ? null : toBO(c);
	}

	/**
	 * Unlike getDEUVRecipient, a missing row throws a data-not-found exception naming the id;
	 * otherwise the given object is refilled in place.
	 */
	public static void load(DEUVRecipient bo) {
		DeuvrecipientContainer c;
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

	private static DEUVRecipient toBO(DeuvrecipientContainer c) {
		DEUVRecipient bo = new DEUVRecipient(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(DEUVRecipient bo, DeuvrecipientContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		// The column holds the enum's number, turned back into a constant by from_int.
		bo.setData(TypeOfHealthFundEnum.from_int(c.typeofhealthfund));
		bo.setOidDEUVSender(c.oiddeuvsender);
		// Passing bo as root makes every loaded period refer to this recipient instead of a new
		// instance.
		bo.setPeriods(DEUVRecipientTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oiddeuvrecipient", c.getObjectid()), bo));
	}

	public static void save(DEUVRecipient bo) {
		DeuvrecipientContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// The type is stored as value(); a null type is stored as 0, so it is read back as
		// from_int(0), not null.
		c.typeofhealthfund = bo.getTypeOfHealthFund() == null ? 0 : bo.getTypeOfHealthFund().value();
		c.oiddeuvsender = bo.getOidDEUVSender();
		try {
			// isNew() selects insert, otherwise update; the session's user code is passed as the
			// changing user.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container holds the DAO-assigned values, so a following update starts from
		// the new version.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	/** deletes the object with all its periods */
	public static void delete(DEUVRecipient bo) {
		try {
			// Periods go first; ones still new have no row and are skipped.
			for (DEUVRecipientTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					DEUVRecipientTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static DEUVRecipient[] query(Order[] order, Criterion criterion) {
		DeuvrecipientContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One DEUVRecipient per row in the same order; no rows gives an empty array.
		DEUVRecipient[] result = new DEUVRecipient[rows.length];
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
