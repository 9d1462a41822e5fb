/*
 * Converts Master objects to and from MasterContainer rows through one DAO bean held in a static
 * field, so callers use only static methods. Reads (query, queryByEmployee, load) take containers
 * from the DAO and copy each column into a Master in fillMaster. save goes the other way through
 * fillContainer, then takes back the id, version, last user and timestamp that the DAO returns.
 * Insert, update and delete pass the session's user code to the DAO. Flags are stored as "T"/"F"
 * text, the sex as an int with -1 for none, and each communication record as six separate columns.
 */
package com.dravodor.personnel.domain.employee.master;

import com.dravodor.personnel.framework.basictypes.Communication;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.SexEnum;
import com.dravodor.personnel.persistency.employee.master.IMasterDao;
import com.dravodor.personnel.persistency.employee.master.MasterContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Maps Master objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class MasterPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IMasterDao dao =
		UtilitiesManager.getApplicationContext().getBean("masterDao", IMasterDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static Master[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// A null employee is passed, so each row's employee is looked up through
		// IEmployeePersistencyManager by its oidemployee column.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static Master[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		// The try also encloses fillMaster, so a failing employee lookup is wrapped by
		// ExceptionMapper like a DAO failure.
		try {
			MasterContainer[] containers = dao.getRows(sort, filters);
			Master[] result = new Master[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each row gets its own Master, created with the readOnly flag before any field is
				// set.
				result[i] = new Master(readOnly);
				fillMaster(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static Master[] queryByEmployee(Employee employee) {
		// Rows with equal validfrom come in order of effectivefrom. The given employee is attached
		// to every row, so no lookup per row is made, and its read-only flag is passed on.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(Master x) {
		MasterContainer container = null;
		try {
			// Only the DAO call is inside the try.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// This check sits outside the try, so the data-not-found exception reaches the caller
		// unwrapped.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// With a null employee, the employee is taken from the row's oidemployee.
		fillMaster(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(Master x) {
		// getInitializedInstance and fillContainer run outside the try, so their exceptions are
		// not wrapped.
		MasterContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// These values come from the container the DAO returned, not from the one sent. The object
		// therefore carries the id and version the DAO assigned, and delete later passes that
		// version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(Master x) {
		try {
			// Nothing is loaded first; the id and version held by the object are sent as they are.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts the rows matching the criterion without building any Master; DAO failures are wrapped
	 * as elsewhere.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Overwrites every field of x from the row, including the bookkeeping fields, so any earlier
	 * values in x are replaced.
	 */
	private static void fillMaster(Master x, MasterContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setAddressAddendum(c.addressaddendum);
		x.setCivilStatus(c.civilstatus);
		// toCommunication yields null when all six company columns are null, so the object then
		// has no company communication rather than an empty one.
		x.setCompanyCommunication(toCommunication(c.companytelephone, c.companymobile, c.companyfax, c.companyemail, c.companyhomepage, c.companycontactperson));
		x.setDateOfBirth(c.dateofbirth);
		x.setDateOfBirthELSTAM(c.dateofbirthelstam);
		x.setDomicile(c.domicile);
		// A given employee takes precedence over the row; without one, a null oidemployee gives no
		// employee.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEtinNumber(c.etinnumber);
		x.setFirstname(c.firstname);
		x.setMfaSecret(c.mfasecret);
		x.setNameAffix(c.nameaffix);
		x.setNamePrefix(c.nameprefix);
		// Only the exact text "T" reads as true; "F", null or any other text give false.
		x.setNoUseMfaForService("T".equals(c.nousemfaforservice));
		x.setPostalCode(c.postalcode);
		x.setPrivateCommunication(toCommunication(c.privatetelephone, c.privatemobile, c.privatefax, c.privateemail, c.privatehomepage, c.privatecontactperson));
		x.setServiceEmailAddress(c.servicemailaddress);
		x.setServicePassword(c.servicepassword);
		// Any negative value reads as no sex; fillContainer writes -1 for that case, so a null
		// survives a save and reload.
		x.setSex(c.sex < 0 ? null : SexEnum.from_int(c.sex));
		x.setSpecialChecks("T".equals(c.specialchecks));
		x.setStreet(c.street);
		x.setStreetNumber(c.streetnumber);
		x.setSurname(c.surname);
		x.setTitle(c.title);
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * The reverse of fillMaster, writing into a container freshly taken from
	 * getInitializedInstance.
	 */
	private static void fillContainer(MasterContainer c, Master x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.addressaddendum = x.getAddressAddendum();
		c.civilstatus = x.getCivilStatus();
		Communication company = x.getCompanyCommunication();
		// Without a company record the six company columns are not assigned and keep what the
		// initialized container holds.
		if (company != null) {
			c.companytelephone = company.getTelephoneNumber();
			c.companymobile = company.getMobileNumber();
			c.companyfax = company.getFaxNumber();
			c.companyemail = company.getEMailAddress();
			c.companyhomepage = company.getHomepage();
			c.companycontactperson = company.getContactPerson();
		}
		c.dateofbirth = x.getDateOfBirth();
		c.dateofbirthelstam = x.getDateOfBirthELSTAM();
		c.domicile = x.getDomicile();
		// Only the employee's id is stored; without an employee the column is null.
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.etinnumber = x.getEtinNumber();
		c.firstname = x.getFirstname();
		c.mfasecret = x.getMfaSecret();
		c.nameaffix = x.getNameAffix();
		c.nameprefix = x.getNamePrefix();
		// Written as "T" or "F", the text that fillMaster reads back.
		c.nousemfaforservice = x.getNoUseMfaForService() ? "T" : "F";
		c.postalcode = x.getPostalCode();
		Communication priv = x.getPrivateCommunication();
		if (priv != null) {
			c.privatetelephone = priv.getTelephoneNumber();
			c.privatemobile = priv.getMobileNumber();
			c.privatefax = priv.getFaxNumber();
			c.privateemail = priv.getEMailAddress();
			c.privatehomepage = priv.getHomepage();
			c.privatecontactperson = priv.getContactPerson();
		}
		// a cleared address is stored as NULL (as the original database did with empty text): Employee.deleteSelfservicePassword
		// looks for servicemailaddress IS NOT NULL
		c.servicemailaddress = StringMapper.isNullString(x.getServiceEmailAddress()) ? null : x.getServiceEmailAddress();
		c.servicepassword = x.getServicePassword();
		// -1 for no sex, otherwise the enum's value; fillMaster maps any negative value back to
		// null.
		c.sex = x.getSex() == null ? -1 : x.getSex().value();
		c.specialchecks = x.isSpecialChecks() ? "T" : "F";
		c.street = x.getStreet();
		c.streetnumber = x.getStreetNumber();
		c.surname = x.getSurname();
		c.title = x.getTitle();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/** A communication record from its columns; null when all are empty. */
	private static Communication toCommunication(String telephone, String mobile, String fax, String email, String homepage, String contactPerson) {
		// All six must be null to give no record. A single non-null column, for example only an
		// email, gives a Communication with the other five null.
		if (telephone == null && mobile == null && fax == null && email == null && homepage == null && contactPerson == null) {
			return null;
		}
		return new Communication(telephone, mobile, fax, email, homepage, contactPerson);
	}
}
