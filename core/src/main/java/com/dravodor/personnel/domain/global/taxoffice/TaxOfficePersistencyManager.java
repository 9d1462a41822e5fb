/*
 * Moves TaxOffice objects between the domain and rows of the ITaxofficeDao bean named
 * taxofficeDao. Both toBO and load go through fill, which runs a further
 * TaxOfficeTPPersistencyManager query for the object's periods, ordered by validfrom and then
 * effectivefrom. save writes only the TaxOffice row and copies the stored bookkeeping back, and
 * delete removes the stored periods before the row. DAO failures are rethrown as ExceptionMapper
 * application exceptions.
 */
package com.dravodor.personnel.domain.global.taxoffice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.taxoffice.ITaxofficeDao;
import com.dravodor.personnel.persistency.global.taxoffice.TaxofficeContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps TaxOffice to and from TAXOFFICE_T; its periods are kept by TaxOfficeTPPersistencyManager in TAXOFFICETP_T. */
public class TaxOfficePersistencyManager {

	/**
	 * Fetched from the application context on each call.
	 */
	private static ITaxofficeDao dao() {
		return (ITaxofficeDao) UtilitiesManager.getApplicationContext().getBean("taxofficeDao");
	}

	/** the stored TaxOffice with the given object id, or null when there is none */
	public static TaxOffice getTaxOffice(String objectid) {
		if (objectid == null) {
			return null;
		}
		TaxofficeContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null id or a missing row both give null, unlike load.
		return c == null ? null : toBO(c);
	}

	/** the TaxOffice with the given key, or null */
	public static TaxOffice getTaxOfficeByKey(String key) {
		// The query has no order, so with several rows under one key the result is whichever row
		// the DAO returns first.
		TaxOffice[] found = query(null, Restrictions.eq("taxoffice", key));
		return found.length == 0 ? null : found[0];
	}

	public static void load(TaxOffice bo) {
		TaxofficeContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// An object whose id has no row makes load fail with a data-not-found exception.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	private static TaxOffice toBO(TaxofficeContainer c) {
		TaxOffice bo = new TaxOffice(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(TaxOffice bo, TaxofficeContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.taxoffice);
		// Handing bo in as root ties every period to this instance instead of creating a separate
		// TaxOffice for each period.
		bo.setPeriods(TaxOfficeTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidtaxoffice", c.getObjectid()), bo));
	}

	public static void save(TaxOffice bo) {
		TaxofficeContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.taxoffice = bo.getTaxOffice();
		try {
			// New objects are inserted and others are updated. The returned row then gives the
			// object its stored id, version, timestamp and last user.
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
	public static void delete(TaxOffice bo) {
		try {
			// Unstored periods are skipped, and the stored ones are deleted before the TaxOffice
			// row.
			for (TaxOfficeTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					TaxOfficeTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static TaxOffice[] query(Order[] order, Criterion criterion) {
		TaxofficeContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		TaxOffice[] result = new TaxOffice[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row goes through fill, which adds one period query per row.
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
		// The current session's user code is recorded with every write.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
