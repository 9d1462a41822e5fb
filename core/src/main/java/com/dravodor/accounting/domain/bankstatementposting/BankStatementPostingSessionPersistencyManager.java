package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class BankStatementPostingSessionPersistencyManager {

	public static BankStatementPostingSession[] getSessionsByOpenItem(OpenItem arg0) {
		throw new UnsupportedOperationException("BankStatementPostingSessionPersistencyManager.getSessionsByOpenItem");
	}
}
