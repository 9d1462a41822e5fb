package com.dravodor.accounting.servantimpl.ecsaleslist;

import com.dravodor.accounting.domain.ecsaleslist.IVATCheckEntry;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Qualified VAT check of the personal accounts of an EC sales list: each account with an EU VAT id
 * is checked with its name and address, and the result is stored for the account.
 */
public class PersonalAccountQualifiedVATCheckCallbackImpl extends AbstractQualifiedVATCheckCallbackImpl {

	private final String mOidCompany;
	private final String[] mOidPersonalAccounts;
	private final boolean mConfirmLetter;

	public PersonalAccountQualifiedVATCheckCallbackImpl(AuthorizationToken token, ReportFileStructCallback callback,
			String oidCompany, String[] oidPersonalAccounts, boolean confirmLetter) {
		super(token, callback, oidCompany);
		mOidCompany = oidCompany;
		mOidPersonalAccounts = oidPersonalAccounts;
		mConfirmLetter = confirmLetter;
	}

	/** the accounts of the company that carry an EU VAT id; accounts without one are not checked */
	@Override
	protected IVATCheckEntry[] getVATCheckEntries() {
		List<IVATCheckEntry> entries = new ArrayList<>();
		// Accounts are kept in the order of the given ids. Accounts of another company or without
		// an address are skipped, so the result may be empty.
		for (String oid : mOidPersonalAccounts) {
			PersonalAccount account = PersonalAccountPersistencyManager.getPersonalAccount(oid);
			if (mOidCompany.equals(account.getAccountingCompanyOid()) && account.getAddress() != null
					&& !PersonalAccountVATCheckEntry.getEcTaxNumber(account.getAddress()).isEmpty()) {
				entries.add(new PersonalAccountVATCheckEntry(mOidCompany, account, mConfirmLetter));
			}
		}
		return entries.toArray(new IVATCheckEntry[0]);
	}
}
