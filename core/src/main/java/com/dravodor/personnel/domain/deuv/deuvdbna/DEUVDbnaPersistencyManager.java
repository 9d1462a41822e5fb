/*
 * Translates DEUVDbna name blocks to and from the containers of their DAO. Each public method
 * looks up the DAO bean, wraps any DAO exception through ExceptionMapper and maps fields via fill
 * or fillContainer. Save and delete identify the user by the session's user code, and save copies
 * the stored id, version, last user and timestamp back onto the object.
 */
package com.dravodor.personnel.domain.deuv.deuvdbna;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdbna.DeuvdbnaContainer;
import com.dravodor.personnel.persistency.deuv.deuvdbna.IDeuvdbnaDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDbna objects to rows of DEUVDBNA_T and back.
 */
public class DEUVDbnaPersistencyManager {
	/**
	 * Key names matching the container's lower-case oid fields.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVDSME = "oiddeuvdsme";
	public static final String OIDDEUVDSFZ = "oiddeuvdsfz";

	/**
	 * Fetched from the application context on each call.
	 */
	private static IDeuvdbnaDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbnaDao", IDeuvdbnaDao.class);
	}

	/**
	 * One new DEUVDbna per row, built with the readOnly flag and kept in DAO order. No match
	 * yields an empty array.
	 */
	public static DEUVDbna[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbnaContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDbna[] result = new DEUVDbna[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbnaContainer c = rows[i];
			result[i] = new DEUVDbna(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	/**
	 * Fills the given object from the row with its object id. A missing row throws the
	 * data-not-found exception with that id.
	 */
	public static void load(DEUVDbna o) {
		DeuvdbnaContainer c;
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

	/**
	 * Starts from an initialized container and copies every field of the object into it, so the
	 * stored row's values are not merged in. New objects are inserted and others updated.
	 */
	public static void save(DEUVDbna o) {
		DeuvdbnaContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Takes the stored id, version, last user and timestamp from the DAO's result.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/**
	 * Returns without a DAO call for an unsaved object. Otherwise deletes by object id and the
	 * object's version.
	 */
	public static void delete(DEUVDbna o) {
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
	 * Copies both oid keys, the six name fields and the audit fields. fillContainer is the mirror,
	 * and new columns belong in both.
	 */
	private static void fill(DEUVDbna o, DeuvdbnaContainer c) {
		o.setOidDEUVDsme(c.oiddeuvdsme);
		o.setOidDEUVDsfz(c.oiddeuvdsfz);
		o.setFamilienname(c.familienname);
		o.setVorname(c.vorname);
		o.setVorsatzwort(c.vorsatzwort);
		o.setNamenszusatz(c.namenszusatz);
		o.setTitel(c.titel);
		o.setAenderung(c.aenderung);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbnaContainer c, DEUVDbna o) {
		c.oiddeuvdsme = o.getOidDEUVDsme();
		c.oiddeuvdsfz = o.getOidDEUVDsfz();
		c.familienname = o.getFamilienname();
		c.vorname = o.getVorname();
		c.vorsatzwort = o.getVorsatzwort();
		c.namenszusatz = o.getNamenszusatz();
		c.titel = o.getTitel();
		c.aenderung = o.getAenderung();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
