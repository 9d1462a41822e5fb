package com.dravodor.personnel.domain.zahls;

import com.dravodor.personnel.domain.zahls.account.ZahlsAccount;
import java.util.ArrayList;
import java.util.List;

/** The accounts of one transfer file: all accounts going to the same recipient (health fund). */
public class ZahlsRecipient {
	/**
	 * The key in ZahlsTransfer's recipient map; every account in the list has this BBNR.
	 */
	private final String mBbnrRecipient;
	private final List<ZahlsAccount> mAccounts = new ArrayList<>();

	public ZahlsRecipient(String bbnrRecipient) {
		mBbnrRecipient = bbnrRecipient;
	}

	public String getBbnrRecipient() {
		return mBbnrRecipient;
	}

	/**
	 * Returns the live list, not a copy: ZahlsTransfer adds and removes accounts through it.
	 */
	public List<ZahlsAccount> getAccounts() {
		return mAccounts;
	}
}
