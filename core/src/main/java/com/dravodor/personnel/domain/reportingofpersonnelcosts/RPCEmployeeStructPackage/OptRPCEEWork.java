package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEEWorkStruct;

/** IDL union: the EEWork section of an employee period, or nothing when the section is missing. */
public final class OptRPCEEWork {

	/**
	 * False until a value is set; the getter throws BAD_OPERATION while it stays false.
	 */
	private boolean __discriminator;
	private RPCEEWorkStruct __rpcEEWork;

	public boolean discriminator() {
		return __discriminator;
	}

	public RPCEEWorkStruct rpcEEWork() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("OptRPCEEWork holds no value");
		}
		return __rpcEEWork;
	}

	/**
	 * Setting null still marks the section present, and the getter then hands back null.
	 */
	public void rpcEEWork(RPCEEWorkStruct value) {
		__discriminator = true;
		__rpcEEWork = value;
	}

	public void __default() {
		__discriminator = false;
		__rpcEEWork = null;
	}
}
