/*
 * Reads accident insurance carried-forward rows through the cfofsystemaiDao bean and turns each
 * row into an EECarriedForwardSystemAI, keeping the DAO's order. Sort and filter pass straight to
 * the DAO, and any exception there is rethrown as the one ExceptionMapper.makeApplicationException
 * builds.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.accidentinsurancefund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.persistency.employee.cfofsystemai.CfofsystemaiContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemai.ICfofsystemaiDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the carried-forward accident insurance periods (table CFOFSYSTEMAI_T). */
public class EECarriedForwardSystemAIPersistencyManager {

	/**
	 * The bean is looked up on every call, not kept in a field.
	 */
	private static ICfofsystemaiDao getDao() {
		return UtilitiesManager.getBean("cfofsystemaiDao", ICfofsystemaiDao.class);
	}

	public static EECarriedForwardSystemAI[] query(Order[] sort, Criterion filter) {
		CfofsystemaiContainer[] rows;
		try {
			rows = getDao().getRows(sort, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EECarriedForwardSystemAI[] result = new EECarriedForwardSystemAI[rows.length];
		for (int i = 0; i < rows.length; i++) {
			CfofsystemaiContainer c = rows[i];
			// The constructor order is employee, company, insurance number, surname, first name,
			// from, until; swapping two Strings here would still compile.
			result[i] = new EECarriedForwardSystemAI(c.oidemployee, c.oidpcompany, c.insuranceno, c.surname, c.firstname,
					c.validfrom, c.validuntil);
		}
		return result;
	}
}
