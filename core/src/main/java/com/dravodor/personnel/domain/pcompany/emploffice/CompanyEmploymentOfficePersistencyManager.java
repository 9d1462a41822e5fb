/*
 * Translates CompanyEmploymentOffice objects to and from DAO containers. On save it flattens the
 * GeneralEmploymentOffice into container columns; on fill it rebuilds a new one. Dates travel as
 * strings through DateMapper in both directions. load and query resolve the owning company through
 * PCompanyPersistencyManager.getPCompany, a lookup made per row unless the caller supplies a
 * company. Queries return the history of periods, row counts, and a test of whether an employer
 * number is used at given dates, and every write carries the session's user code.
 */
package com.dravodor.personnel.domain.pcompany.emploffice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.company.companyemploymentoffice.ICompanyemploymentofficeDao;
import com.dravodor.personnel.persistency.company.companyemploymentoffice.CompanyemploymentofficeContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.global.employmentoffice.EmploymentOffice;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountPersistencyManager;

/** Maps CompanyEmploymentOffice to and from COMPANYEMPLOYMENTOFFICE_T; every DAO failure is rethrown as an application exception. */
public class CompanyEmploymentOfficePersistencyManager {

	private static ICompanyemploymentofficeDao dao() {
		return (ICompanyemploymentofficeDao) UtilitiesManager.getApplicationContext().getBean("companyemploymentofficeDao");
	}

	public static void load(CompanyEmploymentOffice bo) {
		CompanyemploymentofficeContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises data-not-found with the object id.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// Unlike the disability managers, this does not consult isNew: the company is always taken
		// from the row's oid through PCompanyPersistencyManager, or set to null.
		fill(bo, c, c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany));
	}

	public static void save(CompanyEmploymentOffice bo) {
		// getInitializedInstance runs outside the try block, so its exceptions are not wrapped.
		CompanyemploymentofficeContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		// Each period bound is stored as DateMapper's string form; fill reverses this with
		// DateMapper.toDate.
		c.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		c.validfrom = DateMapper.toString(bo.getValidFrom());
		c.validuntil = DateMapper.toString(bo.getValidUntil());
		GeneralEmploymentOffice g = bo.getGeneralEmploymentOffice();
		// Without office details, these columns keep whatever getInitializedInstance put in them.
		if (g != null) {
			c.employernumber = g.getEmployerNumber();
			c.diffmainemployerno = g.getDifferentMainEmployerNumber();
			// The boolean is stored as "T" or "F"; fill treats only exactly "T" as true.
			c.paymentpointphi = g.getPaymentPointPensionersHealthInsurance() ? "T" : "F";
			c.stdpaymentpointnophi = g.getStandardPaymentPointNumberPensionersHealthInsurance();
			c.beginkugbezug = DateMapper.toString(g.getBeginKugBezug());
			c.endkugbezug = DateMapper.toString(g.getEndKugBezug());
			// Referenced objects are stored by object id, or null when absent.
			c.oidemploymentoffice = g.getEmploymentOffice() == null ? null : g.getEmploymentOffice().getObjectid();
			c.workinglossnumber = g.getWorkingLossNumber();
			c.oidcompanyaccount = g.getAssignedCompanyAccount() == null ? null : g.getAssignedCompanyAccount().getObjectid();
		}

		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned values replace the object's bookkeeping, so the next update or delete uses
		// the stored id and version.
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	public static void delete(CompanyEmploymentOffice bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyEmploymentOffice[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		CompanyemploymentofficeContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyEmploymentOffice[] result = new CompanyEmploymentOffice[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A given company is reused for every row; otherwise each row triggers its own
			// getPCompany lookup by oid.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(rows[i].oidpcompany);
			result[i] = new CompanyEmploymentOffice(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static CompanyEmploymentOffice[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion, read-only */
	public static CompanyEmploymentOffice[] queryAll(Order[] order, Criterion criterion) {
		CompanyEmploymentOffice[] result = query(order, criterion, null);
		// This two-argument overload always marks the results read-only, unlike the same-named
		// overload in the disability managers.
		for (CompanyEmploymentOffice each : result) {
			each.makeReadOnly();
		}
		return result;
	}

	/** all rows of the company */
	public static CompanyEmploymentOffice[] getCompanyEmploymentOfficeHistory(PCompany pCompany) {
		// Sorted by validfrom, then effectivefrom, both ascending; pCompany must not be null.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		// Delegates to the criterion overload, which wraps DAO exceptions.
		return getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static CompanyEmploymentOffice[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		CompanyEmploymentOffice[] result = query(order, criterion, null);
		// Objects are made read-only only when requested; the flag is tested once for the whole
		// array.
		if (readOnly) {
			for (CompanyEmploymentOffice each : result) {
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

	/** whether another plant's employment office period already uses the employer number (within the given period) */
	public static boolean existStdCompanyNumber(String employerNumber, Date effectiveFrom, Date validFrom) {
		// Matches rows with the employer number whose effective period contains effectiveFrom and
		// whose valid period contains validFrom. Bounds are inclusive on both sides and compared
		// on DateMapper's string forms. Example: a row effective from D1 to D2 matches when
		// effectiveFrom equals D2. The query filters on nothing else, so any matching row counts,
		// whichever company or object it belongs to.
		return getRowCount(Restrictions.conjunction(new Criterion[] { Restrictions.eq("employernumber", employerNumber),
				Restrictions.le("effectivefrom", DateMapper.toString(effectiveFrom)), Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveFrom)),
				Restrictions.le("validfrom", DateMapper.toString(validFrom)), Restrictions.ge("validuntil", DateMapper.toString(validFrom)) })) > 0;
	}

	private static void fill(CompanyEmploymentOffice bo, CompanyemploymentofficeContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		bo.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		bo.setValidFrom(DateMapper.toDate(c.validfrom));
		bo.setValidUntil(DateMapper.toDate(c.validuntil));
		// The office details are rebuilt as a new GeneralEmploymentOffice on each fill.
		bo.setData(pCompany, new GeneralEmploymentOffice(c.employernumber, c.diffmainemployerno, "T".equals(c.paymentpointphi), c.stdpaymentpointnophi,
				DateMapper.toDate(c.beginkugbezug), DateMapper.toDate(c.endkugbezug),
				c.oidemploymentoffice == null || c.oidemploymentoffice.isEmpty() ? null : new EmploymentOffice(c.oidemploymentoffice), c.workinglossnumber,
				CompanyAccountPersistencyManager.getCompanyAccount(c.oidcompanyaccount)));
	}

	private static String user() {
		// Supplies the user code stamped on inserts, updates and deletes.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
