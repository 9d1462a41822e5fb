/*
 * Persistent note tied to one payroll company, holding just the company reference besides the base
 * object's id, version, timestamp and last user. The base class's load, save and delete hooks hand
 * the object to CompanyNotePersistencyManager, which sets the reference through setData after
 * reading a row.
 */
package com.dravodor.personnel.domain.pcompany.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Note of a payroll company (table COMPANYNOTE_T). */
public class CompanyNote extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyNote(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyNote(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	protected CompanyNote(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyNote(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyNotePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyNotePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyNotePersistencyManager.delete(this);
	}

	/**
	 * Package-private so the persistency manager's fill can set the company without a public
	 * setter.
	 */
	void setData(PCompany pCompany) {
		mPCompany = pCompany;

	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}



}
