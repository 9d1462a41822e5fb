/*
 * Mutable holder of a company object id in one public field, null until set.
 */
package com.dravodor.personnel.domain.reports.deuvstatementofcontribution;

public class DEUVCompanyStruct {
	public String oidPCompany;
}
