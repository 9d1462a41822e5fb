/*
 * Translates CompanyTaxOffice objects to and from COMPANYTAXOFFICE_T rows through a DAO that is
 * fetched as the bean "companytaxofficeDao" on each call. On reads, fill builds the object from a
 * container and resolves the company and tax office ids through their own persistency managers. On
 * save, the GeneralTaxOffice is flattened into three columns, and the id, timestamp, user and
 * version that the DAO returns are copied back. Dates travel as strings via DateMapper, and each
 * write carries the session user's code.
 */
package com.dravodor.personnel.domain.pcompany.taxoffice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.company.companytaxoffice.ICompanytaxofficeDao;
import com.dravodor.personnel.persistency.company.companytaxoffice.CompanytaxofficeContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralTaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;

/** Maps CompanyTaxOffice to and from COMPANYTAXOFFICE_T; every DAO failure is rethrown as an application exception. */
public class CompanyTaxOfficePersistencyManager {

	private static ICompanytaxofficeDao dao() {
		return (ICompanytaxofficeDao) UtilitiesManager.getApplicationContext().getBean("companytaxofficeDao");
	}

	public static void load(CompanyTaxOffice bo) {
		CompanytaxofficeContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as a data-not-found exception for the object id instead of
		// leaving the object half filled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A null company id leaves the company null instead of calling the company lookup.
		fill(bo, c, c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany));
	}

	public static void save(CompanyTaxOffice bo) {
		CompanytaxofficeContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A null company is stored as a null id, which load then reads back as a null company.
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		c.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		c.validfrom = DateMapper.toString(bo.getValidFrom());
		c.validuntil = DateMapper.toString(bo.getValidUntil());
		GeneralTaxOffice g = bo.getGeneralTaxOffice();
		// Without a GeneralTaxOffice, the tax office id, tax number and ELSTAM start columns keep
		// whatever getInitializedInstance put there.
		if (g != null) {
			c.oidtaxoffice = g.getTaxOffice() == null ? null : g.getTaxOffice().getObjectid();
			c.taxnumber = g.getTaxNumber();
			c.datestartelstam = DateMapper.toString(g.getDateStartELSTAM());
		}

		try {
			// isNew chooses between insert and update. The container returned by the DAO replaces
			// the one sent, so the copy-back below takes the id, timestamp and version from the
			// DAO's result.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	public static void delete(CompanyTaxOffice bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyTaxOffice[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		CompanytaxofficeContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyTaxOffice[] result = new CompanyTaxOffice[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A company passed in is used for every row. Otherwise each row's oidpcompany is
			// resolved on its own, so a query across companies does one lookup per row that has a
			// company id.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(rows[i].oidpcompany);
			// Created with id and version only; fill then sets the dates, company and tax office
			// from the same row.
			result[i] = new CompanyTaxOffice(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static CompanyTaxOffice[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion, read-only */
	public static CompanyTaxOffice[] queryAll(Order[] order, Criterion criterion) {
		// Runs the same query as query with no company, then marks every result read-only before
		// returning it.
		CompanyTaxOffice[] result = query(order, criterion, null);
		for (CompanyTaxOffice each : result) {
			each.makeReadOnly();
		}
		return result;
	}

	/** all rows of the company */
	public static CompanyTaxOffice[] getCompanyTaxOfficeHistory(PCompany pCompany) {
		// Sorted by valid-from, then effective-from, so periods with the same valid-from keep
		// their effective order. Passing pCompany skips the per-row company lookup.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		return getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static CompanyTaxOffice[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		// With readOnly true this behaves like the two-argument queryAll; with false the objects
		// stay changeable.
		CompanyTaxOffice[] result = query(order, criterion, null);
		if (readOnly) {
			for (CompanyTaxOffice each : result) {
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

	private static void fill(CompanyTaxOffice bo, CompanytaxofficeContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		bo.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		bo.setValidFrom(DateMapper.toDate(c.validfrom));
		bo.setValidUntil(DateMapper.toDate(c.validuntil));
		// A new GeneralTaxOffice is built on every fill, even when all three columns are null, so
		// getGeneralTaxOffice is non-null after a load or query.
		bo.setData(pCompany, new GeneralTaxOffice(c.oidtaxoffice == null ? null : TaxOfficePersistencyManager.getTaxOffice(c.oidtaxoffice), c.taxnumber,
				DateMapper.toDate(c.datestartelstam)));
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
