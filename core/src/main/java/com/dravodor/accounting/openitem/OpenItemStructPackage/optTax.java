package com.dravodor.accounting.openitem.OpenItemStructPackage;

import com.dravodor.accounting.openitem.OpenItemTaxStruct;

public class optTax {

	public boolean discriminator() {
		throw new UnsupportedOperationException("optTax.discriminator");
	}

	public Object tax(OpenItemTaxStruct openItemTaxStruct) {
		throw new UnsupportedOperationException("optTax.tax");
	}

	public OpenItemTaxStruct tax() {
		throw new UnsupportedOperationException("optTax.tax");
	}
}
