package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEEVbluStruct;

/** IDL union: the EEVblu section of an employee period, or nothing when the section is missing. */
public final class OptRPCEEVblu {

	/**
	 * False until a value is set; the getter throws BAD_OPERATION while it stays false.
	 */
	private boolean __discriminator;
	private RPCEEVbluStruct __rpcEEVblu;

	public boolean discriminator() {
		return __discriminator;
	}

	public RPCEEVbluStruct rpcEEVblu() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("OptRPCEEVblu holds no value");
		}
		return __rpcEEVblu;
	}

	/**
	 * Setting null still marks the section present, and the getter then hands back null.
	 */
	public void rpcEEVblu(RPCEEVbluStruct value) {
		__discriminator = true;
		__rpcEEVblu = value;
	}

	public void __default() {
		__discriminator = false;
		__rpcEEVblu = null;
	}
}
