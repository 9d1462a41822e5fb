package com.dravodor.personnel.domain.assignments.pcompanyhealthfund.assignmentcontact;

public class AssignmentPCompanyHealthFundContact {
	private Object mAssignmentContact;

	public Object getAssignmentContact() {
		return (Object) mAssignmentContact;
	}
}
