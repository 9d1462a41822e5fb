/*
 * Copies DEUVDbgb birth-data blocks to and from DAO containers for query, load, save and delete.
 * Each public method obtains the DAO bean, wraps DAO failures through ExceptionMapper and maps
 * fields with the private fill or fillContainer. Save picks insert or update by isNew and then
 * writes the stored id, version, last user and timestamp back onto the object.
 */
package com.dravodor.personnel.domain.deuv.deuvdbgb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdbgb.DeuvdbgbContainer;
import com.dravodor.personnel.persistency.deuv.deuvdbgb.IDeuvdbgbDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDbgb objects to rows of DEUVDBGB_T and back.
 */
public class DEUVDbgbPersistencyManager {
	/**
	 * Key names spelled like the lower-case oid fields the container exposes.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVDSME = "oiddeuvdsme";
	public static final String OIDDEUVDSFZ = "oiddeuvdsfz";

	/**
	 * Resolved from the application context on each call, not held in a field.
	 */
	private static IDeuvdbgbDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbgbDao", IDeuvdbgbDao.class);
	}

	/**
	 * Each row becomes a new DEUVDbgb carrying the readOnly flag, kept in DAO order. No rows give
	 * an empty array.
	 */
	public static DEUVDbgb[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbgbContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDbgb[] result = new DEUVDbgb[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbgbContainer c = rows[i];
			result[i] = new DEUVDbgb(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	/**
	 * Overwrites the object's fields from the row with its object id. A missing row raises the
	 * data-not-found exception with that id.
	 */
	public static void load(DEUVDbgb o) {
		DeuvdbgbContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public static void save(DEUVDbgb o) {
		// The container starts initialized and is then filled from every field of the object,
		// including version and timestamp, so nothing from the stored row is kept.
		DeuvdbgbContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// The session user code is read inside the try, so a failure here is wrapped like a
			// DAO failure.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container carries the values the DAO stored, and they replace the object's
		// audit fields.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/**
	 * Unsaved objects return at once without a DAO call. Stored ones are deleted by object id and
	 * the version the object holds.
	 */
	public static void delete(DEUVDbgb o) {
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies both oid keys, the seven birth fields and the four audit fields. fillContainer
	 * mirrors this list field for field.
	 */
	private static void fill(DEUVDbgb o, DeuvdbgbContainer c) {
		o.setOidDEUVDsme(c.oiddeuvdsme);
		o.setOidDEUVDsfz(c.oiddeuvdsfz);
		o.setGebname(c.gebname);
		o.setGebvorsatzwort(c.gebvorsatzwort);
		o.setGebnamenszusatz(c.gebnamenszusatz);
		o.setGebdatum(c.gebdatum);
		o.setGeschlecht(c.geschlecht);
		o.setGebort(c.gebort);
		o.setGebland(c.gebland);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbgbContainer c, DEUVDbgb o) {
		c.oiddeuvdsme = o.getOidDEUVDsme();
		c.oiddeuvdsfz = o.getOidDEUVDsfz();
		c.gebname = o.getGebname();
		c.gebvorsatzwort = o.getGebvorsatzwort();
		c.gebnamenszusatz = o.getGebnamenszusatz();
		c.gebdatum = o.getGebdatum();
		c.geschlecht = o.getGeschlecht();
		c.gebort = o.getGebort();
		c.gebland = o.getGebland();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
