package com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage;

import com.dravodor.accounting.nominalledger.QuantityStruct;

public class optQuantity {

	public void __default() {
		throw new UnsupportedOperationException("optQuantity.__default");
	}

	public boolean discriminator() {
		throw new UnsupportedOperationException("optQuantity.discriminator");
	}

	public void quantity(QuantityStruct quantityStruct) {
		throw new UnsupportedOperationException("optQuantity.quantity");
	}

	public Object quantity() {
		throw new UnsupportedOperationException("optQuantity.quantity");
	}
}
