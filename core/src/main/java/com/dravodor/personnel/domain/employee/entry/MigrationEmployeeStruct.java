package com.dravodor.personnel.domain.employee.entry;

/** IDL struct: an employee of another personnel company found for migration; dates yyyy-MM-dd. */
public class MigrationEmployeeStruct {
	public String pCompanyKey;
	/**
	 * Text here, unlike the int personnelNumber of EntryStruct.
	 */
	public String personnelNumber;
	public String surname;
	public String firstname;
	public String dateOfBirth;
	public String dateOfEntry;
	public String dateOfWithdrawal;
}
