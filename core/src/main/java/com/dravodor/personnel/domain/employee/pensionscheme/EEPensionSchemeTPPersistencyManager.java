/*
 * Moves EEPensionSchemeTP periods between the domain object and the DAO's row container. Queries
 * build one object per row and fill it with fillEEPensionSchemeTP, save fills a container with
 * fillContainer and writes it, and load and delete work on one row by object id. The two fill
 * methods mirror each other: enums travel as numbers with -1 for null, booleans as "T" or "F",
 * intervals through Interval.fromStored and toStored, and references as object ids that are
 * resolved again when reading. An employee or parent passed by the caller takes precedence over
 * the ids in the row.
 */
package com.dravodor.personnel.domain.employee.pensionscheme;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.basictypes.Interval;
import com.dravodor.personnel.persistency.employee.eepensionschemetp.EepensionschemetpContainer;
import com.dravodor.personnel.persistency.employee.eepensionschemetp.IEepensionschemetpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEPensionSchemeTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEPensionSchemeTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEepensionschemetpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eepensionschemetpDao", IEepensionschemetpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEPensionSchemeTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Passes no employee or parent, so each row resolves its own employee through
		// IEmployeePersistencyManager and gets its own EEPensionScheme instance.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEPensionSchemeTP[] query(Order[] sort, Criterion filters, Employee employee, EEPensionScheme parent, boolean readOnly) {
		// The try also covers the fill step, so a failing employee or value-type lookup also comes
		// out as an application exception.
		try {
			EepensionschemetpContainer[] containers = dao.getRows(sort, filters);
			EEPensionSchemeTP[] result = new EEPensionSchemeTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// The readOnly constructor sets only the flag; fillEEPensionSchemeTP then sets
				// every field through the setters.
				result[i] = new EEPensionSchemeTP(readOnly);
				fillEEPensionSchemeTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEPensionSchemeTP[] queryByEmployee(Employee employee) {
		// Sorted by validfrom, then effectivefrom. No parent is passed, so each row gets a new
		// EEPensionScheme built from its own id, even when several rows share that id. employee
		// must not be null.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEPensionScheme, oldest first. */
	public static EEPensionSchemeTP[] getHistory(EEPensionScheme parent) {
		// Passing the parent makes every row share this one EEPensionScheme instance and its
		// employee; the read-only flag follows the parent.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideepensionscheme", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEPensionSchemeTP x) {
		EepensionschemetpContainer container = null;
		try {
			// Only the DAO call is wrapped; the not-found exception and any failure in the fill
			// step propagate unwrapped from this method.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Both employee and parent are null here, so both are rebuilt from the row's ids.
		fillEEPensionSchemeTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEPensionSchemeTP x) {
		// The container is filled outside the try, so a failure while reading the object's fields
		// is not wrapped.
		EepensionschemetpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew decides between insert and update; both calls take the session's user code.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container holds the stored state; copying it back keeps the object's
		// version in step with the row, so the next update or delete targets the current version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEPensionSchemeTP x) {
		try {
			// The version passed here is the one that save or load last copied onto the object.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEPensionSchemeTP(EEPensionSchemeTP x, EepensionschemetpContainer c, Employee employee, EEPensionScheme parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setCarriedForwardSIPaymentNew(c.carriedforwardsipaymentnew);
		x.setCarriedForwardYear(c.carriedforwardyear);
		// A negative number means no value; 0 and above go through from_int.
		x.setContractType(c.contracttype < 0 ? null : ContractTypeEnum.from_int(c.contracttype));
		x.setDateOfEntry(c.dateofentry);
		x.setDateOfWithDrawal(c.dateofwithdrawal);
		x.setDuesEEpaysAsCtPay(c.dueseepaysasctpay);
		x.setDuesEEpaysAsExtra(c.dueseepaysasextra);
		x.setDuesERpaysAsCtPay(c.dueserpaysasctpay);
		x.setDuesERpaysAsExtra(c.dueserpaysasextra);
		// A given parent wins; otherwise a new EEPensionScheme is made from the stored id, or the
		// field is null when the column is null.
		x.setEEPensionScheme(parent != null ? parent : (c.oideepensionscheme == null ? null : new EEPensionScheme(c.oideepensionscheme)));
		// Only exactly "T" gives true; "F", null or any other text gives false.
		x.setGroupInsurance("T".equals(c.groupinsurance));
		x.setLumpSumTaxacation("T".equals(c.lumpsumtaxacation));
		x.setAdvancementTypeAsCtPays(c.advancementtypeasctpays < 0 ? null : AdvancementTypeEnum.from_int(c.advancementtypeasctpays));
		x.setMonthCompValueErAddCont(c.monthcompvalueeraddcont);
		x.setEEExpensesPays(Interval.fromStored(c.eeexpensespays));
		x.setEEPaysAsExtra(Interval.fromStored(c.eepaysasextra));
		x.setERExpensesPays(Interval.fromStored(c.erexpensespays));
		x.setERPaysAsExtra(Interval.fromStored(c.erpaysasextra));
		// Each value type is looked up by its id; a null id leaves the slot empty, which
		// checkValueTypesIsNetwageAgreement then skips.
		x.setVtEEpaysAsCtPay(c.oidvteepaysasctpay == null ? null : ValueType.getValueType(c.oidvteepaysasctpay));
		x.setVtEEpaysAsExtra(c.oidvteepaysasextra == null ? null : ValueType.getValueType(c.oidvteepaysasextra));
		x.setVtERpaysAsCtPay(c.oidvterpaysasctpay == null ? null : ValueType.getValueType(c.oidvterpaysasctpay));
		x.setVtERpaysAsExtra(c.oidvterpaysasextra == null ? null : ValueType.getValueType(c.oidvterpaysasextra));
		// A given employee wins over the row's oidemployee, which saves a lookup per row when the
		// caller already holds the employee.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EepensionschemetpContainer c, EEPensionSchemeTP x) {
		// Writes back the id, version, user and timestamp the object holds, so an update targets
		// the row and version last read or saved.
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.carriedforwardsipaymentnew = x.getCarriedForwardSIPaymentNew();
		c.carriedforwardyear = x.getCarriedForwardYear();
		// A null enum is written as -1, which fillEEPensionSchemeTP reads back as null. Example: a
		// contract type left unset becomes -1 in the column and is null again after load.
		c.contracttype = x.getContractType() == null ? -1 : x.getContractType().value();
		c.dateofentry = x.getDateOfEntry();
		c.dateofwithdrawal = x.getDateOfWithDrawal();
		c.dueseepaysasctpay = x.getDuesEEpaysAsCtPay();
		c.dueseepaysasextra = x.getDuesEEpaysAsExtra();
		c.dueserpaysasctpay = x.getDuesERpaysAsCtPay();
		c.dueserpaysasextra = x.getDuesERpaysAsExtra();
		c.oideepensionscheme = x.getEEPensionScheme() == null ? null : x.getEEPensionScheme().getObjectid();
		// Writes "F" for false, never null, so a saved flag always reads back unchanged.
		c.groupinsurance = x.getGroupInsurance() ? "T" : "F";
		c.lumpsumtaxacation = x.getLumpSumTaxacation() ? "T" : "F";
		c.advancementtypeasctpays = x.getAdvancementTypeAsCtPays() == null ? -1 : x.getAdvancementTypeAsCtPays().value();
		c.monthcompvalueeraddcont = x.getMonthCompValueErAddCont();
		c.eeexpensespays = Interval.toStored(x.getEEExpensesPays());
		c.eepaysasextra = Interval.toStored(x.getEEPaysAsExtra());
		c.erexpensespays = Interval.toStored(x.getERExpensesPays());
		c.erpaysasextra = Interval.toStored(x.getERPaysAsExtra());
		c.oidvteepaysasctpay = x.getVtEEpaysAsCtPay() == null ? null : x.getVtEEpaysAsCtPay().getObjectid();
		c.oidvteepaysasextra = x.getVtEEpaysAsExtra() == null ? null : x.getVtEEpaysAsExtra().getObjectid();
		c.oidvterpaysasctpay = x.getVtERpaysAsCtPay() == null ? null : x.getVtERpaysAsCtPay().getObjectid();
		c.oidvterpaysasextra = x.getVtERpaysAsExtra() == null ? null : x.getVtERpaysAsExtra().getObjectid();
		// References are stored only as object ids; a null reference stores a null id.
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
