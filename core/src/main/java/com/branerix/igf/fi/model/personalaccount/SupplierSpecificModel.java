/*
 * Supplier-only settings of a personal account: an optional Ritenuta tax code, a priority-payment
 * flag, optional reverse factoring data and optional construction withholding tax data. It nests a
 * ReverseFactoringModel and a TaxCodeShortModel, so a whole supplier block travels as one object.
 */
package com.branerix.igf.fi.model.personalaccount;

import java.util.Optional;

public class SupplierSpecificModel {

	private Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> mRitenutaTaxCode;

	/**
	 * Starts as false until setPriorityPayment runs.
	 */
	private boolean mPriorityPayment;

	/**
	 * An empty Optional leaves out reverse factoring; the field itself is null until set.
	 */
	private Optional<ReverseFactoringModel> mReverseFactoring;

	private Optional<ConstructionWithholdingTaxSuppliersModel> mConstructionWithholdingTaxSuppliers;

	public void setConstructionWithholdingTaxSuppliers(Optional<ConstructionWithholdingTaxSuppliersModel> constructionWithholdingTaxSuppliers) {
		mConstructionWithholdingTaxSuppliers = constructionWithholdingTaxSuppliers;
	}

	public Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> getRitenutaTaxCode() {
		return mRitenutaTaxCode;
	}

	public void setRitenutaTaxCode(Optional<com.branerix.igf.fi.model.taxcode.TaxCodeShortModel> value) {
		mRitenutaTaxCode = value;
	}

	public Optional<ConstructionWithholdingTaxSuppliersModel> getConstructionWithholdingTaxSuppliers() {
		return mConstructionWithholdingTaxSuppliers;
	}

	public Optional<ReverseFactoringModel> getReverseFactoring() {
		return mReverseFactoring;
	}

	public boolean isPriorityPayment() {
		return mPriorityPayment;
	}

	public void setPriorityPayment(boolean priorityPayment) {
		mPriorityPayment = priorityPayment;
	}

	public void setReverseFactoring(Optional<ReverseFactoringModel> reverseFactoring) {
		mReverseFactoring = reverseFactoring;
	}
}
