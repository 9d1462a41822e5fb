package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.country.ICountry;

/** Helpers for the bank addresses of personal accounts. */
public class PersonalAccountBankAddressUtils {

	/**
	 * The country of the bank the address points to: the country of its bank data, otherwise the
	 * country whose code the IBAN (account number) starts with; null if neither tells.
	 */
	public static ICountry getBankCountry(IPersonalAccountBankAddress bankAddress) {
		if (bankAddress == null) {
			return null;
		}
		// A country set in the bank data takes precedence over the account-number prefix.
		if (bankAddress.getBankData() != null && bankAddress.getBankData().getCountry() != null) {
			return bankAddress.getBankData().getCountry();
		}
		String account = bankAddress.getAccountNumber();
		// Only the first two characters are checked, and both must be letters. They are
		// upper-cased before the lookup, so "de12…" and "DE12…" look up the same code.
		if (account != null && account.length() >= 2 && Character.isLetter(account.charAt(0)) && Character.isLetter(account.charAt(1))) {
			return CountryPersistencyManager.getCountryByCodeWithCache(account.substring(0, 2).toUpperCase());
		}
		return null;
	}
}
