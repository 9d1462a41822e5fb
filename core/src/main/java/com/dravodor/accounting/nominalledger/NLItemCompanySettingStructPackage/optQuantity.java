/*
 * Optional holder for a QuantityStruct: quantity(value) marks it as held, __default empties it,
 * and quantity() throws CORBA BAD_OPERATION while nothing is held.
 */
package com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage;

import com.dravodor.accounting.nominalledger.QuantityStruct;

/** IDL union: the quantity settings of an item, or nothing */
public class optQuantity {

	private boolean __discriminator;
	private QuantityStruct __quantity;

	public void __default() {
		__discriminator = false;
		__quantity = null;
	}

	public boolean discriminator() {
		return __discriminator;
	}

	public void quantity(QuantityStruct value) {
		__discriminator = true;
		__quantity = value;
	}

	/**
	 * A new instance starts with the discriminator false, so reading before any setter call
	 * throws.
	 */
	public QuantityStruct quantity() {
		if (!__discriminator) {
			throw new org.omg.CORBA.BAD_OPERATION("optQuantity holds no quantity");
		}
		return __quantity;
	}
}
