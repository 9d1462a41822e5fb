/*
 * Links a payroll company to a second company attributed to it, and hands loading, saving and
 * deleting to AttributiveCompanyPersistencyManager. It extends PersistentObject and carries no
 * validity dates. Both getters call requireLoaded first, while setAttributiveCompany writes
 * straight into its field.
 */
package com.dravodor.personnel.domain.pcompany.attributive;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Attributive Company of a payroll company (table ATTRIBUTIVECOMPANY_T). */
public class AttributiveCompany extends PersistentObject {

	/**
	 * Passed to every superclass constructor.
	 */
	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	/** the company attributed to the (multiple) company mPCompany */
	private PCompany mAttributiveCompany;


	public AttributiveCompany(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public AttributiveCompany(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * The protected constructors leave both companies null until setData runs.
	 */
	protected AttributiveCompany(String objectid) {
		super(PRIORITY, objectid);
	}

	protected AttributiveCompany(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		AttributiveCompanyPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		AttributiveCompanyPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		AttributiveCompanyPersistencyManager.delete(this);
	}

	/**
	 * Package-private; the persistency manager's fill uses it to set both companies at once.
	 */
	void setData(PCompany pCompany, PCompany attributiveCompany) {
		mPCompany = pCompany;
		mAttributiveCompany = attributiveCompany;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public PCompany getAttributiveCompany() {
		requireLoaded();
		return mAttributiveCompany;
	}

	public void setAttributiveCompany(PCompany attributiveCompany) {
		mAttributiveCompany = attributiveCompany;
	}



}
