/*
 * Carries one relative of an employee for the personnel cost report: name, degree of relationship,
 * sequence, birth date, and the calculation flag with its payment-until date and related booleans.
 * Fields are public, and the full constructor copies its thirteen arguments without checks.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.employee.relative.DegreeRelationShipEnum;
import com.dravodor.personnel.domain.employee.relative.FlagCalculationEnum;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEERelativeStruct {
	public String objectidroot;
	public String oidemployee;
	public TimePeriodStruct period;
	public String surname;
	public String firstname;
	public DegreeRelationShipEnum degreerelationship;
	/**
	 * This is a primitive int, so it is 0 after the empty constructor, and its uniqueness per
	 * employee is not checked here.
	 */
	public int sequence;
	/**
	 * The birth date is a string, not a date type, and is never parsed.
	 */
	public String dateofbirth;
	public FlagCalculationEnum cacalculation;
	public String capaymentuntil;
	public boolean capayment;
	public boolean cacertificate;
	public boolean parentalleave;

	public RPCEERelativeStruct() {
	}

	public RPCEERelativeStruct(String objectidroot, String oidemployee, TimePeriodStruct period, String surname, String firstname, DegreeRelationShipEnum degreerelationship, int sequence, String dateofbirth, FlagCalculationEnum cacalculation, String capaymentuntil, boolean capayment, boolean cacertificate, boolean parentalleave) {
		this.objectidroot = objectidroot;
		this.oidemployee = oidemployee;
		this.period = period;
		this.surname = surname;
		this.firstname = firstname;
		this.degreerelationship = degreerelationship;
		this.sequence = sequence;
		this.dateofbirth = dateofbirth;
		this.cacalculation = cacalculation;
		this.capaymentuntil = capaymentuntil;
		this.capayment = capayment;
		this.cacertificate = cacertificate;
		this.parentalleave = parentalleave;
	}
}
