package com.dravodor.personnel.framework.audit;

public interface IRequestAndAuditBc {
	static Object getInstance() {
		throw new UnsupportedOperationException("IRequestAndAuditBc.getInstance is not implemented");
	}
}
