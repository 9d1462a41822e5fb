/*
 * Maps EEDeuvDskkTP periods to and from rows through a DAO fetched from the application context
 * when the class loads. query reads rows, creates one object per row with the readOnly constructor
 * and fills it through the object's setters; save does the reverse into a fresh container, then
 * inserts or updates and copies the stored identity back. Each row's employee is the one passed in
 * or, when none is, is looked up by the row's employee id. Failures inside the DAO calls are
 * rethrown through ExceptionMapper.
 */
package com.dravodor.personnel.domain.employee.deuvdskk;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eedeuvdskktp.EedeuvdskktpContainer;
import com.dravodor.personnel.persistency.employee.eedeuvdskktp.IEedeuvdskktpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEDeuvDskkTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEDeuvDskkTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEedeuvdskktpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eedeuvdskktpDao", IEedeuvdskktpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEDeuvDskkTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// With no employee, fillEEDeuvDskkTP looks up each row's employee separately through
		// IEmployeePersistencyManager.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static EEDeuvDskkTP[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		// The try also covers filling, so a failure in the employee lookup or enum conversion is
		// mapped too.
		try {
			EedeuvdskktpContainer[] containers = dao.getRows(sort, filters);
			EEDeuvDskkTP[] result = new EEDeuvDskkTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEDeuvDskkTP(readOnly);
				fillEEDeuvDskkTP(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEDeuvDskkTP[] queryByEmployee(Employee employee) {
		// The employee is passed on, so rows need no lookup, and objects are read-only exactly
		// when the employee is; two periods with the same valid-from date are ordered by
		// effective-from date.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEDeuvDskkTP x) {
		EedeuvdskktpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Checked outside the try, so the data-not-found exception is thrown unmapped.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fillEEDeuvDskkTP(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEDeuvDskkTP x) {
		// fillContainer runs before the try, so an exception from it is not mapped.
		EedeuvdskktpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Only these four come back from the stored container; the object's values stay as they
		// were set.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEDeuvDskkTP x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts the rows matching the filters without building objects.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEDeuvDskkTP(EEDeuvDskkTP x, EedeuvdskktpContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setEgaalv(c.egaalv);
		x.setEgaeg(c.egaeg);
		x.setEgakv(c.egakv);
		x.setEgarv(c.egarv);
		x.setGaeg(c.gaeg);
		x.setGaegalv(c.gaegalv);
		x.setGaegkv(c.gaegkv);
		x.setGaegrv(c.gaegrv);
		x.setKennzEgaALV(c.kennzegaalv);
		x.setKennzEgaKV(c.kennzegakv);
		x.setKennzEgaRV(c.kennzegarv);
		x.setKennzLfdALV(c.kennzlfdalv);
		x.setKennzLfdKV(c.kennzlfdkv);
		x.setKennzLfdRV(c.kennzlfdrv);
		// Negative means no value, matching the -1 that fillContainer writes for null; any other
		// number goes to from_int, which indexes values() and throws for a number past the last
		// constant.
		x.setKennzglz(c.kennzglz < 0 ? null : KennzGlzEnum.from_int(c.kennzglz));
		x.setKennzrk(c.kennzrk);
		x.setSvtg(c.svtg);
		// Uses the given employee when there is one; otherwise the row's employee id, if any, is
		// looked up, once per row.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EedeuvdskktpContainer c, EEDeuvDskkTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.egaalv = x.getEgaalv();
		c.egaeg = x.getEgaeg();
		c.egakv = x.getEgakv();
		c.egarv = x.getEgarv();
		c.gaeg = x.getGaeg();
		c.gaegalv = x.getGaegalv();
		c.gaegkv = x.getGaegkv();
		c.gaegrv = x.getGaegrv();
		c.kennzegaalv = x.getKennzEgaALV();
		c.kennzegakv = x.getKennzEgaKV();
		c.kennzegarv = x.getKennzEgaRV();
		c.kennzlfdalv = x.getKennzLfdALV();
		c.kennzlfdkv = x.getKennzLfdKV();
		c.kennzlfdrv = x.getKennzLfdRV();
		// Null is stored as -1 so the column always holds a number.
		c.kennzglz = x.getKennzglz() == null ? -1 : x.getKennzglz().value();
		c.kennzrk = x.getKennzrk();
		c.svtg = x.getSvtg();
		// An object without employee is stored with a null employee reference.
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/**
	 * Same as query without an employee, so each row's employee is looked up.
	 */
	public static EEDeuvDskkTP[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		return query(sort, filters, readOnly);
	}
}
