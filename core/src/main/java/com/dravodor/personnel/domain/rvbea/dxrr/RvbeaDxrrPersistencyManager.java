/*
 * Converts between RvbeaDxrr objects and RvbeadxrrContainer rows of the rvbeadxrrDao bean. query
 * and load fill objects from containers. save writes the object into a fresh container, inserts or
 * updates it, and copies back the bookkeeping fields. delete removes the row by id and version.
 * Each DAO failure is rethrown through ExceptionMapper as an application exception.
 */
package com.dravodor.personnel.domain.rvbea.dxrr;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.rvbea.rvbeadxrr.IRvbeadxrrDao;
import com.dravodor.personnel.persistency.rvbea.rvbeadxrr.RvbeadxrrContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link RvbeaDxrr} to and from RVBEADXRR_T rows (bean {@code rvbeaDxrrPersistencyManager}).
 */
public class RvbeaDxrrPersistencyManager {

	/**
	 * The DAO is looked up by bean name on each call.
	 */
	private IRvbeadxrrDao getDao() {
		return UtilitiesManager.getBean("rvbeadxrrDao", IRvbeadxrrDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public RvbeaDxrr[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			RvbeadxrrContainer[] containers = getDao().getRows(sort, filters);
			RvbeaDxrr[] result = new RvbeaDxrr[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// The readOnly flag of the query is handed to every built object before fill
				// copies the row into it.
				result[i] = new RvbeaDxrr(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(RvbeaDxrr bo) {
		RvbeadxrrContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The DAO signals a missing row with null, which becomes a data-not-found exception for
		// the requested id.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(RvbeaDxrr bo) {
		// A fresh initialized container receives every field, including id, version, last user and
		// timestamp.
		RvbeadxrrContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// bo.isNew() chooses insert or update, with the current session's user code as the
			// acting user.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Only the DAO-set id, version, last user and timestamp are copied back to bo.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(RvbeaDxrr bo) {
		try {
			// Id and version together identify the row version being deleted.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Unlike the DXEB mapping, this row has no reference to another object; each column maps to
	 * the setter of the same name.
	 */
	private void fill(RvbeaDxrr bo, RvbeadxrrContainer c) {
		bo.setVersionsnummer(c.versionsnummer);
		bo.setDsid(c.dsid);
		bo.setBbnras(c.bbnras);
		bo.setBbnrvu(c.bbnrvu);
		bo.setAnzregistrierung(c.anzregistrierung);
		bo.setHauptverfahren(c.hauptverfahren);
		bo.setTeilverfahren(c.teilverfahren);
		bo.setTeilnahme(c.teilnahme);
		bo.setCreatedOn(c.createdon);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(RvbeadxrrContainer c, RvbeaDxrr bo) {
		c.versionsnummer = bo.getVersionsnummer();
		c.dsid = bo.getDsid();
		c.bbnras = bo.getBbnras();
		c.bbnrvu = bo.getBbnrvu();
		c.anzregistrierung = bo.getAnzregistrierung();
		c.hauptverfahren = bo.getHauptverfahren();
		c.teilverfahren = bo.getTeilverfahren();
		c.teilnahme = bo.getTeilnahme();
		c.createdon = bo.getCreatedOn();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
