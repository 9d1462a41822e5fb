/*
 * Moves DEUVDbuv blocks between objects and DEUVDBUV_T rows through a DAO bean looked up on every
 * call. The row holds only the link to the DSME plus identity and versioning fields; DEUVDbuv
 * reads its risk periods through UVRiskPeriodPersistencyManager, so neither fill nor fillContainer
 * touches them. save inserts a new block or updates a stored one and copies the stored id,
 * version, user and timestamp back. delete skips blocks that were never stored. Every DAO
 * exception is rethrown through ExceptionMapper.
 */
package com.dravodor.personnel.domain.deuv.deuvdbuv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdbuv.DeuvdbuvContainer;
import com.dravodor.personnel.persistency.deuv.deuvdbuv.IDeuvdbuvDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDbuv objects to rows of DEUVDBUV_T and back.
 */
public class DEUVDbuvPersistencyManager {
	public static final String OBJECTID = "objectid";
	/**
	 * Column used to select the DBUV rows of one DSME.
	 */
	public static final String OIDDEUVDSME = "oiddeuvdsme";

	private static IDeuvdbuvDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbuvDao", IDeuvdbuvDao.class);
	}

	/**
	 * Returns one object per row in DAO order; each object is built with the readOnly constructor,
	 * so its period list stays null until first use.
	 */
	public static DEUVDbuv[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbuvContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDbuv[] result = new DEUVDbuv[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbuvContainer c = rows[i];
			result[i] = new DEUVDbuv(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	public static void load(DEUVDbuv o) {
		DeuvdbuvContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// An id with no row is reported as data not found.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public static void save(DEUVDbuv o) {
		DeuvdbuvContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew selects insert or update; the DAO's returned container supplies the values
			// copied back below.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	public static void delete(DEUVDbuv o) {
		// A block that was never stored has no row to remove.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DEUVDbuv o, DeuvdbuvContainer c) {
		o.setOidDEUVDsme(c.oiddeuvdsme);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbuvContainer c, DEUVDbuv o) {
		c.oiddeuvdsme = o.getOidDEUVDsme();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
