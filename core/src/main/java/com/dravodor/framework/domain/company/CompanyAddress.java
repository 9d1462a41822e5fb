/*
 * One dated address of a company, stored as its own row with the owning company's object id and
 * the date from which it holds. Company.getAddress chooses among these rows by that date. Fields
 * pass through the shared PM, and every accessor calls requireLoaded first. getPostalAddress
 * bundles the mailing fields and the resolved country into a PostalAddress.
 */
package com.dravodor.framework.domain.company;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.country.CountryPersistencyManager;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class CompanyAddress extends PersistentObject {

	/**
	 * Also queried directly by Company.getAddress; the factory makes read-only instances for it.
	 */
	static final DomainPersistencyManager<CompanyAddress, CompanyaddressContainer> PM = new DomainPersistencyManager<>("companyaddressDao", () -> new CompanyAddress(true));

	/**
	 * Object id of the owning Company; Company.getAddress filters the oidcompany column on it.
	 */
	private String mOidCompany;
	/**
	 * Start of validity. The address holds until a later valid-from of the same company, because
	 * Company.getAddress takes the latest one on or before the asked date.
	 */
	private Date mValidFrom;
	/**
	 * Not passed into the PostalAddress that getPostalAddress builds.
	 */
	private String mShortName;
	private String mName;
	private String mStreet;
	private String mPostalCode;
	private String mTown;
	private String mOidCountry;
	/**
	 * The post office box and its own postcode are passed to PostalAddress next to the street
	 * address.
	 */
	private String mPostOfficeBox;
	private String mPostcodePostOfficeBox;
	private String mRegion;

	public CompanyAddress() {
		super(6);
	}

	public CompanyAddress(String objectid) {
		super(6, objectid);
	}

	protected CompanyAddress(boolean readOnly) {
		super(6, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		requireLoaded();
		mOidCompany = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		mValidFrom = value;
	}

	public String getShortName() {
		requireLoaded();
		return mShortName;
	}

	public void setShortName(String value) {
		requireLoaded();
		mShortName = value;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		requireLoaded();
		mName = value;
	}

	public String getStreet() {
		requireLoaded();
		return mStreet;
	}

	public void setStreet(String value) {
		requireLoaded();
		mStreet = value;
	}

	public String getPostalCode() {
		requireLoaded();
		return mPostalCode;
	}

	public void setPostalCode(String value) {
		requireLoaded();
		mPostalCode = value;
	}

	public String getTown() {
		requireLoaded();
		return mTown;
	}

	public void setTown(String value) {
		requireLoaded();
		mTown = value;
	}

	public String getOidCountry() {
		requireLoaded();
		return mOidCountry;
	}

	public void setOidCountry(String value) {
		requireLoaded();
		mOidCountry = value;
	}

	public String getPostOfficeBox() {
		requireLoaded();
		return mPostOfficeBox;
	}

	public void setPostOfficeBox(String value) {
		requireLoaded();
		mPostOfficeBox = value;
	}

	public String getPostcodePostOfficeBox() {
		requireLoaded();
		return mPostcodePostOfficeBox;
	}

	public void setPostcodePostOfficeBox(String value) {
		requireLoaded();
		mPostcodePostOfficeBox = value;
	}

	public String getRegion() {
		requireLoaded();
		return mRegion;
	}

	public void setRegion(String value) {
		requireLoaded();
		mRegion = value;
	}


	public PostalAddress getPostalAddress() {
		requireLoaded();
		// The country is resolved from its id on each call and is null when no id is set; the
		// short name, owning company and validity are left out.
		return new PostalAddress(mName, mStreet, mPostalCode, mTown, CountryPersistencyManager.getCountry(mOidCountry),
				mPostOfficeBox, mPostcodePostOfficeBox, mRegion);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
