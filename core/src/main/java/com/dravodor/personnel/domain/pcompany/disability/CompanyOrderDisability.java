/*
 * Models a disability order of a payroll company as its owning PCompany plus an int notification
 * year. The load, save and delete hooks hand the object to
 * CompanyOrderDisabilityPersistencyManager, which writes both fields back through setData. The
 * getters call requireLoaded first, while setNotificationYear assigns directly.
 */
package com.dravodor.personnel.domain.pcompany.disability;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Company Order Disability of a payroll company (table COMPANYORDERDISABILITY_T). */
public class CompanyOrderDisability extends PersistentObject {

	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private int mNotificationYear;

	public CompanyOrderDisability(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	/**
	 * Constructor used by the manager's query for stored rows, taking the object id and version
	 * from the row.
	 */
	public CompanyOrderDisability(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	protected CompanyOrderDisability(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyOrderDisability(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyOrderDisabilityPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyOrderDisabilityPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyOrderDisabilityPersistencyManager.delete(this);
	}

	/**
	 * Package-private, so only same-package code such as the manager's fill sets it; it replaces
	 * any company passed to a constructor.
	 */
	void setData(PCompany pCompany, int notificationYear) {
		mPCompany = pCompany;
		mNotificationYear = notificationYear;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public int getNotificationYear() {
		requireLoaded();
		return mNotificationYear;
	}

	public void setNotificationYear(int notificationYear) {
		mNotificationYear = notificationYear;
	}


	/** the notification year (Anzeigejahr) must be a four-digit year */
	public void checkAttributes() throws BusinessDomainException {
		requireLoaded();
		// Both bounds are inclusive: 1000 and 9999 pass, while 999 or 10000 throw with code 101
		// and the year as text.
		if (mNotificationYear < 1000 || mNotificationYear > 9999) {
			throw ExceptionMapper.makeDomainException("PYPCompany", "CompanyOrderDisability.checkAttributes",
					String.valueOf(mNotificationYear), 101, "The notification year of the disability order must be a four-digit year");
		}
	}
}
