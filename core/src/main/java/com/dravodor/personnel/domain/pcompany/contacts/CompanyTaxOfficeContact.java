/*
 * Represents one tax office contact row of a payroll company, holding only the owning company
 * besides the identity and audit fields of PersistentObject. Loading, saving and deleting are
 * passed to CompanyTaxOfficeContactPersistencyManager, which sets the company through setData once
 * a row is read.
 */
package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Tax Office Contact of a payroll company (table COMPANYTAXOFFICECONTACT_T). */
public class CompanyTaxOfficeContact extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyTaxOfficeContact(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyTaxOfficeContact(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Sets no company; the manager's fill step sets it from the row.
	 */
	protected CompanyTaxOfficeContact(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyTaxOfficeContact(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyTaxOfficeContactPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyTaxOfficeContactPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyTaxOfficeContactPersistencyManager.delete(this);
	}

	/**
	 * Package-private, so only code in this package, such as the manager's fill step, can replace
	 * the company after a row is read.
	 */
	void setData(PCompany pCompany) {
		mPCompany = pCompany;

	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}



}
