package com.dravodor.personnel.domain.pcompany.contacts;

public class CompanyContact {
	private Object mObjectid;
	private Object mAssignmentContact;
	private Object mTypeOfContact;

	public Object getObjectid() {
		return (Object) mObjectid;
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CompanyContact.makeSaveable is not implemented");
	}

	public void destroy() {
		throw new UnsupportedOperationException("CompanyContact.destroy is not implemented");
	}

	public Object getAssignmentContact() {
		return (Object) mAssignmentContact;
	}

	public Object getTypeOfContact() {
		return (Object) mTypeOfContact;
	}
}
