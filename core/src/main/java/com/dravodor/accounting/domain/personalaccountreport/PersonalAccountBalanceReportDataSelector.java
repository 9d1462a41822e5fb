package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.fasterxml.jackson.annotation.JsonCreator;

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

	/** (the start passes a selector as its preset) */
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	public PersonalAccountBalanceReportDataSelector(PersonalAccountReportPresetData preset) {
		mPreset = preset;
	}

	/** whether the row (row[0] the personal account) belongs to the selection; the flags tell which selections are used */
	public boolean validateDatasetElement(Object[] row, boolean corporateSelection, boolean accountSelection, boolean representativeSelection,
			boolean advisorSelection, boolean countrySelection, Date keyDate, FinancialYear year) {
		// Stays null, not an empty set, when neither account nor association selection is used.
		// When both are used, one set holds both, so the account part passes for a member of
		// either list.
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
		// row[0] must be a PersonalaccountContainer; any other value fails the cast with a
		// ClassCastException. A selection that is switched off is passed as null.
		return PersonalAccountSelectionCheck.matches((PersonalaccountContainer) row[0], accounts,
				representativeSelection ? PersonalAccountSelectionCheck.oids(mPreset.getRepresentatives()) : null,
				advisorSelection ? PersonalAccountSelectionCheck.oids(mPreset.getAdvisors()) : null,
				countrySelection ? PersonalAccountSelectionCheck.countryCodes(mPreset.getCountries()) : null);
	}

	/** the rows of the balance list: the personal accounts (row[0]) of the preset's company and account type, by code */
	public SelectGeneratorDataSet getDataSet() {
		return generator(true).makeDataset();
	}

	public int getRowCount() {
		return generator(false).getRowCount();
	}

	/**
	 * Only the data set asks for order by code; the row count passes false.
	 */
	private SelectGenerator generator(boolean ordered) {
		PersonalAccountTypeEnum type = mPreset.getAccountType();
		// A customer type passes TRUE and a supplier type FALSE. Any other account type, or a null
		// type, passes null.
		return PersonalAccountSelectionCheck.accounts(mPreset.getCompany().getObjectid(),
				type == PersonalAccountTypeEnum.PATE_CUSTOMER ? Boolean.TRUE
						: type == PersonalAccountTypeEnum.PATE_SUPPLIER ? Boolean.FALSE : null, ordered);
	}
}
