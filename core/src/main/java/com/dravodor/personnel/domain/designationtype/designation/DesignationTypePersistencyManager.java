package com.dravodor.personnel.domain.designationtype.designation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationContainer;
import com.dravodor.personnel.persistency.designationtype.designation.DesignationtpContainer;
import com.dravodor.personnel.persistency.designationtype.designation.IDesignationDao;
import com.dravodor.personnel.persistency.designationtype.designation.IDesignationtpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Reads the designation types (designations, cost centers, cost units, persons in charge,
 * occupation groups): a root table and a period table each, named by the DAO beans
 * {@code <kind>Dao} and {@code <kind>tpDao} (kind: designation, costcenter, costunit,
 * personincharge, occupationgroup).
 */
public class DesignationTypePersistencyManager {

	/** the root row of the stored object; version, user and time stamp are set on the object */
	public static DesignationContainer loadRoot(String kind, PersistentObject bo) {
		DesignationContainer c = dao(kind).getRowByObjectID(bo.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		return c;
	}

	/** the period rows of the root, ordered by valid from and effective from */
	public static DesignationtpContainer[] loadPeriods(String kind, String oidRoot) {
		return UtilitiesManager.getBean(kind + "tpDao", IDesignationtpDao.class).getRows(
				new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oiddesignation", oidRoot));
	}

	/** the root rows matching the criterion */
	public static DesignationContainer[] query(String kind, Criterion criterion) {
		return dao(kind).getRows(new Order[] { Order.asc("designationkey") }, criterion);
	}

	private static IDesignationDao dao(String kind) {
		return UtilitiesManager.getBean(kind + "Dao", IDesignationDao.class);
	}
}
