/*
 * Moves global social insurance rate records between domain objects and the rows of their DAO,
 * which is looked up by bean name on every call. query and load turn rows into objects through
 * fill. save turns an object into a new container through fillContainer, inserts or updates it
 * under the session's user code, and copies the stored id, version, user and timestamp back.
 * delete removes one row by id and version, and the static delete removes the rows tied to all
 * paid-contribution rows of one employee. DAO failures are rethrown as application exceptions.
 */
package com.dravodor.personnel.domain.employee.paymentofcontributions.percentofglobalsocialinsurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDuesPersistencyManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.persistency.employee.percentofglobalsocialinsurance.IPercentofglobalsocialinsuranceDao;
import com.dravodor.personnel.persistency.employee.percentofglobalsocialinsurance.PercentofglobalsocialinsuranceContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link PercentOfGlobalSocialInsurance} to and from PERCENTOFGLOBALSOCIALINSURANCE_T rows (bean {@code percentOfGlobalSocialInsurancePersistencyManager}).
 */
public class PercentOfGlobalSocialInsurancePersistencyManager {

	/**
	 * No instance is cached, so the bean is fetched again on each call; the static delete fetches
	 * it once for the query and once per deleted row.
	 */
	private IPercentofglobalsocialinsuranceDao getDao() {
		return UtilitiesManager.getBean("percentofglobalsocialinsuranceDao", IPercentofglobalsocialinsuranceDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public PercentOfGlobalSocialInsurance[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			PercentofglobalsocialinsuranceContainer[] containers = getDao().getRows(sort, filters);
			PercentOfGlobalSocialInsurance[] result = new PercentOfGlobalSocialInsurance[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object gets the caller's readOnly flag before fill sets its fields; a
				// RuntimeException thrown by fill is wrapped by the catch below as well.
				result[i] = new PercentOfGlobalSocialInsurance(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(PercentOfGlobalSocialInsurance bo) {
		PercentofglobalsocialinsuranceContainer container;
		try {
			// Only the object id is read from bo; fill later overwrites all of its mapped fields,
			// the bookkeeping ones included.
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The not-found exception is thrown outside the try, so it reaches the caller as it is
		// instead of being wrapped as an application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(PercentOfGlobalSocialInsurance bo) {
		// Building and filling the container happen before the try, so failures there are not
		// wrapped; fillContainer reads every field through getters that call requireLoaded first.
		PercentofglobalsocialinsuranceContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update; the container the DAO returns replaces the one sent,
			// and its values are copied to bo below so that a later update or delete works with
			// the stored version.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(PercentOfGlobalSocialInsurance bo) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(PercentOfGlobalSocialInsurance bo, PercentofglobalsocialinsuranceContainer c) {
		// A stored reference that StringMapper.isNullString accepts gives null; any other becomes
		// an InsuranceDues built from that id with version 0.
		bo.setInsuranceDues(StringMapper.isNullString(c.oidinsurancedues) ? null : new com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues(c.oidinsurancedues, 0));
		bo.setValidFrom(c.validfrom);
		bo.setPercentHI5000(c.percenthi5000);
		bo.setPercentHI6000(c.percenthi6000);
		bo.setPercentPI0500(c.percentpi0500);
		bo.setPercentPI(c.percentpi);
		bo.setPercentPIaddOn(c.percentpiaddon);
		bo.setPercentUI(c.percentui);
		bo.setPercentNI(c.percentni);
		bo.setPercentNIaddOn(c.percentniaddon);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(PercentofglobalsocialinsuranceContainer c, PercentOfGlobalSocialInsurance bo) {
		// PersistentObjectUtils.getObjectidForContainer turns the InsuranceDues reference into the
		// id kept in the row.
		c.oidinsurancedues = PersistentObjectUtils.getObjectidForContainer(bo.getInsuranceDues());
		c.validfrom = bo.getValidFrom();
		c.percenthi5000 = bo.getPercentHI5000();
		c.percenthi6000 = bo.getPercentHI6000();
		c.percentpi0500 = bo.getPercentPI0500();
		c.percentpi = bo.getPercentPI();
		c.percentpiaddon = bo.getPercentPIaddOn();
		c.percentui = bo.getPercentUI();
		c.percentni = bo.getPercentNI();
		c.percentniaddon = bo.getPercentNIaddOn();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}

	/** Deletes the rates of every paid-contribution row of the employee with the given object id. */
	public static void delete(String oidEmployee) {
		// A static method has no instance, so the manager bean is looked up by name to reach the
		// private getDao.
		PercentOfGlobalSocialInsurancePersistencyManager pm = UtilitiesManager.getBean("percentOfGlobalSocialInsurancePersistencyManager", PercentOfGlobalSocialInsurancePersistencyManager.class);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// Rows are picked when their insurance dues id is among the employee's dues ids, and
			// they are read unsorted. Each row is deleted with its own version under the session's
			// user code, and a failure on any row ends the loop and is rethrown wrapped.
			for (PercentofglobalsocialinsuranceContainer row : pm.getDao().getRows(null, Restrictions.in("oidinsurancedues",
					(Object[]) InsuranceDuesPersistencyManager.getObjectidsOfEmployee(oidEmployee)))) {
				pm.getDao().delete(user, row.getObjectid(), row.getVersion());
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
