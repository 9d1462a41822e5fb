package com.dravodor.personnel.domain.employee.employment.EmploymentStructPackage;

public class dbtAttributes {

	public void __default() {
		throw new UnsupportedOperationException("dbtAttributes.__default");
	}
}
