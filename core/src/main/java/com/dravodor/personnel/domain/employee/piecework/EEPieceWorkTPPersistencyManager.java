/*
 * Converts between EEPieceWorkTP objects and EepieceworktpContainer rows of a DAO bean. Every
 * public query funnels into one private query that takes the DAO as an argument, so the default
 * bean and the one used by queryAll share the same mapping. fillEEPieceWorkTP and fillContainer
 * mirror each other field by field. References to cost center, cost unit, parent and employee are
 * stored as object ids and looked up again on read, unless the caller hands in the employee or
 * parent. save and delete pass the session user code to the DAO, and save copies id, version, user
 * and timestamp back onto the object.
 */
package com.dravodor.personnel.domain.employee.piecework;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eepieceworktp.EepieceworktpContainer;
import com.dravodor.personnel.persistency.employee.eepieceworktp.IEepieceworktpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEPieceWorkTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEPieceWorkTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEepieceworktpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eepieceworktpDao", IEepieceworktpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEPieceWorkTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Null employee and parent make each row look up its own employee and parent by id.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEPieceWorkTP[] query(Order[] sort, Criterion filters, Employee employee, EEPieceWork parent, boolean readOnly) {
		// Uses the class-level DAO; queryAll reaches the same code with another bean.
		return query(dao, sort, filters, employee, parent, readOnly);
	}

	private static EEPieceWorkTP[] query(IEepieceworktpDao dao, Order[] sort, Criterion filters, Employee employee, EEPieceWork parent,
			boolean readOnly) {
		try {
			// Fetching the rows and filling each object share one try, so a lookup that fails
			// while filling is also rethrown as an application exception.
			EepieceworktpContainer[] containers = dao.getRows(sort, filters);
			EEPieceWorkTP[] result = new EEPieceWorkTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEPieceWorkTP(readOnly);
				fillEEPieceWorkTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEPieceWorkTP[] queryByEmployee(Employee employee) {
		// Sorts by validfrom, with ties broken by effectivefrom. The employee is handed in so rows
		// skip their employee lookup, and readOnly follows the employee.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEPieceWork, oldest first. */
	public static EEPieceWorkTP[] getHistory(EEPieceWork parent) {
		// The parent and its employee are handed in, so no row reloads them.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideepiecework", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEPieceWorkTP x) {
		EepieceworktpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The null check sits outside the try, so the catch does not rewrap the data-not-found
		// exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// With null employee and parent, both are resolved from the row's ids.
		fillEEPieceWorkTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEPieceWorkTP x) {
		// Every column, including id and version, is taken from the object into a freshly
		// initialized container.
		EepieceworktpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew alone picks insert or update; either call returns the container as the DAO
			// stored it.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// These values come from the container the DAO returned, so a later save or delete of this
		// object uses the stored id and version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEPieceWorkTP x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts matching rows without building objects.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEPieceWorkTP(EEPieceWorkTP x, EepieceworktpContainer c, Employee employee, EEPieceWork parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setBookingDate(c.bookingdate);
		// Each non-null id costs one lookup; a null id leaves the reference null.
		x.setCostCenter(c.oidcostcenter == null ? null : CostCenter.getCostCenter(c.oidcostcenter));
		x.setCostUnit(c.oidcostunit == null ? null : CostUnit.getCostUnit(c.oidcostunit));
		x.setDocumentDate(c.documentdate);
		x.setDocumentNumber(c.documentnumber);
		// A handed-in parent or employee wins over the row's id; for example, when a parent is
		// given, oideepiecework is ignored.
		x.setEEPieceWork(parent != null ? parent : (c.oideepiecework == null ? null : EEPieceWork.getEEPieceWork(c.oideepiecework)));
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setFactor1(c.factor1);
		x.setFactor2(c.factor2);
		x.setOrderNumber(c.ordernumber);
		x.setPartNumber(c.partnumber);
		x.setPercentage(c.percentage);
		x.setPerformanceFactor(c.performancefactor);
		x.setRateOfLaborUtilisation(c.rateoflaborutilisation);
		x.setResult(c.result);
		x.setSetupTimeAndUnit(c.setuptimeandunit);
		x.setStageNumber(c.stagenumber);
		x.setTargetOfTimeAndUnit(c.targetoftimeandunit);
		x.setTotalTarget(c.totaltarget);
		x.setYield(c.yield);
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * Inverse of fillEEPieceWorkTP: a null reference becomes a null id.
	 */
	private static void fillContainer(EepieceworktpContainer c, EEPieceWorkTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.bookingdate = x.getBookingDate();
		c.oidcostcenter = x.getCostCenter() == null ? null : x.getCostCenter().getObjectid();
		c.oidcostunit = x.getCostUnit() == null ? null : x.getCostUnit().getObjectid();
		c.documentdate = x.getDocumentDate();
		c.documentnumber = x.getDocumentNumber();
		c.oideepiecework = x.getEEPieceWork() == null ? null : x.getEEPieceWork().getObjectid();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.factor1 = x.getFactor1();
		c.factor2 = x.getFactor2();
		c.ordernumber = x.getOrderNumber();
		c.partnumber = x.getPartNumber();
		c.percentage = x.getPercentage();
		c.performancefactor = x.getPerformanceFactor();
		c.rateoflaborutilisation = x.getRateOfLaborUtilisation();
		c.result = x.getResult();
		c.setuptimeandunit = x.getSetupTimeAndUnit();
		c.stagenumber = x.getStageNumber();
		c.targetoftimeandunit = x.getTargetOfTimeAndUnit();
		c.totaltarget = x.getTotalTarget();
		c.yield = x.getYield();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/**
	 * Same result as getHistory.
	 */
	public static EEPieceWorkTP[] getEEPieceWorkHistory(EEPieceWork parent) {
		return getHistory(parent);
	}

	/**
	 * The employee is taken from the parent, which must not be null.
	 */
	public static EEPieceWorkTP[] query(Order[] sort, Criterion filters, EEPieceWork parent, boolean readOnly) {
		return query(sort, filters, parent.getEmployee(), parent, readOnly);
	}

	/** As query, over the view EEPIECEWORKALL_V that the given SQL of EEPieceWork.getActiveEEPieceWorks names. */
	public static EEPieceWorkTP[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		// The bean is looked up on every call, unlike the static dao; employee and parent are
		// resolved from each row.
		IEepieceworktpDao allDao = UtilitiesManager.getApplicationContext().getBean("eepieceworkallDao",
				IEepieceworktpDao.class);
		return query(allDao, sort, filters, null, null, readOnly);
	}
}
