/*
 * Converts between DEUVAccount objects and the rows of the account DAO, turning every failure into
 * an application exception. Reads go through queryAll, which builds one account per row and
 * resolves the employee, company, sender and recipient from their stored ids. save inserts or
 * updates depending on isNew and copies the row's id, version, last user and timestamp back. Rows
 * are deleted either one account at a time by id and version, or all accounts of an employee at
 * once. The string constants are column names for criteria and orders.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.deuv.deuvaccount.DeuvaccountContainer;
import com.dravodor.personnel.persistency.deuv.deuvaccount.IDeuvaccountDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Maps DEUVAccount objects to rows of DEUVACCOUNT_T and back. The employee's personnel number,
 * company and special-access flag are copied into the row when it is saved, so that advice lists
 * can be filtered and sorted by them without a join.
 */
public class DEUVAccountPersistencyManager {
	/**
	 * The bean is fetched once, when the class is initialised, so the application context must be
	 * available before this class is first used.
	 */
	private static IDeuvaccountDao dao =
		UtilitiesManager.getApplicationContext().getBean("deuvaccountDao", IDeuvaccountDao.class);

	public static final String ADVICESTATE = "advicestate";
	public static final String CREATEDON = "createdon";
	public static final String CURRENTFILENUMBER = "currentfilenumber";
	public static final String ERRORMESSAGE = "errormessage";
	public static final String INSURANCENO = "insuranceno";
	public static final String OIDEMPLOYEE = "oidemployee";
	public static final String OIDPCOMPANY = "oidpcompany";
	public static final String OIDPCOMPANYOFDEUVACCOUNT = "oidpcompanyofdeuvaccount";
	public static final String PERSONNELNUMBER = "personnelnumber";
	public static final String REASONOFDELIVERY = "reasonofdelivery";
	public static final String SERIALNUMBER = "serialnumber";
	public static final String SPECIALACCESS = "specialaccess";
	public static final String TRANSMITTED = "transmitted";
	public static final String TYPEOFACCOUNT = "typeofaccount";

	public static long getRowCount(Criterion filter) {
		try {
			return dao.getRowCount(filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Deletes every account of the employee (used when the employee is deleted).
	 */
	public static void delete(String oidEmployee) {
		try {
			// One criterion delete over every row with this employee id; no version is checked,
			// and the session user code is passed as the acting user.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), Restrictions.eq(OIDEMPLOYEE, oidEmployee));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** Saveable accounts. */
	public static DEUVAccount[] query(Order[] sort, Criterion filter) {
		// Passes readOnly false, so the returned accounts can be changed and saved.
		return queryAll(sort, filter, false);
	}

	/**
	 * fill runs inside the try as well, so failures while resolving the employee, sender or
	 * recipient are also mapped to an application exception.
	 */
	public static DEUVAccount[] queryAll(Order[] sort, Criterion filter, boolean readOnly) {
		try {
			DeuvaccountContainer[] containers = dao.getRows(sort, filter);
			DEUVAccount[] result = new DEUVAccount[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new DEUVAccount(readOnly);
				fill(result[i], containers[i]);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(DEUVAccount account) {
		DeuvaccountContainer container;
		try {
			container = dao.getRowByObjectID(account.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// No row for the id raises a data-not-found exception, and the account keeps its current
		// values.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(account.getObjectid());
		}
		fill(account, container);
	}

	public static void save(DEUVAccount account) {
		DeuvaccountContainer container = dao.getInitializedInstance();
		fillContainer(container, account);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew decides between insert and update; the values copied back afterwards come from
			// the container the DAO returns.
			container = account.isNew() ? dao.insert(user, container) : dao.update(user, container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		account.setObjectid(container.getObjectid());
		account.setVersion(container.getVersion());
		account.setLastuser(container.getLastUserid());
		account.setTimestamp(container.getObjectTS());
	}

	public static void delete(DEUVAccount account) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), account.getObjectid(), account.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(DEUVAccount account, DeuvaccountContainer c) {
		// The employee is loaded through the employee persistency manager bean, and only when
		// StringMapper does not treat the stored id as a null string. The same guard applies to
		// the sender and the recipient below.
		if (!StringMapper.isNullString(c.oidemployee)) {
			account.setEmployee(getIEmployeePM().getEmployee(c.oidemployee));
		}
		if (!StringMapper.isNullString(c.oidpcompanyofdeuvaccount)) {
			// A PCompany is created from the stored id alone; no further lookup happens here.
			account.setPCompany(new PCompany(c.oidpcompanyofdeuvaccount));
		}
		account.setEffectiveFrom(c.effectivefrom);
		account.setCreatedOn(c.createdon);
		account.setValidFrom(c.validfrom);
		account.setValidUntil(c.validuntil);
		account.setReasonOfDelivery(c.reasonofdelivery);
		account.setLongReasonOfDeliv(c.longreasonofdeliv);
		if (!StringMapper.isNullString(c.oiddeuvsender)) {
			account.setDEUVSender(DEUVSender.getDEUVSender(c.oiddeuvsender));
		}
		if (!StringMapper.isNullString(c.oiddeuvrecipient)) {
			account.setDEUVRecipient(DEUVRecipient.getDEUVRecipient(c.oiddeuvrecipient));
		}
		account.setEeCertificate(c.eecertificate);
		account.setTransmitted(c.transmitted);
		account.setCurrentFileNumber(c.currentfilenumber);
		account.setCanceled(c.canceled);
		account.setInsuranceNo(c.insuranceno);
		account.setPersongroup(c.persongroup);
		account.setDuesgroups(c.duesgroups);
		account.setPayment(c.payment);
		account.setSerialNumber(c.serialnumber);
		account.setErrorMessage(c.errormessage);
		account.setManually(c.manually);
		account.setSplitting(c.splitting);
		account.setSystemChangeEga(c.systemchangeega);
		account.setEgaInBZ(c.egainbz);
		// Stored ints are turned back into enums by AdviceStateEnum and TypeOfAccountEnum;
		// fillContainer reverses both.
		account.setAdviceState(AdviceStateEnum.toAdviceStateEnum(c.advicestate));
		account.setSelfservice(c.selfservice);
		account.setTypeOfAccount(TypeOfAccountEnum.from_int(c.typeofaccount));
		// The base-object fields are set last, after all data fields.
		account.setObjectid(c.getObjectid());
		account.setVersion(c.getVersion());
		account.setLastuser(c.getLastUserid());
		account.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvaccountContainer c, DEUVAccount account) {
		Employee employee = account.getEmployee();
		// PersistentObjectUtils supplies the ids of the referenced objects for the row.
		c.oidemployee = PersistentObjectUtils.getObjectidForContainer(employee);
		c.oidpcompanyofdeuvaccount = PersistentObjectUtils.getObjectidForContainer(account.getPCompany());
		// Copies employee data into the row so lists can filter and sort without a join. The
		// personnel number is zero-padded to ten digits, so 4711 becomes "0000004711", and string
		// order then matches numeric order. Special access is stored as "T" or "F".
		if (employee != null) {
			c.oidpcompany = PersistentObjectUtils.getObjectidForContainer(employee.getPCompany());
			c.personnelnumber = String.format("%010d", employee.getPersonnelnumber());
			c.specialaccess = employee.getSpecialAccess() ? "T" : "F";
		} else {
			// Without an employee, the company column falls back to the account's own company, and
			// special access is "F". The personnel number keeps whatever the initialized container
			// holds.
			c.oidpcompany = c.oidpcompanyofdeuvaccount;
			c.specialaccess = "F";
		}
		c.effectivefrom = account.getEffectiveFrom();
		c.createdon = account.getCreatedOn();
		c.validfrom = account.getValidFrom();
		c.validuntil = account.getValidUntil();
		c.reasonofdelivery = account.getReasonOfDelivery();
		c.longreasonofdeliv = account.getLongReasonOfDeliv();
		c.oiddeuvsender = PersistentObjectUtils.getObjectidForContainer(account.getDEUVSender());
		c.oiddeuvrecipient = PersistentObjectUtils.getObjectidForContainer(account.getDEUVRecipient());
		c.eecertificate = account.getEeCertificate();
		c.transmitted = account.getTransmitted();
		c.currentfilenumber = account.getCurrentFileNumber();
		c.canceled = account.getCanceled();
		c.insuranceno = account.getInsuranceNo();
		c.persongroup = account.getPersongroup();
		c.duesgroups = account.getDuesgroups();
		c.payment = account.getPayment();
		c.serialnumber = account.getSerialNumber();
		c.errormessage = account.getErrorMessage();
		c.manually = account.getManually();
		c.splitting = account.isSplitting();
		c.systemchangeega = account.isSystemChangeEga();
		c.egainbz = account.isEgaInBZ();
		// Enums are stored as their int codes, matching the conversion in fill.
		c.advicestate = AdviceStateEnum.toInt(account.getAdviceState());
		c.selfservice = account.getSelfservice();
		c.typeofaccount = TypeOfAccountEnum.toInt(account.getTypeOfAccount());
		c.setObjectid(account.getObjectid());
		c.setObjectTS(account.getTimestamp());
		c.setLastUserid(account.getLastuser());
		c.setVersion(account.getVersion());
	}

	/**
	 * The employee persistency manager bean is looked up on each call, once per loaded account
	 * that has an employee id.
	 */
	private static IEmployeePersistencyManager getIEmployeePM() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}
}
