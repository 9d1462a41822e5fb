/*
 * Stores and reads EmploymentOffice objects through the IEmploymentofficeDao bean, and rethrows
 * DAO failures as application exceptions via ExceptionMapper. Filling an office loads its periods
 * from EmploymentOfficeTPPersistencyManager in validfrom, effectivefrom order, with the office
 * itself as their root. Save writes only the id and bookkeeping columns. Deletion removes the
 * stored periods first and then the office row.
 */
package com.dravodor.personnel.domain.global.employmentoffice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.employmentoffice.IEmploymentofficeDao;
import com.dravodor.personnel.persistency.global.employmentoffice.EmploymentofficeContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps EmploymentOffice to and from EMPLOYMENTOFFICE_T; its periods are kept by EmploymentOfficeTPPersistencyManager in EMPLOYMENTOFFICETP_T. */
public class EmploymentOfficePersistencyManager {

	private static IEmploymentofficeDao dao() {
		return (IEmploymentofficeDao) UtilitiesManager.getApplicationContext().getBean("employmentofficeDao");
	}

	/** the stored EmploymentOffice with the given object id, or null when there is none */
	public static EmploymentOffice getEmploymentOffice(String objectid) {
		// A null id returns null without touching the DAO.
		if (objectid == null) {
			return null;
		}
		EmploymentofficeContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Unlike the DEUVSender lookup, a missing row yields null here, not a data-not-found
		// error; load below still throws for a missing row.
		return c == null ? null : toBO(c);
	}

	public static void load(EmploymentOffice bo) {
		EmploymentofficeContainer c;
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

	private static EmploymentOffice toBO(EmploymentofficeContainer c) {
		EmploymentOffice bo = new EmploymentOffice(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(EmploymentOffice bo, EmploymentofficeContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData();
		// Passing bo as root ties every loaded period to this office instance, not to a new
		// unloaded one.
		bo.setPeriods(EmploymentOfficeTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidemploymentoffice", c.getObjectid()), bo));
	}

	public static void save(EmploymentOffice bo) {
		// Only the object id and bookkeeping columns are set, since the office has no data
		// columns.
		EmploymentofficeContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());

		try {
			// isNew picks insert or update, and the id, version, timestamp and user the DAO
			// returns are copied onto bo.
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
	public static void delete(EmploymentOffice bo) {
		try {
			for (EmploymentOfficeTP each : bo.getHistory().getAll()) {
				// New periods have no row yet and are skipped; stored ones are deleted before the
				// office row.
				if (!each.isNew()) {
					EmploymentOfficeTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static EmploymentOffice[] query(Order[] order, Criterion criterion) {
		EmploymentofficeContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EmploymentOffice[] result = new EmploymentOffice[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// toBO fills each office, which runs one period query per row.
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
