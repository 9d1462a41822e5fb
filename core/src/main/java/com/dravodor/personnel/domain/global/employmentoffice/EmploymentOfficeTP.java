/*
 * Holds one time period of an employment office: the two descriptions, the four parts of the
 * address, and a link back to the EmploymentOffice it belongs to.
 * EmploymentOfficeTPPersistencyManager builds loaded instances through the package constructor and
 * fills them with setData. That manager also does the work behind load, saveImpl and deleteImpl.
 * Each getter calls requireLoaded before it reads its field.
 */
package com.dravodor.personnel.domain.global.employmentoffice;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.PostalAddress;

/** A period of an employment office (Agentur für Arbeit): its descriptions and postal address. */
public class EmploymentOfficeTP extends PersonnelTimedPersistenceObject {
	private EmploymentOffice mEmploymentOffice;
	private String mShortDescription;
	private String mLongDescription;
	private String mStreet;
	private String mPostalCode;
	private String mCity;
	private String mDistrict;

	public EmploymentOfficeTP() {
		super(1);
	}

	protected EmploymentOfficeTP(boolean readOnly) {
		super(1, readOnly);
	}

	/**
	 * Package-private, so only code in this package, such as the persistency manager's query, can
	 * build an instance for an existing row from its object id and version.
	 */
	EmploymentOfficeTP(String objectid, int version) {
		super(1, objectid, version);
	}

	public EmploymentOffice getEmploymentOffice() {
		requireLoaded();
		return mEmploymentOffice;
	}

	public String getShortDescription() {
		requireLoaded();
		return mShortDescription;
	}

	public String getLongDescription() {
		requireLoaded();
		return mLongDescription;
	}

	/** the postal address of the office in this period */
	public PostalAddress getAddress() {
		requireLoaded();
		// Builds a new PostalAddress on every call from the four stored parts, so changing the
		// returned object does not change this period.
		return new PostalAddress(mStreet, mPostalCode, mCity, mDistrict);
	}

	@Override
	protected EmploymentOfficeTP createNew() {
		// Makes a shallow copy. The four period dates and all seven data fields are copied, and
		// the root EmploymentOffice reference is shared. Object id and version are not set here.
		EmploymentOfficeTP copy = new EmploymentOfficeTP(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mEmploymentOffice = mEmploymentOffice;
		copy.mShortDescription = mShortDescription;
		copy.mLongDescription = mLongDescription;
		copy.mStreet = mStreet;
		copy.mPostalCode = mPostalCode;
		copy.mCity = mCity;
		copy.mDistrict = mDistrict;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Agentur f\u00fcr Arbeit TP";
	}

	@Override
	protected void load() {
		EmploymentOfficeTPPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EmploymentOfficeTPPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EmploymentOfficeTPPersistencyManager.delete(this);
	}

	/**
	 * Sets every data field in one call, without requireLoaded; fill in the persistency manager
	 * passes the row values in exactly this argument order.
	 */
	void setData(EmploymentOffice root, String shortDescription, String longDescription, String street, String postalCode, String city, String district) {
		mEmploymentOffice = root;
		mShortDescription = shortDescription;
		mLongDescription = longDescription;
		mStreet = street;
		mPostalCode = postalCode;
		mCity = city;
		mDistrict = district;
	}
}
