package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountSelectionCheck;
import com.dravodor.accounting.accountstatements.AccountStatementsFormTypeEnum;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Map;

/**
 * Filters the personal accounts of the account statements by the selections of the preset and
 * notes those whose audit trail is missing.
 */
public class AccountStatementsReportDataSelectorPersonalAccounts extends AccountStatementsReportDataSelector {

	private final AccountStatementsReportPresetData mPreset;

	/** (the start passes a selector as its preset) */
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	public AccountStatementsReportDataSelectorPersonalAccounts(AccountStatementsReportPresetData preset) {
		mPreset = preset;
	}

	/** whether the row (row[0] the personal account) belongs to the selection; the flags tell which selections are used */
	public boolean validateDatasetElement(Object[] row, boolean accountSelection, boolean representativeSelection,
			boolean advisorSelection, boolean countrySelection, FinancialPeriod from, FinancialPeriod until,
			Map<String, Integer> periodsOrder) {
		// row[0] must hold the personal account, or the cast fails.
		PersonalaccountContainer account = (PersonalaccountContainer) row[0];
		// A selection that is switched off passes null, so that criterion is not applied to the
		// account.
		boolean valid = PersonalAccountSelectionCheck.matches(account,
				accountSelection ? PersonalAccountSelectionCheck.oids(mPreset.getPersonalAccounts()) : null,
				representativeSelection ? PersonalAccountSelectionCheck.oids(mPreset.getRepresentatives()) : null,
				advisorSelection ? PersonalAccountSelectionCheck.oids(mPreset.getAdvisors()) : null,
				countrySelection ? PersonalAccountSelectionCheck.countryCodes(mPreset.getCountries()) : null);
		if (valid) {
			// Only accounts that pass the selection are checked for a missing audit trail, noted
			// by their account code.
			checkAuditTrail("oidpersonalacc", account.getObjectid(), account.code, from, until);
		}
		return valid;
	}

	/** the rows of the statements: the customer or supplier accounts (row[0]) of the preset's company, by code */
	public SelectGeneratorDataSet getDataSet() {
		return generator(true).makeDataset();
	}

	public int getRowCount() {
		// A count needs no order, so the sort is left off.
		return generator(false).getRowCount();
	}

	private SelectGenerator generator(boolean ordered) {
		AccountStatementsFormTypeEnum type = mPreset.getAccountType();
		// Customer statements pass TRUE and supplier statements pass FALSE; every other type
		// passes null.
		return PersonalAccountSelectionCheck.accounts(mPreset.getCompany().getObjectid(),
				type == AccountStatementsFormTypeEnum.ASFTE_CUSTOMER ? Boolean.TRUE
						: type == AccountStatementsFormTypeEnum.ASFTE_SUPPLIER ? Boolean.FALSE : null, ordered);
	}
}
