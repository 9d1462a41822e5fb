/*
 * Represents one time-bounded company disability entry of a payroll company. Its own field is the
 * company, and the valid and effective date ranges come from PersonnelTimedPersistenceObject.
 * Persistence goes through CompanyDisabilityTPPersistencyManager, whose fill step sets the dates
 * and the company. createNew builds a fresh object that carries the company and the dates,
 * validation is limited to the inherited date check, and getRootDomainKey takes the company's
 * domain key.
 */
package com.dravodor.personnel.domain.pcompany.disability;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/** Company Disability of a payroll company (table COMPANYDISABILITYTP_T). */
public class CompanyDisabilityTP extends PersonnelTimedPersistenceObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;


	public CompanyDisabilityTP(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyDisabilityTP(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Sets no company; it stays null until the manager's fill step sets it from the row.
	 */
	protected CompanyDisabilityTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyDisabilityTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyDisabilityTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyDisabilityTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyDisabilityTPPersistencyManager.delete(this);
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



	@Override
	protected CompanyDisabilityTP createNew() {
		// Built with the one-argument constructor, so this method carries over only the company
		// reference and the four date fields from this object.
		CompanyDisabilityTP copy = new CompanyDisabilityTP(mPCompany);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;

		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the inherited date check runs; the company itself is not checked here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Goes through getPCompany, so requireLoaded runs first and the company must be set before
		// its domain key can be read.
		return getPCompany().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Company Disability";
	}
}
