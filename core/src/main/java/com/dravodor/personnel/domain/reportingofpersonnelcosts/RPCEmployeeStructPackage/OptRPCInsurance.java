package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

public class OptRPCInsurance {
	public void __default() {
	}
}
