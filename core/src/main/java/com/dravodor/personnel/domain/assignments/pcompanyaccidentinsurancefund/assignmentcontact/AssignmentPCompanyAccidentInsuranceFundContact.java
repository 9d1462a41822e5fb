package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.assignmentcontact;

public class AssignmentPCompanyAccidentInsuranceFundContact {
	private Object mAssignmentContact;

	public Object getAssignmentContact() {
		return (Object) mAssignmentContact;
	}
}
