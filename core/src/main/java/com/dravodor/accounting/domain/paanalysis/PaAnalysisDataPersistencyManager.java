/*
 * Builds query criteria that pick payment analysis records by owner and financial period, then
 * hands them to the shared table helper PM for lookups, existence checks and bulk deletes. Each
 * owner kind has one private criterion builder. The public find, exists and delete methods for
 * that kind all reuse it, so a read and a delete for the same owner and period select the same
 * rows. Rows read through getDataSet become objects through buildObjectFromContainer.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.persistency.paanalysisdata.PaanalysisdataContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.serverbase.mapper.BooleanMapper;

/** Reads and deletes the payment analysis records in PAANALYSISDATA_T. */
public class PaAnalysisDataPersistencyManager {

	static final PaAnalysisTables<PaAnalysisData, PaanalysisdataContainer> PM =
			new PaAnalysisTables<>("paanalysisdataDao", PaAnalysisData::new);

	public static PersistencyDataSet getDataSet(Criterion filter, Order[] order) {
		// PM.dataSet takes the order first and the filter second, the reverse of this method's
		// parameters.
		return PM.dataSet(order, filter);
	}

	public static PaAnalysisData buildObjectFromContainer(PaanalysisdataContainer container, boolean readOnly) {
		// The container's values go into a fresh object. makeSaveable is called only when readOnly
		// is false, so a read-only result is returned without it.
		PaAnalysisData data = PM.build(container, new PaAnalysisData());
		if (!readOnly) {
			data.makeSaveable();
		}
		return data;
	}

	/**
	 * The record type is compared as a string. persistentValueAsString returns the ordinal, so
	 * PERSONALACCOUNT gives "0", PAASSOCIATION "1" and COMPANY "2". Reordering the enum constants
	 * changes the values these queries look for. A null account or period throws a
	 * NullPointerException when its oid is read, before PM is called.
	 */
	private static Criterion ofAccount(PersonalAccount account, FinancialPeriod period) {
		return Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT.persistentValueAsString()),
				Restrictions.eq("oidpersonalacc", account.getObjectid()),
				Restrictions.eq("oidfinancialperiod", period.getObjectid()));
	}

	private static Criterion ofAssociation(PersonalAccountAssociation association, FinancialPeriod period) {
		return Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PAASSOCIATION.persistentValueAsString()),
				Restrictions.eq("oidpaassociation", association.getObjectid()),
				Restrictions.eq("oidfinancialperiod", period.getObjectid()));
	}

	/**
	 * Adds the iscustomer flag in the string form BooleanMapper makes of it. A company's customer
	 * and supplier figures for one period are therefore separate rows, and each call touches only
	 * one side.
	 */
	private static Criterion ofCompany(Company company, FinancialPeriod period, boolean isCustomer) {
		return Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.COMPANY.persistentValueAsString()),
				Restrictions.eq("oidcompany", company.getObjectid()),
				Restrictions.eq("iscustomer", BooleanMapper.toString(isCustomer)),
				Restrictions.eq("oidfinancialperiod", period.getObjectid()));
	}

	/** the record of the account for the period, or null */
	public static PaAnalysisData getAnalysisDataForPersAcc(PersonalAccount account, FinancialPeriod period) {
		// Only the first matching row comes back. The account criterion has no iscustomer
		// condition.
		return PM.queryFirst(null, ofAccount(account, period), new PaAnalysisData[0]);
	}

	public static void deleteAnalysisDataForPersAcc(PersonalAccount account, FinancialPeriod period) {
		PM.deleteAll(ofAccount(account, period));
	}

	public static boolean getExistsAnalysisDataForPaAssoc(PersonalAccountAssociation association, FinancialPeriod period) {
		// Only tests for a matching row; nothing is built from it.
		return PM.exists(ofAssociation(association, period));
	}

	public static void deleteAnalysisDataForPaAssoc(PersonalAccountAssociation association, FinancialPeriod period) {
		PM.deleteAll(ofAssociation(association, period));
	}

	public static boolean getExistsAnalysisDataForCompany(Company company, FinancialPeriod period, boolean isCustomer) {
		return PM.exists(ofCompany(company, period, isCustomer));
	}

	public static void deleteAnalysisDataForCompany(Company company, FinancialPeriod period, boolean isCustomer) {
		PM.deleteAll(ofCompany(company, period, isCustomer));
	}
}
