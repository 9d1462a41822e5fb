package com.dravodor.personnel.domain.global.taxoffice;

import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class TaxOffice extends PersonnelPersistenceObject<TaxOfficeTP> {
	private TaxOffice mTaxOffice;
	private Object mActiveTaxOfficeTP;

	public TaxOfficeTP getTaxOfficeTP(Date p0, Date p1) {
		throw new UnsupportedOperationException("TaxOffice.getTaxOfficeTP is not implemented");
	}

	public TaxOffice getTaxOffice() {
		requireLoaded();
		return (TaxOffice) mTaxOffice;
	}

	public Object getActiveTaxOfficeTP() {
		requireLoaded();
		return (Object) mActiveTaxOfficeTP;
	}

	public TaxOffice() {
		super(1);
	}

	protected TaxOffice(boolean readOnly) {
		super(1, readOnly);
	}

	/** the stored periods of this object; a new object starts with an empty history */
	@Override
	public PersonnelHistory<TaxOfficeTP> getHistory() {
		requireLoaded();
		if (mHistory == null) {
			mHistory = new PersonnelHistory<TaxOfficeTP>(new TaxOfficeTP[0]);
		}
		return mHistory;
	}
}
