package com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage;

import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCTaxStruct;

/** IDL union: the Tax section of an employee period, or nothing when the section is missing. */
public final class OptRPCTax {

	/**
	 * False until a value is set; the getter throws BAD_OPERATION while it stays false.
	 */
	private boolean __discriminator;
	private RPCTaxStruct __rpcTax;

	public boolean discriminator() {
		return __discriminator;
	}

	public RPCTaxStruct rpcTax() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("OptRPCTax holds no value");
		}
		return __rpcTax;
	}

	/**
	 * Setting null still marks the section present, so the getter returns null.
	 */
	public void rpcTax(RPCTaxStruct value) {
		__discriminator = true;
		__rpcTax = value;
	}

	public void __default() {
		__discriminator = false;
		__rpcTax = null;
	}
}
