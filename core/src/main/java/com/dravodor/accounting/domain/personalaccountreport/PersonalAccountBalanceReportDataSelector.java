package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Filters the accounts of the balance list by the selections of the preset (in Java instead of
 * the database query): chosen accounts and the accounts of chosen associations, representatives,
 * advisors, countries.
 */
public class PersonalAccountBalanceReportDataSelector {

	private final PersonalAccountReportPresetData mPreset;

	public PersonalAccountBalanceReportDataSelector(PersonalAccountReportPresetData preset) {
		mPreset = preset;
	}

	/** whether the row (row[0] the personal account) belongs to the selection; the flags tell which selections are used */
	public boolean validateDatasetElement(Object[] row, boolean corporateSelection, boolean accountSelection, boolean representativeSelection,
			boolean advisorSelection, boolean countrySelection, Date keyDate, FinancialYear year) {
		Set<String> accounts = null;
		if (accountSelection || corporateSelection) {
			accounts = new HashSet<>();
			if (accountSelection) {
				accounts.addAll(PersonalAccountSelectionCheck.oids(mPreset.getPersonalAccounts()));
			}
			if (corporateSelection) {
				accounts.addAll(PersonalAccountSelectionCheck.accountOids(mPreset.getPersonalAccountAssociations()));
			}
		}
		return PersonalAccountSelectionCheck.matches((PersonalaccountContainer) row[0], accounts,
				representativeSelection ? PersonalAccountSelectionCheck.oids(mPreset.getRepresentatives()) : null,
				advisorSelection ? PersonalAccountSelectionCheck.oids(mPreset.getAdvisors()) : null,
				countrySelection ? PersonalAccountSelectionCheck.countryCodes(mPreset.getCountries()) : null);
	}
}
