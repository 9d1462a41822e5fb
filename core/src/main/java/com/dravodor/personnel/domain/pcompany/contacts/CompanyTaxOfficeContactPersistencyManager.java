/*
 * Moves CompanyTaxOfficeContact objects between the domain and the companytaxofficecontact DAO,
 * which is fetched by bean name on each call. load reads a row by object id and hands it to fill.
 * save copies identity, audit fields and the company id into a fresh container, inserts or updates
 * it, and copies the stored identity fields back. query builds one new object per matching row.
 * The company's object id is the only business column, and the company is rebuilt from it with new
 * PCompany.
 */
package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.company.companytaxofficecontact.ICompanytaxofficecontactDao;
import com.dravodor.personnel.persistency.company.companytaxofficecontact.CompanytaxofficecontactContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps CompanyTaxOfficeContact to and from COMPANYTAXOFFICECONTACT_T; every DAO failure is rethrown as an application exception. */
public class CompanyTaxOfficeContactPersistencyManager {

	/**
	 * Looked up in the application context on every call instead of being cached; the cast assumes
	 * the bean under this name implements the DAO interface.
	 */
	private static ICompanytaxofficecontactDao dao() {
		return (ICompanytaxofficecontactDao) UtilitiesManager.getApplicationContext().getBean("companytaxofficecontactDao");
	}

	public static void load(CompanyTaxOfficeContact bo) {
		CompanytaxofficecontactContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises a data-not-found exception carrying the requested object id, which
		// is separate from the exception used for DAO errors.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The company is rebuilt from the stored id only for an object that is not new and a row
		// that has a company id; otherwise fill sets it to null.
		fill(bo, c, bo.isNew() || c.oidpcompany == null ? null : new PCompany(c.oidpcompany));
	}

	public static void save(CompanyTaxOfficeContact bo) {
		CompanytaxofficecontactContainer container = dao().getInitializedInstance();
		container.setObjectid(bo.getObjectid());
		container.setObjectTS(bo.getTimestamp());
		container.setLastUserid(bo.getLastuser());
		container.setVersion(bo.getVersion());
		// A missing company is stored as a null id.
		container.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();

		try {
			// The new flag chooses between insert and update; both record the current session's
			// user code.
			container = bo.isNew() ? dao().insert(user(), container) : dao().update(user(), container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the returned container back gives the object the stored object id, timestamp and
		// version that the next update or delete sends.
		bo.setLastuser(container.getLastUserid());
		bo.setObjectid(container.getObjectid());
		bo.setTimestamp(container.getObjectTS());
		bo.setVersion(container.getVersion());
	}

	public static void delete(CompanyTaxOfficeContact bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyTaxOfficeContact[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		CompanytaxofficecontactContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyTaxOfficeContact[] result = new CompanyTaxOfficeContact[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A company that is passed in is used for every row. Otherwise each row gets a company
			// built from its own id, or null when that id is null.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : new PCompany(rows[i].oidpcompany);
			result[i] = new CompanyTaxOfficeContact(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static CompanyTaxOfficeContact[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static CompanyTaxOfficeContact[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		CompanyTaxOfficeContact[] result = query(order, criterion, null);
		if (readOnly) {
			for (CompanyTaxOfficeContact each : result) {
				each.makeReadOnly();
			}
		}
		return result;
	}

	/**
	 * Returns exactly what query(order, criterion) returns; the objects are not made read-only.
	 */
	public static CompanyTaxOfficeContact[] queryAll(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** all rows of the company */
	public static CompanyTaxOfficeContact[] getCompanyTaxOfficeContacts(PCompany pCompany) {
		// The company's object id builds the filter, so the company must not be null; every result
		// shares this company object.
		return query(null, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		try {
			return dao().getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Sets only the audit fields and the company; the object id comes from the constructor that
	 * query uses, or from the object that load was called on.
	 */
	private static void fill(CompanyTaxOfficeContact bo, CompanytaxofficecontactContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setData(pCompany);
	}

	/**
	 * The current session's user code, read at call time and passed to insert, update and delete.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
