package com.dravodor.personnel.framework.audit;

import com.dravodor.personnel.domain.employee.scalepayment.ScalePaymentTP;

public class RequestAndAuditBc {
	public static Object auditPayScaleLevelRaise(ScalePaymentTP p0, ScalePaymentTP p1) {
		throw new UnsupportedOperationException("RequestAndAuditBc.auditPayScaleLevelRaise is not implemented");
	}
}
