/*
 * A static mapper between DeuvDskk objects and DeuvdskkContainer rows, reached through the
 * deuvdskkDao bean, which is fetched from the application context on every call. query and load
 * copy container fields into objects with fill. save copies the object into a fresh container with
 * fillContainer, inserts or updates it, and writes the stored id, version, user and timestamp
 * back. Every DAO exception is rewrapped as an application exception.
 */
package com.dravodor.personnel.domain.dskk.dskk;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdskk.DeuvdskkContainer;
import com.dravodor.personnel.persistency.deuv.deuvdskk.IDeuvdskkDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DeuvDskk objects to rows of DEUVDSKK_T and back.
 */
public class DeuvDskkPersistencyManager {
	/**
	 * These column names are used in criteria; OIDEMPLOYEE drives the bulk delete by employee.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDEMPLOYEE = "oidemployee";

	private static IDeuvdskkDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdskkDao", IDeuvdskkDao.class);
	}

	/**
	 * Returns one object per row, in the DAO's order, each created with the given readOnly flag.
	 * No matching rows give an empty array.
	 */
	public static DeuvDskk[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdskkContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DeuvDskk[] result = new DeuvDskk[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdskkContainer c = rows[i];
			result[i] = new DeuvDskk(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	public static void load(DeuvDskk o) {
		DeuvdskkContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as a data-not-found exception carrying the object id, instead
		// of leaving the object unfilled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public static void save(DeuvDskk o) {
		DeuvdskkContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update. The container the DAO returns, not the one sent,
			// supplies the values copied back below.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the stored id and version back keeps the object in step with its row, so a later
		// update or delete sends the current version.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/** Deletes all DSKK records of the employee (used when the employee is deleted). */
	public static void delete(String oidEmployee) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), com.dravodor.base.persistency.criterion.Restrictions.eq(OIDEMPLOYEE, oidEmployee));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void delete(DeuvDskk o) {
		// A record that was never saved has no row, so nothing is sent to the DAO.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DeuvDskk o, DeuvdskkContainer c) {
		o.setOidEmployee(c.oidemployee);
		o.setBbnrag(c.bbnrag);
		o.setBbnrab(c.bbnrab);
		o.setGd(c.gd);
		o.setEd(c.ed);
		o.setVsnr(c.vsnr);
		o.setDatensatzId(c.datensatzid);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdskkContainer c, DeuvDskk o) {
		c.oidemployee = o.getOidEmployee();
		c.bbnrag = o.getBbnrag();
		c.bbnrab = o.getBbnrab();
		c.gd = o.getGd();
		c.ed = o.getEd();
		c.vsnr = o.getVsnr();
		c.datensatzid = o.getDatensatzId();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
