package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;

/** A typed contact of a company or plant used for DEUV messages (RVBEA, A1, DSBD, DSAK). */
public interface IDeuvContact {

	/** The form of address (sex key M, W, D or X) of the contact person. */
	String getContactFormOfAddress();

	/**
	 * The assigned contact behind this typed contact.
	 */
	AssignmentContact getAssignmentContact();

	TypeOfContactEnum getTypeOfContact();
}
