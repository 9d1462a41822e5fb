/*
 * Moves lump-sum tax rate records between PercentOfTax objects and the rows of their DAO, looked
 * up by bean name on each call. fill copies a row into an object for query and load. fillContainer
 * copies an object into a new container for save, which inserts or updates it under the session
 * user's code and copies the stored id, version, user and timestamp back. The static delete
 * removes the rows of all the paid-contribution rows of one employee. DAO failures are wrapped as
 * application exceptions.
 */
package com.dravodor.personnel.domain.employee.paymentofcontributions.percentoftax;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDuesPersistencyManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.persistency.employee.percentoftax.IPercentoftaxDao;
import com.dravodor.personnel.persistency.employee.percentoftax.PercentoftaxContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link PercentOfTax} to and from PERCENTOFTAX_T rows (bean {@code percentOfTaxPersistencyManager}).
 */
public class PercentOfTaxPersistencyManager {

	/**
	 * The bean is fetched anew on every call.
	 */
	private IPercentoftaxDao getDao() {
		return UtilitiesManager.getBean("percentoftaxDao", IPercentoftaxDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public PercentOfTax[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			PercentoftaxContainer[] containers = getDao().getRows(sort, filters);
			PercentOfTax[] result = new PercentOfTax[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object gets the caller's readOnly flag before fill; exceptions from fill
				// are wrapped too.
				result[i] = new PercentOfTax(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(PercentOfTax bo) {
		PercentoftaxContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The not-found exception is raised after the try, so it is not wrapped.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(PercentOfTax bo) {
		// A failure in these two steps escapes unwrapped, since they run before the try.
		PercentoftaxContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// The DAO's returned container supplies the id, version, user and timestamp that are
			// copied into bo below.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(PercentOfTax bo) {
		try {
			// bo's current version goes with the id; query, load and save set it from the row.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(PercentOfTax bo, PercentoftaxContainer c) {
		// A null reference as judged by StringMapper.isNullString gives no InsuranceDues; any
		// other gives one built from that id with version 0.
		bo.setInsuranceDues(StringMapper.isNullString(c.oidinsurancedues) ? null : new com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues(c.oidinsurancedues, 0));
		bo.setValidFrom(c.validfrom);
		bo.setPercentST(c.percentst);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(PercentoftaxContainer c, PercentOfTax bo) {
		// The InsuranceDues reference is reduced to its id by
		// PersistentObjectUtils.getObjectidForContainer.
		c.oidinsurancedues = PersistentObjectUtils.getObjectidForContainer(bo.getInsuranceDues());
		c.validfrom = bo.getValidFrom();
		c.percentst = bo.getPercentST();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}

	/** Deletes the rates of every paid-contribution row of the employee with the given object id. */
	public static void delete(String oidEmployee) {
		// The private getDao is reached through the manager bean looked up by name.
		PercentOfTaxPersistencyManager pm = UtilitiesManager.getBean("percentOfTaxPersistencyManager", PercentOfTaxPersistencyManager.class);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// The rows come unsorted, limited to the employee's dues ids. Each is deleted with its
			// own version, and the first failure ends the loop and is rethrown wrapped.
			for (PercentoftaxContainer row : pm.getDao().getRows(null, Restrictions.in("oidinsurancedues",
					(Object[]) InsuranceDuesPersistencyManager.getObjectidsOfEmployee(oidEmployee)))) {
				pm.getDao().delete(user, row.getObjectid(), row.getVersion());
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
