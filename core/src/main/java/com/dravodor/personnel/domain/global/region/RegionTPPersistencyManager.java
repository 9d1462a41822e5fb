/*
 * Converts between RegionTP periods and rows of the DAO registered as "regiontpDao". Reading
 * builds each period from its object id and version and lets fill copy bookkeeping fields, the
 * four dates and the description; the Region and FederalState links are rebuilt from their stored
 * object ids as objects created by id only. Saving writes the same fields plus those ids, inserts
 * or updates by isNew, and copies back what the DAO returned. Each DAO failure is rethrown through
 * ExceptionMapper.
 */
package com.dravodor.personnel.domain.global.region;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.regiontp.IRegiontpDao;
import com.dravodor.personnel.persistency.global.regiontp.RegiontpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.domain.global.federalstate.FederalState;

/** Maps the periods of Region (RegionTP) to and from REGIONTP_T. */
public class RegionTPPersistencyManager {

	private static IRegiontpDao dao() {
		return (IRegiontpDao) UtilitiesManager.getApplicationContext().getBean("regiontpDao");
	}

	/** the periods matching the criterion, each tied to its own Region (loaded on access) */
	public static RegionTP[] query(Order[] order, Criterion criterion) {
		// Without a root, each period gets its own new Region built from its oidregion, so two
		// periods of one region do not share an instance.
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the Region they belong to */
	static RegionTP[] query(Order[] order, Criterion criterion, Region root) {
		RegiontpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		RegionTP[] result = new RegionTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new RegionTP(rows[i].getObjectid(), rows[i].getVersion());
			// A given root wins; otherwise a null oidregion leaves the period without a region and
			// any other value builds a Region by id.
			fill(result[i], rows[i], root != null ? root : rows[i].oidregion == null ? null : new Region(rows[i].oidregion));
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

	public static void load(RegionTP bo) {
		RegiontpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// Unlike query with a root, loading a single period always links it to a new Region
		// instance, never to one already in memory.
		fill(bo, c, c.oidregion == null ? null : new Region(c.oidregion));
	}

	private static void fill(RegionTP bo, RegiontpContainer c, Region root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		// The FederalState is created from its id alone and reads its own data only when needed.
		bo.setData(root, c.longdescription, c.oidfederalstate == null ? null : new FederalState(c.oidfederalstate));
	}

	public static void save(RegionTP bo) {
		RegiontpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// Links are stored as object ids; a missing Region or FederalState is written as null.
		c.oidregion = bo.getRegion() == null ? null : bo.getRegion().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.longdescription = bo.getLongDescription();
		c.oidfederalstate = bo.getFederalState() == null ? null : bo.getFederalState().getObjectid();
		try {
			// The returned container replaces c so that the object id and version the DAO assigned
			// flow back to the period.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(RegionTP bo) {
		try {
			// Only this period's row is removed; a Region holding it in its history still lists it
			// until that history is loaded again.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * The current session's user code is passed to the DAO as the user of each write.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
