/*
 * Maps Elo2Dueum objects to and from rows through the IElo2dueumDao bean, with an
 * Elo2dueumContainer as the row image. Reads go through query or load, which copy each column into
 * the object with fill. save goes the other way through fillContainer and then insert or update
 * under the session user's code, copying the id, version, last user and timestamp returned by the
 * DAO back onto the object. delete sends the id and version. Runtime exceptions from the DAO calls
 * inside the try blocks become application exceptions from ExceptionMapper.
 */
package com.dravodor.personnel.domain.elo2.dueum;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.elo2.account.Elo2Account;
import com.dravodor.personnel.persistency.elo2.elo2dueum.Elo2dueumContainer;
import com.dravodor.personnel.persistency.elo2.elo2dueum.IElo2dueumDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link Elo2Dueum} to and from ELO2DUEUM_T rows (bean {@code elo2DueumPersistencyManager}).
 */
public class Elo2DueumPersistencyManager {

	/**
	 * The DAO is fetched by bean name each time it is needed.
	 */
	private IElo2dueumDao getDao() {
		return UtilitiesManager.getBean("elo2dueumDao", IElo2dueumDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public Elo2Dueum[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			Elo2dueumContainer[] containers = getDao().getRows(sort, filters);
			// One slot per returned row. For example, two rows give an array of two objects in DAO
			// order, and zero rows give an empty array.
			Elo2Dueum[] result = new Elo2Dueum[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new Elo2Dueum(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(Elo2Dueum bo) {
		Elo2dueumContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Raised outside the try, so the not-found exception is not turned into an application
		// exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(Elo2Dueum bo) {
		Elo2dueumContainer container = getDao().getInitializedInstance();
		// Runs before the try, so an exception from the object's getters is not mapped.
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// The returned container holds the values the DAO assigned. The copies below must use
			// it, not the container that was sent.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(Elo2Dueum bo) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(Elo2Dueum bo, Elo2dueumContainer c) {
		// A stored account id that StringMapper counts as null leaves the record without an
		// account. Otherwise the record gets an account object built from that id and version 0,
		// without loading its data.
		bo.setElo2Account(StringMapper.isNullString(c.oidelo2account) ? null : new com.dravodor.personnel.domain.elo2.account.Elo2Account(c.oidelo2account, 0));
		bo.setAnidnr(c.anidnr);
		bo.setOrdnungsmerkmal(c.ordnungsmerkmal);
		bo.setRefDate(c.refdate);
		bo.setArgbStId(c.argbstid);
		bo.setAngebdat(c.angebdat);
		bo.setDateOfBirthElstam(c.dateofbirthelstam);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(Elo2dueumContainer c, Elo2Dueum bo) {
		c.oidelo2account = PersistentObjectUtils.getObjectidForContainer(bo.getElo2Account());
		c.anidnr = bo.getAnidnr();
		c.ordnungsmerkmal = bo.getOrdnungsmerkmal();
		c.refdate = bo.getRefDate();
		c.argbstid = bo.getArgbStId();
		c.angebdat = bo.getAngebdat();
		c.dateofbirthelstam = bo.getDateOfBirthElstam();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
