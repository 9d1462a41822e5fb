package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCInsuranceStruct;

/** IDL union: the Insurance section of an employee period, or nothing when the section is missing. */
public final class OptRPCInsurance {

	/**
	 * False on a new instance and after __default, and reading the value then throws
	 * BAD_OPERATION.
	 */
	private boolean __discriminator;
	private RPCInsuranceStruct __rpcInsurance;

	public boolean discriminator() {
		return __discriminator;
	}

	public RPCInsuranceStruct rpcInsurance() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("OptRPCInsurance holds no value");
		}
		return __rpcInsurance;
	}

	/**
	 * Setting null still marks the section present, so the getter returns null rather than
	 * throwing.
	 */
	public void rpcInsurance(RPCInsuranceStruct value) {
		__discriminator = true;
		__rpcInsurance = value;
	}

	public void __default() {
		__discriminator = false;
		__rpcInsurance = null;
	}
}
