package com.branerix.igf.fi.model.personalaccount;

import java.time.LocalDate;

import java.util.Optional;

import java.util.Date;

public class ConstructionWithholdingTaxSuppliersModel {

	private Optional<LocalDate> mValidTo;

	private boolean mExemptionCertificate;

	private boolean mLiableForTax;

	public boolean isLiableForTax() {
		return mLiableForTax;
	}

	public boolean isExemptionCertificate() {
		return mExemptionCertificate;
	}

	public Optional<LocalDate> getValidTo() {
		return mValidTo;
	}

	public void setExemptionCertificate(boolean arg0) {
		mExemptionCertificate = arg0;
	}

	public void setLiableForTax(boolean arg0) {
		mLiableForTax = arg0;
	}

	public void setValidTo(Optional<LocalDate> arg0) {
		mValidTo = arg0;
	}
}
