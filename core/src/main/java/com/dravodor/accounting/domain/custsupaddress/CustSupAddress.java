/*
 * Holds one customer or supplier address of a company: postal address, contact data, tax numbers,
 * Italian tax data and correspondence language. Stored instances load on first getter access
 * through requireLoaded, and load, save and delete are passed to
 * CustSupAddressPersistencyManagerBase.PM. Setters only assign fields. A new address is built from
 * a company id and can copy a template.
 */
package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.framework.basictypes.addresses.PostalAddress;

public class CustSupAddress extends PersistentObject implements ICustSupAddress {

	private PostalAddress mPostalAddress;

	private String mVatTaxNumber;

	private TaxDataIT mTaxDataIT;

	private Language mCorrespondenceLanguage;

	private String mEcTaxNumberWithPrefix;

	private String mEcTaxNumber;

	private String mHomepageURL;

	private String mEMail;

	private String mFax;

	private String mPhone;

	private String mShortAddress;

	private String mOidCompany;

	/** a stored address, filled by its persistency manager */
	CustSupAddress(boolean readOnly) {
		super(5, readOnly);
	}

	@Override
	protected void load() {
		CustSupAddressPersistencyManagerBase.PM.load(this);
	}

	@Override
	protected void saveImpl() {
		CustSupAddressPersistencyManagerBase.PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		CustSupAddressPersistencyManagerBase.PM.delete(this);
	}

	/** A new address of the company. */
	public CustSupAddress(String oidCompany) {
		super(5);
		mOidCompany = oidCompany;
	}

	/** A stored address of the company (loaded on first access). */
	public CustSupAddress(String oidCompany, String objectid, int version) {
		super(5, objectid, version);
		mOidCompany = oidCompany;
	}

	/** A new address of the company with the data of the template address. */
	public CustSupAddress(String oidCompany, CustSupAddress template) {
		this(oidCompany);
		if (template != null) {
			// The postal address is read through its getter first, so a stored template is loaded
			// before the fields below are read directly. Tax data is not copied, and the company
			// comes from oidCompany rather than from the template.
			mPostalAddress = template.getPostalAddress();
			mVatTaxNumber = template.mVatTaxNumber;
			mCorrespondenceLanguage = template.mCorrespondenceLanguage;
			mEcTaxNumberWithPrefix = template.mEcTaxNumberWithPrefix;
			mEcTaxNumber = template.mEcTaxNumber;
			mHomepageURL = template.mHomepageURL;
			mEMail = template.mEMail;
			mFax = template.mFax;
			mPhone = template.mPhone;
			mShortAddress = template.mShortAddress;
		}
	}

	/**
	 * Returns without requireLoaded, since the public constructors set the company id directly.
	 */
	public String getOidCompany() {
		return mOidCompany;
	}

	public PostalAddress getPostalAddress() {
		requireLoaded();
		return mPostalAddress;
	}

	/**
	 * Setters assign the field without calling requireLoaded.
	 */
	public void setPostalAddress(PostalAddress value) {
		mPostalAddress = value;
	}


	public void setShortAddress(String shortAddress) {
		mShortAddress = shortAddress;
	}

	public void setPhone(String phone) {
		mPhone = phone;
	}

	public void setFax(String fax) {
		mFax = fax;
	}

	public void setEMail(String eMail) {
		mEMail = eMail;
	}

	public void setHomepageURL(String homepageURL) {
		mHomepageURL = homepageURL;
	}

	public String getHomepageURL() {
		requireLoaded();
		return mHomepageURL;
	}

	public void setEcTaxNumber(String ecTaxNumber) {
		mEcTaxNumber = ecTaxNumber;
	}



	public String getShortAddress() {
		requireLoaded();
		return mShortAddress;
	}

	public String getVatTaxNumber() {
		requireLoaded();
		return mVatTaxNumber;
	}

	public void setVatTaxNumber(String value) {
		mVatTaxNumber = value;
	}

	public String getEcTaxNumber() {
		requireLoaded();
		return mEcTaxNumber;
	}

	/**
	 * CustsupaddressContainer has no column for the Italian tax data, and the template constructor
	 * does not copy it.
	 */
	public TaxDataIT getTaxDataIT() {
		requireLoaded();
		return mTaxDataIT;
	}

	public void setTaxDataIT(TaxDataIT value) {
		mTaxDataIT = value;
	}

	public Language getCorrespondenceLanguage() {
		requireLoaded();
		return mCorrespondenceLanguage;
	}

	public void setCorrespondenceLanguage(Language value) {
		mCorrespondenceLanguage = value;
	}

	public String getEcTaxNumberWithPrefix() {
		requireLoaded();
		return mEcTaxNumberWithPrefix;
	}

	public void setEcTaxNumberWithPrefix(String value) {
		mEcTaxNumberWithPrefix = value;
	}

	public String getPhone() {
		requireLoaded();
		return mPhone;
	}

	public String getFax() {
		requireLoaded();
		return mFax;
	}

	public String getEMail() {
		requireLoaded();
		return mEMail;
	}
}
