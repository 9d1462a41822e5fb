/*
 * Moves MaterialExpensesModelTP periods between domain objects and rows of a DAO that is looked up
 * by bean name. Reading goes through query or load, and both hand each row to fill, which copies
 * the bookkeeping fields, the four period dates and twenty ValueType references onto the object.
 * save builds a fresh container from the object, inserts or updates it depending on isNew, and
 * copies the stored id, version, timestamp and user back. delete removes one row by id and
 * version. Every DAO failure is rethrown through ExceptionMapper.makeApplicationException, and the
 * current session's user code goes with each insert, update and delete.
 */
package com.dravodor.personnel.domain.global.materialmodel;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.materialexpensesmodeltp.IMaterialexpensesmodeltpDao;
import com.dravodor.personnel.persistency.global.materialexpensesmodeltp.MaterialexpensesmodeltpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

/** Maps the periods of MaterialExpensesModel (MaterialExpensesModelTP) to and from MATERIALEXPENSESMODELTP_T. */
public class MaterialExpensesModelTPPersistencyManager {

	/**
	 * The DAO is looked up by bean name on every call and not cached; if the bean has another
	 * type, the cast throws ClassCastException.
	 */
	private static IMaterialexpensesmodeltpDao dao() {
		return (IMaterialexpensesmodeltpDao) UtilitiesManager.getApplicationContext().getBean("materialexpensesmodeltpDao");
	}

	/** the periods matching the criterion, each tied to its own MaterialExpensesModel (loaded on access) */
	public static MaterialExpensesModelTP[] query(Order[] order, Criterion criterion) {
		// With no root, each period gets its own MaterialExpensesModel built from the row's
		// reference, so two periods of the same model yield two distinct instances.
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the MaterialExpensesModel they belong to */
	static MaterialExpensesModelTP[] query(Order[] order, Criterion criterion, MaterialExpensesModel root) {
		MaterialexpensesmodeltpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		MaterialExpensesModelTP[] result = new MaterialExpensesModelTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new MaterialExpensesModelTP(rows[i].getObjectid(), rows[i].getVersion());
			// The nested conditional reads as root != null ? root : (reference == null ? null :
			// new MaterialExpensesModel(reference)), so a given root wins even where a row's own
			// reference differs. Example: with root null, rows referencing model A and referencing
			// nothing give one period tied to a new instance for A and one tied to null.
			fill(result[i], rows[i], root != null ? root : rows[i].oidmaterialexpensesmodel == null ? null : new MaterialExpensesModel(rows[i].oidmaterialexpensesmodel));
		}
		return result;
	}

	/**
	 * Counts matching rows in the DAO without building any domain objects.
	 */
	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Refreshes an existing object in place from its stored row; the model reference is rebuilt
	 * from the row, so load never reuses a model the caller already holds.
	 */
	public static void load(MaterialExpensesModelTP bo) {
		MaterialexpensesmodeltpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row becomes a data-not-found exception carrying the object id, and fill is
		// never reached, so the object is not partly overwritten.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c, c.oidmaterialexpensesmodel == null ? null : new MaterialExpensesModel(c.oidmaterialexpensesmodel));
	}

	/**
	 * Bookkeeping fields come first, then the dates, then setData; setData's arguments are
	 * positional, so their order must match its parameter list and the column order used in save.
	 */
	private static void fill(MaterialExpensesModelTP bo, MaterialexpensesmodeltpContainer c, MaterialExpensesModel root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		// Each of the twenty reference columns becomes a ValueType built from its stored id, a
		// null column stays null, and the model root is passed through as given.
		bo.setData(root, c.oidvaluetypebase == null ? null : new ValueType(c.oidvaluetypebase), c.oidvaluetypebenefitcar == null ? null : new ValueType(c.oidvaluetypebenefitcar), c.oidvaluetypebenefithyprid == null ? null : new ValueType(c.oidvaluetypebenefithyprid), c.oidvaluetypebenefitelectrical == null ? null : new ValueType(c.oidvaluetypebenefitelectrical), c.oidvaluetypebenefitpedelec == null ? null : new ValueType(c.oidvaluetypebenefitpedelec), c.oidvaluetypebaseride == null ? null : new ValueType(c.oidvaluetypebaseride), c.oidvaluetypeworkplace3 == null ? null : new ValueType(c.oidvaluetypeworkplace3), c.oidvaluetypeworkplacelumpsum == null ? null : new ValueType(c.oidvaluetypeworkplacelumpsum), c.oidvaluetypeworkplace2 == null ? null : new ValueType(c.oidvaluetypeworkplace2), c.oidvaluetypeworkplace1 == null ? null : new ValueType(c.oidvaluetypeworkplace1), c.oidvaluetypepowercost == null ? null : new ValueType(c.oidvaluetypepowercost), c.oidvaluetypevariableamountcarpedelec == null ? null : new ValueType(c.oidvaluetypevariableamountcarpedelec), c.oidvaluetypeownshare == null ? null : new ValueType(c.oidvaluetypeownshare), c.oidvaluetypebaseebike == null ? null : new ValueType(c.oidvaluetypebaseebike), c.oidvaluetypeebikemandatory == null ? null : new ValueType(c.oidvaluetypeebikemandatory), c.oidvaluetypeemployeeleasingrate == null ? null : new ValueType(c.oidvaluetypeemployeeleasingrate), c.oidvaluetypeemployerrate == null ? null : new ValueType(c.oidvaluetypeemployerrate), c.oidvaluetypeebikefree == null ? null : new ValueType(c.oidvaluetypeebikefree), c.oidvaluetypeservicecost == null ? null : new ValueType(c.oidvaluetypeservicecost), c.oidvaluetypevariableamountebike == null ? null : new ValueType(c.oidvaluetypevariableamountebike));
	}

	public static void save(MaterialExpensesModelTP bo) {
		// A fresh container is filled from scratch, so every column, unchanged ones included, is
		// written on each save.
		MaterialexpensesmodeltpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// References are stored by object id only; an unset reference is written as null instead
		// of causing a NullPointerException.
		c.oidmaterialexpensesmodel = bo.getMaterialExpensesModel() == null ? null : bo.getMaterialExpensesModel().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.oidvaluetypebase = bo.getValueTypeBase() == null ? null : bo.getValueTypeBase().getObjectid();
		c.oidvaluetypebenefitcar = bo.getValueTypeBenefitCar() == null ? null : bo.getValueTypeBenefitCar().getObjectid();
		c.oidvaluetypebenefithyprid = bo.getValueTypeBenefitHyprid() == null ? null : bo.getValueTypeBenefitHyprid().getObjectid();
		c.oidvaluetypebenefitelectrical = bo.getValueTypeBenefitElectrical() == null ? null : bo.getValueTypeBenefitElectrical().getObjectid();
		c.oidvaluetypebenefitpedelec = bo.getValueTypeBenefitPedelec() == null ? null : bo.getValueTypeBenefitPedelec().getObjectid();
		c.oidvaluetypebaseride = bo.getValueTypeBaseRide() == null ? null : bo.getValueTypeBaseRide().getObjectid();
		c.oidvaluetypeworkplace3 = bo.getValueTypeWorkplace3() == null ? null : bo.getValueTypeWorkplace3().getObjectid();
		c.oidvaluetypeworkplacelumpsum = bo.getValueTypeWorkplaceLumpSum() == null ? null : bo.getValueTypeWorkplaceLumpSum().getObjectid();
		c.oidvaluetypeworkplace2 = bo.getValueTypeWorkplace2() == null ? null : bo.getValueTypeWorkplace2().getObjectid();
		c.oidvaluetypeworkplace1 = bo.getValueTypeWorkplace1() == null ? null : bo.getValueTypeWorkplace1().getObjectid();
		c.oidvaluetypepowercost = bo.getValueTypePowerCost() == null ? null : bo.getValueTypePowerCost().getObjectid();
		c.oidvaluetypevariableamountcarpedelec = bo.getValueTypeVariableAmountCarPedelec() == null ? null : bo.getValueTypeVariableAmountCarPedelec().getObjectid();
		c.oidvaluetypeownshare = bo.getValueTypeOwnShare() == null ? null : bo.getValueTypeOwnShare().getObjectid();
		c.oidvaluetypebaseebike = bo.getValueTypeBaseEbike() == null ? null : bo.getValueTypeBaseEbike().getObjectid();
		c.oidvaluetypeebikemandatory = bo.getValueTypeEbikeMandatory() == null ? null : bo.getValueTypeEbikeMandatory().getObjectid();
		c.oidvaluetypeemployeeleasingrate = bo.getValueTypeEmployeeLeasingRate() == null ? null : bo.getValueTypeEmployeeLeasingRate().getObjectid();
		c.oidvaluetypeemployerrate = bo.getValueTypeEmployerRate() == null ? null : bo.getValueTypeEmployerRate().getObjectid();
		c.oidvaluetypeebikefree = bo.getValueTypeEbikeFree() == null ? null : bo.getValueTypeEbikeFree().getObjectid();
		c.oidvaluetypeservicecost = bo.getValueTypeServiceCost() == null ? null : bo.getValueTypeServiceCost().getObjectid();
		c.oidvaluetypevariableamountebike = bo.getValueTypeVariableAmountEbike() == null ? null : bo.getValueTypeVariableAmountEbike().getObjectid();
		try {
			// isNew decides between insert and update; the container the DAO returns replaces c,
			// so the values copied back below are those of the stored row.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying id, version, timestamp and user back keeps the object in step with its row, so a
		// later update or delete passes the version just stored.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(MaterialExpensesModelTP bo) {
		try {
			// Only id and version reach the DAO; the object itself is left unchanged and keeps its
			// id and version after the row is removed.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * The user code is read from the current session on every call and marks who inserted, updated
	 * or deleted a row.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
