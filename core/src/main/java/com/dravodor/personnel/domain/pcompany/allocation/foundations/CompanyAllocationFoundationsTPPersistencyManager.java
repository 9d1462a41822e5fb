/*
 * Reads and writes CompanyAllocationFoundationsTP objects through a DAO bean fetched from the
 * application context on each call. load and the query methods share fill to copy a row into an
 * object. save builds a fresh container, inserts or updates it depending on isNew, and copies the
 * row's id, version, timestamp and last user back. In the row, dates are kept as DateMapper
 * strings, the company only as its object id, and the four text fields unchanged.
 */
package com.dravodor.personnel.domain.pcompany.allocation.foundations;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.company.companyallocationfoundationstp.ICompanyallocationfoundationstpDao;
import com.dravodor.personnel.persistency.company.companyallocationfoundationstp.CompanyallocationfoundationstpContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps CompanyAllocationFoundationsTP to and from COMPANYALLOCATIONFOUNDATIONSTP_T; every DAO failure is rethrown as an application exception. */
public class CompanyAllocationFoundationsTPPersistencyManager {

	private static ICompanyallocationfoundationstpDao dao() {
		return (ICompanyallocationfoundationstpDao) UtilitiesManager.getApplicationContext().getBean("companyallocationfoundationstpDao");
	}

	public static void load(CompanyAllocationFoundationsTP bo) {
		CompanyallocationfoundationstpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The company is rebuilt from the stored id only for an object that is not new and whose
		// row has a company. In every other case null goes to setData and replaces the company the
		// object held.
		fill(bo, c, bo.isNew() || c.oidpcompany == null ? null : new PCompany(c.oidpcompany));
	}

	public static void save(CompanyAllocationFoundationsTP bo) {
		CompanyallocationfoundationstpContainer container = dao().getInitializedInstance();
		container.setObjectid(bo.getObjectid());
		container.setObjectTS(bo.getTimestamp());
		container.setLastUserid(bo.getLastuser());
		container.setVersion(bo.getVersion());
		// A missing company is stored as a null id. The four text columns below take the getter
		// values as they are, null included.
		container.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		container.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		container.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		container.validfrom = DateMapper.toString(bo.getValidFrom());
		container.validuntil = DateMapper.toString(bo.getValidUntil());
		container.location = bo.getLocation();
		container.trade = bo.getTrade();
		container.postalcode = bo.getPostalCode();
		container.city = bo.getCity();
		try {
			// isNew picks insert or update. user() is evaluated inside the try, so a failure to
			// read the session user is wrapped as well.
			container = bo.isNew() ? dao().insert(user(), container) : dao().update(user(), container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The DAO's returned id, version and timestamp replace the object's own, so a later save
		// or delete works with the row as it now stands.
		bo.setLastuser(container.getLastUserid());
		bo.setObjectid(container.getObjectid());
		bo.setTimestamp(container.getObjectTS());
		bo.setVersion(container.getVersion());
	}

	public static void delete(CompanyAllocationFoundationsTP bo) {
		try {
			// Both the id and the version the object holds are passed, so the delete refers to
			// that version of the row.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyAllocationFoundationsTP[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		CompanyallocationfoundationstpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyAllocationFoundationsTP[] result = new CompanyAllocationFoundationsTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A given pCompany is used for every row, even where a row's own oidpcompany differs.
			// Without one, each row's company is built from its oidpcompany, or is null when that
			// column is empty.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : new PCompany(rows[i].oidpcompany);
			result[i] = new CompanyAllocationFoundationsTP(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static CompanyAllocationFoundationsTP[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static CompanyAllocationFoundationsTP[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		CompanyAllocationFoundationsTP[] result = query(order, criterion, null);
		if (readOnly) {
			for (CompanyAllocationFoundationsTP each : result) {
				each.makeReadOnly();
			}
		}
		return result;
	}

	public static CompanyAllocationFoundationsTP[] queryAll(Order[] order, Criterion criterion) {
		// Unlike the three-argument form, this never makes the objects read-only.
		return query(order, criterion, null);
	}

	/** all rows of the company, of all versions */
	public static CompanyAllocationFoundationsTP[] getCompanyAllocationFoundationsHistory(PCompany pCompany) {
		// Sorted by validfrom, then effectivefrom; pCompany must not be null, because its object
		// id is read.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		try {
			// Counts by oidpcompany alone, across all dates; pCompany must not be null.
			return dao().getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * The object id is not touched here; load already has it, and query sets it through the
	 * constructor.
	 */
	private static void fill(CompanyAllocationFoundationsTP bo, CompanyallocationfoundationstpContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		bo.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		bo.setValidFrom(DateMapper.toDate(c.validfrom));
		bo.setValidUntil(DateMapper.toDate(c.validuntil));
		bo.setData(pCompany, c.location, c.trade, c.postalcode, c.city);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
