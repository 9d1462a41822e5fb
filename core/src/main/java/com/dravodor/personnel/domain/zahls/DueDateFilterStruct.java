package com.dravodor.personnel.domain.zahls;

/** Filter of a ZAHLS inventory run against one due date: month, company, plant and health fund. */
public class DueDateFilterStruct {
	/**
	 * Plain data holder; the fields are public and not checked here.
	 */
	public String dueDate;
	public String oidPCompany;
	public String oidPlant;
	public String oidHealthfund;
}
