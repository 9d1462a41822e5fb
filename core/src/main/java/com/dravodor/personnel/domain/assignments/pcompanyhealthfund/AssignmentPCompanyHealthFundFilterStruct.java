package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

/** IDL struct: selects assignments by company, plant ("" or null = company-wide) and health fund (null = any). */
public class AssignmentPCompanyHealthFundFilterStruct {
	public String oidPCompany;
	public String oidPlant;
	public String oidHealthFund;

	/**
	 * The values are kept as given. The query treats a plant of "" and a plant of null alike.
	 */
	public AssignmentPCompanyHealthFundFilterStruct(String oidPCompany, String oidPlant, String oidHealthFund) {
		this.oidPCompany = oidPCompany;
		this.oidPlant = oidPlant;
		this.oidHealthFund = oidHealthFund;
	}
}
