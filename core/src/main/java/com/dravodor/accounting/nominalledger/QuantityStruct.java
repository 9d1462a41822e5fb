package com.dravodor.accounting.nominalledger;

/** IDL struct: how quantities are entered on an account (fixed unit, the unit). */
public class QuantityStruct {
	public boolean quantityTypeIsFix;
	public QuantityUnitStruct quantityUnit;

	/**
	 * The empty form leaves quantityUnit null and quantityTypeIsFix false.
	 */
	public QuantityStruct() {
	}

	public QuantityStruct(boolean quantityTypeIsFix, QuantityUnitStruct quantityUnit) {
		this.quantityTypeIsFix = quantityTypeIsFix;
		this.quantityUnit = quantityUnit;
	}
}
