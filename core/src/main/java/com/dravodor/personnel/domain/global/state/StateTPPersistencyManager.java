/*
 * Converts rows of the IStatetpDao bean into StateTP objects and back. Each read attaches the
 * period to an owner: the caller's root when one is given, otherwise a new State built from the
 * row's oidstate. The eueeacountryofbirth flag is stored as the text T or F and reads back as true
 * only for T. save inserts or updates the row and copies the stored bookkeeping back onto the
 * object.
 */
package com.dravodor.personnel.domain.global.state;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.statetp.IStatetpDao;
import com.dravodor.personnel.persistency.global.statetp.StatetpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of State (StateTP) to and from STATETP_T. */
public class StateTPPersistencyManager {

	private static IStatetpDao dao() {
		return (IStatetpDao) UtilitiesManager.getApplicationContext().getBean("statetpDao");
	}

	/** the periods matching the criterion, each tied to its own State (loaded on access) */
	public static StateTP[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the State they belong to */
	static StateTP[] query(Order[] order, Criterion criterion, State root) {
		StatetpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		StateTP[] result = new StateTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new StateTP(rows[i].getObjectid(), rows[i].getVersion());
			// Without a root, two periods of the same State get two separate State instances. A
			// null oidstate leaves the period without an owner.
			fill(result[i], rows[i], root != null ? root : rows[i].oidstate == null ? null : new State(rows[i].oidstate));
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

	public static void load(StateTP bo) {
		StatetpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A new State is built from the owner id every time, even if one for that id already
		// exists in memory.
		fill(bo, c, c.oidstate == null ? null : new State(c.oidstate));
	}

	private static void fill(StateTP bo, StatetpContainer c, State root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		// Any stored value other than T, including null, reads as false; for example, F gives
		// false.
		bo.setData(root, c.longdescription, c.nationality, "T".equals(c.eueeacountryofbirth), c.statetag);
	}

	public static void save(StateTP bo) {
		StatetpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without a State is stored with a null oidstate.
		c.oidstate = bo.getState() == null ? null : bo.getState().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.longdescription = bo.getLongDescription();
		c.nationality = bo.getNationality();
		// Writes T for true and F for false, the pair that fill reads back.
		c.eueeacountryofbirth = bo.getEuEeaCountryOfBirth() ? "T" : "F";
		c.statetag = bo.getStateTag();
		try {
			// isNew decides between insert and update. The DAO's returned row supplies the id,
			// version and timestamp copied back below.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(StateTP bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
