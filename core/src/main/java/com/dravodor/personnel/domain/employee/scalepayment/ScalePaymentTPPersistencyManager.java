/*
 * Converts scale-payment periods between ScalePaymentTP objects and DAO containers, sending every
 * read and write through the shared static DAO. Queries build a new object per container with
 * fillScalePaymentTP, while save goes the other way with fillContainer and then takes the DAO's
 * generated fields back. On read, reference ids become domain objects, and on write, objects
 * become ids; a null id and a null reference map to each other. Callers that already hold the
 * employee or parent pass it in, so rows reuse it instead of resolving it again.
 */
package com.dravodor.personnel.domain.employee.scalepayment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.persistency.employee.scalepaymenttp.IScalepaymenttpDao;
import com.dravodor.personnel.persistency.employee.scalepaymenttp.ScalepaymenttpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps ScalePaymentTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class ScalePaymentTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IScalepaymenttpDao dao =
		UtilitiesManager.getApplicationContext().getBean("scalepaymenttpDao", IScalepaymenttpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static ScalePaymentTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Passes null employee and parent, so each row resolves both from its own stored ids.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static ScalePaymentTP[] query(Order[] sort, Criterion filters, Employee employee, ScalePayment parent, boolean readOnly) {
		try {
			// Sort and filter go to the DAO unchanged; the row mapping also runs inside the try,
			// so a failure while resolving a cost center, pay scale group or employee also comes
			// out as an application exception.
			ScalepaymenttpContainer[] containers = dao.getRows(sort, filters);
			ScalePaymentTP[] result = new ScalePaymentTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new ScalePaymentTP(readOnly);
				fillScalePaymentTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static ScalePaymentTP[] queryByEmployee(Employee employee) {
		// Sorts by valid begin, with ties broken by effective begin; the rows share the given
		// employee and its read-only flag, and each row's parent is built from its stored id.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one ScalePayment, oldest first. */
	public static ScalePaymentTP[] getHistory(ScalePayment parent) {
		// Filters on the parent's id, not the employee's, so only this ScalePayment's periods come
		// back; each one is linked to this very parent instance and to its employee.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidscalepayment", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(ScalePaymentTP x) {
		ScalepaymenttpContainer container = null;
		try {
			// The object must already carry its id; a null result becomes the not-found exception
			// below rather than going through the generic mapping.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Employee and parent are rebuilt from the row's ids; the object keeps the read-only flag
		// it was created with.
		fillScalePaymentTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(ScalePaymentTP x) {
		// The container is created and filled before the try, so an exception from
		// getInitializedInstance or fillContainer is not converted.
		ScalepaymenttpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew picks insert or update; both are stamped with the current session's user code,
			// so a session must be active.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Taking back the DAO's version means the next save or delete of this object sends the
		// stored version; after an insert the object also holds the id the DAO assigned.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(ScalePaymentTP x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts the rows matching the filter without building any objects; the filter goes to the DAO
	 * as is.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillScalePaymentTP(ScalePaymentTP x, ScalepaymenttpContainer c, Employee employee, ScalePayment parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// Each reference id becomes its domain object only when present; a null id leaves the
		// reference null.
		x.setCostCenter(c.oidcostcenter == null ? null : CostCenter.getCostCenter(c.oidcostcenter));
		x.setCostUnit(c.oidcostunit == null ? null : CostUnit.getCostUnit(c.oidcostunit));
		x.setLastUpgrading(c.lastupgrading);
		x.setNextUpgrading(c.nextupgrading);
		// Only the exact text T reads as true; F, null or any other value gives false.
		x.setNoAutomaticIncrease("T".equals(c.noautomaticincrease));
		x.setPayScaleGroup(c.oidpayscalegroup == null ? null : PayScaleGroup.getPayScaleGroup(c.oidpayscalegroup));
		x.setPayScaleLevel(c.payscalelevel);
		x.setPercentage(c.percentage);
		x.setPerformanceFactor(c.performancefactor);
		// A given parent wins over the row's id; otherwise a ScalePayment is built from the stored
		// id, or null when there is none.
		x.setScalePayment(parent != null ? parent : (c.oidscalepayment == null ? null : new ScalePayment(c.oidscalepayment)));
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(ScalepaymenttpContainer c, ScalePaymentTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.oidcostcenter = x.getCostCenter() == null ? null : x.getCostCenter().getObjectid();
		c.oidcostunit = x.getCostUnit() == null ? null : x.getCostUnit().getObjectid();
		c.lastupgrading = x.getLastUpgrading();
		c.nextupgrading = x.getNextUpgrading();
		// Writes T or F, which fillScalePaymentTP reads back, so a round trip keeps the flag.
		c.noautomaticincrease = x.getNoAutomaticIncrease() ? "T" : "F";
		c.oidpayscalegroup = x.getPayScaleGroup() == null ? null : x.getPayScaleGroup().getObjectid();
		c.payscalelevel = x.getPayScaleLevel();
		c.percentage = x.getPercentage();
		c.performancefactor = x.getPerformanceFactor();
		// References are stored as their object ids, or null for a missing reference, mirroring
		// the reads in fillScalePaymentTP.
		c.oidscalepayment = x.getScalePayment() == null ? null : x.getScalePayment().getObjectid();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
