package com.dravodor.accounting.domain.instalment;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class InstalmentPersistencyManager {

	public static Instalment[] getSessionsByOpenItem(OpenItem openItem) {
		throw new UnsupportedOperationException("InstalmentPersistencyManager.getSessionsByOpenItem");
	}
}
