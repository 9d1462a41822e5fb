/*
 * Copies an OccupationLong's fields between the business object and its DAO row container, and
 * runs the insert, update or delete. Every call looks the DAO up afresh from the application
 * context and wraps any DAO failure through ExceptionMapper. Writes are stamped with the session
 * user's code. After a write the object takes back the id, timestamp, version and last user that
 * the DAO returned.
 */
package com.dravodor.personnel.domain.global.occupationlong;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.occupationlong.IOccupationlongDao;
import com.dravodor.personnel.persistency.global.occupationlong.OccupationlongContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps occupations to and from OCCUPATIONLONG_T. */
public class OccupationLongPersistencyManager {

	private static IOccupationlongDao dao() {
		return (IOccupationlongDao) UtilitiesManager.getApplicationContext().getBean("occupationlongDao");
	}

	/**
	 * Reads the row by the object's id, and a missing row raises a data-not-found exception
	 * instead of returning null. The notuse column becomes true only for "T", so "F", null or any
	 * other value gives false.
	 */
	static void load(OccupationLong bo) {
		OccupationlongContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setData(c.occupationkey, "T".equals(c.notuse), c.occupationnew);
	}

	static void save(OccupationLong bo) {
		OccupationlongContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.occupationkey = bo.getOccupationKey();
		c.notuse = bo.getNotUse() ? "T" : "F";
		c.occupationnew = bo.getOccupationNew();
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	static void delete(OccupationLong bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
