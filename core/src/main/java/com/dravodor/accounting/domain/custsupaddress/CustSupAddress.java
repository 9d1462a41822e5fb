package com.dravodor.accounting.domain.custsupaddress;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.framework.basictypes.addresses.PostalAddress;

public class CustSupAddress implements ICustSupAddress {

	private String mEcTaxNumber;

	private String mHomepageURL;

	private String mEMail;

	private String mFax;

	private String mPhone;

	private String mShortAddress;

	public CustSupAddress(Object arg0, CustSupAddress arg1) {
	}

	public PostalAddress getPostalAddress() {
		throw new UnsupportedOperationException("CustSupAddress.getPostalAddress");
	}

	public void makeSaveable() {
		throw new UnsupportedOperationException("CustSupAddress.makeSaveable");
	}

	public void setShortAddress(String arg0) {
		mShortAddress = arg0;
	}

	public void setPhone(String arg0) {
		mPhone = arg0;
	}

	public void setFax(String arg0) {
		mFax = arg0;
	}

	public void setEMail(String arg0) {
		mEMail = arg0;
	}

	public void setHomepageURL(String arg0) {
		mHomepageURL = arg0;
	}

	public void setEcTaxNumber(String arg0) {
		mEcTaxNumber = arg0;
	}

	public boolean isNew() {
		throw new UnsupportedOperationException("CustSupAddress.isNew");
	}

	public String getObjectid() {
		throw new UnsupportedOperationException("CustSupAddress.getObjectid");
	}

	public String getShortAddress() {
		return mShortAddress;
	}

	public String getVatTaxNumber() {
		throw new UnsupportedOperationException("CustSupAddress.getVatTaxNumber");
	}

	public String getEcTaxNumber() {
		return mEcTaxNumber;
	}

	public Object getTaxDataIT() {
		throw new UnsupportedOperationException("CustSupAddress.getTaxDataIT");
	}

	public Language getCorrespondenceLanguage() {
		throw new UnsupportedOperationException("CustSupAddress.getCorrespondenceLanguage");
	}

	public String getEcTaxNumberWithPrefix() {
		throw new UnsupportedOperationException("CustSupAddress.getEcTaxNumberWithPrefix");
	}

	public String getPhone() {
		return mPhone;
	}

	public String getFax() {
		return mFax;
	}

	public static String getEMail() {
		throw new UnsupportedOperationException("CustSupAddress.getEMail");
	}
}
