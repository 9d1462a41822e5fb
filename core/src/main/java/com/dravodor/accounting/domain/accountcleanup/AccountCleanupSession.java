package com.dravodor.accounting.domain.accountcleanup;

public class AccountCleanupSession {
	private boolean mName;


	public boolean getName() {
		return mName;
	}
}
