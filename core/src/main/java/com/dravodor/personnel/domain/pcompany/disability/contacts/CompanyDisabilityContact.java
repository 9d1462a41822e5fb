/*
 * Models a disability contact of a payroll company that holds only its owning PCompany. Loading,
 * saving and deleting are handed to CompanyDisabilityContactPersistencyManager, which sets the
 * company back through the package-private setData. getPCompany calls requireLoaded before
 * returning it.
 */
package com.dravodor.personnel.domain.pcompany.disability.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Disability Contact of a payroll company (table COMPANYDISABILITYCONTACT_T). */
public class CompanyDisabilityContact extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyDisabilityContact(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	/**
	 * Constructor used by the manager's query, taking the object id and version from a stored row.
	 */
	public CompanyDisabilityContact(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	protected CompanyDisabilityContact(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyDisabilityContact(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyDisabilityContactPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyDisabilityContactPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyDisabilityContactPersistencyManager.delete(this);
	}

	/**
	 * Replaces any company given to a constructor.
	 */
	void setData(PCompany pCompany) {
		mPCompany = pCompany;

	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}



}
