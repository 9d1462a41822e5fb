/*
 * Converts between AccidentInsuranceFund objects and DAO container rows, with the DAO looked up by
 * bean name on each call. Reads go through toBO or fill, which copy the bookkeeping fields and the
 * key, then load the fund's periods with this object as their root. Writes copy the object into a
 * fresh container, then insert or update depending on isNew. Afterwards they copy the returned id,
 * version, timestamp and user back. DAO errors are rethrown as application exceptions.
 */
package com.dravodor.personnel.domain.global.accidentinsurancefund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.accidentinsurancefund.IAccidentinsurancefundDao;
import com.dravodor.personnel.persistency.global.accidentinsurancefund.AccidentinsurancefundContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps AccidentInsuranceFund to and from ACCIDENTINSURANCEFUND_T; its periods are kept by AccidentInsuranceFundTPPersistencyManager in ACCIDENTINSURANCEFUNDTP_T. */
public class AccidentInsuranceFundPersistencyManager {

	private static IAccidentinsurancefundDao dao() {
		return (IAccidentinsurancefundDao) UtilitiesManager.getApplicationContext().getBean("accidentinsurancefundDao");
	}

	/** the stored AccidentInsuranceFund with the given object id, or null when there is none */
	public static AccidentInsuranceFund getAccidentInsuranceFund(String objectid) {
		// A null id returns null without touching the DAO.
		if (objectid == null) {
			return null;
		}
		AccidentinsurancefundContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row yields null here, whereas load throws a not-found exception for the same
		// case.
		return c == null ? null : toBO(c);
	}

	/** the AccidentInsuranceFund with the given key, or null */
	public static AccidentInsuranceFund getAccidentInsuranceFundByKey(String key) {
		// Takes the first of the matching rows with no order given, so if several rows share the
		// key, which one comes back depends on the DAO.
		AccidentInsuranceFund[] found = query(null, Restrictions.eq("accidentinsurancefundkey", key));
		return found.length == 0 ? null : found[0];
	}

	public static void load(AccidentInsuranceFund bo) {
		AccidentinsurancefundContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			// For an object that already exists, a vanished row is an error, not a null.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	private static AccidentInsuranceFund toBO(AccidentinsurancefundContainer c) {
		AccidentInsuranceFund bo = new AccidentInsuranceFund(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(AccidentInsuranceFund bo, AccidentinsurancefundContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.accidentinsurancefundkey);
		// Periods come sorted by valid-from, then effective-from, and receive bo as their root
		// instead of each getting a separate fund object.
		bo.setPeriods(AccidentInsuranceFundTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidaccidentinsurancefund", c.getObjectid()), bo));
	}

	public static void save(AccidentInsuranceFund bo) {
		AccidentinsurancefundContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.accidentinsurancefundkey = bo.getAccidentInsuranceFundKey();
		try {
			// isNew chooses insert or update; both return the stored container, whose values are
			// copied back below so the next update or delete uses the current id and version.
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
	public static void delete(AccidentInsuranceFund bo) {
		try {
			// Periods not yet stored have no row and are skipped; stored ones are deleted before
			// the fund row itself.
			for (AccidentInsuranceFundTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					AccidentInsuranceFundTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static AccidentInsuranceFund[] query(Order[] order, Criterion criterion) {
		AccidentinsurancefundContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AccidentInsuranceFund[] result = new AccidentInsuranceFund[rows.length];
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
