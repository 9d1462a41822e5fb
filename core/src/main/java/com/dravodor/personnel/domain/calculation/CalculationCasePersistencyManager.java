/*
 * Loads, saves and deletes CalculationCase objects through one DAO, which it takes from the
 * application context on first use of the class. load passes the date and status columns to the
 * case as one CalculationCaseData and resolves the employee through the employeePersistencyManager
 * bean. save writes the case's fields into a fresh container and copies the assigned id, version,
 * timestamp and user back.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.calculation.calculationcase.CalculationcaseContainer;
import com.dravodor.personnel.persistency.calculation.calculationcase.ICalculationcaseDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Static gateway between CalculationCase objects and the calculationcase DAO; every DAO failure
 * is rethrown as an application exception.
 */
public class CalculationCasePersistencyManager {

	private static ICalculationcaseDao dao = null;

	static {
		dao = (ICalculationcaseDao) UtilitiesManager.getApplicationContext().getBean("calculationcaseDao");
	}

	public static void load(final CalculationCase cc) {
		CalculationcaseContainer container = null;
		try {
			container = dao.getRowByObjectID(cc.getObjectid());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is a data-not-found error rather than an empty case; the case's own
		// objectid names the row in the exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(cc.getObjectid());
		}
		cc.setLastuser(container.getLastUserid());
		cc.setTimestamp(container.getObjectTS());
		cc.setVersion(container.getVersion());
		cc.setData(new CalculationCaseData(container.effectivefrom, container.validfrom,
				BooleanMapper.toBoolean(container.status), container.statusmessage));
		// A row without an employee oid makes no lookup and leaves the case's employee as it was.
		if (container.oidemployee != null) {
			cc.setEmployee(UtilitiesManager
					.getBean("employeePersistencyManager", IEmployeePersistencyManager.class)
					.getEmployee(container.oidemployee));
		}
	}

	public static void save(final CalculationCase cc) {
		CalculationcaseContainer container = dao.getInitializedInstance();
		container.setObjectid(cc.getObjectid());
		container.setObjectTS(cc.getTimestamp());
		container.setLastUserid(cc.getLastuser());
		container.setVersion(cc.getVersion());
		// A case without an employee is stored with a null oid, which load then skips.
		container.oidemployee = cc.getEmployee() == null ? null : cc.getEmployee().getObjectid();
		container.effectivefrom = cc.getEffectiveFrom();
		container.validfrom = cc.getValidFrom();
		container.status = BooleanMapper.toString(cc.getStatus());
		container.statusmessage = cc.getStatusMessage();
		try {
			if (cc.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the assigned id and the new version keeps the case in step with its stored
		// row for the next update or delete.
		cc.setLastuser(container.getLastUserid());
		cc.setObjectid(container.getObjectid());
		cc.setTimestamp(container.getObjectTS());
		cc.setVersion(container.getVersion());
	}

	public static void delete(final CalculationCase cc) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), cc.getObjectid(), cc.getVersion());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
