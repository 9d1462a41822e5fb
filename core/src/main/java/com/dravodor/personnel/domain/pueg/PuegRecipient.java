package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * One recipient (care insurance fund) of PUEG messages with the accounts sent to it. With
 * {@code active} the recipient's active time slice is used, otherwise the current one.
 */
public class PuegRecipient {
	private final DEUVRecipient mDEUVRecipient;
	private final boolean mActive;
	/**
	 * getAccounts returns this live list, so callers see and change the same accounts.
	 */
	private final List<PuegAccount> mAccounts = new ArrayList<>();

	public PuegRecipient(DEUVRecipient deuvRecipient, boolean active) {
		mDEUVRecipient = deuvRecipient;
		mActive = active;
	}

	public DEUVRecipient getDEUVRecipient() {
		return mDEUVRecipient;
	}

	public DEUVRecipientTP getDeuvRecipientTP() {
		// Chosen anew on each call, so later changes to the recipient's slices show through.
		return mActive ? mDEUVRecipient.getActiveDEUVRecipientTP() : mDEUVRecipient.getCurrentDEUVRecipientTP();
	}

	public String getName() {
		return getDeuvRecipientTP().getName();
	}

	public List<PuegAccount> getAccounts() {
		return mAccounts;
	}

	public void addAccount(PuegAccount puegAccount) {
		mAccounts.add(puegAccount);
	}
}
