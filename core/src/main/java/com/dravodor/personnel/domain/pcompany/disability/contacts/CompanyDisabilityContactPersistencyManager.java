/*
 * Translates CompanyDisabilityContact objects to and from DAO containers, fetching the DAO bean by
 * name on each call. Besides the bookkeeping fields (object id, timestamp, last user, version),
 * the only mapped column is the company oid. load reads one row by object id. save inserts or
 * updates and copies the returned bookkeeping back. The query methods build one object per row.
 */
package com.dravodor.personnel.domain.pcompany.disability.contacts;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.company.companydisabilitycontact.ICompanydisabilitycontactDao;
import com.dravodor.personnel.persistency.company.companydisabilitycontact.CompanydisabilitycontactContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps CompanyDisabilityContact to and from COMPANYDISABILITYCONTACT_T; every DAO failure is rethrown as an application exception. */
public class CompanyDisabilityContactPersistencyManager {

	private static ICompanydisabilitycontactDao dao() {
		return (ICompanydisabilitycontactDao) UtilitiesManager.getApplicationContext().getBean("companydisabilitycontactDao");
	}

	public static void load(CompanyDisabilityContact bo) {
		CompanydisabilitycontactContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// No row for the object id raises a data-not-found exception instead of leaving the object
		// empty.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// New objects always end with a null company here; stored ones get a PCompany built from
		// the row's oid, or null when that oid is null.
		fill(bo, c, bo.isNew() || c.oidpcompany == null ? null : new PCompany(c.oidpcompany));
	}

	public static void save(CompanyDisabilityContact bo) {
		// getInitializedInstance runs outside the try, so a failure there is not wrapped.
		CompanydisabilitycontactContainer container = dao().getInitializedInstance();
		container.setObjectid(bo.getObjectid());
		container.setObjectTS(bo.getTimestamp());
		container.setLastUserid(bo.getLastuser());
		container.setVersion(bo.getVersion());
		container.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();

		try {
			// isNew chooses insert or update; both are stamped with the session user code.
			container = bo.isNew() ? dao().insert(user(), container) : dao().update(user(), container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the DAO's values keeps the in-memory object in step with the row for the
		// next update or delete.
		bo.setLastuser(container.getLastUserid());
		bo.setObjectid(container.getObjectid());
		bo.setTimestamp(container.getObjectTS());
		bo.setVersion(container.getVersion());
	}

	public static void delete(CompanyDisabilityContact bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyDisabilityContact[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		CompanydisabilitycontactContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyDisabilityContact[] result = new CompanyDisabilityContact[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// With a caller-supplied company, every result shares that one instance; otherwise
			// each row yields its own PCompany or null.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : new PCompany(rows[i].oidpcompany);
			result[i] = new CompanyDisabilityContact(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static CompanyDisabilityContact[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static CompanyDisabilityContact[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		// Read-only marking happens after fill, and only when the flag is set.
		CompanyDisabilityContact[] result = query(order, criterion, null);
		if (readOnly) {
			for (CompanyDisabilityContact each : result) {
				each.makeReadOnly();
			}
		}
		return result;
	}

	public static CompanyDisabilityContact[] queryAll(Order[] order, Criterion criterion) {
		// Gives the same result as query: the objects are not made read-only.
		return query(order, criterion, null);
	}

	/** all rows of the company */
	public static CompanyDisabilityContact[] getCompanyDisabilityContacts(PCompany pCompany) {
		// The caller's company is handed to query, so no PCompany is built per row; a null
		// argument fails on getObjectid.
		return query(null, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		try {
			// Counts with the same company filter as getCompanyDisabilityContacts.
			return dao().getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(CompanyDisabilityContact bo, CompanydisabilitycontactContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setData(pCompany);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
