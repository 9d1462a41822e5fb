/*
 * Converts between UvDssdDbgt objects and UvdssddbgtContainer rows through the DAO bean
 * uvdssddbgtDao: fill copies a row into an object, and fillContainer copies an object into a row.
 * Query, exist, load, save and delete each wrap their DAO call and rethrow any failure through
 * ExceptionMapper as an application exception. After an insert or update, save copies the stored
 * id, version, last user and timestamp back onto the object.
 */
package com.dravodor.personnel.domain.uv.dssd.dbgt;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.persistency.uv.uvdssddbgt.UvdssddbgtContainer;
import com.dravodor.personnel.persistency.uv.uvdssddbgt.IUvdssddbgtDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;

/**
 * Maps UvDssdDbgt objects to rows of UVDSSDDBGT_T and back.
 */
public class UvDssdDbgtPersistencyManager {
	/**
	 * Looked up in the application context on every call rather than cached in a field.
	 */
	private static IUvdssddbgtDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("uvdssddbgtDao", IUvdssddbgtDao.class);
	}

	public UvDssdDbgt[] query(Order[] order, Criterion filter, boolean readOnly) {
		UvdssddbgtContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One object per row, in the order the DAO returns; no rows gives an empty array.
		UvDssdDbgt[] result = new UvDssdDbgt[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each object takes the caller's readOnly flag and is filled from its row without a
			// separate load.
			result[i] = new UvDssdDbgt(readOnly);
			fill(result[i], rows[i]);
		}
		return result;
	}

	public boolean exist(Criterion filter) {
		try {
			return dao().exists(filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public void load(UvDssdDbgt o) {
		UvdssddbgtContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data-not-found with the object id, not as an application
		// exception.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public void save(UvDssdDbgt o) {
		UvdssddbgtContainer c = dao().getInitializedInstance();
		// Runs outside the try, so an exception thrown while copying the fields passes on
		// unmapped.
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update; both record the current session's user code.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned row carries the stored identity and version, so later saves and deletes
		// send the current version.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	public void delete(UvDssdDbgt o) {
		try {
			// Deletes by object id together with the version the object currently holds.
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(UvDssdDbgt o, UvdssddbgtContainer c) {
		// A null foreign key leaves the object without a DSSD; otherwise the DSSD is created from
		// its id and is not loaded here.
		o.setUvDssd(c.oiduvdssd == null ? null : new UvDssd(c.oiduvdssd));
		o.setBbnrgt(c.bbnrgt);
		o.setGtst(c.gtst);
		o.setGtstName(c.gtstname);
		o.setGtstVon(c.gtstvon);
		o.setGtstBis(c.gtstbis);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(UvdssddbgtContainer c, UvDssdDbgt o) {
		// Mirror of fill: an object without a DSSD stores a null foreign key.
		c.oiduvdssd = o.getUvDssd() == null ? null : o.getUvDssd().getObjectid();
		c.bbnrgt = o.getBbnrgt();
		c.gtst = o.getGtst();
		c.gtstname = o.getGtstName();
		c.gtstvon = o.getGtstVon();
		c.gtstbis = o.getGtstBis();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
