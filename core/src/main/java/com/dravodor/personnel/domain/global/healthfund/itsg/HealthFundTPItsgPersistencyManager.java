/*
 * Routes the ITSG health funds and periods to their own DAO beans and reuses the column mapping of
 * HealthFundPersistencyManager and HealthFundTPPersistencyManager by passing those DAOs in. Reads
 * build HealthFundTPItsg objects here, so callers get the ITSG subtype, and fill them through
 * fillFrom; save and delete go straight to the shared overloads that take a DAO. DAO failures
 * become application exceptions, as in the main manager.
 */
package com.dravodor.personnel.domain.global.healthfund.itsg;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTPPersistencyManager;
import com.dravodor.personnel.persistency.global.healthfund.IHealthfundDao;
import com.dravodor.personnel.persistency.global.healthfundtp.HealthfundtpContainer;
import com.dravodor.personnel.persistency.global.healthfundtp.IHealthfundtpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * The ITSG health funds (HEALTHFUNDITSG_T) and their tariff periods (HEALTHFUNDTPITSG_T), tables of
 * the columns of HEALTHFUND_T and HEALTHFUNDTP_T, mapped as those are.
 */
public class HealthFundTPItsgPersistencyManager {

	/**
	 * Package-visible, unlike dao(), and serves the ITSG fund rows.
	 */
	static IHealthfundDao rootDao() {
		return UtilitiesManager.getBean("healthfunditsgDao", IHealthfundDao.class);
	}

	private static IHealthfundtpDao dao() {
		return UtilitiesManager.getBean("healthfundtpitsgDao", IHealthfundtpDao.class);
	}

	/** the number of ITSG periods matching the criterion */
	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the ITSG periods matching the criterion, tied to the given ITSG health fund (null: each to its own) */
	static HealthFundTPItsg[] query(Order[] order, Criterion criterion, HealthFundItsg healthFundItsg) {
		// Builds HealthFundTPItsg objects here instead of calling the main manager's query, which
		// would return plain HealthFundTP objects; the conversion otherwise matches toBOs.
		HealthfundtpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		HealthFundTPItsg[] result = new HealthFundTPItsg[rows.length];
		for (int i = 0; i < rows.length; i++) {
			HealthfundtpContainer c = rows[i];
			// The passed ITSG fund wins; otherwise a new HealthFundItsg is built from the row's
			// fund id, or the period gets no fund when that id is null.
			result[i] = new HealthFundTPItsg(c.getObjectid(), c.getVersion(),
					healthFundItsg != null ? healthFundItsg : c.oidhealthfund == null ? null : new HealthFundItsg(c.oidhealthfund));
			HealthFundTPPersistencyManager.fillFrom(result[i], c);
		}
		return result;
	}

	/** all stored periods of the ITSG health fund */
	static HealthFundTPItsg[] getHistory(HealthFundItsg healthFundItsg) {
		// Same order as the main history: validfrom, then effectivefrom.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidhealthfund", healthFundItsg.getObjectid()), healthFundItsg);
	}

	static void load(HealthFundTPItsg bo) {
		HealthfundtpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises data-not-found with the object id.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		HealthFundTPPersistencyManager.fillFrom(bo, c);
	}

	static void save(HealthFundTPItsg bo) {
		// Same column mapping as the main table; only the target DAO differs.
		HealthFundTPPersistencyManager.save(bo, dao());
	}

	static void delete(HealthFundTPItsg bo) {
		// The shared delete also removes the period's stored assessments before the row.
		HealthFundTPPersistencyManager.delete(bo, dao());
	}

	static void loadRoot(HealthFundItsg bo) {
		// The fund row goes through the ordinary health fund mapping, applied to the ITSG fund
		// DAO.
		HealthFundPersistencyManager.load(bo, rootDao());
	}

	static void saveRoot(HealthFundItsg bo) {
		HealthFundPersistencyManager.save(bo, rootDao());
	}
}
