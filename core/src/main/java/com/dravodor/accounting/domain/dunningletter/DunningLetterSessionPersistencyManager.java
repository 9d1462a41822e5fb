package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class DunningLetterSessionPersistencyManager {

	public static DunningLetterSession[] getSessionsByOpenItem(OpenItem arg0) {
		throw new UnsupportedOperationException("DunningLetterSessionPersistencyManager.getSessionsByOpenItem");
	}
}
