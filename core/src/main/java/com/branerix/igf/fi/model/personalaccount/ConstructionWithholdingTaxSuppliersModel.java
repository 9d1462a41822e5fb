package com.branerix.igf.fi.model.personalaccount;

import java.util.Date;

public class ConstructionWithholdingTaxSuppliersModel {

	private Date mValidTo;

	private boolean mExemptionCertificate;

	private boolean mLiableForTax;

	public boolean isLiableForTax() {
		return mLiableForTax;
	}

	public boolean isExemptionCertificate() {
		return mExemptionCertificate;
	}

	public Date getValidTo() {
		return mValidTo;
	}

	public void setExemptionCertificate(boolean arg0) {
		mExemptionCertificate = arg0;
	}

	public void setLiableForTax(boolean arg0) {
		mLiableForTax = arg0;
	}

	public void setValidTo(Date arg0) {
		mValidTo = arg0;
	}
}
