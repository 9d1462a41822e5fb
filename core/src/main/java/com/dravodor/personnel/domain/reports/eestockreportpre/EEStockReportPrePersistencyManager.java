/*
 * Maps presets to and from rows through a DAO that is fetched by bean name on each call. Reads go
 * through query or load, and both use fill to copy the bookkeeping fields and resolve the company
 * oid. Save inserts or updates depending on isNew, then copies the stored id, timestamp, version
 * and user back. Any DAO failure is rethrown through ExceptionMapper as an application exception.
 */
package com.dravodor.personnel.domain.reports.eestockreportpre;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.reports.eestockreportpre.IEestockreportpreDao;
import com.dravodor.personnel.persistency.reports.eestockreportpre.EestockreportpreContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the presets of the report "Mitarbeiterbestandsliste" to and from EESTOCKREPORTPRE_T (columns oidpcompany, presetkey, description). */
public class EEStockReportPrePersistencyManager {

	/**
	 * No DAO is kept in this class, so each operation asks the application context again.
	 */
	private static IEestockreportpreDao dao() {
		return (IEestockreportpreDao) UtilitiesManager.getApplicationContext().getBean("eestockreportpreDao");
	}

	/** the presets matching the criterion, in the given order */
	public static EEStockReportPre[] query(Order[] order, Criterion criterion, boolean readOnly) {
		EestockreportpreContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One object per row, in the order the DAO returned; no matching rows give an empty array.
		EEStockReportPre[] result = new EEStockReportPre[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new EEStockReportPre(rows[i].getObjectid(), rows[i].getVersion(), readOnly);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/** the presets of the company, by key */
	public static EEStockReportPre[] getEEStockReportPres(PCompany pCompany) {
		// Sorted ascending by preset key and filtered on the company's oid, so pCompany must not
		// be null; readOnly is passed as false.
		return query(new Order[] { Order.asc("presetkey") }, Restrictions.eq("oidpcompany", pCompany.getObjectid()), false);
	}

	static void load(EEStockReportPre bo) {
		EestockreportpreContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises a data-not-found exception that names the object id, rather than
		// leaving the object empty.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	static void save(EEStockReportPre bo) {
		EestockreportpreContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A preset without a company is stored with a null oidpcompany.
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		c.presetkey = bo.getPresetKey();
		c.description = bo.getDescription();
		try {
			// New objects are inserted and others updated, each under the current session's user
			// code.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The container the DAO returns carries the stored values, which are copied back so the
		// object matches its row.
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	static void delete(EEStockReportPre bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(EEStockReportPre bo, EestockreportpreContainer c) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// Each row with a company oid costs a further PCompany lookup; a null oid gives a null
		// company.
		bo.setData(c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany), c.presetkey, c.description);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
