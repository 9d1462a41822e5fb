/*
 * Maps material expenses models to and from their DAO containers. Each read ends in fill, which
 * copies the row's fields and also reads all periods of the model through the period manager. save
 * inserts or updates depending on isNew, then copies the stored id, version, timestamp and user
 * back. delete removes the stored periods before the row itself. Failures are rethrown as
 * application exceptions.
 */
package com.dravodor.personnel.domain.global.materialmodel;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.materialexpensesmodel.IMaterialexpensesmodelDao;
import com.dravodor.personnel.persistency.global.materialexpensesmodel.MaterialexpensesmodelContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps MaterialExpensesModel to and from MATERIALEXPENSESMODEL_T; its periods are kept by MaterialExpensesModelTPPersistencyManager in MATERIALEXPENSESMODELTP_T. */
public class MaterialExpensesModelPersistencyManager {

	private static IMaterialexpensesmodelDao dao() {
		return (IMaterialexpensesmodelDao) UtilitiesManager.getApplicationContext().getBean("materialexpensesmodelDao");
	}

	/** the stored MaterialExpensesModel with the given object id, or null when there is none */
	public static MaterialExpensesModel getMaterialExpensesModel(String objectid) {
		// Only null returns early; a blank id still goes to the DAO.
		if (objectid == null) {
			return null;
		}
		MaterialexpensesmodelContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row gives null here, whereas load throws data-not-found.
		return c == null ? null : toBO(c);
	}

	public static void load(MaterialExpensesModel bo) {
		MaterialexpensesmodelContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	private static MaterialExpensesModel toBO(MaterialexpensesmodelContainer c) {
		MaterialExpensesModel bo = new MaterialExpensesModel(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(MaterialExpensesModel bo, MaterialexpensesmodelContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.longdescription);
		// Every model read also reads its periods, so query over n rows makes n period reads in
		// addition to the row read.
		bo.setPeriods(MaterialExpensesModelTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidmaterialexpensesmodel", c.getObjectid()), bo));
	}

	public static void save(MaterialExpensesModel bo) {
		// The DAO supplies the container, and the object's values are then copied into it.
		MaterialexpensesmodelContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// getLongDescription calls requireLoaded, so a stored object that has not been loaded yet
		// is read first.
		c.longdescription = bo.getLongDescription();
		try {
			// The insert or update returns the stored container, which replaces c.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the stored id and version back lets a later save of the same object update the
		// row instead of inserting it.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	/** deletes the object with all its periods */
	public static void delete(MaterialExpensesModel bo) {
		try {
			// Periods that were never saved have no row and are skipped. The periods go before the
			// model row.
			for (MaterialExpensesModelTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					MaterialExpensesModelTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static MaterialExpensesModel[] query(Order[] order, Criterion criterion) {
		MaterialexpensesmodelContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		MaterialExpensesModel[] result = new MaterialExpensesModel[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = toBO(rows[i]);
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
	 * The current session's user code stamps every insert, update and delete.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
