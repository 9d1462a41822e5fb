/*
 * Carries one skill of an employee for the personnel cost report, linked by ids to a category, a
 * criterion and a specificity, with validity, description and last-practice date. The full
 * constructor copies all eight arguments unchecked, and the last-practice date stays a string.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEESkillStruct {
	public String objectidroot;
	public String oidemployee;
	public String oidcategory;
	public String oidsmcriterion;
	public String oidsmspecificity;
	public TimePeriodStruct period;
	public String description;
	public String lastpractice;

	public RPCEESkillStruct() {
	}

	public RPCEESkillStruct(String objectidroot, String oidemployee, String oidcategory, String oidsmcriterion, String oidsmspecificity, TimePeriodStruct period, String description, String lastpractice) {
		this.objectidroot = objectidroot;
		this.oidemployee = oidemployee;
		this.oidcategory = oidcategory;
		this.oidsmcriterion = oidsmcriterion;
		this.oidsmspecificity = oidsmspecificity;
		this.period = period;
		this.description = description;
		this.lastpractice = lastpractice;
	}
}
