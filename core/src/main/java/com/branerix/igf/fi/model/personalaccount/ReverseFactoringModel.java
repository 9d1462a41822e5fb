package com.branerix.igf.fi.model.personalaccount;

import java.util.Optional;

public class ReverseFactoringModel {

	private Optional<String> mNumberAtFactoringCompany;

	private Optional<Object> mFactoringSupplierShortAddress;

	private Optional<Object> mFactoringSupplierCode;

	private Optional<Object> mFactoringSupplierOid;

	public void setFactoringSupplierOid(Optional<Object> arg0) {
		mFactoringSupplierOid = arg0;
	}

	public void setFactoringSupplierCode(Optional<Object> arg0) {
		mFactoringSupplierCode = arg0;
	}

	public void setFactoringSupplierShortAddress(Optional<Object> arg0) {
		mFactoringSupplierShortAddress = arg0;
	}

	public Optional<String> getNumberAtFactoringCompany() {
		return mNumberAtFactoringCompany;
	}

	public Object getTermsOfPayment() {
		throw new UnsupportedOperationException("ReverseFactoringModel.getTermsOfPayment");
	}

	public Optional<Object> getFactoringSupplierOid() {
		return mFactoringSupplierOid;
	}

	public Optional<Object> getFactoringSupplierCode() {
		return mFactoringSupplierCode;
	}

	public Optional<Object> getFactoringSupplierShortAddress() {
		return mFactoringSupplierShortAddress;
	}

	public void setNumberAtFactoringCompany(Optional<String> arg0) {
		mNumberAtFactoringCompany = arg0;
	}
}
