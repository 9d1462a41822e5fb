/*
 * Converts DsakDbsl blocks to DeuvdsakdbslContainer rows and back through the deuvdsakdbslDao
 * bean, and is reached from DsakDbsl through DeuvDsakHelper. Reading resolves the parent DeuvDsak
 * by oid and copies the creditor, account and address columns field by field. Saving fills a fresh
 * container, inserts or updates it depending on isNew, and copies the returned objectid, version,
 * last user and timestamp back onto the block.
 */
package com.dravodor.personnel.domain.deuv.dsak.dbsl;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.persistency.deuv.deuvdsakdbsl.DeuvdsakdbslContainer;
import com.dravodor.personnel.persistency.deuv.deuvdsakdbsl.IDeuvdsakdbslDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DsakDbsl objects to rows of DEUVDSAKDBSL_T (one row per block, pointing to its DSAK).
 */
public class DsakDbslPersistencyManager implements IDsakDbslPersistencyManager {
	/**
	 * This name matches the container field that holds the owning DSAK's objectid.
	 */
	public static final String OIDDEUVDSAK = "oiddeuvdsak";

	private static IDeuvdsakdbslDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdsakdbslDao", IDeuvdsakdbslDao.class);
	}

	/**
	 * Filling runs inside the try too, so a failing parent lookup surfaces as an application
	 * exception. An empty result gives an empty array.
	 */
	@Override
	public DsakDbsl[] query(Order[] sort, Criterion filter, boolean readOnly) {
		try {
			DeuvdsakdbslContainer[] rows = dao().getRows(sort, filter);
			DsakDbsl[] result = new DsakDbsl[rows.length];
			for (int i = 0; i < rows.length; i++) {
				result[i] = new DsakDbsl(readOnly);
				fill(result[i], rows[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public void load(DsakDbsl o) {
		DeuvdsakdbslContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises data-not-found for the block's objectid.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	/**
	 * The returned version replaces the block's own, so the next update or delete sends the
	 * current one.
	 */
	@Override
	public void save(DsakDbsl o) {
		DeuvdsakdbslContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/**
	 * Sends the block's objectid and version, together with the session's user code.
	 */
	@Override
	public void delete(DsakDbsl o) {
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DsakDbsl o, DeuvdsakdbslContainer c) {
		// Each row costs one lookup of its parent DSAK by oid.
		o.setDeuvDsak(DeuvDsakHelper.getDeuvDsakPM().getDeuvDsak(c.oiddeuvdsak));
		o.setGueltigAb(c.dtga);
		o.setGlaeubigerId(c.glaeubigerid);
		o.setKontoinhaber(c.kontoinhaber);
		// The address columns map straight to strings, so no NameAddress is built for this block.
		o.setStrasse(c.str);
		o.setHausnummer(c.hausnr);
		o.setPostleitzahl(c.plz);
		o.setOrt(c.ort);
		o.setIban(c.iban);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdsakdbslContainer c, DsakDbsl o) {
		// The block must be bound to a DSAK, because its objectid becomes the parent key.
		c.oiddeuvdsak = o.getDeuvDsak().getObjectid();
		c.kennung = o.getKennung();
		c.dtga = o.getGueltigAb();
		c.glaeubigerid = o.getGlaeubigerId();
		c.kontoinhaber = o.getKontoinhaber();
		c.str = o.getStrasse();
		c.hausnr = o.getHausnummer();
		c.plz = o.getPostleitzahl();
		c.ort = o.getOrt();
		c.iban = o.getIban();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
