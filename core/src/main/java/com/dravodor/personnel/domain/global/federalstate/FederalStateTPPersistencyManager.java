/*
 * Maps between FederalStateTP periods and their rows, through a DAO looked up by bean name on each
 * call. query and load build periods from rows through fill. save inserts or updates depending on
 * isNew and copies the stored id, version, timestamp and last user back. delete removes one row by
 * id and version. Any failure in the store is rethrown through ExceptionMapper as an application
 * exception.
 */
package com.dravodor.personnel.domain.global.federalstate;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.federalstatetp.IFederalstatetpDao;
import com.dravodor.personnel.persistency.global.federalstatetp.FederalstatetpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of FederalState (FederalStateTP) to and from FEDERALSTATETP_T. */
public class FederalStateTPPersistencyManager {

	private static IFederalstatetpDao dao() {
		return (IFederalstatetpDao) UtilitiesManager.getApplicationContext().getBean("federalstatetpDao");
	}

	/** the periods matching the criterion, each tied to its own FederalState (loaded on access) */
	public static FederalStateTP[] query(Order[] order, Criterion criterion) {
		// Passing no root means each period gets its own FederalState instance, built from its
		// row's oidfederalstate.
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the FederalState they belong to */
	static FederalStateTP[] query(Order[] order, Criterion criterion, FederalState root) {
		FederalstatetpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		FederalStateTP[] result = new FederalStateTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new FederalStateTP(rows[i].getObjectid(), rows[i].getVersion());
			// FederalStatePersistencyManager passes its object as root, so all of its periods
			// share that object. With a null root and a null oidfederalstate, the period has no
			// FederalState at all.
			fill(result[i], rows[i], root != null ? root : rows[i].oidfederalstate == null ? null : new FederalState(rows[i].oidfederalstate));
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

	public static void load(FederalStateTP bo) {
		FederalstatetpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// load never reuses a root. It builds a fresh FederalState from the stored id, which is a
		// different instance from any FederalState that already holds this period.
		fill(bo, c, c.oidfederalstate == null ? null : new FederalState(c.oidfederalstate));
	}

	private static void fill(FederalStateTP bo, FederalstatetpContainer c, FederalState root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setData(root, c.longdescription, c.lawarea, c.shortdescsocialinsurancelaw);
	}

	public static void save(FederalStateTP bo) {
		FederalstatetpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without a FederalState is stored with a null oidfederalstate.
		c.oidfederalstate = bo.getFederalState() == null ? null : bo.getFederalState().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.longdescription = bo.getLongDescription();
		c.lawarea = bo.getLawArea();
		c.shortdescsocialinsurancelaw = bo.getShortDescSocialInsuranceLaw();
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container holds the stored state, and copying it back keeps the period's
		// version in step for the next update or delete.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(FederalStateTP bo) {
		try {
			// Sends the version held by bo along with the id, and passes the session user's code
			// as the acting user.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
