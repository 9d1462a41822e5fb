package com.dravodor.accounting.nominalledger;

public class QuantityStruct {

	public QuantityStruct(Object object, Object object1) {
		throw new UnsupportedOperationException("QuantityStruct.<init>");
	}
}
