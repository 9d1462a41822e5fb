package com.dravodor.accounting.personalaccount.PersonalAccountAssociationShortStructPackage;

import com.dravodor.accounting.personalaccount.PersonalAccountShortStruct;

public class optHeadAccountUnion {

	public Object headAccount(PersonalAccountShortStruct arg0) {
		throw new UnsupportedOperationException("optHeadAccountUnion.headAccount");
	}
}
