/*
 * Moves DEUVDbso blocks between domain objects and DAO containers. Only the DSME key, cancellation
 * flag and begin date are mapped besides the audit fields. Each public method fetches the DAO
 * bean, wraps DAO exceptions through ExceptionMapper and copies via fill or fillContainer. Save
 * inserts or updates according to isNew, then writes the stored id, version, last user and
 * timestamp back.
 */
package com.dravodor.personnel.domain.deuv.deuvdbso;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdbso.DeuvdbsoContainer;
import com.dravodor.personnel.persistency.deuv.deuvdbso.IDeuvdbsoDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDbso objects to rows of DEUVDBSO_T and back.
 */
public class DEUVDbsoPersistencyManager {
	/**
	 * Key names matching the container's lower-case fields. There is no DSFZ key for this block.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVDSME = "oiddeuvdsme";

	/**
	 * Looked up in the application context each call.
	 */
	private static IDeuvdbsoDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbsoDao", IDeuvdbsoDao.class);
	}

	/**
	 * Builds one DEUVDbso per row, with the readOnly flag, in DAO order. An empty result is an
	 * empty array.
	 */
	public static DEUVDbso[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbsoContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDbso[] result = new DEUVDbso[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbsoContainer c = rows[i];
			result[i] = new DEUVDbso(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	/**
	 * Refreshes the object from the row with its object id, or throws the data-not-found exception
	 * when none exists.
	 */
	public static void load(DEUVDbso o) {
		DeuvdbsoContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	/**
	 * The container starts initialized and receives every field from the object, version and
	 * timestamp included.
	 */
	public static void save(DEUVDbso o) {
		DeuvdbsoContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copies back the DAO's stored id, version, last user and timestamp for later saves or
		// deletes.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/**
	 * Unsaved objects are ignored. Stored ones are deleted by object id and their version.
	 */
	public static void delete(DEUVDbso o) {
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Three data fields plus four audit fields, mirrored exactly by fillContainer.
	 */
	private static void fill(DEUVDbso o, DeuvdbsoContainer c) {
		o.setOidDEUVDsme(c.oiddeuvdsme);
		o.setStornokennzeichen(c.stornokennzeichen);
		o.setBeginn(c.beginn);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbsoContainer c, DEUVDbso o) {
		c.oiddeuvdsme = o.getOidDEUVDsme();
		c.stornokennzeichen = o.getStornokennzeichen();
		c.beginn = o.getBeginn();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
