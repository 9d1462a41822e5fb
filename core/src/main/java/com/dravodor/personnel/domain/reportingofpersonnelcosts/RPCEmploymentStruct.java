/*
 * Transport form of one employment version combined with accident insurance fund data. Dates
 * travel as strings, the category as EmploymentCategoryEnum, and ids stay strings. The fund key,
 * description, class of risk, corporate sector and percentage have no counterpart in
 * RPCEmployment, so whoever builds this struct must take them from another source.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.employee.employment.EmploymentCategoryEnum;

/** IDL struct of the personnel cost report. */
public class RPCEmploymentStruct {
	public String oidPlant;
	public String oidEmployeeCircle;
	public String oidEmployeeGroup;
	public String oidEmployeeFunction;
	public String oidCostCenter;
	public String oidCostUnit;
	public String oidDepartment;
	public String oidOrgUnit;
	public String oidPersonInCharge1;
	public String oidPersonInCharge2;
	/**
	 * Start of the five fund fields absent from RPCEmployment; RPCEmployee keeps accident
	 * insurance fund versions in a list of their own.
	 */
	public String accidentInsuranceFundKey;
	public String accidentInsuranceFundDescription;
	public String classOfRisk;
	public String corporateSector;
	/**
	 * The percentage is a string like the other numbers in these structs, not a BigDecimal.
	 */
	public String percentage;
	/**
	 * An enum here, while RPCEmployment holds the category as an int, so building this struct
	 * needs a mapping between the two.
	 */
	public EmploymentCategoryEnum employmentCategory;
	/**
	 * Each date from here on is a string; its format is set by whoever fills the struct.
	 */
	public String dateOfEntry;
	public String contractStart;
	public String allowableEntryDate;
	public String oidEntryReason;
	public String dateOfWithDrawal;
	public String oidWithDrawalReason;
	public String dateDsmRgn;
	public String dsmRgnBy;
	public String oidDsmRgnReason;
	public String probationStart;
	public String probationEnd;
	public boolean limitedEmployment;
	public String employmentLtdBy;
	public boolean ltdResidencePermit;
	public String residPermitLtdBy;
	public boolean limitedWorkPermit;
	public String workPermitLtdBy;
	public String oidPlantPlace;
	public String employeeIdCard;

	/**
	 * Leaves the references null and the three flags false.
	 */
	public RPCEmploymentStruct() {
	}

	/**
	 * Takes 35 positional arguments, mostly Strings, so a swapped pair compiles unnoticed. The
	 * order differs from RPCEmployment's constructor by the five fund fields inserted after the
	 * persons in charge.
	 */
	public RPCEmploymentStruct(String oidPlant, String oidEmployeeCircle, String oidEmployeeGroup, String oidEmployeeFunction, String oidCostCenter, String oidCostUnit, String oidDepartment, String oidOrgUnit, String oidPersonInCharge1, String oidPersonInCharge2, String accidentInsuranceFundKey, String accidentInsuranceFundDescription, String classOfRisk, String corporateSector, String percentage, EmploymentCategoryEnum employmentCategory, String dateOfEntry, String contractStart, String allowableEntryDate, String oidEntryReason, String dateOfWithDrawal, String oidWithDrawalReason, String dateDsmRgn, String dsmRgnBy, String oidDsmRgnReason, String probationStart, String probationEnd, boolean limitedEmployment, String employmentLtdBy, boolean ltdResidencePermit, String residPermitLtdBy, boolean limitedWorkPermit, String workPermitLtdBy, String oidPlantPlace, String employeeIdCard) {
		this.oidPlant = oidPlant;
		this.oidEmployeeCircle = oidEmployeeCircle;
		this.oidEmployeeGroup = oidEmployeeGroup;
		this.oidEmployeeFunction = oidEmployeeFunction;
		this.oidCostCenter = oidCostCenter;
		this.oidCostUnit = oidCostUnit;
		this.oidDepartment = oidDepartment;
		this.oidOrgUnit = oidOrgUnit;
		this.oidPersonInCharge1 = oidPersonInCharge1;
		this.oidPersonInCharge2 = oidPersonInCharge2;
		this.accidentInsuranceFundKey = accidentInsuranceFundKey;
		this.accidentInsuranceFundDescription = accidentInsuranceFundDescription;
		this.classOfRisk = classOfRisk;
		this.corporateSector = corporateSector;
		this.percentage = percentage;
		this.employmentCategory = employmentCategory;
		this.dateOfEntry = dateOfEntry;
		this.contractStart = contractStart;
		this.allowableEntryDate = allowableEntryDate;
		this.oidEntryReason = oidEntryReason;
		this.dateOfWithDrawal = dateOfWithDrawal;
		this.oidWithDrawalReason = oidWithDrawalReason;
		this.dateDsmRgn = dateDsmRgn;
		this.dsmRgnBy = dsmRgnBy;
		this.oidDsmRgnReason = oidDsmRgnReason;
		this.probationStart = probationStart;
		this.probationEnd = probationEnd;
		this.limitedEmployment = limitedEmployment;
		this.employmentLtdBy = employmentLtdBy;
		this.ltdResidencePermit = ltdResidencePermit;
		this.residPermitLtdBy = residPermitLtdBy;
		this.limitedWorkPermit = limitedWorkPermit;
		this.workPermitLtdBy = workPermitLtdBy;
		this.oidPlantPlace = oidPlantPlace;
		this.employeeIdCard = employeeIdCard;
	}
}
