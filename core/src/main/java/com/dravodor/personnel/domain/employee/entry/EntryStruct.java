/*
 * Carries the data for entering a new employee: mostly strings for ids and dates, one boolean and
 * the personnel number. Java starts that number at 0, so a struct whose number is never set asks
 * for the next unused one.
 */
package com.dravodor.personnel.domain.employee.entry;

public class EntryStruct {

	/** personnel number of the new employee; 0: the next number not used in the company */
	public int personnelNumber;

	/**
	 * Many fields share names with those of EmploymentStruct; dates stay unparsed strings here as
	 * well.
	 */
	public String allowableEntryDate;
	public String automaticPersonInCharge1;
	public String automaticPersonInCharge2;
	public String contractStart;
	public String dateOfEntry;
	public String dateOfEntrySI;
	public String employmentLtdBy;
	public String entryDateBranche;
	/**
	 * False unless set, like every boolean field of a new struct.
	 */
	public boolean limitedEmployment;
	public String limitedWorkPermit;
	public String ltdResidencePermit;
	public String oidCostCenter;
	public String oidCostUnit;
	public String oidDepartment;
	public String oidEmployeeCircle;
	public String oidEmployeeFunction;
	public String oidEmployeeGroup;
	public String oidEntryReason;
	public String oidOccupationGroupPriorER;
	public String oidOccupationGroupReEntry;
	public String oidOccupationPriorER;
	public String oidOccupationReEntry;
	public String oidOrgUnit;
	public String oidPCompany;
	public String oidPersonInCharge1;
	public String oidPersonInCharge2;
	public String oidPlant;
	public String oidPlantPlace;
	public String pCompanyKeyOfMigration;
	public String passportValidTo;
	public String personnelnumberOfMigration;
	public String probationEnd;
	public String probationStart;
	public String residPermitLtdBy;
	public String workPermitLtdBy;
}
