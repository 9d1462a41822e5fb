/*
 * Copies DUEAB records between Elo2Dueab objects and the containers of the DAO bean
 * "elo2dueabDao". Unlike the account manager, its methods are instance methods on the bean. query
 * and load go through fill, and save goes through fillContainer, then insert or update, then
 * copies back the identity fields. A RuntimeException from a DAO call becomes an application
 * exception through ExceptionMapper, and a missing row on load becomes a data-not-found exception.
 */
package com.dravodor.personnel.domain.elo2.dueab;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import com.dravodor.personnel.persistency.elo2.elo2dueab.Elo2dueabContainer;
import com.dravodor.personnel.persistency.elo2.elo2dueab.IElo2dueabDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link Elo2Dueab} to and from ELO2DUEAB_T rows (bean {@code elo2DueabPersistencyManager}).
 */
public class Elo2DueabPersistencyManager {

	/**
	 * The DAO is looked up on every call.
	 */
	private IElo2dueabDao getDao() {
		return UtilitiesManager.getBean("elo2dueabDao", IElo2dueabDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public Elo2Dueab[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			Elo2dueabContainer[] containers = getDao().getRows(sort, filters);
			Elo2Dueab[] result = new Elo2Dueab[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each result is built with the protected readOnly constructor and then filled.
				result[i] = new Elo2Dueab(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(Elo2Dueab bo) {
		Elo2dueabContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// This check sits outside the try, so the data-not-found exception is not rewrapped.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(Elo2Dueab bo) {
		Elo2dueabContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew decides between insert and update; the session user is passed with both.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The stored id, version, last user and timestamp are copied back, so the next update or
		// delete uses them.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(Elo2Dueab bo) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(Elo2Dueab bo, Elo2dueabContainer c) {
		// The account is not loaded here: it is only an Elo2Account built from the stored object
		// id with version 0. An empty reference gives null.
		bo.setElo2Account(StringMapper.isNullString(c.oidelo2account) ? null : new com.dravodor.personnel.domain.elo2.account.Elo2Account(c.oidelo2account, 0));
		bo.setAnidnr(c.anidnr);
		bo.setBeschbeginn(c.beschbeginn);
		bo.setBeschende(c.beschende);
		bo.setOrdnungsmerkmal(c.ordnungsmerkmal);
		bo.setStorno(c.storno);
		bo.setRefdatumag(c.refdatumag);
		bo.setArbgStId(c.arbgstid);
		bo.setAngebdat(c.angebdat);
		bo.setDateOfBirthElstam(c.dateofbirthelstam);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(Elo2dueabContainer c, Elo2Dueab bo) {
		// Only the account's object id is written, in the form PersistentObjectUtils gives for the
		// container.
		c.oidelo2account = PersistentObjectUtils.getObjectidForContainer(bo.getElo2Account());
		c.anidnr = bo.getAnidnr();
		c.beschbeginn = bo.getBeschbeginn();
		c.beschende = bo.getBeschende();
		c.ordnungsmerkmal = bo.getOrdnungsmerkmal();
		c.storno = bo.getStorno();
		c.refdatumag = bo.getRefdatumag();
		c.arbgstid = bo.getArbgStId();
		c.angebdat = bo.getAngebdat();
		c.dateofbirthelstam = bo.getDateOfBirthElstam();
		// The identity fields come from the object, so an update targets its row and version.
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
