package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

public class OptRPCTax {
	public void __default() {
	}
}
