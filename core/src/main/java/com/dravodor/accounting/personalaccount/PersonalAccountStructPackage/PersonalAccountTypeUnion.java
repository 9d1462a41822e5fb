package com.dravodor.accounting.personalaccount.PersonalAccountStructPackage;

import com.dravodor.accounting.personalaccount.CustomerSpecificDataStruct;
import com.dravodor.accounting.personalaccount.SupplierSpecificDataStruct;

public class PersonalAccountTypeUnion {

	public void customerSpecificData(CustomerSpecificDataStruct arg0) {
		throw new UnsupportedOperationException("PersonalAccountTypeUnion.customerSpecificData");
	}

	public void supplierSpecificData(SupplierSpecificDataStruct arg0) {
		throw new UnsupportedOperationException("PersonalAccountTypeUnion.supplierSpecificData");
	}
}
