package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.assignmentcontact;

import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;

/** A contact (person, phone, fax, e-mail) of a company's accident insurance fund assignment; row of COMPACCINSCONTACT_T. */
public class AssignmentPCompanyAccidentInsuranceFundContact {
	private final String mObjectid;
	private final AssignmentContact mAssignmentContact;

	/**
	 * Both values are kept as given, with no null check. The object id names the contact's row.
	 */
	public AssignmentPCompanyAccidentInsuranceFundContact(String objectid, AssignmentContact assignmentContact) {
		mObjectid = objectid;
		mAssignmentContact = assignmentContact;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public AssignmentContact getAssignmentContact() {
		return mAssignmentContact;
	}
}
