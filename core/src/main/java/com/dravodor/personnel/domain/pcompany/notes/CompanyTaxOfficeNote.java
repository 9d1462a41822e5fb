/*
 * Persistent tax office note of a payroll company whose own state is only the company reference,
 * alongside the base object's id, version, timestamp and last user. Loading, saving and deleting
 * are delegated to CompanyTaxOfficeNotePersistencyManager, which writes the reference back through
 * setData once it has read a row.
 */
package com.dravodor.personnel.domain.pcompany.notes;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Tax Office Note of a payroll company (table COMPANYTAXOFFICENOTE_T). */
public class CompanyTaxOfficeNote extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyTaxOfficeNote(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyTaxOfficeNote(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	protected CompanyTaxOfficeNote(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyTaxOfficeNote(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyTaxOfficeNotePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyTaxOfficeNotePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyTaxOfficeNotePersistencyManager.delete(this);
	}

	/**
	 * Package-private, called by the persistency manager's fill after a row has been read.
	 */
	void setData(PCompany pCompany) {
		mPCompany = pCompany;

	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}



}
