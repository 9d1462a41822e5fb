/*
 * Reads, writes and deletes value positions through the valuepositionDao bean, copying each
 * position field by field into a ValuepositionContainer row and back. The DAO reads and writes run
 * inside try blocks that rethrow any exception as an application exception. Parent, genesis and
 * root genesis are stored as an object id plus an originator number from the originatorFactory
 * bean. On load they are rebuilt as new instances by reflection. Inserts, updates and deletes
 * carry the session user's code, and save copies the id, version, user and timestamp the DAO
 * returns back into the position.
 */
package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import java.util.List;

/**
 * Maps value positions to and from VALUEPOSITION_T. Parent, genesis and root genesis are stored
 * as object id plus originator number (bean originatorFactory) and are re-created from them on
 * load through the originator class's (String objectid) constructor.
 */
public class ValuePositionPersistencyManager {

	/**
	 * This order uses the same keys as ValuePositionHistory.sort and applies whenever a caller
	 * passes a null order.
	 */
	private static final Order[] DEFAULT_ORDER = new Order[] { Order.asc("rankingnumber"), Order.asc("effectivefrom"),
			Order.asc("validfrom") };

	/**
	 * The DAO is fetched once, when the class initializes. The application context must therefore
	 * be available before any method of this class is first called.
	 */
	private static IValuepositionDao dao =
		UtilitiesManager.getApplicationContext().getBean("valuepositionDao", IValuepositionDao.class);

	/** Deletes every row the filter matches; returns how many rows were deleted. */
	public static String delete(Criterion filters) {
		try {
			// All matching rows are read first, with no order, and each is then deleted with the
			// object id and version it was read with. The count comes back as text, so three rows
			// give "3". An exception partway stops the loop after the earlier deletes.
			ValuepositionContainer[] rows = dao.getRows(null, filters);
			for (ValuepositionContainer each : rows) {
				dao.delete(user(), each.getObjectid(), each.getVersion());
			}
			return Integer.toString(rows.length);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void delete(List<ValuePosition> positions) {
		for (ValuePosition each : positions) {
			// New positions have no row yet, so they are skipped instead of being sent to the DAO.
			if (!each.isNew()) delete(each);
		}
	}

	public static void delete(ValuePosition x) {
		try {
			dao.delete(user(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static boolean exists(Criterion filters) {
		try {
			// Counts the matching rows instead of reading them, so the result is true as soon as
			// one row matches.
			return dao.getRowCount(filters) > 0;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** The positions the filter matches, in the given order (null: ranking, effective, valid start). */
	public static ValuePosition[] getValuePositions(Order[] sort, Criterion filters) {
		// The result is the same as query.
		return read(sort == null ? DEFAULT_ORDER : sort, filters);
	}

	public static ValuePosition[] query(Order[] sort, Criterion filters) {
		return read(sort == null ? DEFAULT_ORDER : sort, filters);
	}

	public static ValuePosition[] queryWithOutSort(Conjunction filters) {
		// The null order goes straight to the DAO, so the rows come back in whatever order it
		// returns them.
		return read(null, filters);
	}

	public static ValuePosition[] queryWithOutSort(Criterion filters) {
		return read(null, filters);
	}

	/** Ends the effectiveness of every position on the date and stores it. */
	public static void limitedforEffectiveness(List<ValuePosition> positions, Date effectiveUntil) {
		for (ValuePosition each : positions) {
			// Each position is saved right after its end is set. A failure midway leaves the
			// earlier positions stored with the new end and the remaining ones unchanged.
			each.setEffectiveUntil(effectiveUntil);
			save(each);
		}
	}

	/** Ends effectiveness and validity of every position and stores it; returns how many were limited. */
	public static String limitedforEffectivenessAndValidness(List<ValuePosition> positions, Date effectiveUntil, Date validUntil) {
		for (ValuePosition each : positions) {
			each.setEffectiveUntil(effectiveUntil);
			each.setValidUntil(validUntil);
			save(each);
		}
		// The count is the list size as text, for example "4" for four positions; no count is
		// returned if a save throws.
		return Integer.toString(positions.size());
	}

	/** Ends the validity of every position on the date and stores it. */
	public static void limitedforValidness(List<ValuePosition> positions, Date validUntil) {
		for (ValuePosition each : positions) {
			each.setValidUntil(validUntil);
			save(each);
		}
	}

	public static void load(ValuePosition x) {
		ValuepositionContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data not found for that object id, rather than leaving x
		// silently unfilled.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fill(x, container);
	}

	/** Inserts a new position, updates a stored one, and copies id, version, user and time back. */
	public static void save(ValuePosition x) {
		// A fresh container is filled from the position, and isNew decides between insert and
		// update.
		ValuepositionContainer c = dao.getInitializedInstance();
		fillContainer(c, x);
		try {
			c = x.isNew() ? dao.insert(user(), c) : dao.update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned row carries the stored id and version. Copying them back lets a later
		// update or delete of the same object send the current values.
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
	}

	private static ValuePosition[] read(Order[] sort, Criterion filters) {
		try {
			ValuepositionContainer[] rows = dao.getRows(sort, filters);
			ValuePosition[] result = new ValuePosition[rows.length];
			for (int i = 0; i < rows.length; i++) {
				// Each row becomes a position built from its id and version, and fill then copies
				// the rest. No rows give an empty array.
				result[i] = new ValuePosition(rows[i].getObjectid(), rows[i].getVersion());
				fill(result[i], rows[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(ValuePosition x, ValuepositionContainer c) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// The employee, cost center and cost unit are resolved from their object ids, and a null
		// id gives null.
		x.setEmployee(c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee));
		// The value type's object id is used when present; otherwise the stored key number is
		// used.
		x.setValueType(c.oidvaluetype != null ? ValueType.getValueType(c.oidvaluetype) : ValueType.getValueType(c.valuetypenumber));
		// Each origin is rebuilt from its originator number and object id. An unknown number, type
		// 0 or a null id leaves it null.
		x.setParentObject(origin(c.parenttype, c.oidparent));
		x.setGenesisOfParentObjects(origin(c.genesisparenttype, c.oidgenesisparent));
		x.setRootGenesisOfParentObjects(origin(c.rootgenesistype, c.oidrootgenesis));
		// The arguments follow the order of the ValuePositionData constructor. The toanalyze
		// column reads false only for "F".
		x.setData(new ValuePositionData(c.effectivefrom, c.effectiveuntil, c.validfrom, c.validuntil, c.factor1, c.factor2,
				c.results, c.percentage, c.performfactor,
				c.oidcostcenter == null ? null : CostCenter.getCostCenter(c.oidcostcenter),
				c.oidcostunit == null ? null : CostUnit.getCostUnit(c.oidcostunit),
				c.buffer1, c.buffer2, c.buffer3, c.buffer4, c.buffer5, c.eracorrectionfactor, c.eravalue, c.documentdate,
				c.documentnumber, c.ordernumber, c.partnumber, c.setuptimeandunit, c.yield, c.targetoftimeandunit,
				c.totaltarget, c.rateoflaborutilisation, c.bookingdate, c.stagenumber, !"F".equals(c.toanalyze)));
	}

	private static void fillContainer(ValuepositionContainer c, ValuePosition x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.oidvaluetype = x.getValueType() == null ? null : x.getValueType().getObjectid();
		// Both the object id and the key of the value type are stored, with key 0 when the
		// position has no value type.
		c.valuetypenumber = x.getValueType() == null ? 0 : x.getValueType().getValueTypeKey();
		c.oidparent = x.getParentObject() == null ? null : x.getParentObject().getObjectid();
		c.parenttype = originType(x.getParentObject());
		c.oidgenesisparent = x.getGenesisOfParentObjects() == null ? null : x.getGenesisOfParentObjects().getObjectid();
		c.genesisparenttype = originType(x.getGenesisOfParentObjects());
		c.oidrootgenesis = x.getRootGenesisOfParentObjects() == null ? null : x.getRootGenesisOfParentObjects().getObjectid();
		c.rootgenesistype = originType(x.getRootGenesisOfParentObjects());
		try {
			// The ranking is stored so that DEFAULT_ORDER can sort the rows. A failure in
			// getRanking aborts save before any DAO write.
			c.rankingnumber = x.getRanking();
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
		c.factor1 = x.getFactor1();
		c.factor2 = x.getFactor2();
		c.results = x.getResult();
		c.percentage = x.getPercentage();
		c.performfactor = x.getPerformanceFactor();
		c.oidcostcenter = x.getCostCenter() == null ? null : x.getCostCenter().getObjectid();
		c.oidcostunit = x.getCostUnit() == null ? null : x.getCostUnit().getObjectid();
		c.buffer1 = x.getPersistentBuffer1();
		c.buffer2 = x.getPersistentBuffer2();
		c.buffer3 = x.getPersistentBuffer3();
		c.buffer4 = x.getPersistentBuffer4();
		c.buffer5 = x.getPersistentBuffer5();
		c.eracorrectionfactor = x.getEraCorrectionFactor();
		c.eravalue = x.getEraValue();
		c.documentdate = x.getDocumentDate();
		c.documentnumber = x.getDocumentNumber();
		c.ordernumber = x.getOrderNumber();
		c.partnumber = x.getPartNumber();
		c.setuptimeandunit = x.getSetupTimeAndUnit();
		c.yield = x.getYield();
		c.targetoftimeandunit = x.getTargetOfTimeAndUnit();
		c.totaltarget = x.getTotalTarget();
		c.rateoflaborutilisation = x.getRateOfLaborUtilisation();
		c.bookingdate = x.getBookingDate();
		c.stagenumber = x.getStageNumber();
		c.toanalyze = x.isToAnalyze() ? "T" : "F";
	}

	private static int originType(PersistentObject origin) {
		if (origin == null) return 0;
		// The lookup uses the runtime class name. A class not listed in originatorFactory stores
		// type 0 although its object id is still written, and on load that origin then comes back
		// as null.
		Originator originator = factory().valueOf(origin.getClass().getName());
		return originator == null ? 0 : originator.getPersistentValue();
	}

	/** The stored origin object, created unloaded from its class and object id; null if unknown. */
	private static PersistentObject origin(int type, String objectid) {
		if (objectid == null || type == 0) return null;
		Originator originator = factory().valueOf(type);
		if (originator == null) return null;
		try {
			// The originator class needs a public constructor taking the object id. A missing
			// class or constructor becomes an application exception.
			return (PersistentObject) Class.forName(originator.getClassName()).getConstructor(String.class).newInstance(objectid);
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static OriginatorFactory factory() {
		// The factory bean is fetched on each call. Its numbers follow the order of its classNames
		// list, starting at 1.
		return UtilitiesManager.getBean("originatorFactory", OriginatorFactory.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
