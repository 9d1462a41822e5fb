/*
 * Carries one disability record of an employee for the personnel cost report: proof reference,
 * validity, weekly working time, group, issuing office and ID card number, plus three placement
 * flags. Fields are public and mutable, and the full constructor copies its twelve arguments in
 * declaration order without checks.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.employee.disability.OfficeEnum;
import com.dravodor.personnel.domain.employee.disability.PersonGroupDisabilityEnum;
import com.dravodor.personnel.domain.employee.disability.WorkingTimeEnum;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEEDisabilityStruct {
	public String objectidroot;
	public String oidemployee;
	public String referencenoproof;
	public TimePeriodStruct period;
	/**
	 * This field is enum-typed, so only the constants of WorkingTimeEnum can be carried here.
	 */
	public WorkingTimeEnum weeklyworkingtime;
	public PersonGroupDisabilityEnum groupdisability;
	public OfficeEnum issueofficeofproof;
	public String domicileoffice;
	public String idcardno;
	/**
	 * These three flags are independent booleans, and each is false after the empty constructor.
	 */
	public boolean placecollective;
	public boolean placeofapprentice;
	public boolean placeofparagraph;

	/**
	 * Leaves the nine reference fields null.
	 */
	public RPCEEDisabilityStruct() {
	}

	public RPCEEDisabilityStruct(String objectidroot, String oidemployee, String referencenoproof, TimePeriodStruct period, WorkingTimeEnum weeklyworkingtime, PersonGroupDisabilityEnum groupdisability, OfficeEnum issueofficeofproof, String domicileoffice, String idcardno, boolean placecollective, boolean placeofapprentice, boolean placeofparagraph) {
		this.objectidroot = objectidroot;
		this.oidemployee = oidemployee;
		this.referencenoproof = referencenoproof;
		this.period = period;
		this.weeklyworkingtime = weeklyworkingtime;
		this.groupdisability = groupdisability;
		this.issueofficeofproof = issueofficeofproof;
		this.domicileoffice = domicileoffice;
		this.idcardno = idcardno;
		this.placecollective = placecollective;
		this.placeofapprentice = placeofapprentice;
		this.placeofparagraph = placeofparagraph;
	}
}
