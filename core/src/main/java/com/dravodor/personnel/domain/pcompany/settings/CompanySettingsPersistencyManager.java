/*
 * Static mapper between CompanySettings periods and rows of the companysettings DAO. save copies
 * all fields into a fresh container, with dates as strings via DateMapper, flags as "T"/"F", the
 * correction mode as its number or -1, and sender and company as object ids, then inserts or
 * updates and writes the consolidations under the stored id. fill reverses the mapping and reads
 * the DEUV sender and consolidations as well. DAO exceptions are rethrown as application
 * exceptions, and load raises a data-not-found exception when no row has the id.
 */
package com.dravodor.personnel.domain.pcompany.settings;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.companyplant.CtConsolidationColumns;
import com.dravodor.personnel.domain.companyplant.SettingsColumns;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.company.companysettings.CompanysettingsContainer;
import com.dravodor.personnel.persistency.company.companysettings.ICompanysettingsDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps the settings periods of a payroll company to and from COMPANYSETTINGS_T (shared settings columns
 * through SettingsColumns, lump-sum taxations in CTCONSOLIDATION_T).
 */
public class CompanySettingsPersistencyManager {

	/**
	 * Looked up by bean name on each call.
	 */
	private static ICompanysettingsDao dao() {
		return (ICompanysettingsDao) UtilitiesManager.getApplicationContext().getBean("companysettingsDao");
	}

	/** the periods matching the criterion, each tied to the company of its row */
	public static CompanySettings[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the periods matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanySettings[] query(Order[] order, Criterion criterion, PCompany company) {
		CompanysettingsContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanySettings[] result = new CompanySettings[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// With a company given, every period shares that instance; without one, each row gets
			// a new PCompany from oidpcompany, or null when that column is null.
			PCompany owner = company != null ? company : rows[i].oidpcompany == null ? null : new PCompany(rows[i].oidpcompany);
			// Built from the row's id and version, after which fill copies the remaining columns,
			// including a DEUV sender lookup and a consolidation read for each row.
			result[i] = new CompanySettings(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/** the periods matching the criterion, read-only */
	public static CompanySettings[] queryAll(Order[] order, Criterion criterion) {
		CompanySettings[] result = query(order, criterion, null);
		// Every result is marked read-only; this manager has no writable form of queryAll.
		for (CompanySettings each : result) {
			each.makeReadOnly();
		}
		return result;
	}

	/** all periods of all versions of the company */
	public static CompanySettings[] getCompanySettingsHistory(PCompany company) {
		// Sorted ascending by valid-from, then effective-from, and restricted to the company's
		// object id; the company must not be null because its id is read.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidpcompany", company.getObjectid()), company);
	}

	static void load(CompanySettings bo) {
		CompanysettingsContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A company already set by the constructor is kept; only a missing one is rebuilt from the
		// row.
		if (bo.mPCompany == null && c.oidpcompany != null) {
			bo.mPCompany = new PCompany(c.oidpcompany);
		}
		fill(bo, c);
	}

	static void save(CompanySettings bo) {
		CompanysettingsContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidpcompany = bo.mPCompany == null ? null : bo.mPCompany.getObjectid();
		// DateMapper turns each bound into the string form the container stores; fill converts
		// them back with toDate.
		c.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		c.validfrom = DateMapper.toString(bo.getValidFrom());
		c.validuntil = DateMapper.toString(bo.getValidUntil());
		// SettingsColumns writes the shared settings block into this same container; fill reads it
		// back with fromContainer.
		SettingsColumns.toContainer(bo.mSettings, c);
		c.oiddeuvsender = bo.mDEUVSender == null ? null : bo.mDEUVSender.getObjectid();
		// Stores the enum's ordinal, or -1 when no mode is set; CE_KORREKTUR_DIFFERENZEN, for
		// example, is stored as 2, and fill maps any negative code back to null.
		c.correctionsoe = bo.mCorrectionStatementOfEarnings == null ? -1 : bo.mCorrectionStatementOfEarnings.value();
		// Flags are written as "T" or "F"; fill treats only "T" as true, so a null or any other
		// value reads as false.
		c.statementofcontribprocomp = bo.mStatementOfContributionProCompany ? "T" : "F";
		c.stipulationevalpsinapt = bo.mStipulationToEvaluatePensionshemeInAgePartTime ? "T" : "F";
		c.usemfaforservice = bo.mUseMfaForService ? "T" : "F";
		c.developsalhistatjournal = bo.mDevelopOfSalaryHistoryAtJournalize ? "T" : "F";
		c.useplants = bo.mUsePlants ? "T" : "F";
		c.deductionsincltransonsoe = bo.mDeductionsIncludingTransfersOnSoE ? "T" : "F";
		c.garnishmentsonsoe = bo.mGarnishmentsOnSoE ? "T" : "F";
		c.printemployeecircle = bo.mPrintEmployeeCircle ? "T" : "F";
		c.printemployeegroup = bo.mPrintEmployeeGroup ? "T" : "F";
		c.printemploymentgroup = bo.mPrintEmploymentGroup ? "T" : "F";
		c.printcostcenter = bo.mPrintCostCenter ? "T" : "F";
		c.printcostunit = bo.mPrintCostUnit ? "T" : "F";
		c.printdepartment = bo.mPrintDepartment ? "T" : "F";
		c.printorgunit = bo.mPrintOrgUnit ? "T" : "F";
		c.printpersonincharge1 = bo.mPrintPersonInCharge1 ? "T" : "F";
		c.printpersonincharge2 = bo.mPrintPersonInCharge2 ? "T" : "F";
		c.breakperiodsonsoe = bo.mBreakPeriodsOnSoE ? "T" : "F";
		c.loansonsoe = bo.mLoansOnSoE ? "T" : "F";
		c.relativeofearnings = bo.mRelativeOfEarnings ? "T" : "F";
		c.leaveaccountsonsoe = bo.mLeaveAccountsOnSoE ? "T" : "F";
		c.statisticsrunningtotsoe = bo.mStatisticsAndRunningTotalOnSoE ? "T" : "F";
		c.auxiliarycostunitsonsoe = bo.mAuxiliaryCostUnitsOnSoE ? "T" : "F";
		c.payscalewagefactorsoe = bo.mPayScaleStatementsAndWagesFactorOnSoE ? "T" : "F";
		c.paymentcontribprevmonth = bo.mPaymentOfContributionWithpreviousMonth ? "T" : "F";
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// Runs after the returned values are copied back and uses the object id the DAO returned,
		// which for a new period is the id the insert stored.
		CtConsolidationColumns.write(user(), c.getObjectid(), bo.mCtConsolidations);
	}

	static void delete(CompanySettings bo) {
		try {
			// The consolidations for this id are written as null before the settings row is
			// deleted; both steps share one try, so a failure in either becomes an application
			// exception, and a failed consolidation write stops the delete.
			CtConsolidationColumns.write(user(), bo.getObjectid(), null);
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(CompanySettings bo, CompanysettingsContainer c) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		bo.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		bo.setValidFrom(DateMapper.toDate(c.validfrom));
		bo.setValidUntil(DateMapper.toDate(c.validuntil));
		bo.mSettings = SettingsColumns.fromContainer(c);
		// A row with a sender id costs a lookup through DEUVSenderPersistencyManager, and
		// CtConsolidationColumns.read below runs for every row as well.
		bo.mDEUVSender = c.oiddeuvsender == null ? null : DEUVSenderPersistencyManager.getDEUVSender(c.oiddeuvsender);
		bo.mCorrectionStatementOfEarnings = c.correctionsoe < 0 ? null : CorrectionEnum.from_int(c.correctionsoe);
		bo.mCtConsolidations = CtConsolidationColumns.read(c.getObjectid());
		bo.mStatementOfContributionProCompany = "T".equals(c.statementofcontribprocomp);
		bo.mStipulationToEvaluatePensionshemeInAgePartTime = "T".equals(c.stipulationevalpsinapt);
		bo.mUseMfaForService = "T".equals(c.usemfaforservice);
		bo.mDevelopOfSalaryHistoryAtJournalize = "T".equals(c.developsalhistatjournal);
		bo.mUsePlants = "T".equals(c.useplants);
		bo.mDeductionsIncludingTransfersOnSoE = "T".equals(c.deductionsincltransonsoe);
		bo.mGarnishmentsOnSoE = "T".equals(c.garnishmentsonsoe);
		bo.mPrintEmployeeCircle = "T".equals(c.printemployeecircle);
		bo.mPrintEmployeeGroup = "T".equals(c.printemployeegroup);
		bo.mPrintEmploymentGroup = "T".equals(c.printemploymentgroup);
		bo.mPrintCostCenter = "T".equals(c.printcostcenter);
		bo.mPrintCostUnit = "T".equals(c.printcostunit);
		bo.mPrintDepartment = "T".equals(c.printdepartment);
		bo.mPrintOrgUnit = "T".equals(c.printorgunit);
		bo.mPrintPersonInCharge1 = "T".equals(c.printpersonincharge1);
		bo.mPrintPersonInCharge2 = "T".equals(c.printpersonincharge2);
		bo.mBreakPeriodsOnSoE = "T".equals(c.breakperiodsonsoe);
		bo.mLoansOnSoE = "T".equals(c.loansonsoe);
		bo.mRelativeOfEarnings = "T".equals(c.relativeofearnings);
		bo.mLeaveAccountsOnSoE = "T".equals(c.leaveaccountsonsoe);
		bo.mStatisticsAndRunningTotalOnSoE = "T".equals(c.statisticsrunningtotsoe);
		bo.mAuxiliaryCostUnitsOnSoE = "T".equals(c.auxiliarycostunitsonsoe);
		bo.mPayScaleStatementsAndWagesFactorOnSoE = "T".equals(c.payscalewagefactorsoe);
		bo.mPaymentOfContributionWithpreviousMonth = "T".equals(c.paymentcontribprevmonth);
	}

	/**
	 * User code of the current SessionContext session, passed to each insert, update, delete and
	 * consolidation write.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
