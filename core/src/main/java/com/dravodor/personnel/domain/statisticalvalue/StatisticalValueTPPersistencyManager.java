/*
 * Reads and writes StatisticalValueTP periods through two DAO beans: one for period rows, and one
 * for the assignment rows that link a period to a value type with two inclusion codes. Every fill
 * also reads the period's assignment rows. save inserts or updates the period and then rewrites
 * its assignments, and delete removes the assignments before the period row. DAO exceptions become
 * application exceptions through ExceptionMapper.
 */
package com.dravodor.personnel.domain.statisticalvalue;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.statisticalvalue.valuetypes.InclusionVTEnum;
import com.dravodor.personnel.domain.statisticalvalue.valuetypes.ValueTypeOfStatisticalValue;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.statisticalvalue.statisticalvaluetp.IStatisticalvaluetpDao;
import com.dravodor.personnel.persistency.statisticalvalue.statisticalvaluetp.StatisticalvaluetpContainer;
import com.dravodor.personnel.persistency.statisticalvalue.statvaluevaluetype.IStatvaluevaluetypeDao;
import com.dravodor.personnel.persistency.statisticalvalue.statvaluevaluetype.StatvaluevaluetypeContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps the periods of StatisticalValue to and from STATISTICALVALUETP_T; the value types assigned
 * to a period, with their inclusion codes, are rows of STATVALUEVALUETYPE_T.
 */
public class StatisticalValueTPPersistencyManager {

	private static IStatisticalvaluetpDao dao() {
		return (IStatisticalvaluetpDao) UtilitiesManager.getApplicationContext().getBean("statisticalvaluetpDao");
	}

	private static IStatvaluevaluetypeDao assignmentDao() {
		return (IStatvaluevaluetypeDao) UtilitiesManager.getApplicationContext().getBean("statvaluevaluetypeDao");
	}

	/**
	 * Called by StatisticalValuePersistencyManager.fill with the root whose periods are read. Each
	 * result is built with its row's id and version and linked to that root.
	 */
	static StatisticalValueTP[] query(Order[] order, Criterion criterion, StatisticalValue root) {
		StatisticalvaluetpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		StatisticalValueTP[] result = new StatisticalValueTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new StatisticalValueTP(rows[i].getObjectid(), rows[i].getVersion());
			fill(result[i], rows[i], root);
		}
		return result;
	}

	public static void load(StatisticalValueTP bo) {
		StatisticalvaluetpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// Here the root is looked up by the row's oidstatisticalvalue, and a null id gives a null
		// root. That lookup builds a separate StatisticalValue whose history holds its own period
		// objects.
		fill(bo, c, StatisticalValue.getStatisticalValue(c.oidstatisticalvalue));
	}

	private static void fill(StatisticalValueTP bo, StatisticalvaluetpContainer c, StatisticalValue root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		StatvaluevaluetypeContainer[] rows;
		try {
			// Assignment rows are fetched by this period's id with no sort order, one DAO call per
			// filled period.
			rows = assignmentDao().getRows(null, Restrictions.eq("oidstatisticalvaluetp", c.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		ValueTypeOfStatisticalValue[] assignments = new ValueTypeOfStatisticalValue[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// The value type is read by its object id, and the stored ints turn back into
			// InclusionVTEnum values.
			assignments[i] = new ValueTypeOfStatisticalValue(ValueType.getValueType(rows[i].oidvaluetype),
					InclusionVTEnum.from_int(rows[i].inclusionresult), InclusionVTEnum.from_int(rows[i].inclusionfactor1));
		}
		bo.setData(root, c.longdescription, assignments);
	}

	/** stores the period and replaces its value-type assignments */
	public static void save(StatisticalValueTP bo) {
		StatisticalvaluetpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without a root stores a null oidstatisticalvalue.
		c.oidstatisticalvalue = bo.getStatisticalValue() == null ? null : bo.getStatisticalValue().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.longdescription = bo.getLongDescription();
		try {
			// isNew is read once before the DAO call, so the same answer decides both insert
			// versus update and whether old assignments are removed.
			boolean isNew = bo.isNew();
			c = isNew ? dao().insert(user(), c) : dao().update(user(), c);
			if (!isNew) {
				// On update, all stored assignment rows are deleted and the current ones inserted
				// again, so removed assignments vanish. A new period has none to delete.
				deleteAssignments(c.getObjectid());
			}
			for (ValueTypeOfStatisticalValue each : bo.getAssignmentOfValueTypes()) {
				StatvaluevaluetypeContainer a = assignmentDao().getInitializedInstance();
				// The id comes from the returned container, so the assignments of a freshly
				// inserted period get the id the insert produced.
				a.oidstatisticalvaluetp = c.getObjectid();
				a.oidvaluetype = each.getValueType().getObjectid();
				a.inclusionresult = each.getInclusionResult().value();
				a.inclusionfactor1 = each.getInclusionFactor1().value();
				assignmentDao().insert(user(), a);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(StatisticalValueTP bo) {
		try {
			// Assignments go first, so no assignment row is left referring to a deleted period.
			deleteAssignments(bo.getObjectid());
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Has no try of its own; save and delete call it inside theirs, so its failures are mapped
	 * there.
	 */
	private static void deleteAssignments(String oidTP) {
		for (StatvaluevaluetypeContainer each : assignmentDao().getRows(null, Restrictions.eq("oidstatisticalvaluetp", oidTP))) {
			assignmentDao().delete(user(), each.getObjectid(), each.getVersion());
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
