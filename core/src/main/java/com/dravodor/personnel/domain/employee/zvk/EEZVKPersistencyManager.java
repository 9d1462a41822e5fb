/*
 * Reads and writes EEZVK records through a DAO looked up once into a static field. query and load
 * turn each row container into an EEZVK with fillEEZVK, while save and delete go the other way
 * through fillContainer and pass the session user's code to the DAO. Flags are stored as the
 * strings "T" and "F", optional enums as their number with -1 for none, and the employee and the
 * recipient as object ids that are resolved again on read. After save, the object carries the id,
 * version, user and time stamp of the stored row, so a second save of the same object is an
 * update.
 */
package com.dravodor.personnel.domain.employee.zvk;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.pensionscheme.AdvancementTypeEnum;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.persistency.employee.eezvk.EezvkContainer;
import com.dravodor.personnel.persistency.employee.eezvk.IEezvkDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEZVK objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEZVKPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEezvkDao dao =
		UtilitiesManager.getApplicationContext().getBean("eezvkDao", IEezvkDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEZVK[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static EEZVK[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		try {
			// The sort and the filter are passed unchanged to the DAO, so the array order is the
			// order of the rows it returns.
			EezvkContainer[] containers = dao.getRows(sort, filters);
			EEZVK[] result = new EEZVK[containers.length];
			// Each object is created with the caller's readOnly flag before it is filled, so all
			// objects of one call share that flag.
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEZVK(readOnly);
				fillEEZVK(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEZVK[] queryByEmployee(Employee employee) {
		// The rows are sorted by validfrom, and rows with the same validfrom by effectivefrom.
		// Passing the employee lets fillEEZVK set it directly instead of loading it again for each
		// row, and the result is read-only exactly when the employee is.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEZVK x) {
		EezvkContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Unlike query, fillEEZVK runs outside the try here, so its failures are not wrapped. The
		// employee is always loaded from the row's oidemployee.
		fillEEZVK(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEZVK x) {
		// The container is filled before the try, so a failure in fillContainer is not turned into
		// an application exception.
		EezvkContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew decides between insert and update, and the DAO returns the container as it was
			// stored.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the id and version is what lets a later save take the update branch and a
		// later delete pass the current version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEZVK x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts the rows that match the filter without loading them, and wraps DAO failures the same
	 * way query does.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEZVK(EEZVK x, EezvkContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// Only the exact string "T" reads as true, so a null or any other value gives false.
		x.setCalculateAddAssessment("T".equals(c.calculateaddassessment));
		x.setCutExemptionLimit("T".equals(c.cutexemptionlimit));
		x.setDateOfEntry(c.dateofentry);
		x.setDateOfWithdrawl(c.dateofwithdrawl);
		// An employee given by the caller wins. Otherwise a null oidemployee leaves the employee
		// null, and any other id is loaded through IEmployeePersistencyManager.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setMembershipNumber(c.membershipnumber);
		x.setToShiftLumpSumCTax("T".equals(c.toshiftlumpsumctax));
		x.setToShiftLumpSumITax("T".equals(c.toshiftlumpsumitax));
		x.setToShiftLumpSumSTax("T".equals(c.toshiftlumpsumstax));
		// A negative number means no value is set; any other number is used as an index into the
		// constants. For example, -1 gives null and 1 gives ZTOCACE_Altvertrag.
		x.setTypeOfCalcAddCont(c.typeofcalcaddcont < 0 ? null : ZvkTypeOfCalcAddContEnum.from_int(c.typeofcalcaddcont));
		x.setTypeOfCalculation(c.typeofcalculation < 0 ? null : ZvkTypeOfCalculationEnum.from_int(c.typeofcalculation));
		// A null oidzvk leaves no recipient; otherwise Recipient.getRecipient resolves the id.
		x.setZVK(c.oidzvk == null ? null : Recipient.getRecipient(c.oidzvk));
		x.setFurtherInsurance(c.furtherinsurance < 0 ? null : FurtherInsuranceEnum.from_int(c.furtherinsurance));
		x.setNumberOfChildren(c.numberofchildren);
		x.setChangeOfChildrenDate(c.changeofchildrendate);
		x.setNumberOfChildrenAfter(c.numberofchildrenafter);
		x.setBeginAgePartTimeBefore2003("T".equals(c.beginageparttimebefore2003));
		x.setCalculationOfAddCont(c.calculationofaddcont < 0 ? null : CalcOfAddContEnum.from_int(c.calculationofaddcont));
		x.setAdvancementTypeAsCtPays(c.advancementtypeasctpays < 0 ? null : AdvancementTypeEnum.from_int(c.advancementtypeasctpays));
		x.setMonthCompValueErAddCont(c.monthcompvalueeraddcont);
		x.setPriorInsurance("T".equals(c.priorinsurance));
		x.setOnlyDateOfWithdrawalChanged("T".equals(c.onlydateofwithdrawalchanged));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EezvkContainer c, EEZVK x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// Flags are always written as "T" or "F", so a row read with a null flag is stored as "F"
		// by the next save.
		c.calculateaddassessment = x.isCalculateAddAssessment() ? "T" : "F";
		c.cutexemptionlimit = x.isCutExemptionLimit() ? "T" : "F";
		c.dateofentry = x.getDateOfEntry();
		c.dateofwithdrawl = x.getDateOfWithdrawl();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.membershipnumber = x.getMembershipNumber();
		c.toshiftlumpsumctax = x.isToShiftLumpSumCTax() ? "T" : "F";
		c.toshiftlumpsumitax = x.isToShiftLumpSumITax() ? "T" : "F";
		c.toshiftlumpsumstax = x.isToShiftLumpSumSTax() ? "T" : "F";
		// A null enum is written as -1, which the negative check in fillEEZVK reads back as null,
		// so an unset value round-trips as unset.
		c.typeofcalcaddcont = x.getTypeOfCalcAddCont() == null ? -1 : x.getTypeOfCalcAddCont().value();
		c.typeofcalculation = x.getTypeOfCalculation() == null ? -1 : x.getTypeOfCalculation().value();
		c.oidzvk = x.getZVK() == null ? null : x.getZVK().getObjectid();
		c.furtherinsurance = x.getFurtherInsurance() == null ? -1 : x.getFurtherInsurance().value();
		c.numberofchildren = x.getNumberOfChildren();
		c.changeofchildrendate = x.getChangeOfChildrenDate();
		c.numberofchildrenafter = x.getNumberOfChildrenAfter();
		c.beginageparttimebefore2003 = x.getBeginAgePartTimeBefore2003() ? "T" : "F";
		c.calculationofaddcont = x.getCalculationOfAddCont() == null ? -1 : x.getCalculationOfAddCont().value();
		c.advancementtypeasctpays = x.getAdvancementTypeAsCtPays() == null ? -1 : x.getAdvancementTypeAsCtPays().value();
		c.monthcompvalueeraddcont = x.getMonthCompValueErAddCont();
		c.priorinsurance = x.getPriorInsurance() ? "T" : "F";
		c.onlydateofwithdrawalchanged = x.getOnlyDateOfWithdrawalChanged() ? "T" : "F";
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/**
	 * Returns the same sorted rows as queryByEmployee.
	 */
	public static EEZVK[] getEEZVKHistory(Employee employee) {
		return queryByEmployee(employee);
	}
}
