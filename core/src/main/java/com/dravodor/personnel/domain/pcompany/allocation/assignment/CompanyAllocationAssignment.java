/*
 * Links a payroll company to one allocation foundations entry, which it holds only as an object
 * id. Loading, saving and deleting are handed to CompanyAllocationAssignmentPersistencyManager.
 * Its periods are not kept in a field but fetched on each call to
 * getCompanyAllocationAssignmentTPs. An assignment that is still new gets an empty array without a
 * query.
 */
package com.dravodor.personnel.domain.pcompany.allocation.assignment;

import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Allocation Assignment of a payroll company (table COMPANYALLOCATIONASSIGNMENT_T). */
public class CompanyAllocationAssignment extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private String mOidAllocationFoundations;

	/**
	 * The owning company can only be set through a constructor or setData, since there is no
	 * public setter for it.
	 */
	public CompanyAllocationAssignment(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyAllocationAssignment(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * Sets only the id; company and foundations stay unset until load fills them through setData.
	 */
	protected CompanyAllocationAssignment(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyAllocationAssignment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyAllocationAssignmentPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyAllocationAssignmentPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyAllocationAssignmentPersistencyManager.delete(this);
	}

	void setData(PCompany pCompany, String oidAllocationFoundations) {
		mPCompany = pCompany;
		mOidAllocationFoundations = oidAllocationFoundations;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public String getOidAllocationFoundations() {
		requireLoaded();
		return mOidAllocationFoundations;
	}

	public void setOidAllocationFoundations(String oidAllocationFoundations) {
		mOidAllocationFoundations = oidAllocationFoundations;
	}

	/** the periods of this assignment */
	public CompanyAllocationAssignmentTP[] getCompanyAllocationAssignmentTPs() {
		requireLoaded();
		if (isNew()) {
			return new CompanyAllocationAssignmentTP[0];
		}
		// Each call goes to the persistence manager again, so results are not cached between
		// calls.
		return CompanyAllocationAssignmentTPPersistencyManager.getCompanyAllocationAssignmentTPs(this);
	}
}
