/*
 * Maps LStBWert to and from LstbwertContainer rows through the lstbwertDao bean, in the same
 * pattern as the month manager. Reads fill objects through the setters. Writes take the user code
 * from the current session. RuntimeExceptions from DAO calls inside the try blocks are converted
 * by ExceptionMapper. save writes the id, version, user and timestamp the DAO returns back into
 * the object.
 */
package com.dravodor.personnel.domain.lstb.lstbwert;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.persistency.lstb.lstbwert.ILstbwertDao;
import com.dravodor.personnel.persistency.lstb.lstbwert.LstbwertContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link LStBWert} to and from LSTBWERT_T rows (bean {@code lStBWertPersistencyManager}).
 */
public class LStBWertPersistencyManager {

	private ILstbwertDao getDao() {
		return UtilitiesManager.getBean("lstbwertDao", ILstbwertDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public LStBWert[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			LstbwertContainer[] containers = getDao().getRows(sort, filters);
			LStBWert[] result = new LStBWert[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new LStBWert(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * A missing row raises the not-found exception with the object id. The DAO call's own runtime
	 * errors become application exceptions.
	 */
	public void load(LStBWert bo) {
		LstbwertContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	/**
	 * The DAO's initialized container is overwritten from the object before insert or update.
	 */
	public void save(LStBWert bo) {
		LstbwertContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew selects insert or update, and the returned container holds the stored state.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Keeps the object's version in step with the row, so a following update or delete sends
		// the current one.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(LStBWert bo) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(LStBWert bo, LstbwertContainer c) {
		// The certificate becomes a version-0 stub with the stored id, or null when isNullString
		// holds for the id.
		bo.setLStB(StringMapper.isNullString(c.oidlstb) ? null : new com.dravodor.personnel.domain.lstb.LStB(c.oidlstb, 0));
		bo.setLfdNr(c.lfdnr);
		bo.setWertName(c.wertname);
		bo.setWert(c.wert);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(LstbwertContainer c, LStBWert bo) {
		// Getters are used here, so requireLoaded runs on the object before its values go into the
		// container.
		c.oidlstb = PersistentObjectUtils.getObjectidForContainer(bo.getLStB());
		c.lfdnr = bo.getLfdNr();
		c.wertname = bo.getWertName();
		c.wert = bo.getWert();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
