/*
 * Maps between EmploymentOfficeTP objects and rows held as EmploymentofficetpContainer, through a
 * DAO looked up from the application context. query and load turn rows into objects through fill,
 * while save and delete go the other way. Any exception the store throws is rethrown through
 * ExceptionMapper as an application exception. After saving, save writes the stored id, version,
 * timestamp and last user back into the object, so a later update or delete sends current values.
 */
package com.dravodor.personnel.domain.global.employmentoffice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.employmentofficetp.IEmploymentofficetpDao;
import com.dravodor.personnel.persistency.global.employmentofficetp.EmploymentofficetpContainer;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of EmploymentOffice (EmploymentOfficeTP) to and from EMPLOYMENTOFFICETP_T. */
public class EmploymentOfficeTPPersistencyManager {

	private static IEmploymentofficetpDao dao() {
		// Fetched by bean name on every call instead of being cached, so each call uses the bean
		// the application context holds at that moment.
		return (IEmploymentofficetpDao) UtilitiesManager.getApplicationContext().getBean("employmentofficetpDao");
	}

	/** the periods matching the criterion, each tied to its own EmploymentOffice (loaded on access) */
	public static EmploymentOfficeTP[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the EmploymentOffice they belong to */
	static EmploymentOfficeTP[] query(Order[] order, Criterion criterion, EmploymentOffice root) {
		EmploymentofficetpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EmploymentOfficeTP[] result = new EmploymentOfficeTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new EmploymentOfficeTP(rows[i].getObjectid(), rows[i].getVersion());
			// Chooses the root for each period. A given root is shared by all rows. Without one,
			// each row gets its own EmploymentOffice built from its oidemploymentoffice, or null
			// when that column is null. For example, two rows with the same office id and a null
			// root yield two separate EmploymentOffice instances.
			fill(result[i], rows[i], root != null ? root : rows[i].oidemploymentoffice == null ? null : new EmploymentOffice(rows[i].oidemploymentoffice));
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

	public static void load(EmploymentOfficeTP bo) {
		EmploymentofficetpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A row that is not found is reported as a data-not-found persistency exception naming the
		// object id, so the object is never left half-filled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c, c.oidemploymentoffice == null ? null : new EmploymentOffice(c.oidemploymentoffice));
	}

	/**
	 * Copies the bookkeeping fields, the four period dates and the data columns from the row into
	 * bo; the root office itself is not loaded here.
	 */
	private static void fill(EmploymentOfficeTP bo, EmploymentofficetpContainer c, EmploymentOffice root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setData(root, c.shortdescription, c.longdescription, c.street, c.postalcode, c.city, c.district);
	}

	public static void save(EmploymentOfficeTP bo) {
		EmploymentofficetpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidemploymentoffice = bo.getEmploymentOffice() == null ? null : bo.getEmploymentOffice().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.shortdescription = bo.getShortDescription();
		c.longdescription = bo.getLongDescription();
		PostalAddress address = bo.getAddress();
		c.street = address.getStreet();
		c.postalcode = address.getPostalCode();
		c.city = address.getCity();
		c.district = address.getDistrict();
		try {
			// The object's isNew decides between insert and update; both run under the session
			// user's code and return the stored container.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copied back so that a following update or delete sends the id and version of the row
		// just written.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(EmploymentOfficeTP bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
