/*
 * Moves DEUVDban address blocks between domain objects and the containers its DAO reads and
 * writes. Each public method fetches the DAO bean anew and copies fields through the private fill
 * or fillContainer helpers. Any DAO failure is rethrown as the ExceptionMapper's application
 * exception. Save and delete pass the session's user code, and save writes the stored id, version,
 * last user and timestamp back onto the object.
 */
package com.dravodor.personnel.domain.deuv.deuvdban;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdban.DeuvdbanContainer;
import com.dravodor.personnel.persistency.deuv.deuvdban.IDeuvdbanDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVDban objects to rows of DEUVDBAN_T and back.
 */
public class DEUVDbanPersistencyManager {
	/**
	 * Key names that match the lower-case oid fields of the container used below.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVDSME = "oiddeuvdsme";
	public static final String OIDDEUVDSFZ = "oiddeuvdsfz";

	/**
	 * Looks the bean up in the application context on every call, so this class caches nothing
	 * between calls.
	 */
	private static IDeuvdbanDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbanDao", IDeuvdbanDao.class);
	}

	/**
	 * Creates one domain object per row, in the order the DAO returns them, each with the given
	 * readOnly flag. When no rows match, the result is an empty array, not null.
	 */
	public static DEUVDban[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbanContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVDban[] result = new DEUVDban[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbanContainer c = rows[i];
			result[i] = new DEUVDban(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	/**
	 * Refreshes an existing object in place from the row with its object id. When no row is found,
	 * the data-not-found exception carrying that id is thrown.
	 */
	public static void load(DEUVDban o) {
		DeuvdbanContainer c;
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
	 * Builds a fresh initialized container rather than a loaded row, so every column, including
	 * the current version and timestamp, comes from the object. New objects are inserted and all
	 * others updated.
	 */
	public static void save(DEUVDban o) {
		DeuvdbanContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copies back what the DAO returned, so the object holds the stored id and version for a
		// later save or delete.
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	/**
	 * An object that was never stored has no row, so deleting it does nothing.
	 */
	public static void delete(DEUVDban o) {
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
	 * Copies every column onto the object, audit fields included. fillContainer is its mirror, so
	 * a new column must be added to both.
	 */
	private static void fill(DEUVDban o, DeuvdbanContainer c) {
		o.setOidDEUVDsme(c.oiddeuvdsme);
		o.setOidDEUVDsfz(c.oiddeuvdsfz);
		o.setLaenderkennz(c.laenderkennz);
		o.setPostleitzahl(c.postleitzahl);
		o.setWohnort(c.wohnort);
		o.setStrasse(c.strasse);
		o.setHausnummer(c.hausnummer);
		o.setAnschriftenzusatz(c.anschriftenzusatz);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbanContainer c, DEUVDban o) {
		c.oiddeuvdsme = o.getOidDEUVDsme();
		c.oiddeuvdsfz = o.getOidDEUVDsfz();
		c.laenderkennz = o.getLaenderkennz();
		c.postleitzahl = o.getPostleitzahl();
		c.wohnort = o.getWohnort();
		c.strasse = o.getStrasse();
		c.hausnummer = o.getHausnummer();
		c.anschriftenzusatz = o.getAnschriftenzusatz();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
