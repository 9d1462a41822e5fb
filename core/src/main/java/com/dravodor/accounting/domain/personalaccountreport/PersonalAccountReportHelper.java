package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.openitem.OpenItemDataSelector;
import com.dravodor.interfaces.ICurrency;

import java.util.HashSet;
import java.util.Set;

/** Sets up the open item selection of the personal account reports from their preset. */
public final class PersonalAccountReportHelper {

	private PersonalAccountReportHelper() {
	}

	/**
	 * The preset's choice of balanced open items, history type and bank account, and its account selections: chosen
	 * accounts and the members of chosen group accounts, representatives, advisors, countries and currencies.
	 */
	public static void setDefaultFilter(OpenItemDataSelector selector, PersonalAccountReportPresetData preset) {
		selector.setWithBalancedOI(preset.getWithBalancedOI());
		selector.setOIHistoryType(preset.getOIHistoryType());
		selector.setOIDBankAccount(preset.getBankAccount() == null ? null : preset.getBankAccount().getObjectid());
		// Null means no account restriction. The set is built only if direct accounts or group
		// accounts are chosen.
		Set<String> accounts = null;
		if (notEmpty(preset.getPersonalAccounts()) || notEmpty(preset.getPersonalAccountAssociations())) {
			// A set, so an account chosen directly and through a group appears once.
			accounts = new HashSet<>();
			if (notEmpty(preset.getPersonalAccounts())) {
				accounts.addAll(PersonalAccountSelectionCheck.oids(preset.getPersonalAccounts()));
			}
			if (notEmpty(preset.getPersonalAccountAssociations())) {
				accounts.addAll(PersonalAccountSelectionCheck.accountOids(preset.getPersonalAccountAssociations()));
			}
		}
		Set<String> currencies = null;
		if (notEmpty(preset.getCurrencies())) {
			currencies = new HashSet<>();
			for (ICurrency currency : preset.getCurrencies()) {
				currencies.add(currency.getObjectid());
			}
		}
		// Each empty choice is passed as null, meaning no restriction on that criterion.
		selector.setSelection(accounts,
				notEmpty(preset.getRepresentatives()) ? PersonalAccountSelectionCheck.oids(preset.getRepresentatives()) : null,
				notEmpty(preset.getAdvisors()) ? PersonalAccountSelectionCheck.oids(preset.getAdvisors()) : null,
				notEmpty(preset.getCountries()) ? PersonalAccountSelectionCheck.countryCodes(preset.getCountries()) : null, currencies);
	}

	/**
	 * An empty array counts as nothing chosen, the same as null.
	 */
	private static boolean notEmpty(Object[] values) {
		return values != null && values.length > 0;
	}
}
