/*
 * Optional data for reverse factoring: terms of payment, the number at the factoring company, and
 * the factoring supplier's OID, code and short address. Every field is an Optional that starts as
 * null, and accessors pass references through unchanged.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.util.Optional;

public class ReverseFactoringModel {

	/**
	 * Holds the full TermsOfPaymentModel rather than an OID, so this object carries the term's
	 * identity, code and description directly.
	 */
	private Optional<com.branerix.igf.fi.model.termsofpayment.TermsOfPaymentModel> mTermsOfPayment;

	private Optional<String> mNumberAtFactoringCompany;

	/**
	 * Short address and code of the supplier are typed Optional<Object>, so any value stored comes
	 * back unchanged and the caller must know its real type.
	 */
	private Optional<Object> mFactoringSupplierShortAddress;

	private Optional<Object> mFactoringSupplierCode;

	/**
	 * Supplier identity is kept as a String OID, separate from the code and short address above.
	 */
	private Optional<String> mFactoringSupplierOid;

	public void setFactoringSupplierOid(Optional<String> factoringSupplierOid) {
		mFactoringSupplierOid = factoringSupplierOid;
	}

	public void setFactoringSupplierCode(Optional<Object> factoringSupplierCode) {
		mFactoringSupplierCode = factoringSupplierCode;
	}

	public void setFactoringSupplierShortAddress(Optional<Object> factoringSupplierShortAddress) {
		mFactoringSupplierShortAddress = factoringSupplierShortAddress;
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

	public void setNumberAtFactoringCompany(Optional<String> numberAtFactoringCompany) {
		mNumberAtFactoringCompany = numberAtFactoringCompany;
	}
}
