package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

public class OptRPCEEAnalyseCode {
	public void __default() {
	}
}
