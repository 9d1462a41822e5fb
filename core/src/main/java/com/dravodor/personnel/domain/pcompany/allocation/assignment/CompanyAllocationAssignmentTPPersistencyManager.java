/*
 * Reads and writes CompanyAllocationAssignmentTP objects through a DAO bean, copying fields
 * between the object and a row container. load and both query paths share fill to copy a row into
 * an object. save builds a fresh container, lets the DAO insert or update it, and copies the row's
 * id, version, timestamp and last user back. Dates travel as DateMapper strings in both
 * directions, and the company and the assignment are kept in the row only as object ids.
 */
package com.dravodor.personnel.domain.pcompany.allocation.assignment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.company.companyallocationassignmenttp.ICompanyallocationassignmenttpDao;
import com.dravodor.personnel.persistency.company.companyallocationassignmenttp.CompanyallocationassignmenttpContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps CompanyAllocationAssignmentTP to and from COMPANYALLOCATIONASSIGNMENTTP_T; every DAO failure is rethrown as an application exception. */
public class CompanyAllocationAssignmentTPPersistencyManager {

	/**
	 * Looks the bean up in the application context on every call instead of holding it in a field.
	 */
	private static ICompanyallocationassignmenttpDao dao() {
		return (ICompanyallocationassignmenttpDao) UtilitiesManager.getApplicationContext().getBean("companyallocationassignmenttpDao");
	}

	public static void load(CompanyAllocationAssignmentTP bo) {
		CompanyallocationassignmenttpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The company is rebuilt from the stored id only for an object that is not new and whose
		// row has a company. Otherwise null goes to setData and replaces whatever company the
		// object held.
		fill(bo, c, bo.isNew() || c.oidpcompany == null ? null : new PCompany(c.oidpcompany));
	}

	public static void save(CompanyAllocationAssignmentTP bo) {
		CompanyallocationassignmenttpContainer container = dao().getInitializedInstance();
		// Identity, timestamp, last user and version go into the container unchanged; the values
		// the DAO returns replace them below.
		container.setObjectid(bo.getObjectid());
		container.setObjectTS(bo.getTimestamp());
		container.setLastUserid(bo.getLastuser());
		container.setVersion(bo.getVersion());
		container.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		container.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		container.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		container.validfrom = DateMapper.toString(bo.getValidFrom());
		container.validuntil = DateMapper.toString(bo.getValidUntil());
		container.oidassignment = bo.getOidAssignment();
		try {
			// isNew picks insert or update. user() runs inside the try, so a failure to get the
			// session user is wrapped like a DAO failure.
			container = bo.isNew() ? dao().insert(user(), container) : dao().update(user(), container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back what the DAO returned keeps the object's id and version in step with the
		// row, and a later save or delete sends them back to the DAO.
		bo.setLastuser(container.getLastUserid());
		bo.setObjectid(container.getObjectid());
		bo.setTimestamp(container.getObjectTS());
		bo.setVersion(container.getVersion());
	}

	public static void delete(CompanyAllocationAssignmentTP bo) {
		try {
			// The version goes along with the id, so the delete names the version that this object
			// last read or wrote.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyAllocationAssignmentTP[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		CompanyallocationassignmenttpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyAllocationAssignmentTP[] result = new CompanyAllocationAssignmentTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// The given pCompany wins for every row. Without one, each row gets a PCompany built
			// from its own oidpcompany, or null when that column is empty. For example, rows with
			// ids A and null and no pCompany get owners PCompany(A) and null.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : new PCompany(rows[i].oidpcompany);
			// The constructor sets id and version; fill then sets the version again together with
			// the remaining columns.
			result[i] = new CompanyAllocationAssignmentTP(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static CompanyAllocationAssignmentTP[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static CompanyAllocationAssignmentTP[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		CompanyAllocationAssignmentTP[] result = query(order, criterion, null);
		if (readOnly) {
			for (CompanyAllocationAssignmentTP each : result) {
				each.makeReadOnly();
			}
		}
		return result;
	}

	public static CompanyAllocationAssignmentTP[] queryAll(Order[] order, Criterion criterion) {
		// Unlike the three-argument form, this leaves the objects writable.
		return query(order, criterion, null);
	}

	/** all rows of the company, of all versions */
	public static CompanyAllocationAssignmentTP[] getCompanyAllocationAssignmentTPsOfCompany(PCompany pCompany) {
		// Sorted by validfrom, then effectivefrom; pCompany must not be null, because its object
		// id is read.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		try {
			return dao().getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** all periods of one assignment */
	public static CompanyAllocationAssignmentTP[] getCompanyAllocationAssignmentTPs(CompanyAllocationAssignment assignment) {
		// Rows are selected by the assignment's id. When assignment.getPCompany() is null, each
		// row falls back to its own company.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidassignment", assignment.getObjectid()), assignment.getPCompany());
	}

	/**
	 * Leaves the object id alone, because load already has it and query sets it through the
	 * constructor.
	 */
	private static void fill(CompanyAllocationAssignmentTP bo, CompanyallocationassignmenttpContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		bo.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		bo.setValidFrom(DateMapper.toDate(c.validfrom));
		bo.setValidUntil(DateMapper.toDate(c.validuntil));
		bo.setData(pCompany, c.oidassignment);
	}

	private static String user() {
		// The current session's user code is the user argument passed to insert, update and
		// delete.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
