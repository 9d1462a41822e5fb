/*
 * Represents a contact person of a payroll company and serves as an IDeuvContact. It holds the
 * owning company, the person's contact details, the type of contact and the form of address.
 * Loading, saving and deleting are passed to CompanyContactPersistencyManager, whose fill step
 * sets these values through setData and setContactFormOfAddress. Every getter calls requireLoaded
 * before it returns its field.
 */
package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;
import com.dravodor.personnel.domain.deuv.IDeuvContact;

/** Firma - Ansprechpartner of a payroll company (table COMPANYCONTACT_T). */
public class CompanyContact extends PersistentObject implements IDeuvContact {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private AssignmentContact mAssignmentContact;
	private TypeOfContactEnum mTypeOfContact;
	private String mContactFormOfAddress;

	public CompanyContact(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyContact(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Sets no company, contact details or type; these stay null until the manager's fill step sets
	 * them from the row.
	 */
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

	/**
	 * Public, unlike the one-argument setData of the other contact classes here, so code outside
	 * this package can replace the company, contact details and type together in one call.
	 */
	public void setData(PCompany pCompany, AssignmentContact assignmentContact, TypeOfContactEnum typeOfContact) {
		mPCompany = pCompany;
		mAssignmentContact = assignmentContact;
		mTypeOfContact = typeOfContact;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	@Override
	public AssignmentContact getAssignmentContact() {
		requireLoaded();
		return mAssignmentContact;
	}

	/** The form of address (sex key M, W, D or X) of the contact person. */
	public void setContactFormOfAddress(String contactFormOfAddress) {
		mContactFormOfAddress = contactFormOfAddress;
	}

	@Override
	public String getContactFormOfAddress() {
		requireLoaded();
		return mContactFormOfAddress;
	}

	@Override
	public TypeOfContactEnum getTypeOfContact() {
		requireLoaded();
		return mTypeOfContact;
	}
}
