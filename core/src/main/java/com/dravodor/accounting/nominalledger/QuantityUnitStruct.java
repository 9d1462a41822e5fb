package com.dravodor.accounting.nominalledger;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: a quantity unit (identity, code and decimal places). */
public class QuantityUnitStruct {
	public ObjectStruct oidTs;
	public String code;
	public short decimalPlaces;

	/**
	 * The empty form leaves oidTs and code null and decimalPlaces 0.
	 */
	public QuantityUnitStruct() {
	}

	public QuantityUnitStruct(ObjectStruct oidTs, String code, short decimalPlaces) {
		this.oidTs = oidTs;
		this.code = code;
		this.decimalPlaces = decimalPlaces;
	}
}
