/*
 * Deletes payment expectations by owner across all periods, and reads them as data sets whose rows
 * can be turned back into objects. Each of the three deletes selects one record type and the
 * matching owner oid. The account criterion is shared by its delete and its data set, so both
 * cover the same rows.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.persistency.paanalysispayexp.PaanalysispayexpContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.company.Company;

/** Reads and deletes the payment expectations in PAANALYSISPAYEXP_T. */
public class PaAnalysisPaymentExpectationPersistencyManager {

	static final PaAnalysisTables<PaAnalysisPaymentExpectation, PaanalysispayexpContainer> PM =
			new PaAnalysisTables<>("paanalysispayexpDao", PaAnalysisPaymentExpectation::new);

	/**
	 * With no period condition this matches every expectation row of the account. A null account
	 * throws a NullPointerException.
	 */
	private static Criterion ofAccount(PersonalAccount account) {
		return Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT.persistentValueAsString()),
				Restrictions.eq("oidpersonalacc", account.getObjectid()));
	}

	public static void deletePaymentExpactationForPersAcc(PersonalAccount account) {
		PM.deleteAll(ofAccount(account));
	}

	public static void deletePaymentExpactationForPaAssociation(PersonalAccountAssociation association) {
		// Only PAASSOCIATION rows are removed; PERSONALACCOUNT rows are left as they are.
		PM.deleteAll(Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PAASSOCIATION.persistentValueAsString()),
				Restrictions.eq("oidpaassociation", association.getObjectid())));
	}

	/** the company's records (all customers and suppliers) */
	public static void deletePaymentExpactationForCompany(Company company) {
		PM.deleteAll(Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.COMPANY.persistentValueAsString()),
				Restrictions.eq("oidcompany", company.getObjectid())));
	}

	public static PersistencyDataSet getDataSetForPersAcc(PersonalAccount account) {
		// Sorted by objectid ascending, so the rows come in the same order on every read.
		return PM.dataSet(new Order[] { Order.asc("objectid") }, ofAccount(account));
	}

	public static PersistencyDataSet getDataSet(Criterion filter, Order[] order) {
		// PM.dataSet takes the order before the filter, the reverse of this method's parameters.
		return PM.dataSet(order, filter);
	}

	public static PaAnalysisPaymentExpectation buildObjectFromContainer(PaanalysispayexpContainer container, boolean readOnly) {
		// Only a writable result gets makeSaveable.
		PaAnalysisPaymentExpectation expectation = PM.build(container, new PaAnalysisPaymentExpectation());
		if (!readOnly) {
			expectation.makeSaveable();
		}
		return expectation;
	}
}
