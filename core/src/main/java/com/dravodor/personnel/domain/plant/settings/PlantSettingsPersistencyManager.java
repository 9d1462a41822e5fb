/*
 * Moves PlantSettings between the business object and PLANTSETTINGS_T containers of the
 * "plantsettingsDao" bean, storing dates as strings through DateMapper and the settings through
 * SettingsColumns. Loading and querying share fill, which also reads the consolidations by the
 * row's object id. Saving writes the row first and the consolidations after it; deleting clears
 * the consolidations before the row. Every write passes the user code of the current session.
 */
package com.dravodor.personnel.domain.plant.settings;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.PlantPersistencyManager;
import com.dravodor.personnel.persistency.plant.plantsettings.IPlantsettingsDao;
import com.dravodor.personnel.persistency.plant.plantsettings.PlantsettingsContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.companyplant.SettingsColumns;
import com.dravodor.personnel.domain.companyplant.CtConsolidationColumns;

/** Maps PlantSettings to and from PLANTSETTINGS_T; every DAO failure is rethrown as an application exception. */
public class PlantSettingsPersistencyManager {

	/**
	 * The bean is fetched from the application context on every call rather than kept in a field.
	 */
	private static IPlantsettingsDao dao() {
		return (IPlantsettingsDao) UtilitiesManager.getApplicationContext().getBean("plantsettingsDao");
	}

	public static void load(PlantSettings bo) {
		PlantsettingsContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data-not-found with the object id, apart from DAO failures,
		// which the catch above maps to an application exception.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The plant is resolved from the row's plant id; a row without one leaves the plant null.
		fill(bo, c, c.oidplant == null ? null : PlantPersistencyManager.plant(c.oidplant));
	}

	public static void save(PlantSettings bo) {
		// Fetching and filling the container sit outside the try, so failures there propagate
		// without mapping.
		PlantsettingsContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidplant = bo.getPlant() == null ? null : bo.getPlant().getObjectid();
		c.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		c.validfrom = DateMapper.toString(bo.getValidFrom());
		c.validuntil = DateMapper.toString(bo.getValidUntil());
		SettingsColumns.toContainer(bo.getSettings(), c);

		try {
			// New objects are inserted and others updated; the returned container's id, version,
			// user and timestamp are copied back, so the next save sends the current version.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// Runs after the row write and uses the object id the DAO returned, so the consolidations
		// of a newly inserted row are keyed to the stored row. It sits outside the try, so its
		// exceptions are not mapped.
		CtConsolidationColumns.write(user(), c.getObjectid(), bo.getCtConsolidations());
	}

	public static void delete(PlantSettings bo) {
		try {
			// Passing null clears this row's consolidations before the row itself is deleted; both
			// steps share one catch.
			CtConsolidationColumns.write(user(), bo.getObjectid(), null);
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given plant (or to the plant of its row when null) */
	public static PlantSettings[] query(Order[] order, Criterion criterion, Plant plant) {
		PlantsettingsContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		PlantSettings[] result = new PlantSettings[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A given plant is used for every row as is, with no lookup. With null, each row's own
			// plant id is resolved, or the plant is left null when the id is absent. For example,
			// getOfPlant passes its plant, so ten rows need no plant lookups.
			Plant owner = plant != null ? plant : rows[i].oidplant == null ? null : PlantPersistencyManager.plant(rows[i].oidplant);
			result[i] = new PlantSettings(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static PlantSettings[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion, read-only */
	public static PlantSettings[] queryAll(Order[] order, Criterion criterion) {
		PlantSettings[] result = query(order, criterion, null);
		for (PlantSettings each : result) {
			each.makeReadOnly();
		}
		return result;
	}

	/** all rows of the plant */
	public static PlantSettings[] getOfPlant(Plant plant) {
		// Sorted ascending by validfrom, then effectivefrom, so the slices come out in time order;
		// plant must not be null because its object id builds the filter.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidplant", plant.getObjectid()), plant);
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(PlantSettings bo, PlantsettingsContainer c, Plant plant) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// Stored strings become Dates through DateMapper, the reverse of what save writes.
		bo.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		bo.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		bo.setValidFrom(DateMapper.toDate(c.validfrom));
		bo.setValidUntil(DateMapper.toDate(c.validuntil));
		bo.setData(plant, SettingsColumns.fromContainer(c));
		// The consolidations are read separately by the row's object id, not from the container.
		bo.setCtConsolidations(CtConsolidationColumns.read(c.getObjectid()));
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
