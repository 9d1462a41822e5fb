package com.dravodor.personnel.domain.zahls;

import com.dravodor.personnel.domain.zahls.account.ZahlsAccount;

/** Source of the ZAHLS accounts a protocol lists: the accounts created (or to be transmitted) by a run. */
public interface IZahlsAccountsCreator {
	/**
	 * ZahlsAdvice returns a new array on each call, copied from its list.
	 */
	ZahlsAccount[] getCreateds();
}
