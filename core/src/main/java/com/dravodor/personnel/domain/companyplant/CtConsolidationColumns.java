/*
 * Keeps the lump-sum taxations of a settings row as rows of the ctconsolidationDao bean: read
 * loads them ordered by object id and turns each into a CtConsolidation, write deletes all rows of
 * the settings and inserts one per entry. Any failure of the DAO is rethrown as an application
 * exception built by ExceptionMapper.
 */
package com.dravodor.personnel.domain.companyplant;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.lumpsumitax.LumpSumIncomeTax;
import com.dravodor.personnel.persistency.companyplant.ctconsolidation.CtconsolidationContainer;
import com.dravodor.personnel.persistency.companyplant.ctconsolidation.ICtconsolidationDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads and writes the lump-sum taxations of a company or plant settings row (CTCONSOLIDATION_T). */
public final class CtConsolidationColumns {

	private CtConsolidationColumns() {
	}

	/**
	 * The bean is looked up again on every call; write calls it once for the query and once per
	 * delete, insert and new instance.
	 */
	private static ICtconsolidationDao dao() {
		return (ICtconsolidationDao) UtilitiesManager.getApplicationContext().getBean("ctconsolidationDao");
	}

	/** the entries of the settings row, in the order they were stored */
	public static CtConsolidation[] read(String oidSettings) {
		CtconsolidationContainer[] rows;
		try {
			rows = dao().getRows(new Order[] { Order.asc("objectid") }, Restrictions.eq("oidsettings", oidSettings));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CtConsolidation[] result = new CtConsolidation[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A negative mode column means none was stored: write puts -1 for a null procedure,
			// and read turns it back into null.
			result[i] = new CtConsolidation(LumpSumIncomeTax.getLumpSumIncomeTax(rows[i].oidlumpsumincometax),
					rows[i].modeofprocedure < 0 ? null : ModeOfProcedureEnum.from_int(rows[i].modeofprocedure));
		}
		return result;
	}

	/** replaces the entries of the settings row by the given ones */
	public static void write(String user, String oidSettings, CtConsolidation[] entries) {
		try {
			for (CtconsolidationContainer old : dao().getRows(null, Restrictions.eq("oidsettings", oidSettings))) {
				dao().delete(user, old.getObjectid(), old.getVersion());
			}
			// A null array counts as empty: the old rows are still deleted and none are inserted.
			for (CtConsolidation each : entries == null ? new CtConsolidation[0] : entries) {
				CtconsolidationContainer c = dao().getInitializedInstance();
				c.oidsettings = oidSettings;
				c.oidlumpsumincometax = each.getLumpSumIncomeTax() == null ? null : each.getLumpSumIncomeTax().getObjectid();
				c.modeofprocedure = each.getModeOfProcedureEnum() == null ? -1 : each.getModeOfProcedureEnum().value();
				dao().insert(user, c);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
