package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;

/** Firma - Ansprechpartner of a payroll company (table COMPANYCONTACT_T). */
public class CompanyContact extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private AssignmentContact mAssignmentContact;
	private TypeOfContactEnum mTypeOfContact;

	public CompanyContact(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyContact(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	protected CompanyContact(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		CompanyContactPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyContactPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyContactPersistencyManager.delete(this);
	}

	public void setData(PCompany pCompany, AssignmentContact assignmentContact, TypeOfContactEnum typeOfContact) {
		mPCompany = pCompany;
		mAssignmentContact = assignmentContact;
		mTypeOfContact = typeOfContact;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public AssignmentContact getAssignmentContact() {
		requireLoaded();
		return mAssignmentContact;
	}

	public TypeOfContactEnum getTypeOfContact() {
		requireLoaded();
		return mTypeOfContact;
	}
}
