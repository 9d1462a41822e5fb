package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEEAnalyseCodeStruct;

/** IDL union: the EEAnalyseCode section of an employee period, or nothing when the section is missing. */
public final class OptRPCEEAnalyseCode {

	/**
	 * False on a new instance and after __default; reading the value in that state throws
	 * BAD_OPERATION.
	 */
	private boolean __discriminator;
	private RPCEEAnalyseCodeStruct __rpcEEAnalyseCode;

	public boolean discriminator() {
		return __discriminator;
	}

	public RPCEEAnalyseCodeStruct rpcEEAnalyseCode() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("OptRPCEEAnalyseCode holds no value");
		}
		return __rpcEEAnalyseCode;
	}

	/**
	 * Marks the section present even for a null value, so the getter then returns null instead of
	 * throwing.
	 */
	public void rpcEEAnalyseCode(RPCEEAnalyseCodeStruct value) {
		__discriminator = true;
		__rpcEEAnalyseCode = value;
	}

	public void __default() {
		__discriminator = false;
		__rpcEEAnalyseCode = null;
	}
}
