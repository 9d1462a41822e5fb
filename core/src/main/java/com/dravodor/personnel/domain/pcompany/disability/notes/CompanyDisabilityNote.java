/*
 * Models a disability note of a payroll company, holding only its owning PCompany. load, save and
 * delete go to CompanyDisabilityNotePersistencyManager, whose fill sets the company through the
 * package-private setData. getPCompany calls requireLoaded before returning.
 */
package com.dravodor.personnel.domain.pcompany.disability.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Disability Note of a payroll company (table COMPANYDISABILITYNOTE_T). */
public class CompanyDisabilityNote extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyDisabilityNote(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	/**
	 * Used by the manager's query with the object id and version of a stored row.
	 */
	public CompanyDisabilityNote(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	protected CompanyDisabilityNote(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyDisabilityNote(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyDisabilityNotePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyDisabilityNotePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyDisabilityNotePersistencyManager.delete(this);
	}

	/**
	 * Overwrites the company given to any constructor.
	 */
	void setData(PCompany pCompany) {
		mPCompany = pCompany;

	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}



}
