package com.dravodor.accounting.domain.personalaccountreposting;

import com.dravodor.accounting.domain.openitem.OpenItem;

public class PersonalAccountRepostingOpenItemPersistencyManager {

	public static void isInProcessing(OpenItem arg0) {
		throw new UnsupportedOperationException("PersonalAccountRepostingOpenItemPersistencyManager.isInProcessing");
	}
}
