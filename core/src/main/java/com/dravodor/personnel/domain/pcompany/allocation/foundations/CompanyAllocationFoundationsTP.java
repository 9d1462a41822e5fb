/*
 * Holds one dated record of a payroll company's allocation foundations: location, trade, postal
 * code and city. Loading, saving and deleting are handed to
 * CompanyAllocationFoundationsTPPersistencyManager, which fills the object through the
 * package-private setData. Every getter calls requireLoaded first, while the setters write
 * straight into the fields.
 */
package com.dravodor.personnel.domain.pcompany.allocation.foundations;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

/** Company Allocation Foundations of a payroll company (table COMPANYALLOCATIONFOUNDATIONSTP_T). */
public class CompanyAllocationFoundationsTP extends PersonnelTimedPersistenceObject {

	/**
	 * Passed to every superclass constructor.
	 */
	private static final int PRIORITY = 3;

	private PCompany mPCompany;
	private String mLocation;
	private String mTrade;
	private String mPostalCode;
	private String mCity;

	public CompanyAllocationFoundationsTP(PCompany pCompany) {
		super(PRIORITY);
		mPCompany = pCompany;
	}

	public CompanyAllocationFoundationsTP(String objectid, int version, PCompany pCompany) {
		super(PRIORITY, objectid, version);
		mPCompany = pCompany;
	}

	/**
	 * The protected constructors set no company, so it stays null until setData runs.
	 */
	protected CompanyAllocationFoundationsTP(String objectid) {
		super(PRIORITY, objectid);
	}

	protected CompanyAllocationFoundationsTP(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	@Override
	protected void load() {
		CompanyAllocationFoundationsTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanyAllocationFoundationsTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanyAllocationFoundationsTPPersistencyManager.delete(this);
	}

	void setData(PCompany pCompany, String location, String trade, String postalCode, String city) {
		mPCompany = pCompany;
		mLocation = location;
		mTrade = trade;
		mPostalCode = postalCode;
		mCity = city;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public String getLocation() {
		requireLoaded();
		return mLocation;
	}

	public String getTrade() {
		requireLoaded();
		return mTrade;
	}

	public String getPostalCode() {
		requireLoaded();
		return mPostalCode;
	}

	public String getCity() {
		requireLoaded();
		return mCity;
	}

	public void setLocation(String location) {
		mLocation = location;
	}

	public void setTrade(String trade) {
		mTrade = trade;
	}

	public void setPostalCode(String postalCode) {
		mPostalCode = postalCode;
	}

	public void setCity(String city) {
		mCity = city;
	}

	@Override
	protected CompanyAllocationFoundationsTP createNew() {
		CompanyAllocationFoundationsTP copy = new CompanyAllocationFoundationsTP(mPCompany);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mLocation = mLocation;
		copy.mTrade = mTrade;
		copy.mPostalCode = mPostalCode;
		copy.mCity = mCity;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the inherited date checks apply; the four text fields are not validated here.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// Needs a loaded object with a non-null company, because getDomainKey is called on it.
		return getPCompany().getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Company Allocation Foundations";
	}
}
