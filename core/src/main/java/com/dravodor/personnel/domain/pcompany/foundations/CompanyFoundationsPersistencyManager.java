/*
 * Moves the foundations periods of a payroll company between CompanyFoundations objects and rows
 * of the companyfoundations DAO. Reads go through rows(), and fill() then copies each row into an
 * object. save() builds a fresh container from the object, inserts or updates it under the
 * session's user code, and copies the stored id, timestamp, version and last user back. Enums are
 * stored as their numbers with -1 for none, flags as "T" or "F", and dates as strings via
 * DateMapper. Failures of the DAO lookups, writes and reflective field access are rethrown as
 * application exceptions.
 */
package com.dravodor.personnel.domain.pcompany.foundations;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.personnel.domain.companyplant.FoundationsColumns;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.company.companyfoundations.CompanyfoundationsContainer;
import com.dravodor.personnel.persistency.company.companyfoundations.ICompanyfoundationsDao;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.application.longstring.LongString;

import java.lang.reflect.Field;
import java.util.Date;

/** Maps the foundations periods of a payroll company to and from COMPANYFOUNDATIONS_T. */
public class CompanyFoundationsPersistencyManager {

	/**
	 * Oldest valid-from comes first, and within one valid-from the oldest effective-from comes
	 * first.
	 */
	private static final Order[] HISTORY_ORDER = new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") };

	/**
	 * The DAO is looked up by bean name on every call; nothing is cached here.
	 */
	private static ICompanyfoundationsDao dao() {
		return (ICompanyfoundationsDao) UtilitiesManager.getApplicationContext().getBean("companyfoundationsDao");
	}

	/** all periods of all versions of the company */
	public static CompanyFoundations[] getCompanyFoundationsHistory(PCompany company) {
		// Every returned period shares the given company object instead of getting a new one per
		// row.
		return query(HISTORY_ORDER, Restrictions.eq("oidpcompany", company.getObjectid()), company);
	}

	/** the periods matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyFoundations[] query(Order[] order, Criterion criterion, PCompany company) {
		CompanyfoundationsContainer[] rows = rows(order, criterion);
		CompanyFoundations[] result = new CompanyFoundations[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// With no company given, each row gets its own new PCompany built from its
			// oidpcompany, so two periods of one company hold distinct objects; a row without
			// oidpcompany gets null.
			PCompany owner = company != null ? company : rows[i].oidpcompany == null ? null : new PCompany(rows[i].oidpcompany);
			// The object is created with the row's id and version and only then filled, which is
			// why fill() never sets the id.
			result[i] = new CompanyFoundations(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i]);
		}
		return result;
	}

	public static CompanyFoundations[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; read-only ones when readOnly is set */
	public static CompanyFoundations[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		// Always passes no company, so each period is tied to the company named in its own row.
		CompanyFoundations[] result = query(order, criterion, null);
		if (readOnly) {
			for (CompanyFoundations each : result) {
				each.makeReadOnly();
			}
		}
		return result;
	}

	/** the first valid-from day of the company's foundations, or null when it has none */
	public static Date getStartOfHistory(String oidPCompany) {
		// Reads every row of the company, sorted by valid-from, only to take the first; a company
		// with no rows yields null.
		CompanyfoundationsContainer[] rows = rows(new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidpcompany", oidPCompany));
		return rows.length == 0 ? null : DateMapper.toDate(rows[0].validfrom);
	}

	/** the earliest calculation start of the current foundations of all companies, or null when none is set */
	public static Date getMinCalculationStartAllOfCompanies() {
		// Only rows that have a calculation start and are current take part, meaning
		// effective-until and valid-until both equal the maximum date; the ascending order puts
		// the smallest calculation start first.
		CompanyfoundationsContainer[] rows = rows(new Order[] { Order.asc("calculationstart") },
				Restrictions.conjunction(new Criterion[] { Restrictions.isNotNull("calculationstart"),
						Restrictions.eq("effectiveuntil", com.dravodor.serverbase.basictypes.VDate.getDateMaxAsString()),
						Restrictions.eq("validuntil", com.dravodor.serverbase.basictypes.VDate.getDateMaxAsString()) }));
		return rows.length == 0 ? null : DateMapper.toDate(rows[0].calculationstart);
	}

	public static void load(CompanyFoundations bo) {
		CompanyfoundationsContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data not found with the object id, separately from the DAO
		// errors wrapped above.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The company is read from the field directly rather than through getPCompany(), and a
		// company already set is kept even when the row names another.
		if (companyOf(bo) == null && c.oidpcompany != null) {
			// a period looked up by its object id alone learns its company from the row
			setCompany(bo, new PCompany(c.oidpcompany));
		}
		fill(bo, c);
	}

	public static void save(CompanyFoundations bo) {
		// Every column value is taken from the object; none comes from the stored row.
		CompanyfoundationsContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		c.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		c.validfrom = DateMapper.toString(bo.getValidFrom());
		c.validuntil = DateMapper.toString(bo.getValidUntil());
		FoundationsColumns.toContainer(bo.getFoundations(), c);
		c.calculationstart = bo.getCalculationStart() == null ? null : DateMapper.toString(bo.getCalculationStart());
		c.monthsofcalculation = bo.getMonthsOfCalculation();
		c.oidalternativecurrency = bo.getAlternativeCurrency() == null ? null : bo.getAlternativeCurrency().getObjectid();
		// Enum fields without a value are written as -1, and fill() reads any negative number back
		// as null, so a null costing program is stored as -1 and reloads as null.
		c.financialaccprogram = bo.getFinancialAccountingProgram() == null ? -1 : bo.getFinancialAccountingProgram().value();
		c.supplypathfafiles = bo.getSupplyPathFinancialAccountingFiles();
		c.differentcompnofa = bo.getDifferentCompanyNumberFinancialAccounting();
		// Booleans are stored as "T" or "F"; fill() treats anything other than "T" as false.
		c.costcentersupply = bo.getCostCenterSupply() ? "T" : "F";
		c.costunitsupply = bo.getCostUnitSupply() ? "T" : "F";
		c.costingprogram = bo.getCostingProgram() == null ? -1 : bo.getCostingProgram().value();
		c.differentcompnoco = bo.getDifferentCompanyNumberCosting();
		c.oidlanguage = bo.getLanguage() == null ? null : bo.getLanguage().getObjectid();
		LongString logo = bo.getLogoString();
		c.oidlogo = logo == null ? null : logo.getObjectid();
		c.logofilename = bo.getLogoFileName();
		c.costtypebasesupply = bo.getCostTypeBaseSupply() ? "T" : "F";
		c.separator = bo.getSeparator();
		c.specific = bo.getSpecific() == null ? -1 : bo.getSpecific().value();
		c.companykeyofpresystem = bo.getCompanyKeyOfPreSystem();
		try {
			// isNew() chooses between insert and update, both under the current session's user
			// code, and the container the DAO returns replaces c.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Id, timestamp, version and last user are taken from the returned container, so a newly
		// inserted object picks up its id here.
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	public static void delete(CompanyFoundations bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static CompanyfoundationsContainer[] rows(Order[] order, Criterion criterion) {
		try {
			return dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies a row into the object without touching its id or company. Currency and language are
	 * looked up by their object ids, and the logo becomes a LongString built from its id.
	 */
	private static void fill(CompanyFoundations bo, CompanyfoundationsContainer c) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setData(DateMapper.toDate(c.effectivefrom), DateMapper.toDate(c.effectiveuntil), DateMapper.toDate(c.validfrom),
				DateMapper.toDate(c.validuntil), FoundationsColumns.fromContainer(c),
				c.calculationstart == null ? null : DateMapper.toDate(c.calculationstart), c.monthsofcalculation,
				c.oidalternativecurrency == null ? null : CurrencyPersistencyManager.getCurrency(c.oidalternativecurrency),
				c.financialaccprogram < 0 ? null : FinancialAccountingProgramEnum.from_int(c.financialaccprogram), c.supplypathfafiles,
				c.differentcompnofa, "T".equals(c.costcentersupply), "T".equals(c.costunitsupply),
				c.costingprogram < 0 ? null : CostingProgramEnum.from_int(c.costingprogram), c.differentcompnoco,
				c.oidlanguage == null ? null : LanguageManager.getInstance().getLanguage(c.oidlanguage),
				c.oidlogo == null ? null : new LongString(c.oidlogo), c.logofilename, "T".equals(c.costtypebasesupply), c.separator,
				c.specific < 0 ? null : SpecificEnum.from_int(c.specific), c.companykeyofpresystem);
	}

	private static Field companyField() throws NoSuchFieldException {
		// Opens the private field mPCompany of CompanyFoundations by reflection on each call; if
		// that field is renamed, getDeclaredField throws, and companyOf and setCompany turn that
		// into an application exception.
		Field f = CompanyFoundations.class.getDeclaredField("mPCompany");
		f.setAccessible(true);
		return f;
	}

	private static PCompany companyOf(CompanyFoundations bo) {
		try {
			return (PCompany) companyField().get(bo);
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void setCompany(CompanyFoundations bo, PCompany company) {
		try {
			companyField().set(bo, company);
		} catch (ReflectiveOperationException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * The user code of the current session, passed to the DAO on insert, update and delete.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
