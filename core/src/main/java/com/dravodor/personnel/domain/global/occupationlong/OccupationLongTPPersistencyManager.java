/*
 * Reads and writes the dated periods of occupations. query turns DAO rows into read-only
 * OccupationLongTP objects. load, save and fill keep one field mapping in both directions: dates
 * are stored as strings through DateMapper.toString and read back with DateMapper.toDate, and
 * objectidroot holds the owning occupation's object id. DAO failures are wrapped by
 * ExceptionMapper, and writes carry the session user's code.
 */
package com.dravodor.personnel.domain.global.occupationlong;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.occupationlongtp.IOccupationlongtpDao;
import com.dravodor.personnel.persistency.global.occupationlongtp.OccupationlongtpContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods (descriptions) of occupations to and from OCCUPATIONLONGTP_T; objectidroot is the occupation. */
public class OccupationLongTPPersistencyManager {

	private static IOccupationlongtpDao dao() {
		return (IOccupationlongtpDao) UtilitiesManager.getApplicationContext().getBean("occupationlongtpDao");
	}

	/** the periods matching the criterion, read-only, each with its occupation */
	public static OccupationLongTP[] queryAll(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/**
	 * Lists one occupation's periods ordered by valid-from, then effective-from. The occupation
	 * itself is handed to every period, so no owner lookup is done per row.
	 */
	static OccupationLongTP[] getOfOccupationLong(OccupationLong occupationLong) {
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("objectidroot", occupationLong.getObjectid()), occupationLong);
	}

	/**
	 * When occupationLong is null, the owner is fetched per row with
	 * OccupationLong.getOccupationLong on the row's objectidroot, so n rows cost n extra lookups.
	 * When an owner is given, all periods share it.
	 */
	private static OccupationLongTP[] query(Order[] order, Criterion criterion, OccupationLong occupationLong) {
		OccupationlongtpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		OccupationLongTP[] result = new OccupationLongTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			OccupationLong owner = occupationLong != null ? occupationLong : OccupationLong.getOccupationLong(rows[i].objectidroot);
			result[i] = new OccupationLongTP(owner, true);
			// fill does not copy the object id, so it is set here before the rest of the row.
			result[i].setObjectid(rows[i].getObjectid());
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	static void load(OccupationLongTP tp) {
		OccupationlongtpContainer c;
		try {
			c = dao().getRowByObjectID(tp.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(tp.getObjectid());
		}
		// The owner always comes from the row's objectidroot, even if the period already had one.
		fill(tp, c, OccupationLong.getOccupationLong(c.objectidroot));
	}

	static void save(OccupationLongTP tp) {
		OccupationlongtpContainer c = dao().getInitializedInstance();
		c.setObjectid(tp.getObjectid());
		c.setObjectTS(tp.getTimestamp());
		c.setLastUserid(tp.getLastuser());
		c.setVersion(tp.getVersion());
		// The period must have its occupation set before saving, because getOccupationLong() is
		// dereferenced here.
		c.objectidroot = tp.getOccupationLong().getObjectid();
		c.effectivefrom = DateMapper.toString(tp.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(tp.getEffectiveUntil());
		c.validfrom = DateMapper.toString(tp.getValidFrom());
		c.validuntil = DateMapper.toString(tp.getValidUntil());
		c.longdescription = tp.getLongDescription();
		try {
			// A new period is inserted and any other is updated; the returned container supplies
			// the id and version copied back below.
			c = tp.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		tp.setLastuser(c.getLastUserid());
		tp.setObjectid(c.getObjectid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
	}

	static void delete(OccupationLongTP tp) {
		try {
			dao().delete(user(), tp.getObjectid(), tp.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(OccupationLongTP tp, OccupationlongtpContainer c, OccupationLong owner) {
		tp.setLastuser(c.getLastUserid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
		tp.setData(owner, DateMapper.toDate(c.effectivefrom), DateMapper.toDate(c.effectiveuntil), DateMapper.toDate(c.validfrom),
				DateMapper.toDate(c.validuntil), c.longdescription);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
