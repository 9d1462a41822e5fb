package com.dravodor.personnel.domain.employee.employment.EmploymentStructPackage;

/** Display attributes sent with an employment struct; the server sends them in their default state. */
public class dbtAttributes {

	public boolean readOnly;
	public boolean deletable;

	/**
	 * Until this is called, deletable keeps Java's false; the default state has it true.
	 */
	public void __default() {
		readOnly = false;
		deletable = true;
	}
}
