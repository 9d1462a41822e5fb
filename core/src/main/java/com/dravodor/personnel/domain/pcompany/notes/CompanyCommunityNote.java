/*
 * Holds the payroll company that a community note row belongs to. Load, save and delete are handed
 * to CompanyCommunityNotePersistencyManager, which also fills the note through setData.
 */
package com.dravodor.personnel.domain.pcompany.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Community Note of a payroll company (table COMPANYCOMMUNITYNOTE_T). */
public class CompanyCommunityNote extends PersistentObject {

	/**
	 * Every constructor hands priority 3 to PersistentObject.
	 */
	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyCommunityNote(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyCommunityNote(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Builds a note from its object id alone, with no company; the company stays null until the
	 * manager's fill sets it.
	 */
	protected CompanyCommunityNote(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyCommunityNote(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyCommunityNotePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyCommunityNotePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyCommunityNotePersistencyManager.delete(this);
	}

	void setData(PCompany pCompany) {
		mPCompany = pCompany;

	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}



}
