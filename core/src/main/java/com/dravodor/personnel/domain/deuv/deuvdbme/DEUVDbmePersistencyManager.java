/*
 * Moves DEUVDbme blocks between domain objects and DAO containers. Unlike the other block managers
 * here, it maps only the DSME key, not a DSFZ key. Each public method fetches the DAO bean,
 * rethrows DAO failures through ExceptionMapper and copies fields with fill or fillContainer. Save
 * inserts or updates depending on isNew, then writes the stored id, version, last user and
 * timestamp back onto the object.
 */
package com.dravodor.personnel.domain.deuv.deuvdbme;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdbme.DeuvdbmeContainer;
import com.dravodor.personnel.persistency.deuv.deuvdbme.IDeuvdbmeDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDbme objects to rows of DEUVDBME_T and back.
 */
public class DEUVDbmePersistencyManager {
	/**
	 * Key names matching the container's lower-case fields. There is no DSFZ key for this block.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVDSME = "oiddeuvdsme";

	/**
	 * Fetched from the application context each time, so no DAO reference is kept.
	 */
	private static IDeuvdbmeDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbmeDao", IDeuvdbmeDao.class);
	}

	/**
	 * Makes one DEUVDbme per row, in DAO order, with the given readOnly flag. An empty row set
	 * yields an empty array.
	 */
	public static DEUVDbme[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbmeContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDbme[] result = new DEUVDbme[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbmeContainer c = rows[i];
			result[i] = new DEUVDbme(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	/**
	 * Reloads the object in place by its object id. A null row leads to the data-not-found
	 * exception for that id.
	 */
	public static void load(DEUVDbme o) {
		DeuvdbmeContainer c;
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
	 * Uses a new initialized container filled from the whole object, version and timestamp
	 * included, instead of the stored row.
	 */
	public static void save(DEUVDbme o) {
		DeuvdbmeContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew alone decides between insert and update. Both receive the session's user code.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The DAO's returned container supplies the new id, version, last user and timestamp,
		// which the next save or delete will use.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/**
	 * A never-stored object is skipped silently. Otherwise the DAO gets the object id and the
	 * version held on the object.
	 */
	public static void delete(DEUVDbme o) {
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
	 * Maps the DSME key, the twelve payment and period fields and the audit fields. fillContainer
	 * lists the same fields in reverse direction, and the two must stay in step.
	 */
	private static void fill(DEUVDbme o, DeuvdbmeContainer c) {
		o.setOidDEUVDsme(c.oiddeuvdsme);
		o.setStornokennzeichen(c.stornokennzeichen);
		o.setGleitzone(c.gleitzone);
		o.setBeginn(c.beginn);
		o.setEnde(c.ende);
		o.setWaehrung(c.waehrung);
		o.setEntgelt(c.entgelt);
		o.setBeitragsgruppe(c.beitragsgruppe);
		o.setTaetigkeitssl(c.taetigkeitssl);
		o.setRechtskreis(c.rechtskreis);
		o.setMehrfachbesch(c.mehrfachbesch);
		o.setKennzSaisonarbeitnehmer(c.kennzsaisonarbeitnehmer);
		o.setEntgeltRb(c.entgeltrb);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbmeContainer c, DEUVDbme o) {
		c.oiddeuvdsme = o.getOidDEUVDsme();
		c.stornokennzeichen = o.getStornokennzeichen();
		c.gleitzone = o.getGleitzone();
		c.beginn = o.getBeginn();
		c.ende = o.getEnde();
		c.waehrung = o.getWaehrung();
		c.entgelt = o.getEntgelt();
		c.beitragsgruppe = o.getBeitragsgruppe();
		c.taetigkeitssl = o.getTaetigkeitssl();
		c.rechtskreis = o.getRechtskreis();
		c.mehrfachbesch = o.getMehrfachbesch();
		c.kennzsaisonarbeitnehmer = o.getKennzSaisonarbeitnehmer();
		c.entgeltrb = o.getEntgeltRb();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
