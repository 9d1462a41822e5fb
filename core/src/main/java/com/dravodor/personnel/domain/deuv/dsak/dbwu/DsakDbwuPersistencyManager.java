/*
 * Translates between DsakDbwu objects and DEUVDSAKDBWU_T row containers through a DAO bean. query
 * and load turn rows into objects with fill. save builds a container with fillContainer, inserts
 * or updates it under the session user's code, and copies the stored object id, version, last user
 * and timestamp back onto the object. Exceptions thrown by the DAO are wrapped by ExceptionMapper
 * as application exceptions.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbwu;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.persistency.deuv.deuvdsakdbwu.DeuvdsakdbwuContainer;
import com.dravodor.personnel.persistency.deuv.deuvdsakdbwu.IDeuvdsakdbwuDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DsakDbwu objects to rows of DEUVDSAKDBWU_T (one row per block, pointing to its DSAK).
 */
public class DsakDbwuPersistencyManager implements IDsakDbwuPersistencyManager {
	/**
	 * Name of the row field that holds the owning DSAK's object id.
	 */
	public static final String OIDDEUVDSAK = "oiddeuvdsak";

	/**
	 * Looked up from the application context on every call rather than kept in a field.
	 */
	private static IDeuvdsakdbwuDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdsakdbwuDao", IDeuvdsakdbwuDao.class);
	}

	@Override
	public DsakDbwu[] query(Order[] sort, Criterion filter, boolean readOnly) {
		try {
			DeuvdsakdbwuContainer[] rows = dao().getRows(sort, filter);
			DsakDbwu[] result = new DsakDbwu[rows.length];
			for (int i = 0; i < rows.length; i++) {
				// Each object gets the caller's readOnly flag and keeps the row order the DAO
				// returns for sort; no rows give an empty array.
				result[i] = new DsakDbwu(readOnly);
				fill(result[i], rows[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public void load(DsakDbwu o) {
		DeuvdsakdbwuContainer c;
		try {
			// The lookup has its own try so that only DAO failures are wrapped; the not-found case
			// below keeps its own exception type.
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	@Override
	public void save(DsakDbwu o) {
		// Starts from a fresh container and sets every mapped field, so no values from another row
		// carry over.
		DeuvdsakdbwuContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew chooses insert or update. The returned container's system fields are then
			// copied back, so the object carries the row's current id and version for its next
			// update or delete.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	@Override
	public void delete(DsakDbwu o) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DsakDbwu o, DeuvdsakdbwuContainer c) {
		// Resolves the owning DSAK through the DSAK persistency manager, calling it once for each
		// block filled.
		o.setDeuvDsak(DeuvDsakHelper.getDeuvDsakPM().getDeuvDsak(c.oiddeuvdsak));
		o.setGueltigAb(c.dtga);
		o.setTeilnahmeU1(c.teilnahmeu1);
		o.setErstattungssatz(c.erstattungssatz);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdsakdbwuContainer c, DsakDbwu o) {
		// Requires a bound DSAK, since its object id is read here. kennung comes from the fixed
		// identifier and is not read back by fill.
		c.oiddeuvdsak = o.getDeuvDsak().getObjectid();
		c.kennung = o.getKennung();
		c.dtga = o.getGueltigAb();
		c.teilnahmeu1 = o.getTeilnahmeU1();
		c.erstattungssatz = o.getErstattungssatz();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
