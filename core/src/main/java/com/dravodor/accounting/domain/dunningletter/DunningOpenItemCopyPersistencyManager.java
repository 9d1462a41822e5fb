package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class DunningOpenItemCopyPersistencyManager {

	public static void replaceOpenItem(DunningLetterSession arg0, OpenItem arg1, OpenItem arg2) {
		throw new UnsupportedOperationException("DunningOpenItemCopyPersistencyManager.replaceOpenItem");
	}

	public static void replaceOpenItem(Object arg0, OpenItem arg1, OpenItem arg2) {
		throw new UnsupportedOperationException("DunningOpenItemCopyPersistencyManager.replaceOpenItem");
	}
}
