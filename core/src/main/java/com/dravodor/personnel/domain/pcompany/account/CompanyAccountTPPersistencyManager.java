package com.dravodor.personnel.domain.pcompany.account;

import com.dravodor.base.persistency.criterion.Conjunction;

public class CompanyAccountTPPersistencyManager {
	public static long getRowCount(Conjunction p0) {
		throw new UnsupportedOperationException("CompanyAccountTPPersistencyManager.getRowCount is not implemented");
	}
}
