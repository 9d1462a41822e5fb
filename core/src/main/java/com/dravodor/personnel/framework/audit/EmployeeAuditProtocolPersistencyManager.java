package com.dravodor.personnel.framework.audit;

import com.dravodor.base.persistency.criterion.Conjunction;

public class EmployeeAuditProtocolPersistencyManager {
	public void deleteByEmployeeFilter(Conjunction p0) {
		throw new UnsupportedOperationException("EmployeeAuditProtocolPersistencyManager.deleteByEmployeeFilter is not implemented");
	}
}
