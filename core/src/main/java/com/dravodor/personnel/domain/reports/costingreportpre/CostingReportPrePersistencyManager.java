package com.dravodor.personnel.domain.reports.costingreportpre;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.report.costingreportpre.CostingreportpreContainer;
import com.dravodor.personnel.persistency.report.costingreportpre.ICostingreportpreDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the costing report presets from COSTINGREPORTPRE_T (bean costingreportpreDao, shared with the costing report). */
public class CostingReportPrePersistencyManager {

	private static ICostingreportpreDao dao() {
		// The DAO is looked up in the application context on every call.
		return (ICostingreportpreDao) UtilitiesManager.getApplicationContext().getBean("costingreportpreDao");
	}

	/** the presets matching the criterion, in the given order */
	public static CostingReportPre[] query(Order[] order, Criterion criterion, boolean readOnly) {
		CostingreportpreContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			// Any DAO failure becomes an application exception; no rows are returned partially.
			throw ExceptionMapper.makeApplicationException(e);
		}
		CostingReportPre[] result = new CostingReportPre[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new CostingReportPre(rows[i].getObjectid(), rows[i].getVersion(), readOnly);
			result[i].setData(rows[i].reportname);
		}
		return result;
	}

	/** the presets available to the company: all stored ones (the table has no company column), by name */
	public static CostingReportPre[] getCostingReportPre(PCompany pCompany) {
		// pCompany is not used, and the null criterion selects every row.
		return query(new Order[] { Order.asc("reportname") }, null, false);
	}

	static void load(CostingReportPre bo) {
		CostingreportpreContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A row that no longer exists is reported as data not found rather than leaving the object
		// unfilled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The version and the name are refreshed together from the same row.
		bo.setVersion(c.getVersion());
		bo.setData(c.reportname);
	}
}
