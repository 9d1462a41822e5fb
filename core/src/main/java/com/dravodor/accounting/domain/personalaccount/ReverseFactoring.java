package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;

public class ReverseFactoring {

	private ITermOfPayment mTermOfPayment;

	private Supplier mFactoringSupplier;

	public Supplier getFactoringSupplier() {
		return mFactoringSupplier;
	}

	public String getNumberAtFactoringCompany() {
		throw new UnsupportedOperationException("ReverseFactoring.getNumberAtFactoringCompany");
	}

	public ITermOfPayment getTermOfPayment() {
		return mTermOfPayment;
	}

	public void setFactoringSupplier(Supplier arg0) {
		mFactoringSupplier = arg0;
	}

	public static void setNumberAtFactoringCompany(String arg0) {
		throw new UnsupportedOperationException("ReverseFactoring.setNumberAtFactoringCompany");
	}

	public void setTermOfPayment(ITermOfPayment arg0) {
		mTermOfPayment = arg0;
	}

	public static boolean isPresent() {
		throw new UnsupportedOperationException("ReverseFactoring.isPresent");
	}

	public static boolean get() {
		throw new UnsupportedOperationException("ReverseFactoring.get");
	}
}
