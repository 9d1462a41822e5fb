/*
 * Moves State objects between the domain and rows of the IStateDao bean named stateDao. Reading
 * goes through fill, either on a fresh State in toBO or on an existing one in load. fill then
 * queries StateTPPersistencyManager for that State's periods, so each State read takes at least
 * one extra DAO call. save writes only the State row and copies the stored bookkeeping back, and
 * delete removes the stored periods before the row. DAO failures are rethrown as ExceptionMapper
 * application exceptions.
 */
package com.dravodor.personnel.domain.global.state;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.state.IStateDao;
import com.dravodor.personnel.persistency.global.state.StateContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps State to and from STATE_T; its periods are kept by StateTPPersistencyManager in STATETP_T. */
public class StatePersistencyManager {

	/**
	 * The DAO is looked up in the application context on every call and is not held in a field.
	 */
	private static IStateDao dao() {
		return (IStateDao) UtilitiesManager.getApplicationContext().getBean("stateDao");
	}

	/** the stored State with the given object id, or null when there is none */
	public static State getState(String objectid) {
		if (objectid == null) {
			return null;
		}
		StateContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null id or a missing row gives null here, while load throws on a missing row.
		return c == null ? null : toBO(c);
	}

	/** the State with the given key, or null */
	public static State getStateByKey(String key) {
		// No order is given, so when several rows share a key, the one returned is whichever the
		// DAO lists first.
		State[] found = query(null, Restrictions.eq("state", key));
		return found.length == 0 ? null : found[0];
	}

	public static void load(State bo) {
		StateContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// An object whose id has no row is an error here, not a null result.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	private static State toBO(StateContainer c) {
		State bo = new State(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(State bo, StateContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.state);
		// Passing bo as root makes every period point back to this same instance. Ordering by
		// validfrom, then effectivefrom, fixes the array order the history is built from.
		bo.setPeriods(StateTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidstate", c.getObjectid()), bo));
	}

	public static void save(State bo) {
		StateContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.state = bo.getState();
		try {
			// isNew chooses between insert and update. The row the DAO returns is copied back
			// below, so the object carries its stored id, version and timestamp.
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
	public static void delete(State bo) {
		try {
			// Periods that were never stored are skipped, and the stored ones are deleted before
			// the State row.
			for (StateTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					StateTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static State[] query(Order[] order, Criterion criterion) {
		StateContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		State[] result = new State[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each conversion runs fill, so n rows cost n further period queries.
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
		// The current session's user code is passed to every insert, update and delete.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
