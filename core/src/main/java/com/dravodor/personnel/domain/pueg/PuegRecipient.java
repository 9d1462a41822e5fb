package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;

public class PuegRecipient {
	public PuegRecipient() {
	}

	public PuegRecipient(DEUVRecipient dEUVRecipient, boolean bValue) {
	}

	public String getName() {
		return null;
	}

	public Object getAccounts() {
		return null;
	}

	public Object getDeuvRecipientTP() {
		return null;
	}

	public void addAccount(PuegAccount puegAccount) {
	}
}
