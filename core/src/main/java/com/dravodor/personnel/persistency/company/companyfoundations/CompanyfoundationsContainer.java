/*
 * Extends the shared FoundationsContainer columns with those that only a company foundations row
 * has: oidpcompany, a calculation start and an int month count, the oidalternativecurrency,
 * oidlanguage and oidlogo columns, supply paths and settings for financial accounting and costing,
 * a separator, and companykeyofpresystem.
 */
package com.dravodor.personnel.persistency.company.companyfoundations;

import com.dravodor.personnel.persistency.companyplant.FoundationsContainer;

/** Row of COMPANYFOUNDATIONS_T: one period of the foundations of a payroll company. */
public class CompanyfoundationsContainer extends FoundationsContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String calculationstart;
	public int monthsofcalculation;
	public String oidalternativecurrency;
	public int financialaccprogram;
	public String supplypathfafiles;
	public String differentcompnofa;
	public String costcentersupply;
	public String costunitsupply;
	public int costingprogram;
	public String differentcompnoco;
	public String oidlanguage;
	public String oidlogo;
	public String logofilename;
	public String costtypebasesupply;
	public String separator;
	public int specific;
	public String companykeyofpresystem;
}
