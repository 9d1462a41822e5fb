/*
 * Holds the withholding tax settings of a supplier account: two independent flags, both false
 * until set, and an optional valid-to date. Nothing here compares that date with today or with the
 * flags.
 */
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

	public void setExemptionCertificate(boolean exemptionCertificate) {
		mExemptionCertificate = exemptionCertificate;
	}

	public void setLiableForTax(boolean liableForTax) {
		mLiableForTax = liableForTax;
	}

	public void setValidTo(Optional<LocalDate> validTo) {
		mValidTo = validTo;
	}
}
