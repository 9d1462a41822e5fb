package com.dravodor.personnel.domain.global.healthfund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.healthfund.HealthfundContainer;
import com.dravodor.personnel.persistency.global.healthfund.IHealthfundDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps HealthFund to and from HEALTHFUND_T; its periods are kept by HealthFundTPPersistencyManager. */
public class HealthFundPersistencyManager {

	/**
	 * The bean is looked up again on every call rather than kept.
	 */
	private static IHealthfundDao dao() {
		return (IHealthfundDao) UtilitiesManager.getApplicationContext().getBean("healthfundDao");
	}

	/** the health fund with the given object id (loaded on first access), or null for no id */
	public static HealthFund getHealthFund(String objectid) {
		// No database access happens here. A missing row shows up only when the object is first
		// loaded, as data-not-found.
		return objectid == null ? null : new HealthFund(objectid);
	}

	public static void load(HealthFund bo) {
		load(bo, dao());
	}

	/** Loads the health fund from the table of the DAO (the ITSG master data have one of the same columns). */
	public static void load(HealthFund bo, IHealthfundDao dao) {
		HealthfundContainer c;
		try {
			c = dao.getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is an error rather than an empty health fund.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	private static void fill(HealthFund bo, HealthfundContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		// Only the key is data of this table; the periods are read by
		// HealthFundTPPersistencyManager.
		bo.setData(c.healthfundkey);
	}

	public static void save(HealthFund bo) {
		save(bo, dao());
	}

	/** Saves the health fund into the table of the DAO. */
	public static void save(HealthFund bo, IHealthfundDao dao) {
		HealthfundContainer c = dao.getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.healthfundkey = bo.getHealthFund();
		try {
			// isNew chooses between insert and update. The returned row carries the object id,
			// version and timestamp that were finally stored.
			c = bo.isNew() ? dao.insert(user(), c) : dao.update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// These are copied back because later updates and deletes are given this version.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(HealthFund bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the health funds whose row matches the criterion (null: all) */
	public static HealthFund[] query(Order[] order, Criterion criterion) {
		HealthfundContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		HealthFund[] result = new HealthFund[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each object is filled from the row already read, so no second read per health fund.
			result[i] = new HealthFund(rows[i].getObjectid(), rows[i].getVersion());
			fill(result[i], rows[i]);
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

	/**
	 * Writes need a current session; its user code is recorded with each change.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
