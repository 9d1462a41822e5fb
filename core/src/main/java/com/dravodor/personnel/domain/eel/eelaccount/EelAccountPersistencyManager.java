/*
 * Converts EelAccount objects to and from DAO containers. query and load read rows and copy them
 * into accounts through fill. save copies an account into a fresh container through fillContainer
 * and writes it as an insert or an update. The two delete methods remove rows. The DAO is looked
 * up as a bean on every call. DAO runtime failures are rethrown through ExceptionMapper as
 * application exceptions. Object id, version, last user and timestamp are copied in both
 * directions.
 */
package com.dravodor.personnel.domain.eel.eelaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.persistency.eel.eelaccount.EelaccountContainer;
import com.dravodor.personnel.persistency.eel.eelaccount.IEelaccountDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps {@link EelAccount} to and from EELACCOUNT_T rows (bean {@code eelAccountPersistencyManager});
 * the account's record (EelDslw) keeps its own row and is loaded by the account.
 */
public class EelAccountPersistencyManager implements IEelAccountPersistencyManager {

	/**
	 * The DAO is fetched from the bean registry each time rather than kept in a field, so the
	 * manager holds no state of its own.
	 */
	private IEelaccountDao getDao() {
		return UtilitiesManager.getBean("eelaccountDao", IEelaccountDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public EelAccount[] query(final Order[] orders, final Criterion criterion, final boolean readOnly) {
		try {
			final EelaccountContainer[] containers = getDao().getRows(orders, criterion);
			final EelAccount[] result = new EelAccount[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each account starts without an employee; fill then sets the employee from the
				// row's employee id, or null when that id is a null string.
				result[i] = new EelAccount((Employee) null, readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (final RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(final EelAccount bo) {
		final EelaccountContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (final RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data-not-found for the requested id, distinct from DAO
		// failures, which the catch above maps to application exceptions.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(final EelAccount bo) {
		// The container is filled outside the try, so an exception from fillContainer is not
		// passed through the mapper.
		EelaccountContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			final String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew chooses insert or update. The DAO returns the stored container, and its id,
			// version, last user and timestamp are copied back, so a later save or delete sends
			// the new version.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (final RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(final EelAccount bo) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (final RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void delete(final String oidEmployee) {
		// Reads the employee's accounts read-only and deletes them one at a time. Each delete is a
		// separate DAO call, so a failure stops the loop after the earlier deletes have run.
		for (final EelAccount each : query(null, Restrictions.eq("oidemployee", oidEmployee), true)) {
			delete(each);
		}
	}

	private void fill(final EelAccount bo, final EelaccountContainer c) {
		bo.setEmployee(StringMapper.isNullString(c.oidemployee) ? null
				: UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class).getEmployee(c.oidemployee));
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setCreatedOn(c.createdon);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setReasonOfDelivery(c.reasonofdelivery);
		// The stored flag goes through BooleanMapper here and in fillContainer, so both directions
		// use the same encoding.
		bo.setTransmitted(BooleanMapper.toBoolean(c.transmitted));
		bo.setCurrentFileNumber(c.currentfilenumber);
		bo.setCanceled(c.canceled);
		bo.setErrorMessage(c.errormessage);
		bo.setAktenzeichenSV(c.aktenzeichensv);
		bo.setAktenzeichenVU(c.aktenzeichenvu);
		// from_int throws IllegalArgumentException when the stored number matches no state.
		bo.setAdviceState(EelAdviceStateEnum.from_int(c.advicestate));
		bo.setDEUVRecipient(StringMapper.isNullString(c.oiddeuvrecipient) ? null : DEUVRecipient.getDEUVRecipient(c.oiddeuvrecipient));
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(final EelaccountContainer c, final EelAccount bo) {
		c.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
		c.effectivefrom = bo.getEffectiveFrom();
		c.createdon = bo.getCreatedOn();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.reasonofdelivery = bo.getReasonOfDelivery();
		c.transmitted = BooleanMapper.toString(bo.getTransmitted());
		c.currentfilenumber = bo.getCurrentFileNumber();
		c.canceled = bo.getCanceled();
		c.errormessage = bo.getErrorMessage();
		c.aktenzeichensv = bo.getAktenzeichenSV();
		c.aktenzeichenvu = bo.getAktenzeichenVU();
		// A null state is stored as the number of the first declared constant, 0 here.
		c.advicestate = EelAdviceStateEnum.toInt(bo.getAdviceState());
		c.oiddeuvrecipient = PersistentObjectUtils.getObjectidForContainer(bo.getDEUVRecipient());
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
