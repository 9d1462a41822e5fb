/*
 * Copies ELStAM accounts between Elo2Account objects and the row containers of the DAO bean
 * "elo2accountDao", entirely through static methods. query and load fetch containers and copy them
 * into objects through fill. save builds a fresh container through fillContainer, inserts or
 * updates it, and copies back the identity fields the DAO returns. A RuntimeException from a DAO
 * call is rethrown as an application exception through ExceptionMapper. fill also resolves the
 * employee, company and plant references through their own persistency managers, so each row read
 * can cause up to three further lookups.
 */
package com.dravodor.personnel.domain.elo2.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.elo2.AdviceStateEnum;
import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.elo2.dueab.Elo2Dueab;
import com.dravodor.personnel.domain.elo2.duean.Elo2Duean;
import com.dravodor.personnel.domain.elo2.dueum.Elo2Dueum;
import com.dravodor.personnel.domain.elo2.elstam.Elo2Elstam;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.persistency.elo2.elo2account.Elo2accountContainer;
import com.dravodor.personnel.persistency.elo2.elo2account.IElo2accountDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Maps {@link Elo2Account} to and from ELO2ACCOUNT_T rows (bean {@code elo2AccountPersistencyManager}).
 */
public class Elo2AccountPersistencyManager {

	/**
	 * The bean is looked up again on every call rather than held in a field.
	 */
	private static IElo2accountDao getDao() {
		return UtilitiesManager.getBean("elo2accountDao", IElo2accountDao.class);
	}

	/** One filled object per row; no rows gives an empty array. */
	public static Elo2Account[] query(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			// The array has one slot per container, so a filter that matches nothing returns a
			// zero-length array rather than null; every object gets the same readOnly flag.
			Elo2accountContainer[] containers = getDao().getRows(sort, filters);
			Elo2Account[] result = new Elo2Account[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new Elo2Account(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (RuntimeException e) {
			// fill runs inside this try, so a RuntimeException from resolving a referenced
			// employee, company or plant is also mapped here.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(Elo2Account bo) {
		Elo2accountContainer container;
		try {
			container = getDao().getRowByObjectID(bo.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The not-found exception is raised outside the try, so it reaches the caller as it is,
		// carrying the object id that was asked for.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// fill runs outside the try, so its RuntimeExceptions pass through unmapped.
		fill(bo, container);
	}

	public static void save(Elo2Account bo) {
		// The container is fully filled before the try, so a failure while reading the object's
		// fields is not mapped.
		Elo2accountContainer container = getDao().getInitializedInstance();
		fillContainer(container, bo);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew alone chooses between insert and update; the session's user code is passed to
			// the DAO with both.
			container = bo.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The object takes over the id, version, last user and timestamp that the DAO returned, so
		// a later save or delete uses the values now stored.
		bo.setObjectid(container.getObjectid());
		bo.setVersion(container.getVersion());
		bo.setLastuser(container.getLastUserid());
		bo.setTimestamp(container.getObjectTS());
	}

	public static void delete(Elo2Account bo) {
		try {
			// The row is chosen by object id and the version the object holds, so the version last
			// read or saved goes to the DAO.
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(Elo2Account bo, Elo2accountContainer c) {
		// A reference that StringMapper.isNullString treats as empty becomes null. Otherwise the
		// employee is loaded, and the company and plant on the next two lines are loaded the same
		// way.
		bo.setEmployee(StringMapper.isNullString(c.oidemployee) ? null : com.dravodor.personnel.domain.employee.IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee));
		bo.setPCompany(StringMapper.isNullString(c.oidpcompany) ? null : com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager.getPCompany(c.oidpcompany));
		bo.setPlant(StringMapper.isNullString(c.oidplant) ? null : UtilitiesManager.getBean("plantPersistencyManager", com.dravodor.personnel.domain.plant.IPlantPersistencyManager.class).getPlant(c.oidplant));
		// The advice state is stored in the column additionalenum1.
		bo.setAdviceState(AdviceStateEnum.from_int(c.additionalenum1));
		bo.setReasonOfDelivery(ReasonOfDeliveryEnum.from_int(c.reasonofdelivery));
		// Only the exact string "T" gives true, so "F", null or any other value reads as false;
		// fillContainer writes only "T" or "F".
		bo.setIsManual("T".equals(c.ismanual));
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setCreatedOn(c.createdon);
		bo.setTaxnumber(c.taxnumber);
		bo.setOrdnungsMerkmal(c.ordnungsmerkmal);
		// The employer tax number and the answer file number are stored in the columns
		// additionalstring2 and additionalint1.
		bo.setEmployerTaxNumber(c.additionalstring2);
		bo.setAnswerFileNumber(c.additionalint1);
		bo.setTransmitted("T".equals(c.transmitted));
		bo.setErrorMessage(c.errormessage);
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(Elo2accountContainer c, Elo2Account bo) {
		c.oidemployee = PersistentObjectUtils.getObjectidForContainer(bo.getEmployee());
		c.oidpcompany = PersistentObjectUtils.getObjectidForContainer(bo.getPCompany());
		c.oidplant = PersistentObjectUtils.getObjectidForContainer(bo.getPlant());
		// A null enum is stored as 0, and fill then turns 0 back into whatever from_int returns
		// for it.
		c.additionalenum1 = bo.getAdviceState() == null ? 0 : bo.getAdviceState().value();
		c.reasonofdelivery = bo.getReasonOfDelivery() == null ? 0 : bo.getReasonOfDelivery().value();
		c.ismanual = bo.getIsManual() ? "T" : "F";
		c.effectivefrom = bo.getEffectiveFrom();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.createdon = bo.getCreatedOn();
		c.taxnumber = bo.getTaxnumber();
		c.ordnungsmerkmal = bo.getOrdnungsMerkmal();
		c.additionalstring2 = bo.getEmployerTaxNumber();
		c.additionalint1 = bo.getAnswerFileNumber();
		c.transmitted = bo.getTransmitted() ? "T" : "F";
		c.errormessage = bo.getErrorMessage();
		// The account is valid until further notice and not deleted; cancelling accounts is done by
		// the receipt setting the end of validity.
		c.effectiveuntil = com.dravodor.serverbase.basictypes.VDate.getDateMax();
		c.deleted = "F";
		// Taking the id and version from the object lets an update find the row that the object
		// was loaded from.
		c.setObjectid(bo.getObjectid());
		c.setVersion(bo.getVersion());
		c.setLastUserid(bo.getLastuser());
		c.setObjectTS(bo.getTimestamp());
	}

	/** Number of accounts the filter selects. */
	public static int getRowCount(Criterion filters) {
		// Counts by fetching every matching row with no sort order and taking the array length.
		return getDao().getRows(new Order[0], filters).length;
	}

	/** Removes every account of the employee. */
	public static void delete(String oidEmployee) {
		// The accounts are queried writable and deleted one by one, each with the version read
		// here; an employee without accounts leaves nothing to do.
		for (Elo2Account account : query(new Order[0],
				com.dravodor.base.persistency.criterion.Restrictions.eq("OIDEMPLOYEE", oidEmployee), false)) {
			delete(account);
		}
	}
}
