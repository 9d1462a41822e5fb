/*
 * Moves plant foundation periods between PlantFoundations objects and rows of the
 * plantfoundationsDao bean. load, save and delete work on one object. query builds objects from
 * the matching rows, and both the history lookup and the time-point lookups are built on it.
 * getPlantFoundations first runs one plant query per filter and collects the plant ids, then
 * selects those plants' periods that contain the chosen effective and valid time points. load
 * reads and writes the private mPlant field of PlantFoundations by reflection.
 */
package com.dravodor.personnel.domain.plant.foundations;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.companyplant.FoundationsColumns;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.PlantPersistencyManager;
import com.dravodor.personnel.persistency.plant.plantfoundations.IPlantfoundationsDao;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.application.longstring.LongString;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Maps plant foundations to and from PLANTFOUNDATIONS_T. */
public class PlantFoundationsPersistencyManager {

	/**
	 * Shared by getPlantFoundationsHistory: ascending by validfrom, then by effectivefrom.
	 */
	private static final Order[] HISTORY_ORDER = new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") };

	private static IPlantfoundationsDao dao() {
		return (IPlantfoundationsDao) UtilitiesManager.getApplicationContext().getBean("plantfoundationsDao");
	}

	public static void load(PlantFoundations bo) {
		PlantfoundationsContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// Reads the field by reflection instead of calling getPlant. An object that already has a
		// plant keeps it, even when the row names a different one.
		if (plantOf(bo) == null && c.oidplant != null) {
			// a period looked up by its object id alone learns its plant from the row
			setPlant(bo, PlantPersistencyManager.plant(c.oidplant));
		}
		fill(bo, c);
	}

	public static void save(PlantFoundations bo) {
		PlantfoundationsContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidplant = bo.getPlant() == null ? null : bo.getPlant().getObjectid();
		c.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		c.validfrom = DateMapper.toString(bo.getValidFrom());
		c.validuntil = DateMapper.toString(bo.getValidUntil());
		// FoundationsColumns spreads the foundations value over the container's columns; fill
		// rebuilds it with fromContainer.
		FoundationsColumns.toContainer(bo.getFoundations(), c);
		c.churchratestandard = bo.getChurchRateStandard() ? "T" : "F";
		// Only the LongString's object id is written to the row here, not its text.
		LongString logo = bo.getLogoString();
		c.oidlogo = logo == null ? null : logo.getObjectid();
		c.logofilename = bo.getLogoFileName();
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	public static void delete(PlantFoundations bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the periods matching the criterion, each tied to the given plant (or to the plant of its row when null) */
	public static PlantFoundations[] query(Order[] order, Criterion criterion, Plant plant) {
		PlantfoundationsContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		PlantFoundations[] result = new PlantFoundations[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A given plant is shared by all results. Otherwise each row's oidplant is resolved
			// separately, and a null oidplant gives a null plant.
			Plant owner = plant != null ? plant : rows[i].oidplant == null ? null : PlantPersistencyManager.plant(rows[i].oidplant);
			result[i] = new PlantFoundations(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/** all periods of all versions of the plant */
	public static PlantFoundations[] getPlantFoundationsHistory(Plant plant) {
		return query(HISTORY_ORDER, Restrictions.eq("oidplant", plant.getObjectid()), plant);
	}

	/** the current foundations (open in effect and validity) of the plants the filters select */
	public static PlantFoundations[] getActivePlantFoundations(PPlantFoundationsFilterStruct[] filters, Order[] order) {
		// Both time points are the maximum date, so a period is returned only if its
		// effectiveuntil and validuntil reach that date.
		return getPlantFoundations(filters, order, VDate.getDateMax(), VDate.getDateMax());
	}

	/**
	 * the foundations in effect at effectiveTimePoint and valid at validTimePoint of the plants the
	 * filters select (an effective day before the valid day counts as the valid day)
	 */
	public static PlantFoundations[] getPlantFoundations(PPlantFoundationsFilterStruct[] filters, Order[] order, Date effectiveTimePoint,
			Date validTimePoint) {
		Date valid = validTimePoint == null ? VDate.getDateMax() : validTimePoint;
		// A null effective point, or one earlier than the valid point, is raised to the valid
		// point. For example, effective day 5 with valid day 10 searches day 10, while effective
		// day 15 with valid day 10 stays at 15.
		Date effective = effectiveTimePoint == null || effectiveTimePoint.before(valid) ? valid : effectiveTimePoint;
		List<String> plants = new ArrayList<>();
		IPlantPersistencyManager plantPM = UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class);
		// A null filter array counts as empty and ends in the empty result below.
		for (PPlantFoundationsFilterStruct filter : filters == null ? new PPlantFoundationsFilterStruct[0] : filters) {
			List<Criterion> criteria = new ArrayList<>();
			// Only values that StringMapper.isNullString does not reject add a condition.
			if (!StringMapper.isNullString(filter.oidHeadCompany)) {
				criteria.add(Restrictions.eq("oidheadcompany", filter.oidHeadCompany));
			}
			if (!StringMapper.isNullString(filter.plantKey)) {
				criteria.add(Restrictions.eq("plantkey", filter.plantKey));
			}
			// A plant matched by several filters is added once per filter, so the id list may hold
			// duplicates.
			for (Plant each : plantPM.query(null, Restrictions.conjunction(criteria.toArray(new Criterion[0])))) {
				plants.add(each.getObjectid());
			}
		}
		// When no plant matched, the method returns early, so the DAO never gets an in-criterion
		// with an empty list.
		if (plants.isEmpty()) {
			return new PlantFoundations[0];
		}
		String e = DateMapper.toString(effective);
		String v = DateMapper.toString(valid);
		// Dates are compared as DateMapper strings, inclusive at both ends. Passing null as the
		// plant makes each result resolve its own plant from its row.
		return query(order, Restrictions.conjunction(new Criterion[] { Restrictions.in("oidplant", plants),
				Restrictions.le("effectivefrom", e), Restrictions.ge("effectiveuntil", e), Restrictions.le("validfrom", v),
				Restrictions.ge("validuntil", v) }), null);
	}

	private static void fill(PlantFoundations bo, PlantfoundationsContainer c) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// The logo becomes a LongString that holds only its object id; a null oidlogo means no
		// logo.
		bo.setData(DateMapper.toDate(c.effectivefrom), DateMapper.toDate(c.effectiveuntil), DateMapper.toDate(c.validfrom),
				DateMapper.toDate(c.validuntil), FoundationsColumns.fromContainer(c), "T".equals(c.churchratestandard),
				c.oidlogo == null ? null : new LongString(c.oidlogo), c.logofilename);
	}

	/**
	 * Looks the field up and makes it accessible on every call; plantOf and setPlant both use it.
	 */
	private static Field plantField() throws NoSuchFieldException {
		Field f = PlantFoundations.class.getDeclaredField("mPlant");
		f.setAccessible(true);
		return f;
	}

	/**
	 * Reflective failures surface as application exceptions.
	 */
	private static Plant plantOf(PlantFoundations bo) {
		try {
			return (Plant) plantField().get(bo);
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void setPlant(PlantFoundations bo, Plant plant) {
		try {
			plantField().set(bo, plant);
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
