/*
 * Represents one employment office contact row of a payroll company; besides the identity and
 * audit fields of PersistentObject, its only field is the owning company. Loading, saving and
 * deleting are passed to CompanyEmploymentOfficeContactPersistencyManager, which sets the company
 * through setData after reading a row.
 */
package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Employment Office Contact of a payroll company (table COMPANYEMPLOYMENTOFFICECONTACT_T). */
public class CompanyEmploymentOfficeContact extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyEmploymentOfficeContact(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyEmploymentOfficeContact(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Sets no company; it stays null until the manager's fill step sets it from the row.
	 */
	protected CompanyEmploymentOfficeContact(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyEmploymentOfficeContact(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyEmploymentOfficeContactPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyEmploymentOfficeContactPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyEmploymentOfficeContactPersistencyManager.delete(this);
	}

	/**
	 * Package-private, so only code in this package, such as the manager's fill step, can replace
	 * the company.
	 */
	void setData(PCompany pCompany) {
		mPCompany = pCompany;

	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}



}
