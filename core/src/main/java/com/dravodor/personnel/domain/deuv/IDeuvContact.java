package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.exception.BusinessDomainException;

public interface IDeuvContact {
	Object getContactFormOfAddress();
	Object getAssignmentContact() throws BusinessDomainException;
	boolean getTypeOfContact();
}
