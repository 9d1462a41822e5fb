package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

public class OptRPCEEVblu {
	public void __default() {
	}
}
