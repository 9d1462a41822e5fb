package com.dravodor.personnel.domain.assignments.pcompanyhealthfund.assignmentcontact;

import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;

/** A contact (person, phone, fax, e-mail) of a company's health fund assignment; row of COMPHEALTHFUNCONTACT_T. */
public class AssignmentPCompanyHealthFundContact {
	private final String mObjectid;
	private final AssignmentContact mAssignmentContact;

	/**
	 * Both references are stored as passed, with no null check. The contact data itself is reached
	 * only through getAssignmentContact.
	 */
	public AssignmentPCompanyHealthFundContact(String objectid, AssignmentContact assignmentContact) {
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
