/*
 * Moves plant employment-office periods between PlantEmploymentOffice objects and rows of a DAO
 * that is looked up by bean name. load, save and delete each work on one object by its id, while
 * query, queryAll and getOfPlant build new objects from many rows. Every read path ends in fill,
 * which copies the audit fields, the four period dates and a newly built GeneralEmploymentOffice
 * into the object. save flattens that value into container columns, then copies the audit fields
 * the DAO returns back onto the object. Writes are recorded under the user code of the current
 * session.
 */
package com.dravodor.personnel.domain.plant.emploffice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.PlantPersistencyManager;
import com.dravodor.personnel.persistency.plant.plantemploymentoffice.IPlantemploymentofficeDao;
import com.dravodor.personnel.persistency.plant.plantemploymentoffice.PlantemploymentofficeContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.global.employmentoffice.EmploymentOffice;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountPersistencyManager;

/** Maps PlantEmploymentOffice to and from PLANTEMPLOYMENTOFFICE_T; every DAO failure is rethrown as an application exception. */
public class PlantEmploymentOfficePersistencyManager {

	/**
	 * The bean is looked up again on every call rather than kept in a field.
	 */
	private static IPlantemploymentofficeDao dao() {
		return (IPlantemploymentofficeDao) UtilitiesManager.getApplicationContext().getBean("plantemploymentofficeDao");
	}

	public static void load(PlantEmploymentOffice bo) {
		PlantemploymentofficeContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row becomes a data-not-found error carrying the object id, separate from the
		// application exception that wraps DAO failures.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A row without oidplant leaves the object with a null plant.
		fill(bo, c, c.oidplant == null ? null : PlantPersistencyManager.plant(c.oidplant));
	}

	public static void save(PlantEmploymentOffice bo) {
		// The container comes from the DAO's initializer, so any column not set below keeps its
		// initial value.
		PlantemploymentofficeContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidplant = bo.getPlant() == null ? null : bo.getPlant().getObjectid();
		c.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		c.validfrom = DateMapper.toString(bo.getValidFrom());
		c.validuntil = DateMapper.toString(bo.getValidUntil());
		GeneralEmploymentOffice g = bo.getGeneralEmploymentOffice();
		// With no GeneralEmploymentOffice, none of its nine columns is written.
		if (g != null) {
			c.employernumber = g.getEmployerNumber();
			c.diffmainemployerno = g.getDifferentMainEmployerNumber();
			// The boolean is stored as "T" or "F". fill treats only "T" as true, so any other
			// stored value reads back as false.
			c.paymentpointphi = g.getPaymentPointPensionersHealthInsurance() ? "T" : "F";
			c.stdpaymentpointnophi = g.getStandardPaymentPointNumberPensionersHealthInsurance();
			c.beginkugbezug = DateMapper.toString(g.getBeginKugBezug());
			c.endkugbezug = DateMapper.toString(g.getEndKugBezug());
			c.oidemploymentoffice = g.getEmploymentOffice() == null ? null : g.getEmploymentOffice().getObjectid();
			c.workinglossnumber = g.getWorkingLossNumber();
			c.oidcompanyaccount = g.getAssignedCompanyAccount() == null ? null : g.getAssignedCompanyAccount().getObjectid();
		}

		try {
			// isNew picks insert or update. The id, timestamp, version and last user are then
			// taken from the container the DAO returns, so the object matches the stored row.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	public static void delete(PlantEmploymentOffice bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given plant (or to the plant of its row when null) */
	public static PlantEmploymentOffice[] query(Order[] order, Criterion criterion, Plant plant) {
		PlantemploymentofficeContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		PlantEmploymentOffice[] result = new PlantEmploymentOffice[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A given plant is shared by every result and no per-row lookup is made. With null,
			// each row's oidplant is resolved separately, and a null oidplant gives a null plant.
			Plant owner = plant != null ? plant : rows[i].oidplant == null ? null : PlantPersistencyManager.plant(rows[i].oidplant);
			result[i] = new PlantEmploymentOffice(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static PlantEmploymentOffice[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion, read-only */
	public static PlantEmploymentOffice[] queryAll(Order[] order, Criterion criterion) {
		// the rows with their plant's head company (view PLANTEMPLOFFALL_V), so the criterion may name oidheadcompany
		PlantemploymentofficeContainer[] rows;
		try {
			// Reads through a second bean, plantemploffallDao, that is typed as the same DAO
			// interface. Its rows therefore go through the same fill.
			rows = ((IPlantemploymentofficeDao) UtilitiesManager.getApplicationContext().getBean("plantemploffallDao")).getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		PlantEmploymentOffice[] result = new PlantEmploymentOffice[rows.length];
		for (int i = 0; i < rows.length; i++) {
			Plant owner = rows[i].oidplant == null ? null : PlantPersistencyManager.plant(rows[i].oidplant);
			result[i] = new PlantEmploymentOffice(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		for (PlantEmploymentOffice each : result) {
			each.makeReadOnly();
		}
		return result;
	}

	/** all rows of the plant */
	public static PlantEmploymentOffice[] getOfPlant(Plant plant) {
		// The results come back sorted by validfrom and then effectivefrom, both ascending, and
		// each one refers to the caller's plant instance.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidplant", plant.getObjectid()), plant);
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** whether another plant's employment office period already uses the employer number (within the given period) */
	public static boolean existStdCompanyNumber(String employerNumber, Date effectiveFrom, Date validFrom) {
		// Counts the rows with this employer number whose effective period contains effectiveFrom
		// and whose valid period contains validFrom. Both ends are inclusive, and the dates are
		// compared as DateMapper strings. For example, a row effective from day 1 to day 30
		// matches an effectiveFrom of day 10 or day 30.
		return getRowCount(Restrictions.conjunction(new Criterion[] { Restrictions.eq("employernumber", employerNumber),
				Restrictions.le("effectivefrom", DateMapper.toString(effectiveFrom)), Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
				Restrictions.le("validfrom", DateMapper.toString(validFrom)), Restrictions.ge("validuntil", DateMapper.toString(validFrom)) })) > 0;
	}

	private static void fill(PlantEmploymentOffice bo, PlantemploymentofficeContainer c, Plant plant) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		bo.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		bo.setValidFrom(DateMapper.toDate(c.validfrom));
		bo.setValidUntil(DateMapper.toDate(c.validuntil));
		// A new GeneralEmploymentOffice is built on every fill, even for a row with no employer
		// data. A null or empty oidemploymentoffice gives no EmploymentOffice.
		bo.setData(plant, new GeneralEmploymentOffice(c.employernumber, c.diffmainemployerno, "T".equals(c.paymentpointphi), c.stdpaymentpointnophi,
				DateMapper.toDate(c.beginkugbezug), DateMapper.toDate(c.endkugbezug),
				c.oidemploymentoffice == null || c.oidemploymentoffice.isEmpty() ? null : new EmploymentOffice(c.oidemploymentoffice), c.workinglossnumber,
				CompanyAccountPersistencyManager.getCompanyAccount(c.oidcompanyaccount)));
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
