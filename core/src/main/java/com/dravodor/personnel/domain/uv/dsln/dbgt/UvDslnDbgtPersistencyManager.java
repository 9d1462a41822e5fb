/*
 * Converts between UvDslnDbgt objects and UvdslndbgtContainer rows through a DAO bean named
 * uvdslndbgtDao. query and load build or refill objects from rows with fill; save fills an
 * initialized container with fillContainer, inserts or updates it depending on isNew and writes
 * the identity fields the DAO returns back onto the object. DAO exceptions are rethrown through
 * ExceptionMapper. Only the owner id, the two codes, the two sums and the insured count are
 * mapped.
 */
package com.dravodor.personnel.domain.uv.dsln.dbgt;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.persistency.uv.uvdslndbgt.UvdslndbgtContainer;
import com.dravodor.personnel.persistency.uv.uvdslndbgt.IUvdslndbgtDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;

/**
 * Maps UvDslnDbgt objects to rows of UVDSLNDBGT_T and back.
 */
public class UvDslnDbgtPersistencyManager {
	/**
	 * Looked up by bean name on every call; nothing is cached.
	 */
	private static IUvdslndbgtDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("uvdslndbgtDao", IUvdslndbgtDao.class);
	}

	public UvDslnDbgt[] query(Order[] order, Criterion filter, boolean readOnly) {
		UvdslndbgtContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One new object per row with the caller's readOnly flag; an empty result gives an empty
		// array.
		UvDslnDbgt[] result = new UvDslnDbgt[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new UvDslnDbgt(readOnly);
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

	public void load(UvDslnDbgt o) {
		UvdslndbgtContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises a data-not-found error carrying the requested objectid.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public void save(UvDslnDbgt o) {
		// Building the container happens before the try, so only errors from the session lookup
		// and the DAO write are converted.
		UvdslndbgtContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// Insert or update is chosen by isNew; the DAO's returned container supplies the
			// values copied back next.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned version must reach the object because delete and later updates send it.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	public void delete(UvDslnDbgt o) {
		try {
			// The delete uses objectid and version only; the in-memory object is not changed.
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(UvDslnDbgt o, UvdslndbgtContainer c) {
		// The owning DSLN is rebuilt as a reference from its id alone; nothing of it is loaded
		// here.
		o.setUvDsln(c.oiduvdsln == null ? null : new UvDsln(c.oiduvdsln));
		o.setBbnrgt(c.bbnrgt);
		o.setGtst(c.gtst);
		// The row's value replaces the zero default as it is, null included.
		o.setUvegsumme(c.uvegsumme);
		o.setArbstdsumme(c.arbstdsumme);
		o.setAnzversgtst(c.anzversgtst);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(UvdslndbgtContainer c, UvDslnDbgt o) {
		// A block without an owner is stored with a null owner id.
		c.oiduvdsln = o.getUvDsln() == null ? null : o.getUvDsln().getObjectid();
		c.bbnrgt = o.getBbnrgt();
		c.gtst = o.getGtst();
		c.uvegsumme = o.getUvegsumme();
		c.arbstdsumme = o.getArbstdsumme();
		// Employee beans are not written, so they do not survive a save and reload.
		c.anzversgtst = o.getAnzversgtst();
		// Identity and version are copied so update receives them with the new column values.
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
