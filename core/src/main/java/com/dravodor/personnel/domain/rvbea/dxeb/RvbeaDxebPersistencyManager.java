/*
 * Converts between RvbeaDxeb objects and RvbeadxebContainer rows of the rvbeadxebDao bean. query
 * and load read containers and copy every column into the object through fill. save copies the
 * object into a fresh container through fillContainer, then inserts or updates it. delete removes
 * a row by object id and version. Each DAO call is wrapped so that a RuntimeException leaves as
 * ExceptionMapper's application exception.
 */
package com.dravodor.personnel.domain.rvbea.dxeb;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.rvbea.dxar.RvbeaDxar;
import com.dravodor.personnel.domain.rvbea.dxeb.field.DxebField;
import com.dravodor.personnel.persistency.rvbea.rvbeadxeb.IRvbeadxebDao;
import com.dravodor.personnel.persistency.rvbea.rvbeadxeb.RvbeadxebContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Maps {@link RvbeaDxeb} to and from RVBEADXEB_T rows (bean {@code rvbeaDxebPersistencyManager}).
 */
public class RvbeaDxebPersistencyManager {

	/**
	 * The DAO bean is looked up by name on every call, not kept in a field.
	 */
	private IRvbeadxebDao getDao() {
		return UtilitiesManager.getBean("rvbeadxebDao", IRvbeadxebDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public RvbeaDxeb[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			RvbeadxebContainer[] containers = getDao().getRows(sort, filters);
			RvbeaDxeb[] result = new RvbeaDxeb[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each new object gets the caller's readOnly flag before fill sets its fields.
				result[i] = new RvbeaDxeb(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(RvbeaDxeb bo) {
		RvbeadxebContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row does not come back as a DAO exception: the DAO returns null, and that is
		// reported separately as data-not-found for the requested object id.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, container);
	}

	public void save(RvbeaDxeb bo) {
		// The container starts as the DAO's initialized instance and takes every field from the
		// object, including the object id, version, last user and timestamp.
		RvbeadxebContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// bo.isNew() picks insert or update; both get the current session's user code as the
			// acting user.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Only what the DAO set on the stored row is copied back; the domain fields on bo stay as
		// they were.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public void delete(RvbeaDxeb bo) {
		try {
			// The version goes with the object id, so the DAO receives the version this object
			// last read or saved.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private void fill(RvbeaDxeb bo, RvbeadxebContainer c) {
		// A null or empty DXAR id gives no reference. Otherwise a RvbeaDxar is built from the
		// stored id with version 0, and its row is not read here.
		bo.setRvbeaDxar(StringMapper.isNullString(c.oidrvbeadxar) ? null : new com.dravodor.personnel.domain.rvbea.dxar.RvbeaDxar(c.oidrvbeadxar, 0));
		bo.setVersionsnummer(c.versionsnummer);
		bo.setDsid(c.dsid);
		bo.setBbnras(c.bbnras);
		bo.setBbnrvu(c.bbnrvu);
		bo.setBezugsid(c.bezugsid);
		bo.setVsnr(c.vsnr);
		bo.setAzvu(c.azvu);
		bo.setAnfgr(c.anfgr);
		bo.setAnfgrvers(c.anfgrvers);
		bo.setHinderungsgrund(c.hinderungsgrund);
		bo.setMonths(c.months);
		bo.setCreatedOn(c.createdon);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private void fillContainer(RvbeadxebContainer c, RvbeaDxeb bo) {
		// PersistentObjectUtils turns the referenced RvbeaDxar into the id stored in oidrvbeadxar.
		c.oidrvbeadxar = PersistentObjectUtils.getObjectidForContainer(bo.getRvbeaDxar());
		c.versionsnummer = bo.getVersionsnummer();
		c.dsid = bo.getDsid();
		c.bbnras = bo.getBbnras();
		c.bbnrvu = bo.getBbnrvu();
		c.bezugsid = bo.getBezugsid();
		c.vsnr = bo.getVsnr();
		c.azvu = bo.getAzvu();
		c.anfgr = bo.getAnfgr();
		c.anfgrvers = bo.getAnfgrvers();
		c.hinderungsgrund = bo.getHinderungsgrund();
		c.months = bo.getMonths();
		c.createdon = bo.getCreatedOn();
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}
}
