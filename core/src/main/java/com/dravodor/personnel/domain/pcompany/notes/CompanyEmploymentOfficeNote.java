/*
 * Ties an employment office note row to its payroll company and delegates load, save and delete to
 * CompanyEmploymentOfficeNotePersistencyManager, whose fill sets the company through setData.
 */
package com.dravodor.personnel.domain.pcompany.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Employment Office Note of a payroll company (table COMPANYEMPLOYMENTOFFICENOTE_T). */
public class CompanyEmploymentOfficeNote extends PersistentObject {

	/**
	 * Every constructor passes this priority of 3 on to PersistentObject.
	 */
	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyEmploymentOfficeNote(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyEmploymentOfficeNote(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Builds a note from its object id alone; mPCompany stays null until the manager's fill sets
	 * it from the row.
	 */
	protected CompanyEmploymentOfficeNote(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyEmploymentOfficeNote(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyEmploymentOfficeNotePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyEmploymentOfficeNotePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyEmploymentOfficeNotePersistencyManager.delete(this);
	}

	void setData(PCompany pCompany) {
		mPCompany = pCompany;

	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}



}
