package com.dravodor.personnel.domain.pcompany.settings;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class CompanySettingsPersistencyManager {
	public static CompanySettings[] query(Object p0, Conjunction p1) {
		throw new UnsupportedOperationException("CompanySettingsPersistencyManager.query is not implemented");
	}

	public static CompanySettings[] getCompanySettingsHistory(PCompany p0) {
		throw new UnsupportedOperationException("CompanySettingsPersistencyManager.getCompanySettingsHistory is not implemented");
	}

	public static Object query(Object p0, Conjunction p1, PCompany p2) {
		throw new UnsupportedOperationException("CompanySettingsPersistencyManager.query is not implemented");
	}

	public static CompanySettings[] queryAll(Order[] p0, Object p1) {
		throw new UnsupportedOperationException("CompanySettingsPersistencyManager.queryAll is not implemented");
	}
}
