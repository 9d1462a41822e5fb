/*
 * Builds a criterion for one account's PERSONALACCOUNT overdue summaries in one period. The same
 * criterion is used both to test for such rows and to delete them, so both calls select the same
 * rows.
 */
package com.dravodor.accounting.domain.paanalysis;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads and deletes the overdue summaries in PAANALYSISOVERDUE_T. */
public class PaAnalysisOverduePersistencyManager {

	static final PaAnalysisTables<PaAnalysisOverdue, PaanalysisoverdueContainer> PM =
			new PaAnalysisTables<>("paanalysisoverdueDao", PaAnalysisOverdue::new);

	/**
	 * There is no iscustomer condition, so both customer and supplier rows of the account fall
	 * under it. A null account or period throws a NullPointerException before PM is called.
	 */
	private static Criterion ofAccount(PersonalAccount account, FinancialPeriod period) {
		return Restrictions.conjunction(
				Restrictions.eq("recordtype", PaAnalysisDataRecordTypeEnum.PERSONALACCOUNT.persistentValueAsString()),
				Restrictions.eq("oidpersonalacc", account.getObjectid()),
				Restrictions.eq("oidfinancialperiod", period.getObjectid()));
	}

	public static void deleteAnalysisDataForPersAcc(PersonalAccount account, FinancialPeriod period) {
		PM.deleteAll(ofAccount(account, period));
	}

	public static boolean getExistsAnalysisDataForPersAcc(PersonalAccount account, FinancialPeriod period) {
		return PM.exists(ofAccount(account, period));
	}
}
