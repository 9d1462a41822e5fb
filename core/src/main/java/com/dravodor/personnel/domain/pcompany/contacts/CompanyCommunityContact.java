/*
 * Represents one community contact row of a payroll company. Besides the identity and audit fields
 * kept by PersistentObject, it holds only the owning company. Loading, saving and deleting are
 * passed to CompanyCommunityContactPersistencyManager, which also sets the company through
 * setData.
 */
package com.dravodor.personnel.domain.pcompany.contacts;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Community Contact of a payroll company (table COMPANYCOMMUNITYCONTACT_T). */
public class CompanyCommunityContact extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyCommunityContact(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyCommunityContact(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Sets no company; the company stays null until the persistency manager's fill step sets it
	 * from the row.
	 */
	protected CompanyCommunityContact(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyCommunityContact(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyCommunityContactPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyCommunityContactPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyCommunityContactPersistencyManager.delete(this);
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
