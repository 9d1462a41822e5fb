package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountSelectionCheck;
import com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer;

import java.util.Map;

/**
 * Filters the nominal ledger accounts (and cash books) of the account statements by the accounts
 * chosen in the preset and notes those whose audit trail is missing.
 */
public class AccountStatementsReportDataSelectorNLAccounts extends AccountStatementsReportDataSelector {

	private final AccountStatementsReportPresetData mPreset;

	public AccountStatementsReportDataSelectorNLAccounts(AccountStatementsReportPresetData preset) {
		mPreset = preset;
	}

	/**
	 * whether the row (row[1] the account setting of the company) belongs to the selection
	 *
	 * @param taxCodeSelection the preset chooses accounts by tax code; the setting row holds no tax
	 *                         code, so this selection is left to the query
	 */
	public boolean validateDatasetElement(Object[] row, boolean accountSelection, boolean taxCodeSelection,
			FinancialPeriod from, FinancialPeriod until, Map<String, Integer> periodsOrder) {
		NlitemcompanysetContainer setting = (NlitemcompanysetContainer) row[1];
		if (accountSelection && !PersonalAccountSelectionCheck.oids(mPreset.getNLAccounts()).contains(setting.getObjectid())) {
			return false;
		}
		checkAuditTrail("oidaccount", setting.getObjectid(), setting.nominalledgeritemcode, from, until);
		return true;
	}
}
