/*
 * Extends the shared SettingsContainer columns with those that only a company settings row
 * carries: oidpcompany, oiddeuvsender, useplants, and a run of string columns for the soe and for
 * printing the employee circle, groups, cost center, cost unit, department, org unit and persons
 * in charge.
 */
package com.dravodor.personnel.persistency.company.companysettings;

import com.dravodor.personnel.persistency.companyplant.SettingsContainer;

/** Row of COMPANYSETTINGS_T: one period of the settings of a payroll company. */
public class CompanysettingsContainer extends SettingsContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String statementofcontribprocomp;
	public String oiddeuvsender;
	public String stipulationevalpsinapt;
	public String usemfaforservice;
	public String developsalhistatjournal;
	public String useplants;
	/**
	 * This is the only int among the soe columns; every other column here is a String.
	 */
	public int correctionsoe;
	public String deductionsincltransonsoe;
	public String garnishmentsonsoe;
	public String printemployeecircle;
	public String printemployeegroup;
	public String printemploymentgroup;
	public String printcostcenter;
	public String printcostunit;
	public String printdepartment;
	public String printorgunit;
	public String printpersonincharge1;
	public String printpersonincharge2;
	public String breakperiodsonsoe;
	public String loansonsoe;
	public String relativeofearnings;
	public String leaveaccountsonsoe;
	public String statisticsrunningtotsoe;
	public String auxiliarycostunitsonsoe;
	public String payscalewagefactorsoe;
	public String paymentcontribprevmonth;
}
