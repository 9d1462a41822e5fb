/*
 * Moves CompanyContact objects between the domain and the companycontact DAO, which is fetched by
 * bean name on each call. Besides identity and audit fields, a row holds the company id, a numeric
 * contact type, four contact-detail columns and the form of address. load and query pass rows to
 * fill. save builds a fresh container, inserts or updates it, and copies the stored identity
 * fields back. The company is fetched through PCompanyPersistencyManager.getPCompany instead of
 * being built from its id.
 */
package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.company.companycontact.ICompanycontactDao;
import com.dravodor.personnel.persistency.company.companycontact.CompanycontactContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;

/** Maps CompanyContact to and from COMPANYCONTACT_T; every DAO failure is rethrown as an application exception. */
public class CompanyContactPersistencyManager {

	private static ICompanycontactDao dao() {
		return (ICompanycontactDao) UtilitiesManager.getApplicationContext().getBean("companycontactDao");
	}

	public static void load(CompanyContact bo) {
		CompanycontactContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The company is looked up whenever the row holds a company id, without checking the
		// object's new flag.
		fill(bo, c, c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany));
	}

	public static void save(CompanyContact bo) {
		CompanycontactContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		// A missing type is stored as -1, and fill maps any negative value back to null, so a null
		// type comes back as null after a save and a load.
		c.typeofcontact = bo.getTypeOfContact() == null ? -1 : bo.getTypeOfContact().value();
		AssignmentContact a = bo.getAssignmentContact();
		// With no contact details, the four contact columns keep whatever getInitializedInstance
		// put into the container.
		if (a != null) {
			c.contactperson = a.getContactPerson();
			c.phone = a.getPhone();
			c.fax = a.getFax();
			c.email = a.getEMail();
		}
		// Copied as it is, including null.
		c.contactformofaddress = bo.getContactFormOfAddress();

		try {
			// The new flag chooses between insert and update; the current session's user code goes
			// with either call.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container supplies the stored object id, timestamp and version; the version
		// written back here is the one the next update or delete sends.
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	public static void delete(CompanyContact bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyContact[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		CompanycontactContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyContact[] result = new CompanyContact[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A company that is passed in is used for every row. Otherwise each row's company is
			// fetched by its id, once per row, so three rows with company ids cause three lookups
			// even when the ids are equal.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(rows[i].oidpcompany);
			result[i] = new CompanyContact(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static CompanyContact[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion, read-only */
	public static CompanyContact[] queryAll(Order[] order, Criterion criterion) {
		// This two-argument form always makes every result read-only, whereas query leaves the
		// objects as they are.
		CompanyContact[] result = query(order, criterion, null);
		for (CompanyContact each : result) {
			each.makeReadOnly();
		}
		return result;
	}

	/** all rows of the company */
	public static CompanyContact[] getCompanyContacts(PCompany pCompany) {
		return query(null, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		// Counts through the criterion form below, filtering on the company id; the company must
		// not be null.
		return getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static CompanyContact[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		CompanyContact[] result = query(order, criterion, null);
		// With readOnly false the result is the same as query(order, criterion).
		if (readOnly) {
			for (CompanyContact each : result) {
				each.makeReadOnly();
			}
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

	private static void fill(CompanyContact bo, CompanycontactContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// A new AssignmentContact is built from the four columns on every fill, so
		// getAssignmentContact returns an object after fill even when all four columns are null. A
		// stored type of -1 becomes null; a value of zero or more is mapped by
		// TypeOfContactEnum.from_int, so 2 becomes from_int(2).
		bo.setData(pCompany, new AssignmentContact(c.contactperson, c.phone, c.fax, c.email), c.typeofcontact < 0 ? null : TypeOfContactEnum.from_int(c.typeofcontact));
		bo.setContactFormOfAddress(c.contactformofaddress);
	}

	/**
	 * Reads the current session's user code at call time, for insert, update and delete.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
