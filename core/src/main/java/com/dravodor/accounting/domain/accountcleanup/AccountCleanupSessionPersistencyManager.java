package com.dravodor.accounting.domain.accountcleanup;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class AccountCleanupSessionPersistencyManager {

	public static AccountCleanupSession[] getSessionsByOpenItem(OpenItem openItem) {
		throw new UnsupportedOperationException("AccountCleanupSessionPersistencyManager.getSessionsByOpenItem");
	}
}
