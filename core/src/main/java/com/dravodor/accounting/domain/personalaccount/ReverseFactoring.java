/*
 * Plain mutable holder of reverse factoring data that Supplier keeps as a field; unlike the
 * persistent classes beside it, it has no load or save and no requireLoaded checks.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;

public class ReverseFactoring {

	private String mNumberAtFactoringCompany;

	/**
	 * False until setPresent(true) runs; the other fields stay null until their setters run.
	 */
	private boolean mPresent;

	private ITermOfPayment mTermOfPayment;

	private Supplier mFactoringSupplier;

	public Supplier getFactoringSupplier() {
		return mFactoringSupplier;
	}

	public String getNumberAtFactoringCompany() {
		return mNumberAtFactoringCompany;
	}

	public ITermOfPayment getTermOfPayment() {
		return mTermOfPayment;
	}

	public void setFactoringSupplier(Supplier factoringSupplier) {
		mFactoringSupplier = factoringSupplier;
	}

	public void setNumberAtFactoringCompany(String value) {
		mNumberAtFactoringCompany = value;
	}

	public void setTermOfPayment(ITermOfPayment termOfPayment) {
		mTermOfPayment = termOfPayment;
	}

	public boolean isPresent() {
		return mPresent;
	}

	public void setPresent(boolean value) {
		mPresent = value;
	}

}
