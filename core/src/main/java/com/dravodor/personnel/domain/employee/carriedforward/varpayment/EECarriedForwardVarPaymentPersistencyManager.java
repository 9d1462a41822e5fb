/*
 * Reads an employee's carried-forward variable payments and turns each row into an
 * EECarriedForwardVarPayment, ordered by valid-from date. Both lookups end in query and differ
 * only in the filter: all rows of the employee, or just the rows whose period overlaps a
 * from-until range.
 */
package com.dravodor.personnel.domain.employee.carriedforward.varpayment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.cfofvarpayment.CfofvarpaymentContainer;
import com.dravodor.personnel.persistency.employee.cfofvarpayment.ICfofvarpaymentDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/** Reads the carried-forward variable payments (table CFOFVARPAYMENT_T). */
public class EECarriedForwardVarPaymentPersistencyManager {

	private static ICfofvarpaymentDao getDao() {
		return UtilitiesManager.getBean("cfofvarpaymentDao", ICfofvarpaymentDao.class);
	}

	/** All payments of the employee, ordered by valid-from date. */
	public static EECarriedForwardVarPayment[] getEECarriedForwardVarPayment(Employee employee) {
		return query(Restrictions.eq("oidemployee", employee.getObjectid()));
	}

	static EECarriedForwardVarPayment[] getEECarriedForwardVarPayments(Employee employee, Date from, Date until) {
		// Overlap test with both ends inclusive: a row matches when it starts no later than until
		// and ends no earlier than from, so a payment whose valid-until equals from is still
		// included. The dates are compared in the string form produced by DateMapper.toString.
		return query(Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidemployee", employee.getObjectid()),
				Restrictions.le("validfrom", DateMapper.toString(until)),
				Restrictions.ge("validuntil", DateMapper.toString(from)) }));
	}

	private static EECarriedForwardVarPayment[] query(Criterion filter) {
		CfofvarpaymentContainer[] rows;
		try {
			rows = getDao().getRows(new Order[] { Order.asc("validfrom") }, filter);
		} catch (Exception e) {
			// Only the DAO call is wrapped, so only its failures become application exceptions;
			// the mapping loop below runs outside the try.
			throw ExceptionMapper.makeApplicationException(e);
		}
		EECarriedForwardVarPayment[] result = new EECarriedForwardVarPayment[rows.length];
		for (int i = 0; i < rows.length; i++) {
			CfofvarpaymentContainer c = rows[i];
			result[i] = new EECarriedForwardVarPayment(c.validfrom, c.validuntil, c.valuetype, c.amount, c.quantity);
		}
		return result;
	}
}
