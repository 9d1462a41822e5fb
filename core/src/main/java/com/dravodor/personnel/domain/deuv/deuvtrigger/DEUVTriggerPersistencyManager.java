/*
 * Converts between DEUVTrigger objects and DeuvtriggerContainer rows through the deuvtriggerDao
 * bean, and is called statically by the load, saveImpl and deleteImpl methods of DEUVTrigger.
 * Reading turns each row into a trigger that carries only the employee oid, so getEmployee fetches
 * the Employee later, on first use. Writing copies the trigger into a fresh container and then
 * inserts or updates it, depending on isNew. It then copies the objectid, version, last user and
 * timestamp that the DAO returns back onto the trigger, so a later save or delete sends the
 * version just written.
 */
package com.dravodor.personnel.domain.deuv.deuvtrigger;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvtrigger.DeuvtriggerContainer;
import com.dravodor.personnel.persistency.deuv.deuvtrigger.IDeuvtriggerDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps DEUVTrigger objects to rows of DEUVTRIGGER_T and back.
 */
public class DEUVTriggerPersistencyManager {
	/**
	 * These names match the container fields objectid and oidemployee.
	 */
	public static final String OBJECTID = "objectid";
	public static final String OIDEMPLOYEE = "oidemployee";

	/**
	 * The DAO is looked up in the application context on every call and is not kept in a field.
	 */
	private static IDeuvtriggerDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvtriggerDao", IDeuvtriggerDao.class);
	}

	/**
	 * Only the DAO call is wrapped. Each row becomes a new trigger with the given readOnly flag,
	 * and an empty row set gives an empty array.
	 */
	public static DEUVTrigger[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvtriggerContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVTrigger[] result = new DEUVTrigger[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvtriggerContainer c = rows[i];
			result[i] = new DEUVTrigger(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	public static void load(DEUVTrigger o) {
		DeuvtriggerContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data-not-found for the trigger's objectid, so the trigger
		// is never left unfilled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public static void save(DEUVTrigger o) {
		DeuvtriggerContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			// The current session's user code is sent to the DAO as the acting user, as delete
			// does too.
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

	public static void delete(DEUVTrigger o) {
		// A trigger that was never saved has no row, so there is nothing to remove.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DEUVTrigger o, DeuvtriggerContainer c) {
		// Only the oid is set, so the Employee is loaded lazily. RvbeaDxar is not mapped and stays
		// null on loaded triggers.
		o.setOidEmployee(c.oidemployee);
		// The raw number is kept, so a stored value outside the enum's range fails only when
		// getTypeOfDeuvTrigger is called.
		o.setTypeOfDeuvTriggerValue(c.typeofdeuvtriggervalue);
		o.setEffectiveFrom(c.effectivefrom);
		o.setEffectiveUntil(c.effectiveuntil);
		o.setValidFrom(c.validfrom);
		o.setValidUntil(c.validuntil);
		o.setDEUVAbsentTimeKey(c.deuvabsenttimekey);
		o.setCreatedAutomatically(c.createdautomatically);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvtriggerContainer c, DEUVTrigger o) {
		// getOidEmployee prefers the objectid of an attached Employee over the stored oid.
		c.oidemployee = o.getOidEmployee();
		c.typeofdeuvtriggervalue = o.getTypeOfDeuvTriggerValue();
		c.effectivefrom = o.getEffectiveFrom();
		c.effectiveuntil = o.getEffectiveUntil();
		c.validfrom = o.getValidFrom();
		c.validuntil = o.getValidUntil();
		c.deuvabsenttimekey = o.getDEUVAbsentTimeKey();
		c.createdautomatically = o.isCreatedAutomatically();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
