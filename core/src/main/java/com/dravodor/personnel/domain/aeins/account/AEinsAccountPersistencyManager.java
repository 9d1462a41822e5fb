/*
 * Maps A1 accounts to rows of the account table and back through a DAO bean looked up on each
 * call. query and load turn rows into accounts with fill, resolving the employee through the
 * employee persistency manager. save builds a fresh container with fillContainer, inserts or
 * updates it, and copies the row's id, version, user and timestamp back onto the account. Every
 * DAO failure is rethrown as an application exception.
 */
package com.dravodor.personnel.domain.aeins.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.aeins.basictypes.ReasonEnum;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.aeins.aeinsaccount.AeinsaccountContainer;
import com.dravodor.personnel.persistency.aeins.aeinsaccount.IAeinsaccountDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps AEinsAccount objects to rows of AEINSACCOUNT_T and back.
 */
public class AEinsAccountPersistencyManager implements IAEinsAccountPersistencyManager {
	private static IAeinsaccountDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("aeinsaccountDao", IAeinsaccountDao.class);
	}

	private static IEmployeePersistencyManager getIEmployeePM() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	/**
	 * Turns each matching row into a read-only account, looking up its employee row by row; no
	 * rows give an empty array.
	 */
	@Override
	public AEinsAccount[] query(Order[] sort, Criterion filter) {
		AeinsaccountContainer[] rows;
		try {
			rows = dao().getRows(sort, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AEinsAccount[] result = new AEinsAccount[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new AEinsAccount(getIEmployeePM().getEmployee(rows[i].oidemployee), true);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/**
	 * Fills a placeholder account made by AEinsAccount.getAEinsAccount, which knows only its
	 * object id and has no employee until this sets it.
	 */
	@Override
	public void load(AEinsAccount account) {
		AeinsaccountContainer c;
		try {
			c = dao().getRowByObjectID(account.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null row means no row has this id, which is reported as data not found rather than
		// leaving the account empty.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(account.getObjectid());
		}
		account.setEmployee(getIEmployeePM().getEmployee(c.oidemployee));
		fill(account, c);
	}

	/**
	 * The container starts freshly initialized, not read from the table, so every column is taken
	 * from the account.
	 */
	@Override
	public void save(AEinsAccount account) {
		AeinsaccountContainer c = dao().getInitializedInstance();
		fillContainer(c, account);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = account.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the returned bookkeeping back means the next save of this account sends the
		// version the table now holds.
		account.setObjectid(c.getObjectid());
		account.setVersion(c.getVersion());
		account.setLastuser(c.getLastUserid());
		account.setTimestamp(c.getObjectTS());
	}

	@Override
	public void delete(AEinsAccount account) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), account.getObjectid(), account.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** Destroys all A1 accounts of the employee, whatever their state (used to remove an employee). */
	@Override
	public void delete(String oidEmployee) {
		// query returns read-only accounts, so each is made saveable before it is destroyed.
		try {
			for (AEinsAccount each : query(null, Restrictions.eq("oidemployee", oidEmployee))) {
				each.makeSaveable();
				each.destroy();
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * An empty company or recipient id becomes a null reference. from_int indexes the enum's
	 * values, so a stored number outside its range throws.
	 */
	private static void fill(AEinsAccount o, AeinsaccountContainer c) {
		o.setPCompany(StringMapper.isNullString(c.oidpcompany) ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany));
		o.setAdviceState(AEinsAdviceStateEnum.from_int(c.advicestate));
		o.setAktenzeichenVU(c.aktenzeichenvu);
		o.setCanceled(c.canceled);
		o.setCreatedOn(c.createdon);
		o.setDEUVRecipient(StringMapper.isNullString(c.oiddeuvrecipient) ? null : DEUVRecipient.getDEUVRecipient(c.oiddeuvrecipient));
		o.setErrorMessage(c.errormessage);
		o.setReason(ReasonEnum.from_int(c.reason));
		o.setValidFrom(c.validfrom);
		o.setValidUntil(c.validuntil);
		// Must follow setReason, since setRecordJson picks the record type from the reason and
		// does nothing while the reason is null.
		o.setRecordJson(c.record);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/**
	 * The account must have a reason and an advice state before it is saved, since value() is
	 * called on both.
	 */
	private static void fillContainer(AeinsaccountContainer c, AEinsAccount o) {
		c.oidemployee = PersistentObjectUtils.getObjectidForContainer(o.getEmployee());
		c.oidpcompany = PersistentObjectUtils.getObjectidForContainer(o.getPCompany());
		c.advicestate = o.getAdviceState().value();
		c.aktenzeichenvu = o.getAktenzeichenVU();
		c.canceled = o.getCanceled();
		c.createdon = o.getCreatedOn();
		c.oiddeuvrecipient = PersistentObjectUtils.getObjectidForContainer(o.getDEUVRecipient());
		c.errormessage = o.getErrorMessage();
		c.reason = o.getReason().value();
		c.validfrom = o.getValidFromDate();
		c.validuntil = o.getValidUntil();
		// Only the record matching the reason is written; a record of another type held by the
		// account is not stored.
		c.record = o.getRecordJson();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
