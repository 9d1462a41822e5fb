/*
 * Moves DEUVDbst blocks between objects and DEUVDBST_T rows through a DAO bean looked up from the
 * application context on every call. query and load copy container fields into objects with fill.
 * save copies the object into a fresh container with fillContainer, inserts or updates it, and
 * writes the stored identity and versioning values back into the object. delete removes the row
 * unless the object was never stored. Every DAO exception is rethrown as the application exception
 * built by ExceptionMapper.
 */
package com.dravodor.personnel.domain.deuv.deuvdbst;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdbst.DeuvdbstContainer;
import com.dravodor.personnel.persistency.deuv.deuvdbst.IDeuvdbstDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDbst objects to rows of DEUVDBST_T and back.
 */
public class DEUVDbstPersistencyManager {
	/**
	 * Column names for building criteria; for example Restrictions.eq(OIDDEUVDSME, oid) selects
	 * the blocks that belong to one DSME.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVDSME = "oiddeuvdsme";

	private static IDeuvdbstDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbstDao", IDeuvdbstDao.class);
	}

	/**
	 * Builds one new object per returned row, in the order the DAO returns them, and passes
	 * readOnly to each one; no matching rows gives an empty array.
	 */
	public static DEUVDbst[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbstContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDbst[] result = new DEUVDbst[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbstContainer c = rows[i];
			result[i] = new DEUVDbst(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	public static void load(DEUVDbst o) {
		DeuvdbstContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row for the object's id is reported as data not found rather than leaving the
		// object unfilled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public static void save(DEUVDbst o) {
		DeuvdbstContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew chooses between insert and update; the returned container holds what the DAO
			// stored.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The id, version, user and timestamp come from the DAO's result, so a later update or
		// delete sends the values of the stored row.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	public static void delete(DEUVDbst o) {
		// An object that was never stored has no row, so delete returns without calling the DAO.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DEUVDbst o, DeuvdbstContainer c) {
		o.setOidDEUVDsme(c.oiddeuvdsme);
		o.setSteuerart(c.steuerart);
		o.setStag(c.stag);
		o.setIdnran(c.idnran);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbstContainer c, DEUVDbst o) {
		c.oiddeuvdsme = o.getOidDEUVDsme();
		c.steuerart = o.getSteuerart();
		c.stag = o.getStag();
		c.idnran = o.getIdnran();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
