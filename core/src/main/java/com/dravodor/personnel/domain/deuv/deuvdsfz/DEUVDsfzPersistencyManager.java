/*
 * Converts DEUVDsfz domain objects to and from DeuvdsfzContainer rows, using an IDeuvdsfzDao bean
 * that is fetched from the application context on every call. query and load build or refresh
 * objects from rows through fill. save copies an object into a fresh container through
 * fillContainer, then inserts or updates it depending on isNew. delete removes a stored row by
 * object id and version. Each DAO exception is rethrown as the application exception made by
 * ExceptionMapper.
 */
package com.dravodor.personnel.domain.deuv.deuvdsfz;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdsfz.DeuvdsfzContainer;
import com.dravodor.personnel.persistency.deuv.deuvdsfz.IDeuvdsfzDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDsfz objects to rows of DEUVDSFZ_T and back.
 */
public class DEUVDsfzPersistencyManager {
	/**
	 * Property names for building Restrictions criteria passed to query.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVACCOUNT = "oiddeuvaccount";

	private static IDeuvdsfzDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdsfzDao", IDeuvdsfzDao.class);
	}

	/**
	 * An empty result gives an empty array. Each object is built with the given readOnly flag
	 * before its fields are filled.
	 */
	public static DEUVDsfz[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdsfzContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDsfz[] result = new DEUVDsfz[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdsfzContainer c = rows[i];
			result[i] = new DEUVDsfz(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	/**
	 * Overwrites every mapped field of o, including version and timestamp. A missing row raises
	 * the data-not-found exception carrying o's object id.
	 */
	public static void load(DEUVDsfz o) {
		DeuvdsfzContainer c;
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

	public static void save(DEUVDsfz o) {
		DeuvdsfzContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// The DAO returns the stored container, so ids and versions it assigns are read from c
			// afterwards.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the returned version means a later update or delete carries the version now
		// stored.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	public static void delete(DEUVDsfz o) {
		// A record never stored has no row, so no DAO call is made.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DEUVDsfz o, DeuvdsfzContainer c) {
		o.setOidDEUVAccount(c.oiddeuvaccount);
		o.setBbnrAbsender(c.bbnrabsender);
		o.setEpnr(c.epnr);
		o.setVersionsNr(c.versionsnr);
		o.setDatumErstellung(c.datumerstellung);
		o.setVersicherungsnr(c.versicherungsnr);
		o.setBbnrVerursacher(c.bbnrverursacher);
		o.setAzVerursacher(c.azverursacher);
		o.setAbgabegrund(c.abgabegrund);
		o.setProdId(c.prodid);
		o.setModId(c.modid);
		o.setDatensatzId(c.datensatzid);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdsfzContainer c, DEUVDsfz o) {
		c.oiddeuvaccount = o.getOidDEUVAccount();
		c.bbnrabsender = o.getBbnrAbsender();
		c.epnr = o.getEpnr();
		c.versionsnr = o.getVersionsNr();
		c.datumerstellung = o.getDatumErstellung();
		c.versicherungsnr = o.getVersicherungsnr();
		c.bbnrverursacher = o.getBbnrVerursacher();
		c.azverursacher = o.getAzVerursacher();
		c.abgabegrund = o.getAbgabegrund();
		c.prodid = o.getProdId();
		c.modid = o.getModId();
		c.datensatzid = o.getDatensatzId();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
