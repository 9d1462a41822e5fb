/*
 * Keeps a tax office key and a history of TaxOfficeTP periods, one of which is picked by an
 * effective date and a valid date. TaxOfficePersistencyManager fills the key and the periods on
 * load and writes the key on save.
 */
package com.dravodor.personnel.domain.global.taxoffice;

import com.dravodor.serverbase.basictypes.VDate;
import java.util.Date;

import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelHistory;

public class TaxOffice extends PersonnelPersistenceObject<TaxOfficeTP> {
	private String mTaxOffice;

	/**
	 * Returns null when no period matches both dates.
	 */
	public TaxOfficeTP getTaxOfficeTP(Date effectiveTimePoint, Date validTimePoint) {
		return getHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
	}

	public String getTaxOffice() {
		requireLoaded();
		return mTaxOffice;
	}

	/**
	 * Takes the period in effect at VDate.getDateMax() and valid at the current time, or null.
	 */
	public TaxOfficeTP getActiveTaxOfficeTP() {
		return getHistory().getItemOrNull(VDate.getDateMax(), new Date());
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
		// Kept non-null for callers; setPeriods replaces it as a whole.
		if (mHistory == null) {
			mHistory = new PersonnelHistory<TaxOfficeTP>(new TaxOfficeTP[0]);
		}
		return mHistory;
	}

	public TaxOffice(String objectid) {
		super(1, objectid);
	}

	TaxOffice(String objectid, int version) {
		super(1, objectid, version);
	}

	@Override
	protected void load() {
		TaxOfficePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		TaxOfficePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		TaxOfficePersistencyManager.delete(this);
	}

	void setData(String taxOffice) {
		mTaxOffice = taxOffice;
	}

	void setPeriods(TaxOfficeTP[] periods) {
		mHistory = new PersonnelHistory<TaxOfficeTP>(periods);
	}
}
