package com.dravodor.personnel.domain.global.employmentoffice;

import com.dravodor.personnel.framework.basictypes.PostalAddress;

public class EmploymentOfficeTP {
	public static String getLongDescription() {
		throw new UnsupportedOperationException("EmploymentOfficeTP.getLongDescription is not implemented");
	}

	public static PostalAddress getAddress() {
		throw new UnsupportedOperationException("EmploymentOfficeTP.getAddress is not implemented");
	}
}
