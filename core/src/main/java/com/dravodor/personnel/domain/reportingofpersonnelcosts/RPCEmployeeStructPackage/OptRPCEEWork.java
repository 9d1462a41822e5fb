package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

public class OptRPCEEWork {
	public void __default() {
	}
}
