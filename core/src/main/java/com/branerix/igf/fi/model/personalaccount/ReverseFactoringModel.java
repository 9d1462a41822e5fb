package com.branerix.igf.fi.model.personalaccount;

import java.util.Optional;

public class ReverseFactoringModel {

	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPayment;

	private Optional<String> mNumberAtFactoringCompany;

	private Optional<Object> mFactoringSupplierShortAddress;

	private Optional<Object> mFactoringSupplierCode;

	private Optional<String> mFactoringSupplierOid;

	public void setFactoringSupplierOid(Optional<String> arg0) {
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

	public Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> getTermsOfPayment() {
		return mTermsOfPayment;
	}

	public void setTermsOfPayment(Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> value) {
		mTermsOfPayment = value;
	}

	public Optional<String> getFactoringSupplierOid() {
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
