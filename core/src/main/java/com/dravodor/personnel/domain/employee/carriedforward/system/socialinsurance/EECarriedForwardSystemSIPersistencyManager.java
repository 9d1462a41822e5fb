/*
 * Loads an employee's carried-forward social insurance entries and attaches to each entry its
 * parts per class of risk. query fetches the entry rows through the DAO. For every entry row,
 * getParts runs a second query for the part rows linked by oidcfofsystemsi, ordered by class of
 * risk. classOfRisk then resolves each part's class against its accident insurance fund as of the
 * entry's valid-from date. Both DAOs are looked up as beans on each call rather than held in
 * fields.
 */
package com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.partclassofrisk.CFPartClassOfRisk;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk.ClassOfRisk;
import com.dravodor.personnel.persistency.employee.cfofsystemsi.CfofsystemsiContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsi.ICfofsystemsiDao;
import com.dravodor.personnel.persistency.employee.cfpartclassrisk.CfpartclassriskContainer;
import com.dravodor.personnel.persistency.employee.cfpartclassrisk.ICfpartclassriskDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/**
 * Reads the carried-forward social insurance entries (table CFOFSYSTEMSI_T) with their parts per
 * class of risk (CFPARTCLASSRISK_T, linked by oidcfofsystemsi).
 */
public class EECarriedForwardSystemSIPersistencyManager {

	private static ICfofsystemsiDao getDao() {
		return UtilitiesManager.getBean("cfofsystemsiDao", ICfofsystemsiDao.class);
	}

	private static ICfpartclassriskDao getPartDao() {
		return UtilitiesManager.getBean("cfpartclassriskDao", ICfpartclassriskDao.class);
	}

	/** All entries of the employee, ordered by valid-from date. */
	public static EECarriedForwardSystemSI[] getEECarriedForwardSystemSI(Employee employee) {
		return query(new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidemployee", employee.getObjectid()));
	}

	public static EECarriedForwardSystemSI[] query(Order[] sort, Criterion filter) {
		try {
			// One DAO call for the entries, then one more per entry inside getParts, so n entries
			// cost n + 1 queries.
			CfofsystemsiContainer[] rows = getDao().getRows(sort, filter);
			EECarriedForwardSystemSI[] result = new EECarriedForwardSystemSI[rows.length];
			for (int i = 0; i < rows.length; i++) {
				result[i] = new EECarriedForwardSystemSI();
				// The entry's own object id selects its parts, and its valid-from date decides
				// which fund period defines each part's class of risk.
				result[i].fill(rows[i], getParts(rows[i].getObjectid(), rows[i].validfrom));
			}
			return result;
		} catch (RuntimeException e) {
			// Runtime failures from either DAO, including the per-entry part queries made inside
			// the loop, leave as application exceptions.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static CFPartClassOfRisk[] getParts(String oidSystemSI, Date validFrom) {
		CfpartclassriskContainer[] rows = getPartDao().getRows(new Order[] { Order.asc("classofrisk") },
				Restrictions.eq("oidcfofsystemsi", oidSystemSI));
		CFPartClassOfRisk[] result = new CFPartClassOfRisk[rows.length];
		for (int i = 0; i < rows.length; i++) {
			CfpartclassriskContainer c = rows[i];
			// A null fund oid in the row leaves the fund null, which makes classOfRisk build the
			// class from the row's key alone.
			AccidentInsuranceFund fund = c.oidaccidentins == null ? null : new AccidentInsuranceFund(c.oidaccidentins);
			AccidentInsuranceFund different = c.oiddifferentaccins == null ? null : new AccidentInsuranceFund(c.oiddifferentaccins);
			result[i] = new CFPartClassOfRisk(fund, classOfRisk(fund, c, validFrom), different, c.aihours, c.aipayment);
		}
		return result;
	}

	/** The class of risk as the fund defines it at the entry's valid-from date (key and serial number only if the fund has no such period). */
	private static ClassOfRisk classOfRisk(AccidentInsuranceFund fund, CfpartclassriskContainer c, Date validFrom) {
		// Without a fund or without a valid-from date there is no period to ask for, so tp stays
		// null.
		AccidentInsuranceFundTP tp = fund == null || validFrom == null ? null
				: fund.getAccidentInsuranceFundTP(VDate.getDateMax(), validFrom);
		// A found period supplies its own ClassOfRisk for the key and serial number; otherwise a
		// ClassOfRisk is built from the row's key and serial number, with an empty string and null
		// for its other two values.
		return tp != null ? tp.getClassOfRisk(c.classofrisk, c.serialnumberalpha)
				: new ClassOfRisk(c.classofrisk, c.serialnumberalpha, "", null);
	}
}
