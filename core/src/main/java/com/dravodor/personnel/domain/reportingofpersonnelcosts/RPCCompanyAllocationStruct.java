/*
 * Carries one company allocation row of the personnel cost report as a plain record with public
 * mutable fields and no behaviour or validation. It can be built empty and filled field by field,
 * or filled at once by the full constructor, which copies each argument into the field of the same
 * name.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.pcompany.allocation.assignment.AccountingSymbolEnum;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.TreatmentNegativeEnum;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCCompanyAllocationStruct {
	public ObjectStruct object;
	public String oidPCompany;
	public AssignmentCriteriaEnum assignmentCriteria;
	public String oidAssignment;
	public String allocationKey;
	public TimePeriodStruct period;
	public String description;
	public String accountingText;
	public AccountingSymbolEnum accountingSymbol;
	public String accountNumber;
	public String accountShortDescription;
	public TreatmentNegativeEnum treatmentNegative;

	/**
	 * Leaves every field null, since all twelve are reference types.
	 */
	public RPCCompanyAllocationStruct() {
	}

	/**
	 * Stores the given references as they are, with no copying and no null checks, so the struct
	 * shares the ObjectStruct and TimePeriodStruct instances with the caller.
	 */
	public RPCCompanyAllocationStruct(ObjectStruct object, String oidPCompany, AssignmentCriteriaEnum assignmentCriteria, String oidAssignment, String allocationKey, TimePeriodStruct period, String description, String accountingText, AccountingSymbolEnum accountingSymbol, String accountNumber, String accountShortDescription, TreatmentNegativeEnum treatmentNegative) {
		this.object = object;
		this.oidPCompany = oidPCompany;
		this.assignmentCriteria = assignmentCriteria;
		this.oidAssignment = oidAssignment;
		this.allocationKey = allocationKey;
		this.period = period;
		this.description = description;
		this.accountingText = accountingText;
		this.accountingSymbol = accountingSymbol;
		this.accountNumber = accountNumber;
		this.accountShortDescription = accountShortDescription;
		this.treatmentNegative = treatmentNegative;
	}
}
