/*
 * Converts between DeuvDbkv blocks and the DAO's DeuvdbkvContainer rows, turning every DAO failure
 * into an application exception through ExceptionMapper. query builds new blocks from filtered
 * rows, and load refills an existing block by its object id. save inserts or updates depending on
 * isNew, then copies id, version, last user and timestamp back from the row the DAO returns.
 * delete removes a stored row by id and version.
 */
package com.dravodor.personnel.domain.deuv.dbkv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdbkv.DeuvdbkvContainer;
import com.dravodor.personnel.persistency.deuv.deuvdbkv.IDeuvdbkvDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DeuvDbkv objects to rows of DEUVDBKV_T and back.
 */
public class DeuvDbkvPersistencyManager {
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVDSME = "oiddeuvdsme";

	/**
	 * The DAO bean is looked up again on every call; nothing is cached.
	 */
	private static IDeuvdbkvDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbkvDao", IDeuvdbkvDao.class);
	}

	public static DeuvDbkv[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbkvContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One block per row, in the order the DAO returned them; no rows gives an empty array.
		DeuvDbkv[] result = new DeuvDbkv[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbkvContainer c = rows[i];
			result[i] = new DeuvDbkv(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	public static void load(DeuvDbkv o) {
		DeuvdbkvContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises a data-not-found exception carrying the object id, and the block is
		// left unchanged.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public static void save(DeuvDbkv o) {
		// The container is filled from the block first; the session's user code is passed to the
		// DAO as the acting user.
		DeuvdbkvContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// These values come from the DAO's returned row, so the block afterwards carries whatever
		// the database assigned on insert or update.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	public static void delete(DeuvDbkv o) {
		// A block that was never inserted has no row, so nothing is sent to the DAO.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DeuvDbkv o, DeuvdbkvContainer c) {
		// Only the DSME id is read from the row; the block's DSFZ id is neither read nor written
		// here.
		o.setOidDEUVDsme(c.oiddeuvdsme);
		o.setKennzst(c.kennzst);
		o.setSvtg(c.svtg);
		o.setZrbgkv(c.zrbgkv);
		o.setZrenkv(c.zrenkv);
		o.setEzeg(c.ezeg);
		o.setBygr(c.bygr);
		o.setKennzrk(c.kennzrk);
		o.setLfdkv(c.lfdkv);
		o.setLfdrv(c.lfdrv);
		o.setLfdav(c.lfdav);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbkvContainer c, DeuvDbkv o) {
		// getOidDEUVDsme prefers the attached DSME's current object id, so a DSME saved earlier in
		// the same flush supplies its new id here.
		c.oiddeuvdsme = o.getOidDEUVDsme();
		c.kennzst = o.getKennzst();
		c.svtg = o.getSvtg();
		c.zrbgkv = o.getZrbgkv();
		c.zrenkv = o.getZrenkv();
		c.ezeg = o.getEzeg();
		c.bygr = o.getBygr();
		c.kennzrk = o.getKennzrk();
		c.lfdkv = o.getLfdkv();
		c.lfdrv = o.getLfdrv();
		c.lfdav = o.getLfdav();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
