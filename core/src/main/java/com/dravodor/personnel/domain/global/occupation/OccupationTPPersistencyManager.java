/*
 * Reads and writes OccupationTP rows through a DAO looked up by bean name. query and load both end
 * in fill, which copies the bookkeeping fields, the dates and the two descriptions and ties the
 * period to an Occupation. save inserts or updates depending on isNew and copies back the stored
 * id, version, timestamp and user. delete removes one row by id and version. DAO failures are
 * rethrown through ExceptionMapper.makeApplicationException.
 */
package com.dravodor.personnel.domain.global.occupation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.occupationtp.IOccupationtpDao;
import com.dravodor.personnel.persistency.global.occupationtp.OccupationtpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of Occupation (OccupationTP) to and from OCCUPATIONTP_T. */
public class OccupationTPPersistencyManager {

	private static IOccupationtpDao dao() {
		return (IOccupationtpDao) UtilitiesManager.getApplicationContext().getBean("occupationtpDao");
	}

	/** the periods matching the criterion, each tied to its own Occupation (loaded on access) */
	public static OccupationTP[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the Occupation they belong to */
	static OccupationTP[] query(Order[] order, Criterion criterion, Occupation root) {
		OccupationtpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		OccupationTP[] result = new OccupationTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new OccupationTP(rows[i].getObjectid(), rows[i].getVersion());
			// A given root wins over each row's oidoccupation. Without a root, a row with a
			// reference gets a new Occupation built from that id, and a row without one gets null,
			// so periods of the same occupation do not share an instance.
			fill(result[i], rows[i], root != null ? root : rows[i].oidoccupation == null ? null : new Occupation(rows[i].oidoccupation));
		}
		return result;
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(OccupationTP bo) {
		OccupationtpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// load never receives a root, so the period's Occupation is rebuilt from the row's
		// reference even if the caller already holds one.
		fill(bo, c, c.oidoccupation == null ? null : new Occupation(c.oidoccupation));
	}

	private static void fill(OccupationTP bo, OccupationtpContainer c, Occupation root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setData(root, c.malelongdescription, c.femalelongdescription);
	}

	public static void save(OccupationTP bo) {
		OccupationtpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// The Occupation is stored as its object id; a period without one writes a null reference.
		c.oidoccupation = bo.getOccupation() == null ? null : bo.getOccupation().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.malelongdescription = bo.getMaleLongDescription();
		c.femalelongdescription = bo.getFemaleLongDescription();
		try {
			// The container the DAO returns replaces c, so the fields copied back below are those
			// of the stored row.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(OccupationTP bo) {
		try {
			// Only this one row is removed; the Occupation and its other periods stay, and bo
			// keeps its id and version.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
