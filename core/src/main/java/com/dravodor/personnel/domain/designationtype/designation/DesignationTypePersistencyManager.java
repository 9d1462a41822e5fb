package com.dravodor.personnel.domain.designationtype.designation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationContainer;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationtpContainer;
import com.dravodor.personnel.persistency.designationtype.designation.IDesignationDao;
import com.dravodor.personnel.persistency.designationtype.designation.IDesignationtpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/**
 * Reads and writes the designation types (designations, cost centers, cost units, persons in charge,
 * occupation groups): a root table and a period table each, named by the DAO beans
 * {@code <kind>Dao} and {@code <kind>tpDao} (kind: designation, costcenter, costunit,
 * personincharge, occupationgroup).
 */
public class DesignationTypePersistencyManager {

	/** the root row of the stored object; version, user and time stamp are set on the object */
	public static DesignationContainer loadRoot(String kind, PersistentObject bo) {
		// The root row is read first; if no row has the object's id, a data-not-found exception is
		// thrown.
		DesignationContainer c = dao(kind).getRowByObjectID(bo.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A later saveRoot updates against the version, user and time stamp read here.
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		return c;
	}

	/** the stored periods of the root (rows ordered by valid from and effective from), each row made a period by make */
	public static <R extends PersistentObject, T extends PersonnelTimedPersistenceObject> PersonnelHistory<T> loadHistory(String kind, R root,
			BiFunction<DesignationtpContainer, R, T> make) {
		List<T> periods = new ArrayList<T>();
		// Only the root's own periods are read (oiddesignation is the root column for every kind),
		// sorted by valid from and then effective from.
		for (DesignationtpContainer row : tpDao(kind).getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oiddesignation", root.getObjectid()))) {
			periods.add(make.apply(row, root));
		}
		return new PersonnelHistory<T>(periods);
	}

	/** the root rows matching the criterion */
	public static DesignationContainer[] query(String kind, Criterion criterion) {
		// Rows come back sorted by designation key.
		return dao(kind).getRows(new Order[] { Order.asc("designationkey") }, criterion);
	}

	/** writes the root row of the object (a new object is inserted and gets its object id) */
	public static void saveRoot(String kind, PersistentObject bo, String designationKey, String oidPCompany) {
		IDesignationDao dao = dao(kind);
		// A fresh container is used for both insert and update. On update, existing() adds the
		// stored id and version, and only the key and company are set here.
		DesignationContainer c = dao.getInitializedInstance();
		c.designationkey = designationKey;
		c.oidpcompany = oidPCompany;
		// The id, version, user and time stamp of the written row go back onto the object.
		stored(bo, bo.isNew() ? dao.insert(user(), c) : dao.update(user(), existing(bo, c)));
	}

	/**
	 * writes one period row of the root (a new period is inserted); c carries the period's own
	 * columns, the dates and the root are set here
	 */
	public static void savePeriod(String kind, PersonnelTimedPersistenceObject tp, PersistentObject root, DesignationtpContainer c) {
		IDesignationtpDao dao = tpDao(kind);
		// The root must have an object id before this call. For a new root, saveRoot sets it.
		// Whatever the caller put in these columns of c is overwritten.
		c.oiddesignation = root.getObjectid();
		c.effectivefrom = tp.getEffectiveFrom();
		c.effectiveuntil = tp.getEffectiveUntil();
		c.validfrom = tp.getValidFrom();
		c.validuntil = tp.getValidUntil();
		stored(tp, tp.isNew() ? dao.insert(user(), c) : dao.update(user(), existing(tp, c)));
	}

	/** a period row to fill: an empty one of the kind's period table */
	public static DesignationtpContainer newPeriodRow(String kind) {
		return tpDao(kind).getInitializedInstance();
	}

	/**
	 * The stored id and version tell the DAO which row to update and at which version.
	 */
	private static <C extends PersistencyContainer> C existing(PersistentObject bo, C c) {
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		return c;
	}

	private static void stored(PersistentObject bo, PersistencyContainer c) {
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	/**
	 * The session's user code is written as the last user of each row.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/**
	 * The bean name is the kind plus "Dao", e.g. "costcenterDao"; the period bean is the kind plus
	 * "tpDao".
	 */
	private static IDesignationDao dao(String kind) {
		return UtilitiesManager.getBean(kind + "Dao", IDesignationDao.class);
	}

	private static IDesignationtpDao tpDao(String kind) {
		return UtilitiesManager.getBean(kind + "tpDao", IDesignationtpDao.class);
	}
}
